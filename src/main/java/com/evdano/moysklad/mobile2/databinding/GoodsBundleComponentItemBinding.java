/*
 * Binds the goods_bundle_component_item layout, whose root is a CardView, to five child views: an
 * MsImageWidget, a LinearLayout and three TextViews. Both inflate overloads inflate the layout
 * without attaching it through the inflater and pass the root to bind; bind may also be used alone
 * on an existing root. bind checks the five ids in order. It either returns a binding whose final
 * fields are all non-null or throws a NullPointerException naming the first id missing.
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

public final class GoodsBundleComponentItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Found by id and cast to MsImageWidget at its assignment in bind; a view of another class under
   * that id fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final MsImageWidget componentImage;

  @NonNull
  public final LinearLayout componentLayout;

  @NonNull
  public final TextView componentQty;

  @NonNull
  public final TextView componentTitle;

  @NonNull
  public final TextView componentType;

  private GoodsBundleComponentItemBinding(@NonNull CardView rootView,
      @NonNull MsImageWidget componentImage, @NonNull LinearLayout componentLayout,
      @NonNull TextView componentQty, @NonNull TextView componentTitle,
      @NonNull TextView componentType) {
    this.rootView = rootView;
    this.componentImage = componentImage;
    this.componentLayout = componentLayout;
    this.componentQty = componentQty;
    this.componentTitle = componentTitle;
    this.componentType = componentType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsBundleComponentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsBundleComponentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view the
    // inflated CardView itself, which bind requires; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.goods_bundle_component_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsBundleComponentItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when the block breaks, it still names the view that was not
    // found; for example, a missing component_qty after image and layout were found reports
    // component_qty.
    int id;
    missingId: {
      id = R.id.component_image;
      MsImageWidget componentImage = ViewBindings.findChildViewById(rootView, id);
      if (componentImage == null) {
        break missingId;
      }

      id = R.id.component_layout;
      LinearLayout componentLayout = ViewBindings.findChildViewById(rootView, id);
      if (componentLayout == null) {
        break missingId;
      }

      id = R.id.component_qty;
      TextView componentQty = ViewBindings.findChildViewById(rootView, id);
      if (componentQty == null) {
        break missingId;
      }

      id = R.id.component_title;
      TextView componentTitle = ViewBindings.findChildViewById(rootView, id);
      if (componentTitle == null) {
        break missingId;
      }

      id = R.id.component_type;
      TextView componentType = ViewBindings.findChildViewById(rootView, id);
      if (componentType == null) {
        break missingId;
      }

      // Casts the root to CardView; bind on a root of another type throws ClassCastException here,
      // after all lookups succeed.
      return new GoodsBundleComponentItemBinding((CardView) rootView, componentImage,
          componentLayout, componentQty, componentTitle, componentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
