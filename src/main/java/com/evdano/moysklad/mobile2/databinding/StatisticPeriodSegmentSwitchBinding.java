/*
 * Binds the statistic_period_segment_switch layout, whose root is a SegmentedSwitch holding
 * RadioButtons with the ids dashboard_btn_month, dashboard_btn_today and dashboard_btn_week. bind
 * finds the three buttons in that order. The root is exposed twice: through getRoot and through
 * the switchgroup field.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.SegmentedSwitch;
import com.evdano.moysklad.mobile2.R;

public final class StatisticPeriodSegmentSwitchBinding implements ViewBinding {
  @NonNull
  private final SegmentedSwitch rootView;

  @NonNull
  public final RadioButton dashboardBtnMonth;

  @NonNull
  public final RadioButton dashboardBtnToday;

  @NonNull
  public final RadioButton dashboardBtnWeek;

  /**
   * Refers to the same object as rootView, not to a child of it.
   */
  @NonNull
  public final SegmentedSwitch switchgroup;

  private StatisticPeriodSegmentSwitchBinding(@NonNull SegmentedSwitch rootView,
      @NonNull RadioButton dashboardBtnMonth, @NonNull RadioButton dashboardBtnToday,
      @NonNull RadioButton dashboardBtnWeek, @NonNull SegmentedSwitch switchgroup) {
    this.rootView = rootView;
    this.dashboardBtnMonth = dashboardBtnMonth;
    this.dashboardBtnToday = dashboardBtnToday;
    this.dashboardBtnWeek = dashboardBtnWeek;
    this.switchgroup = switchgroup;
  }

  @Override
  @NonNull
  public SegmentedSwitch getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticPeriodSegmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticPeriodSegmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statistic_period_segment_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticPeriodSegmentSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing button ends the block with id still naming it. For example, if the month and today
    // buttons exist but dashboard_btn_week does not, the exception reports dashboard_btn_week.
    missingId: {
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

      // switchgroup is the root itself, and ViewBindings.findChildViewById looks only at views
      // below rootView, so it is obtained by casting instead of by a lookup.
      SegmentedSwitch switchgroup = (SegmentedSwitch) rootView;

      // Both the root argument and switchgroup are casts of the same rootView. A root of another
      // type has already thrown ClassCastException at the cast just above.
      return new StatisticPeriodSegmentSwitchBinding((SegmentedSwitch) rootView, dashboardBtnMonth,
          dashboardBtnToday, dashboardBtnWeek, switchgroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
