/*
 * Binds the counterparty_viewer_common_item layout, a LinearLayout with a field-name TextView and
 * a field-value TextView. inflate produces the tree and delegates to bind, which can also wrap a
 * root already inflated elsewhere. bind resolves both children and either returns a binding with
 * both set or throws naming the first absent one.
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

public final class CounterpartyViewerCommonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterpartyFieldName;

  @NonNull
  public final TextView counterpartyFieldValue;

  private CounterpartyViewerCommonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counterpartyFieldName, @NonNull TextView counterpartyFieldValue) {
    this.rootView = rootView;
    this.counterpartyFieldName = counterpartyFieldName;
    this.counterpartyFieldValue = counterpartyFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterpartyViewerCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload passes a null parent and false, so the row is created detached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyViewerCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counterparty_viewer_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyViewerCommonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.counterparty_field_name;
      TextView counterpartyFieldName = ViewBindings.findChildViewById(rootView, id);
      if (counterpartyFieldName == null) {
        break missingId;
      }

      id = R.id.counterparty_field_value;
      TextView counterpartyFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (counterpartyFieldValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is some other view type would throw
      // ClassCastException here even with both children present.
      return new CounterpartyViewerCommonItemBinding((LinearLayout) rootView, counterpartyFieldName,
          counterpartyFieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is surfaced as a NullPointerException carrying the resource name, for example
    // one ending in counterparty_field_value when only the value view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
