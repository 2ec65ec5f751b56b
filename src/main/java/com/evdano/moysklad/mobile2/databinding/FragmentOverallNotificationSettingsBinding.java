/*
 * Wraps the inflated fragment_overall_notification_settings layout, a ConstraintLayout root
 * holding one RecyclerView, so callers reach that list through a typed field instead of their own
 * ID lookups. Both inflate overloads pass the new view tree to bind, which also works on a view
 * inflated elsewhere. bind is the only way to get an instance because the constructor is private.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class FragmentOverallNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView overallNotificationSettingsList;

  private FragmentOverallNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView overallNotificationSettingsList) {
    this.rootView = rootView;
    this.overallNotificationSettingsList = overallNotificationSettingsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOverallNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOverallNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // for parent without adding it. The add happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_overall_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOverallNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.overall_notification_settings_list;
      // The generic result is cast to RecyclerView on assignment, so a view with this ID but
      // another class throws ClassCastException rather than breaking out.
      RecyclerView overallNotificationSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (overallNotificationSettingsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentOverallNotificationSettingsBinding((ConstraintLayout) rootView,
          overallNotificationSettingsList);
    }
    // getResourceName turns the int ID back into its full
    // package:id/overall_notification_settings_list form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
