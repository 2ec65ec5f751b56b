/*
 * Binds the dictionary_base_item layout, a CardView root with a selection image and a title text,
 * to typed fields. inflate creates the card and hands it to bind. bind resolves selected and then
 * title, and throws on the first that is missing. The CardView root suits use as a list item.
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

public final class DictionaryBaseItemBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView selected;

  public final TextView title;

  private DictionaryBaseItemBinding(CardView rootView, ImageView selected, TextView title) {
    this.rootView = rootView;
    this.selected = selected;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DictionaryBaseItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DictionaryBaseItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so parent provides only layout params. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dictionary_base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DictionaryBaseItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Each id is recorded before its lookup, so the throw reports selected when both views are
      // absent.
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

      // The root must be a CardView; it is cast only after both children are found.
      return new DictionaryBaseItemBinding((CardView) rootView, selected, title);
    }
    // The resource name of the failed id becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
