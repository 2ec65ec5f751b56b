/*
 * Wraps the barcode scanner screen layout. Its FrameLayout root is also exposed as scannerRootView
 * and must contain one child, the code scanner container. inflate creates the layout and calls
 * bind. bind checks that single child, casts the root, and throws with the child's resource name
 * if it is absent.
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

import com.evdano.moysklad.mobile2.R;

public final class PdtBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout codeScannerContainer;

  /**
   * Refers to the same object as rootView, obtained by casting rather than by a lookup.
   */
  @NonNull
  public final FrameLayout scannerRootView;

  private PdtBarcodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout codeScannerContainer, @NonNull FrameLayout scannerRootView) {
    this.rootView = rootView;
    this.codeScannerContainer = codeScannerContainer;
    this.scannerRootView = scannerRootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdtBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdtBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the scanner layout and not the parent.
    View root = inflater.inflate(R.layout.pdt_barcode_scanner, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdtBarcodeScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.code_scanner_container;
      // Only views below the root are searched, so the container must be a descendant carrying
      // this id.
      FrameLayout codeScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the container check
      // passed.
      FrameLayout scannerRootView = (FrameLayout) rootView;

      return new PdtBarcodeScannerBinding((FrameLayout) rootView, codeScannerContainer,
          scannerRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
