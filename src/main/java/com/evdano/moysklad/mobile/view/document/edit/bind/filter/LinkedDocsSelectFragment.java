/*
 * Shows the document types that can be linked to a source type, under a leading "all" row.
 * onCreate reads the source type from the arguments and builds the presenter; onCreateView creates
 * the adapter before subscribing, because the presenter fills the adapter straight away through
 * populateView. A click travels from the adapter to OnItemClicked, on to the presenter, and back
 * through closeSelectorWithResult to the host activity. The loading, error and login callbacks of
 * the view contract do nothing here.
 */
package com.evdano.moysklad.mobile.view.document.edit.bind.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.view.base.BaseFragment;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.common.DocumentHelper;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class LinkedDocsSelectFragment extends BaseFragment implements LinkedDocsProtocol.LinkedDocsView, RecyclerViewOnClickListener {

    private static final String ARG_ENTITY = "entity";
    private LinkedDocsProtocol.LinkedDocsPresenter mPresenter;

    private RecyclerView mRecyclerView;
    private ProgressBar mProgressBar;

    private EntityAdapter mAdapter;

    private LinkedDocsActivityInterface mListener;

    /**
     * Starts as UNKNOWN and is replaced by the argument; that replacement can be null if the
     * bundle lacks the key.
     */
    private EntityType mEntity = EntityType.UNKNOWN;

    @Override
    public void openLoginScreen() {
        //not implemented
    }

    @Override
    public void showParentProgressBar(boolean isShown) {
        //not implemented
    }

    @Override
    public void showProgressUi(boolean isShown) {
        //not implemented
    }

    @Override
    public void showMainUi(boolean isShown) {
        //not implemented
    }

    @Override
    public void showErrorUi(String errorText) {
        //not implemented
    }

    @Override
    public void showErrorDialog(String title, String message) {
        //not implemented
    }

    @Override
    public void showSnackbar(String text, Boolean isError, String action) {
        //not implemented
    }


    @Override
    public void populateView(List<EntityType> typesList) {
        mAdapter.updateList(typesList);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is kept only when the host implements the interface; otherwise
        // closeSelectorWithResult does nothing.
        if (context instanceof LinkedDocsActivityInterface) {
            mListener = (LinkedDocsActivityInterface) context;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mEntity = (EntityType) getArguments().getSerializable(ARG_ENTITY);
        }
        // The presenter is created once per fragment instance and receives this view before any
        // subscribe call.
        mPresenter = new LinkedDocsSelectPresenter(mEntity);
        mPresenter.onCreate(this);
    }

    /**
     * Stores the source type under the "entity" key that onCreate reads back.
     */
    public static LinkedDocsSelectFragment newInstance(EntityType entity) {
        LinkedDocsSelectFragment fragment = new LinkedDocsSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTITY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_dictionary, container, false);

        mAdapter = new EntityAdapter(getContext(), new ArrayList<>(), this);

        mRecyclerView = rootView.findViewById(R.id.dictionary_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mProgressBar = rootView.findViewById(R.id.progressBar2);
        // The bar stays hidden because showProgressUi does nothing here.
        mProgressBar.setVisibility(View.GONE);

        mRecyclerView.setAdapter(mAdapter);
        // Must follow the adapter's creation, since populateView calls mAdapter.updateList at
        // once.
        mPresenter.subscribe();
        return rootView;
    }

    /**
     * Sets the title to the source type's toString and hides the "selected" icon in the given row
     * view.
     */
    protected void fillChosenItem(View root) {
        TextView title = root.findViewById(R.id.title);
        ImageView selected = root.findViewById(R.id.selected);

        title.setText(mEntity.toString());
        selected.setVisibility(View.GONE);
    }

    @Override
    public void OnItemClicked(int position) {
        // The position arrives already as a type-list index or as the "all" marker, not as an
        // adapter position.
        mPresenter.onItemListClick(position);
    }

    @Override
    public void closeSelectorWithResult(EntityType entityType) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(entityType);
        }
    }

    /**
     * Row 0 is always the "all" row and rows 1 to n map to list entries 0 to n-1.
     */
    public static class EntityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int TYPE_DEFAULT = 0;
        private static final int TYPE_ALL = 1;

        private Context mContext;
        private List<EntityType> mList;
        private RecyclerViewOnClickListener mListener;


        public EntityAdapter(Context context, List<EntityType> list, RecyclerViewOnClickListener listener) {
            mContext = context;
            mList = list;
            mListener = listener;
        }

        @Override
        public int getItemCount() {
            // One row more than the list, so 3 types give 4 rows and an empty list still shows the
            // "all" row.
            return mList.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // TYPE_DEFAULT falls through into TYPE_ALL, so both row kinds inflate the same layout;
            // an unknown view type returns null.
            switch (viewType) {
                case TYPE_DEFAULT: {
                }
                case TYPE_ALL: {
                    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item, parent, false);
                    return new DictionaryItem(v);
                }
                default: {
                    return null;
                }
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case TYPE_DEFAULT: {
                    DictionaryItem item = (DictionaryItem) holder;
                    // position 0 is taken by the "all" item
                    final int listPosition = position - 1;
                    // Adapter position 3 reads list entry 2.
                    EntityType entity = mList.get(listPosition);
                    item.title.setText(DocumentHelper.getName(entity, mContext));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                // The list index is passed rather than the adapter position, so
                                // the presenter can use it directly on its own list.
                                mListener.OnItemClicked(listPosition);
                            }
                        }
                    });
                    break;
                }
                case TYPE_ALL: {
                    DictionaryItem item = (DictionaryItem) holder;
                    item.title.setText("Все");
                    item.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                // Integer.MIN_VALUE marks the "all" row for the presenter.
                                mListener.OnItemClicked(Integer.MIN_VALUE);
                            }
                        }
                    });
                    break;
                }
            }
        }

        /**
         * Keeps the given list reference and redraws every row.
         */
        public void updateList(List<EntityType> newList) {
            mList = newList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_ALL : TYPE_DEFAULT;
        }
    }
}
