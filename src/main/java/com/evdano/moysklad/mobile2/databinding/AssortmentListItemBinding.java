/*
 * Binds a card layout for one assortment entry in a list: an image, a name, and four value labels
 * (income, reserve, stock and total), each paired with its own LinearLayout container. inflate
 * creates the tree with a CardView root, and bind resolves ten children by ID in the same order as
 * the fields, throwing with the name of the first one missing. Each label's container is kept as a
 * field of its own, so callers can reach the row as well as its text.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class AssortmentListItemBinding implements ViewBinding {
  /**
   * CardView root; bind casts the given view to this type, so the layout's top element must be a
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Image widget from the app's msimage package, looked up first.
   */
  @NonNull
  public final MsImageWidget docAssortmentImg;

  @NonNull
  public final TextView docAssortmentName;

  /**
   * Text of the income value. goodsIncomeLayout below is the container that holds it.
   */
  @NonNull
  public final TextView goodsIncome;

  /**
   * Container of the income row; it is looked up right after its text, and the other three pairs
   * follow the same order.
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

  /**
   * Text of the total value, the last label looked up before its container.
   */
  @NonNull
  public final TextView goodsTotal;

  @NonNull
  public final LinearLayout goodsTotalLayout;

  private AssortmentListItemBinding(@NonNull CardView rootView,
      @NonNull MsImageWidget docAssortmentImg, @NonNull TextView docAssortmentName,
      @NonNull TextView goodsIncome, @NonNull LinearLayout goodsIncomeLayout,
      @NonNull TextView goodsReserve, @NonNull LinearLayout goodsReserveLayout,
      @NonNull TextView goodsStock, @NonNull LinearLayout goodsStockLayout,
      @NonNull TextView goodsTotal, @NonNull LinearLayout goodsTotalLayout) {
    this.rootView = rootView;
    this.docAssortmentImg = docAssortmentImg;
    this.docAssortmentName = docAssortmentName;
    this.goodsIncome = goodsIncome;
    this.goodsIncomeLayout = goodsIncomeLayout;
    this.goodsReserve = goodsReserve;
    this.goodsReserveLayout = goodsReserveLayout;
    this.goodsStock = goodsStock;
    this.goodsStockLayout = goodsStockLayout;
    this.goodsTotal = goodsTotal;
    this.goodsTotalLayout = goodsTotalLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssortmentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the card is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssortmentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the card. The parent only provides layout params, and the card
    // is added to it below if requested.
    View root = inflater.inflate(R.layout.assortment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssortmentListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Each of the ten lookups can break out of this block, and id keeps the last ID tried, which
    // is the one that failed.
    missingId: {
      id = R.id.doc_assortment_img;
      MsImageWidget docAssortmentImg = ViewBindings.findChildViewById(rootView, id);
      if (docAssortmentImg == null) {
        break missingId;
      }

      id = R.id.doc_assortment_name;
      TextView docAssortmentName = ViewBindings.findChildViewById(rootView, id);
      if (docAssortmentName == null) {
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

      id = R.id.goods_total;
      TextView goodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotal == null) {
        break missingId;
      }

      id = R.id.goods_total_layout;
      LinearLayout goodsTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotalLayout == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root is cast to CardView.
      return new AssortmentListItemBinding((CardView) rootView, docAssortmentImg, docAssortmentName,
          goodsIncome, goodsIncomeLayout, goodsReserve, goodsReserveLayout, goodsStock,
          goodsStockLayout, goodsTotal, goodsTotalLayout);
    }
    // For example, if goods_stock_layout is absent, the first seven lookups succeed, the eighth
    // breaks out, and the message names <package>:id/goods_stock_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
