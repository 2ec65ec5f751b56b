/*
 * Base RecyclerView adapter for dictionary lists. It keeps its own copy of the items and adds
 * helper rows: a single empty-message row when the list is empty, and a trailing progress row
 * while the progress flag is on. getItemCount and getItemViewType follow the same row layout.
 * onCreateViewHolder and onBindViewHolder here handle only the helper rows, so item rows are left
 * to subclasses.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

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

public abstract class DictionaryBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type of every real item row; this base class builds no holder for it.
     */
    public static final int TYPE_DEFAULT = 0;
    protected static final int TYPE_EMPTY = 2;
    protected static final int TYPE_PROGRESS = 3;
    private String mEmptyMsg;
    protected String DEFAULT_EMPTY_MSG = "Список пуст";

    protected List<T> mList = new ArrayList<>();
    protected boolean mShowProgressBar = true;
    protected RecyclerViewOnClickListener mListener;
    protected T mSelectedElement;


    /**
     * Copies the given list into mList, so later changes to the caller's list are not seen. A null
     * list throws.
     */
    public DictionaryBaseAdapter(List<T> list, RecyclerViewOnClickListener listener) {
        mList.addAll(list);
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_EMPTY:
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_layout, parent, false);
                holder = new EmptyHolder(emptyView);
                break;
            case TYPE_PROGRESS:
                View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_progress_layout, parent, false);
                holder = new ProgressBarHolder(progressView);
                break;
            default:
                // TYPE_DEFAULT also lands here, so a subclass that shows items has to create that
                // type's holder itself before delegating.
                throw new IllegalArgumentException("unknown viewType: " + viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_EMPTY: {
                EmptyHolder eHolder = (EmptyHolder) holder;
                eHolder.itemView.setVisibility(View.VISIBLE);
                // Falls back to DEFAULT_EMPTY_MSG when no message was set or the set one is empty.
                eHolder.emptyText.setText(!TextUtils.isEmpty(mEmptyMsg) ? mEmptyMsg : DEFAULT_EMPTY_MSG);
                break;
            }
            case TYPE_PROGRESS: {
                ProgressBarHolder pHolder = (ProgressBarHolder) holder;
                if (!mShowProgressBar) {
                    pHolder.itemView.setVisibility(View.GONE);
                } else {
                    pHolder.itemView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    protected void setEmptyMessage(String msg) {
        mEmptyMsg = msg;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check runs first, so an empty list shows only the message row even with
        // progress on. Example: with 3 items and progress shown, positions 0 to 2 are default rows
        // and position 3 is the progress row.
        if (mList.size() == 0) {
            return TYPE_EMPTY;
        } else if (position == mList.size() && mShowProgressBar) {
            return TYPE_PROGRESS;
        }
        return TYPE_DEFAULT;
    }

    @Override
    public int getItemCount() {
        if (mList.size() == 0) {
            return 1;//empty message
        }
        // An empty list counts 1 for the message row. Otherwise one extra row is added for
        // progress, so 3 items give 4 rows, or 3 with progress off.
        return mShowProgressBar ? mList.size() + 1 : mList.size();
    }

    public void updateData(List<T> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setSelected(T selectedElement) {
        this.mSelectedElement = selectedElement;
    }

    /**
     * Does not notify the RecyclerView, so the row count changes only on the next refresh, such as
     * updateData.
     */
    public void setShowProgressBar(boolean showProgressBar) {
        this.mShowProgressBar = showProgressBar;
    }
}
