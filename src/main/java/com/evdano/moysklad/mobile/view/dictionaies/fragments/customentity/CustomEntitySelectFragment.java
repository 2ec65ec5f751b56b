/*
 * Shows a pickable list of custom entities from one custom-entity dictionary and returns the
 * chosen one to the host. The dictionary is named by an Id passed to newInstance. onCreate reads
 * that Id back from the arguments and builds the presenter with its getMsId() value, so every page
 * request is scoped to that dictionary. After that the flow matches the currency selector.
 * onCreateView attaches the adapter, marks mEntity as selected and calls subscribe. Row taps go to
 * the presenter's onItemListClick, and results close the selector tagged EntityType.CUSTOMENTITY.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.customentity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class CustomEntitySelectFragment extends DictionaryBaseFragment<CustomEntity> implements RecyclerViewOnClickListener {

    /**
     * Arguments key for the dictionary Id, while the selected entity itself is stored under
     * "entity".
     */
    private static final String ARG_ENTITY_ID = "customentityid";

    /**
     * Read from the arguments in onCreate and used only to build the presenter.
     */
    private Id mEntityId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance must have supplied a non-null Id, because getMsId() is called on mEntityId
        // below whether or not arguments were found.
        if (getArguments() != null) {
            mEntityId = (Id) getArguments().getSerializable(ARG_ENTITY_ID);
        }
        mPresenter = new CustomEntitySelectPresenter(mEntityId.getMsId());
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    /**
     * The selected entity and the dictionary Id are both stored as Serializables, and the fragment
     * needs the Id to start.
     */
    public static CustomEntitySelectFragment newInstance(CustomEntity entity, Id entityId) {
        CustomEntitySelectFragment fragment = new CustomEntitySelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putSerializable(ARG_ENTITY_ID, entityId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Each custom entity is shown by its name in the shared dictionary_base_item row, and row taps
     * go back to the listener given to the constructor.
     */
    public static class CustomEntityAdapter extends DictionaryBaseAdapter<CustomEntity> {

        public CustomEntityAdapter(Context context, List<CustomEntity> data, RecyclerViewOnClickListener listener) {
            super(data, listener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Only view type 0 is inflated here, and any other type falls through to the base
            // adapter's holder creation.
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
                    CustomEntity customEntity = mList.get(position);
                    docHolder.title.setText(customEntity.getName());
                    // The position is read when the click happens, so a row that has moved reports
                    // its current index.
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
        // The adapter starts empty, with the fragment as its click listener, and mEntity is marked
        // as the selected row.
        mAdapter = new CustomEntityAdapter(getContext(), new ArrayList<>(), CustomEntitySelectFragment.this);
        ((CustomEntityAdapter) mAdapter).setSelected((CustomEntity) mEntity);
        mRecyclerView.setAdapter(mAdapter);
        // subscribe is called only after the adapter is attached, so loaded pages have a list to
        // fill.
        mPresenter.subscribe();
        return view;
    }


    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }


    /**
     * The index is ignored, so this overload and the one-argument overload both close the selector
     * with the entity tagged EntityType.CUSTOMENTITY.
     */
    @Override
    public void finishAndReturnResult(CustomEntity entity, int index) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.CUSTOMENTITY, entity);

    }

    @Override
    public void finishAndReturnResult(CustomEntity entity) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.CUSTOMENTITY, entity);

    }


    /**
     * With no listener attached, nothing happens, and the selector stays open.
     */
    @Override
    public void finishDictionary() {
        if (mListener != null)
            mListener.closeSelector();
    }

    /**
     * The adapter position goes to the presenter unchanged.
     */
    @Override
    public void OnItemClicked(int position) {
        mPresenter.onItemListClick(position);

    }
}
