/*
 * Binds counterparty_editor_item_date, a LinearLayout row holding one DictionaryFieldWidget. The
 * flow matches the other editor rows: inflate detached, optionally add to parent, then bind, which
 * throws NullPointerException with the resource name if the widget is absent.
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

public final class CounterpartyEditorItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under doc_edit_attr_value, the same id the clickable and dict rows use.
   */
  @NonNull
  public final DictionaryFieldWidget docEditAttrValue;

  private CounterpartyEditorItemDateBinding(@NonNull LinearLayout rootView,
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
  public static CounterpartyEditorItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyEditorItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView below is the only attaching step and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.counterparty_editor_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyEditorItemDateBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out of missingId with id set to that child's id.
    int id;
    missingId: {
      id = R.id.doc_edit_attr_value;
      // The generic lookup is assigned as DictionaryFieldWidget, so a view of another class under
      // this id throws ClassCastException.
      DictionaryFieldWidget docEditAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new CounterpartyEditorItemDateBinding((LinearLayout) rootView, docEditAttrValue);
    }
    // Reached only when doc_edit_attr_value is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
