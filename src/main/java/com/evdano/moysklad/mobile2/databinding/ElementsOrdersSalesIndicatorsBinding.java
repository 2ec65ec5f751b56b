/*
 * Binds the orders and sales indicators layout, a ConstraintLayout root with eight text children,
 * to typed fields. inflate creates the view from its layout resource and passes it on to bind;
 * bind can also take a view inflated elsewhere. bind looks up the children in a fixed order and
 * throws as soon as one is absent, so every field of a returned binding is non-null.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ElementsOrdersSalesIndicatorsBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it, and bind supplies it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView quantityProcent;

  @NonNull
  public final TextView quantityTotal;

  @NonNull
  public final TextView quantityTotalLast;

  @NonNull
  public final TextView sumProcent;

  @NonNull
  public final TextView sumTotal;

  @NonNull
  public final TextView sumTotalLast;

  /**
   * The id R.id.textView12 is also looked up by the money indicators binding, since both layouts
   * use the same id name.
   */
  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so only bind creates instances, after checking every view for null.
   */
  private ElementsOrdersSalesIndicatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView quantityProcent, @NonNull TextView quantityTotal,
      @NonNull TextView quantityTotalLast, @NonNull TextView sumProcent, @NonNull TextView sumTotal,
      @NonNull TextView sumTotalLast, @NonNull TextView textView12, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.quantityProcent = quantityProcent;
    this.quantityTotal = quantityTotal;
    this.quantityTotalLast = quantityTotalLast;
    this.sumProcent = sumProcent;
    this.sumTotal = sumTotal;
    this.sumTotalLast = sumTotalLast;
    this.textView12 = textView12;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementsOrdersSalesIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementsOrdersSalesIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the inflated root, not the parent, comes back; the parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.elements_orders_sales_indicators, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementsOrdersSalesIndicatorsBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the view that was not found.
    int id;
    // A failed lookup breaks out of this labeled block to the exception below; success leaves
    // through the return at its end.
    missingId: {
      id = R.id.quantity_procent;
      TextView quantityProcent = ViewBindings.findChildViewById(rootView, id);
      if (quantityProcent == null) {
        break missingId;
      }

      id = R.id.quantity_total;
      TextView quantityTotal = ViewBindings.findChildViewById(rootView, id);
      if (quantityTotal == null) {
        break missingId;
      }

      id = R.id.quantity_total_last;
      TextView quantityTotalLast = ViewBindings.findChildViewById(rootView, id);
      if (quantityTotalLast == null) {
        break missingId;
      }

      id = R.id.sum_procent;
      TextView sumProcent = ViewBindings.findChildViewById(rootView, id);
      if (sumProcent == null) {
        break missingId;
      }

      id = R.id.sum_total;
      TextView sumTotal = ViewBindings.findChildViewById(rootView, id);
      if (sumTotal == null) {
        break missingId;
      }

      id = R.id.sum_total_last;
      TextView sumTotalLast = ViewBindings.findChildViewById(rootView, id);
      if (sumTotalLast == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ElementsOrdersSalesIndicatorsBinding((ConstraintLayout) rootView, quantityProcent,
          quantityTotal, quantityTotalLast, sumProcent, sumTotal, sumTotalLast, textView12,
          textView4);
    }
    // If sum_total is the first absent view, id holds R.id.sum_total here, and the three lookups
    // after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
