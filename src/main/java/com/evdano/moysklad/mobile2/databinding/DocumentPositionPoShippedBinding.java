/*
 * Binds the views of the document_position_po_shipped layout to typed fields. inflate creates the
 * layout and passes its root to bind, which finds eight child views by ID in a fixed order. bind
 * returns a binding only when all eight exist, and otherwise throws with the name of the first
 * missing ID. The root must be a LinearLayout.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class DocumentPositionPoShippedBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docPositionDiscount;

  /**
   * bind casts the view with ID doc_position_img to MsImageWidget, so a view of another type there
   * fails with a ClassCastException.
   */
  @NonNull
  public final MsImageWidget docPositionImg;

  @NonNull
  public final TextView docPositionItemCount;

  @NonNull
  public final TextView docPositionItemPrice;

  @NonNull
  public final TextView docPositionSum;

  @NonNull
  public final TextView docPositionTitle;

  /**
   * goodsIsShipped and goodsIsShippedLayout are both LinearLayouts bound to two separate IDs, and
   * bind requires both.
   */
  @NonNull
  public final LinearLayout goodsIsShipped;

  @NonNull
  public final LinearLayout goodsIsShippedLayout;

  /**
   * Reached only from bind, so all eight views handed in are non-null.
   */
  private DocumentPositionPoShippedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docPositionDiscount, @NonNull MsImageWidget docPositionImg,
      @NonNull TextView docPositionItemCount, @NonNull TextView docPositionItemPrice,
      @NonNull TextView docPositionSum, @NonNull TextView docPositionTitle,
      @NonNull LinearLayout goodsIsShipped, @NonNull LinearLayout goodsIsShippedLayout) {
    this.rootView = rootView;
    this.docPositionDiscount = docPositionDiscount;
    this.docPositionImg = docPositionImg;
    this.docPositionItemCount = docPositionItemCount;
    this.docPositionItemPrice = docPositionItemPrice;
    this.docPositionSum = docPositionSum;
    this.docPositionTitle = docPositionTitle;
    this.goodsIsShipped = goodsIsShipped;
    this.goodsIsShippedLayout = goodsIsShippedLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPositionPoShippedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPositionPoShippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so the root it returns is the new layout itself;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.document_position_po_shipped, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPositionPoShippedBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below knows which lookup failed.
    int id;
    missingId: {
      // Checks run in this order. If goods_is_shipped is missing, the six doc_position lookups
      // succeed, id becomes R.id.goods_is_shipped, and the block breaks before
      // goods_is_shipped_layout is tried.
      id = R.id.doc_position_discount;
      TextView docPositionDiscount = ViewBindings.findChildViewById(rootView, id);
      if (docPositionDiscount == null) {
        break missingId;
      }

      id = R.id.doc_position_img;
      MsImageWidget docPositionImg = ViewBindings.findChildViewById(rootView, id);
      if (docPositionImg == null) {
        break missingId;
      }

      id = R.id.doc_position_item_count;
      TextView docPositionItemCount = ViewBindings.findChildViewById(rootView, id);
      if (docPositionItemCount == null) {
        break missingId;
      }

      id = R.id.doc_position_item_price;
      TextView docPositionItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (docPositionItemPrice == null) {
        break missingId;
      }

      id = R.id.doc_position_sum;
      TextView docPositionSum = ViewBindings.findChildViewById(rootView, id);
      if (docPositionSum == null) {
        break missingId;
      }

      id = R.id.doc_position_title;
      TextView docPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (docPositionTitle == null) {
        break missingId;
      }

      id = R.id.goods_is_shipped;
      LinearLayout goodsIsShipped = ViewBindings.findChildViewById(rootView, id);
      if (goodsIsShipped == null) {
        break missingId;
      }

      id = R.id.goods_is_shipped_layout;
      LinearLayout goodsIsShippedLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsIsShippedLayout == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root fails with a ClassCastException
      // here.
      return new DocumentPositionPoShippedBinding((LinearLayout) rootView, docPositionDiscount,
          docPositionImg, docPositionItemCount, docPositionItemPrice, docPositionSum,
          docPositionTitle, goodsIsShipped, goodsIsShippedLayout);
    }
    // Reached only after a break, with id holding the missing view's ID, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
