/*
 * Lists a counterparty's bank accounts by account number and reports taps by position. Each
 * Field's value must be a BankAccount, since binding casts it directly. The list passed in is
 * shared with the caller and refilled in place by update. AccountSelectListener receives the
 * tapped row's index into that list.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.view.counterparty.common.Field;

import java.util.List;

public class CounterpartyEditorAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only one row kind exists; getItemViewType always returns it, so the single case in
     * onCreateViewHolder covers every row.
     */
    private static final int TYPE_DEFAULT = 0;

    private List<Field<?>> mList;
    private AccountSelectListener mListener;

    public CounterpartyEditorAccountsAdapter(List<Field<?>> list, AccountSelectListener listener) {
        mList = list;
        mListener = listener;
    }

    public interface AccountSelectListener {
        void onSelectedItem(int i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case TYPE_DEFAULT: {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.counterparty_editor_account_item, parent, false);
                holder = new AccHolder(view);
            } break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Field<?> field = mList.get(holder.getAdapterPosition());
        switch (holder.getItemViewType()) {
            case TYPE_DEFAULT: {
                final AccHolder h = (AccHolder) holder;
                // A value of another type makes this cast throw ClassCastException, and a null
                // value passes the cast but then fails on getAccountNumber.
                BankAccount a = (BankAccount) field.value;
                h.rs.setText(a.getAccountNumber());
                h.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // Reads the position at click time rather than capturing the bound
                            // one, so the index still matches the row after items move; it can be
                            // NO_POSITION while the adapter is being updated.
                            mListener.onSelectedItem(h.getAdapterPosition());
                        }
                    }
                });
            } break;
        }
    }

    /**
     * Clears the caller's list, copies the new items into it, then redraws all rows.
     */
    public void update(List<Field<?>> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_DEFAULT;
    }

    private class AccHolder extends RecyclerView.ViewHolder {

        public final TextView rs;

        public AccHolder(View itemView) {
            super(itemView);
            rs = itemView.findViewById(R.id.title);
        }
    }
}
