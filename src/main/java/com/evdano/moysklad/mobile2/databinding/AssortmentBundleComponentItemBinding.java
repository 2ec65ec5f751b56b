/*
 * Binds a list-item layout with a FrameLayout root that holds a swipeable row: an image, name,
 * type and title labels, an editable quantity and a delete panel. The inflate overloads create the
 * view tree from the layout and pass its root to bind. bind looks up seven children by ID in a
 * fixed order and builds the binding only if all of them exist; otherwise it throws, naming the
 * first one missing. The instance only holds the views it found, so callers can reach them without
 * repeating the lookups.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

public final class AssortmentBundleComponentItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final MsImageWidget image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView paidEditTitle;

  /**
   * Quantity input, typed as AppCompatEditText so callers get EditText methods without a cast.
   */
  @NonNull
  public final AppCompatEditText quantity;

  @NonNull
  public final SwipeLayout recyclerviewSwipe;

  @NonNull
  public final TextView type;

  private AssortmentBundleComponentItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout delete, @NonNull MsImageWidget image, @NonNull TextView name,
      @NonNull TextView paidEditTitle, @NonNull AppCompatEditText quantity,
      @NonNull SwipeLayout recyclerviewSwipe, @NonNull TextView type) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
    this.name = name;
    this.paidEditTitle = paidEditTitle;
    this.quantity = quantity;
    this.recyclerviewSwipe = recyclerviewSwipe;
    this.type = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssortmentBundleComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssortmentBundleComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens afterwards and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.assortment_bundle_component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssortmentBundleComponentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // On a miss, the break leaves id set to the ID being looked up, and the lines after the block
    // turn it into the error.
    missingId: {
      id = R.id.delete;
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      MsImageWidget image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.paid_edit_title;
      TextView paidEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (paidEditTitle == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatEditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.recyclerview_swipe;
      SwipeLayout recyclerviewSwipe = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSwipe == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // All seven views were found; the root is cast to FrameLayout here.
      return new AssortmentBundleComponentItemBinding((FrameLayout) rootView, delete, image, name,
          paidEditTitle, quantity, recyclerviewSwipe, type);
    }
    // For example, a layout without the quantity field yields "Missing required view with ID:
    // <package>:id/quantity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
