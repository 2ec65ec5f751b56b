/*
 * Binds filter_item_dict, whose LinearLayout root holds a single DictionaryFieldWidget. Its
 * structure matches the date filter item, but it inflates a different layout resource.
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

public final class FilterItemDictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DictionaryFieldWidget filterAttrValue;

  private FilterItemDictBinding(@NonNull LinearLayout rootView,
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
  public static FilterItemDictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemDictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.filter_item_dict, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemDictBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // With a single required child, the only failure this block can report is filter_attr_value
    // being absent under rootView.
    missingId: {
      id = R.id.filter_attr_value;
      DictionaryFieldWidget filterAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (filterAttrValue == null) {
        break missingId;
      }

      // The holder keeps rootView as the value returned by getRoot, so callers add or remove that
      // view, not the widget.
      return new FilterItemDictBinding((LinearLayout) rootView, filterAttrValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
