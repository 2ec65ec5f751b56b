/*
 * Binds a header layout with a RelativeLayout root, exposing a TextView and an ImageView found by
 * id. inflate builds the tree and delegates to bind, which either returns an instance holding both
 * views or throws naming the missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DocumentEditHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView docEditHdrSave;

  @NonNull
  public final ImageView iconDocEditHdrClose;

  private DocumentEditHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView docEditHdrSave, @NonNull ImageView iconDocEditHdrClose) {
    this.rootView = rootView;
    this.docEditHdrSave = docEditHdrSave;
    this.iconDocEditHdrClose = iconDocEditHdrClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_edit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each break skips the return below and lands on the throw, so the lookups
    // run in order and stop at the first view that is not found.
    missingId: {
      id = R.id.doc_edit_hdr_save;
      TextView docEditHdrSave = ViewBindings.findChildViewById(rootView, id);
      if (docEditHdrSave == null) {
        break missingId;
      }

      id = R.id.icon_doc_edit_hdr_close;
      ImageView iconDocEditHdrClose = ViewBindings.findChildViewById(rootView, id);
      if (iconDocEditHdrClose == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after both children are found, so a root of
      // another type raises ClassCastException only when both ids exist.
      return new DocumentEditHeaderBinding((RelativeLayout) rootView, docEditHdrSave,
          iconDocEditHdrClose);
    }
    // getResourceName returns the full resource name in the form package:type/entry, so the
    // message identifies the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
