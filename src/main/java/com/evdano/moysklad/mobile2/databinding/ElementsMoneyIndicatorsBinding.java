/*
 * Binds the money-indicators layout, a LinearLayout root with thirteen child views, to typed
 * fields for the code that fills in balance, credit and debt figures. inflate builds the view from
 * the layout resource and always hands it to bind, while a view inflated elsewhere can go to bind
 * directly. bind resolves each child by id in a fixed order and throws on the first one that is
 * absent, so a returned binding never holds a null field. Nothing here sets text or listeners; it
 * only gives callers typed references.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ElementsMoneyIndicatorsBinding implements ViewBinding {
  /**
   * Root view; getRoot returns this same LinearLayout, and bind sets it from its argument by a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceProcent;

  @NonNull
  public final TextView balanceTotalLast;

  @NonNull
  public final TextView creditProcent;

  @NonNull
  public final TextView creditTotalLast;

  /**
   * This field and the two payment block fields below are LinearLayout containers rather than
   * TextViews; the generic lookup casts to the declared type, so a layout whose view has another
   * type fails with ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout dashboardBlockDiff;

  @NonNull
  public final LinearLayout dashboardBlockPaymentIn;

  @NonNull
  public final LinearLayout dashboardBlockPaymentOut;

  @NonNull
  public final TextView debtProcent;

  @NonNull
  public final TextView debtTotalLast;

  /**
   * Uses the shared id R.id.textView12, which the orders-sales indicators binding also looks up,
   * so both layouts resolve it to the same int.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final TextView totalCredit;

  @NonNull
  public final TextView totalDebt;

  /**
   * Private; callers obtain an instance only through inflate or bind.
   */
  private ElementsMoneyIndicatorsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceProcent, @NonNull TextView balanceTotalLast,
      @NonNull TextView creditProcent, @NonNull TextView creditTotalLast,
      @NonNull LinearLayout dashboardBlockDiff, @NonNull LinearLayout dashboardBlockPaymentIn,
      @NonNull LinearLayout dashboardBlockPaymentOut, @NonNull TextView debtProcent,
      @NonNull TextView debtTotalLast, @NonNull TextView textView12, @NonNull TextView totalBalance,
      @NonNull TextView totalCredit, @NonNull TextView totalDebt) {
    this.rootView = rootView;
    this.balanceProcent = balanceProcent;
    this.balanceTotalLast = balanceTotalLast;
    this.creditProcent = creditProcent;
    this.creditTotalLast = creditTotalLast;
    this.dashboardBlockDiff = dashboardBlockDiff;
    this.dashboardBlockPaymentIn = dashboardBlockPaymentIn;
    this.dashboardBlockPaymentOut = dashboardBlockPaymentOut;
    this.debtProcent = debtProcent;
    this.debtTotalLast = debtTotalLast;
    this.textView12 = textView12;
    this.totalBalance = totalBalance;
    this.totalCredit = totalCredit;
    this.totalDebt = totalDebt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementsMoneyIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementsMoneyIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false, so the returned view is the inflated root and not the parent; the
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.elements_money_indicators, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it with no null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementsMoneyIndicatorsBinding bind(@NonNull View rootView) {
    // Assigned immediately before every lookup, so on failure it names the view that was being
    // searched for.
    int id;
    // Any null lookup breaks out of this labeled block; since the block ends in a return, the code
    // after it runs only on a failed lookup.
    missingId: {
      id = R.id.balance_procent;
      TextView balanceProcent = ViewBindings.findChildViewById(rootView, id);
      if (balanceProcent == null) {
        break missingId;
      }

      id = R.id.balance_total_last;
      TextView balanceTotalLast = ViewBindings.findChildViewById(rootView, id);
      if (balanceTotalLast == null) {
        break missingId;
      }

      id = R.id.credit_procent;
      TextView creditProcent = ViewBindings.findChildViewById(rootView, id);
      if (creditProcent == null) {
        break missingId;
      }

      id = R.id.credit_total_last;
      TextView creditTotalLast = ViewBindings.findChildViewById(rootView, id);
      if (creditTotalLast == null) {
        break missingId;
      }

      id = R.id.dashboard_block_diff;
      LinearLayout dashboardBlockDiff = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBlockDiff == null) {
        break missingId;
      }

      id = R.id.dashboard_block_payment_in;
      LinearLayout dashboardBlockPaymentIn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBlockPaymentIn == null) {
        break missingId;
      }

      id = R.id.dashboard_block_payment_out;
      LinearLayout dashboardBlockPaymentOut = ViewBindings.findChildViewById(rootView, id);
      if (dashboardBlockPaymentOut == null) {
        break missingId;
      }

      id = R.id.debt_procent;
      TextView debtProcent = ViewBindings.findChildViewById(rootView, id);
      if (debtProcent == null) {
        break missingId;
      }

      id = R.id.debt_total_last;
      TextView debtTotalLast = ViewBindings.findChildViewById(rootView, id);
      if (debtTotalLast == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.total_balance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      id = R.id.total_credit;
      TextView totalCredit = ViewBindings.findChildViewById(rootView, id);
      if (totalCredit == null) {
        break missingId;
      }

      id = R.id.total_debt;
      TextView totalDebt = ViewBindings.findChildViewById(rootView, id);
      if (totalDebt == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new ElementsMoneyIndicatorsBinding((LinearLayout) rootView, balanceProcent,
          balanceTotalLast, creditProcent, creditTotalLast, dashboardBlockDiff,
          dashboardBlockPaymentIn, dashboardBlockPaymentOut, debtProcent, debtTotalLast, textView12,
          totalBalance, totalCredit, totalDebt);
    }
    // If total_credit is the first absent view, id holds R.id.total_credit here, and total_debt is
    // never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
