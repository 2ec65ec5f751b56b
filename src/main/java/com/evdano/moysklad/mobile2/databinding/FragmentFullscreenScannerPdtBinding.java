/*
 * Binds the fragment_fullscreen_scanner_pdt layout to a progress bar, a PdtBarcodeScannerImpl and
 * a welcome card. The progress bar and welcome card ids point at included sub-layouts, which bind
 * wraps in ProgressBarStubBinding and WelcomeScanCardPdtBinding. Lookups run in the order progress
 * bar, scanner, welcome card, and the first one absent stops bind with an exception naming its id.
 * It differs from FragmentFullscreenMarkingScannerPdtBinding only in the layout it inflates and
 * the welcome card binding type.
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
 * A view binding class for the layout/fragment_fullscreen_scanner_pdt.xml file.
 */
public final class FragmentFullscreenScannerPdtBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ProgressBarStubBinding codeScannerProgressBar;

    @NonNull
    public final PdtBarcodeScannerImpl scanner;

    /**
     * Typed as WelcomeScanCardPdtBinding, so callers reach the card's inner views through the
     * nested binding's fields.
     */
    @NonNull
    public final WelcomeScanCardPdtBinding welcomeScanCard;

    private FragmentFullscreenScannerPdtBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ProgressBarStubBinding codeScannerProgressBar,
            @NonNull PdtBarcodeScannerImpl scanner,
            @NonNull WelcomeScanCardPdtBinding welcomeScanCard) {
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
    public static FragmentFullscreenScannerPdtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFullscreenScannerPdtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout parameters only; when attachToParent is true, the
        // view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_fullscreen_scanner_pdt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFullscreenScannerPdtBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the failing lookup's id, which the code after the block turns
        // into the exception message.
        missingId: {
            id = R.id.code_scanner_progress_bar;
            View codeScannerProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (codeScannerProgressBar == null) {
                break missingId;
            }
            // Built right after its view is found, before the scanner and welcome card checks, so
            // a later failure drops it.
            ProgressBarStubBinding binding_codeScannerProgressBar = ProgressBarStubBinding.bind(codeScannerProgressBar);

            id = R.id.scanner;
            // Any view with this id that is not a PdtBarcodeScannerImpl fails with
            // ClassCastException at this assignment instead of yielding null.
            PdtBarcodeScannerImpl scanner = ViewBindings.findChildViewById(rootView, id);
            if (scanner == null) {
                break missingId;
            }

            id = R.id.welcome_scan_card;
            View welcomeScanCard = ViewBindings.findChildViewById(rootView, id);
            if (welcomeScanCard == null) {
                break missingId;
            }
            // The found welcome card view becomes the root passed to
            // WelcomeScanCardPdtBinding.bind.
            WelcomeScanCardPdtBinding binding_welcomeScanCard = WelcomeScanCardPdtBinding.bind(welcomeScanCard);

            // The root must be a CoordinatorLayout; the two nested bindings are stored in place of
            // the raw views found for their ids.
            return new FragmentFullscreenScannerPdtBinding((CoordinatorLayout) rootView,
                    binding_codeScannerProgressBar, scanner, binding_welcomeScanCard);
        }
        // For example, if code_scanner_progress_bar is absent, the first break fires with id equal
        // to R.id.code_scanner_progress_bar, and neither the scanner nor the welcome card is
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
