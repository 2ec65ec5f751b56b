/*
 * Binds the good_edit_widget_two_field layout, a ConstraintLayout root with an AppCompatImageView,
 * a plain View and two MaterialEditText fields. The inflate overloads inflate the layout and hand
 * the root to bind. bind looks up the four ids in order and either builds the binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class GoodEditWidgetTwoFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView clearButton;

  /**
   * Typed only as View, so any view class carrying the id focus satisfies the lookup.
   */
  @NonNull
  public final View focus;

  @NonNull
  public final MaterialEditText leftEditText;

  @NonNull
  public final MaterialEditText rightEditText;

  private GoodEditWidgetTwoFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView clearButton, @NonNull View focus,
      @NonNull MaterialEditText leftEditText, @NonNull MaterialEditText rightEditText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.focus = focus;
    this.leftEditText = leftEditText;
    this.rightEditText = rightEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodEditWidgetTwoFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodEditWidgetTwoFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.good_edit_widget_two_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodEditWidgetTwoFieldBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view. For example, with
    // clear_button and focus present but left_edit_text absent, the message names left_edit_text.
    int id;
    missingId: {
      id = R.id.clear_button;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.focus;
      View focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.left_edit_text;
      MaterialEditText leftEditText = ViewBindings.findChildViewById(rootView, id);
      if (leftEditText == null) {
        break missingId;
      }

      id = R.id.right_edit_text;
      MaterialEditText rightEditText = ViewBindings.findChildViewById(rootView, id);
      if (rightEditText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four lookups have passed.
      return new GoodEditWidgetTwoFieldBinding((ConstraintLayout) rootView, clearButton, focus, leftEditText, rightEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
