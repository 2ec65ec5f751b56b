/*
 * Holds typed references to the dictionary_base_item_default layout, whose shape matches
 * DictionaryBaseItemBinding: a CardView root with an image named selected and a text named title.
 * Only the inflated layout differs, so code that handles both bindings must keep their views
 * apart. bind looks up selected and then title, and throws on the first that is absent.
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

public final class DictionaryBaseItemDefaultBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView selected;

  public final TextView title;

  private DictionaryBaseItemDefaultBinding(CardView rootView, ImageView selected, TextView title) {
    this.rootView = rootView;
    this.selected = selected;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DictionaryBaseItemDefaultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DictionaryBaseItemDefaultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds the card to parent only when asked; parent must be
    // non-null on that path.
    View root = inflater.inflate(R.layout.dictionary_base_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DictionaryBaseItemDefaultBinding bind(View rootView) {
    int id;
    missingId: {
      // id always names the lookup in progress, so a break out of the block carries the missing
      // view's id to the throw.
      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The CardView cast runs once both children resolve.
      return new DictionaryBaseItemDefaultBinding((CardView) rootView, selected, title);
    }
    // The numeric id is shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
