/*
 * Binds the document_position_demand layout, a LinearLayout root holding the common position
 * fields and stock details. The stock details are two text, icon and container groups, one for
 * demand reserve and one for invoice-out stock, plus a goodsStocks container. The two inflate
 * overloads create the tree and pass it to bind, and bind can also wrap a root inflated elsewhere.
 * bind checks all thirteen children in declaration order and constructs the binding only when none
 * is missing. Otherwise it throws with the first missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class DocumentPositionDemandBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout rather than a plain View.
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
   * Text of the reserve group; its icon and container follow, and all three are looked up
   * separately by their own ids.
   */
  @NonNull
  public final TextView goodsReserveDemand;

  @NonNull
  public final ImageView goodsReserveDemandImage;

  @NonNull
  public final LinearLayout goodsReserveDemandLayout;

  /**
   * Text of the invoice-out group, which mirrors the reserve group with its own image and layout
   * fields.
   */
  @NonNull
  public final TextView goodsStockInvoiceout;

  @NonNull
  public final ImageView goodsStockInvoiceoutImage;

  @NonNull
  public final LinearLayout goodsStockInvoiceoutLayout;

  /**
   * A container separate from both groups; bind requires it as well.
   */
  @NonNull
  public final LinearLayout goodsStocks;

  private DocumentPositionDemandBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docPositionDiscount, @NonNull MsImageWidget docPositionImg,
      @NonNull TextView docPositionItemCount, @NonNull TextView docPositionItemPrice,
      @NonNull TextView docPositionSum, @NonNull TextView docPositionTitle,
      @NonNull TextView goodsReserveDemand, @NonNull ImageView goodsReserveDemandImage,
      @NonNull LinearLayout goodsReserveDemandLayout, @NonNull TextView goodsStockInvoiceout,
      @NonNull ImageView goodsStockInvoiceoutImage, @NonNull LinearLayout goodsStockInvoiceoutLayout,
      @NonNull LinearLayout goodsStocks) {
    this.rootView = rootView;
    this.docPositionDiscount = docPositionDiscount;
    this.docPositionImg = docPositionImg;
    this.docPositionItemCount = docPositionItemCount;
    this.docPositionItemPrice = docPositionItemPrice;
    this.docPositionSum = docPositionSum;
    this.docPositionTitle = docPositionTitle;
    this.goodsReserveDemand = goodsReserveDemand;
    this.goodsReserveDemandImage = goodsReserveDemandImage;
    this.goodsReserveDemandLayout = goodsReserveDemandLayout;
    this.goodsStockInvoiceout = goodsStockInvoiceout;
    this.goodsStockInvoiceoutImage = goodsStockInvoiceoutImage;
    this.goodsStockInvoiceoutLayout = goodsStockInvoiceoutLayout;
    this.goodsStocks = goodsStocks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPositionDemandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPositionDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the layout params while
    // attachment stays under the flag below.
    View root = inflater.inflate(R.layout.document_position_demand, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPositionDemandBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // The lookups run in the order the fields are declared; on the first null, control jumps out
    // with id still set to that lookup.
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

      // The reserve and invoice-out lookups follow the six shared ones, so a layout missing both
      // groups reports the reserve text first.
      id = R.id.goods_reserve_demand;
      TextView goodsReserveDemand = ViewBindings.findChildViewById(rootView, id);
      if (goodsReserveDemand == null) {
        break missingId;
      }

      id = R.id.goods_reserve_demand_image;
      ImageView goodsReserveDemandImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsReserveDemandImage == null) {
        break missingId;
      }

      id = R.id.goods_reserve_demand_layout;
      LinearLayout goodsReserveDemandLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsReserveDemandLayout == null) {
        break missingId;
      }

      id = R.id.goods_stock_invoiceout;
      TextView goodsStockInvoiceout = ViewBindings.findChildViewById(rootView, id);
      if (goodsStockInvoiceout == null) {
        break missingId;
      }

      id = R.id.goods_stock_invoiceout_image;
      ImageView goodsStockInvoiceoutImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsStockInvoiceoutImage == null) {
        break missingId;
      }

      id = R.id.goods_stock_invoiceout_layout;
      LinearLayout goodsStockInvoiceoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsStockInvoiceoutLayout == null) {
        break missingId;
      }

      // Thirteenth and final check; passing it is the only way to reach the constructor.
      id = R.id.goods_stocks;
      LinearLayout goodsStocks = ViewBindings.findChildViewById(rootView, id);
      if (goodsStocks == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new DocumentPositionDemandBinding((LinearLayout) rootView, docPositionDiscount,
          docPositionImg, docPositionItemCount, docPositionItemPrice, docPositionSum, docPositionTitle,
          goodsReserveDemand, goodsReserveDemandImage, goodsReserveDemandLayout, goodsStockInvoiceout,
          goodsStockInvoiceoutImage, goodsStockInvoiceoutLayout, goodsStocks);
    }
    // For example, a layout without goods_stocks sets id to R.id.goods_stocks, and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
