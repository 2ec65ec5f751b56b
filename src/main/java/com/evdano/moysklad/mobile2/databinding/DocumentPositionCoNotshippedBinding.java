/*
 * Binds a position row layout with a LinearLayout root and exposes 21 required child views: image,
 * title, count, price, discount, sum and left-to-ship views, plus five groups each pairing a goods
 * TextView with a LinearLayout. Construction runs only through bind, reached directly or via
 * inflate. bind looks up the children by id in a fixed order and builds the instance only when all
 * are present. Otherwise it throws, naming the first id that was not found. Adding or removing a
 * view id in the layout means changing the field list, the constructor and the lookup sequence
 * together.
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

public final class DocumentPositionCoNotshippedBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docPositionDiscount;

  /**
   * Typed as MsImageWidget, so the view at doc_position_img must be that widget class or a
   * subclass, or the cast made during lookup throws ClassCastException.
   */
  @NonNull
  public final MsImageWidget docPositionImg;

  @NonNull
  public final TextView docPositionItemCount;

  @NonNull
  public final TextView docPositionItemPrice;

  /**
   * A LinearLayout found separately from the left-to-ship quantity and title TextViews that
   * follow. The code binds these three by their own ids and does not relate them.
   */
  @NonNull
  public final LinearLayout docPositionLeftToShip;

  @NonNull
  public final TextView docPositionLeftToShipQty;

  @NonNull
  public final TextView docPositionLeftToShipTitle;

  @NonNull
  public final TextView docPositionSum;

  @NonNull
  public final TextView docPositionTitle;

  @NonNull
  public final TextView goodsIncome;

  /**
   * Each goods TextView field has a matching LinearLayout field with a _layout id (income, need to
   * ship, reserve, stock, total). The two of each pair are looked up independently.
   */
  @NonNull
  public final LinearLayout goodsIncomeLayout;

  @NonNull
  public final TextView goodsNeedToShip;

  @NonNull
  public final LinearLayout goodsNeedToShipLayout;

  @NonNull
  public final TextView goodsReserve;

  @NonNull
  public final LinearLayout goodsReserveLayout;

  @NonNull
  public final TextView goodsStock;

  @NonNull
  public final LinearLayout goodsStockLayout;

  /**
   * A LinearLayout with its own id, goods_stocks, distinct from goodsStockLayout; both must be
   * present for bind to succeed.
   */
  @NonNull
  public final LinearLayout goodsStocks;

  @NonNull
  public final TextView goodsTotal;

  /**
   * The only ImageView among the goods fields; it is cast at lookup like the others.
   */
  @NonNull
  public final ImageView goodsTotalImage;

  @NonNull
  public final LinearLayout goodsTotalLayout;

  /**
   * Private, with parameters in the same order as the lookups in bind. That order must be kept in
   * step if views are added, since all 21 children plus the root are passed positionally.
   */
  private DocumentPositionCoNotshippedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docPositionDiscount, @NonNull MsImageWidget docPositionImg,
      @NonNull TextView docPositionItemCount, @NonNull TextView docPositionItemPrice,
      @NonNull LinearLayout docPositionLeftToShip, @NonNull TextView docPositionLeftToShipQty,
      @NonNull TextView docPositionLeftToShipTitle, @NonNull TextView docPositionSum,
      @NonNull TextView docPositionTitle, @NonNull TextView goodsIncome,
      @NonNull LinearLayout goodsIncomeLayout, @NonNull TextView goodsNeedToShip,
      @NonNull LinearLayout goodsNeedToShipLayout, @NonNull TextView goodsReserve,
      @NonNull LinearLayout goodsReserveLayout, @NonNull TextView goodsStock,
      @NonNull LinearLayout goodsStockLayout, @NonNull LinearLayout goodsStocks,
      @NonNull TextView goodsTotal, @NonNull ImageView goodsTotalImage,
      @NonNull LinearLayout goodsTotalLayout) {
    this.rootView = rootView;
    this.docPositionDiscount = docPositionDiscount;
    this.docPositionImg = docPositionImg;
    this.docPositionItemCount = docPositionItemCount;
    this.docPositionItemPrice = docPositionItemPrice;
    this.docPositionLeftToShip = docPositionLeftToShip;
    this.docPositionLeftToShipQty = docPositionLeftToShipQty;
    this.docPositionLeftToShipTitle = docPositionLeftToShipTitle;
    this.docPositionSum = docPositionSum;
    this.docPositionTitle = docPositionTitle;
    this.goodsIncome = goodsIncome;
    this.goodsIncomeLayout = goodsIncomeLayout;
    this.goodsNeedToShip = goodsNeedToShip;
    this.goodsNeedToShipLayout = goodsNeedToShipLayout;
    this.goodsReserve = goodsReserve;
    this.goodsReserveLayout = goodsReserveLayout;
    this.goodsStock = goodsStock;
    this.goodsStockLayout = goodsStockLayout;
    this.goodsStocks = goodsStocks;
    this.goodsTotal = goodsTotal;
    this.goodsTotalImage = goodsTotalImage;
    this.goodsTotalLayout = goodsTotalLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPositionCoNotshippedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPositionCoNotshippedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is handled by the addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.document_position_co_notshipped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPositionCoNotshippedBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each of the 21 lookups either stores a non-null view or breaks out of this labeled block.
    // Only the path where all succeed reaches the return.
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

      id = R.id.doc_position_left_to_ship;
      LinearLayout docPositionLeftToShip = ViewBindings.findChildViewById(rootView, id);
      if (docPositionLeftToShip == null) {
        break missingId;
      }

      id = R.id.doc_position_left_to_ship_qty;
      TextView docPositionLeftToShipQty = ViewBindings.findChildViewById(rootView, id);
      if (docPositionLeftToShipQty == null) {
        break missingId;
      }

      id = R.id.doc_position_left_to_ship_title;
      TextView docPositionLeftToShipTitle = ViewBindings.findChildViewById(rootView, id);
      if (docPositionLeftToShipTitle == null) {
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

      // Lookups cross from doc_position ids to goods ids here, but failure handling is the same.
      // If goods_reserve and goods_total are both absent, the lookups before goods_reserve
      // succeed, its check breaks, and goods_total is never tried.
      id = R.id.goods_income;
      TextView goodsIncome = ViewBindings.findChildViewById(rootView, id);
      if (goodsIncome == null) {
        break missingId;
      }

      id = R.id.goods_income_layout;
      LinearLayout goodsIncomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsIncomeLayout == null) {
        break missingId;
      }

      id = R.id.goods_need_to_ship;
      TextView goodsNeedToShip = ViewBindings.findChildViewById(rootView, id);
      if (goodsNeedToShip == null) {
        break missingId;
      }

      id = R.id.goods_need_to_ship_layout;
      LinearLayout goodsNeedToShipLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsNeedToShipLayout == null) {
        break missingId;
      }

      id = R.id.goods_reserve;
      TextView goodsReserve = ViewBindings.findChildViewById(rootView, id);
      if (goodsReserve == null) {
        break missingId;
      }

      id = R.id.goods_reserve_layout;
      LinearLayout goodsReserveLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsReserveLayout == null) {
        break missingId;
      }

      id = R.id.goods_stock;
      TextView goodsStock = ViewBindings.findChildViewById(rootView, id);
      if (goodsStock == null) {
        break missingId;
      }

      id = R.id.goods_stock_layout;
      LinearLayout goodsStockLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsStockLayout == null) {
        break missingId;
      }

      // goods_stocks is looked up after goods_stock_layout. A layout missing both
      // goods_stock_layout and goods_stocks therefore reports goods_stock_layout.
      id = R.id.goods_stocks;
      LinearLayout goodsStocks = ViewBindings.findChildViewById(rootView, id);
      if (goodsStocks == null) {
        break missingId;
      }

      id = R.id.goods_total;
      TextView goodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotal == null) {
        break missingId;
      }

      id = R.id.goods_total_image;
      ImageView goodsTotalImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotalImage == null) {
        break missingId;
      }

      id = R.id.goods_total_layout;
      LinearLayout goodsTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotalLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView to LinearLayout
      // happens here, after all children are found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new DocumentPositionCoNotshippedBinding((LinearLayout) rootView, docPositionDiscount,
          docPositionImg, docPositionItemCount, docPositionItemPrice, docPositionLeftToShip,
          docPositionLeftToShipQty, docPositionLeftToShipTitle, docPositionSum, docPositionTitle,
          goodsIncome, goodsIncomeLayout, goodsNeedToShip, goodsNeedToShipLayout, goodsReserve,
          goodsReserveLayout, goodsStock, goodsStockLayout, goodsStocks, goodsTotal, goodsTotalImage,
          goodsTotalLayout);
    }
    // Resolves the failing id to its full resource name and throws an unchecked
    // NullPointerException, so callers of bind and inflate see it without any declared exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
