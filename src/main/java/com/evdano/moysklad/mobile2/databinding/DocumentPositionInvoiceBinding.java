/*
 * Binds the views of the document_position_invoice layout to typed fields, so callers reach them
 * without repeated ID lookups. A caller either inflates the layout, which passes the new root
 * straight to bind, or calls bind on a view it already holds. bind looks up sixteen child views by
 * ID in a fixed order. Only when every one is found does the private constructor store them in
 * final fields; the first absent ID stops the lookups and raises an exception naming it. The root
 * must be a LinearLayout, because bind casts it and getRoot returns it with that type.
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

public final class DocumentPositionInvoiceBinding implements ViewBinding {
  /**
   * Kept with its concrete type so getRoot can return a LinearLayout rather than a plain View, and
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, because bind
   * creates a binding only after all sixteen lookups have succeeded.
   */
  @NonNull
  public final TextView docPositionDiscount;

  /**
   * Declared as MsImageWidget, so the view with ID doc_position_img must be that widget or a
   * subclass; otherwise the generic lookup in bind fails with a ClassCastException when its result
   * is assigned.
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

  @NonNull
  public final TextView goodsIncome;

  /**
   * Each pair of a TextView and a LinearLayout with a matching name, such as goodsIncome and
   * goodsIncomeLayout, is bound to separate IDs; both IDs must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout goodsIncomeLayout;

  @NonNull
  public final TextView goodsReserve;

  @NonNull
  public final LinearLayout goodsReserveLayout;

  @NonNull
  public final TextView goodsStock;

  @NonNull
  public final LinearLayout goodsStockLayout;

  @NonNull
  public final LinearLayout goodsStocks;

  @NonNull
  public final TextView goodsTotal;

  @NonNull
  public final ImageView goodsTotalImage;

  @NonNull
  public final LinearLayout goodsTotalLayout;

  /**
   * Private, so instances come only from bind, which passes the constructor non-null views.
   */
  private DocumentPositionInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docPositionDiscount, @NonNull MsImageWidget docPositionImg,
      @NonNull TextView docPositionItemCount, @NonNull TextView docPositionItemPrice,
      @NonNull TextView docPositionSum, @NonNull TextView docPositionTitle,
      @NonNull TextView goodsIncome, @NonNull LinearLayout goodsIncomeLayout,
      @NonNull TextView goodsReserve, @NonNull LinearLayout goodsReserveLayout,
      @NonNull TextView goodsStock, @NonNull LinearLayout goodsStockLayout,
      @NonNull LinearLayout goodsStocks, @NonNull TextView goodsTotal,
      @NonNull ImageView goodsTotalImage, @NonNull LinearLayout goodsTotalLayout) {
    this.rootView = rootView;
    this.docPositionDiscount = docPositionDiscount;
    this.docPositionImg = docPositionImg;
    this.docPositionItemCount = docPositionItemCount;
    this.docPositionItemPrice = docPositionItemPrice;
    this.docPositionSum = docPositionSum;
    this.docPositionTitle = docPositionTitle;
    this.goodsIncome = goodsIncome;
    this.goodsIncomeLayout = goodsIncomeLayout;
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

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent until the caller adds it somewhere.
   */
  @NonNull
  public static DocumentPositionInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPositionInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build layout parameters suited
    // to parent, while adding the view is left to the step below; a null parent gives no such
    // parameters.
    View root = inflater.inflate(R.layout.document_position_invoice, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPositionInvoiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    // A full pass returns from inside this block, so breaking out of it is the only way to reach
    // the throw below.
    missingId: {
      // Lookups run in this order and the first missing ID is the one reported. For example, if
      // both doc_position_img and goods_total are absent, id holds R.id.doc_position_img at the
      // break, and only that name appears in the message.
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

      // The cast requires the root to be a LinearLayout; bind on a root of another type fails here
      // with a ClassCastException even when all sixteen children were found.
      return new DocumentPositionInvoiceBinding((LinearLayout) rootView, docPositionDiscount,
          docPositionImg, docPositionItemCount, docPositionItemPrice, docPositionSum,
          docPositionTitle, goodsIncome, goodsIncomeLayout, goodsReserve, goodsReserveLayout,
          goodsStock, goodsStockLayout, goodsStocks, goodsTotal, goodsTotalImage, goodsTotalLayout);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
