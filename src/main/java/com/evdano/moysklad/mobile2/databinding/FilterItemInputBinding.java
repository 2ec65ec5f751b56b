/*
 * Binds filter_item_input, a LinearLayout root around one MaterialEditText. Inflation follows the
 * same path as the other filter items and ends in bind, which either returns the holder or throws
 * naming the missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FilterItemInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText filterFieldValue;

  private FilterItemInputBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText filterFieldValue) {
    this.rootView = rootView;
    this.filterFieldValue = filterFieldValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the inflated layout's own root here because attachToRoot is false. With true
    // and a non-null parent it would return the parent instead, which bind would then try to cast.
    View root = inflater.inflate(R.layout.filter_item_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.filter_field_value;
      // findChildViewById takes its MaterialEditText type from the assignment, so a view with this
      // id of another type fails the implicit cast with ClassCastException.
      MaterialEditText filterFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (filterFieldValue == null) {
        break missingId;
      }

      return new FilterItemInputBinding((LinearLayout) rootView, filterFieldValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
