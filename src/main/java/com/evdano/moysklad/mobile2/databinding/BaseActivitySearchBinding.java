/*
 * Binds a layout that has no child views to look up; the binding holds only its RelativeLayout
 * root. inflate builds the tree from the layout and hands it to bind, which checks the root for
 * null and casts it.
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

public final class BaseActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BaseActivitySearchBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching is done below, so the returned binding wraps the
    // inflated root either way.
    View root = inflater.inflate(R.layout.base_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivitySearchBinding bind(@NonNull View rootView) {
    // There are no lookups to fail on a null root, so this check is what keeps getRoot from
    // returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a RelativeLayout.
    return new BaseActivitySearchBinding((RelativeLayout) rootView);
  }
}
