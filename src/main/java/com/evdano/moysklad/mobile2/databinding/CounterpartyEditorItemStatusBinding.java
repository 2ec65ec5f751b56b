/*
 * Binds the counterparty_editor_item_status layout, whose LinearLayout root contains one
 * StatusFieldWidget under the doc_edit_attr_value id. The inflate overloads create the view tree
 * and defer to bind, which validates the child and builds the final-field holder; callers then
 * read docEditAttrValue and getRoot.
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

import com.evdano.moysklad.mobile.widgets.StatusFieldWidget;
import com.evdano.moysklad.mobile2.R;

public final class CounterpartyEditorItemStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusFieldWidget docEditAttrValue;

  private CounterpartyEditorItemStatusBinding(@NonNull LinearLayout rootView,
      @NonNull StatusFieldWidget docEditAttrValue) {
    this.rootView = rootView;
    this.docEditAttrValue = docEditAttrValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterpartyEditorItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyEditorItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counterparty_editor_item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyEditorItemStatusBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the error path after it can still read the id
    // that failed to resolve.
    int id;
    missingId: {
      id = R.id.doc_edit_attr_value;
      StatusFieldWidget docEditAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrValue == null) {
        break missingId;
      }

      return new CounterpartyEditorItemStatusBinding((LinearLayout) rootView, docEditAttrValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; the failed lookup is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
