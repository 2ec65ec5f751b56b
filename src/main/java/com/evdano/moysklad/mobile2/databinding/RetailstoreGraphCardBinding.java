/*
 * Wraps an inflated card layout holding a line chart, three period radio buttons, a filter image,
 * a title, a segmented switch and a nested indicators block, and exposes each one as a final
 * field. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated view to bind. Both paths end in bind, which checks every child it looks up for
 * null before the private constructor runs.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.evdano.moysklad.mobile.widgets.SegmentedSwitch;
import com.evdano.moysklad.mobile2.R;

public final class RetailstoreGraphCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final RadioButton dashboardBtnMonth;

  @NonNull
  public final RadioButton dashboardBtnToday;

  @NonNull
  public final RadioButton dashboardBtnWeek;

  @NonNull
  public final AppCompatImageView dashboardRetailstoreFilter;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view; it is built from the
   * child found under retail_store_indicators.
   */
  @NonNull
  public final ElementsOrdersSalesIndicatorsBinding retailStoreIndicators;

  @NonNull
  public final TextView retailStoreTitle;

  @NonNull
  public final SegmentedSwitch switchGroup;

  /**
   * Private, so bind is the only way to make an instance, and only after all its lookups succeed.
   */
  private RetailstoreGraphCardBinding(@NonNull CardView rootView, @NonNull LineChart chart,
      @NonNull RadioButton dashboardBtnMonth, @NonNull RadioButton dashboardBtnToday,
      @NonNull RadioButton dashboardBtnWeek, @NonNull AppCompatImageView dashboardRetailstoreFilter,
      @NonNull ElementsOrdersSalesIndicatorsBinding retailStoreIndicators,
      @NonNull TextView retailStoreTitle, @NonNull SegmentedSwitch switchGroup) {
    this.rootView = rootView;
    this.chart = chart;
    this.dashboardBtnMonth = dashboardBtnMonth;
    this.dashboardBtnToday = dashboardBtnToday;
    this.dashboardBtnWeek = dashboardBtnWeek;
    this.dashboardRetailstoreFilter = dashboardRetailstoreFilter;
    this.retailStoreIndicators = retailStoreIndicators;
    this.retailStoreTitle = retailStoreTitle;
    this.switchGroup = switchGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RetailstoreGraphCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetailstoreGraphCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, while attach stays false; attaching is done
    // separately below, so the attachToParent flag alone decides it. If attachToParent is true,
    // parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.retailstore_graph_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetailstoreGraphCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error code
    // below, with id still holding the ID that failed. For example, if the chart and all three
    // radio buttons are found but the filter image is not, id is R.id.dashboard_retailstore_filter
    // when the break happens.
    missingId: {
      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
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

      id = R.id.dashboard_retailstore_filter;
      AppCompatImageView dashboardRetailstoreFilter = ViewBindings.findChildViewById(rootView, id);
      if (dashboardRetailstoreFilter == null) {
        break missingId;
      }

      id = R.id.retail_store_indicators;
      View retailStoreIndicators = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreIndicators == null) {
        break missingId;
      }
      // The nested view is bound with its own binding class; any exception that bind throws for
      // its own missing children is not caught here and propagates out of this method.
      ElementsOrdersSalesIndicatorsBinding binding_retailStoreIndicators = ElementsOrdersSalesIndicatorsBinding.bind(retailStoreIndicators);

      id = R.id.retail_store_title;
      TextView retailStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailStoreTitle == null) {
        break missingId;
      }

      id = R.id.switch_group;
      SegmentedSwitch switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a root of any other type gives a
      // ClassCastException instead of a binding.
      return new RetailstoreGraphCardBinding((CardView) rootView, chart, dashboardBtnMonth,
          dashboardBtnToday, dashboardBtnWeek, dashboardRetailstoreFilter,
          binding_retailStoreIndicators, retailStoreTitle, switchGroup);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The
    // failure is then reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
