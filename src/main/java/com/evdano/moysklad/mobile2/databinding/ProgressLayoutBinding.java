/*
 * Binds the progress_layout layout, a LinearLayout root with one ProgressBar, so callers get the
 * bar as a field instead of searching for it. inflate always goes through bind, which returns a
 * binding only when the ProgressBar is found.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar1;

    private ProgressLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar1) {
        this.rootView = rootView;
        this.progressBar1 = progressBar1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching lets the parent shape the root's layout params, while the
        // addView below decides attachment. A true flag with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.progressBar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                // Leaving the labelled block skips the return, so the value still held in id
                // becomes the resource name in the error message.
                break missingId;
            }

            return new ProgressLayoutBinding((LinearLayout) rootView, progressBar1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
