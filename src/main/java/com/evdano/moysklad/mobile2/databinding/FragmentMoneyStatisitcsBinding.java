/*
 * Binds the money statistics layout, whose top view is a SwipeRefreshLayout, to typed fields for
 * its chart, balance text, three radio buttons, filter icon, segmented switch and containers. The
 * inflate methods create the layout and pass the root to bind. bind finds each child by id in a
 * fixed order and wraps one included child in its own nested binding. It throws naming the first
 * id it cannot find. The root is exposed twice, through getRoot and through swipe, which are the
 * same object.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.evdano.moysklad.mobile.widgets.ButtonWithArrowWidget;
import com.evdano.moysklad.mobile.widgets.SegmentedSwitch;
import com.evdano.moysklad.mobile2.R;

public final class FragmentMoneyStatisitcsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final TextView currentBalance;

  @NonNull
  public final ButtonWithArrowWidget dashboardBtShowMoney;

  @NonNull
  public final RadioButton dashboardBtnMonth;

  @NonNull
  public final RadioButton dashboardBtnToday;

  @NonNull
  public final RadioButton dashboardBtnWeek;

  @NonNull
  public final LinearLayout dashboardLayoutBalance;

  @NonNull
  public final CardView dashboardLayoutMoney;

  @NonNull
  public final AppCompatImageView dashboardMoneyFilter;

  /**
   * Holds a binding object rather than a view. bind wraps the child found under money_indicators
   * with ElementsMoneyIndicatorsBinding.bind, so the views inside it are reached through this
   * field.
   */
  @NonNull
  public final ElementsMoneyIndicatorsBinding moneyIndicators;

  /**
   * Same instance as rootView, since bind casts the root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final SegmentedSwitch switchGroup;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private FragmentMoneyStatisitcsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LineChart chart, @NonNull TextView currentBalance,
      @NonNull ButtonWithArrowWidget dashboardBtShowMoney,
      @NonNull RadioButton dashboardBtnMonth, @NonNull RadioButton dashboardBtnToday,
      @NonNull RadioButton dashboardBtnWeek, @NonNull LinearLayout dashboardLayoutBalance,
      @NonNull CardView dashboardLayoutMoney, @NonNull AppCompatImageView dashboardMoneyFilter,
      @NonNull ElementsMoneyIndicatorsBinding moneyIndicators,
      @NonNull SwipeRefreshLayout swipe, @NonNull SegmentedSwitch switchGroup) {
    this.rootView = rootView;
    this.chart = chart;
    this.currentBalance = currentBalance;
    this.dashboardBtShowMoney = dashboardBtShowMoney;
    this.dashboardBtnMonth = dashboardBtnMonth;
    this.dashboardBtnToday = dashboardBtnToday;
    this.dashboardBtnWeek = dashboardBtnWeek;
    this.dashboardLayoutBalance = dashboardLayoutBalance;
    this.dashboardLayoutMoney = dashboardLayoutMoney;
    this.dashboardMoneyFilter = dashboardMoneyFilter;
    this.moneyIndicators = moneyIndicators;
    this.swipe = swipe;
    this.switchGroup = switchGroup;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyStatisitcsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only provides layout parameters, then attaches
   * manually when asked. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static FragmentMoneyStatisitcsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_money_statisitcs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing id, and the exception names that id. A lookup that finds a
   * view of a different class fails with ClassCastException at its typed assignment.
   */
  @NonNull
  public static FragmentMoneyStatisitcsBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error below.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.currentBalance;
      TextView currentBalance = ViewBindings.findChildViewById(rootView, id);
      if (currentBalance == null) {
        break missingId;
      }

      id = R.id.dashboard_bt_show_money;
      ButtonWithArrowWidget dashboardBtShowMoney = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBtShowMoney == null) {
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

      id = R.id.dashboard_layout_balance;
      LinearLayout dashboardLayoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLayoutBalance == null) {
        break missingId;
      }

      id = R.id.dashboard_layout_money;
      CardView dashboardLayoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLayoutMoney == null) {
        break missingId;
      }

      id = R.id.dashboard_money_filter;
      AppCompatImageView dashboardMoneyFilter = ViewBindings.findChildViewById(rootView, id);
      if (dashboardMoneyFilter == null) {
        break missingId;
      }

      id = R.id.money_indicators;
      // Looked up as a plain View because the included layout is bound separately on the next
      // line.
      View moneyIndicators = ViewBindings.findChildViewById(rootView, id);
      if (moneyIndicators == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw its own
      // missing-view error, naming an id inside that included layout, before switch_group is
      // checked.
      ElementsMoneyIndicatorsBinding binding_moneyIndicators = ElementsMoneyIndicatorsBinding.bind(moneyIndicators);

      // The swipe field is the root itself, so no lookup is needed. If the root is not a
      // SwipeRefreshLayout, this cast throws ClassCastException before switch_group is looked up.
      SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

      id = R.id.switch_group;
      SegmentedSwitch switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      // Only reached after every lookup, including the nested bind, has succeeded.
      return new FragmentMoneyStatisitcsBinding((SwipeRefreshLayout) rootView, chart, currentBalance,
          dashboardBtShowMoney, dashboardBtnMonth, dashboardBtnToday, dashboardBtnWeek,
          dashboardLayoutBalance, dashboardLayoutMoney, dashboardMoneyFilter,
          binding_moneyIndicators, swipe, switchGroup);
    }
    // id is the last value assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
