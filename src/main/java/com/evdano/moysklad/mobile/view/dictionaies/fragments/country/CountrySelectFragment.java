/*
 * Shows a pageable list of countries for picking one, arranged like the counterparty selector but
 * with no add button and no viewer. onCreate builds a CountrySelectPresenter without a selected
 * entity, then onCreateView attaches a CountryAdapter marked with mEntity and calls subscribe. Row
 * taps travel from the adapter to OnItemClicked and into the presenter. The chosen country goes
 * back to mListener tagged EntityType.COUNTRY, and nothing is sent when no listener is attached.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.country;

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
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class CountrySelectFragment extends DictionaryBaseFragment<Country> implements RecyclerViewOnClickListener {

    /**
     * The presenter is built without the current entity; only the fragment's mEntity is used, for
     * marking the adapter and filling the header row.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CountrySelectPresenter();
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    /**
     * The country goes into the arguments under the "entity" key, the same key the counterparty
     * selector uses.
     */
    public static CountrySelectFragment newInstance(Country country) {
        CountrySelectFragment fragment = new CountrySelectFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("entity", country);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Rows arrive later through populateView; subscribe runs after the adapter is attached so
        // the presenter's first results have somewhere to go.
        mAdapter = new CountryAdapter(getContext(), new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.subscribe();
        return view;
    }

    /**
     * The header row shows only the name and hides the info icon, and this method sets no click
     * handler on it, unlike the counterparty header.
     */
    @Override
    protected void fillChosenItem(View view) {
        TextView titleTextView = view.findViewById(R.id.title);
        ImageView iconInfo = view.findViewById(R.id.selected);
        titleTextView.setText(mEntity.getName());
        iconInfo.setVisibility(View.GONE);
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    /**
     * The type argument does not change the result; both overloads deliver the entity tagged
     * EntityType.COUNTRY.
     */
    @Override
    public void finishAndReturnResult(Country entity, int type) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.COUNTRY, entity);
    }

    @Override
    public void finishAndReturnResult(Country entity) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.COUNTRY, entity);
    }

    @Override
    public void finishDictionary() {
        if (mListener != null)
            mListener.closeSelector();
    }

    /**
     * Forwards the adapter position of the tapped row to the presenter.
     */
    @Override
    public void OnItemClicked(int position) {
        mPresenter.onItemListClick(position);
    }

    /**
     * Renders view type 0 with the shared dictionary_base_item layout and a DictionaryItem holder,
     * and leaves every other view type to DictionaryBaseAdapter.
     */
    public static class CountryAdapter extends DictionaryBaseAdapter<Country> {
        public CountryAdapter(Context context, List<Country> list, RecyclerViewOnClickListener listener) {
            super(list, listener);
            setEmptyMessage("Нет групп");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case 0:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item, parent, false);
                    holder = new DictionaryItem(view);
                    break;
            }
            // A null holder means the type was not 0, so the base class builds it.
            return holder == null ? super.onCreateViewHolder(parent, viewType) : holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holderNonFinal, int position) {
            // The base binding runs first for every holder; only type-0 holders are then cast and
            // filled with the country name from mList.
            super.onBindViewHolder(holderNonFinal, position);

            if (holderNonFinal.getItemViewType() == 0) {
                final DictionaryItem holder = (DictionaryItem) holderNonFinal;
                Country country = mList.get(position);
                holder.title.setText(country.getName());

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            // The position is read at click time, so it follows rows that shift
                            // after binding and is RecyclerView.NO_POSITION (-1) while the item is
                            // being removed.
                            mListener.OnItemClicked(holder.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }
}
