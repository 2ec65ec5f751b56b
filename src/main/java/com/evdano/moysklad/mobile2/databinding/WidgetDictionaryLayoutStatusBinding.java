/*
 * Binds the widget_dictionary_layout_status content, which inflate adds straight into a
 * caller-supplied parent before binding that parent. bind verifies closeImg, editText, focus and
 * image in that order. It throws a NullPointerException naming the first one it cannot find.
 * Because the parent is the root, getRoot hands back the same view group the caller passed to
 * inflate.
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

public final class WidgetDictionaryLayoutStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final View focus;

  @NonNull
  public final ImageView image;

  private WidgetDictionaryLayoutStatusBinding(@NonNull View rootView, @NonNull ImageView closeImg,
      @NonNull MaterialEditText editText, @NonNull View focus, @NonNull ImageView image) {
    this.rootView = rootView;
    this.closeImg = closeImg;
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
  public static WidgetDictionaryLayoutStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit null check is needed because the @NonNull annotation is not enforced at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate call attaches the layout's content to parent.
    inflater.inflate(R.layout.widget_dictionary_layout_status, parent);
    // The parent is bound because the new children are now its descendants.
    return bind(parent);
  }

  @NonNull
  public static WidgetDictionaryLayoutStatusBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // For example, if closeImg exists but editText does not, id is left as that editText id and
      // the message names it.
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // editText's id comes from com.evdano.moysklad.mobile.R rather than this package's R. The
      // child must carry that id.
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

      // rootView is kept uncast, so the root can be any View.
      return new WidgetDictionaryLayoutStatusBinding(rootView, closeImg, editText, focus, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
