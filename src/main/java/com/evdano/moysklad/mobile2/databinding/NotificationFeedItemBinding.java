/*
 * Binds the notification_feed_item layout, whose root is a CardView, to four typed child views:
 * three text views and an image view. inflate creates the tree and calls bind, or a caller passes
 * an existing view straight to bind; bind looks up each child by id and throws before construction
 * if any is missing, so a finished instance holds only non-null references.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class NotificationFeedItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView notificationDate;

  @NonNull
  public final AppCompatTextView notificationDescription;

  @NonNull
  public final AppCompatTextView notificationTitle;

  @NonNull
  public final AppCompatImageView notificationTypeIcon;

  /**
   * Only bind calls this private constructor, after every argument has passed its null check.
   */
  private NotificationFeedItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView notificationDate,
      @NonNull AppCompatTextView notificationDescription,
      @NonNull AppCompatTextView notificationTitle,
      @NonNull AppCompatImageView notificationTypeIcon) {
    this.rootView = rootView;
    this.notificationDate = notificationDate;
    this.notificationDescription = notificationDescription;
    this.notificationTitle = notificationTitle;
    this.notificationTypeIcon = notificationTypeIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can fit layout parameters to it; attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFeedItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If notification_title is absent, the date and description lookups pass, id becomes
    // R.id.notification_title, the lookup returns null, and the message names that id; the icon is
    // never looked up.
    missingId: {
      id = R.id.notification_date;
      AppCompatTextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_description;
      AppCompatTextView notificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (notificationDescription == null) {
        break missingId;
      }

      id = R.id.notification_title;
      AppCompatTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notification_type_icon;
      AppCompatImageView notificationTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationTypeIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView; unlike a missing child,
      // that case does not produce the missing-view message.
      return new NotificationFeedItemBinding((CardView) rootView, notificationDate,
          notificationDescription, notificationTitle, notificationTypeIcon);
    }
    // id still holds the value whose lookup failed, and getResourceName expands it to the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
