/*
 * Holds typed references to the views of the retail_store_shift_card layout, so callers read them
 * as fields instead of looking each one up by ID. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds each required child by ID in a fixed order,
 * stops with the resource name of the first one that is absent, and otherwise passes all of them
 * to the private constructor. Because only bind calls that constructor, every instance it returns
 * has all fields set and a CardView root. The object keeps no other state, and its fields are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.CustomBarChart;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

/**
 * Instances come only from bind, directly or through inflate. Each public field is final and was
 * checked as non-null in bind before construction, so callers can use the fields without null
 * checks.
 */
public final class RetailStoreShiftCardBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is typed as CardView because bind casts the root to
   * that class before constructing, and that cast throws for any other root class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * First of five fields named for the cash-in section: container, arrow, count, sum and title.
   * The cash-out, demand, prepay, prepay-return and return sections repeat that set. Each section
   * also has its own divider field, declared with the other dividers further down.
   */
  @NonNull
  public final FrameLayout retailShiftCashIn;

  @NonNull
  public final ImageView retailShiftCashInArrow;

  @NonNull
  public final TextView retailShiftCashInCount;

  @NonNull
  public final TextView retailShiftCashInSum;

  @NonNull
  public final TextView retailShiftCashInTitle;

  @NonNull
  public final FrameLayout retailShiftCashOut;

  @NonNull
  public final ImageView retailShiftCashOutArrow;

  @NonNull
  public final TextView retailShiftCashOutCount;

  @NonNull
  public final TextView retailShiftCashOutSum;

  @NonNull
  public final TextView retailShiftCashOutTitle;

  /**
   * Its name pairs it with retailShiftCashTitle and retailShiftCashValue, and it mirrors
   * retailShiftNocashPartIv with its nocash title and value fields.
   */
  @NonNull
  public final ImageView retailShiftCashPartIv;

  @NonNull
  public final TextView retailShiftCashTitle;

  @NonNull
  public final TextView retailShiftCashValue;

  /**
   * Declared as the widget's own class, so callers can use that class's methods without a cast.
   * bind checks the type at lookup time.
   */
  @NonNull
  public final MsImageWidget retailShiftCashierImage;

  @NonNull
  public final TextView retailShiftCashierName;

  /**
   * Has no content of its own, but bind still requires it. Removing this ID from the layout makes
   * bind throw like any other missing view.
   */
  @NonNull
  public final Guideline retailShiftCenterGuideline;

  /**
   * This field and retailShiftChartProfit are the only CustomBarChart fields.
   * retailShiftChartsDivider is declared right after them.
   */
  @NonNull
  public final CustomBarChart retailShiftChartProceeds;

  @NonNull
  public final CustomBarChart retailShiftChartProfit;

  @NonNull
  public final View retailShiftChartsDivider;

  @NonNull
  public final TextView retailShiftDate;

  @NonNull
  public final FrameLayout retailShiftDemand;

  @NonNull
  public final ImageView retailShiftDemandArrow;

  @NonNull
  public final TextView retailShiftDemandCount;

  @NonNull
  public final TextView retailShiftDemandSum;

  @NonNull
  public final TextView retailShiftDemandTitle;

  /**
   * All seven divider fields are typed as plain View. Only View methods are available on them
   * without a cast, and bind needs only that some view carries each ID.
   */
  @NonNull
  public final View retailShiftDividerCashIn;

  @NonNull
  public final View retailShiftDividerCashOut;

  @NonNull
  public final View retailShiftDividerDemand;

  @NonNull
  public final View retailShiftDividerInfo;

  @NonNull
  public final View retailShiftDividerPrepay;

  @NonNull
  public final View retailShiftDividerPrepayReturn;

  @NonNull
  public final View retailShiftDividerReturn;

  @NonNull
  public final TextView retailShiftDuration;

  @NonNull
  public final ImageView retailShiftNocashPartIv;

  @NonNull
  public final TextView retailShiftNocashTitle;

  @NonNull
  public final TextView retailShiftNocashValue;

  /**
   * Declaration order is alphabetical by field name. That puts the five prepay-return fields
   * between retailShiftPrepayCount and retailShiftPrepaySum, so the prepay set is split in two.
   */
  @NonNull
  public final FrameLayout retailShiftPrepay;

  @NonNull
  public final ImageView retailShiftPrepayArrow;

  @NonNull
  public final TextView retailShiftPrepayCount;

  @NonNull
  public final FrameLayout retailShiftPrepayReturn;

  @NonNull
  public final ImageView retailShiftPrepayReturnArrow;

  @NonNull
  public final TextView retailShiftPrepayReturnCount;

  @NonNull
  public final TextView retailShiftPrepayReturnSum;

  @NonNull
  public final TextView retailShiftPrepayReturnTitle;

  @NonNull
  public final TextView retailShiftPrepaySum;

  @NonNull
  public final TextView retailShiftPrepayTitle;

  /**
   * The proceeds and profit values and their titles are separate TextViews from the two charts
   * above. A caller filling one does not update the other.
   */
  @NonNull
  public final TextView retailShiftProceeds;

  @NonNull
  public final TextView retailShiftProceedsTitle;

  @NonNull
  public final TextView retailShiftProfit;

  @NonNull
  public final TextView retailShiftProfitTitle;

  @NonNull
  public final FrameLayout retailShiftReturn;

  @NonNull
  public final ImageView retailShiftReturnArrow;

  @NonNull
  public final TextView retailShiftReturnCount;

  @NonNull
  public final TextView retailShiftReturnSum;

  @NonNull
  public final TextView retailShiftReturnTitle;

  @NonNull
  public final TextView retailShiftStatus;

  @NonNull
  public final TextView retailShiftTitle;

  /**
   * Private, so no caller can build a binding with unchecked or null views. Arguments are
   * positional and in the same alphabetical order as the fields. Most of them share the TextView
   * type, so swapping two at the call in bind would still compile but would wire the wrong view to
   * a field.
   */
  private RetailStoreShiftCardBinding(@NonNull CardView rootView,
      @NonNull FrameLayout retailShiftCashIn, @NonNull ImageView retailShiftCashInArrow,
      @NonNull TextView retailShiftCashInCount, @NonNull TextView retailShiftCashInSum,
      @NonNull TextView retailShiftCashInTitle, @NonNull FrameLayout retailShiftCashOut,
      @NonNull ImageView retailShiftCashOutArrow, @NonNull TextView retailShiftCashOutCount,
      @NonNull TextView retailShiftCashOutSum, @NonNull TextView retailShiftCashOutTitle,
      @NonNull ImageView retailShiftCashPartIv, @NonNull TextView retailShiftCashTitle,
      @NonNull TextView retailShiftCashValue, @NonNull MsImageWidget retailShiftCashierImage,
      @NonNull TextView retailShiftCashierName, @NonNull Guideline retailShiftCenterGuideline,
      @NonNull CustomBarChart retailShiftChartProceeds,
      @NonNull CustomBarChart retailShiftChartProfit, @NonNull View retailShiftChartsDivider,
      @NonNull TextView retailShiftDate, @NonNull FrameLayout retailShiftDemand,
      @NonNull ImageView retailShiftDemandArrow, @NonNull TextView retailShiftDemandCount,
      @NonNull TextView retailShiftDemandSum, @NonNull TextView retailShiftDemandTitle,
      @NonNull View retailShiftDividerCashIn, @NonNull View retailShiftDividerCashOut,
      @NonNull View retailShiftDividerDemand, @NonNull View retailShiftDividerInfo,
      @NonNull View retailShiftDividerPrepay, @NonNull View retailShiftDividerPrepayReturn,
      @NonNull View retailShiftDividerReturn, @NonNull TextView retailShiftDuration,
      @NonNull ImageView retailShiftNocashPartIv, @NonNull TextView retailShiftNocashTitle,
      @NonNull TextView retailShiftNocashValue, @NonNull FrameLayout retailShiftPrepay,
      @NonNull ImageView retailShiftPrepayArrow, @NonNull TextView retailShiftPrepayCount,
      @NonNull FrameLayout retailShiftPrepayReturn,
      @NonNull ImageView retailShiftPrepayReturnArrow,
      @NonNull TextView retailShiftPrepayReturnCount, @NonNull TextView retailShiftPrepayReturnSum,
      @NonNull TextView retailShiftPrepayReturnTitle, @NonNull TextView retailShiftPrepaySum,
      @NonNull TextView retailShiftPrepayTitle, @NonNull TextView retailShiftProceeds,
      @NonNull TextView retailShiftProceedsTitle, @NonNull TextView retailShiftProfit,
      @NonNull TextView retailShiftProfitTitle, @NonNull FrameLayout retailShiftReturn,
      @NonNull ImageView retailShiftReturnArrow, @NonNull TextView retailShiftReturnCount,
      @NonNull TextView retailShiftReturnSum, @NonNull TextView retailShiftReturnTitle,
      @NonNull TextView retailShiftStatus, @NonNull TextView retailShiftTitle) {
    // Only plain assignments happen here. No view is read or configured, so every view keeps
    // exactly the state inflation gave it.
    this.rootView = rootView;
    this.retailShiftCashIn = retailShiftCashIn;
    this.retailShiftCashInArrow = retailShiftCashInArrow;
    this.retailShiftCashInCount = retailShiftCashInCount;
    this.retailShiftCashInSum = retailShiftCashInSum;
    this.retailShiftCashInTitle = retailShiftCashInTitle;
    this.retailShiftCashOut = retailShiftCashOut;
    this.retailShiftCashOutArrow = retailShiftCashOutArrow;
    this.retailShiftCashOutCount = retailShiftCashOutCount;
    this.retailShiftCashOutSum = retailShiftCashOutSum;
    this.retailShiftCashOutTitle = retailShiftCashOutTitle;
    this.retailShiftCashPartIv = retailShiftCashPartIv;
    this.retailShiftCashTitle = retailShiftCashTitle;
    this.retailShiftCashValue = retailShiftCashValue;
    this.retailShiftCashierImage = retailShiftCashierImage;
    this.retailShiftCashierName = retailShiftCashierName;
    this.retailShiftCenterGuideline = retailShiftCenterGuideline;
    this.retailShiftChartProceeds = retailShiftChartProceeds;
    this.retailShiftChartProfit = retailShiftChartProfit;
    this.retailShiftChartsDivider = retailShiftChartsDivider;
    this.retailShiftDate = retailShiftDate;
    this.retailShiftDemand = retailShiftDemand;
    this.retailShiftDemandArrow = retailShiftDemandArrow;
    this.retailShiftDemandCount = retailShiftDemandCount;
    this.retailShiftDemandSum = retailShiftDemandSum;
    this.retailShiftDemandTitle = retailShiftDemandTitle;
    this.retailShiftDividerCashIn = retailShiftDividerCashIn;
    this.retailShiftDividerCashOut = retailShiftDividerCashOut;
    this.retailShiftDividerDemand = retailShiftDividerDemand;
    this.retailShiftDividerInfo = retailShiftDividerInfo;
    this.retailShiftDividerPrepay = retailShiftDividerPrepay;
    this.retailShiftDividerPrepayReturn = retailShiftDividerPrepayReturn;
    this.retailShiftDividerReturn = retailShiftDividerReturn;
    this.retailShiftDuration = retailShiftDuration;
    this.retailShiftNocashPartIv = retailShiftNocashPartIv;
    this.retailShiftNocashTitle = retailShiftNocashTitle;
    this.retailShiftNocashValue = retailShiftNocashValue;
    this.retailShiftPrepay = retailShiftPrepay;
    this.retailShiftPrepayArrow = retailShiftPrepayArrow;
    this.retailShiftPrepayCount = retailShiftPrepayCount;
    this.retailShiftPrepayReturn = retailShiftPrepayReturn;
    this.retailShiftPrepayReturnArrow = retailShiftPrepayReturnArrow;
    this.retailShiftPrepayReturnCount = retailShiftPrepayReturnCount;
    this.retailShiftPrepayReturnSum = retailShiftPrepayReturnSum;
    this.retailShiftPrepayReturnTitle = retailShiftPrepayReturnTitle;
    this.retailShiftPrepaySum = retailShiftPrepaySum;
    this.retailShiftPrepayTitle = retailShiftPrepayTitle;
    this.retailShiftProceeds = retailShiftProceeds;
    this.retailShiftProceedsTitle = retailShiftProceedsTitle;
    this.retailShiftProfit = retailShiftProfit;
    this.retailShiftProfitTitle = retailShiftProfitTitle;
    this.retailShiftReturn = retailShiftReturn;
    this.retailShiftReturnArrow = retailShiftReturnArrow;
    this.retailShiftReturnCount = retailShiftReturnCount;
    this.retailShiftReturnSum = retailShiftReturnSum;
    this.retailShiftReturnTitle = retailShiftReturnTitle;
    this.retailShiftStatus = retailShiftStatus;
    this.retailShiftTitle = retailShiftTitle;
  }

  /**
   * The return type is narrowed from View to CardView. Callers get the card's own API from getRoot
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching. With a null parent,
   * LayoutInflater cannot turn the root element's layout attributes into LayoutParams, so the
   * caller must supply them when adding the card to a container.
   */
  @NonNull
  public static RetailStoreShiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here the parent is used so the root gets LayoutParams generated by that parent. When
   * attachToParent is true, parent must be non-null; otherwise parent.addView throws
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static RetailStoreShiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. With true, LayoutInflater returns the parent rather
    // than the inflated view, and bind would then receive the container instead of the card.
    View root = inflater.inflate(R.layout.retail_store_shift_card, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, so root still refers to the card itself when
      // it is handed to bind below.
      parent.addView(root);
    }
    // The returned binding is built from the tree just inflated. If the layout lacks any required
    // ID, bind throws and no binding is returned.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, including one produced outside the inflate methods. It
   * performs up to 57 lookups, one per public field, and returns only when all of them succeed.
   */
  @NonNull
  public static RetailStoreShiftCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still readable after a break leaves
    // the block.
    int id;
    // A break from anywhere inside jumps to the line right after this block. The normal path
    // returns from inside it, so the code after the block runs only when a lookup failed.
    missingId: {
      // Every lookup assigns id before searching, so after a break id holds the failing ID. For
      // example, if cash_in is found but cash_in_arrow is not, the break happens with id equal to
      // R.id.retail_shift_cash_in_arrow, and the already-found cash_in view is simply discarded.
      id = R.id.retail_shift_cash_in;
      // The helper returns null when no view with this ID is found under rootView. The result is
      // cast to the declared variable type, so a view of another class under this ID throws
      // ClassCastException here instead of reaching the null check.
      FrameLayout retailShiftCashIn = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashIn == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_in_arrow;
      ImageView retailShiftCashInArrow = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashInArrow == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_in_count;
      TextView retailShiftCashInCount = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashInCount == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_in_sum;
      TextView retailShiftCashInSum = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashInSum == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_in_title;
      TextView retailShiftCashInTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashInTitle == null) {
        break missingId;
      }

      // The cash-out set repeats the cash-in pattern. Lookups run in alphabetical ID order, so
      // when several IDs are absent, only the first absent one alphabetically is reported.
      id = R.id.retail_shift_cash_out;
      FrameLayout retailShiftCashOut = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashOut == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_out_arrow;
      ImageView retailShiftCashOutArrow = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashOutArrow == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_out_count;
      TextView retailShiftCashOutCount = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashOutCount == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_out_sum;
      TextView retailShiftCashOutSum = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashOutSum == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_out_title;
      TextView retailShiftCashOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashOutTitle == null) {
        break missingId;
      }

      // The cash part image, title and value are checked here. The matching nocash trio is checked
      // later, between duration and prepay.
      id = R.id.retail_shift_cash_part_iv;
      ImageView retailShiftCashPartIv = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashPartIv == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_title;
      TextView retailShiftCashTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashTitle == null) {
        break missingId;
      }

      id = R.id.retail_shift_cash_value;
      TextView retailShiftCashValue = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashValue == null) {
        break missingId;
      }

      id = R.id.retail_shift_cashier_image;
      // The only lookup typed as MsImageWidget. A plain image view placed under this ID in the
      // layout would fail here with ClassCastException rather than with the missing-ID message.
      MsImageWidget retailShiftCashierImage = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashierImage == null) {
        break missingId;
      }

      id = R.id.retail_shift_cashier_name;
      TextView retailShiftCashierName = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCashierName == null) {
        break missingId;
      }

      // A Guideline is a View and carries an ID, so it is found the same way as visible views. An
      // absent guideline ends the bind like any other absent view.
      id = R.id.retail_shift_center_guideline;
      Guideline retailShiftCenterGuideline = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftCenterGuideline == null) {
        break missingId;
      }

      // Both charts must be present. Hiding a chart is possible at runtime, but deleting it from
      // the layout makes bind throw.
      id = R.id.retail_shift_chart_proceeds;
      CustomBarChart retailShiftChartProceeds = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftChartProceeds == null) {
        break missingId;
      }

      id = R.id.retail_shift_chart_profit;
      CustomBarChart retailShiftChartProfit = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftChartProfit == null) {
        break missingId;
      }

      id = R.id.retail_shift_charts_divider;
      View retailShiftChartsDivider = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftChartsDivider == null) {
        break missingId;
      }

      id = R.id.retail_shift_date;
      TextView retailShiftDate = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDate == null) {
        break missingId;
      }

      // The demand set follows the cash sets. A failure here still means every earlier lookup in
      // this method succeeded.
      id = R.id.retail_shift_demand;
      FrameLayout retailShiftDemand = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDemand == null) {
        break missingId;
      }

      id = R.id.retail_shift_demand_arrow;
      ImageView retailShiftDemandArrow = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDemandArrow == null) {
        break missingId;
      }

      id = R.id.retail_shift_demand_count;
      TextView retailShiftDemandCount = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDemandCount == null) {
        break missingId;
      }

      id = R.id.retail_shift_demand_sum;
      TextView retailShiftDemandSum = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDemandSum == null) {
        break missingId;
      }

      id = R.id.retail_shift_demand_title;
      TextView retailShiftDemandTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDemandTitle == null) {
        break missingId;
      }

      // The seven dividers are checked one after another. A layout that drops just one divider
      // still fails the whole bind.
      id = R.id.retail_shift_divider_cash_in;
      View retailShiftDividerCashIn = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDividerCashIn == null) {
        break missingId;
      }

      id = R.id.retail_shift_divider_cash_out;
      View retailShiftDividerCashOut = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDividerCashOut == null) {
        break missingId;
      }

      id = R.id.retail_shift_divider_demand;
      View retailShiftDividerDemand = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDividerDemand == null) {
        break missingId;
      }

      id = R.id.retail_shift_divider_info;
      View retailShiftDividerInfo = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDividerInfo == null) {
        break missingId;
      }

      id = R.id.retail_shift_divider_prepay;
      View retailShiftDividerPrepay = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDividerPrepay == null) {
        break missingId;
      }

      id = R.id.retail_shift_divider_prepay_return;
      View retailShiftDividerPrepayReturn = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDividerPrepayReturn == null) {
        break missingId;
      }

      id = R.id.retail_shift_divider_return;
      View retailShiftDividerReturn = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDividerReturn == null) {
        break missingId;
      }

      // Checked after all dividers and before the nocash views, again following alphabetical ID
      // order.
      id = R.id.retail_shift_duration;
      TextView retailShiftDuration = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftDuration == null) {
        break missingId;
      }

      id = R.id.retail_shift_nocash_part_iv;
      ImageView retailShiftNocashPartIv = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftNocashPartIv == null) {
        break missingId;
      }

      id = R.id.retail_shift_nocash_title;
      TextView retailShiftNocashTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftNocashTitle == null) {
        break missingId;
      }

      id = R.id.retail_shift_nocash_value;
      TextView retailShiftNocashValue = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftNocashValue == null) {
        break missingId;
      }

      // Only the prepay container, arrow and count are checked here. The prepay sum and title come
      // after the five prepay-return lookups, because prepay_return sorts before prepay_sum.
      id = R.id.retail_shift_prepay;
      FrameLayout retailShiftPrepay = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepay == null) {
        break missingId;
      }

      id = R.id.retail_shift_prepay_arrow;
      ImageView retailShiftPrepayArrow = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepayArrow == null) {
        break missingId;
      }

      id = R.id.retail_shift_prepay_count;
      TextView retailShiftPrepayCount = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepayCount == null) {
        break missingId;
      }

      id = R.id.retail_shift_prepay_return;
      FrameLayout retailShiftPrepayReturn = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepayReturn == null) {
        break missingId;
      }

      id = R.id.retail_shift_prepay_return_arrow;
      ImageView retailShiftPrepayReturnArrow = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepayReturnArrow == null) {
        break missingId;
      }

      id = R.id.retail_shift_prepay_return_count;
      TextView retailShiftPrepayReturnCount = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepayReturnCount == null) {
        break missingId;
      }

      id = R.id.retail_shift_prepay_return_sum;
      TextView retailShiftPrepayReturnSum = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepayReturnSum == null) {
        break missingId;
      }

      id = R.id.retail_shift_prepay_return_title;
      TextView retailShiftPrepayReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepayReturnTitle == null) {
        break missingId;
      }

      // Completes the prepay set that was split by the prepay-return lookups above.
      id = R.id.retail_shift_prepay_sum;
      TextView retailShiftPrepaySum = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepaySum == null) {
        break missingId;
      }

      id = R.id.retail_shift_prepay_title;
      TextView retailShiftPrepayTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftPrepayTitle == null) {
        break missingId;
      }

      // The proceeds and profit texts and their titles are checked in alphabetical order:
      // proceeds, proceeds_title, profit, profit_title.
      id = R.id.retail_shift_proceeds;
      TextView retailShiftProceeds = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftProceeds == null) {
        break missingId;
      }

      id = R.id.retail_shift_proceeds_title;
      TextView retailShiftProceedsTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftProceedsTitle == null) {
        break missingId;
      }

      id = R.id.retail_shift_profit;
      TextView retailShiftProfit = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftProfit == null) {
        break missingId;
      }

      id = R.id.retail_shift_profit_title;
      TextView retailShiftProfitTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftProfitTitle == null) {
        break missingId;
      }

      // The return set is the last five-view section checked.
      id = R.id.retail_shift_return;
      FrameLayout retailShiftReturn = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftReturn == null) {
        break missingId;
      }

      id = R.id.retail_shift_return_arrow;
      ImageView retailShiftReturnArrow = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftReturnArrow == null) {
        break missingId;
      }

      id = R.id.retail_shift_return_count;
      TextView retailShiftReturnCount = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftReturnCount == null) {
        break missingId;
      }

      id = R.id.retail_shift_return_sum;
      TextView retailShiftReturnSum = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftReturnSum == null) {
        break missingId;
      }

      id = R.id.retail_shift_return_title;
      TextView retailShiftReturnTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftReturnTitle == null) {
        break missingId;
      }

      id = R.id.retail_shift_status;
      TextView retailShiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftStatus == null) {
        break missingId;
      }

      // The final lookup. If it fails, all 56 earlier lookups have already run, so the failure
      // message always names the alphabetically first missing ID, never the last.
      id = R.id.retail_shift_title;
      TextView retailShiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (retailShiftTitle == null) {
        break missingId;
      }

      // Runs only after every lookup succeeds. The CardView cast happens only at this point, so a
      // root of another class throws ClassCastException even when all 57 children were found. The
      // argument order here must stay aligned with the constructor's parameter list.
      return new RetailStoreShiftCardBinding((CardView) rootView, retailShiftCashIn,
          retailShiftCashInArrow, retailShiftCashInCount, retailShiftCashInSum, retailShiftCashInTitle,
          retailShiftCashOut, retailShiftCashOutArrow, retailShiftCashOutCount, retailShiftCashOutSum,
          retailShiftCashOutTitle, retailShiftCashPartIv, retailShiftCashTitle, retailShiftCashValue,
          retailShiftCashierImage, retailShiftCashierName, retailShiftCenterGuideline,
          retailShiftChartProceeds, retailShiftChartProfit, retailShiftChartsDivider, retailShiftDate,
          retailShiftDemand, retailShiftDemandArrow, retailShiftDemandCount, retailShiftDemandSum,
          retailShiftDemandTitle, retailShiftDividerCashIn, retailShiftDividerCashOut,
          retailShiftDividerDemand, retailShiftDividerInfo, retailShiftDividerPrepay,
          retailShiftDividerPrepayReturn, retailShiftDividerReturn, retailShiftDuration,
          retailShiftNocashPartIv, retailShiftNocashTitle, retailShiftNocashValue, retailShiftPrepay,
          retailShiftPrepayArrow, retailShiftPrepayCount, retailShiftPrepayReturn,
          retailShiftPrepayReturnArrow, retailShiftPrepayReturnCount, retailShiftPrepayReturnSum,
          retailShiftPrepayReturnTitle, retailShiftPrepaySum, retailShiftPrepayTitle,
          retailShiftProceeds, retailShiftProceedsTitle, retailShiftProfit, retailShiftProfitTitle,
          retailShiftReturn, retailShiftReturnArrow, retailShiftReturnCount, retailShiftReturnSum,
          retailShiftReturnTitle, retailShiftStatus, retailShiftTitle);
    }
    // Reached only through a break, with id still holding the failing lookup's ID. getResourceName
    // turns the integer into a readable package:type/entry name, for instance one ending in
    // id/retail_shift_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding. The
    // message carries the resource name of the first missing view so the layout can be checked
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
