/*
 * Shows a pickable list of currencies and hands the chosen one to the host through the inherited
 * mListener. onCreate builds a CurrencySelectPresenter, and onCreateView then attaches a
 * CurrencyAdapter to the inherited recycler view, marks mEntity as selected and calls the
 * presenter's subscribe, so onCreate must run first. A row tap goes from the adapter to
 * OnItemClicked and then to the presenter's onItemListClick. The finishAndReturnResult overloads
 * and finishDictionary close the selector, with each result tagged EntityType.CURRENCY.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.currency;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class CurrencySelectFragment extends DictionaryBaseFragment<Currency> implements RecyclerViewOnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before onCreateView calls its subscribe, and it gets this
        // fragment and the context through onCreateChain and withContext.
        mPresenter = new CurrencySelectPresenter();
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    /**
     * The currency is stored as a Serializable under the "entity" key, and a null currency is
     * stored as null.
     */
    public static CurrencySelectFragment newInstance(Currency currency) {
        CurrencySelectFragment fragment = new CurrencySelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", currency);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Each currency is shown by its name in the shared dictionary_base_item row, and row taps go
     * back to the listener given to the constructor.
     */
    public static class CurrencyAdapter extends DictionaryBaseAdapter<Currency> {

        public CurrencyAdapter(Context context, List<Currency> data, RecyclerViewOnClickListener listener) {
            super(data, listener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Only view type 0 is inflated here; any other type leaves holder null and falls
            // through to the base adapter's own holder creation.
            RecyclerView.ViewHolder holder = null;
            View v;
            switch (viewType) {
                case 0:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dictionary_base_item, viewGroup, false);
                    holder = new DictionaryItem(v);
                    break;
            }
            if (holder == null)
                holder = super.onCreateViewHolder(viewGroup, viewType);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The base bind runs for every view type, and only type 0 then gets a title and a
            // click handler.
            super.onBindViewHolder(holder, position);
            switch (holder.getItemViewType()) {
                case 0:
                    final DictionaryItem docHolder = (DictionaryItem) holder;
                    Currency currency = mList.get(position);
                    docHolder.title.setText(currency.getName());
                    // The handler reads getAdapterPosition when the click happens, not the bound
                    // position, so it reports the row's current index even after items move.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null)
                                mListener.OnItemClicked(docHolder.getAdapterPosition());
                        }
                    });
                    break;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter starts with an empty list and the fragment as its click listener, so the
        // list is blank until data arrives.
        mAdapter = new CurrencySelectFragment.CurrencyAdapter(getContext(), new ArrayList<>(), CurrencySelectFragment.this);
        ((CurrencySelectFragment.CurrencyAdapter) mAdapter).setSelected(mEntity);
        mRecyclerView.setAdapter(mAdapter);
        // subscribe is called only after the adapter is attached to the recycler view, so loaded
        // data has somewhere to go.
        mPresenter.subscribe();
        return view;
    }


    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }


    /**
     * The index is ignored, so this overload and the one-argument overload do the same thing; with
     * no listener attached, nothing happens.
     */
    @Override
    public void finishAndReturnResult(Currency entity, int index) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.CURRENCY, entity);

    }

    @Override
    public void finishAndReturnResult(Currency entity) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.CURRENCY, entity);

    }


    @Override
    public void finishDictionary() {
        if (mListener != null)
            mListener.closeSelector();
    }

    /**
     * The adapter position goes to the presenter unchanged, and the presenter resolves it to an
     * item.
     */
    @Override
    public void OnItemClicked(int position) {
        mPresenter.onItemListClick(position);

    }
}
