/*
 * Binds a row layout with a LinearLayout root for editing one characteristic: a type field widget
 * and a value text field, plus a bottom wrapper and a delete view inside a swipe layout. inflate
 * builds the tree and passes its root to bind, which resolves five children by ID in order and
 * throws, naming the first one absent. The value field shares the asrt_value ID with the pack and
 * price bindings, and each binding resolves it within its own root.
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

public final class AssortmentEditCharacteristicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FullWidthFieldWidget asrtType;

  @NonNull
  public final MaterialEditText asrtValue;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final SwipeLayout recyclerviewSwipe;

  private AssortmentEditCharacteristicBinding(@NonNull LinearLayout rootView,
      @NonNull FullWidthFieldWidget asrtType, @NonNull MaterialEditText asrtValue,
      @NonNull LinearLayout bottomWrapper, @NonNull LinearLayout delete,
      @NonNull SwipeLayout recyclerviewSwipe) {
    this.rootView = rootView;
    this.asrtType = asrtType;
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
  public static AssortmentEditCharacteristicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssortmentEditCharacteristicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only provides layout params, and the view is added
    // to it below when asked.
    View root = inflater.inflate(R.layout.assortment_edit_characteristic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssortmentEditCharacteristicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.asrt_type;
      FullWidthFieldWidget asrtType = ViewBindings.findChildViewById(rootView, id);
      if (asrtType == null) {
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

      // Reached only after all five lookups succeeded; the root is cast to LinearLayout.
      return new AssortmentEditCharacteristicBinding((LinearLayout) rootView, asrtType, asrtValue,
          bottomWrapper, delete, recyclerviewSwipe);
    }
    // For example, a missing type widget produces "Missing required view with ID:
    // <package>:id/asrt_type".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
