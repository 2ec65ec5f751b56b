/*
 * Binds a list item layout with a LinearLayout root holding two AppCompatTextView children, a date
 * and a name. inflate creates the tree and passes it to bind. bind returns an instance holding
 * both views, or throws naming the first id it could not find, checking the date first.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DocumentLinkedDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatTextView rather than TextView, so the cast made at lookup fails with
   * ClassCastException if the view with this id is of another class.
   */
  @NonNull
  public final AppCompatTextView documentLinkedItemDate;

  @NonNull
  public final AppCompatTextView documentLinkedItemName;

  private DocumentLinkedDocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView documentLinkedItemDate,
      @NonNull AppCompatTextView documentLinkedItemName) {
    this.rootView = rootView;
    this.documentLinkedItemDate = documentLinkedItemDate;
    this.documentLinkedItemName = documentLinkedItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentLinkedDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentLinkedDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the attachToParent flag alone decides whether
    // addView runs. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.document_linked_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentLinkedDocumentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.document_linked_item_date;
      AppCompatTextView documentLinkedItemDate = ViewBindings.findChildViewById(rootView, id);
      if (documentLinkedItemDate == null) {
        break missingId;
      }

      id = R.id.document_linked_item_name;
      AppCompatTextView documentLinkedItemName = ViewBindings.findChildViewById(rootView, id);
      if (documentLinkedItemName == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed, so neither field can hold null in a returned
      // instance.
      return new DocumentLinkedDocumentItemBinding((LinearLayout) rootView, documentLinkedItemDate,
          documentLinkedItemName);
    }
    // If both children are absent, the message names document_linked_item_date, since that lookup
    // runs first and breaks before the name is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
