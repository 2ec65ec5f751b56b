/*
 * Holds the views of the statistic_cash_in_out_retail_demand_return_list_item layout: a CardView
 * root with a Barrier and the TextViews tvDate, tvName and tvSum. inflate builds the layout
 * detached, adds it to parent when asked, and passes it to bind. bind looks up the four children
 * in a fixed order and throws on the first one that is absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class StatisticCashInOutRetailDemandReturnListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSum;

  private StatisticCashInOutRetailDemandReturnListItemBinding(@NonNull CardView rootView,
      @NonNull Barrier barrier1, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSum) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSum = tvSum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticCashInOutRetailDemandReturnListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticCashInOutRetailDemandReturnListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statistic_cash_in_out_retail_demand_return_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticCashInOutRetailDemandReturnListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. For example, if barrier1 and tvDate are found but tvName is
    // not, the break happens with id equal to R.id.tvName. tvSum is then never searched, so the
    // exception names tvName only.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      // The cast requires a CardView root; any other root type throws ClassCastException here, and
      // only after all four lookups have succeeded.
      return new StatisticCashInOutRetailDemandReturnListItemBinding((CardView) rootView, barrier1,
          tvDate, tvName, tvSum);
    }
    // getResourceName returns the id's full package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
