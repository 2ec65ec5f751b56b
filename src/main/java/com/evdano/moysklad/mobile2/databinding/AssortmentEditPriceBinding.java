/*
 * Binds a price-row layout with a LinearLayout root that holds only a currency field widget and a
 * value text field. inflate creates the tree, and bind resolves both children by ID, currency
 * first, throwing with the missing view's name if either is absent. Unlike the pack row, it has no
 * swipe, wrapper or delete views.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;
import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class AssortmentEditPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FullWidthFieldWidget asrtCurrency;

  @NonNull
  public final MaterialEditText asrtValue;

  private AssortmentEditPriceBinding(@NonNull LinearLayout rootView,
      @NonNull FullWidthFieldWidget asrtCurrency, @NonNull MaterialEditText asrtValue) {
    this.rootView = rootView;
    this.asrtCurrency = asrtCurrency;
    this.asrtValue = asrtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssortmentEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent: no container layout params, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssortmentEditPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately so that bind always
    // gets the inflated root itself.
    View root = inflater.inflate(R.layout.assortment_edit_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssortmentEditPriceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // Labelled block: a failed lookup breaks out with id naming the view it could not find.
    missingId: {
      id = R.id.asrt_currency;
      FullWidthFieldWidget asrtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (asrtCurrency == null) {
        break missingId;
      }

      id = R.id.asrt_value;
      MaterialEditText asrtValue = ViewBindings.findChildViewById(rootView, id);
      if (asrtValue == null) {
        break missingId;
      }

      // Both views were found; the root is cast to LinearLayout.
      return new AssortmentEditPriceBinding((LinearLayout) rootView, asrtCurrency, asrtValue);
    }
    // If the value field is missing but the currency widget is present, the message names
    // <package>:id/asrt_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
