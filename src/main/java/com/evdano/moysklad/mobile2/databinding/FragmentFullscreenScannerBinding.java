/*
 * Binds the fragment_fullscreen_scanner layout to a no-camera TextView, a BarcodeScannerImpl and
 * two included sub-layouts, a progress bar and a welcome card. bind checks the four ids in a fixed
 * order and wraps each included layout's root in its own nested binding as soon as it is found.
 * The binding is built only once all four are present. It has the same fields as
 * FragmentFullscreenMarkingScannerBinding plus welcomeScanCard, typed as WelcomeScanCardBinding.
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
 * A view binding class for the layout/fragment_fullscreen_scanner.xml file.
 */
public final class FragmentFullscreenScannerBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView codeScannerNoCamera;

    @NonNull
    public final ProgressBarStubBinding codeScannerProgressBar;

    @NonNull
    public final BarcodeScannerImpl scanner;

    /**
     * A nested binding for the included welcome card rather than the card's root view; use its
     * fields to reach the card's contents.
     */
    @NonNull
    public final WelcomeScanCardBinding welcomeScanCard;

    private FragmentFullscreenScannerBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull TextView codeScannerNoCamera,
            @NonNull ProgressBarStubBinding codeScannerProgressBar,
            @NonNull BarcodeScannerImpl scanner,
            @NonNull WelcomeScanCardBinding welcomeScanCard) {
        this.rootView = rootView;
        this.codeScannerNoCamera = codeScannerNoCamera;
        this.codeScannerProgressBar = codeScannerProgressBar;
        this.scanner = scanner;
        this.welcomeScanCard = welcomeScanCard;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFullscreenScannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenScannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters; a true attachToParent
        // adds the view afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_fullscreen_scanner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenScannerBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is no-camera text, progress bar, scanner, welcome card, and it decides
        // which id the exception names when several are absent.
        missingId: {
            id = R.id.code_scanner_no_camera;
            TextView codeScannerNoCamera = ViewBindings.findChildViewById(rootView, id);
            if (codeScannerNoCamera == null) {
                break missingId;
            }

            id = R.id.code_scanner_progress_bar;
            View codeScannerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (codeScannerProgressBar == null) {
                break missingId;
            }
            // Built before the scanner and welcome card are checked, so it may be created and then
            // dropped if a later lookup fails.
            ProgressBarStubBinding binding_codeScannerProgressBar = ProgressBarStubBinding.bind(codeScannerProgressBar);

            id = R.id.scanner;
            // The result type is taken from this variable, so a view with this id that is not a
            // BarcodeScannerImpl fails with ClassCastException.
            BarcodeScannerImpl scanner = ViewBindings.findChildViewById(rootView, id);
            if (scanner == null) {
                break missingId;
            }

            id = R.id.welcome_scan_card;
            View welcomeScanCard = ViewBindings.findChildViewById(rootView, id);
            if (welcomeScanCard == null) {
                break missingId;
            }
            // The view found under welcome_scan_card serves as the root of the nested
            // WelcomeScanCardBinding.
            WelcomeScanCardBinding binding_welcomeScanCard = WelcomeScanCardBinding.bind(welcomeScanCard);

            // Reached only after all four lookups succeed; the root must be a CoordinatorLayout or
            // the cast throws ClassCastException.
            return new FragmentFullscreenScannerBinding((CoordinatorLayout) rootView,
                    codeScannerNoCamera, binding_codeScannerProgressBar, scanner,
                    binding_welcomeScanCard);
        }
        // For example, if only welcome_scan_card is absent, the three earlier lookups succeed, id
        // ends as R.id.welcome_scan_card, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
