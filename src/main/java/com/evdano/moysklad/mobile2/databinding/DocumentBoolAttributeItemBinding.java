/*
 * Binds document_bool_attribute_item, whose root is a RelativeLayout. The root doubles as
 * docAttrLayout, and the name and value TextViews are found beneath it. bind casts the root first,
 * then looks up both TextViews, and builds the object only when both exist. Otherwise it throws
 * with the missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DocumentBoolAttributeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout docAttrLayout;

  @NonNull
  public final TextView docAttrName;

  @NonNull
  public final TextView docAttrValue;

  private DocumentBoolAttributeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout docAttrLayout, @NonNull TextView docAttrName,
      @NonNull TextView docAttrValue) {
    this.rootView = rootView;
    this.docAttrLayout = docAttrLayout;
    this.docAttrName = docAttrName;
    this.docAttrValue = docAttrValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentBoolAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentBoolAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape LayoutParams; the view is attached later, and only if
    // asked.
    View root = inflater.inflate(R.layout.document_bool_attribute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentBoolAttributeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast happens before any id is assigned. A LinearLayout root, as document_attribute_item
      // uses, would throw ClassCastException here.
      RelativeLayout docAttrLayout = (RelativeLayout) rootView;

      id = R.id.doc_attr_name;
      // doc_attr_name and doc_attr_value are the same ids bound by DocumentAttributeItemBinding.
      // The two binding classes still share no common type beyond ViewBinding, so callers handle
      // each separately.
      TextView docAttrName = ViewBindings.findChildViewById(rootView, id);
      if (docAttrName == null) {
        break missingId;
      }

      id = R.id.doc_attr_value;
      TextView docAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (docAttrValue == null) {
        break missingId;
      }

      // Reached only after both TextViews were found.
      return new DocumentBoolAttributeItemBinding((RelativeLayout) rootView, docAttrLayout,
          docAttrName, docAttrValue);
    }
    // If doc_attr_name is missing, the value lookup never runs and the message names
    // doc_attr_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
