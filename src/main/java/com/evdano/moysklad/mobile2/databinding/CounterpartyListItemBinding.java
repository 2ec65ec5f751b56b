/*
 * Binds the counterparty_list_item layout, a CardView holding three TextViews for balance, name
 * and state. inflate creates the card, optionally adds it to parent, and hands it to bind. bind
 * checks the three ids in the order balance, name, state and stops at the first one missing, so
 * the constructor only runs with all three present. getRoot returns the card itself, typed as
 * CardView.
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

public final class CounterpartyListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView counterpartyBalance;

  @NonNull
  public final TextView counterpartyName;

  @NonNull
  public final TextView counterpartyState;

  private CounterpartyListItemBinding(@NonNull CardView rootView,
      @NonNull TextView counterpartyBalance, @NonNull TextView counterpartyName,
      @NonNull TextView counterpartyState) {
    this.rootView = rootView;
    this.counterpartyBalance = counterpartyBalance;
    this.counterpartyName = counterpartyName;
    this.counterpartyState = counterpartyState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterpartyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the card's layout attributes be resolved against that container even
    // though it is not attached at this point.
    View root = inflater.inflate(R.layout.counterparty_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyListItemBinding bind(@NonNull View rootView) {
    // With three lookups, id ends up as whichever one failed: for example, if balance and name
    // resolve but counterparty_state does not, the message names counterparty_state.
    int id;
    missingId: {
      id = R.id.counterparty_balance;
      TextView counterpartyBalance = ViewBindings.findChildViewById(rootView, id);
      if (counterpartyBalance == null) {
        break missingId;
      }

      id = R.id.counterparty_name;
      TextView counterpartyName = ViewBindings.findChildViewById(rootView, id);
      if (counterpartyName == null) {
        break missingId;
      }

      id = R.id.counterparty_state;
      TextView counterpartyState = ViewBindings.findChildViewById(rootView, id);
      if (counterpartyState == null) {
        break missingId;
      }

      return new CounterpartyListItemBinding((CardView) rootView, counterpartyBalance,
          counterpartyName, counterpartyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
