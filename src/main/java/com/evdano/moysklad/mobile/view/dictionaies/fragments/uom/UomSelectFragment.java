/*
 * Shows a list of units of measure for the user to pick one, with the current unit named in a
 * header above the list. The fragment creates a UomSelectPresenter in onCreate. In onCreateView it
 * attaches a UomAdapter marked with the current unit and then subscribes the presenter. Row taps
 * go to the presenter by position, and finishAndReturnResult or finishDictionary hand the chosen
 * unit, or a plain close, to mListener tagged as EntityType.UOM.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.uom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class UomSelectFragment extends DictionaryBaseFragment<Uom>
        implements RecyclerViewOnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is built here, before onCreateView, because onCreateView calls
        // mPresenter.subscribe(). onCreateChain receives this fragment and withContext then
        // receives the fragment's context.
        mPresenter = new UomSelectPresenter();
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    @Override
    protected void fillChosenItem(View view){
        TextView name = view.findViewById(R.id.title);
        ImageView selected = view.findViewById(R.id.selected);

        name.setText(mEntity.getName());
        selected.setVisibility(View.GONE);
    }

    /**
     * The unit is stored as a Serializable argument under "entity", so it survives fragment
     * re-creation together with the arguments Bundle.
     */
    public static UomSelectFragment newInstance(final Uom uom) {
        UomSelectFragment fragment = new UomSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", uom);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter starts with an empty list, and rows arrive later through populateView. It is
        // marked with mEntity as the selected item and attached to mRecyclerView. Only after that
        // is the presenter subscribed, so the adapter already exists when the presenter starts.
        mAdapter = new UomAdapter(getContext(), new ArrayList<>(), this);
        ((UomAdapter) mAdapter).setSelected(mEntity);
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.subscribe();

        return view;
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(Uom item, final int idx) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.UOM, item);
        }
    }

    @Override
    public void finishAndReturnResult(final Uom item) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.UOM, item);
        }
    }

    @Override
    public void finishDictionary() {
        if (mListener != null) {
            mListener.closeSelector();
        }
    }

    @Override
    public void OnItemClicked(int position) {
        mPresenter.onItemListClick(position);
    }

    /**
     * Adapter for unit rows. View type 0 is a plain title row inflated from dictionary_base_item,
     * and every other view type is left to DictionaryBaseAdapter.
     */
    public static class UomAdapter extends DictionaryBaseAdapter<Uom> {

        public UomAdapter(Context context,
                          List<Uom> list,
                          RecyclerViewOnClickListener listener) {
            super(list, listener);
            setEmptyMessage("Нет групп");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;

            switch (viewType) {
                case 0 : {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dictionary_base_item, parent, false);
                    vh = new DictionaryItem(v);
                    break;
                }
            }

            // Any view type other than 0 leaves vh null, so the base adapter creates that holder.
            if (vh == null) {
                vh = super.onCreateViewHolder(parent, viewType);
            }

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The base adapter binds first. After that, only type-0 rows get the unit's name and a
            // click handler.
            super.onBindViewHolder(holder, position);

            switch (holder.getItemViewType()) {
                case 0 :
                    final DictionaryItem docHolder = (DictionaryItem) holder;

                    final Uom uom = mList.get(position);
                    docHolder.title.setText(uom.getName());

                    // The click reads getAdapterPosition() when it happens instead of capturing
                    // position, so the reported index follows the row if items move after binding.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.OnItemClicked(docHolder.getAdapterPosition());
                            }
                        }
                    });

                    break;
            }
        }
    }

}
