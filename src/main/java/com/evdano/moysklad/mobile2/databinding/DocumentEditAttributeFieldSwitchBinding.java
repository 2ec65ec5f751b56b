/*
 * Binds the document_edit_attribute_field_switch layout, whose LinearLayout root carries a
 * TextView for the attribute name and a SwitchCompat. inflate creates the tree and can attach it,
 * then bind finds both children in a fixed order and stores them. Once construction succeeds, both
 * fields are non-null.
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

public final class DocumentEditAttributeFieldSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docEditAttrName;

  @NonNull
  public final SwitchCompat docEditAttrSwitch;

  private DocumentEditAttributeFieldSwitchBinding(@NonNull LinearLayout rootView,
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
  public static DocumentEditAttributeFieldSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeFieldSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps its layout params and does not add the view
    // twice when attachToParent is set.
    View root = inflater.inflate(R.layout.document_edit_attribute_field_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeFieldSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The name label is checked first, so a layout missing both views reports
      // doc_edit_attr_name, not the switch.
      TextView docEditAttrName = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_name);
      if (docEditAttrName == null) {
        id = R.id.doc_edit_attr_name;
        break missingId;
      }
      // This is reached only when the name view was found; a missing switch sets id to its own
      // resource and leaves the block.
      SwitchCompat docEditAttrSwitch = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_switch);
      if (docEditAttrSwitch == null) {
        id = R.id.doc_edit_attr_switch;
        break missingId;
      }
      // The constructor runs only after every lookup has succeeded, which is what lets each field
      // carry @NonNull.
      return new DocumentEditAttributeFieldSwitchBinding((LinearLayout) rootView, docEditAttrName,
          docEditAttrSwitch);
    }
    // This is reached only through a break, so id always holds the resource of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
