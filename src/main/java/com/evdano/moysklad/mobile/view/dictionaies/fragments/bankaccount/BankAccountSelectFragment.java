/*
 * Lets the user pick one bank account from a list passed in when the fragment is created, with no
 * server call. onCreate takes that list from the arguments and hands it to the presenter, which
 * filters and pages it and returns rows through populateView. onCreateView builds the adapter and
 * then calls subscribe to start loading. A row click goes from the adapter to OnItemClicked and
 * then to the presenter. Both finishAndReturnResult overloads close the selector with the chosen
 * account.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.bankaccount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankAccountSelectFragment extends DictionaryBaseFragment<BankAccount> implements RecyclerViewOnClickListener {

    private static final String ARG_ENTITY_LIST = "entityList";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing argument or missing list becomes an empty list, so the presenter always gets a
        // non-null source and shows the empty message.
        List<BankAccount> entityList = null;
        if (getArguments() != null) {
            entityList = (List<BankAccount>) getArguments().getSerializable(ARG_ENTITY_LIST);
        }
        if (entityList == null) entityList = new ArrayList<>();
        mPresenter = new BankAccountSelectPresenter(entityList);
        // The chain call both attaches this view and supplies a context.
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    @Override
    public void finishAndReturnResult(BankAccount item) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.BANK_ACCOUNT, item);
        }
    }
    public static BankAccountSelectFragment newInstance(List<BankAccount> list, BankAccount selected) {

        BankAccountSelectFragment fragment = new BankAccountSelectFragment();
        Bundle args = new Bundle();
        // The current selection is stored under "entity" and the list under ARG_ENTITY_LIST. The
        // list is cast to Serializable, so the caller must pass a serializable list type.
        args.putSerializable("entity", selected);
        args.putSerializable(ARG_ENTITY_LIST, (Serializable) list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter is created here rather than in onCreate because mRecyclerView exists only
        // after the base view is inflated. subscribe runs last so that loaded rows have an adapter
        // to go to.
        mAdapter = new BankAccountAdapter(getContext(), new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.subscribe();
        return view;
    }

    @Override
    protected void fillChosenItem(View view) {

        TextView valueText = view.findViewById(R.id.doc_price_value);
        TextView typeText = view.findViewById(R.id.doc_price_type);
        ImageView selected = view.findViewById(R.id.selected);

        // A missing account number is replaced by a visible warning text instead of an empty
        // field.
        if (mEntity.getAccountNumber() == null) {
            valueText.setText("!НОМЕР СЧЁТА НЕ УКАЗАН!");
        } else {
            valueText.setText(mEntity.getAccountNumber());
        }

        if (mEntity.getBankName() == null) {
            // INVISIBLE, not GONE, keeps the line's space so the layout height does not change.
            typeText.setVisibility(View.INVISIBLE);
        } else {
            // Joins bank name and location with one space, for example "Bank" and "City" give
            // "Bank City". When the location is null only the name is shown.
            StringBuilder builder = new StringBuilder();
            builder.append(mEntity.getBankName());
            if (mEntity.getBankLocation() != null) {
                builder.append(' ');
                builder.append(mEntity.getBankLocation());
            }
            typeText.setText(builder.toString());
        }

        // The chosen item always shows the selection mark.
        selected.setVisibility(View.VISIBLE);
    }

    @Override
    protected View inflateChosenItemLayout(LayoutInflater inflater, ViewGroup container) {

        // Uses the same layout as list rows, so the shared view ids used in fillChosenItem exist.
        return inflater.inflate(R.layout.price_list_item, container, false);
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(BankAccount item, int quantity) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.BANK_ACCOUNT, item);
        }
    }

    @Override
    public void finishDictionary() {
        if (mListener != null) {
            mListener.closeSelector();
        }
    }

    @Override
    public void OnItemClicked(int adapterPosition) {
        mPresenter.onItemListClick(adapterPosition);
    }

    public static class BankAccountAdapter extends DictionaryBaseAdapter<BankAccount> {

        public BankAccountAdapter(Context context, List<BankAccount> list, RecyclerViewOnClickListener listener) {
            super(list, listener);
            setEmptyMessage("Нет счетов");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

            // Only view type 0 is built here. Any other type stays null and goes to the base
            // adapter.
            RecyclerView.ViewHolder viewHolder = null;

            switch (type) {
                case 0: {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.price_list_item, parent, false);
                    viewHolder = new AccountItem(v);
                    break;
                }
            }

            if (viewHolder == null) {
                return super.onCreateViewHolder(parent, type);
            } else {
                return viewHolder;
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            // Only account rows are filled. Rows of other types keep what the base binding set.
            if (holder.getItemViewType() == 0) {
                final AccountItem accountHolder = (AccountItem) holder;
                BankAccount bankAccount = mList.get(position);

                // The same display rules as fillChosenItem: a warning text for a missing number,
                // and a hidden type line for a missing bank name.
                if (bankAccount.getAccountNumber() == null) {
                    accountHolder.title.setText("!НОМЕР СЧЁТА НЕ УКАЗАН!");
                } else {
                    accountHolder.title.setText(bankAccount.getAccountNumber());
                }

                if (bankAccount.getBankName() == null) {
                    accountHolder.type.setVisibility(View.INVISIBLE);
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(bankAccount.getBankName());
                    if (bankAccount.getBankLocation() != null) {
                        builder.append(' ');
                        builder.append(bankAccount.getBankLocation());
                    }
                    accountHolder.type.setText(builder.toString());
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The position is read when the click happens, not when the row is
                            // bound, so it stays correct after rows above it change.
                            mListener.OnItemClicked(accountHolder.getAdapterPosition());
                        }
                    }
                });
            }
        }

        public class AccountItem extends RecyclerView.ViewHolder {
            public final TextView title, type;
            public final ImageView selected;

            public AccountItem(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.doc_price_value);
                type = (TextView) itemView.findViewById(R.id.doc_price_type);
                selected = (ImageView) itemView.findViewById(R.id.selected);
            }
        }
    }
}
