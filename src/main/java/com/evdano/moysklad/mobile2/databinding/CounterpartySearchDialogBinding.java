/*
 * Binds the counterparty_search_dialog layout: a LinearLayout root holding a
 * DictionaryFieldWidget, a StatusFieldWidget and a MaterialEditText for search input. Both inflate
 * overloads build that tree and pass its root to bind, which resolves doc_org,
 * document_field_status and searchInput in that order. A missing child ends the lookups at once
 * and raises an exception naming its resource, so a binding is never built partly filled.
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
import com.evdano.moysklad.mobile.widgets.StatusFieldWidget;
import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class CounterpartySearchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictionaryFieldWidget docOrg;

  @NonNull
  public final StatusFieldWidget documentFieldStatus;

  @NonNull
  public final MaterialEditText searchInput;

  private CounterpartySearchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DictionaryFieldWidget docOrg, @NonNull StatusFieldWidget documentFieldStatus,
      @NonNull MaterialEditText searchInput) {
    this.rootView = rootView;
    this.docOrg = docOrg;
    this.documentFieldStatus = documentFieldStatus;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterpartySearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartySearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counterparty_search_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartySearchDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doc_org;
      DictionaryFieldWidget docOrg = ViewBindings.findChildViewById(rootView, id);
      if (docOrg == null) {
        break missingId;
      }

      id = R.id.document_field_status;
      StatusFieldWidget documentFieldStatus = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldStatus == null) {
        break missingId;
      }

      id = R.id.searchInput;
      MaterialEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      return new CounterpartySearchDialogBinding((LinearLayout) rootView, docOrg,
          documentFieldStatus, searchInput);
    }
    // Reaching this line means one lookup returned null; id still holds that lookup's resource id,
    // whose full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
