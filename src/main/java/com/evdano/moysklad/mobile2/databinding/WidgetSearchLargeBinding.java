/*
 * Binds the widget_search_large content, which inflate adds directly to a caller-supplied parent
 * before binding that parent. bind looks up editText, image_close, searchBtn, title and
 * widget_layout in that order and stops at the first one missing. widgetLayout is found by id like
 * the others, so it is a separate view from the root. getRoot returns the parent that was passed
 * to inflate.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class WidgetSearchLargeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialEditText editText;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout widgetLayout;

  private WidgetSearchLargeBinding(@NonNull View rootView, @NonNull MaterialEditText editText,
      @NonNull ImageView imageClose, @NonNull Button searchBtn, @NonNull TextView title,
      @NonNull RelativeLayout widgetLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageClose = imageClose;
    this.searchBtn = searchBtn;
    this.title = title;
    this.widgetLayout = widgetLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSearchLargeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is only an annotation and a null argument would
    // otherwise pass through.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null parent to this inflate attaches the layout's content to parent.
    inflater.inflate(R.layout.widget_search_large, parent);
    // The parent is bound because the inflated children now sit under it.
    return bind(parent);
  }

  @NonNull
  public static WidgetSearchLargeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing child view.
    int id;
    missingId: {
      // This id is read from com.evdano.moysklad.mobile.R, unlike the other ids. The child must
      // carry it.
      id = com.evdano.moysklad.mobile.R.id.editText;
      MaterialEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // For example, if image_close and title are both missing, the block is left at image_close,
      // and only R.id.image_close appears in the message.
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // widget_layout is searched for by id, so unlike a root-only view it can be reported
      // missing.
      id = R.id.widget_layout;
      RelativeLayout widgetLayout = ViewBindings.findChildViewById(rootView, id);
      if (widgetLayout == null) {
        break missingId;
      }

      // rootView is passed uncast, so the root may be any View, while widgetLayout must be a
      // RelativeLayout.
      return new WidgetSearchLargeBinding(rootView, editText, imageClose, searchBtn, title,
          widgetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
