/*
 * Binds the error layout, a RelativeLayout root with one required text child, to typed fields.
 * inflate creates the view and always passes it to bind; bind uses the root as errorLayout and
 * throws if error_text cannot be found.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final TextView errorText;

  private ErrorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout errorLayout,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated view is returned; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the error layout
    RelativeLayout errorLayout = (RelativeLayout) rootView;

    // The cast above runs first, so a root of the wrong type fails with ClassCastException before
    // this lookup; with one child, a direct check replaces a labeled block.
    TextView errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
    if (errorText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.error_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Passing errorLayout twice makes getRoot and errorLayout return the same view.
    return new ErrorLayoutBinding(errorLayout, errorLayout, errorText);
  }
}
