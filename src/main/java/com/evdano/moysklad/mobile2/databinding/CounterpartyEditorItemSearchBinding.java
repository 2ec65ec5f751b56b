/*
 * Holds the inflated counterparty_editor_item_search layout and its single MsSearchWidget child
 * under a LinearLayout root. inflate builds the view tree and hands it to bind, which can also
 * wrap a view inflated elsewhere; bind either returns a fully populated binding or throws.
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

import com.evdano.moysklad.mobile.widgets.search.MsSearchWidget;
import com.evdano.moysklad.mobile2.R;

public final class CounterpartyEditorItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MsSearchWidget findByInn;

  private CounterpartyEditorItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MsSearchWidget findByInn) {
    this.rootView = rootView;
    this.findByInn = findByInn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterpartyEditorItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyEditorItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counterparty_editor_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyEditorItemSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.find_by_inn;
      MsSearchWidget findByInn = ViewBindings.findChildViewById(rootView, id);
      if (findByInn == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than at a later use.
      return new CounterpartyEditorItemSearchBinding((LinearLayout) rootView, findByInn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
