/*
 * Binds the simple error-icon layout, a RelativeLayout root with an error text and an icon, to
 * typed fields. inflate builds the view from error_icon_layout_simple and passes it to bind, which
 * treats the root itself as errorLayout. It then looks up error_text and icon in that order and
 * throws for the first one absent, so a returned binding has no null fields.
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

public final class ErrorIconLayoutSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView errorText;

  /**
   * Declared as AppCompatImageView, so a layout icon of another view type fails at the lookup with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView icon;

  private ErrorIconLayoutSimpleBinding(@NonNull RelativeLayout rootView,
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
  public static ErrorIconLayoutSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorIconLayoutSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated view comes back; when attachToParent is true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.error_icon_layout_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorIconLayoutSimpleBinding bind(@NonNull View rootView) {
    // The root view itself is the error layout
    RelativeLayout errorLayout = (RelativeLayout) rootView;

    // Set before each lookup so that the error path knows which id was being searched for.
    int id;
    // A failed lookup breaks out of this block, skipping the return.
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

      // The cast root is passed as both rootView and errorLayout.
      return new ErrorIconLayoutSimpleBinding(errorLayout, errorLayout, errorText, icon);
    }
    // When only icon is missing, error_text has already been found, id holds R.id.icon, and the
    // message names icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
