/*
 * Binds filter_item_segmented, a LinearLayout root with a TextView label, a SegmentedSwitch and
 * three RadioButtons named left, middle and right. Both inflate overloads defer to bind. bind
 * resolves the five children in declaration order and fails on the first absent one. The resulting
 * holder exposes each view as a public final field, so callers can set text and read states
 * without further lookups.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.SegmentedSwitch;
import com.evdano.moysklad.mobile2.R;

public final class FilterItemSegmentedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filterFieldValue;

  @NonNull
  public final SegmentedSwitch filterSegmentedSwitch;

  /**
   * bind resolves the three radio buttons by id under rootView, independent of where they sit
   * relative to filterSegmentedSwitch.
   */
  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioButton rbRight;

  private FilterItemSegmentedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterFieldValue, @NonNull SegmentedSwitch filterSegmentedSwitch,
      @NonNull RadioButton rbLeft, @NonNull RadioButton rbMiddle, @NonNull RadioButton rbRight) {
    this.rootView = rootView;
    this.filterFieldValue = filterFieldValue;
    this.filterSegmentedSwitch = filterSegmentedSwitch;
    this.rbLeft = rbLeft;
    this.rbMiddle = rbMiddle;
    this.rbRight = rbRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemSegmentedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemSegmentedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_segmented, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemSegmentedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Lookups run in field order. For example, if rb_left and rb_middle exist but rb_right does
    // not, the first four lookups succeed, id ends as R.id.rb_right, and the exception names it.
    missingId: {
      id = R.id.filter_field_value;
      TextView filterFieldValue = ViewBindings.findChildViewById(rootView, id);
      if (filterFieldValue == null) {
        break missingId;
      }

      id = R.id.filter_segmented_switch;
      SegmentedSwitch filterSegmentedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (filterSegmentedSwitch == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton rbMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rbMiddle == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what makes the @NonNull
      // fields hold for every instance.
      return new FilterItemSegmentedBinding((LinearLayout) rootView, filterFieldValue,
          filterSegmentedSwitch, rbLeft, rbMiddle, rbRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
