/*
 * Binds the item_empty_view_holder layout, whose root is a LinearLayout and which holds no child
 * views, so getRoot returns that root already typed as LinearLayout.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdano.moysklad.mobile2.R;

public final class ItemEmptyViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEmptyViewHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyViewHolderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root is a LinearLayout, so binding any other view type throws
    // ClassCastException. A null root was already rejected with NullPointerException above.
    return new ItemEmptyViewHolderBinding((LinearLayout) rootView);
  }
}
