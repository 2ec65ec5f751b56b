/*
 * Binds the mock_barcode_scanner layout: a FrameLayout root holding a container, a text field and
 * a send button. bind resolves the three children by id and also exposes the root a second time as
 * scannerRootView. If a child is missing, it fails with the first missing id's resource name.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class MockBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout codeScannerContainer;

  @NonNull
  public final EditText codeTextField;

  /**
   * Refers to the same FrameLayout as rootView.
   */
  @NonNull
  public final FrameLayout scannerRootView;

  @NonNull
  public final Button sendCode;

  private MockBarcodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout codeScannerContainer, @NonNull EditText codeTextField,
      @NonNull FrameLayout scannerRootView, @NonNull Button sendCode) {
    this.rootView = rootView;
    this.codeScannerContainer = codeScannerContainer;
    this.codeTextField = codeTextField;
    this.scannerRootView = scannerRootView;
    this.sendCode = sendCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does it and requires a non-null parent.
    View root = inflater.inflate(R.layout.mock_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockBarcodeScannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run container, then text field, then button. If several are missing, only the
      // first in that order is reported.
      id = R.id.code_scanner_container;
      FrameLayout codeScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerContainer == null) {
        break missingId;
      }

      id = R.id.code_text_field;
      EditText codeTextField = ViewBindings.findChildViewById(rootView, id);
      if (codeTextField == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found that way and
      // is cast directly. A root that is not a FrameLayout throws ClassCastException here, before
      // sendCode is checked.
      FrameLayout scannerRootView = (FrameLayout) rootView;

      id = R.id.send_code;
      Button sendCode = ViewBindings.findChildViewById(rootView, id);
      if (sendCode == null) {
        break missingId;
      }

      return new MockBarcodeScannerBinding((FrameLayout) rootView, codeScannerContainer,
          codeTextField, scannerRootView, sendCode);
    }
    // id is still the failed lookup's id, since the scannerRootView cast does not change it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
