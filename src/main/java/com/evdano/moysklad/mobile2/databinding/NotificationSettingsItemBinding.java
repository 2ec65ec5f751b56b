/*
 * Gives typed access to the two text views of the notification_settings_item layout and to its
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which checks both ids
 * before the private constructor runs, so an instance never holds a null view.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class NotificationSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationSettingsFieldSubTitle;

  @NonNull
  public final TextView notificationSettingsFieldTitle;

  private NotificationSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationSettingsFieldSubTitle,
      @NonNull TextView notificationSettingsFieldTitle) {
    this.rootView = rootView;
    this.notificationSettingsFieldSubTitle = notificationSettingsFieldSubTitle;
    this.notificationSettingsFieldTitle = notificationSettingsFieldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since the next step calls addView on it.
    View root = inflater.inflate(R.layout.notification_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The subtitle is looked up first, so when both views are missing the message names
    // notification_settings_field_sub_title.
    missingId: {
      id = R.id.notification_settings_field_sub_title;
      TextView notificationSettingsFieldSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsFieldSubTitle == null) {
        break missingId;
      }

      id = R.id.notification_settings_field_title;
      TextView notificationSettingsFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsFieldTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast also requires the root itself to be a
      // ConstraintLayout.
      return new NotificationSettingsItemBinding((ConstraintLayout) rootView,
          notificationSettingsFieldSubTitle, notificationSettingsFieldTitle);
    }
    // id still holds the value that failed, because each assignment comes before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
