/*
 * Exposes the views of the dictionary_extended_item_with_title layout through a typed binding.
 * Under a CardView root sit a RelativeLayout named hidenTitle, a selection image, a subtitle and a
 * title. inflate builds the card and hands it to bind, which resolves the four ids in order.
 * Unlike DictionaryExtendedItemBinding, it also requires the hidenTitle container and fails if
 * that container is missing.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DictionaryExtendedItemWithTitleBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * A RelativeLayout group rather than a single text view, so callers can change it as a whole,
   * for example its visibility.
   */
  public final RelativeLayout hidenTitle;

  public final ImageView selected;

  public final TextView subtitle;

  public final TextView title;

  private DictionaryExtendedItemWithTitleBinding(CardView rootView, RelativeLayout hidenTitle,
      ImageView selected, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.hidenTitle = hidenTitle;
    this.selected = selected;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static DictionaryExtendedItemWithTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DictionaryExtendedItemWithTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent provides only layout params; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dictionary_extended_item_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DictionaryExtendedItemWithTitleBinding bind(View rootView) {
    int id;
    missingId: {
      // hidenTitle is checked first, so a layout lacking it fails before the other three views are
      // looked up. id holds each lookup's target, so the throw names the first missing view.
      id = R.id.hiden_title;
      RelativeLayout hidenTitle = ViewBindings.findChildViewById(rootView, id);
      if (hidenTitle == null) {
        break missingId;
      }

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

      // The CardView cast happens only after all four children resolve.
      return new DictionaryExtendedItemWithTitleBinding((CardView) rootView, hidenTitle, selected,
          subtitle, title);
    }
    // Converts the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
