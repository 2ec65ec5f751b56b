/*
 * Exposes the sales graph card's views as typed fields: the line chart, three period radio
 * buttons, the show-sales button, the filter icon, the segmented switch and a nested indicator
 * block. Both inflate overloads inflate the layout and pass its root to bind. bind also accepts a
 * view inflated elsewhere, resolves every required child, and builds the instance. The root
 * CardView is exposed twice, through getRoot() and as graphCard. The indicator area is reached
 * through its own ElementsOrdersSalesIndicatorsBinding. All fields are final, so an instance never
 * changes after bind returns it.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.evdano.moysklad.mobile.widgets.ButtonWithArrowWidget;
import com.evdano.moysklad.mobile.widgets.SegmentedSwitch;
import com.evdano.moysklad.mobile2.R;

/**
 * The constructor is private, so instances come only from bind, and every field is non-null by
 * then.
 */
public final class OrdersSalesGraphCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ButtonWithArrowWidget dashboardBtShowSales;

  @NonNull
  public final RadioButton dashboardBtnMonth;

  @NonNull
  public final RadioButton dashboardBtnToday;

  @NonNull
  public final RadioButton dashboardBtnWeek;

  /**
   * Holds a binding rather than a raw view, so callers reach the indicator block's inner views
   * through this field.
   */
  @NonNull
  public final ElementsOrdersSalesIndicatorsBinding dashboardIndicators;

  @NonNull
  public final AppCompatImageView dashboardOrdersFilter;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root, not by searching for
   * a child.
   */
  @NonNull
  public final CardView graphCard;

  @NonNull
  public final SegmentedSwitch switchGroup;

  private OrdersSalesGraphCardBinding(@NonNull CardView rootView, @NonNull LineChart chart,
      @NonNull ButtonWithArrowWidget dashboardBtShowSales, @NonNull RadioButton dashboardBtnMonth,
      @NonNull RadioButton dashboardBtnToday, @NonNull RadioButton dashboardBtnWeek,
      @NonNull ElementsOrdersSalesIndicatorsBinding dashboardIndicators,
      @NonNull AppCompatImageView dashboardOrdersFilter, @NonNull CardView graphCard,
      @NonNull SegmentedSwitch switchGroup) {
    this.rootView = rootView;
    this.chart = chart;
    this.dashboardBtShowSales = dashboardBtShowSales;
    this.dashboardBtnMonth = dashboardBtnMonth;
    this.dashboardBtnToday = dashboardBtnToday;
    this.dashboardBtnWeek = dashboardBtnWeek;
    this.dashboardIndicators = dashboardIndicators;
    this.dashboardOrdersFilter = dashboardOrdersFilter;
    this.graphCard = graphCard;
    this.switchGroup = switchGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersSalesGraphCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and stays detached; the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersSalesGraphCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent still supplies layout parameters,
    // and LayoutInflater returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.orders_sales_graph_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersSalesGraphCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chart;
      // Each step stores its id before the lookup, so a break out of the block reports exactly the
      // view that was not found.
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.dashboard_bt_show_sales;
      ButtonWithArrowWidget dashboardBtShowSales = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtShowSales == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_month;
      RadioButton dashboardBtnMonth = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnMonth == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_today;
      RadioButton dashboardBtnToday = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnToday == null) {
        break missingId;
      }

      id = R.id.dashboard_btn_week;
      RadioButton dashboardBtnWeek = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtnWeek == null) {
        break missingId;
      }

      id = R.id.dashboard_indicators;
      View dashboardIndicators = ViewBindings.findChildViewById(rootView, id);
      if (dashboardIndicators == null) {
        break missingId;
      }
      // Runs only after the indicator container was found, so the nested bind never receives null.
      ElementsOrdersSalesIndicatorsBinding binding_dashboardIndicators = ElementsOrdersSalesIndicatorsBinding.bind(dashboardIndicators);

      id = R.id.dashboard_orders_filter;
      AppCompatImageView dashboardOrdersFilter = ViewBindings.findChildViewById(rootView, id);
      if (dashboardOrdersFilter == null) {
        break missingId;
      }

      // The card is the root itself, so it is cast rather than looked up. A root of another type
      // throws ClassCastException here, before switchGroup is checked.
      CardView graphCard = (CardView) rootView;

      id = R.id.switch_group;
      SegmentedSwitch switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      return new OrdersSalesGraphCardBinding((CardView) rootView, chart, dashboardBtShowSales,
          dashboardBtnMonth, dashboardBtnToday, dashboardBtnWeek, binding_dashboardIndicators,
          dashboardOrdersFilter, graphCard, switchGroup);
    }
    // Example: suppose chart and dashboard_bt_show_sales resolve but dashboard_btn_month does not.
    // Then id still holds R.id.dashboard_btn_month, and the message ends with its full
    // "package:id/dashboard_btn_month" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
