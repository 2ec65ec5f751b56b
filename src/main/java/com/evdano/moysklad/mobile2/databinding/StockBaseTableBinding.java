/*
 * Binds the stock_base_table layout: a TableRow root with four TextViews, textView8 through
 * textView11. The root is also exposed as the stockBaseTable field. inflate builds the row
 * detached, attaches it to parent when asked, and passes it to bind. bind checks the root type
 * first and then looks up each text view, throwing on the first one missing.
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

public final class StockBaseTableBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TableRow stockBaseTable;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private StockBaseTableBinding(@NonNull TableRow rootView, @NonNull TableRow stockBaseTable,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.stockBaseTable = stockBaseTable;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static StockBaseTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockBaseTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_base_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts rootView to TableRow before any lookup, so a root of another type throws
   * ClassCastException before any child is checked. stockBaseTable is that same root, taken by
   * casting because findChildViewById looks only below rootView.
   */
  @NonNull
  public static StockBaseTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    TableRow stockBaseTable = (TableRow) rootView;
    int id;
    // The lookups run textView10, textView11, textView8, textView9. For example, if the first two
    // are present but textView8 is absent, id is R.id.textView8 at the break and textView9 is
    // never searched.
    missingId: {
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new StockBaseTableBinding((TableRow) rootView, stockBaseTable, textView10, textView11,
          textView8, textView9);
    }
    // The message carries the full resource name of whichever id was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
