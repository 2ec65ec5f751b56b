/*
 * Binds button_with_arrow_widget into a ViewGroup that already exists, rather than creating a
 * standalone root. inflate adds the layout's views straight into the given parent and then binds
 * with that parent as the root. bind finds the frame, icon and content text in that order and
 * throws NullPointerException with the resource name of the first one that is absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ButtonWithArrowWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  private ButtonWithArrowWidgetBinding(@NonNull View rootView, @NonNull ConstraintLayout frame,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.frame = frame;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonWithArrowWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards explicitly because the inflate call below attaches into parent with no option to skip
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent;
    // the returned view is discarded because bind searches parent directly.
    inflater.inflate(R.layout.button_with_arrow_widget, parent);
    return bind(parent);
  }

  /**
   * Takes rootView as a plain View with no cast, so any container holding the three ids can be
   * bound.
   */
  @NonNull
  public static ButtonWithArrowWidgetBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out of missingId with id set to that child's id.
    int id;
    missingId: {
      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ButtonWithArrowWidgetBinding(rootView, frame, ivIcon, tvContent);
    }
    // id names the failed lookup, e.g. R.id.iv_icon when frame was found but the icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
