/*
 * Wraps a layout whose root is a LinearLayout and exposes its name TextView and its SwitchCompat
 * as final fields once both views are found. Callers either call inflate, which builds the view
 * tree and hands it to bind, or call bind directly on a view inflated elsewhere. Only bind
 * resolves ids and constructs the class.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DocumentEditAttributeItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docEditAttrName;

  @NonNull
  public final SwitchCompat docEditAttrSwitch;

  /**
   * Private, so every instance comes from bind after both lookups have succeeded, which is why all
   * fields can be declared non-null.
   */
  private DocumentEditAttributeItemSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docEditAttrName, @NonNull SwitchCompat docEditAttrSwitch) {
    this.rootView = rootView;
    this.docEditAttrName = docEditAttrName;
    this.docEditAttrSwitch = docEditAttrSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEditAttributeItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout parameters from
    // parent without adding the view. The attaching happens on the next line instead, and a true
    // flag with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.document_edit_attribute_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doc_edit_attr_name;
      TextView docEditAttrName = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrName == null) {
        break missingId;
      }

      id = R.id.doc_edit_attr_switch;
      SwitchCompat docEditAttrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrSwitch == null) {
        break missingId;
      }

      return new DocumentEditAttributeItemSwitchBinding((LinearLayout) rootView, docEditAttrName,
          docEditAttrSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
