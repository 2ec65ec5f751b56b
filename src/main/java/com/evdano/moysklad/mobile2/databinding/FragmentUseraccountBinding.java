/*
 * Gives typed access to the views of the fragment_useraccount layout, whose root is a
 * ConstraintLayout holding two Buttons, three CardViews and three TextViews. Callers either use an
 * inflate overload, which inflates the layout and ends in bind, or call bind on a root inflated
 * elsewhere. bind looks up each required child by id in a fixed order. It stops at the first one
 * not found and throws a NullPointerException naming that id. Only when all eight are found does
 * it build the binding through the private constructor.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

/**
 * All view references are final and set once, so a binding stays tied to the single view tree
 * given to bind.
 */
public final class FragmentUseraccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button useraccountBtnLogout;

  @NonNull
  public final Button useraccountButtonNotifications;

  @NonNull
  public final CardView useraccountCardviewAccount;

  @NonNull
  public final CardView useraccountCardviewInfo;

  @NonNull
  public final CardView useraccountCardviewNotifications;

  @NonNull
  public final TextView useraccountLabelAccountName;

  @NonNull
  public final TextView useraccountLabelAppVersion;

  @NonNull
  public final TextView useraccountLabelDeleteAccount;

  /**
   * Private, so bind is its only caller, and bind passes each view only after checking that it is
   * non-null.
   */
  private FragmentUseraccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button useraccountBtnLogout, @NonNull Button useraccountButtonNotifications,
      @NonNull CardView useraccountCardviewAccount, @NonNull CardView useraccountCardviewInfo,
      @NonNull CardView useraccountCardviewNotifications,
      @NonNull TextView useraccountLabelAccountName, @NonNull TextView useraccountLabelAppVersion,
      @NonNull TextView useraccountLabelDeleteAccount) {
    this.rootView = rootView;
    this.useraccountBtnLogout = useraccountBtnLogout;
    this.useraccountButtonNotifications = useraccountButtonNotifications;
    this.useraccountCardviewAccount = useraccountCardviewAccount;
    this.useraccountCardviewInfo = useraccountCardviewInfo;
    this.useraccountCardviewNotifications = useraccountCardviewNotifications;
    this.useraccountLabelAccountName = useraccountLabelAccountName;
    this.useraccountLabelAppVersion = useraccountLabelAppVersion;
    this.useraccountLabelDeleteAccount = useraccountLabelDeleteAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUseraccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build the root's layout params. attachToRoot false keeps
   * the return value the inflated root itself rather than parent, which bind needs. Attaching is
   * done with addView instead, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentUseraccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_useraccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUseraccountBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so after a break this variable holds the id that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception below.
    missingId: {
      id = R.id.useraccount_btn_logout;
      Button useraccountBtnLogout = ViewBindings.findChildViewById(rootView, id);
      if (useraccountBtnLogout == null) {
        break missingId;
      }

      id = R.id.useraccount_button_notifications;
      Button useraccountButtonNotifications = ViewBindings.findChildViewById(rootView, id);
      if (useraccountButtonNotifications == null) {
        break missingId;
      }

      id = R.id.useraccount_cardview_account;
      CardView useraccountCardviewAccount = ViewBindings.findChildViewById(rootView, id);
      if (useraccountCardviewAccount == null) {
        break missingId;
      }

      id = R.id.useraccount_cardview_info;
      CardView useraccountCardviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (useraccountCardviewInfo == null) {
        break missingId;
      }

      id = R.id.useraccount_cardview_notifications;
      CardView useraccountCardviewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (useraccountCardviewNotifications == null) {
        break missingId;
      }

      id = R.id.useraccount_label_account_name;
      TextView useraccountLabelAccountName = ViewBindings.findChildViewById(rootView, id);
      if (useraccountLabelAccountName == null) {
        break missingId;
      }

      id = R.id.useraccount_label_app_version;
      TextView useraccountLabelAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (useraccountLabelAppVersion == null) {
        break missingId;
      }

      id = R.id.useraccount_label_delete_account;
      TextView useraccountLabelDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (useraccountLabelDeleteAccount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all eight lookups pass; a root of another
      // type throws ClassCastException here.
      return new FragmentUseraccountBinding((ConstraintLayout) rootView, useraccountBtnLogout,
          useraccountButtonNotifications, useraccountCardviewAccount, useraccountCardviewInfo,
          useraccountCardviewNotifications, useraccountLabelAccountName, useraccountLabelAppVersion,
          useraccountLabelDeleteAccount);
    }
    // Example: if useraccount_btn_logout is found but useraccount_button_notifications is not, id
    // equals R.id.useraccount_button_notifications, and getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
