/*
 * Binds the paid-document list row, exposing as final fields the document name, counterparty, sum,
 * draft icon, status, and the paid and not-paid labels with their container. inflate builds the
 * row and defers to bind. bind checks eight children in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The root LinearLayout is exposed twice, as
 * getRoot() and as baseLayout.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class PaidDocItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final TextView counterpartyName;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView documentFieldSum;

  @NonNull
  public final ImageView draft;

  @NonNull
  public final TextView notPaid;

  @NonNull
  public final TextView paid;

  @NonNull
  public final RelativeLayout paidLayout;

  @NonNull
  public final TextView status;

  private PaidDocItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baseLayout, @NonNull TextView counterpartyName,
      @NonNull TextView docName, @NonNull TextView documentFieldSum, @NonNull ImageView draft,
      @NonNull TextView notPaid, @NonNull TextView paid, @NonNull RelativeLayout paidLayout,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.counterpartyName = counterpartyName;
    this.docName = docName;
    this.documentFieldSum = documentFieldSum;
    this.draft = draft;
    this.notPaid = notPaid;
    this.paid = paid;
    this.paidLayout = paidLayout;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaidDocItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent layout parameters and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaidDocItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so root is always the row, and bind sees the
    // expected LinearLayout.
    View root = inflater.inflate(R.layout.paid_doc_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaidDocItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type throws ClassCastException ahead of
      // any missing-view message.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.counterparty_name;
      // The lookup order decides which id is reported when several are absent. For example, with
      // both draft and status missing, the message names draft, because it is checked first.
      TextView counterpartyName = ViewBindings.findChildViewById(rootView, id);
      if (counterpartyName == null) {
        break missingId;
      }

      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.document_field_sum;
      TextView documentFieldSum = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldSum == null) {
        break missingId;
      }

      id = R.id.draft;
      ImageView draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.not_paid;
      TextView notPaid = ViewBindings.findChildViewById(rootView, id);
      if (notPaid == null) {
        break missingId;
      }

      id = R.id.paid;
      TextView paid = ViewBindings.findChildViewById(rootView, id);
      if (paid == null) {
        break missingId;
      }

      id = R.id.paid_layout;
      RelativeLayout paidLayout = ViewBindings.findChildViewById(rootView, id);
      if (paidLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The root is cast again here, so the rootView and baseLayout arguments are the same
      // reference.
      return new PaidDocItemLayoutBinding((LinearLayout) rootView, baseLayout, counterpartyName,
          docName, documentFieldSum, draft, notPaid, paid, paidLayout, status);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
