/*
 * Binds the empty-list layout, a RelativeLayout root holding an error text and an icon, to typed
 * fields. inflate creates the view and hands it to bind; bind uses the root itself as errorLayout
 * and looks up the two children in order, throwing for the first one that is missing. A returned
 * binding therefore has no null fields.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class EmptyListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Typed as AppCompatImageView, so the icon view in the layout must be that type or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  private EmptyListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorLayout, @NonNull TextView errorText,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated view is returned; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.empty_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyListLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the error layout
    RelativeLayout errorLayout = (RelativeLayout) rootView;

    // Holds the id being looked up, so after a break the error path can name it.
    int id;
    // A missing child breaks out of this block to the exception; success leaves through the return
    // inside.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // errorLayout fills both the root and errorLayout parameters, so getRoot and errorLayout
      // return the same view.
      return new EmptyListLayoutBinding(errorLayout, errorLayout, errorText, icon);
    }
    // If error_text is missing, id still holds R.id.error_text, so icon is never looked up and the
    // message names error_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
