/*
 * Binds the document_position_default layout: a LinearLayout root with the common title, image,
 * count, price, discount and sum views, plus a stock error text. Callers use either inflate
 * overload, which adds the view to a parent only on request, or call bind on an existing root.
 * bind resolves all seven children in a fixed order. The object is created only when every one is
 * found; otherwise it throws with the first missing id.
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

public final class DocumentPositionDefaultBinding implements ViewBinding {
  /**
   * Returned by getRoot; kept private so the tree is reached only through the ViewBinding
   * contract.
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
   * The only view this layout has beyond the six shared position fields; like them, it is
   * required, so its absence makes bind throw.
   */
  @NonNull
  public final TextView stockErrorText;

  private DocumentPositionDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docPositionDiscount, @NonNull MsImageWidget docPositionImg,
      @NonNull TextView docPositionItemCount, @NonNull TextView docPositionItemPrice,
      @NonNull TextView docPositionSum, @NonNull TextView docPositionTitle,
      @NonNull TextView stockErrorText) {
    this.rootView = rootView;
    this.docPositionDiscount = docPositionDiscount;
    this.docPositionImg = docPositionImg;
    this.docPositionItemCount = docPositionItemCount;
    this.docPositionItemPrice = docPositionItemPrice;
    this.docPositionSum = docPositionSum;
    this.docPositionTitle = docPositionTitle;
    this.stockErrorText = stockErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPositionDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentPositionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to derive layout params here; attaching is decided separately below.
    View root = inflater.inflate(R.layout.document_position_default, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentPositionDefaultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup stores its id before searching, so a break always leaves id naming the view that
    // was not found.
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

      id = R.id.stock_error_text;
      // Last lookup; only if it succeeds does control reach the constructor call below.
      TextView stockErrorText = ViewBindings.findChildViewById(rootView, id);
      if (stockErrorText == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout, or this cast throws ClassCastException before
      // any binding exists.
      return new DocumentPositionDefaultBinding((LinearLayout) rootView, docPositionDiscount,
          docPositionImg, docPositionItemCount, docPositionItemPrice, docPositionSum, docPositionTitle,
          stockErrorText);
    }
    // With the stock error text missing, for example, id is R.id.stock_error_text, and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
