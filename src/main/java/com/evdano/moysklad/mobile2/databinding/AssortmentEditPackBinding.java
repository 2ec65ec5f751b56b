/*
 * Binds a row layout with a LinearLayout root for editing a pack entry: a currency field widget
 * and a value text field, plus a bottom wrapper and a delete view in a swipe layout. It has the
 * same shape as the characteristic binding, except that its first lookup uses asrt_currency
 * instead of asrt_type; the other four IDs are the same. inflate builds the tree, and bind
 * resolves the five views in order, throwing with the name of the first one absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile2.R;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class AssortmentEditPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FullWidthFieldWidget asrtCurrency;

  @NonNull
  public final MaterialEditText asrtValue;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final SwipeLayout recyclerviewSwipe;

  private AssortmentEditPackBinding(@NonNull LinearLayout rootView,
      @NonNull FullWidthFieldWidget asrtCurrency, @NonNull MaterialEditText asrtValue,
      @NonNull LinearLayout bottomWrapper, @NonNull LinearLayout delete,
      @NonNull SwipeLayout recyclerviewSwipe) {
    this.rootView = rootView;
    this.asrtCurrency = asrtCurrency;
    this.asrtValue = asrtValue;
    this.bottomWrapper = bottomWrapper;
    this.delete = delete;
    this.recyclerviewSwipe = recyclerviewSwipe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssortmentEditPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssortmentEditPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The parent only lends layout params, and the view is
    // added by hand if attachToParent is true.
    View root = inflater.inflate(R.layout.assortment_edit_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssortmentEditPackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break carries control out of this block with id still set to the ID that failed.
    missingId: {
      id = R.id.asrt_currency;
      FullWidthFieldWidget asrtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (asrtCurrency == null) {
        break missingId;
      }

      id = R.id.asrt_value;
      MaterialEditText asrtValue = ViewBindings.findChildViewById(rootView, id);
      if (asrtValue == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.recyclerview_swipe;
      SwipeLayout recyclerviewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSwipe == null) {
        break missingId;
      }

      // All five views were found; the root is cast to LinearLayout.
      return new AssortmentEditPackBinding((LinearLayout) rootView, asrtCurrency, asrtValue,
          bottomWrapper, delete, recyclerviewSwipe);
    }
    // For example, a missing currency widget gives "Missing required view with ID:
    // <package>:id/asrt_currency".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
