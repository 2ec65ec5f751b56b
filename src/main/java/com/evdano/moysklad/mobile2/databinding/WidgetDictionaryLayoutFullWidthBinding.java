/*
 * Binds the widget_dictionary_layout_full_width content, which inflate places directly into a
 * caller-supplied parent. The parent is then used as the root. Its five children (closeImg,
 * divider, editText, focus and image) are checked in that order, and the first missing one ends
 * the bind with an exception. getRoot returns the caller's view group, not a view that inflate
 * created.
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

public final class WidgetDictionaryLayoutFullWidthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final View focus;

  @NonNull
  public final ImageView image;

  private WidgetDictionaryLayoutFullWidthBinding(@NonNull View rootView,
      @NonNull ImageView closeImg, @NonNull View divider, @NonNull MaterialEditText editText,
      @NonNull View focus, @NonNull ImageView image) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.divider = divider;
    this.editText = editText;
    this.focus = focus;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDictionaryLayoutFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check stops a null parent before inflation, since the @NonNull annotation does
    // not enforce anything at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to the two-argument inflate attaches the layout's content to that
    // parent.
    inflater.inflate(R.layout.widget_dictionary_layout_full_width, parent);
    // The inflated children now live under parent, so the parent is what gets searched.
    return bind(parent);
  }

  @NonNull
  public static WidgetDictionaryLayoutFullWidthBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // If both divider and image are absent, the block is left at divider. The message then names
      // divider, because id still holds R.id.divider.
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This id is read from com.evdano.moysklad.mobile.R, unlike the others. The child must use
      // that id.
      id = com.evdano.moysklad.mobile.R.id.editText;
      MaterialEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.focus;
      View focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View type can serve as the root.
      return new WidgetDictionaryLayoutFullWidthBinding(rootView, closeImg, divider, editText,
          focus, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
