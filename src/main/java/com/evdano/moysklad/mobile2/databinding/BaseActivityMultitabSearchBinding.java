/*
 * Binds a layout whose only bound view is its RelativeLayout root. bind checks and casts the root
 * without looking up any children, and inflate builds the tree from the layout and passes its root
 * to bind.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdano.moysklad.mobile2.R;

public final class BaseActivityMultitabSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BaseActivityMultitabSearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityMultitabSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityMultitabSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is added to it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.base_activity_multitab_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityMultitabSearchBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, so without this check a null root would be stored in
    // the binding. A null root instead throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new BaseActivityMultitabSearchBinding((RelativeLayout) rootView);
  }
}
