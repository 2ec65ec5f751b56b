/*
 * Offers the stores for picking, optionally headed by a default row, and hands the choice back to
 * the host through mListener. onCreate reads the default-row flag and builds a
 * StoreSelectPresenter. onCreateView creates the StoreAdapter, attaches it and calls subscribe.
 * Taps on store rows reach OnItemClicked, which turns adapter positions into list indexes for the
 * presenter, and a tap on the default row reaches onDefaultValueClicked.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.store;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.dictionaies.common.DefaultValueDictionaryOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class StoreSelectFragment extends DictionaryBaseFragment<Store> implements DefaultValueDictionaryOnClickListener {

    private static final String ARG_DEFAULT_VALUE = "defaultvalue";
    /**
     * Stays true only when the fragment has no arguments bundle; both factories write the key, so
     * the one-argument factory leaves the default row off.
     */
    private boolean mUseDefaultValue = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            mUseDefaultValue = getArguments().getBoolean(ARG_DEFAULT_VALUE, false);
        }

        mPresenter = new StoreSelectPresenter();
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    /**
     * Leaves the default row off, the same as calling the two-argument factory with false.
     */
    public static StoreSelectFragment newInstance(final Store store) {
        final StoreSelectFragment fragment = new StoreSelectFragment();
        final Bundle args = new Bundle();
        args.putSerializable("entity", store);
        args.putBoolean(ARG_DEFAULT_VALUE, false);
        fragment.setArguments(args);
        return fragment;
    }

    public static StoreSelectFragment newInstance(final Store store, final boolean useDefaultValue) {
        final StoreSelectFragment fragment = new StoreSelectFragment();
        final Bundle args = new Bundle();
        args.putSerializable("entity", store);
        args.putBoolean(ARG_DEFAULT_VALUE, useDefaultValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        mAdapter = new StoreAdapter(getContext(), new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);
        // The default row takes position 0 and every store shifts down one.
        if(mUseDefaultValue)
            ((StoreAdapter)mAdapter).useDefaultValue();

        // Replaces the base decoration with a SimpleDecorator that is told whether the default row
        // exists.
        mRecyclerView.removeItemDecoration(mItemDecorator);
        mRecyclerView.addItemDecoration(new SimpleDecorator(getContext(), 24, mUseDefaultValue));
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.subscribe();

        return view;
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    /**
     * Both overloads close the selector with the store tagged EntityType.STORE, ignore the
     * position, and do nothing while no listener is attached.
     */
    @Override
    public void finishAndReturnResult(final Store entity, int position) {
        if(mListener != null)
            mListener.closeSelectorWithResult(EntityType.STORE, entity);
    }

    @Override
    public void finishAndReturnResult(final Store entity) {
        if(mListener != null)
            mListener.closeSelectorWithResult(EntityType.STORE, entity);
    }

    @Override
    public void finishDictionary() {
        if(mListener != null)
            mListener.closeSelector();
    }

    /**
     * Subtracts the default row from the adapter position when it is shown: adapter position 1
     * becomes list index 0.
     */
    @Override
    public void OnItemClicked(final int position) {
        mPresenter.onItemListClick(mUseDefaultValue ? position - 1 : position);
    }

    @Override
    public void onDefaultValueClicked() {
        mPresenter.onDefaultValueSelected();
    }

    /**
     * Creates view types 0 (store) and 1 (default row) itself; the empty (2) and progress (3)
     * holders come from the base adapter but are bound here.
     */
    public static class StoreAdapter extends DictionaryBaseAdapter<Store> {

        private static final int TYPE_DEFAULT_LOCAL = 1;
        private boolean mShowLocalDefault = false;

        public StoreAdapter(final Context context, final List<Store> storeList, final RecyclerViewOnClickListener clickListener) {
            super(storeList, clickListener);
            // The base adapter gets the empty message, and onBindViewHolder also writes the same
            // text into the empty row.
            setEmptyMessage("Нет складов");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case 0: { // regular item
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item, parent, false);
                    holder = new DictionaryItem(view);
                    break;
                }
                case TYPE_DEFAULT_LOCAL: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item_default, parent, false);
                    holder = new DictionaryItem(view);
                    break;
                }
            }
            // Other view types are created by the base adapter
            return holder == null ? super.onCreateViewHolder(parent, viewType) : holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final int viewType = holder.getItemViewType();

            switch (viewType) {
                case 0: {
                    DictionaryItem docHolder = (DictionaryItem) holder;
                    Store store;
                    // With the default row, position p shows mList.get(p - 1).
                    if(!mShowLocalDefault) {
                        store = mList.get(position);
                    } else {
                        store = mList.get(position - 1);
                    }
                    docHolder.title.setText(store.getName());
                    // The store name doubles as the title's accessibility description.
                    docHolder.title.setContentDescription(store.getName());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mListener != null) {
                                // Read at tap time, the position still counts the default row; the
                                // fragment subtracts it.
                                mListener.OnItemClicked(docHolder.getAdapterPosition());
                            }
                        }
                    });

                    break;
                }
                case TYPE_DEFAULT_LOCAL: {
                    ((DictionaryItem) holder).title.setText("По всем складам");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Acts only when the listener also implements
                            // DefaultValueDictionaryOnClickListener, as StoreSelectFragment does.
                            if(mListener != null && mListener instanceof DefaultValueDictionaryOnClickListener) {
                                ((DefaultValueDictionaryOnClickListener)mListener).onDefaultValueClicked();
                            }
                        }
                    });
                    break;
                }
                case 3: { // progress
                    ProgressBarHolder holder1 = (ProgressBarHolder) holder;
                    // Visibility follows mShowProgressBar on every bind.
                    if(!mShowProgressBar) {
                        holder1.itemView.setVisibility(View.GONE);
                        break;
                    } else holder1.itemView.setVisibility(View.VISIBLE);

                    break;
                }
                case 2: { // empty
                    EmptyHolder tempHolder = (EmptyHolder) holder;
                    // Forced visible only when there is no default row; otherwise the inflated
                    // visibility stays.
                    if(!mShowLocalDefault) {
                        tempHolder.itemView.setVisibility(View.VISIBLE);
                    }
                    tempHolder.emptyText.setText("Нет складов");
                    break;
                }
                default: break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With the default row, three stores and paging on, the count is 5: position 0 is type
            // 1, positions 1 to 3 are stores and position 4 (size + 1) is progress. With no
            // stores, position 1 is the empty row.
            if(mShowLocalDefault) {
                if(position == 0) {
                    return TYPE_DEFAULT_LOCAL;
                } else if (mList.size() == 0 && position != 0) {
                    return 2;
                } else if (position == mList.size() + 1 && mShowProgressBar) {
                    return 3;
                } else {
                    return 0;
                }
            } else {
                // Without the default row, an empty list is one empty row; three stores with
                // paging put stores at positions 0 to 2 and progress at 3.
                if(mList.size() == 0) {
                    return 2;
                } else if (position == mList.size() && mShowProgressBar) {
                    return 3;
                }
            }

            return 0;
        }

        @Override
        public int getItemCount() {
            // Must agree with getItemViewType: one more for the default row, one for progress
            // while mShowProgressBar is set, and one empty row for an empty list.
            if(mShowLocalDefault) {
                if(mList.size() == 0) {
                    return 2;
                }

                return  mShowProgressBar ? mList.size() + 2 : mList.size() + 1;
            } else {
                if(mList.size() == 0) {
                    return 1;
                }

                return  mShowProgressBar ? mList.size() + 1 : mList.size();
            }
        }

        /**
         * Only switches the row on; the fragment calls it right after creating the adapter.
         */
        public void useDefaultValue() {
            mShowLocalDefault = true;
        }
    }
}
