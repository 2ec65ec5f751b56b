/*
 * Binds the list_item_progress layout, a CardView holding one ProgressBar. bind fails with the
 * progress bar's resource name if that child is absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ListItemProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar listProgressBar;

  private ListItemProgressBinding(@NonNull CardView rootView,
      @NonNull ProgressBar listProgressBar) {
    this.rootView = rootView;
    this.listProgressBar = listProgressBar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout parameters. attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.list_item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProgressBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id.
    int id;
    // Even with a single lookup the labelled block is used, so a missing bar reaches the shared
    // throw path with id set.
    missingId: {
      id = R.id.list_progress_bar;
      ProgressBar listProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listProgressBar == null) {
        break missingId;
      }

      // Because the cast comes after the lookup, a root that is not a CardView throws
      // ClassCastException. A root that is not a ViewGroup fails earlier, because
      // findChildViewById returns null for it.
      return new ListItemProgressBinding((CardView) rootView, listProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
