/*
 * Wraps the document_edit_attribute_item_date layout in a holder with a LinearLayout root and one
 * DictionaryFieldWidget. Although the layout is a date item, the only view bound is this widget
 * under doc_edit_attr_value. inflate builds the tree, and bind finds the widget once for direct
 * field access.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile2.R;

public final class DocumentEditAttributeItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictionaryFieldWidget docEditAttrValue;

  private DocumentEditAttributeItemDateBinding(@NonNull LinearLayout rootView,
      @NonNull DictionaryFieldWidget docEditAttrValue) {
    this.rootView = rootView;
    this.docEditAttrValue = docEditAttrValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEditAttributeItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the root's layout params here, and attachment happens
    // separately below.
    View root = inflater.inflate(R.layout.document_edit_attribute_item_date, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeItemDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A missing widget leaves through the labelled block with id set, and the shared throw below
      // reports it.
      DictionaryFieldWidget docEditAttrValue = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value);
      if (docEditAttrValue == null) {
        id = R.id.doc_edit_attr_value;
        break missingId;
      }
      // Holds the one view that was found together with the root, which must be a LinearLayout for
      // this cast to succeed.
      return new DocumentEditAttributeItemDateBinding((LinearLayout) rootView, docEditAttrValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
