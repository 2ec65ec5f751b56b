/*
 * Shows a pageable list of projects to pick one from. onCreate builds the presenter, and
 * onCreateView attaches a ProjectAdapter before calling mPresenter.subscribe(). Row taps go to the
 * presenter as unchanged adapter positions. The presenter's finish callbacks are forwarded to
 * mListener, tagged with EntityType.PROJECT.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.project;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProjectSelectFragment extends DictionaryBaseFragment<Project> implements RecyclerViewOnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before onCreateView, which needs it in order to subscribe.
        mPresenter = new ProjectSelectPresenter();
        (mPresenter.onCreateChain(this)).withContext(getContext());
    }

    /**
     * Stores the preselected project in the arguments under "entity".
     */
    public static ProjectSelectFragment newInstance(Project entity) {
        ProjectSelectFragment fragment = new ProjectSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // There is no header row here, so adapter positions and list indexes are the same.
        mAdapter = new ProjectAdapter(getContext(), new ArrayList<Project>(), this);
        mAdapter.setSelected(mEntity);
        mRecyclerView.setAdapter(mAdapter);

        // Loading starts only after the adapter is attached.
        mPresenter.subscribe();
        return view;
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    /**
     * Both overloads return the project the same way. If no listener is attached, nothing is
     * delivered.
     */
    @Override
    public void finishAndReturnResult(Project entity, int count) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.PROJECT, entity);
    }

    @Override
    public void finishAndReturnResult(Project entity) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.PROJECT, entity);
    }

    /**
     * Closes the selector without returning a result.
     */
    @Override
    public void finishDictionary() {
        if (mListener != null)
            mListener.closeSelector();
    }

    @Override
    public void OnItemClicked(int mAdapterPosition) {
        // The position is passed on as it is, because this adapter has no extra leading row.
        mPresenter.onItemListClick(mAdapterPosition);
    }

    /**
     * Uses only view type 0 itself and leaves the empty and progress rows to the base adapter.
     */
    public static class ProjectAdapter extends DictionaryBaseAdapter<Project> {

        public ProjectAdapter(Context context, List<Project> list, RecyclerViewOnClickListener listener) {
            super(list, listener);
            // Sets the text shown when the list is empty.
            this.setEmptyMessage("Нет проектов");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            switch (viewType) {
                case 0: // project item
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item, parent, false);
                    viewHolder = new DictionaryItem(view);
                    break;
            }
            // Any view type other than 0 gets its holder from the base adapter.
            if (viewHolder == null)
                viewHolder = super.onCreateViewHolder(parent, viewType);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The base adapter binds first, so the empty and progress rows it handles are bound
            // before the project case is checked.
            super.onBindViewHolder(holder, position);
            switch (holder.getItemViewType()) {
                case 0: // project item
                    final DictionaryItem docHolder = (DictionaryItem) holder;
                    // No offset is applied, so position 0 shows mList.get(0).
                    Project elem = mList.get(position);
                    docHolder.title.setText(elem.getName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The click reads the holder's position when it happens, not the
                            // position it had when it was bound.
                            if (mListener != null)
                                mListener.OnItemClicked(docHolder.getAdapterPosition());
                        }
                    });
                    break;
            }
        }

    }


}
