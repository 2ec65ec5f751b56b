/*
 * Lets the user pick a group from a paged list and hands the choice back to the hosting listener.
 * onCreate builds the presenter. onCreateView then wires a GroupAdapter into the base class's
 * recycler view and subscribes the presenter. Row taps reach OnItemClicked and go to the presenter
 * by position. The presenter answers through finishAndReturnResult or finishDictionary, which
 * forward to mListener tagged with EntityType.GROUP. The adapter builds and binds only plain group
 * rows and leaves every other view type to DictionaryBaseAdapter.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.group;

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
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class GroupSelectFragment extends DictionaryBaseFragment<Group> implements RecyclerViewOnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, which calls mPresenter.subscribe().
        // onCreateChain attaches this fragment as the presenter's view, and withContext hands over
        // the context.
        mPresenter = new GroupSelectPresenter();
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    /**
     * Stores the currently chosen group as a serializable argument under the "entity" key, the
     * same key the organization selector uses.
     */
    public static GroupSelectFragment newInstance(Group group) {

        GroupSelectFragment fragment = new GroupSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", group);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base layout is inflated first because the lines below use mRecyclerView.
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        // The adapter starts with an empty list that the presenter fills later through
        // populateView. setSelected gives it the chosen entity.
        mAdapter = new GroupAdapter(getContext(), new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);

        mRecyclerView.setAdapter(mAdapter);

        // Subscribing only after the adapter is attached means any data the presenter delivers
        // already has a list to show in.
        mPresenter.subscribe();

        return layout;
    }

    /**
     * Fills the header row for the already chosen group. Its selection indicator is hidden here.
     */
    @Override
    protected void fillChosenItem(View view) {

        final TextView title = view.findViewById(R.id.title);
        final ImageView selectedIndicator = view.findViewById(R.id.selected);

        title.setText(mEntity.getName());
        selectedIndicator.setVisibility(View.GONE);
    }


    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(Group result, int offset) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.GROUP, result);
        }
    }

    @Override
    public void finishAndReturnResult(Group result) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.GROUP, result);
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

    /**
     * View type 0 is a plain item inflated from dictionary_base_item. Every other type is created
     * by the base adapter.
     */
    public static class GroupAdapter extends DictionaryBaseAdapter<Group> {

        public GroupAdapter(Context context, List<Group> list, RecyclerViewOnClickListener listener) {
            super(list, listener);
            // Sets the message the base adapter shows when the list is empty.
            setEmptyMessage("\u041d\u0435\u0442 \u0433\u0440\u0443\u043f\u043f");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                // regular item
                case 0:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item, parent, false);
                    viewHolder = new DictionaryItem(itemView);
                    break;
            }

            // A null holder means the type was not 0, so creation falls back to the base adapter.
            return viewHolder == null ? super.onCreateViewHolder(parent, viewType) : viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Base binding runs first for every row. Only type 0 is then filled in here.
            super.onBindViewHolder(holder, position);
            switch (holder.getItemViewType()) {
                // regular item
                case 0:
                    final DictionaryItem docHolder = (DictionaryItem) holder;
                    final Group group = mList.get(position);

                    docHolder.title.setText(group.getName());

                    // getAdapterPosition is read at click time rather than capturing position, so
                    // the index stays right if rows moved after binding.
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
