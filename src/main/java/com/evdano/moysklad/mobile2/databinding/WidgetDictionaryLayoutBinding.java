/*
 * Binds the widget_dictionary_layout views that inflate places directly under a caller-supplied
 * parent. The parent then acts as the root: inflate adds the layout's content to it and binds the
 * parent itself. getRoot therefore returns the caller's view group. bind checks four children in
 * turn and builds the binding only if all of them exist.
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

public final class WidgetDictionaryLayoutBinding implements ViewBinding {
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

  private WidgetDictionaryLayoutBinding(@NonNull View rootView, @NonNull ImageView closeImg,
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
  public static WidgetDictionaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is only an annotation and does not stop a null
    // argument from arriving.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.widget_dictionary_layout, parent);
    // The parent is bound because the inflated children now sit under it.
    return bind(parent);
  }

  @NonNull
  public static WidgetDictionaryLayoutBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // Lookup order is closeImg, editText, focus, image. For example, a layout missing only image
      // passes the first three checks and reports R.id.image.
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // editText's id comes from com.evdano.moysklad.mobile.R, not this package's R. The child
      // must carry that id.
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

      // rootView is stored without a cast, so any View type is accepted as the root.
      return new WidgetDictionaryLayoutBinding(rootView, closeImg, editText, focus, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
