/*
 * Binds a card-shaped tracking-code row: the CardView root contains a SwipeLayout, and the code
 * text and a delete button sit among the root's descendants. bind checks three required children
 * in order and throws with the first missing id. Otherwise it casts the root and builds the
 * binding.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

public final class ItemTrackingCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton codeDeleteButton;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final SwipeLayout trackingCodeItemSwipe;

  private ItemTrackingCodeBinding(@NonNull CardView rootView,
      @NonNull ImageButton codeDeleteButton, @NonNull TextView codeText,
      @NonNull SwipeLayout trackingCodeItemSwipe) {
    this.rootView = rootView;
    this.codeDeleteButton = codeDeleteButton;
    this.codeText = codeText;
    this.trackingCodeItemSwipe = trackingCodeItemSwipe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by addView below, which throws NullPointerException if attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.item_tracking_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackingCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.code_delete_button;
      ImageButton codeDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (codeDeleteButton == null) {
        break missingId;
      }

      id = R.id.code_text;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      // Here the swipe layout sits below the card root rather than being the root, so it is found
      // by id like the other children.
      id = R.id.tracking_code_item_swipe;
      SwipeLayout trackingCodeItemSwipe = ViewBindings.findChildViewById(rootView, id);
      if (trackingCodeItemSwipe == null) {
        break missingId;
      }

      // The CardView cast happens only after all three lookups succeed, so a missing child is
      // reported before a wrong root type could throw ClassCastException.
      return new ItemTrackingCodeBinding((CardView) rootView, codeDeleteButton, codeText,
          trackingCodeItemSwipe);
    }
    // id still holds the lookup that failed, which names the view in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
