/*
 * Binds the stock_base_divider layout, a single TableRow with no children to look up. bind casts
 * the root and stores it both as the root and as tableBaseDivider.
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

public final class StockBaseDividerBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TableRow tableBaseDivider;

  private StockBaseDividerBinding(@NonNull TableRow rootView, @NonNull TableRow tableBaseDivider) {
    this.rootView = rootView;
    this.tableBaseDivider = tableBaseDivider;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBaseDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockBaseDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_base_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockBaseDividerBinding bind(@NonNull View rootView) {
    // Casting null would pass unnoticed and store null in both fields, so this check fails first
    // with a message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tableBaseDivider is the root view itself, so getRoot and this field return the same object.
    // A root that is not a TableRow throws ClassCastException here.
    TableRow tableBaseDivider = (TableRow) rootView;

    return new StockBaseDividerBinding((TableRow) rootView, tableBaseDivider);
  }
}
