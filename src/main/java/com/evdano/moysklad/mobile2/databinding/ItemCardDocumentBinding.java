/*
 * Binds item_card_document, a LinearLayout root with two TextViews found by id. docAttrLayout and
 * rootView refer to the same LinearLayout, so getRoot and docAttrLayout give one object. bind
 * casts the root first, before any lookup. A root that is not a LinearLayout therefore fails with
 * ClassCastException before any missing id is checked.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ItemCardDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases rootView, so changes made through either reference affect the same view; it is never
   * looked up by id.
   */
  @NonNull
  public final LinearLayout docAttrLayout;

  @NonNull
  public final TextView fieldCardDocumentAttributeName;

  @NonNull
  public final TextView fieldCardDocumentAttributeValue;

  private ItemCardDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docAttrLayout,
      @NonNull TextView fieldCardDocumentAttributeName,
      @NonNull TextView fieldCardDocumentAttributeValue) {
    this.rootView = rootView;
    this.docAttrLayout = docAttrLayout;
    this.fieldCardDocumentAttributeName = fieldCardDocumentAttributeName;
    this.fieldCardDocumentAttributeValue = fieldCardDocumentAttributeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout itself, which bind casts; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_card_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardDocumentBinding bind(@NonNull View rootView) {
    // The root view itself is the attribute layout.
    LinearLayout docAttrLayout = (LinearLayout) rootView;

    // Example: if field_card_document_attribute_name is found but the value view is not, id holds
    // R.id.field_card_document_attribute_value and the exception names it.
    int id;
    missingId: {
      id = R.id.field_card_document_attribute_name;
      TextView fieldCardDocumentAttributeName = ViewBindings.findChildViewById(rootView, id);
      if (fieldCardDocumentAttributeName == null) {
        break missingId;
      }

      id = R.id.field_card_document_attribute_value;
      TextView fieldCardDocumentAttributeValue = ViewBindings.findChildViewById(rootView, id);
      if (fieldCardDocumentAttributeValue == null) {
        break missingId;
      }

      // This second cast cannot fail, since the same cast already succeeded at the start of bind.
      return new ItemCardDocumentBinding((LinearLayout) rootView, docAttrLayout,
          fieldCardDocumentAttributeName, fieldCardDocumentAttributeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
