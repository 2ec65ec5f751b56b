/*
 * Binds a stock table row holding a single text cell, textView10. inflate creates the row and
 * passes it to bind, which looks that cell up below the TableRow root and either wraps both in an
 * immutable binding or throws a NullPointerException naming the cell.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ProductStockRowNameBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView textView10;

  private ProductStockRowNameBinding(@NonNull TableRow rootView, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductStockRowNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductStockRowNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is this row's TableRow rather than the parent.
    View root = inflater.inflate(R.layout.product_stock_row_name, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductStockRowNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.textView10;
      // The search runs only inside this row, so a textView10 belonging to another row layout is
      // never matched here.
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // A root that is not a TableRow throws ClassCastException.
      return new ProductStockRowNameBinding((TableRow) rootView, textView10);
    }
    // Reached only when textView10 is absent; the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
