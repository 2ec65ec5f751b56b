/*
 * Binds fragment_document_positions_list_item, a ConstraintLayout row with an image widget, a
 * quantity text and a title text. inflate turns the layout resource into views and hands the root
 * to bind. bind resolves the three children by id and produces a binding only when all are found;
 * otherwise it throws, naming the absent id. getRoot returns the row's root view.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class FragmentDocumentPositionsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom image widget type, so the lookup for position_list_item_iv_image must find an instance
   * of that class.
   */
  @NonNull
  public final MsImageWidget positionListItemIvImage;

  @NonNull
  public final TextView positionListItemQuantity;

  @NonNull
  public final TextView positionListItemTvTitle;

  /**
   * Private; bind is the only caller, and it supplies all three children non-null.
   */
  private FragmentDocumentPositionsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsImageWidget positionListItemIvImage,
      @NonNull TextView positionListItemQuantity, @NonNull TextView positionListItemTvTitle) {
    this.rootView = rootView;
    this.positionListItemIvImage = positionListItemIvImage;
    this.positionListItemQuantity = positionListItemQuantity;
    this.positionListItemTvTitle = positionListItemTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentPositionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentPositionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the row layout params that match the container. Attaching
    // stays a separate step, controlled by attachToParent and requiring a non-null parent when
    // true.
    View root = inflater.inflate(R.layout.fragment_document_positions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentPositionsListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups go image, quantity, title. The first one that is missing ends the block and
      // decides the id in the error.
      id = R.id.position_list_item_iv_image;
      MsImageWidget positionListItemIvImage = ViewBindings.findChildViewById(rootView, id);
      if (positionListItemIvImage == null) {
        break missingId;
      }

      id = R.id.position_list_item_quantity;
      TextView positionListItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (positionListItemQuantity == null) {
        break missingId;
      }

      id = R.id.position_list_item_tv_title;
      TextView positionListItemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (positionListItemTvTitle == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a ConstraintLayout, else ClassCastException.
      return new FragmentDocumentPositionsListItemBinding((ConstraintLayout) rootView,
          positionListItemIvImage, positionListItemQuantity, positionListItemTvTitle);
    }
    // For example, if only position_list_item_quantity is absent, id holds that id here and the
    // message ends with ":id/position_list_item_quantity".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
