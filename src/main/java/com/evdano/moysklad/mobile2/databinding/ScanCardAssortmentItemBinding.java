/*
 * Binds an assortment row that has a ConstraintLayout root, an image widget and two text views for
 * price and title. The inflate overloads inflate scan_card_assortment_item and pass the result to
 * bind. bind resolves all three children and fails at the first absent one, before any binding is
 * built.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class ScanCardAssortmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MsImageWidget scanCardAssortmentImage;

  @NonNull
  public final TextView scanCardAssortmentPrice;

  @NonNull
  public final TextView scanCardAssortmentTitle;

  /**
   * Private; bind is its only caller.
   */
  private ScanCardAssortmentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MsImageWidget scanCardAssortmentImage,
      @NonNull TextView scanCardAssortmentPrice, @NonNull TextView scanCardAssortmentTitle) {
    this.rootView = rootView;
    this.scanCardAssortmentImage = scanCardAssortmentImage;
    this.scanCardAssortmentPrice = scanCardAssortmentPrice;
    this.scanCardAssortmentTitle = scanCardAssortmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCardAssortmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCardAssortmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_card_assortment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCardAssortmentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order image, price, title, and a null result breaks out with id on that
    // view. For example, a row missing only the title breaks after two successful lookups with id
    // set to R.id.scan_card_assortment_title.
    missingId: {
      id = R.id.scan_card_assortment_image;
      MsImageWidget scanCardAssortmentImage = ViewBindings.findChildViewById(rootView, id);
      if (scanCardAssortmentImage == null) {
        break missingId;
      }

      id = R.id.scan_card_assortment_price;
      TextView scanCardAssortmentPrice = ViewBindings.findChildViewById(rootView, id);
      if (scanCardAssortmentPrice == null) {
        break missingId;
      }

      id = R.id.scan_card_assortment_title;
      TextView scanCardAssortmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanCardAssortmentTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
      return new ScanCardAssortmentItemBinding((ConstraintLayout) rootView, scanCardAssortmentImage,
          scanCardAssortmentPrice, scanCardAssortmentTitle);
    }
    // Builds the message from the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
