/*
 * Binds one price list entry card: a CardView root holding price type text, price value text and a
 * selection image. inflate creates the card and calls bind, which requires all three children in
 * that order and otherwise throws naming the first absent one.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class PriceListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView docPriceType;

  @NonNull
  public final TextView docPriceValue;

  /**
   * Required like the two texts; bind fails if the layout lacks this image.
   */
  @NonNull
  public final ImageView selected;

  private PriceListItemBinding(@NonNull CardView rootView, @NonNull TextView docPriceType,
      @NonNull TextView docPriceValue, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.docPriceType = docPriceType;
    this.docPriceValue = docPriceValue;
    this.selected = selected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no layout parameters and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the card and bind's CardView cast applies to it.
    View root = inflater.inflate(R.layout.price_list_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.doc_price_type;
      // Each found view is kept in a local until all three pass; nothing is built on partial
      // success.
      TextView docPriceType = ViewBindings.findChildViewById(rootView, id);
      if (docPriceType == null) {
        break missingId;
      }

      id = R.id.doc_price_value;
      TextView docPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (docPriceValue == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all three children
      // were found.
      return new PriceListItemBinding((CardView) rootView, docPriceType, docPriceValue, selected);
    }
    // Example: if doc_price_value is absent, id holds R.id.doc_price_value, so selected is never
    // looked up and the message names doc_price_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
