/*
 * Wraps the spinner_server_settings_layout layout, whose root is itself a CheckedTextView with no
 * child views to find. bind only checks and casts that root, and getRoot hands it back.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdano.moysklad.mobile2.R;

public final class SpinnerServerSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private SpinnerServerSettingsLayoutBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerServerSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerServerSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_server_settings_layout, parent, false);
    // This branch calls a method on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerServerSettingsLayoutBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave getRoot returning null, so this check fails early with
    // a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerServerSettingsLayoutBinding((CheckedTextView) rootView);
  }
}
