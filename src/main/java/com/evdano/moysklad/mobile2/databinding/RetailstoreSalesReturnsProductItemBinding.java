/*
 * Binds a product-row card layout with an image widget, four text views and a ConstraintLayout
 * Barrier. The text views are named for name, name prefix, quantity and price, and sum. inflate
 * builds the view tree from retailstore_sales_returns_product_item and passes it to bind. bind
 * looks up the six children in declaration order and hands them to the private constructor;
 * callers that already hold an inflated row can call bind directly.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class RetailstoreSalesReturnsProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MsImageWidget imageRetailstoreProduct;

  @NonNull
  public final TextView textRetailstoreProductName;

  @NonNull
  public final TextView textRetailstoreProductNamePrefix;

  @NonNull
  public final TextView textRetailstoreProductQuantityPrice;

  @NonNull
  public final TextView textRetailstoreProductSum;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private RetailstoreSalesReturnsProductItemBinding(@NonNull CardView rootView,
      @NonNull Barrier barrier1, @NonNull MsImageWidget imageRetailstoreProduct,
      @NonNull TextView textRetailstoreProductName,
      @NonNull TextView textRetailstoreProductNamePrefix,
      @NonNull TextView textRetailstoreProductQuantityPrice,
      @NonNull TextView textRetailstoreProductSum) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.imageRetailstoreProduct = imageRetailstoreProduct;
    this.textRetailstoreProductName = textRetailstoreProductName;
    this.textRetailstoreProductNamePrefix = textRetailstoreProductNamePrefix;
    this.textRetailstoreProductQuantityPrice = textRetailstoreProductQuantityPrice;
    this.textRetailstoreProductSum = textRetailstoreProductSum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailstoreSalesReturnsProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailstoreSalesReturnsProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by addView below
    // instead, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.retailstore_sales_returns_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailstoreSalesReturnsProductItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the constructor and lands on the exception code, with id
    // naming the view whose lookup came back null. For example, a layout lacking
    // text_retailstore_product_sum passes the first five checks and breaks with id set to that ID.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.image_retailstore_product;
      MsImageWidget imageRetailstoreProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageRetailstoreProduct == null) {
        break missingId;
      }

      id = R.id.text_retailstore_product_name;
      TextView textRetailstoreProductName = ViewBindings.findChildViewById(rootView, id);
      if (textRetailstoreProductName == null) {
        break missingId;
      }

      id = R.id.text_retailstore_product_name_prefix;
      TextView textRetailstoreProductNamePrefix = ViewBindings.findChildViewById(rootView, id);
      if (textRetailstoreProductNamePrefix == null) {
        break missingId;
      }

      id = R.id.text_retailstore_product_quantity_price;
      TextView textRetailstoreProductQuantityPrice = ViewBindings.findChildViewById(rootView, id);
      if (textRetailstoreProductQuantityPrice == null) {
        break missingId;
      }

      id = R.id.text_retailstore_product_sum;
      TextView textRetailstoreProductSum = ViewBindings.findChildViewById(rootView, id);
      if (textRetailstoreProductSum == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new RetailstoreSalesReturnsProductItemBinding((CardView) rootView, barrier1,
          imageRetailstoreProduct, textRetailstoreProductName, textRetailstoreProductNamePrefix,
          textRetailstoreProductQuantityPrice, textRetailstoreProductSum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying its resource name, so the fault
    // is reported at bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
