/*
 * Binds the filter_item_date layout, a LinearLayout root with one DictionaryFieldWidget. The
 * inflate overloads create the view and pass it to bind, which finds the widget by id and wraps
 * both in an immutable holder.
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

import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile2.R;

public final class FilterItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictionaryFieldWidget filterAttrValue;

  private FilterItemDateBinding(@NonNull LinearLayout rootView,
      @NonNull DictionaryFieldWidget filterAttrValue) {
    this.rootView = rootView;
    this.filterAttrValue = filterAttrValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.filter_attr_value;
      DictionaryFieldWidget filterAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (filterAttrValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of another type passed straight
      // to bind throws ClassCastException here.
      return new FilterItemDateBinding((LinearLayout) rootView, filterAttrValue);
    }
    // Reached only through break, when filter_attr_value was not found. id is that resource, and
    // getResourceName turns it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
