/*
 * Wraps the document_edit_attribute_field_dictionary layout, a LinearLayout root holding one
 * DictionaryFieldWidget, in a typed holder. Both inflate overloads end in bind, which finds the
 * widget once and stores it. Callers then read docEditAttrValue directly instead of calling
 * findViewById, and a layout without that id fails when bound rather than at first use.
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

public final class DocumentEditAttributeFieldDictionaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictionaryFieldWidget docEditAttrValue;

  private DocumentEditAttributeFieldDictionaryBinding(@NonNull LinearLayout rootView,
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
  public static DocumentEditAttributeFieldDictionaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, and the root is returned detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeFieldDictionaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.document_edit_attribute_field_dictionary, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because this call dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeFieldDictionaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      DictionaryFieldWidget docEditAttrValue = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value);
      if (docEditAttrValue == null) {
        id = R.id.doc_edit_attr_value;
        break missingId;
      }
      // The cast assumes the layout's top-level view is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new DocumentEditAttributeFieldDictionaryBinding((LinearLayout) rootView, docEditAttrValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
