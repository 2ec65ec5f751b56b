/*
 * Binds the counterparty_viewer_comment_item layout, a LinearLayout row whose two TextViews carry
 * a field name and its value. The inflate overloads build the row and pass it to bind, which finds
 * counterparty_field_name, then counterparty_field_value, and builds the binding only if both are
 * present. Its structure matches the common item binding, differing only in the layout it
 * inflates.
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

public final class CounterpartyViewerCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterpartyFieldName;

  @NonNull
  public final TextView counterpartyFieldValue;

  private CounterpartyViewerCommentItemBinding(@NonNull LinearLayout rootView,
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
  public static CounterpartyViewerCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyViewerCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params, while the attach
    // decision stays with the flag checked below.
    View root = inflater.inflate(R.layout.counterparty_viewer_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyViewerCommentItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so on failure the thrown message names that
    // view; with field_name present and field_value missing it names counterparty_field_value.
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

      return new CounterpartyViewerCommentItemBinding((LinearLayout) rootView, counterpartyFieldName,
          counterpartyFieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
