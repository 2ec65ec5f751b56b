/*
 * Offers the document states of one entity type for picking, optionally headed by a default row,
 * and hands the choice back to the host through mListener. onCreate reads the arguments written by
 * newInstance and builds a StateSelectPresenter for the type. onCreateView then creates the
 * StateAdapter, attaches it and calls subscribe on the presenter. Taps on state rows come back
 * through OnItemClicked, which turns adapter positions into list indexes, and a tap on the default
 * row comes back through onDefaultValueClicked.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.state;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.dictionaies.common.DefaultValueDictionaryOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class StateSelectFragment extends DictionaryBaseFragment<State> implements DefaultValueDictionaryOnClickListener {

    private static final String ARG_DEFAULT_VALUE = "defaultvalue";
    /**
     * Stays true only when the fragment has no arguments bundle; if the arguments lack the key,
     * onCreate sets it to false.
     */
    private boolean mUseDefaultValue = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            mUseDefaultValue = getArguments().getBoolean(ARG_DEFAULT_VALUE, false);
        }

        // Customer orders are used only when there is no arguments bundle; otherwise the type is
        // read from the "metatype" key.
        EntityType tempType = EntityType.CUSTOMER_ORDER;

        if(getArguments() != null) {
            tempType = (EntityType) getArguments().getSerializable("metatype");
        }

        // Built here so it already exists when onCreateView calls subscribe; the chain call hands
        // it this fragment and the context.
        mPresenter = new StateSelectPresenter(tempType);
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    public static StateSelectFragment newInstance(final State state, final EntityType type, final boolean useDefaultValue) {
        final StateSelectFragment fragment = new StateSelectFragment();
        final Bundle args = new Bundle();
        args.putSerializable("entity", state);
        args.putBoolean(ARG_DEFAULT_VALUE, useDefaultValue);
        args.putSerializable("metatype", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Starts with an empty list and takes this fragment as its click listener, which is how
        // both kinds of row reach OnItemClicked and onDefaultValueClicked.
        mAdapter = new StateAdapter(getContext(), new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);
        // With the default row, every state shifts down one position and the chosen-element layout
        // is hidden.
        if(mUseDefaultValue) {
            ((StateAdapter)mAdapter).useDefaultValue();
            mChosenElementLayout.setVisibility(View.GONE);
        }

        // The base decoration is replaced by a SimpleDecorator that is told whether the default
        // row exists.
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
     * Both overloads close the selector with the state tagged EntityType.STATE; the position is
     * unused, and nothing happens while no listener is attached.
     */
    @Override
    public void finishAndReturnResult(final State entity, int position) {
        if(mListener != null)
            mListener.closeSelectorWithResult(EntityType.STATE, entity);
    }

    @Override
    public void finishAndReturnResult(final State entity) {
        if(mListener != null)
            mListener.closeSelectorWithResult(EntityType.STATE, entity);
    }

    @Override
    public void finishDictionary() {
        if(mListener != null)
            mListener.closeSelector();
    }

    /**
     * Adapter positions include the default row when it is shown, so one is subtracted: adapter
     * position 3 becomes list index 2. Without the row, positions pass through unchanged.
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
     * View types are 0 for a state, 1 for the default row, 2 for the empty-list message and 3 for
     * the paging progress row. When the default row is enabled, it is always at position 0.
     */
    public static class StateAdapter extends DictionaryBaseAdapter<State> {

        private static final int TYPE_DEFAULT_LOCAL = 1;
        private boolean mShowLocalDefault = false;

        public StateAdapter(final Context context, final List<State> agentList, final RecyclerViewOnClickListener clickListener) {
            super(agentList, clickListener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case 0: { // regular item
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_list_item, parent, false);
                    holder = new StatusViewHolder(view);
                    break;
                }
                case TYPE_DEFAULT_LOCAL: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.status_list_item_default, parent, false);
                    holder = new StatusViewHolder(view);
                    break;
                }
                case 3: { // progress
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_progress_layout, parent, false);
                    holder = new ProgressBarHolder(view);
                    break;
                }
                case 2: { // empty
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_layout, parent, false);
                    holder = new EmptyHolder(view);
                    break;
                }
                default:
                    throw new IllegalArgumentException("unknown viewType: " + viewType);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final int viewType = holder.getItemViewType();

            switch (viewType) {
                case 0: {
                    StatusViewHolder docHolder = (StatusViewHolder) holder;
                    State state;
                    // With the default row, position 1 shows mList.get(0), and so on.
                    if(!mShowLocalDefault) {
                        state = mList.get(position);
                    } else {
                        state = mList.get(position - 1);
                    }
                    docHolder.statusText.setText(state.getName());
                    // OR-ing with 0xFF000000 forces the alpha byte to fully opaque, so a color
                    // stored as 0x3366CC is drawn as 0xFF3366CC.
                    docHolder.statusImage.setBackgroundColor(state.getColor() | 0xFF000000);
                    docHolder.statusImage.setImageResource(R.drawable.transparent_disk);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at tap time and still counts the default row;
                            // OnItemClicked in the fragment subtracts it.
                            if(mListener != null) {
                                mListener.OnItemClicked(docHolder.getAdapterPosition());
                            }
                        }
                    });

                    break;
                }
                case TYPE_DEFAULT_LOCAL: {
                    ((StatusViewHolder) holder).statusText.setText("Все статусы");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Does anything only when the listener also implements
                            // DefaultValueDictionaryOnClickListener, as the fragment does.
                            if(mListener != null && mListener instanceof DefaultValueDictionaryOnClickListener) {
                                ((DefaultValueDictionaryOnClickListener)mListener).onDefaultValueClicked();
                            }
                        }
                    });
                    break;
                }
                case 3: {
                    ProgressBarHolder holder1 = (ProgressBarHolder) holder;
                    if(!mShowProgressBar) {
                        holder1.itemView.setVisibility(View.GONE);
                        break;
                    } else holder1.itemView.setVisibility(View.VISIBLE);

                    break;
                }
                case 2: {
                    EmptyHolder tempHolder = (EmptyHolder) holder;
                    // Forced visible only when there is no default row; with the default row, the
                    // empty row keeps the visibility it was inflated with.
                    if(!mShowLocalDefault) {
                        tempHolder.itemView.setVisibility(View.VISIBLE);
                    }
                    tempHolder.emptyText.setText("Нет статусов");
                    break;
                }
                default: break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With the default row, five states and paging on, the count is 7: position 0 is type
            // 1, positions 1 to 5 are states and position 6 (size + 1) is progress. With no
            // states, position 1 is the empty row.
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
                // Without the default row, an empty list is one empty row; five states with paging
                // put states at positions 0 to 4 and progress at 5.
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
            // Must agree with getItemViewType: the default row adds one, the progress row adds one
            // only while mShowProgressBar is set, and an empty list still shows its empty row.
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

        public void useDefaultValue() {
            mShowLocalDefault = true;
        }

        /**
         * The default-row layout is bound through this holder too, where only statusText is set.
         */
        public class StatusViewHolder extends RecyclerView.ViewHolder {
            public TextView statusText;
            public AppCompatImageView statusImage;
            public ImageView statusSelected;

            public StatusViewHolder(View itemView) {
                super(itemView);
                statusText = itemView.findViewById(R.id.doc_choose_status_text);
                statusImage = itemView.findViewById(R.id.doc_choose_status_image);
                statusSelected = itemView.findViewById(R.id.check);
            }
        }
    }
}
