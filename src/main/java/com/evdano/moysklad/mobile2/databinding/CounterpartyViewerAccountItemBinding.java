/*
 * Binds the counterparty_viewer_account_item layout, a LinearLayout with title and subtitle
 * TextViews. inflate builds the tree and calls bind, which looks up subtitle before title and
 * returns a binding only when both exist, throwing with the missing resource's name otherwise.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class CounterpartyViewerAccountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CounterpartyViewerAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is the concrete LinearLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static CounterpartyViewerAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyViewerAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.counterparty_viewer_account_item, parent, false);
    // addView is called only when attachToParent is true, after inflation with attach disabled, so
    // the returned binding's root is the inflated row whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyViewerAccountItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Because subtitle is checked first, a layout missing both views reports subtitle, not
      // title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CounterpartyViewerAccountItemBinding((LinearLayout) rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
