/*
 * Wraps the document_edit_attribute_item_clickable layout: a LinearLayout root and a single
 * DictionaryFieldWidget stored as docEditAttrValue. Either inflate overload creates the tree and
 * passes it to bind. bind finds the widget once, builds the holder, or throws if the id is not
 * present.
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

public final class DocumentEditAttributeItemClickableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictionaryFieldWidget docEditAttrValue;

  private DocumentEditAttributeItemClickableBinding(@NonNull LinearLayout rootView,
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
  public static DocumentEditAttributeItemClickableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the returned root has no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeItemClickableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, so the only attach is the addView below,
    // and only on request.
    View root = inflater.inflate(R.layout.document_edit_attribute_item_clickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeItemClickableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The widget must sit below the root; the root view itself is not the match target of this
      // child lookup.
      DictionaryFieldWidget docEditAttrValue = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value);
      if (docEditAttrValue == null) {
        id = R.id.doc_edit_attr_value;
        break missingId;
      }
      // The root is cast to LinearLayout, the return type of getRoot, so a layout with another
      // top-level view type fails here.
      return new DocumentEditAttributeItemClickableBinding((LinearLayout) rootView, docEditAttrValue);
    }
    // Turns the numeric id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
