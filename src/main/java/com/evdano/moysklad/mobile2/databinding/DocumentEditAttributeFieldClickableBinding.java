/*
 * Binds document_edit_attribute_field_clickable, a LinearLayout root with a single
 * DictionaryFieldWidget, doc_edit_attr_value. inflate produces the tree, bind locates the widget
 * or throws, and the private constructor then stores both references.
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

public final class DocumentEditAttributeFieldClickableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictionaryFieldWidget docEditAttrValue;

  private DocumentEditAttributeFieldClickableBinding(@NonNull LinearLayout rootView,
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
  public static DocumentEditAttributeFieldClickableBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached result with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeFieldClickableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so the returned view is this layout's root; the parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.document_edit_attribute_field_clickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeFieldClickableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same id and widget type appear in DocumentEditAttributeFieldDateBinding; the two
      // classes differ only in the layout they inflate.
      id = R.id.doc_edit_attr_value;
      DictionaryFieldWidget docEditAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DocumentEditAttributeFieldClickableBinding((LinearLayout) rootView,
          docEditAttrValue);
    }
    // With one lookup, the message always names doc_edit_attr_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
