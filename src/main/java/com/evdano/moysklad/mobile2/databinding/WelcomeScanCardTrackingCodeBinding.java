/*
 * Binds the welcome_scan_card_tracking_code layout and exposes its image, text, title and root
 * card as typed fields. inflate builds the tree and hands its root to bind. bind looks up each
 * required child by id and stops at the first one that is missing. After a successful bind, the
 * root and welcomeScanCard hold the same FrameLayout.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class WelcomeScanCardTrackingCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView welcomeCardImage;

  @NonNull
  public final AppCompatTextView welcomeCardText;

  @NonNull
  public final AppCompatTextView welcomeCardTitle;

  @NonNull
  public final FrameLayout welcomeScanCard;

  private WelcomeScanCardTrackingCodeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView welcomeCardImage, @NonNull AppCompatTextView welcomeCardText,
      @NonNull AppCompatTextView welcomeCardTitle, @NonNull FrameLayout welcomeScanCard) {
    this.rootView = rootView;
    this.welcomeCardImage = welcomeCardImage;
    this.welcomeCardText = welcomeCardText;
    this.welcomeCardTitle = welcomeCardTitle;
    this.welcomeScanCard = welcomeScanCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScanCardTrackingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeScanCardTrackingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params. Attaching separately keeps
    // the inflated root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.welcome_scan_card_tracking_code, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeScanCardTrackingCodeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // Children are checked in the order image, text, title. For example, if both text and title
      // are missing, id still holds R.id.welcome_card_text when the block is left, so only that
      // name appears in the message.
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

      // The card is the root view itself rather than a child lookup, so it cannot be reported
      // missing. It fails only through the cast if the root is not a FrameLayout.
      FrameLayout welcomeScanCard = (FrameLayout) rootView;

      return new WelcomeScanCardTrackingCodeBinding((FrameLayout) rootView, welcomeCardImage,
          welcomeCardText, welcomeCardTitle, welcomeScanCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
