/*
 * Binds the progress_dialog_progress_layout layout, a FrameLayout root holding one ProgressBar.
 * inflate builds the view tree and hands it to bind. bind looks up the ProgressBar under the root
 * and returns a binding holding both, or throws an error that names the missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ProgressDialogProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar1;

    private ProgressDialogProgressLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar progressBar1) {
        this.rootView = rootView;
        this.progressBar1 = progressBar1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView call below, so here the parent only supplies layout
        // params. If attachToParent is true, the parent must not be null.
        View root = inflater.inflate(R.layout.progress_dialog_progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogProgressLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.progressBar1;
            // The search runs beneath rootView. If the ProgressBar is absent, control leaves the
            // labelled block and reaches the throw.
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ProgressDialogProgressLayoutBinding((FrameLayout) rootView, progressBar1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
