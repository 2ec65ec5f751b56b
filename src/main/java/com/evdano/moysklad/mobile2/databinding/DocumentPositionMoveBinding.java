/*
 * Binds the views of the document_position_move layout to typed fields. inflate creates the layout
 * and hands the root to bind; bind can also be called on an existing view. bind looks up thirteen
 * child views by ID in a fixed order and builds the binding only if every one is present.
 * Otherwise it throws, naming the first ID it could not find. The first six IDs and goods_stocks
 * are the same resource IDs that DocumentPositionInvoiceBinding binds; the other six are specific
 * to this layout. The root must be a LinearLayout.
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

public final class DocumentPositionMoveBinding implements ViewBinding {
  /**
   * Stored as a LinearLayout so getRoot returns the root's concrete type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docPositionDiscount;

  /**
   * The view found under doc_position_img must be an MsImageWidget, because the assignment in bind
   * casts the lookup result to this type.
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
   * Each of the thirteen public fields is final and non-null once constructed, because bind calls
   * the constructor only after every lookup returned a view.
   */
  @NonNull
  public final TextView goodsStock2;

  @NonNull
  public final ImageView goodsStock2Image;

  @NonNull
  public final LinearLayout goodsStock2Layout;

  @NonNull
  public final TextView goodsStockInvoiceout;

  @NonNull
  public final ImageView goodsStockInvoiceoutImage;

  @NonNull
  public final LinearLayout goodsStockInvoiceoutLayout;

  @NonNull
  public final LinearLayout goodsStocks;

  /**
   * Only bind calls this constructor, after all thirteen lookups have succeeded.
   */
  private DocumentPositionMoveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docPositionDiscount, @NonNull MsImageWidget docPositionImg,
      @NonNull TextView docPositionItemCount, @NonNull TextView docPositionItemPrice,
      @NonNull TextView docPositionSum, @NonNull TextView docPositionTitle,
      @NonNull TextView goodsStock2, @NonNull ImageView goodsStock2Image,
      @NonNull LinearLayout goodsStock2Layout, @NonNull TextView goodsStockInvoiceout,
      @NonNull ImageView goodsStockInvoiceoutImage,
      @NonNull LinearLayout goodsStockInvoiceoutLayout, @NonNull LinearLayout goodsStocks) {
    this.rootView = rootView;
    this.docPositionDiscount = docPositionDiscount;
    this.docPositionImg = docPositionImg;
    this.docPositionItemCount = docPositionItemCount;
    this.docPositionItemPrice = docPositionItemPrice;
    this.docPositionSum = docPositionSum;
    this.docPositionTitle = docPositionTitle;
    this.goodsStock2 = goodsStock2;
    this.goodsStock2Image = goodsStock2Image;
    this.goodsStock2Layout = goodsStock2Layout;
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
  public static DocumentPositionMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, which leaves the root without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPositionMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching is done by hand below, so the
    // root passed to bind is always the inflated layout itself and not parent.
    View root = inflater.inflate(R.layout.document_position_move, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPositionMoveBinding bind(@NonNull View rootView) {
    // Outlives the labeled block, so after a break it holds the ID of the view that was not found.
    int id;
    missingId: {
      // The first failed lookup ends the block. For example, with goods_stock2_image absent, the
      // six doc_position lookups and goods_stock2 succeed, id is set to R.id.goods_stock2_image,
      // and that is the name reported, whatever later IDs are missing.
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

      id = R.id.goods_stock2;
      TextView goodsStock2 = ViewBindings.findChildViewById(rootView, id);
      if (goodsStock2 == null) {
        break missingId;
      }

      id = R.id.goods_stock2_image;
      ImageView goodsStock2Image = ViewBindings.findChildViewById(rootView, id);
      if (goodsStock2Image == null) {
        break missingId;
      }

      id = R.id.goods_stock2_layout;
      LinearLayout goodsStock2Layout = ViewBindings.findChildViewById(rootView, id);
      if (goodsStock2Layout == null) {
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

      id = R.id.goods_stocks;
      LinearLayout goodsStocks = ViewBindings.findChildViewById(rootView, id);
      if (goodsStocks == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if rootView is another kind of
      // view, even after every child was found.
      return new DocumentPositionMoveBinding((LinearLayout) rootView, docPositionDiscount,
          docPositionImg, docPositionItemCount, docPositionItemPrice, docPositionSum,
          docPositionTitle, goodsStock2, goodsStock2Image, goodsStock2Layout, goodsStockInvoiceout,
          goodsStockInvoiceoutImage, goodsStockInvoiceoutLayout, goodsStocks);
    }
    // Resolves the failed ID to its resource name for the message; control reaches here only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
