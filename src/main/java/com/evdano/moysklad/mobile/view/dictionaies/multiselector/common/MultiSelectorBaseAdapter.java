/*
 * Base RecyclerView adapter for the selector lists, holding one MultiSelectorBaseViewModel per
 * item in mList. Besides the item rows it supplies two other row kinds: a single empty-message row
 * when mList is empty, and an optional progress row after the last item. Subclasses create and
 * bind the TYPE_DEFAULT rows and call the base methods for the others. updateData replaces the
 * whole list and redraws it.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiSelectorBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_DEFAULT = 0;
    protected static final int TYPE_EMPTY = 2;
    protected static final int TYPE_PROGRESS = 3;
    /**
     * Shown in the empty row when no message was set through setEmptyMessage.
     */
    protected String DEFAULT_EMPTY_MSG = "Список пуст";
    protected ArrayList<MultiSelectorBaseViewModel<T>> mList = new ArrayList<>();
    protected boolean mShowProgressBar = true;
    protected Context mContext;
    protected RecyclerViewToggleListener mListener;
    private String mEmptyMsg;
    private boolean mSelectAll;

    public MultiSelectorBaseAdapter(Context context, ArrayList<T> selectedItems, ArrayList<T> allTypes, RecyclerViewToggleListener toggleListener, boolean selectAll) {
        this.mContext = context;
        mListener = toggleListener;
        mSelectAll = selectAll;
        // With no selected list passed, every model starts with its selected flag equal to
        // selectAll.
        setSelectedItems(null, allTypes);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_PROGRESS:
                View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_progress_layout, parent, false);
                holder = new ProgressBarHolder(progressView);
                break;
            case TYPE_EMPTY:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_layout, parent, false);
                holder = new EmptyHolder(emptyView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_EMPTY:
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                emptyHolder.itemView.setVisibility(View.VISIBLE);
                // A null or empty custom message falls back to DEFAULT_EMPTY_MSG.
                emptyHolder.emptyText.setText(TextUtils.isEmpty(mEmptyMsg) ? DEFAULT_EMPTY_MSG : mEmptyMsg);
                break;
            case TYPE_PROGRESS:
                ProgressBarHolder progressHolder = (ProgressBarHolder) holder;
                // If the flag was turned off after this row was laid out, the row is collapsed.
                if (!mShowProgressBar) {
                    progressHolder.itemView.setVisibility(View.GONE);
                } else {
                    progressHolder.itemView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    protected void setEmptyMessage(String message) {
        mEmptyMsg = message;
    }

    /**
     * Example with three items: with progress on, positions 0 to 2 are TYPE_DEFAULT and 3 is
     * TYPE_PROGRESS; with progress off, only 0 to 2 exist. An empty list yields one TYPE_EMPTY row
     * at position 0 either way.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList.size() == 0) {
            return TYPE_EMPTY;
        }
        //проверяем, что показывать, спиннер или текст
        if ((position == mList.size())) {
            if (mShowProgressBar) {
                return TYPE_PROGRESS;
            }
        }
        return TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        // Must agree with getItemViewType: one row for the empty message, or else one per item
        // plus the progress row when it is enabled.
        if (mList.size() == 0) {
            return 1;
        } else {
            return mShowProgressBar ? mList.size() + 1 : mList.size();
        }
    }

    /**
     * Clearing before adding fully replaces the list, and notifyDataSetChanged then redraws every
     * row.
     */
    public void updateData(List<MultiSelectorBaseViewModel<T>> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    private void setSelectedItems(List<T> realySelectedItems, List<T> allItems) {
        mList.clear();
        for (T entityType : allItems) {
            // A null or empty preselected list skips the per-item comparison, and each row takes
            // mSelectAll. contains relies on the items' equals.
            if (realySelectedItems != null && !realySelectedItems.isEmpty()) {
                if (realySelectedItems.contains(entityType)) {
                    mList.add(new MultiSelectorBaseViewModel<>(entityType, true));
                } else {
                    mList.add(new MultiSelectorBaseViewModel<>(entityType, false));
                }
            } else {
                mList.add(new MultiSelectorBaseViewModel<>(entityType, mSelectAll));
            }
        }
    }

    /**
     * Stores the flag that setSelectedItems reads; rows already in mList keep their state.
     */
    public void setSelectAll(boolean selectAll) {
        mSelectAll = selectAll;
    }

    /**
     * Changes which rows exist without notifying the RecyclerView, so the change shows only once
     * the adapter is refreshed or rebound.
     */
    public void setShowProgressBar(boolean showProgressBar) {
        mShowProgressBar = showProgressBar;
    }
}
