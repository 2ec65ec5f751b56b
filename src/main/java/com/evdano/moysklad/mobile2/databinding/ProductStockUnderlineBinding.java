/*
 * Binds a TableRow layout that has no child views to resolve, so the binding holds only its root.
 * inflate creates the row and calls bind, which checks for null, casts the root and wraps it.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdano.moysklad.mobile2.R;

public final class ProductStockUnderlineBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private ProductStockUnderlineBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductStockUnderlineBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created without parent layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductStockUnderlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_stock_underline, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductStockUnderlineBinding bind(@NonNull View rootView) {
    // With no child lookups, the only checks are this explicit null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TableRow throws ClassCastException here.
    return new ProductStockUnderlineBinding((TableRow) rootView);
  }
}
