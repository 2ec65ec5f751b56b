/*
 * Binds the counterparty_editor_item_switch layout, a LinearLayout row with a TextView name and a
 * SwitchCompat toggle. Either inflate overload produces the view tree and passes its root to bind,
 * which finds both children in order and throws naming the first one absent, so the public fields
 * are never null once the binding exists.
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

public final class CounterpartyEditorItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docEditAttrName;

  @NonNull
  public final SwitchCompat docEditAttrSwitch;

  private CounterpartyEditorItemSwitchBinding(@NonNull LinearLayout rootView,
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
  public static CounterpartyEditorItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyEditorItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached and added to parent afterwards only on request, so the view
    // handed to bind is always the layout root.
    View root = inflater.inflate(R.layout.counterparty_editor_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyEditorItemSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doc_edit_attr_name;
      TextView docEditAttrName = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrName == null) {
        break missingId;
      }

      // Reached only after doc_edit_attr_name resolved; overwriting id here means a missing
      // switch, not the name, is what the exception reports.
      id = R.id.doc_edit_attr_switch;
      SwitchCompat docEditAttrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrSwitch == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root; a different root type in the layout
      // fails here with a ClassCastException.
      return new CounterpartyEditorItemSwitchBinding((LinearLayout) rootView, docEditAttrName,
          docEditAttrSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
