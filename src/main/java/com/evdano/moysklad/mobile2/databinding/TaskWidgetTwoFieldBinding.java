/*
 * Inflates the two-field task widget layout directly into a caller-supplied parent and binds its
 * close image, focus view and left and right MaterialEditText fields. Unlike the other bindings
 * here, the parent becomes the root: inflate attaches the layout to it and then binds against the
 * parent, so getRoot returns that container rather than a view from the layout itself.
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

public final class TaskWidgetTwoFieldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final View focus;

  @NonNull
  public final MaterialEditText leftEditText;

  @NonNull
  public final MaterialEditText rightEditText;

  private TaskWidgetTwoFieldBinding(@NonNull View rootView, @NonNull ImageView closeImg,
      @NonNull View focus, @NonNull MaterialEditText leftEditText,
      @NonNull MaterialEditText rightEditText) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.focus = focus;
    this.leftEditText = leftEditText;
    this.rightEditText = rightEditText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskWidgetTwoFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached into it; this explicit check throws a
    // NullPointerException with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent and returns parent, so its result is not kept;
    // bind then searches parent's children for the ids.
    inflater.inflate(R.layout.task_widget_two_field, parent);
    return bind(parent);
  }

  @NonNull
  public static TaskWidgetTwoFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      // Bound as a plain View, so a view of any type with this id satisfies the lookup.
      id = R.id.focus;
      View focus = ViewBindings.findChildViewById(rootView, id);
      if (focus == null) {
        break missingId;
      }

      id = R.id.leftEditText;
      MaterialEditText leftEditText = ViewBindings.findChildViewById(rootView, id);
      if (leftEditText == null) {
        break missingId;
      }

      id = R.id.rightEditText;
      MaterialEditText rightEditText = ViewBindings.findChildViewById(rootView, id);
      if (rightEditText == null) {
        break missingId;
      }

      return new TaskWidgetTwoFieldBinding(rootView, closeImg, focus, leftEditText, rightEditText);
    }
    // id still holds the last id tried, which is the missing one; for example, it is rightEditText
    // if only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
