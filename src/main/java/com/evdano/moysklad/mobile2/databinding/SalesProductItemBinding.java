/*
 * Exposes the views of a goods card: an image widget, text views for code, info and title, and two
 * value text views named for left and right. Inflation goes through sales_product_item and then
 * bind. bind fetches the six children by ID, stops at the first one it cannot find, and otherwise
 * builds the binding around the CardView root.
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

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class SalesProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView goodsCode;

  @NonNull
  public final MsImageWidget goodsImage;

  @NonNull
  public final TextView goodsInfo;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final TextView valueLeft;

  @NonNull
  public final TextView valueRight;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private SalesProductItemBinding(@NonNull CardView rootView, @NonNull TextView goodsCode,
      @NonNull MsImageWidget goodsImage, @NonNull TextView goodsInfo, @NonNull TextView goodsTitle,
      @NonNull TextView valueLeft, @NonNull TextView valueRight) {
    this.rootView = rootView;
    this.goodsCode = goodsCode;
    this.goodsImage = goodsImage;
    this.goodsInfo = goodsInfo;
    this.goodsTitle = goodsTitle;
    this.valueLeft = valueLeft;
    this.valueRight = valueRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here by hand rather than through the inflater's third argument. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.sales_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesProductItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup so that, after a break, it still names the failing view.
    // For instance, a card without valueRight clears five checks and exits with id equal to
    // R.id.valueRight.
    missingId: {
      id = R.id.goods_code;
      TextView goodsCode = ViewBindings.findChildViewById(rootView, id);
      if (goodsCode == null) {
        break missingId;
      }

      id = R.id.goods_image;
      MsImageWidget goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_info;
      TextView goodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfo == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.valueLeft;
      TextView valueLeft = ViewBindings.findChildViewById(rootView, id);
      if (valueLeft == null) {
        break missingId;
      }

      id = R.id.valueRight;
      TextView valueRight = ViewBindings.findChildViewById(rootView, id);
      if (valueRight == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new SalesProductItemBinding((CardView) rootView, goodsCode, goodsImage, goodsInfo,
          goodsTitle, valueLeft, valueRight);
    }
    // The missing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
