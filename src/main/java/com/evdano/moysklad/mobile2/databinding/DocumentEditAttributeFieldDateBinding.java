/*
 * Binds document_edit_attribute_field_date, which exposes one DictionaryFieldWidget under a
 * LinearLayout root, the same shape as the clickable attribute field. Control passes from inflate
 * to bind to the private constructor. bind throws instead of returning a partial binding.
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

public final class DocumentEditAttributeFieldDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictionaryFieldWidget docEditAttrValue;

  private DocumentEditAttributeFieldDateBinding(@NonNull LinearLayout rootView,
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
  public static DocumentEditAttributeFieldDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so LayoutParams match the parent while the
    // returned view stays the layout root.
    View root = inflater.inflate(R.layout.document_edit_attribute_field_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeFieldDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The widget is searched among the root's descendants only, never the root itself.
      id = R.id.doc_edit_attr_value;
      DictionaryFieldWidget docEditAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrValue == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new DocumentEditAttributeFieldDateBinding((LinearLayout) rootView, docEditAttrValue);
    }
    // The only id that can be reported is doc_edit_attr_value, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
