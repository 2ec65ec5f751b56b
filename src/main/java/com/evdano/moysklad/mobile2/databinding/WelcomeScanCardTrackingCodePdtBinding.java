/*
 * Binds the welcome_scan_card_tracking_code_pdt layout and exposes its title text view. inflate
 * creates the tree and passes its root to bind. bind can also be given an existing root. Both
 * paths go through the private constructor, so a built instance always holds the root and the
 * title.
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

public final class WelcomeScanCardTrackingCodePdtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView welcomeCardTitle;

  private WelcomeScanCardTrackingCodePdtBinding(@NonNull ConstraintLayout rootView,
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
  public static WelcomeScanCardTrackingCodePdtBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeScanCardTrackingCodePdtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent only supplies layout params. The root that reaches
    // bind is therefore the inflated view.
    View root = inflater.inflate(R.layout.welcome_scan_card_tracking_code_pdt, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeScanCardTrackingCodePdtBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.welcome_card_title;
      AppCompatTextView welcomeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCardTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type makes bind throw
      // ClassCastException.
      return new WelcomeScanCardTrackingCodePdtBinding((ConstraintLayout) rootView,
          welcomeCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
