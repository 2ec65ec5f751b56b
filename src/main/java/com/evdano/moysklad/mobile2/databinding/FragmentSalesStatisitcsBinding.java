/*
 * Binds the sales-statistics fragment layout, whose top view is a SwipeRefreshLayout holding a
 * LinearLayout. bind finds the LinearLayout by id and reuses the root itself as the swipe
 * reference. It throws NullPointerException if the LinearLayout is absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class FragmentSalesStatisitcsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout dashboardLayoutSales;

  /**
   * Same object as rootView, kept as a second field under the name swipe.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentSalesStatisitcsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout dashboardLayoutSales, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.dashboardLayoutSales = dashboardLayoutSales;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesStatisitcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesStatisitcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to a parent only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sales_statisitcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesStatisitcsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dashboard_layout_sales;
      LinearLayout dashboardLayoutSales = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLayoutSales == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup, because findChildViewById searches only
      // below the view it is given, never the view itself.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new FragmentSalesStatisitcsBinding((SwipeRefreshLayout) rootView, dashboardLayoutSales,
          swipe);
    }
    // Only dashboard_layout_sales can be missing here, so it is the only name this message can
    // carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
