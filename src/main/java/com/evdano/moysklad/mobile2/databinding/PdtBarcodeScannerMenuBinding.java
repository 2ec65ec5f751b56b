/*
 * Binds the scanner menu bar: a LinearLayout root, exposed also as scannerMenuRoot, that holds a
 * close image button and a status bar frame. inflate forwards to bind. bind resolves the close
 * button, casts the root, then resolves the frame, and throws a NullPointerException with the
 * resource name of the first view not found.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class PdtBarcodeScannerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final LinearLayout scannerMenuRoot;

  @NonNull
  public final FrameLayout statusBarPlug;

  private PdtBarcodeScannerMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton closeBtn, @NonNull LinearLayout scannerMenuRoot,
      @NonNull FrameLayout statusBarPlug) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.scannerMenuRoot = scannerMenuRoot;
    this.statusBarPlug = statusBarPlug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdtBarcodeScannerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the menu is inflated without parent layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdtBarcodeScannerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the inflater returns the menu's own root for bind.
    View root = inflater.inflate(R.layout.pdt_barcode_scanner_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdtBarcodeScannerMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      AppCompatImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A non-LinearLayout root therefore throws
      // ClassCastException only after closeBtn was found, and before statusBarPlug is checked.
      LinearLayout scannerMenuRoot = (LinearLayout) rootView;

      id = R.id.status_bar_plug;
      FrameLayout statusBarPlug = ViewBindings.findChildViewById(rootView, id);
      if (statusBarPlug == null) {
        break missingId;
      }

      return new PdtBarcodeScannerMenuBinding((LinearLayout) rootView, closeBtn, scannerMenuRoot,
          statusBarPlug);
    }
    // Example: with close_btn present but status_bar_plug absent, id holds R.id.status_bar_plug
    // and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
