/*
 * Binds the widget_search content, which inflate adds directly into a caller-supplied parent
 * before binding that parent. bind needs two children, editText and searchImg, and checks them in
 * that order. It throws with the name of the first one that is missing. The parent serves as the
 * root, so getRoot returns the caller's view group.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class WidgetSearchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final ImageView searchImg;

  private WidgetSearchBinding(@NonNull View rootView, @NonNull MaterialEditText editText,
      @NonNull ImageView searchImg) {
    this.rootView = rootView;
    this.editText = editText;
    this.searchImg = searchImg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the @NonNull annotation does not enforce anything at
    // runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the content to parent.
    inflater.inflate(R.layout.widget_search, parent);
    // The children now live under parent, so the parent is bound.
    return bind(parent);
  }

  @NonNull
  public static WidgetSearchBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // editText is looked up with an id from com.evdano.moysklad.mobile.R. The layout must use
      // that id.
      id = com.evdano.moysklad.mobile.R.id.editText;
      MaterialEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // If editText is present but searchImg is not, id holds R.id.searchImg at the break and that
      // name is reported.
      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      return new WidgetSearchBinding(rootView, editText, searchImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
