/*
 * Backs the RecyclerView of retail store reports. Each report row shows the store name, the shift
 * dates, proceeds, balance, a sync colour and a fiscal memory error icon. A non-empty list always
 * gets one extra progress row after the data, and its visibility is controlled by
 * setShowProgressBar. An empty list instead yields a single placeholder row. getItemCount,
 * getItemViewType and onCreateViewHolder must agree on this layout. Taps are forwarded by position
 * to the listener, and because report rows come first, that position is also an index into the
 * list.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.StatisticDateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.common.RetailShift;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreReport;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;

import java.util.List;

public class RetailStoresListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_PROGRESS = 3;
    /**
     * Starts true, so the trailing progress row is visible until the first data load turns it off.
     */
    private boolean mShowProgressBar = true;

    /**
     * Receives the adapter position of a tapped report row, which equals the report's index
     * because report rows occupy positions 0 to size−1.
     */
    interface RetailStoreStatListener {

        void OnItemClicked(int position);
    }

    private Context mContext;
    private List<RetailStoreReport> mList;
    private RetailStoreStatListener mListener;

    public RetailStoresListAdapter(List<RetailStoreReport> list, RetailStoreStatListener listener, Context context) {
        this.mList = list;
        this.mListener = listener;
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only the three listed types, so the switch below always assigns
        // a holder.
        RecyclerView.ViewHolder viewHolder = null;
        View v;
        switch (viewType) {
            case TYPE_DEFAULT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.retail_store_stat_item, parent, false);
                viewHolder = new ViewHolder(v);
                break;
            case TYPE_EMPTY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_layout, parent, false);
                viewHolder = new EmptyHolder(v);
                break;
            case TYPE_PROGRESS:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_progress_layout, parent, false);
                viewHolder = new ProgressBarHolder(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_DEFAULT: {
                final ViewHolder viewHolder = (ViewHolder) holder;
                // TYPE_DEFAULT is returned only for positions below mList.size(), so this index is
                // in range.
                RetailStoreReport retailStoreReport = mList.get(position);

                viewHolder.name.setText(retailStoreReport.getRetailstore().getName());

                RetailShift retailShift = retailStoreReport.getRetailshift();
                // An open shift with a creation date shows only that date. A shift with both
                // creation and close dates shows them as a range through the
                // statistic_custom_period string.
                if (retailShift != null) {
                    viewHolder.shiftDate.setVisibility(View.VISIBLE);
                    if (retailShift.isOpen() && retailShift.getCreated() != null) {
                        viewHolder.shiftDate.setText(StatisticDateFormatter.toShortDateTitle(retailShift.getCreated(), mContext));
                    } else if (retailShift.getCreated() != null && retailShift.getCloseDate() != null) {
                        viewHolder.shiftDate.setText(mContext.getString(
                                R.string.statistic_custom_period,
                                StatisticDateFormatter.toShortDateTitle(retailShift.getCreated(), mContext),
                                StatisticDateFormatter.toShortDateTitle(retailShift.getCloseDate(), mContext))
                        );
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the date's space, so rows keep the same
                    // layout with or without a shift.
                    viewHolder.shiftDate.setVisibility(View.INVISIBLE);
                }

                // Green marks an online sync state and grey marks any other state.
                if (retailStoreReport.getSyncState() != null)
                    viewHolder.syncStatus.setBackgroundColor(retailStoreReport.getSyncState().isOnline()
                            ? ContextCompat.getColor(holder.itemView.getContext(), R.color.green)
                            : ContextCompat.getColor(holder.itemView.getContext(), R.color.grey));
                // The fiscal memory icon is shown only when there is an error with a non-empty
                // message. A missing sync state, fiscal memory or error hides it with GONE.
                if (retailStoreReport.getSyncState() != null && retailStoreReport.getSyncState().getFiscalMemory() != null)
                    viewHolder.kkmStatus.setVisibility((retailStoreReport.getSyncState().getFiscalMemory().getError() != null && !TextUtils.isEmpty(retailStoreReport.getSyncState().getFiscalMemory().getError().getMessage()))
                            ? View.VISIBLE
                            : View.GONE);
                else viewHolder.kkmStatus.setVisibility(View.GONE);

                viewHolder.proceed.setText(StringFormatter.formatJustPriceDividedByHundred(retailStoreReport.getProceed()));
                viewHolder.balance.setText(StringFormatter.formatJustPriceDividedByHundred(retailStoreReport.getBalance()));

                // The listener is optional, and the captured position is the one at bind time.
                viewHolder.itemView.setOnClickListener(v -> {
                    if (mListener != null) mListener.OnItemClicked(position);
                });
                break;
            }
            case TYPE_PROGRESS: {
                ProgressBarHolder progressBarHolder = (ProgressBarHolder) holder;
                // The progress row is hidden with GONE once loading is done, so it takes no space
                // below the last report.
                if (!mShowProgressBar) progressBarHolder.itemView.setVisibility(View.GONE);
                else progressBarHolder.itemView.setVisibility(View.VISIBLE);
                break;
            }
            case TYPE_EMPTY: {
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                emptyHolder.itemView.setVisibility(View.VISIBLE);

                // Uses a fixed placeholder text rather than a string resource.
                emptyHolder.emptyText.setText("Нет точек продаж");
                break;
            }
        }
    }

    /**
     * Only stores the flag, which the progress row picks up the next time it is bound.
     */
    public void setShowProgressBar(boolean show) {
        mShowProgressBar = show;
    }

    @Override
    public int getItemCount() {
        // The count includes the extra row: 0 reports give 1 (the placeholder), and 3 reports give
        // 4 (rows 0–2 plus the progress row at 3).
        if (mList.size() == 0) return 1;
        return mList.size() + 1;
    }

    /**
     * Refills the list given to the constructor in place and rebinds every row, so the adapter
     * never swaps its list reference.
     */
    public void updateData(List<RetailStoreReport> newList) {
        mList.clear();
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 reports, positions 0–2 are report rows and position 3, equal to size, is the
        // progress row.
        if (mList.size() == 0) return TYPE_EMPTY;
        if (position == mList.size()) return TYPE_PROGRESS;
        return TYPE_DEFAULT;
    }

    /**
     * Caches the row's views so binding does no repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name, shiftDate, proceed, balance;
        public ImageView kkmStatus, syncStatus;

        public ViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.retail_store_name);
            shiftDate = view.findViewById(R.id.retail_shift_date);
            proceed = view.findViewById(R.id.retail_store_proceed);
            balance = view.findViewById(R.id.retail_store_balance);
            kkmStatus = view.findViewById(R.id.retail_kkm_status);
            syncStatus = view.findViewById(R.id.retail_sync_status);
        }
    }
}
