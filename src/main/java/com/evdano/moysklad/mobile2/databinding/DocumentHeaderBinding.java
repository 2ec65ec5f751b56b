/*
 * Binds an app bar header whose root is itself an AppBarLayout. It exposes a
 * CollapsingToolbarLayout, date, type and title TextViews, a RelativeLayout and three numbered
 * pairs, each an ImageView button and a plain View selector. bind casts the root first, then
 * resolves ten children in a fixed order and stops at the first one missing. inflate only supplies
 * bind with a freshly inflated tree.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evdano.moysklad.mobile2.R;

public final class DocumentHeaderBinding implements ViewBinding {
  /**
   * Holds the same object as appBarLayout, because bind passes the one root reference into both
   * constructor parameters.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Not found by id: it is the root view itself, cast at the start of bind.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView docDate;

  @NonNull
  public final ImageView docEditHdrTab1Button;

  /**
   * Selector fields are typed as plain View, so any view class with these ids passes the cast.
   * Only the button fields require an ImageView.
   */
  @NonNull
  public final View docEditHdrTab1Selector;

  @NonNull
  public final ImageView docEditHdrTab2Button;

  @NonNull
  public final View docEditHdrTab2Selector;

  @NonNull
  public final ImageView docEditHdrTab3Button;

  @NonNull
  public final View docEditHdrTab3Selector;

  @NonNull
  public final TextView docType;

  @NonNull
  public final TextView documentFieldTitle;

  @NonNull
  public final RelativeLayout subheaderRelativeLayout;

  /**
   * Receives the root twice, as rootView and as appBarLayout. Both arguments are the same
   * reference, coming from bind.
   */
  private DocumentHeaderBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView docDate, @NonNull ImageView docEditHdrTab1Button,
      @NonNull View docEditHdrTab1Selector, @NonNull ImageView docEditHdrTab2Button,
      @NonNull View docEditHdrTab2Selector, @NonNull ImageView docEditHdrTab3Button,
      @NonNull View docEditHdrTab3Selector, @NonNull TextView docType,
      @NonNull TextView documentFieldTitle, @NonNull RelativeLayout subheaderRelativeLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.docDate = docDate;
    this.docEditHdrTab1Button = docEditHdrTab1Button;
    this.docEditHdrTab1Selector = docEditHdrTab1Selector;
    this.docEditHdrTab2Button = docEditHdrTab2Button;
    this.docEditHdrTab2Selector = docEditHdrTab2Selector;
    this.docEditHdrTab3Button = docEditHdrTab3Button;
    this.docEditHdrTab3Selector = docEditHdrTab3Selector;
    this.docType = docType;
    this.documentFieldTitle = documentFieldTitle;
    this.subheaderRelativeLayout = subheaderRelativeLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attachToParent false, the inflater uses parent only to build layout
    // parameters for the root. Attaching is then left to addView below, which needs a non-null
    // parent whenever the flag is true.
    View root = inflater.inflate(R.layout.document_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentHeaderBinding bind(@NonNull View rootView) {
    // Every break below follows an assignment to id, which is what lets the compiler accept
    // reading id after the block.
    int id;
    missingId: {
      // This cast runs before any id lookup. A root that is not an AppBarLayout therefore throws
      // ClassCastException at once and never reaches the missing-view message.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.doc_date;
      TextView docDate = ViewBindings.findChildViewById(rootView, id);
      if (docDate == null) {
        break missingId;
      }

      // Buttons and selectors are looked up interleaved, button then selector for each tab number.
      // If only the tab 2 selector is absent, tab 1 and the tab 2 button resolve, and the message
      // names doc_edit_hdr_tab2_selector.
      id = R.id.doc_edit_hdr_tab1_button;
      ImageView docEditHdrTab1Button = ViewBindings.findChildViewById(rootView, id);
      if (docEditHdrTab1Button == null) {
        break missingId;
      }

      id = R.id.doc_edit_hdr_tab1_selector;
      View docEditHdrTab1Selector = ViewBindings.findChildViewById(rootView, id);
      if (docEditHdrTab1Selector == null) {
        break missingId;
      }

      id = R.id.doc_edit_hdr_tab2_button;
      ImageView docEditHdrTab2Button = ViewBindings.findChildViewById(rootView, id);
      if (docEditHdrTab2Button == null) {
        break missingId;
      }

      id = R.id.doc_edit_hdr_tab2_selector;
      View docEditHdrTab2Selector = ViewBindings.findChildViewById(rootView, id);
      if (docEditHdrTab2Selector == null) {
        break missingId;
      }

      id = R.id.doc_edit_hdr_tab3_button;
      ImageView docEditHdrTab3Button = ViewBindings.findChildViewById(rootView, id);
      if (docEditHdrTab3Button == null) {
        break missingId;
      }

      id = R.id.doc_edit_hdr_tab3_selector;
      View docEditHdrTab3Selector = ViewBindings.findChildViewById(rootView, id);
      if (docEditHdrTab3Selector == null) {
        break missingId;
      }

      id = R.id.doc_type;
      TextView docType = ViewBindings.findChildViewById(rootView, id);
      if (docType == null) {
        break missingId;
      }

      id = R.id.document_field_title;
      TextView documentFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (documentFieldTitle == null) {
        break missingId;
      }

      id = R.id.subheader_relative_layout;
      RelativeLayout subheaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (subheaderRelativeLayout == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as appBarLayout, so getRoot() and the
      // appBarLayout field return one view.
      return new DocumentHeaderBinding((AppBarLayout) rootView, appBarLayout, collapsingToolbar,
          docDate, docEditHdrTab1Button, docEditHdrTab1Selector, docEditHdrTab2Button,
          docEditHdrTab2Selector, docEditHdrTab3Button, docEditHdrTab3Selector, docType,
          documentFieldTitle, subheaderRelativeLayout);
    }
    // Reached only through a break, with id holding the first child that was not found; the
    // failure is reported as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
