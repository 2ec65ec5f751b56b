/*
 * Binds fragment_barcode_scanner: a FrameLayout root with a no-camera TextView, a
 * BarcodeScannerImpl, and two included sub-layouts wrapped in their own bindings,
 * ProgressBarStubBinding and WelcomeScanCardBinding. bind resolves the four children in order. For
 * each include it first finds the include's root by id, then hands that view to the nested
 * binding's bind. The resulting holder gives callers direct access to the top-level views and,
 * through the nested holders, to views inside the includes.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.mobile.barcodescanner.BarcodeScannerImpl;
import com.evdano.moysklad.mobile2.R;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView codeScannerNoCamera;

  @NonNull
  public final ProgressBarStubBinding codeScannerProgressBar;

  @NonNull
  public final BarcodeScannerImpl scanner;

  @NonNull
  public final WelcomeScanCardBinding welcomeScanCard;

  private FragmentBarcodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView codeScannerNoCamera,
      @NonNull ProgressBarStubBinding codeScannerProgressBar, @NonNull BarcodeScannerImpl scanner,
      @NonNull WelcomeScanCardBinding welcomeScanCard) {
    this.rootView = rootView;
    this.codeScannerNoCamera = codeScannerNoCamera;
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
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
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
      // Any exception from inside the include comes from ProgressBarStubBinding.bind, not from the
      // missingId block, since this call sits outside the null checks here.
      ProgressBarStubBinding binding_codeScannerProgressBar = ProgressBarStubBinding.bind(codeScannerProgressBar);

      // The scanner lookup runs only after the progress include is bound, so an error in that
      // include stops bind before the scanner is checked.
      id = R.id.scanner;
      BarcodeScannerImpl scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.welcome_scan_card;
      View welcomeScanCard = ViewBindings.findChildViewById(rootView, id);
      if (welcomeScanCard == null) {
        break missingId;
      }
      WelcomeScanCardBinding binding_welcomeScanCard = WelcomeScanCardBinding.bind(welcomeScanCard);

      return new FragmentBarcodeScannerBinding((FrameLayout) rootView, codeScannerNoCamera,
          binding_codeScannerProgressBar, scanner, binding_welcomeScanCard);
    }
    // id names whichever of the four top-level views looked up in this method was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
