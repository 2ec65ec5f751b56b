/*
 * Binds the orders statistics layout, whose root is a SwipeRefreshLayout containing a
 * LinearLayout, to typed fields. bind finds the LinearLayout by id and reuses the root as the
 * swipe field. The inflate methods inflate the layout and then call bind.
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

public final class FragmentOrdersStatisitcsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout dashboardLayoutOrders;

  /**
   * Same object as rootView, since bind casts the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  private FragmentOrdersStatisitcsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout dashboardLayoutOrders, @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.dashboardLayoutOrders = dashboardLayoutOrders;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersStatisitcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to the parent only when asked. A null parent
   * with attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentOrdersStatisitcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_statisitcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersStatisitcsBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      // This is the only id lookup, so a missing-view error from this bind can only name
      // dashboard_layout_orders.
      id = R.id.dashboard_layout_orders;
      LinearLayout dashboardLayoutOrders = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLayoutOrders == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of the wrong type shows up as
      // ClassCastException only when the child exists.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      return new FragmentOrdersStatisitcsBinding((SwipeRefreshLayout) rootView,
          dashboardLayoutOrders, swipe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
