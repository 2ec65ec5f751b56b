/*
 * Shows a checkable list of entity types and returns the chosen ones to the host activity.
 * newInstance packs the full list and the preselected list into arguments. onCreate reads them and
 * builds a MultiSelectorPresenter that owns the selection. onCreateView wires an adapter whose row
 * taps flip a checkmark and pass the row index and new state through onItemClicked to the
 * presenter. The apply menu item asks the presenter for the result, which comes back through
 * finishAndReturnResult to the host's listener.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.dialogs.InformationalFragmentDialog;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.view.common.DocumentHelper;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.common.MultiSelectorBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.common.MultiSelectorBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.common.MultiSelectorBaseViewModel;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.common.RecyclerViewToggleListener;

import java.util.ArrayList;

@SuppressWarnings({"unchecked", "ConstantConditions"})
public class MultiSelectorFragment extends MultiSelectorBaseFragment<EntityType> implements RecyclerViewToggleListener {

    // Argument key for the preselected items. The full item list goes under ARG_SELECTED_ITEMS,
    // which the base fragment reads into mItems.
    public static final String ARG_REALY_SELECTED_ITEMS = "ARG_REALY_SELECTED_ITEMS";
    // Preselected items from the arguments; null when the fragment has no arguments.
    private ArrayList<EntityType> selectedItems;

    public static MultiSelectorFragment newInstance(ArrayList<EntityType> items, ArrayList<EntityType> selectedItems) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SELECTED_ITEMS, items);
        args.putSerializable(ARG_REALY_SELECTED_ITEMS, selectedItems);
        MultiSelectorFragment fragment = new MultiSelectorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            selectedItems = (ArrayList<EntityType>) getArguments().getSerializable(ARG_REALY_SELECTED_ITEMS);
        }

        // super.onCreate has already filled mItems from the arguments, so the presenter gets both
        // lists here and keeps its own copies of them.
        mPresenter = new MultiSelectorPresenter(mItems, selectedItems);
        mPresenter.onCreateChain(this)
                .withContext(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // Pull-to-refresh is turned off; the rows are built from the arguments, not loaded.
        mSwipe.setEnabled(false);
        // The adapter starts with no item rows, so only the empty-message row shows until
        // populateView supplies the models; no trailing progress row is used.
        mAdapter = new MultiSelectorAdapter(getContext(), null, new ArrayList<EntityType>(), this, false);
        mAdapter.setShowProgressBar(false);
        mRecycler.setAdapter(mAdapter);

        // The adapter is set before subscribing, as populateView writes straight into mAdapter.
        mPresenter.subscribe();
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_multiselect_apply, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.apply) {
            mPresenter.onApplyPressed();
        }
        // Returns true for every item, so any menu click is treated as handled here.
        return true;
    }

    @Override
    public void showErrorDialog(String title, String message) {
        // The dialog goes into the child fragment manager under the tag "errTag".
        InformationalFragmentDialog.newInstance(message, title, "errTag").show(getChildFragmentManager(), "errTag");
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(ArrayList<EntityType> selectedItems) {
        // mListener is null after onDetach, and then the result is dropped.
        if (mListener != null) {
            mListener.closeSelectorWithResult(selectedItems);
        }
    }

    @Override
    public void finishDictionary() {
        if (mListener != null) {
            mListener.closeSelector();
        }
    }

    @Override
    public void OnItemClicked(int id) {

    }

    @Override
    public void onItemClicked(int id, boolean isAdd) {
        // id is the adapter position, which the presenter uses as an index into its available
        // list. The two line up because loadData builds one model per available item, in the same
        // order.
        mPresenter.onItemListClick(id, isAdd);
    }

    // Adapter for the entity type rows. It creates and binds the TYPE_DEFAULT row and leaves the
    // empty and progress rows to the base class.
    public static class MultiSelectorAdapter extends MultiSelectorBaseAdapter<EntityType> {

        MultiSelectorAdapter(Context context, ArrayList<EntityType> selectedItems, ArrayList<EntityType> allItemsItems, RecyclerViewToggleListener listener, boolean selectAll) {
            super(context, selectedItems, allItemsItems, listener, selectAll);
            // Replaces the base adapter's default empty-list text.
            setEmptyMessage(context.getString(R.string.not_found_available_doc_types));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_DEFAULT:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_multiselector_item, parent, false);
                    holder = new MultiSelectorViewHolder(view);
                    break;
            }
            // Other view types get their holder from the base adapter.
            if (holder == null) {
                holder = super.onCreateViewHolder(parent, viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The base call binds the empty and progress rows; this method adds only the default
            // row.
            super.onBindViewHolder(holder, position);
            if (holder.getItemViewType() == TYPE_DEFAULT) {
                MultiSelectorViewHolder typeHolder = (MultiSelectorViewHolder) holder;
                // position is a valid mList index here, because TYPE_DEFAULT rows occur only at
                // positions below mList.size().
                MultiSelectorBaseViewModel<EntityType> item = mList.get(position);
                typeHolder.tvName.setText(DocumentHelper.provideFullNameNominative(item.getItem(), mContext));
                setSelectedState(typeHolder, item);
                typeHolder.llLayout.setOnClickListener(view -> {
                    // The click flips the model's flag first, so the checkmark and the state sent
                    // to the listener both show the new value. For example, tapping an unchecked
                    // row sends isAdd true.
                    mList.get(position).setSelected(!item.isSelected());
                    setSelectedState(typeHolder, item);
                    mListener.onItemClicked(position, mList.get(position).isSelected());
                });
            }
        }

        private void setSelectedState(MultiSelectorViewHolder typeHolder, MultiSelectorBaseViewModel<EntityType> item) {
            // INVISIBLE keeps the check icon's space, so the row layout does not shift when it is
            // toggled.
            typeHolder.ivCheck.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }

        class MultiSelectorViewHolder extends RecyclerView.ViewHolder {
            private final ConstraintLayout llLayout;
            private final TextView tvName;
            private final ImageView ivCheck;


            MultiSelectorViewHolder(View itemView) {
                super(itemView);
                llLayout = itemView.findViewById(R.id.coord_layout);
                tvName = itemView.findViewById(R.id.tv_name);
                ivCheck = itemView.findViewById(R.id.iv_check);
            }
        }
    }
}
