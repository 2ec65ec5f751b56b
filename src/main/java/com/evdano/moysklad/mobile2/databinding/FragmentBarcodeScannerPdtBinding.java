/*
 * Binds fragment_barcode_scanner_pdt. It has the same arrangement as the camera scanner binding,
 * minus the no-camera TextView: a FrameLayout root with a PdtBarcodeScannerImpl and two includes
 * wrapped in ProgressBarStubBinding and WelcomeScanCardPdtBinding. bind finds each include's root
 * by id and passes it to the nested binding's bind. The contents of each include are therefore
 * checked by those classes, while this one checks only its three top-level ids.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.pdt.PdtBarcodeScannerImpl;
import com.evdano.moysklad.mobile2.R;

public final class FragmentBarcodeScannerPdtBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBarStubBinding codeScannerProgressBar;

  @NonNull
  public final PdtBarcodeScannerImpl scanner;

  /**
   * Typed WelcomeScanCardPdtBinding, not WelcomeScanCardBinding, so the card here is bound by a
   * different nested binding class than in the camera scanner binding.
   */
  @NonNull
  public final WelcomeScanCardPdtBinding welcomeScanCard;

  private FragmentBarcodeScannerPdtBinding(@NonNull FrameLayout rootView,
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerPdtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_barcode_scanner_pdt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerPdtBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      // With no TextView to find first, the progress-bar include is the first lookup; if it is
      // absent, the exception names code_scanner_progress_bar.
      id = R.id.code_scanner_progress_bar;
      View codeScannerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerProgressBar == null) {
        break missingId;
      }
      ProgressBarStubBinding binding_codeScannerProgressBar = ProgressBarStubBinding.bind(codeScannerProgressBar);

      id = R.id.scanner;
      PdtBarcodeScannerImpl scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.welcome_scan_card;
      View welcomeScanCard = ViewBindings.findChildViewById(rootView, id);
      if (welcomeScanCard == null) {
        break missingId;
      }
      WelcomeScanCardPdtBinding binding_welcomeScanCard = WelcomeScanCardPdtBinding.bind(welcomeScanCard);

      // The holder receives the nested bindings, not the include root views found above.
      return new FragmentBarcodeScannerPdtBinding((FrameLayout) rootView,
          binding_codeScannerProgressBar, scanner, binding_welcomeScanCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
