/*
 * Wraps the inflated counterparty_editor_item_input layout, a LinearLayout root holding one
 * MaterialEditText, so callers reach that field without lookups. Both inflate overloads funnel
 * into bind, which resolves the child by id once and throws if it is absent, so a returned binding
 * always has a non-null field.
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

public final class CounterpartyEditorItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText docEditAttrValue;

  private CounterpartyEditorItemInputBinding(@NonNull LinearLayout rootView,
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
  public static CounterpartyEditorItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyEditorItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing the attach flag to false lets the inflater take layout params
    // from parent without adding the view. Attaching happens on the next line only when asked, so
    // bind sees the same root either way.
    View root = inflater.inflate(R.layout.counterparty_editor_item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyEditorItemInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id keeps the last
    // id tried, which becomes the one named in the exception.
    missingId: {
      id = R.id.doc_edit_attr_value;
      MaterialEditText docEditAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrValue == null) {
        break missingId;
      }

      return new CounterpartyEditorItemInputBinding((LinearLayout) rootView, docEditAttrValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
