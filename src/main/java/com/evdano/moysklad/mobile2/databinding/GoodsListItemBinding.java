/*
 * Binds the goods_list_item layout, a CardView root with eleven required children: an
 * MsImageWidget, six TextViews and four ImageViews. The inflate overloads inflate that layout and
 * route the root to bind; bind can also be called on a root inflated elsewhere. bind tries the ids
 * in the order written, from folder_name to total_image. On the first miss it throws a
 * NullPointerException carrying that id's resource name; otherwise it builds the binding, whose
 * eleven public fields are final and non-null.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

/**
 * Fields are public and final, so callers work on the views directly but cannot replace them with
 * other views.
 */
public final class GoodsListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final MsImageWidget goodsImage;

  @NonNull
  public final TextView goodsIncome;

  @NonNull
  public final TextView goodsReserve;

  @NonNull
  public final TextView goodsStock;

  @NonNull
  public final TextView goodsTitle;

  @NonNull
  public final TextView goodsTotal;

  @NonNull
  public final ImageView incomeImage;

  @NonNull
  public final ImageView reserveImage;

  @NonNull
  public final ImageView stockImage;

  @NonNull
  public final ImageView totalImage;

  /**
   * Private; bind calls it only once all eleven views are non-null, so the constructor itself
   * checks nothing.
   */
  private GoodsListItemBinding(@NonNull CardView rootView, @NonNull TextView folderName,
      @NonNull MsImageWidget goodsImage, @NonNull TextView goodsIncome,
      @NonNull TextView goodsReserve, @NonNull TextView goodsStock, @NonNull TextView goodsTitle,
      @NonNull TextView goodsTotal, @NonNull ImageView incomeImage, @NonNull ImageView reserveImage,
      @NonNull ImageView stockImage, @NonNull ImageView totalImage) {
    this.rootView = rootView;
    this.folderName = folderName;
    this.goodsImage = goodsImage;
    this.goodsIncome = goodsIncome;
    this.goodsReserve = goodsReserve;
    this.goodsStock = goodsStock;
    this.goodsTitle = goodsTitle;
    this.goodsTotal = goodsTotal;
    this.incomeImage = incomeImage;
    this.reserveImage = reserveImage;
    this.stockImage = stockImage;
    this.totalImage = totalImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the CardView itself rather than parent; parent still
    // supplies layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.goods_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListItemBinding bind(@NonNull View rootView) {
    // Example: if folder_name through goods_total are found but income_image is not, id equals
    // R.id.income_image when the block breaks, and that name goes into the exception message.
    int id;
    missingId: {
      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.goods_image;
      MsImageWidget goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_income;
      TextView goodsIncome = ViewBindings.findChildViewById(rootView, id);
      if (goodsIncome == null) {
        break missingId;
      }

      id = R.id.goods_reserve;
      TextView goodsReserve = ViewBindings.findChildViewById(rootView, id);
      if (goodsReserve == null) {
        break missingId;
      }

      id = R.id.goods_stock;
      TextView goodsStock = ViewBindings.findChildViewById(rootView, id);
      if (goodsStock == null) {
        break missingId;
      }

      id = R.id.goods_title;
      TextView goodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitle == null) {
        break missingId;
      }

      id = R.id.goods_total;
      TextView goodsTotal = ViewBindings.findChildViewById(rootView, id);
      if (goodsTotal == null) {
        break missingId;
      }

      id = R.id.income_image;
      ImageView incomeImage = ViewBindings.findChildViewById(rootView, id);
      if (incomeImage == null) {
        break missingId;
      }

      id = R.id.reserve_image;
      ImageView reserveImage = ViewBindings.findChildViewById(rootView, id);
      if (reserveImage == null) {
        break missingId;
      }

      id = R.id.stock_image;
      ImageView stockImage = ViewBindings.findChildViewById(rootView, id);
      if (stockImage == null) {
        break missingId;
      }

      id = R.id.total_image;
      ImageView totalImage = ViewBindings.findChildViewById(rootView, id);
      if (totalImage == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup passes; a root of another type throws
      // ClassCastException here.
      return new GoodsListItemBinding((CardView) rootView, folderName, goodsImage, goodsIncome,
          goodsReserve, goodsStock, goodsTitle, goodsTotal, incomeImage, reserveImage, stockImage,
          totalImage);
    }
    // getResourceName resolves the int id through the root's Resources into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
