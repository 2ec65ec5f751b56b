/*
 * Binds the progressbar_layout layout, whose RelativeLayout root is exposed twice: through getRoot
 * and through the progressbarLayout field. bind finds the ProgressBar child and casts the root. It
 * then builds the binding, or throws with the missing view's resource name.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ProgressbarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * This field refers to the same object as rootView, because bind passes the cast root for
     * both.
     */
    @NonNull
    public final RelativeLayout progressbarLayout;

    private ProgressbarLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressbarLayout) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.progressbarLayout = progressbarLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching happens through addView when
        // attachToParent is true, and in that case the parent must not be null.
        View root = inflater.inflate(R.layout.progressbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressbarLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Taken directly from the root by cast rather than looked up among the children. A
            // root of any other type throws ClassCastException.
            RelativeLayout progressbarLayout = (RelativeLayout) rootView;

            return new ProgressbarLayoutBinding((RelativeLayout) rootView, progressBar,
                    progressbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
