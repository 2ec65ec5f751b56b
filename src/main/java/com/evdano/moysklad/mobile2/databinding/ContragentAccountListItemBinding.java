/*
 * Binds contragent_account_list_item, a LinearLayout row showing a bank name and an account
 * number, plus a selector view. The row root doubles as dictionaryContragentAccountSection, so
 * only three of the four fields come from child lookups. inflate creates the row detached,
 * optionally adds it to parent, and passes it to bind. bind throws NullPointerException naming the
 * first required id it cannot find.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ContragentAccountListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dictionaryAccountBank;

  @NonNull
  public final TextView dictionaryAccountNumber;

  /**
   * Same object as rootView rather than a separate child.
   */
  @NonNull
  public final LinearLayout dictionaryContragentAccountSection;

  /**
   * Typed as a plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View dictionaryTab1Selector;

  private ContragentAccountListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dictionaryAccountBank, @NonNull TextView dictionaryAccountNumber,
      @NonNull LinearLayout dictionaryContragentAccountSection,
      @NonNull View dictionaryTab1Selector) {
    this.rootView = rootView;
    this.dictionaryAccountBank = dictionaryAccountBank;
    this.dictionaryAccountNumber = dictionaryAccountNumber;
    this.dictionaryContragentAccountSection = dictionaryContragentAccountSection;
    this.dictionaryTab1Selector = dictionaryTab1Selector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContragentAccountListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContragentAccountListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; addView needs it non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.contragent_account_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContragentAccountListItemBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out of missingId with id set to that child's id.
    int id;
    missingId: {
      // Lookup order is bank, account number, then selector; the first absent one decides the
      // reported id.
      id = R.id.dictionary_account_bank;
      TextView dictionaryAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryAccountBank == null) {
        break missingId;
      }

      id = R.id.dictionary_account_number;
      TextView dictionaryAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryAccountNumber == null) {
        break missingId;
      }

      // Takes the root itself without touching id, so this step can never trigger the missing-id
      // error; id still holds R.id.dictionary_account_number here.
      LinearLayout dictionaryContragentAccountSection = (LinearLayout) rootView;

      // id is reassigned before this lookup, so a missing selector reports
      // R.id.dictionary_tab1_selector rather than the previous id.
      id = R.id.dictionary_tab1_selector;
      View dictionaryTab1Selector = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab1Selector == null) {
        break missingId;
      }

      // Both the rootView and section arguments receive the same cast root.
      return new ContragentAccountListItemBinding((LinearLayout) rootView, dictionaryAccountBank,
          dictionaryAccountNumber, dictionaryContragentAccountSection, dictionaryTab1Selector);
    }
    // id names the failed lookup, e.g. R.id.dictionary_account_bank when the first child is absent
    // even if the rest exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
