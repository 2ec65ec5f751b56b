/*
 * Shows a counterparty's bank accounts as a RecyclerView list, one row per Field whose value is a
 * BankAccount. Every position uses a single view type. Each row shows the bank name when present
 * and the account number, and a tap reports the row's adapter position to the
 * AccountSelectListener. The adapter keeps and mutates the list it was given, so update changes
 * that caller-owned list.
 */
package com.evdano.moysklad.mobile.view.counterparty.view.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.view.counterparty.common.Field;

import java.util.List;

public class CounterpartyViewerAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The caller's list is held by reference, not copied; update clears and refills this same
     * object.
     */
    private List<Field<?>> mList;
    private AccountSelectListener mListener;
    private static final int TYPE_DEFAULT = 0;

    public CounterpartyViewerAccountsAdapter(List<Field<?>> list, AccountSelectListener listener) {
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType only ever returns TYPE_DEFAULT, so the null holder is never returned.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_DEFAULT: {
                final View view =
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.counterparty_viewer_account_item, parent, false);

                holder = new AccHolder(view);
            }
            break;

            default:
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Field field = mList.get(position);

        switch (holder.getItemViewType()) {
            case TYPE_DEFAULT: {
                final AccHolder accHolder = (AccHolder) holder;

                // The raw Field value is cast to BankAccount, so every item must carry a
                // BankAccount.
                final BankAccount account = (BankAccount) field.value;


                // With no bank name the line is hidden rather than emptied, and it is made visible
                // again otherwise, because a recycled row may still be GONE from the previous
                // account.
                if (!TextUtils.isEmpty(account.getBankName())) {
                    accHolder.bank.setVisibility(View.VISIBLE);
                    accHolder.bank.setText("Банк: " + account.getBankName());

                } else {
                    accHolder.bank.setVisibility(View.GONE);
                }

                accHolder.rs.setText("Р/c: " + account.getAccountNumber());

                accHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The position is read at click time, not captured at bind time, so it
                            // follows later moves of the row; RecyclerView reports NO_POSITION
                            // (-1) while the row is being removed.
                            mListener.onSelectedItem(accHolder.getAdapterPosition());
                        }
                    }
                });
            }
            break;

            default:
                break;
        }
    }

    /**
     * Copies the new items into the held list and redraws every row. Passing the adapter's own
     * list would leave it empty, since clear runs before addAll.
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

    /**
     * rs is bound to the title view and bank to the subtitle, so the account number is the main
     * line of the row.
     */
    private class AccHolder extends RecyclerView.ViewHolder {

        public final TextView bank;
        public final TextView rs;

        public AccHolder(@NonNull View itemView) {
            super(itemView);
            rs = itemView.findViewById(R.id.title);
            bank = itemView.findViewById(R.id.subtitle);
        }
    }

    /**
     * Receives only the adapter position; the listener must look the account up in the list
     * itself.
     */
    public interface AccountSelectListener {
        void onSelectedItem(int position);
    }
}
