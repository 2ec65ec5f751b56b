/*
 * Binds the fragment_partial_notification_settings layout: a ConstraintLayout root, a LinearLayout
 * block and three SwitchCompat toggles labelled email, feed and push. Inflation goes through the
 * three-argument inflate, which hands the root to bind. bind resolves the four children by ID in a
 * fixed order and builds the instance only after all four are found, so every public field of a
 * returned binding is non-null. The fields are public and final, so callers read switch states or
 * set listeners on them directly.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class FragmentPartialNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout partialNotificationSettingsMainBlock;

  @NonNull
  public final SwitchCompat partialNotificationSettingsSwitchEmail;

  @NonNull
  public final SwitchCompat partialNotificationSettingsSwitchFeed;

  @NonNull
  public final SwitchCompat partialNotificationSettingsSwitchPush;

  private FragmentPartialNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout partialNotificationSettingsMainBlock,
      @NonNull SwitchCompat partialNotificationSettingsSwitchEmail,
      @NonNull SwitchCompat partialNotificationSettingsSwitchFeed,
      @NonNull SwitchCompat partialNotificationSettingsSwitchPush) {
    this.rootView = rootView;
    this.partialNotificationSettingsMainBlock = partialNotificationSettingsMainBlock;
    this.partialNotificationSettingsSwitchEmail = partialNotificationSettingsSwitchEmail;
    this.partialNotificationSettingsSwitchFeed = partialNotificationSettingsSwitchFeed;
    this.partialNotificationSettingsSwitchPush = partialNotificationSettingsSwitchPush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartialNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes take no effect until the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartialNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_partial_notification_settings, parent, false);
    // The view is added here rather than by passing true to the inflater. With true, inflate would
    // return parent instead of the layout root, and bind must receive the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartialNotificationSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Lookups run in the order main block, email, feed, push. If email and push are both absent,
    // the break fires at email with id still holding
    // R.id.partial_notification_settings_switch_email, so only that one is reported.
    missingId: {
      id = R.id.partial_notification_settings_main_block;
      LinearLayout partialNotificationSettingsMainBlock = ViewBindings.findChildViewById(rootView, id);
      if (partialNotificationSettingsMainBlock == null) {
        break missingId;
      }

      id = R.id.partial_notification_settings_switch_email;
      // The generic return is cast to SwitchCompat on assignment, so a view with this ID but
      // another class throws ClassCastException instead of taking the missing-view path.
      SwitchCompat partialNotificationSettingsSwitchEmail = ViewBindings.findChildViewById(rootView, id);
      if (partialNotificationSettingsSwitchEmail == null) {
        break missingId;
      }

      id = R.id.partial_notification_settings_switch_feed;
      SwitchCompat partialNotificationSettingsSwitchFeed = ViewBindings.findChildViewById(rootView, id);
      if (partialNotificationSettingsSwitchFeed == null) {
        break missingId;
      }

      id = R.id.partial_notification_settings_switch_push;
      SwitchCompat partialNotificationSettingsSwitchPush = ViewBindings.findChildViewById(rootView, id);
      if (partialNotificationSettingsSwitchPush == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // all four lookups passed.
      return new FragmentPartialNotificationSettingsBinding((ConstraintLayout) rootView,
          partialNotificationSettingsMainBlock, partialNotificationSettingsSwitchEmail,
          partialNotificationSettingsSwitchFeed, partialNotificationSettingsSwitchPush);
    }
    // For example, the message ends in id/partial_notification_settings_switch_feed when the feed
    // switch is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
