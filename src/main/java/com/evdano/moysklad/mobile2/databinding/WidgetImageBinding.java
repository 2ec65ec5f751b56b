/*
 * Binds the widget_image content, which inflate adds directly to a caller-supplied parent before
 * binding that parent. bind looks up fav_img, img and placeholder in that order. It builds the
 * binding only when all three are present, and otherwise names the first one missing. getRoot
 * returns the parent passed to inflate.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class WidgetImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView favImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView placeholder;

  private WidgetImageBinding(@NonNull View rootView, @NonNull ImageView favImg,
      @NonNull ImageView img, @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.favImg = favImg;
    this.img = img;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because @NonNull alone does not reject a null argument at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate attach the layout's content to it.
    inflater.inflate(R.layout.widget_image, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetImageBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // If only placeholder is absent, the first two lookups succeed and the message names
      // R.id.placeholder.
      id = R.id.fav_img;
      ImageView favImg = ViewBindings.findChildViewById(rootView, id);
      if (favImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.placeholder;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root is stored as a plain View, so no cast can fail here.
      return new WidgetImageBinding(rootView, favImg, img, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
