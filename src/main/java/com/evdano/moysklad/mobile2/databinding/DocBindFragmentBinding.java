/*
 * Holds typed references to the views of the doc_bind_fragment layout, so callers reach them as
 * fields instead of repeating lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind finds eight child views by id and only then calls the private constructor. bind can
 * also be called alone on a tree inflated elsewhere. The root must be a LinearLayout and every
 * listed id must resolve, otherwise bind throws before any binding object exists.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

/**
 * All fields are final and set once in the constructor, so an instance never changes which views
 * it points to.
 */
public final class DocBindFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which exposes it as the ViewBinding root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout filterSection;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final TextView notBind;

  @NonNull
  public final TextView paymentDestinationDescription;

  @NonNull
  public final TextView paymentDestinationTitle;

  @NonNull
  public final RelativeLayout paymentDesttinationSection;

  @NonNull
  public final TextView paymentSumm;

  @NonNull
  public final RecyclerView rvDocs;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DocBindFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout filterSection, @NonNull TextView filterTitle,
      @NonNull TextView notBind, @NonNull TextView paymentDestinationDescription,
      @NonNull TextView paymentDestinationTitle,
      @NonNull RelativeLayout paymentDesttinationSection, @NonNull TextView paymentSumm,
      @NonNull RecyclerView rvDocs) {
    this.rootView = rootView;
    this.filterSection = filterSection;
    this.filterTitle = filterTitle;
    this.notBind = notBind;
    this.paymentDestinationDescription = paymentDestinationDescription;
    this.paymentDestinationTitle = paymentDestinationTitle;
    this.paymentDesttinationSection = paymentDesttinationSection;
    this.paymentSumm = paymentSumm;
    this.rvDocs = rvDocs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocBindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root
    // element's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocBindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's own root rather than the
    // parent. The parent is still used to build matching LayoutParams, and attaching is left to
    // the step below.
    View root = inflater.inflate(R.layout.doc_bind_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocBindFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step assigns id first, then breaks out on a null result. The checks run from
    // filter_section down to rvDocs, so when several views are missing, only the first absent one
    // in that order is reported.
    missingId: {
      id = R.id.filter_section;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when rootView is not a ViewGroup.
      RelativeLayout filterSection = ViewBindings.findChildViewById(rootView, id);
      if (filterSection == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.not_bind;
      TextView notBind = ViewBindings.findChildViewById(rootView, id);
      if (notBind == null) {
        break missingId;
      }

      id = R.id.payment_destination_description;
      TextView paymentDestinationDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDestinationDescription == null) {
        break missingId;
      }

      id = R.id.payment_destination_title;
      TextView paymentDestinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentDestinationTitle == null) {
        break missingId;
      }

      id = R.id.payment_desttination_section;
      RelativeLayout paymentDesttinationSection = ViewBindings.findChildViewById(rootView, id);
      if (paymentDesttinationSection == null) {
        break missingId;
      }

      id = R.id.payment_summ;
      TextView paymentSumm = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumm == null) {
        break missingId;
      }

      id = R.id.rvDocs;
      RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvDocs == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DocBindFragmentBinding((LinearLayout) rootView, filterSection, filterTitle,
          notBind, paymentDestinationDescription, paymentDestinationTitle,
          paymentDesttinationSection, paymentSumm, rvDocs);
    }
    // Example: if payment_summ is absent, id still holds R.id.payment_summ, so the message ends
    // with a name of the form package:id/payment_summ.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
