/*
 * Lets the user pick an organization from a paged list, optionally headed by a default row.
 * Tapping that row calls the presenter's onDefaultValueSelected instead of selecting a list item.
 * onCreate reads the default-row flag from the arguments and builds the presenter. onCreateView
 * sets up OrganizationAdapter, swaps in a SimpleDecorator and subscribes the presenter. The
 * default row takes position 0, so the fragment shifts tapped positions by one before calling the
 * presenter, and the adapter shifts list indexes the same way. Results go back to mListener tagged
 * with EntityType.ORGANIZATION.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.organization;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.dictionaies.common.DefaultValueDictionaryOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrganizationSelectFragment extends DictionaryBaseFragment<Counterparty> implements DefaultValueDictionaryOnClickListener {

    private static final String ARG_DEFAULT_VALUE = "defaultvalue";
    /**
     * This stays true only when the fragment has no arguments bundle at all. A bundle without the
     * key yields false, as with the single-argument newInstance.
     */
    private boolean mUseDefaultValue = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mUseDefaultValue = getArguments().getBoolean(ARG_DEFAULT_VALUE, false);
        }

        mPresenter = new OrganizationSelectPresenter();
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    /**
     * Sets no default-row flag, so onCreate reads false and the list has no default row.
     */
    public static OrganizationSelectFragment newInstance(Counterparty organization) {

        OrganizationSelectFragment fragment = new OrganizationSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", organization);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The flag decides whether the list starts with the default row and whether the chosen-item
     * header is hidden.
     */
    public static OrganizationSelectFragment newInstance(Organization organization, boolean useDefaultValue) {

        OrganizationSelectFragment fragment = new OrganizationSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", organization);
        args.putBoolean(ARG_DEFAULT_VALUE, useDefaultValue);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);

        mAdapter = new OrganizationAdapter(getContext(), new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);
        // useDefaultValue does not notify the adapter, so it is called here before the adapter is
        // attached. With the default row shown, the chosen-item header is hidden.
        if (mUseDefaultValue) {
            ((OrganizationAdapter) mAdapter).useDefaultValue();
            mChosenElementLayout.setVisibility(View.GONE);
        }
        // Replaces the base decoration with a SimpleDecorator that is also told whether the
        // default row is present.
        mRecyclerView.removeItemDecoration(mItemDecorator);
        mRecyclerView.addItemDecoration(new SimpleDecorator(getContext(), 24, mUseDefaultValue));
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.subscribe();

        return layout;
    }

    @Override
    protected void fillChosenItem(View view) {

        final TextView title = view.findViewById(R.id.title);

        title.setText(mEntity.getName());
    }


    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(Counterparty result, int offset) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.ORGANIZATION, result);
        }
    }

    @Override
    public void finishAndReturnResult(Counterparty result) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.ORGANIZATION, result);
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
        // Adapter positions count the default row as 0. With that row shown, a tap on position 3
        // reaches the presenter as list index 2.
        mPresenter.onItemListClick(mUseDefaultValue ? adapterPosition - 1 : adapterPosition);
    }

    @Override
    public void onDefaultValueClicked() {
        // Reached from the default row's click listener in OrganizationAdapter.
        mPresenter.onDefaultValueSelected();
    }

    // View types: 0 - item, 1 - default value, 2 - empty, 3 - progress bar
    public static class OrganizationAdapter extends DictionaryBaseAdapter<Counterparty> {

        /**
         * View type 1 marks the default row. Type 0 is an item, 2 is the empty row and 3 is the
         * progress row.
         */
        private static final int TYPE_DEFAULT_LOCAL = 1;
        /**
         * Switched on only by useDefaultValue and never switched off. It shifts every position in
         * getItemViewType, getItemCount and onBindViewHolder.
         */
        private boolean mShowLocalDefault = false;

        public OrganizationAdapter(Context context, List<Counterparty> list, RecyclerViewOnClickListener listener) {
            super(list, listener);
            setEmptyMessage("\u041d\u0435\u0442 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0439");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                // Items and the default row share DictionaryItem but use different layouts.
                case 0:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item, parent, false);
                    viewHolder = new DictionaryItem(itemView);
                    break;
                case TYPE_DEFAULT_LOCAL:
                    View defaultView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item_default, parent, false);
                    viewHolder = new DictionaryItem(defaultView);
                    break;
            }

            // Types 2 and 3, the empty and progress rows, are created by the base adapter.
            return viewHolder == null ? super.onCreateViewHolder(parent, viewType) : viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // super.onBindViewHolder is not called here, so every view type, including the empty
            // and progress rows, is bound in this switch.
            switch (holder.getItemViewType()) {
                case 0:
                    final DictionaryItem docHolder = (DictionaryItem) holder;
                    // With the default row shown, the list index is position minus one, so
                    // position 1 binds mList.get(0).
                    final Counterparty group = !mShowLocalDefault ? mList.get(position) : mList.get(position - 1);

                    docHolder.title.setText(group.getName());

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                // The adapter position is passed unshifted; OnItemClicked in the
                                // fragment subtracts the default row.
                                mListener.OnItemClicked(docHolder.getAdapterPosition());
                            }
                        }
                    });

                    break;
                case TYPE_DEFAULT_LOCAL:
                    ((DictionaryItem) holder).title.setText("\u0412\u0441\u0435 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0438");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The default click is forwarded only when the listener implements
                            // DefaultValueDictionaryOnClickListener, as this fragment does.
                            if (mListener != null && mListener instanceof DefaultValueDictionaryOnClickListener) {
                                ((DefaultValueDictionaryOnClickListener) mListener).onDefaultValueClicked();
                            }
                        }
                    });
                    break;
                case 2:
                    EmptyHolder emptyItem = (EmptyHolder) holder;
                    // The empty row is made visible only without a default row. Otherwise its
                    // visibility is left unchanged.
                    if (!mShowLocalDefault)
                        emptyItem.itemView.setVisibility(View.VISIBLE);
                    // Sets the empty-row text here, since the base bind does not run.
                    emptyItem.emptyText.setText("\u041d\u0435\u0442 \u043e\u0440\u0433\u0430\u043d\u0438\u0437\u0430\u0446\u0438\u0439");
                    break;
                case 3:
                    ProgressBarHolder progressBar = (ProgressBarHolder) holder;
                    // The progress row is shown or hidden on each bind to follow mShowProgressBar.
                    if (!mShowProgressBar)
                        progressBar.itemView.setVisibility(View.GONE);
                    else
                        progressBar.itemView.setVisibility(View.VISIBLE);
                    break;
            }
        }


        /**
         * Example with the default row, 5 items and the progress bar shown: position 0 is type 1,
         * positions 1 to 5 are type 0, and position 6 is type 3. With an empty list, position 0 is
         * type 1 and position 1 is the empty row, type 2. Without the default row the same checks
         * apply with no shift.
         */
        @Override
        public int getItemViewType(int position) {
            if (mShowLocalDefault) {
                if (position == 0)
                    return TYPE_DEFAULT_LOCAL;
                else {
                    if (mList.size() == 0 && position != 0)
                        return 2;
                    else if (position == mList.size() + 1 && mShowProgressBar)
                        return 3;
                    else
                        return 0;
                }
            } else {
                if (mList.size() == 0)
                    return 2;
                else if (position == mList.size() && mShowProgressBar)
                    return 3;
                else
                    return 0;
            }

        }

        /**
         * Counts match getItemViewType. With the default row, an empty list gives 2 rows (default
         * plus empty); otherwise items plus default plus an optional progress row, so 5 items with
         * the progress bar give 7. Without the default row, an empty list gives 1 row; otherwise
         * items plus an optional progress row.
         */
        @Override
        public int getItemCount() {
            if (mShowLocalDefault) {
                return mList.size() == 0 ? 2 :
                        mShowProgressBar ? mList.size() + 2 : mList.size() + 1;
            } else
                return mList.size() == 0 ? 1 :
                        mShowProgressBar ? mList.size() + 1 : mList.size();
        }

        public void useDefaultValue() {
            mShowLocalDefault = true;
        }
    }
}
