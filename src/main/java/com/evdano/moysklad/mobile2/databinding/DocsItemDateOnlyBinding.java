/*
 * Binds the docs_item_date_only layout, a CardView root with one required TextView, date. inflate
 * passes the inflated card to bind, which either finds that TextView and builds the binding or
 * throws an exception naming the id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DocsItemDateOnlyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  private DocsItemDateOnlyBinding(@NonNull CardView rootView, @NonNull TextView date) {
    this.rootView = rootView;
    this.date = date;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsItemDateOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a card with no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsItemDateOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; attachment happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.docs_item_date_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsItemDateOnlyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, reaching the code after this block means R.id.date was absent among
    // the card's descendants.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Throws ClassCastException rather than returning if the root is not a CardView.
      return new DocsItemDateOnlyBinding((CardView) rootView, date);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
