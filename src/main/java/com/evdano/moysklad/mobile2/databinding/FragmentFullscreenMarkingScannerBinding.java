/*
 * Binds the fragment_fullscreen_marking_scanner layout to a no-camera TextView, a progress bar and
 * a BarcodeScannerImpl. The progress bar id points at an included sub-layout, so bind finds its
 * root view and wraps it in ProgressBarStubBinding instead of exposing the raw view. bind checks
 * the ids in the order no-camera text, progress bar, scanner, and throws naming the first one
 * absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.mobile.barcodescanner.BarcodeScannerImpl;
import com.evdano.moysklad.mobile2.R;

/**
 * A view binding class for the layout/fragment_fullscreen_marking_scanner.xml file.
 */
public final class FragmentFullscreenMarkingScannerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView codeScannerNoCamera;

    /**
     * A nested binding rather than a view; its own fields give access to the views inside the
     * included layout.
     */
    @NonNull
    public final ProgressBarStubBinding codeScannerProgressBar;

    @NonNull
    public final BarcodeScannerImpl scanner;

    private FragmentFullscreenMarkingScannerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView codeScannerNoCamera,
            @NonNull ProgressBarStubBinding codeScannerProgressBar,
            @NonNull BarcodeScannerImpl scanner) {
        this.rootView = rootView;
        this.codeScannerNoCamera = codeScannerNoCamera;
        this.codeScannerProgressBar = codeScannerProgressBar;
        this.scanner = scanner;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullscreenMarkingScannerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenMarkingScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fullscreen_marking_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenMarkingScannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.code_scanner_no_camera;
            TextView codeScannerNoCamera = ViewBindings.findChildViewById(rootView, id);
            if (codeScannerNoCamera == null) {
                break missingId;
            }

            id = R.id.code_scanner_progress_bar;
            // Looked up as a plain View because only its presence is checked here; typed access
            // comes from the nested binding built next.
            View codeScannerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (codeScannerProgressBar == null) {
                break missingId;
            }
            // Runs before the scanner lookup, so this nested bind executes even when the scanner
            // later proves absent and the method throws.
            ProgressBarStubBinding binding_codeScannerProgressBar = ProgressBarStubBinding.bind(codeScannerProgressBar);

            id = R.id.scanner;
            // findChildViewById takes its result type from the variable, so a view with this id
            // that is not a BarcodeScannerImpl fails with ClassCastException rather than producing
            // null.
            BarcodeScannerImpl scanner = ViewBindings.findChildViewById(rootView, id);
            if (scanner == null) {
                break missingId;
            }

            // Both casts depend on the layout: the root must be a CoordinatorLayout, and the
            // nested binding is stored in place of the raw progress bar view.
            return new FragmentFullscreenMarkingScannerBinding((CoordinatorLayout) rootView,
                    codeScannerNoCamera, binding_codeScannerProgressBar, scanner);
        }
        // Names the first absent id; a nested binding already built by then is simply dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
