/*
 * Binds the fragment_counterparty_editor layout to typed fields under a ConstraintLayout root:
 * five RecyclerViews, each with a CardView of matching name, two Buttons and an
 * MsSearchLargeWidget. Both inflate overloads end in bind, which resolves all thirteen views in a
 * fixed order and builds the instance only when none is missing. The fields are public and final,
 * so callers can wire adapters and listeners directly but cannot swap views. The root stays
 * private behind getRoot.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.search.MsSearchLargeWidget;
import com.evdano.moysklad.mobile2.R;

public final class FragmentCounterpartyEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accounts;

  @NonNull
  public final CardView accountscard;

  @NonNull
  public final Button addaccount;

  @NonNull
  public final Button addcontactpersons;

  @NonNull
  public final RecyclerView common;

  @NonNull
  public final CardView commoncard;

  @NonNull
  public final RecyclerView contactpersons;

  @NonNull
  public final CardView contactpersonscard;

  @NonNull
  public final MsSearchLargeWidget findByInn;

  @NonNull
  public final RecyclerView group;

  @NonNull
  public final CardView groupCard;

  @NonNull
  public final RecyclerView property;

  @NonNull
  public final CardView propertycard;

  /**
   * Private, so an instance exists only after bind has checked each of the thirteen views for
   * null.
   */
  private FragmentCounterpartyEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accounts, @NonNull CardView accountscard, @NonNull Button addaccount,
      @NonNull Button addcontactpersons, @NonNull RecyclerView common, @NonNull CardView commoncard,
      @NonNull RecyclerView contactpersons, @NonNull CardView contactpersonscard,
      @NonNull MsSearchLargeWidget findByInn, @NonNull RecyclerView group,
      @NonNull CardView groupCard, @NonNull RecyclerView property, @NonNull CardView propertycard) {
    this.rootView = rootView;
    this.accounts = accounts;
    this.accountscard = accountscard;
    this.addaccount = addaccount;
    this.addcontactpersons = addcontactpersons;
    this.common = common;
    this.commoncard = commoncard;
    this.contactpersons = contactpersons;
    this.contactpersonscard = contactpersonscard;
    this.findByInn = findByInn;
    this.group = group;
    this.groupCard = groupCard;
    this.property = property;
    this.propertycard = propertycard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterpartyEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; LayoutInflater then creates no layout params for the
    // root, so layout_ attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterpartyEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build root layout params suited to
    // the parent's type without adding the view yet.
    View root = inflater.inflate(R.layout.fragment_counterparty_editor, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterpartyEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is the only exit for failures: any null lookup breaks out with id pointing
    // at the missing view, and success returns from inside the block.
    missingId: {
      id = R.id.accounts;
      RecyclerView accounts = ViewBindings.findChildViewById(rootView, id);
      if (accounts == null) {
        break missingId;
      }

      id = R.id.accountscard;
      CardView accountscard = ViewBindings.findChildViewById(rootView, id);
      if (accountscard == null) {
        break missingId;
      }

      id = R.id.addaccount;
      Button addaccount = ViewBindings.findChildViewById(rootView, id);
      if (addaccount == null) {
        break missingId;
      }

      id = R.id.addcontactpersons;
      Button addcontactpersons = ViewBindings.findChildViewById(rootView, id);
      if (addcontactpersons == null) {
        break missingId;
      }

      id = R.id.common;
      RecyclerView common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }

      id = R.id.commoncard;
      CardView commoncard = ViewBindings.findChildViewById(rootView, id);
      if (commoncard == null) {
        break missingId;
      }

      id = R.id.contactpersons;
      RecyclerView contactpersons = ViewBindings.findChildViewById(rootView, id);
      if (contactpersons == null) {
        break missingId;
      }

      id = R.id.contactpersonscard;
      CardView contactpersonscard = ViewBindings.findChildViewById(rootView, id);
      if (contactpersonscard == null) {
        break missingId;
      }

      id = R.id.find_by_inn;
      // MsSearchLargeWidget is a custom view class; if the layout declares find_by_inn with
      // another class, the assignment throws ClassCastException before the null check is reached.
      MsSearchLargeWidget findByInn = ViewBindings.findChildViewById(rootView, id);
      if (findByInn == null) {
        break missingId;
      }

      id = R.id.group;
      RecyclerView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.groupCard;
      CardView groupCard = ViewBindings.findChildViewById(rootView, id);
      if (groupCard == null) {
        break missingId;
      }

      id = R.id.property;
      RecyclerView property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.propertycard;
      CardView propertycard = ViewBindings.findChildViewById(rootView, id);
      if (propertycard == null) {
        break missingId;
      }

      // Five RecyclerView and five CardView arguments share types, so swapping two of them would
      // still compile; keep this order aligned with the constructor's. The cast throws
      // ClassCastException for any root that is not a ConstraintLayout.
      return new FragmentCounterpartyEditorBinding((ConstraintLayout) rootView, accounts,
          accountscard, addaccount, addcontactpersons, common, commoncard, contactpersons,
          contactpersonscard, findByInn, group, groupCard, property, propertycard);
    }
    // Example: if accounts through contactpersonscard resolve but find_by_inn does not, id is
    // R.id.find_by_inn and the message names it in package:id/find_by_inn form; group and the
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
