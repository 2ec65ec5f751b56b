/*
 * Binds the dialog_task_link layout, a LinearLayout root holding an image, a RecyclerView and a
 * text view, to typed final fields. inflate creates the view tree and hands its root to bind. bind
 * resolves the three ids in order and throws on the first one that is missing.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DialogTaskLinkBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView textView;

  private DialogTaskLinkBinding(LinearLayout rootView, ImageView imageView,
      RecyclerView recyclerView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTaskLinkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTaskLinkBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching and is then added manually when requested.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_task_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTaskLinkBinding bind(View rootView) {
    int id;
    // Each id is stored before its lookup, so after a break, id names the missing view. Example:
    // if imageView and recyclerView resolve but textView does not, id is R.id.textView when
    // control reaches the throw.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once all three views are found.
      return new DialogTaskLinkBinding((LinearLayout) rootView, imageView, recyclerView, textView);
    }
    // Reports the resource name of the first absent id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
