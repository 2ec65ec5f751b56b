/*
 * Holds typed references to the views of a swipeable tracking-code list row whose root is a
 * SwipeLayout. inflate creates the layout detached and hands it to bind. bind looks up seven
 * required children by id and either builds the binding or fails, naming the first id it could not
 * find. The swipe root is exposed twice, through getRoot and through trackingCodeItemSwipe, and
 * both refer to the same object.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

public final class ItemPositionTrackingCodeBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ConstraintLayout codeConstraint;

  @NonNull
  public final ImageButton codeDeleteButton;

  @NonNull
  public final AppCompatTextView codeText;

  @NonNull
  public final AppCompatTextView matchMark;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final Group shiftedGroup;

  @NonNull
  public final View startShiftingDivider;

  /**
   * Same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final SwipeLayout trackingCodeItemSwipe;

  private ItemPositionTrackingCodeBinding(@NonNull SwipeLayout rootView,
      @NonNull ConstraintLayout codeConstraint, @NonNull ImageButton codeDeleteButton,
      @NonNull AppCompatTextView codeText, @NonNull AppCompatTextView matchMark,
      @NonNull AppCompatTextView quantity, @NonNull Group shiftedGroup,
      @NonNull View startShiftingDivider, @NonNull SwipeLayout trackingCodeItemSwipe) {
    this.rootView = rootView;
    this.codeConstraint = codeConstraint;
    this.codeDeleteButton = codeDeleteButton;
    this.codeText = codeText;
    this.matchMark = matchMark;
    this.quantity = quantity;
    this.shiftedGroup = shiftedGroup;
    this.startShiftingDivider = startShiftingDivider;
    this.trackingCodeItemSwipe = trackingCodeItemSwipe;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionTrackingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositionTrackingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attachment, when requested, is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_position_tracking_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionTrackingCodeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the view that was not
    // found. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.code_constraint;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, and it returns null when the id is absent.
      ConstraintLayout codeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (codeConstraint == null) {
        break missingId;
      }

      id = R.id.code_delete_button;
      ImageButton codeDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (codeDeleteButton == null) {
        break missingId;
      }

      id = R.id.code_text;
      AppCompatTextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.match_mark;
      AppCompatTextView matchMark = ViewBindings.findChildViewById(rootView, id);
      if (matchMark == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.shifted_group;
      Group shiftedGroup = ViewBindings.findChildViewById(rootView, id);
      if (shiftedGroup == null) {
        break missingId;
      }

      id = R.id.start_shifting_divider;
      View startShiftingDivider = ViewBindings.findChildViewById(rootView, id);
      if (startShiftingDivider == null) {
        break missingId;
      }

      // The root is the swipe layout, so it is cast rather than looked up, because
      // findChildViewById would not match the root's own id. A root of another type throws
      // ClassCastException here.
      SwipeLayout trackingCodeItemSwipe = (SwipeLayout) rootView;

      return new ItemPositionTrackingCodeBinding((SwipeLayout) rootView, codeConstraint,
          codeDeleteButton, codeText, matchMark, quantity, shiftedGroup, startShiftingDivider,
          trackingCodeItemSwipe);
    }
    // This line is reached only through a break, so id belongs to the missing view.
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
