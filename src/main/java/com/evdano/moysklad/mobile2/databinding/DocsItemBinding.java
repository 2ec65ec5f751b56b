/*
 * Binds the docs_item layout, rooted in a CardView, to four TextView fields. The inflated root
 * goes to bind, which looks up the four TextViews in a fixed order and builds the object only if
 * all exist. getRoot returns CardView rather than View, so callers get the card type without
 * casting.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DocsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView documentFieldCustomer;

  @NonNull
  public final TextView documentFieldStatus;

  @NonNull
  public final TextView documentFieldSum;

  @NonNull
  public final TextView documentFieldTitle;

  /**
   * Private; every reference passed in has already been null-checked by bind.
   */
  private DocsItemBinding(@NonNull CardView rootView, @NonNull TextView documentFieldCustomer,
      @NonNull TextView documentFieldStatus, @NonNull TextView documentFieldSum,
      @NonNull TextView documentFieldTitle) {
    this.rootView = rootView;
    this.documentFieldCustomer = documentFieldCustomer;
    this.documentFieldStatus = documentFieldStatus;
    this.documentFieldSum = documentFieldSum;
    this.documentFieldTitle = documentFieldTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the card itself. If attachToParent is true the
    // card is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.docs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run customer, status, sum, title; a break leaves id on the first one that returned
    // null.
    missingId: {
      id = R.id.document_field_customer;
      TextView documentFieldCustomer = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldCustomer == null) {
        break missingId;
      }

      id = R.id.document_field_status;
      TextView documentFieldStatus = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldStatus == null) {
        break missingId;
      }

      id = R.id.document_field_sum;
      TextView documentFieldSum = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldSum == null) {
        break missingId;
      }

      id = R.id.document_field_title;
      TextView documentFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldTitle == null) {
        break missingId;
      }

      // The CardView cast is the only check on the root type; any other root throws
      // ClassCastException here.
      return new DocsItemBinding((CardView) rootView, documentFieldCustomer, documentFieldStatus,
          documentFieldSum, documentFieldTitle);
    }
    // Example: a layout without document_field_sum makes the message name that id even if
    // document_field_title is also missing, because the sum lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
