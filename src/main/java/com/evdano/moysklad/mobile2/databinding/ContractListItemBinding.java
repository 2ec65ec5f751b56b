/*
 * Binds contract_list_item, a LinearLayout row with one text view for the contract number. inflate
 * creates the row detached, optionally appends it to parent, then calls bind. bind resolves the
 * single child and throws NullPointerException with its resource name if it is absent.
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

public final class ContractListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dictionaryContractNumber;

  private ContractListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dictionaryContractNumber) {
    this.rootView = rootView;
    this.dictionaryContractNumber = dictionaryContractNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate without parent layout params, for callers that add the row themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflation detached so the addView below is the only attaching step; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.contract_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractListItemBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out of missingId with id set to that child's id.
    int id;
    missingId: {
      // The id is recorded before the lookup so the error path can name it.
      id = R.id.dictionary_contract_number;
      TextView dictionaryContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryContractNumber == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ContractListItemBinding((LinearLayout) rootView, dictionaryContractNumber);
    }
    // Only path here is a failed lookup of R.id.dictionary_contract_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
