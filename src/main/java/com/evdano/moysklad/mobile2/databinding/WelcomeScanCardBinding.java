/*
 * Inflates the welcome scan card, a ConstraintLayout root holding an image, a title and body text,
 * and keeps references to those three views. Inflation is detached by default, with optional
 * attaching to a supplied parent. bind checks the image, text and title ids in that order before
 * building the holder, so the first missing one is the one reported.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class WelcomeScanCardBinding implements ViewBinding {
  /**
   * The card root, returned by getRoot and obtained by casting the bound view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView welcomeCardImage;

  @NonNull
  public final AppCompatTextView welcomeCardText;

  @NonNull
  public final AppCompatTextView welcomeCardTitle;

  private WelcomeScanCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView welcomeCardImage, @NonNull AppCompatTextView welcomeCardText,
      @NonNull AppCompatTextView welcomeCardTitle) {
    this.rootView = rootView;
    this.welcomeCardImage = welcomeCardImage;
    this.welcomeCardText = welcomeCardText;
    this.welcomeCardTitle = welcomeCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card root comes back. It is added to parent only if
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.welcome_scan_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeScanCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.welcome_card_image;
      AppCompatImageView welcomeCardImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardImage == null) {
        break missingId;
      }

      id = R.id.welcome_card_text;
      AppCompatTextView welcomeCardText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardText == null) {
        break missingId;
      }

      id = R.id.welcome_card_title;
      AppCompatTextView welcomeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardTitle == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new WelcomeScanCardBinding((ConstraintLayout) rootView, welcomeCardImage,
          welcomeCardText, welcomeCardTitle);
    }
    // id keeps the last id tried; if only the title is absent, the message names
    // welcome_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
