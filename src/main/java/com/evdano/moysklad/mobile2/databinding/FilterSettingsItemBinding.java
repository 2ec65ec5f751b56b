/*
 * Binds filter_settings_item, a RelativeLayout root holding an ImageView icon and a TextView
 * title. The inflate overloads create the view tree and hand it to bind. bind resolves the icon,
 * then the title, and returns an immutable holder, throwing NullPointerException with the resource
 * name if either is absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class FilterSettingsItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout or FrameLayout roots of the neighbouring
   * bindings, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView filterSelectIcon;

  @NonNull
  public final TextView filterSelectTitle;

  private FilterSettingsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView filterSelectIcon, @NonNull TextView filterSelectTitle) {
    this.rootView = rootView;
    this.filterSelectIcon = filterSelectIcon;
    this.filterSelectTitle = filterSelectTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false resolves the root's layout params but leaves
    // attaching to the check below.
    View root = inflater.inflate(R.layout.filter_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSettingsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.filter_select_icon;
      ImageView filterSelectIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectIcon == null) {
        break missingId;
      }

      id = R.id.filter_select_title;
      TextView filterSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterSelectTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when both children are found.
      return new FilterSettingsItemBinding((RelativeLayout) rootView, filterSelectIcon,
          filterSelectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
