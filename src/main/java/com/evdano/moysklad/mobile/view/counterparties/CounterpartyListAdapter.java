/*
 * RecyclerView adapter for the counterparty list. It shows one row per counterparty, a single
 * empty-state row when the list is empty, and one trailing loading row while mShowProgressBar is
 * set. getItemCount and getItemViewType both work positions out from the list size and that flag,
 * so they must stay in step. Each row shows the name, a balance coloured by its sign and a state
 * badge tinted with the state's colour. A tap sends the row's current adapter position to the
 * listener.
 */
package com.evdano.moysklad.mobile.view.counterparties;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.math.BigDecimal;
import java.util.List;

public class CounterpartyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_DEFAULT = 0;
    private static final int TYPE_WITH_FOLDER = 1;
    private static final int TYPE_EMPTY = 2;
    private static final int TYPE_PROGRESS = 3;

    /**
     * The adapter owns this list after construction: updateList clears and refills this same
     * instance instead of swapping in the caller's list.
     */
    private List<Counterparty> mList;
    private RecyclerViewOnClickListener mListener;
    /**
     * When true, one extra row after the last item holds a loading indicator. Changing it through
     * setShowProgressBar sends no notification, so the change appears at the next
     * notifyDataSetChanged.
     */
    private boolean mShowProgressBar = true;

    public CounterpartyListAdapter(List<Counterparty> list, RecyclerViewOnClickListener listener) {
        mList = list;
        mListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch (viewType) {
            case TYPE_DEFAULT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.counterparty_list_item, parent, false);
                viewHolder = new ItemHolder(view);
                break;
            case TYPE_EMPTY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_layout, parent, false);
                viewHolder = new EmptyHolder(view);
                break;
            case TYPE_PROGRESS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_progress_layout, parent, false);
                viewHolder = new ProgressBarHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The holder's view type was chosen by getItemViewType for this position, so each cast
        // below matches the holder that onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case TYPE_DEFAULT:
                final ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.name.setText(mList.get(position).getName());
                setBalance(itemHolder, mList.get(position).getBalance());
                setState(itemHolder, mList.get(position).getState());

                // The click listener reads getAdapterPosition when the tap happens, not when the
                // row is bound, so the reported index follows any later shifts in the list.
                itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.OnItemClicked(itemHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            case TYPE_EMPTY:
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                emptyHolder.itemView.setVisibility(View.VISIBLE);
                emptyHolder.emptyText.setText("Нет контрагентов");
                break;
            case TYPE_PROGRESS:
                ProgressBarHolder progressHolder = (ProgressBarHolder) holder;

                if (!mShowProgressBar) {
                    progressHolder.itemView.setVisibility(View.GONE);
                } else {
                    progressHolder.itemView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    private void setState(ItemHolder holder, State state) {
        if (state != null) {
            holder.state.setVisibility(View.VISIBLE);
            holder.state.setText(state.getName());

            // mutate() gives this row its own copy of the background state, so tinting one badge
            // does not recolour other rows that share the same drawable resource.
            GradientDrawable drawable = (GradientDrawable)holder.state.getBackground().mutate();

            drawable.setColor(state.getMaskedColor());
        } else {
            // Setting GONE is needed because a recycled row may still show the badge of a
            // counterparty it displayed before.
            holder.state.setVisibility(View.GONE);
        }
    }

    private void setBalance(ItemHolder holder, BigDecimal balance) {
        if (balance != null) {
            holder.balance.setVisibility(View.VISIBLE);
            // BigDecimal.compareTo returns exactly -1, 0 or 1, so these three cases cover every
            // balance. For example, 150 gives 1, 0.00 gives 0 (scale is ignored) and -3 gives -1.
            switch (balance.compareTo(BigDecimal.ZERO)) {
                case 1:
                    holder.balance.setTextColor(Color.parseColor("#77c466"));
                    break;
                case 0:
                    holder.balance.setTextColor(Color.BLACK);
                    break;
                case -1:
                    holder.balance.setTextColor(Color.parseColor("#fc5830"));
                    break;
            }

            holder.balance.setText(StringFormatter.formatJustPriceDividedByHundred(balance));
        } else {
            // A null balance hides the view, so a recycled row does not keep showing a stale
            // amount.
            holder.balance.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list always gives one TYPE_EMPTY row at position 0, whatever the flag says,
        // which matches getItemCount returning 1.
        if (mList.size() == 0) return TYPE_EMPTY;
        // The position equal to the list size is the slot after the last item. With 20 items and
        // the flag on, positions 0 to 19 are counterparties and 20 is the loading row.
        if (position == mList.size() && mShowProgressBar) return TYPE_PROGRESS; else return TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        if (mList.size() == 0) return 1;
        // Worked example: 20 items give 21 rows with the loading row and 20 without it.
        return mShowProgressBar ? mList.size() + 1 : mList.size();
    }

    /**
     * Refills the owned list in place and rebinds every row; the passed list itself is not kept.
     */
    public void updateList(List<Counterparty> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setShowProgressBar(boolean isCanLoadMore) {
        mShowProgressBar = isCanLoadMore;
    }

    /**
     * Caches the three text views once per inflated row so that binding does not look them up
     * again.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView balance;
        public final TextView state;

        public ItemHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.counterparty_name);
            balance = (TextView) itemView.findViewById(R.id.counterparty_balance);
            state = (TextView) itemView.findViewById(R.id.counterparty_state);
        }
    }

    /**
     * Row holder variant that also looks up a folder-name text view.
     */
    public class ItemHolderWithFolder extends ItemHolder {
        public final TextView folder;

        public ItemHolderWithFolder(View itemView) {
            super(itemView);
            folder = (TextView) itemView.findViewById(R.id.folder_name);
        }
    }
}
