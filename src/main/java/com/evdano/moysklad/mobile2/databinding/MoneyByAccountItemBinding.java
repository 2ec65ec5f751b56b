/*
 * Binds a card row showing an account name, a balance and an organisation name. inflate creates
 * the money_by_account_item layout detached and passes it to bind. bind finds the three TextViews
 * in order and returns the binding, or throws NullPointerException naming the first id that is
 * missing.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class MoneyByAccountItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accountname;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView orgname;

  private MoneyByAccountItemBinding(@NonNull CardView rootView, @NonNull TextView accountname,
      @NonNull TextView balance, @NonNull TextView orgname) {
    this.rootView = rootView;
    this.accountname = accountname;
    this.balance = balance;
    this.orgname = orgname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyByAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyByAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws at addView, since only a non-null parent can
    // take the view.
    View root = inflater.inflate(R.layout.money_by_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyByAccountItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id is reassigned before each lookup, so a break carries the id of the view not found. For
    // example, with balance and orgname both missing, only balance is reported.
    missingId: {
      id = R.id.accountname;
      TextView accountname = ViewBindings.findChildViewById(rootView, id);
      if (accountname == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.orgname;
      TextView orgname = ViewBindings.findChildViewById(rootView, id);
      if (orgname == null) {
        break missingId;
      }

      // The CardView cast comes last, so a wrong root type throws ClassCastException only once
      // every child has been found.
      return new MoneyByAccountItemBinding((CardView) rootView, accountname, balance, orgname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
