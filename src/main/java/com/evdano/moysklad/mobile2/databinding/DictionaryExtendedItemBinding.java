/*
 * Binds the dictionary_extended_item layout, a CardView root with a selection image, a subtitle
 * and a title, to typed final fields. inflate builds the card and passes it to bind. bind resolves
 * the three ids in a fixed order and throws on the first one missing, so a layout lacking any of
 * them cannot yield a binding.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DictionaryExtendedItemBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView selected;

  public final TextView subtitle;

  public final TextView title;

  private DictionaryExtendedItemBinding(CardView rootView, ImageView selected, TextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.selected = selected;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DictionaryExtendedItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DictionaryExtendedItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent supplies only layout params, and adds the root by hand if
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.dictionary_extended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DictionaryExtendedItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order selected, subtitle, title. With id set before each one, a layout
      // missing both subtitle and title reports subtitle.
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three children are found.
      return new DictionaryExtendedItemBinding((CardView) rootView, selected, subtitle, title);
    }
    // The id of the first absent view is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
