/*
 * Binds the drawer_header layout, whose root is a FrameLayout, to a binding with the two TextViews
 * for IDs tv_user_login and tv_user_name. inflate creates the layout and passes it to bind. bind
 * looks up both children in that order and throws with the name of the first missing one; it casts
 * the root to FrameLayout.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvUserLogin;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after both lookups succeeded, so both text views are non-null.
   */
  private DrawerHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView tvUserLogin,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.tvUserLogin = tvUserLogin;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching; when attachToParent is true it is added to parent
    // afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which is the one reported if its lookup fails.
    int id;
    missingId: {
      // If both IDs are missing, only tv_user_login is reported, because the block breaks before
      // tv_user_name is tried.
      id = R.id.tv_user_login;
      TextView tvUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogin == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new DrawerHeaderBinding((FrameLayout) rootView, tvUserLogin, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
