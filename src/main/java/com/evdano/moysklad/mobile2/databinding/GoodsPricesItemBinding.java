/*
 * Binds goods_prices_item, a LinearLayout root holding one FullWidthFieldWidget with id item.
 * inflate inflates the layout and passes the root to bind. bind returns the binding, or throws a
 * NullPointerException naming item when that view is absent.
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

public final class GoodsPricesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cast to FullWidthFieldWidget at its assignment in bind; a different view class under id item
   * throws ClassCastException there.
   */
  @NonNull
  public final FullWidthFieldWidget item;

  private GoodsPricesItemBinding(@NonNull LinearLayout rootView,
      @NonNull FullWidthFieldWidget item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsPricesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsPricesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; it is used for addView only when
    // attachToParent is true, and then it must not be null.
    View root = inflater.inflate(R.layout.goods_prices_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsPricesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      FullWidthFieldWidget item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup passes.
      return new GoodsPricesItemBinding((LinearLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
