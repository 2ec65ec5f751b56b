/*
 * Holds references to the six children of a list row whose root is a ConstraintLayout: a marker
 * image, an image widget, and text views for pack, quantity, status and title. Both inflate
 * overloads inflate revise_list_item and delegate to bind. bind resolves each child by ID in field
 * order and fails at the first missing one, so a binding is only created for a layout that has all
 * six children.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class ReviseListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView markedItemImg;

  @NonNull
  public final MsImageWidget reviseListItemImage;

  @NonNull
  public final TextView reviseListItemPack;

  @NonNull
  public final TextView reviseListItemQuantity;

  @NonNull
  public final TextView reviseListItemStatus;

  @NonNull
  public final TextView reviseListItemTitle;

  /**
   * Private constructor; instances come only from bind, which has already null-checked every
   * argument.
   */
  private ReviseListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView markedItemImg, @NonNull MsImageWidget reviseListItemImage,
      @NonNull TextView reviseListItemPack, @NonNull TextView reviseListItemQuantity,
      @NonNull TextView reviseListItemStatus, @NonNull TextView reviseListItemTitle) {
    this.rootView = rootView;
    this.markedItemImg = markedItemImg;
    this.reviseListItemImage = reviseListItemImage;
    this.reviseListItemPack = reviseListItemPack;
    this.reviseListItemQuantity = reviseListItemQuantity;
    this.reviseListItemStatus = reviseListItemStatus;
    this.reviseListItemTitle = reviseListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout rather than View, so callers can use it without
    // casting.
    return rootView;
  }

  @NonNull
  public static ReviseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for the root's layout params; attaching happens below, so
    // it can be skipped when attachToParent is false. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.revise_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviseListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each null result breaks out of the labeled block with id already set to the ID just tried.
    // For example, if revise_list_item_pack is absent, the first two lookups succeed and id holds
    // R.id.revise_list_item_pack at the break.
    missingId: {
      id = R.id.marked_item_img;
      AppCompatImageView markedItemImg = ViewBindings.findChildViewById(rootView, id);
      if (markedItemImg == null) {
        break missingId;
      }

      id = R.id.revise_list_item_image;
      MsImageWidget reviseListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (reviseListItemImage == null) {
        break missingId;
      }

      id = R.id.revise_list_item_pack;
      TextView reviseListItemPack = ViewBindings.findChildViewById(rootView, id);
      if (reviseListItemPack == null) {
        break missingId;
      }

      id = R.id.revise_list_item_quantity;
      TextView reviseListItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (reviseListItemQuantity == null) {
        break missingId;
      }

      id = R.id.revise_list_item_status;
      TextView reviseListItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (reviseListItemStatus == null) {
        break missingId;
      }

      id = R.id.revise_list_item_title;
      TextView reviseListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviseListItemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new ReviseListItemBinding((ConstraintLayout) rootView, markedItemImg,
          reviseListItemImage, reviseListItemPack, reviseListItemQuantity, reviseListItemStatus,
          reviseListItemTitle);
    }
    // getResourceName gives the readable resource name for the failing ID, which is then thrown as
    // a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
