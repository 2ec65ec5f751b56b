/*
 * Binds a list item layout with a ConstraintLayout root, an ImageView and a TextView. inflate
 * creates the layout and calls bind, which takes the root itself as coordLayout and finds the
 * other two views by id. When one is missing, bind throws with the resource name of the first
 * missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class FragmentMultiselectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordLayout;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvName;

  private FragmentMultiselectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordLayout, @NonNull ImageView ivCheck, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.coordLayout = coordLayout;
    this.ivCheck = ivCheck;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiselectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets its layout parameters apply to the item root. With attachToParent
   * false, adding the view is left to the caller.
   */
  @NonNull
  public static FragmentMultiselectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multiselector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiselectorItemBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // coordLayout is the root cast rather than looked up, so it and getRoot return the same
      // object. A root that is not a ConstraintLayout throws ClassCastException before any id is
      // checked.
      ConstraintLayout coordLayout = (ConstraintLayout) rootView;

      // iv_check is checked before tv_name, so if both are missing the message names iv_check.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentMultiselectorItemBinding((ConstraintLayout) rootView, coordLayout,
          ivCheck, tvName);
    }
    // Reached only by a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
