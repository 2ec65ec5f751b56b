/*
 * Gives typed access to the docs_search_dialog layout: two DictionaryFieldWidget views, a
 * StatusFieldWidget and a MaterialEditText under a LinearLayout root. bind resolves all four by id
 * in declaration order and only then constructs the object, so an instance never holds a null
 * field. The binding only locates views and sets no listeners or values.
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

public final class DocsSearchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both dictionary fields share one widget type, so only the id used in bind tells this one apart
   * from docOrg.
   */
  @NonNull
  public final DictionaryFieldWidget docCounterparty;

  @NonNull
  public final DictionaryFieldWidget docOrg;

  @NonNull
  public final StatusFieldWidget documentFieldStatus;

  @NonNull
  public final MaterialEditText searchInput;

  private DocsSearchDialogBinding(@NonNull LinearLayout rootView,
      @NonNull DictionaryFieldWidget docCounterparty, @NonNull DictionaryFieldWidget docOrg,
      @NonNull StatusFieldWidget documentFieldStatus, @NonNull MaterialEditText searchInput) {
    this.rootView = rootView;
    this.docCounterparty = docCounterparty;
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
  public static DocsSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller must add getRoot() to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for LayoutParams; attaching is done separately so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.docs_search_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsSearchDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order is counterparty, org, status, search input; the first absent id is the one reported.
    missingId: {
      id = R.id.doc_counterparty;
      DictionaryFieldWidget docCounterparty = ViewBindings.findChildViewById(rootView, id);
      if (docCounterparty == null) {
        break missingId;
      }

      id = R.id.doc_org;
      DictionaryFieldWidget docOrg = ViewBindings.findChildViewById(rootView, id);
      if (docOrg == null) {
        break missingId;
      }

      id = R.id.document_field_status;
      // findChildViewById is generic and its cast is unchecked. If the view under this id were not
      // a StatusFieldWidget, this assignment would throw ClassCastException rather than break to
      // the missing-view message.
      StatusFieldWidget documentFieldStatus = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldStatus == null) {
        break missingId;
      }

      id = R.id.searchInput;
      MaterialEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root cast is the last check; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DocsSearchDialogBinding((LinearLayout) rootView, docCounterparty, docOrg,
          documentFieldStatus, searchInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
