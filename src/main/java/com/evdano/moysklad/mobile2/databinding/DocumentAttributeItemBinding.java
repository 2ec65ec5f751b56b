/*
 * Binds document_attribute_item, a LinearLayout root with a name TextView and a value TextView.
 * One field, docAttrLayout, is the root itself. bind takes it by casting rootView instead of
 * searching, so docAttrLayout and getRoot() return the same object. The two TextViews are then
 * looked up by id, and the binding is built only if both are found.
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

public final class DocumentAttributeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView; writing to it through either reference affects one view.
   */
  @NonNull
  public final LinearLayout docAttrLayout;

  @NonNull
  public final TextView docAttrName;

  @NonNull
  public final TextView docAttrValue;

  private DocumentAttributeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docAttrLayout, @NonNull TextView docAttrName,
      @NonNull TextView docAttrValue) {
    this.rootView = rootView;
    this.docAttrLayout = docAttrLayout;
    this.docAttrName = docAttrName;
    this.docAttrValue = docAttrValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached LinearLayout; add it to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the return value is the item root, not the parent.
    View root = inflater.inflate(R.layout.document_attribute_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentAttributeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById never matches rootView itself, so the root is taken directly. This cast
      // runs before id is set, so a root of the wrong type throws ClassCastException rather than
      // the missing-view exception.
      LinearLayout docAttrLayout = (LinearLayout) rootView;

      // The name is checked before the value, so if both are missing the message names
      // doc_attr_name.
      id = R.id.doc_attr_name;
      TextView docAttrName = ViewBindings.findChildViewById(rootView, id);
      if (docAttrName == null) {
        break missingId;
      }

      id = R.id.doc_attr_value;
      TextView docAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (docAttrValue == null) {
        break missingId;
      }

      // rootView is cast a second time; both casts give the same object, stored in two fields.
      return new DocumentAttributeItemBinding((LinearLayout) rootView, docAttrLayout, docAttrName,
          docAttrValue);
    }
    // Example: if only doc_attr_value is absent, id holds R.id.doc_attr_value and the message ends
    // in :id/doc_attr_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
