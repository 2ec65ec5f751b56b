/*
 * Binds the goods_list_header layout, a LinearLayout root holding one TextView with id
 * goods_header_text. inflate inflates the layout and calls bind. bind returns the binding, or
 * throws a NullPointerException naming goods_header_text if that view is absent.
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

import com.evdano.moysklad.mobile2.R;

public final class GoodsListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goodsHeaderText;

  private GoodsListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goodsHeaderText) {
    this.rootView = rootView;
    this.goodsHeaderText = goodsHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it after
   * inflating.
   */
  @NonNull
  public static GoodsListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, goods_header_text is the only id this block can report as missing.
      id = R.id.goods_header_text;
      TextView goodsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (goodsHeaderText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new GoodsListHeaderBinding((LinearLayout) rootView, goodsHeaderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
