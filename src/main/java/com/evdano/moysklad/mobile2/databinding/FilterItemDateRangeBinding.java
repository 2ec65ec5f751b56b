/*
 * Binds filter_item_date_range, a LinearLayout root holding two DictionaryFieldWidget pickers and
 * a TextView. Both inflate overloads end in bind. bind resolves the three children in a fixed
 * order (from, to, value) and stops at the first absent one with a NullPointerException. Otherwise
 * it returns a holder whose public final fields callers read directly.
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

import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile2.R;

public final class FilterItemDateRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictionaryFieldWidget filterDateFrom;

  @NonNull
  public final DictionaryFieldWidget filterDateTo;

  @NonNull
  public final TextView filterFieldValue;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private FilterItemDateRangeBinding(@NonNull LinearLayout rootView,
      @NonNull DictionaryFieldWidget filterDateFrom, @NonNull DictionaryFieldWidget filterDateTo,
      @NonNull TextView filterFieldValue) {
    this.rootView = rootView;
    this.filterDateFrom = filterDateFrom;
    this.filterDateTo = filterDateTo;
    this.filterFieldValue = filterFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params for the root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.filter_item_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemDateRangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Labeled block: each failed lookup leaves through break with id set, skipping the return, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.filter_date_from;
      DictionaryFieldWidget filterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      DictionaryFieldWidget filterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_field_value;
      TextView filterFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (filterFieldValue == null) {
        break missingId;
      }

      return new FilterItemDateRangeBinding((LinearLayout) rootView, filterDateFrom, filterDateTo,
          filterFieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
