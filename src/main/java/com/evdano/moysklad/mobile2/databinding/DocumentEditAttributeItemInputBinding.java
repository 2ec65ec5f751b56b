/*
 * Binds the document_edit_attribute_item_input layout: a LinearLayout root and one
 * MaterialEditText under doc_edit_attr_value. Both inflate forms end in bind. bind finds the text
 * field once and stores it with the root, so callers can read and edit the value through the
 * public field.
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

public final class DocumentEditAttributeItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText docEditAttrValue;

  private DocumentEditAttributeItemInputBinding(@NonNull LinearLayout rootView,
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
  public static DocumentEditAttributeItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller adds getRoot() where it
    // belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params match it; attaching here is always off.
    View root = inflater.inflate(R.layout.document_edit_attribute_item_input, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent set to true needs a non-null container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeItemInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup searches the root's descendants and returns null if no view has this id, which
      // sends control to the throw.
      MaterialEditText docEditAttrValue = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value);
      if (docEditAttrValue == null) {
        id = R.id.doc_edit_attr_value;
        break missingId;
      }
      // Both stored views are non-null at this point, and the root must be a LinearLayout for the
      // cast to succeed.
      return new DocumentEditAttributeItemInputBinding((LinearLayout) rootView, docEditAttrValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
