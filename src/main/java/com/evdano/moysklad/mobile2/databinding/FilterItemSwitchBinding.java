/*
 * Binds filter_item_switch, a LinearLayout root with a TextView name and a SwitchCompat toggle.
 * Callers inflate the layout or bind an existing view. bind looks up the name first, then the
 * switch, and throws naming whichever is absent first; otherwise it returns a holder of final
 * fields.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class FilterItemSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterAttrName;

  @NonNull
  public final SwitchCompat filterAttrSwitch;

  private FilterItemSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView filterAttrName,
      @NonNull SwitchCompat filterAttrSwitch) {
    this.rootView = rootView;
    this.filterAttrName = filterAttrName;
    this.filterAttrSwitch = filterAttrSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its XML layout_ attributes, so the
    // container that later adds it decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.filter_attr_name;
      TextView filterAttrName = ViewBindings.findChildViewById(rootView, id);
      if (filterAttrName == null) {
        break missingId;
      }

      // Reached only after filter_attr_name resolved; if the switch is absent, the message names
      // filter_attr_switch.
      id = R.id.filter_attr_switch;
      SwitchCompat filterAttrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterAttrSwitch == null) {
        break missingId;
      }

      return new FilterItemSwitchBinding((LinearLayout) rootView, filterAttrName, filterAttrSwitch);
    }
    // getResourceName maps the numeric id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
