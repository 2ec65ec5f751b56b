/*
 * Holds the views of the document_edit_attribute_field_input layout: a LinearLayout root and one
 * MaterialEditText under the id doc_edit_attr_value. inflate builds the view tree and hands it to
 * bind, which finds that child once. The caller keeps the binding and reaches the text field
 * through its public final field.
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

import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DocumentEditAttributeFieldInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText docEditAttrValue;

  private DocumentEditAttributeFieldInputBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText docEditAttrValue) {
    this.rootView = rootView;
    this.docEditAttrValue = docEditAttrValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEditAttributeFieldInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeFieldInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_edit_attribute_field_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same lookup applies in both cases.
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeFieldInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup searches below the root for the id and trusts the declared type, so a view with
      // this id but another class fails the assignment with a ClassCastException.
      MaterialEditText docEditAttrValue = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value);
      if (docEditAttrValue == null) {
        id = R.id.doc_edit_attr_value;
        break missingId;
      }
      return new DocumentEditAttributeFieldInputBinding((LinearLayout) rootView, docEditAttrValue);
    }
    // getResourceName gives the full package:type/entry form, so the message names the absent id,
    // for example one ending in id/doc_edit_attr_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
