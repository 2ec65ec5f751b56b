/*
 * Binds the welcome_scan_card_pdt layout and exposes its title text view as a typed field. The
 * inflate overloads create the view tree and pass its root to bind. bind can also be called on a
 * root that already exists. Both paths end in the private constructor, so an instance only exists
 * once its root and title have been found.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class WelcomeScanCardPdtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView welcomeCardTitle;

  private WelcomeScanCardPdtBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView welcomeCardTitle) {
    this.rootView = rootView;
    this.welcomeCardTitle = welcomeCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeScanCardPdtBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeScanCardPdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the parent supplies layout params without receiving the
    // view. Attaching happens below, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.welcome_scan_card_pdt, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeScanCardPdtBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.welcome_card_title;
      AppCompatTextView welcomeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardTitle == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException unless the view passed in is a
      // ConstraintLayout.
      return new WelcomeScanCardPdtBinding((ConstraintLayout) rootView, welcomeCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
