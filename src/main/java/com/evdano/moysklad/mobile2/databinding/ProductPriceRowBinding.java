/*
 * Binds a product price table row: a TableRow root with a status image and title and value texts.
 * The inflate overloads inflate the row and defer to bind. bind looks up the image, title and
 * value in that order and returns an immutable binding, or throws a NullPointerException naming
 * the first one absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ProductPriceRowBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  /**
   * The first required child checked by bind, so it is the one reported when every child is
   * missing.
   */
  @NonNull
  public final ImageView docChooseStatusImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private ProductPriceRowBinding(@NonNull TableRow rootView,
      @NonNull ImageView docChooseStatusImage, @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.docChooseStatusImage = docChooseStatusImage;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPriceRowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters and no attachment; the caller adds the row to a
    // table.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the TableRow itself, which bind casts.
    View root = inflater.inflate(R.layout.product_price_row, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPriceRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.doc_choose_status_image;
      // Lookups search the row's descendants, and each stores its id first so the thrown message
      // is exact.
      ImageView docChooseStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (docChooseStatusImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a TableRow throws ClassCastException after all three children resolve.
      return new ProductPriceRowBinding((TableRow) rootView, docChooseStatusImage, title, value);
    }
    // Example: with title absent, id holds R.id.title and the message names it, even if value is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
