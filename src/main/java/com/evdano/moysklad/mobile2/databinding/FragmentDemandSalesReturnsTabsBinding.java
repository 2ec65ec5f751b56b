/*
 * Binds the fragment_demand_sales_returns_tabs layout, whose FrameLayout root holds a view pager,
 * a tab layout and two tab items. inflate builds the tree from the layout resource and hands it to
 * bind. bind looks up the four children in a fixed order. It either returns a binding holding all
 * of them or throws, naming the first id it could not find. Callers use getRoot to get the view to
 * show and the public final fields to reach the children.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evdano.moysklad.mobile2.R;

public final class FragmentDemandSalesReturnsTabsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager pagerSalesReturns;

  @NonNull
  public final TabItem tabItemSalesReturnsDocs;

  @NonNull
  public final TabItem tabItemSalesReturnsProducts;

  @NonNull
  public final TabLayout tabLayoutSalesReturns;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private FragmentDemandSalesReturnsTabsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager pagerSalesReturns, @NonNull TabItem tabItemSalesReturnsDocs,
      @NonNull TabItem tabItemSalesReturnsProducts, @NonNull TabLayout tabLayoutSalesReturns) {
    this.rootView = rootView;
    this.pagerSalesReturns = pagerSalesReturns;
    this.tabItemSalesReturnsDocs = tabItemSalesReturnsDocs;
    this.tabItemSalesReturnsProducts = tabItemSalesReturnsProducts;
    this.tabLayoutSalesReturns = tabLayoutSalesReturns;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemandSalesReturnsTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemandSalesReturnsTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true the root is added to parent by
    // hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_demand_sales_returns_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemandSalesReturnsTabsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If both the pager and a tab item are absent, the error names
      // pager_sales_returns, because the first break ends the block.
      id = R.id.pager_sales_returns;
      ViewPager pagerSalesReturns = ViewBindings.findChildViewById(rootView, id);
      if (pagerSalesReturns == null) {
        break missingId;
      }

      id = R.id.tab_item_sales_returns_docs;
      TabItem tabItemSalesReturnsDocs = ViewBindings.findChildViewById(rootView, id);
      if (tabItemSalesReturnsDocs == null) {
        break missingId;
      }

      id = R.id.tab_item_sales_returns_products;
      TabItem tabItemSalesReturnsProducts = ViewBindings.findChildViewById(rootView, id);
      if (tabItemSalesReturnsProducts == null) {
        break missingId;
      }

      id = R.id.tab_layout_sales_returns;
      TabLayout tabLayoutSalesReturns = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSalesReturns == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a FrameLayout, or ClassCastException
      // is thrown.
      return new FragmentDemandSalesReturnsTabsBinding((FrameLayout) rootView, pagerSalesReturns,
          tabItemSalesReturnsDocs, tabItemSalesReturnsProducts, tabLayoutSalesReturns);
    }
    // id still holds the last id tried, which is the absent one. getResourceName expands it to the
    // package:id/entry form, so the message reads like "Missing required view with ID:
    // <package>:id/tab_layout_sales_returns".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
