/*
 * Shows a pickable list of contracts, optionally narrowed by an agent Id and an own Id, and hands
 * the chosen contract back to the hosting listener. onCreate reads both Ids from the arguments and
 * builds a ContractSelectPresenter with them. onCreateView installs an empty ContractAdapter that
 * highlights mEntity and then subscribes the presenter. Row clicks go to the presenter by list
 * position. The finishAndReturnResult overloads report the pick to mListener tagged as
 * EntityType.CONTRACT, and finishDictionary closes the selector without a result.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.contract;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class ContractSelectFragment extends DictionaryBaseFragment<Contract> implements RecyclerViewOnClickListener {
    /**
     * Bundle keys for the two Ids; the one-argument newInstance leaves both unset, so the
     * presenter gets null for each.
     */
    public static final String ARG_AGENT_ID = "agentId";
    public static final String ARG_OWN_ID = "ownId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guards against a fragment created without arguments; in that case both Ids become null
        // instead of throwing.
        final Id agentId = (getArguments() != null) ? (Id) getArguments().getSerializable(ARG_AGENT_ID) : null;
        final Id ownId = (getArguments() != null) ? (Id) getArguments().getSerializable(ARG_OWN_ID) : null;

        // Both Ids are fixed at construction, so changing the filter needs a new fragment
        // instance.
        mPresenter = new ContractSelectPresenter(agentId, ownId);
        mPresenter.onCreateChain(this)
                .withContext(getContext());
    }

    public static ContractSelectFragment newInstance(Contract selected) {
        ContractSelectFragment fragment = new ContractSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", selected);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the selection under "entity" together with both filter Ids, any of which may be null.
     */
    public static ContractSelectFragment newInstance(Contract selected, Id agentId, Id ownId) {
        ContractSelectFragment fragment = new ContractSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", selected);
        args.putSerializable(ARG_AGENT_ID, agentId);
        args.putSerializable(ARG_OWN_ID, ownId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter starts empty; rows appear only after the presenter loads contracts.
        mAdapter = new ContractAdapter(getContext(), new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);
        mRecyclerView.setAdapter(mAdapter);

        // Subscribed only after the adapter is attached, so the first populateView has a list to
        // fill.
        mPresenter.subscribe();

        return root;
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(Contract holder, int i) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.CONTRACT, holder);
        }
    }

    @Override
    public void finishAndReturnResult(Contract holder) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.CONTRACT, holder);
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
     * Renders each contract by name in a dictionary_base_item row and forwards row clicks to the
     * listener.
     */
    public static class ContractAdapter extends DictionaryBaseAdapter<Contract> {
        public ContractAdapter(Context context, List<Contract> list, RecyclerViewOnClickListener listener) {
            super(list, listener);
            // Sets the empty-list text; the context argument is not kept.
            setEmptyMessage("\u041d\u0435\u0442 \u0434\u043e\u0433\u043e\u0432\u043e\u0440\u043e\u0432");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            // Only view type 0 is built here; other types are left to the base adapter.
            switch (viewType) {
                case 0:
                    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item, parent, false);
                    vh = new DictionaryItem(v);
                    break;
            }
            if (vh == null) vh = super.onCreateViewHolder(parent, viewType);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The base adapter binds first, and only type-0 rows are filled in below.
            super.onBindViewHolder(holder, position);

            switch (holder.getItemViewType()) {
                case 0:
                    final DictionaryItem docHolder = (DictionaryItem) holder;
                    // The local variable named Contract shadows the type name inside this case
                    // block.
                    final Contract Contract = mList.get(position);
                    docHolder.title.setText(Contract.getName());
                    // The adapter position is read when the row is clicked, so the index stays
                    // correct after items move.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
