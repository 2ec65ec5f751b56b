/*
 * Holds typed references to the views of the document_position_co_shipped layout: a LinearLayout
 * root with title, image, count, price, discount and sum fields, plus two shipped-goods
 * containers. Both inflate overloads end in bind, and callers may also call bind on a root they
 * inflated themselves. bind looks up all eight children in a fixed order and builds the object
 * only when every one is found. If a child is missing, it throws with the name of the first
 * missing id. Every field is final, so one binding stays tied to one view tree.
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

public final class DocumentPositionCoShippedBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docPositionDiscount;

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
   * Looked up by its own id, separate from goodsIsShippedLayout; bind needs both ids to be present
   * in the layout.
   */
  @NonNull
  public final LinearLayout goodsIsShipped;

  @NonNull
  public final LinearLayout goodsIsShippedLayout;

  private DocumentPositionCoShippedBinding(@NonNull LinearLayout rootView,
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
  public static DocumentPositionCoShippedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container-supplied layout params and no attachment; the caller adds
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPositionCoShippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view, so the add below happens only on request.
    View root = inflater.inflate(R.layout.document_position_co_shipped, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPositionCoShippedBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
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

      // The cast needs the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new DocumentPositionCoShippedBinding((LinearLayout) rootView, docPositionDiscount,
          docPositionImg, docPositionItemCount, docPositionItemPrice, docPositionSum, docPositionTitle,
          goodsIsShipped, goodsIsShippedLayout);
    }
    // Reached only through a break, with id still holding the failed lookup; for example, a layout
    // without goods_is_shipped_layout reports R.id.goods_is_shipped_layout by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
