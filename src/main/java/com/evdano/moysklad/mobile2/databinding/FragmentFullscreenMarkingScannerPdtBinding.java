/*
 * Binds the fragment_fullscreen_marking_scanner_pdt layout to a progress bar, a
 * PdtBarcodeScannerImpl and a welcome card. Two of the ids point at included sub-layouts, so bind
 * wraps them in ProgressBarStubBinding and WelcomeScanCardTrackingCodePdtBinding and stores those
 * nested bindings. Unlike FragmentFullscreenMarkingScannerBinding it has no no-camera text view.
 * bind checks the progress bar, then the scanner, then the welcome card, and throws on the first
 * one absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.pdt.PdtBarcodeScannerImpl;
import com.evdano.moysklad.mobile2.R;

/**
 * A view binding class for the layout/fragment_fullscreen_marking_scanner_pdt.xml file.
 */
public final class FragmentFullscreenMarkingScannerPdtBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBarStubBinding codeScannerProgressBar;

    @NonNull
    public final PdtBarcodeScannerImpl scanner;

    /**
     * A nested binding for the included welcome card; callers reach its inner views through it.
     */
    @NonNull
    public final WelcomeScanCardTrackingCodePdtBinding welcomeScanCard;

    private FragmentFullscreenMarkingScannerPdtBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ProgressBarStubBinding codeScannerProgressBar,
            @NonNull PdtBarcodeScannerImpl scanner,
            @NonNull WelcomeScanCardTrackingCodePdtBinding welcomeScanCard) {
        this.rootView = rootView;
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
    public static FragmentFullscreenMarkingScannerPdtBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenMarkingScannerPdtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives parent-matched layout parameters;
        // attaching happens only on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_fullscreen_marking_scanner_pdt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenMarkingScannerPdtBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.code_scanner_progress_bar;
            View codeScannerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (codeScannerProgressBar == null) {
                break missingId;
            }
            // Wrapped right after its own check and before later lookups, so a later failure
            // throws after this nested binding was already built.
            ProgressBarStubBinding binding_codeScannerProgressBar = ProgressBarStubBinding.bind(codeScannerProgressBar);

            id = R.id.scanner;
            // A view with this id of any type other than PdtBarcodeScannerImpl fails with
            // ClassCastException at this assignment.
            PdtBarcodeScannerImpl scanner = ViewBindings.findChildViewById(rootView, id);
            if (scanner == null) {
                break missingId;
            }

            id = R.id.welcome_scan_card;
            View welcomeScanCard = ViewBindings.findChildViewById(rootView, id);
            if (welcomeScanCard == null) {
                break missingId;
            }
            // The welcome card view found above becomes the root passed to the nested binding's
            // bind.
            WelcomeScanCardTrackingCodePdtBinding binding_welcomeScanCard = WelcomeScanCardTrackingCodePdtBinding.bind(welcomeScanCard);

            // Stores the two nested bindings in place of the raw views found for their ids, and
            // requires a CoordinatorLayout root.
            return new FragmentFullscreenMarkingScannerPdtBinding((CoordinatorLayout) rootView,
                    binding_codeScannerProgressBar, scanner, binding_welcomeScanCard);
        }
        // For example, if scanner is absent, id equals R.id.scanner at the break and the message
        // names scanner; welcome_scan_card is then never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
