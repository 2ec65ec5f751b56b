/*
 * Binds the views of the fragment_code_scanner layout into one object, so callers reach them
 * through typed final fields instead of repeated id lookups. Both inflate overloads inflate the
 * layout and then call bind. bind resolves the eight required child views and builds the instance
 * around the RelativeLayout root only if every one is found. A missing view stops construction
 * with a NullPointerException naming its id, so a returned binding never holds a null field. The
 * instance keeps no other state, and getRoot hands back the same root view that bind received.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class FragmentCodeScannerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonFullScreen;

  @NonNull
  public final LinearLayout codeButtonPannel;

  @NonNull
  public final FrameLayout codeScannerContainer;

  @NonNull
  public final TextView codeScannerNoCamera;

  @NonNull
  public final AppCompatImageButton codeScannerSwitchCamera;

  @NonNull
  public final AppCompatImageButton codeScannerToggleFlash;

  @NonNull
  public final AppCompatImageButton codeScannerToggleSound;

  @NonNull
  public final AppCompatImageButton codeScannerToggleVibration;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private FragmentCodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonFullScreen, @NonNull LinearLayout codeButtonPannel,
      @NonNull FrameLayout codeScannerContainer, @NonNull TextView codeScannerNoCamera,
      @NonNull AppCompatImageButton codeScannerSwitchCamera,
      @NonNull AppCompatImageButton codeScannerToggleFlash,
      @NonNull AppCompatImageButton codeScannerToggleSound,
      @NonNull AppCompatImageButton codeScannerToggleVibration) {
    this.rootView = rootView;
    this.buttonFullScreen = buttonFullScreen;
    this.codeButtonPannel = codeButtonPannel;
    this.codeScannerContainer = codeScannerContainer;
    this.codeScannerNoCamera = codeScannerNoCamera;
    this.codeScannerSwitchCamera = codeScannerSwitchCamera;
    this.codeScannerToggleFlash = codeScannerToggleFlash;
    this.codeScannerToggleSound = codeScannerToggleSound;
    this.codeScannerToggleVibration = codeScannerToggleVibration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so the layout_
    // attributes on the root element are dropped; use the other overload with a parent when they
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout root rather than the parent; attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.fragment_code_scanner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the view that was
    // not found; success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.buttonFullScreen;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of being reported as missing.
      ImageButton buttonFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullScreen == null) {
        break missingId;
      }

      id = R.id.code_button_pannel;
      LinearLayout codeButtonPannel = ViewBindings.findChildViewById(rootView, id);
      if (codeButtonPannel == null) {
        break missingId;
      }

      id = R.id.code_scanner_container;
      FrameLayout codeScannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerContainer == null) {
        break missingId;
      }

      id = R.id.code_scanner_no_camera;
      TextView codeScannerNoCamera = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerNoCamera == null) {
        break missingId;
      }

      id = R.id.code_scanner_switch_camera;
      AppCompatImageButton codeScannerSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerSwitchCamera == null) {
        break missingId;
      }

      id = R.id.code_scanner_toggle_flash;
      AppCompatImageButton codeScannerToggleFlash = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerToggleFlash == null) {
        break missingId;
      }

      id = R.id.code_scanner_toggle_sound;
      AppCompatImageButton codeScannerToggleSound = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerToggleSound == null) {
        break missingId;
      }

      id = R.id.code_scanner_toggle_vibration;
      AppCompatImageButton codeScannerToggleVibration = ViewBindings.findChildViewById(rootView, id);
      if (codeScannerToggleVibration == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; any other root type throws ClassCastException here,
      // even after all eight lookups have passed.
      return new FragmentCodeScannerBinding((RelativeLayout) rootView, buttonFullScreen,
          codeButtonPannel, codeScannerContainer, codeScannerNoCamera, codeScannerSwitchCamera,
          codeScannerToggleFlash, codeScannerToggleSound, codeScannerToggleVibration);
    }
    // Example: if buttonFullScreen and code_button_pannel resolve but code_scanner_container does
    // not, id holds R.id.code_scanner_container and getResourceName yields its
    // package:id/code_scanner_container name for the message. When several views are missing, only
    // the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
