/*
 * Binds the document_position_demand_new layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. The layout holds the common position fields, reserve and invoice-out text and icon
 * pairs without container views, and a marked-item image. Both inflate overloads finish in bind,
 * and bind also accepts a root created elsewhere. bind looks up eleven children in a fixed order
 * and builds the binding only when all are present. Otherwise it throws with the name of the first
 * missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class DocumentPositionDemandNewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type to callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Unlike the LinearLayout demand binding, the reserve and invoice-out groups here have only text
   * and image, with no container layout of their own.
   */
  @NonNull
  public final TextView goodsReserveDemand;

  @NonNull
  public final ImageView goodsReserveDemandImage;

  @NonNull
  public final TextView goodsStockInvoiceout;

  @NonNull
  public final ImageView goodsStockInvoiceoutImage;

  /**
   * Typed as AppCompatImageView, not ImageView, so the id must resolve to that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView markedItemImg;

  private DocumentPositionDemandNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView docPositionDiscount, @NonNull MsImageWidget docPositionImg,
      @NonNull TextView docPositionItemCount, @NonNull TextView docPositionItemPrice,
      @NonNull TextView docPositionSum, @NonNull TextView docPositionTitle,
      @NonNull TextView goodsReserveDemand, @NonNull ImageView goodsReserveDemandImage,
      @NonNull TextView goodsStockInvoiceout, @NonNull ImageView goodsStockInvoiceoutImage,
      @NonNull AppCompatImageView markedItemImg) {
    this.rootView = rootView;
    this.docPositionDiscount = docPositionDiscount;
    this.docPositionImg = docPositionImg;
    this.docPositionItemCount = docPositionItemCount;
    this.docPositionItemPrice = docPositionItemPrice;
    this.docPositionSum = docPositionSum;
    this.docPositionTitle = docPositionTitle;
    this.goodsReserveDemand = goodsReserveDemand;
    this.goodsReserveDemandImage = goodsReserveDemandImage;
    this.goodsStockInvoiceout = goodsStockInvoiceout;
    this.goodsStockInvoiceoutImage = goodsStockInvoiceoutImage;
    this.markedItemImg = markedItemImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPositionDemandNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller is responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPositionDemandNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is controlled by attachToParent below.
    View root = inflater.inflate(R.layout.document_position_demand_new, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPositionDemandNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each step assigns id before searching, which keeps the failing id available after a break.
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

      // Reserve and invoice-out pairs are checked after the six shared views, before the
      // marked-item image.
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

      // The eleventh and last lookup; if it succeeds, every field is known to be non-null.
      id = R.id.marked_item_img;
      AppCompatImageView markedItemImg = ViewBindings.findChildViewById(rootView, id);
      if (markedItemImg == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a LinearLayout root fails
      // with ClassCastException.
      return new DocumentPositionDemandNewBinding((ConstraintLayout) rootView, docPositionDiscount,
          docPositionImg, docPositionItemCount, docPositionItemPrice, docPositionSum, docPositionTitle,
          goodsReserveDemand, goodsReserveDemandImage, goodsStockInvoiceout, goodsStockInvoiceoutImage,
          markedItemImg);
    }
    // For example, if marked_item_img is absent, id is R.id.marked_item_img, and the exception
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
