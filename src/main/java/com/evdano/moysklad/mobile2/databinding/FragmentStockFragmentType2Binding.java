/*
 * Holds typed references to the stock-list layout's floating button, content frame, RecyclerView,
 * swipe-refresh layout and root CoordinatorLayout. Both inflate overloads funnel into bind, which
 * looks up each required child under the root. It throws a NullPointerException naming the first
 * absent id, and otherwise passes every reference to the private constructor, after which the
 * final fields never change.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile2.R;

public final class FragmentStockFragmentType2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnNewAssortment;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final RecyclerView goodsList;

  /**
   * Same object as rootView, exposed under its layout name.
   */
  @NonNull
  public final CoordinatorLayout goodsRootLayout;

  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentStockFragmentType2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnNewAssortment, @NonNull FrameLayout content,
      @NonNull RecyclerView goodsList, @NonNull CoordinatorLayout goodsRootLayout,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.btnNewAssortment = btnNewAssortment;
    this.content = content;
    this.goodsList = goodsList;
    this.goodsRootLayout = goodsRootLayout;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockFragmentType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockFragmentType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens through the explicit addView, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_fragment_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockFragmentType2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id naming
    // the view that was not found. The checks run in field order, so with both content and
    // goodsList absent the message names content.
    missingId: {
      id = R.id.btn_new_assortment;
      FloatingActionButton btnNewAssortment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewAssortment == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goods_list;
      RecyclerView goodsList = ViewBindings.findChildViewById(rootView, id);
      if (goodsList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not updated and no null check is
      // needed; a root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout goodsRootLayout = (CoordinatorLayout) rootView;

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      return new FragmentStockFragmentType2Binding((CoordinatorLayout) rootView, btnNewAssortment,
          content, goodsList, goodsRootLayout, swipe);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
