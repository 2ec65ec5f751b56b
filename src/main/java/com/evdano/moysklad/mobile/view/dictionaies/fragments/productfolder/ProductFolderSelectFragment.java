/*
 * Shows a pageable list of product folders to pick one from, optionally headed by a fixed default
 * row. onCreate reads the default-row flag and builds the presenter. onCreateView then builds the
 * adapter, sets up the RecyclerView and only afterwards calls mPresenter.subscribe(). Taps on
 * folder rows reach the presenter as indexes into its list, and a tap on the default row goes to
 * onDefaultValueSelected. The presenter's finish callbacks are forwarded to mListener, tagged with
 * EntityType.PRODUCT_FOLDER.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.productfolder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ExtendedDictionaryItem;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.dictionaies.common.DefaultValueDictionaryOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProductFolderSelectFragment extends DictionaryBaseFragment<ProductFolder>
        implements DefaultValueDictionaryOnClickListener {

    /**
     * Bundle key written by both newInstance overloads and read back in onCreate.
     */
    private static final String ARG_DEFAULT_VALUE = "defaultvalue";
    /**
     * When true, adapter row 0 is the default row, so every folder row sits one position after its
     * index in the presenter's list.
     */
    private boolean mUseDefaultValue = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment created without arguments keeps the default row switched off.
        if (getArguments() != null) {
            mUseDefaultValue = getArguments().getBoolean(ARG_DEFAULT_VALUE, false);
        }
        // The presenter must exist here, because onCreateView calls mPresenter.subscribe().
        mPresenter = new ProductFolderSelectPresenter();
        (mPresenter.onCreateChain(this)).withContext(getContext());
    }

    /**
     * Same as the two-argument overload with useDefaultValue set to false.
     */
    public static ProductFolderSelectFragment newInstance(ProductFolder entity) {
        ProductFolderSelectFragment fragment = new ProductFolderSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putBoolean(ARG_DEFAULT_VALUE, false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both values live in the arguments Bundle, which Android restores when it recreates the
     * fragment, so onCreate can read the flag back.
     */
    public static ProductFolderSelectFragment newInstance(ProductFolder entity, boolean useDefaultValue) {
        ProductFolderSelectFragment fragment = new ProductFolderSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", entity);
        args.putBoolean(ARG_DEFAULT_VALUE, useDefaultValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new adapter is built each time the view is created, so the default-row flag has to be
        // applied to it again below.
        mAdapter = new ProductFolderAdapter(getContext(), new ArrayList<ProductFolder>(), this);
        mAdapter.setSelected(mEntity);
        // useDefaultValue() runs before setAdapter, so the first item count already includes the
        // header row.
        if (mUseDefaultValue) {
            ((ProductFolderAdapter) mAdapter).useDefaultValue();
            mChosenElementLayout.setVisibility(View.GONE);
        }
        // Swaps the base decoration for a SimpleDecorator that is also given the default-row flag.
        mRecyclerView.removeItemDecoration(mItemDecorator);
        mRecyclerView.addItemDecoration(new SimpleDecorator(getContext(), 24, mUseDefaultValue));
        mRecyclerView.setAdapter(mAdapter);

        // Loading starts only after the adapter is attached to the RecyclerView.
        mPresenter.subscribe();
        return view;
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    /**
     * Both overloads report the chosen folder the same way. If no listener is attached, the result
     * is dropped.
     */
    @Override
    public void finishAndReturnResult(ProductFolder entity, int count) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.PRODUCT_FOLDER, entity);
    }

    @Override
    public void finishAndReturnResult(ProductFolder entity) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.PRODUCT_FOLDER, entity);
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
        // Turns the adapter position into a list index. With the default row on, tapping position
        // 2 passes index 1. Without it, position 2 passes index 2.
        mPresenter.onItemListClick(mUseDefaultValue ? mAdapterPosition - 1 : mAdapterPosition);
    }

    @Override
    public void onDefaultValueClicked() {
        // The default row has no list index, so it gets its own presenter call.
        mPresenter.onDefaultValueSelected();
    }

    /**
     * Row layout when the default row is on, for 3 folders with the progress row shown:
     * getItemCount is 5, position 0 is type 1, positions 1 to 3 are folders at mList indexes 0 to
     * 2, and position 4 is type 3. With the flag off, the count is 4 and position 3 is the
     * progress row.
     */
    public static class ProductFolderAdapter extends DictionaryBaseAdapter<ProductFolder> {
        private static final int TYPE_DEFAULT_LOCAL = 1;
        /**
         * In this code the flag is only ever switched on, through useDefaultValue().
         */
        private boolean mShowLocalDefault = false;

        public ProductFolderAdapter(Context context, List<ProductFolder> list, RecyclerViewOnClickListener listener) {
            super(list, listener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            View view;
            switch (viewType) {
                case 0: // folder item
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_extended_item, parent, false);
                    viewHolder = new ExtendedDictionaryItem(view);
                    break;
                case TYPE_DEFAULT_LOCAL:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item_default, parent, false);
                    viewHolder = new DictionaryItem(view);
                    break;
            }
            // The empty-list type (2) and the progress type (3) are not handled here, so the base
            // adapter creates those holders.
            if (viewHolder == null)
                viewHolder = super.onCreateViewHolder(parent, viewType);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 0: // folder item
                    final ExtendedDictionaryItem docHolder = (ExtendedDictionaryItem) holder;
                    ProductFolder elem;
                    // Skips over the header row so the position matches the index in mList.
                    if (!mShowLocalDefault) {
                        elem = mList.get(position);
                    } else {
                        elem = mList.get(position - 1);
                    }

                    docHolder.title.setText(elem.getName());
                    docHolder.subtitle.setText(elem.getPathName());
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getAdapterPosition is read when the click happens, so it reflects
                            // the current position rather than the one at bind time.
                            if (mListener != null)
                                mListener.OnItemClicked(docHolder.getAdapterPosition());
                        }
                    });
                    break;
                case TYPE_DEFAULT_LOCAL:
                    DictionaryItem dictionaryItem = (DictionaryItem) holder;
                    dictionaryItem.title.setText("Все группы");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Only a listener that implements
                            // DefaultValueDictionaryOnClickListener hears about the default row;
                            // this fragment does.
                            if (mListener != null && mListener instanceof DefaultValueDictionaryOnClickListener)
                                ((DefaultValueDictionaryOnClickListener) mListener).onDefaultValueClicked();
                        }
                    });
                    break;
                case 2: // empty list
                    EmptyHolder emptyHolder = (EmptyHolder) holder;
                    // With the default row shown, the empty holder is not forced visible here.
                    if (!mShowLocalDefault)
                        emptyHolder.itemView.setVisibility(View.VISIBLE);
                    emptyHolder.emptyText.setText("Список пуст");
                    break;
                case 3: // loading more progress
                    ProgressBarHolder progressBarHolder = (ProgressBarHolder) holder;
                    // The progress row is re-evaluated on every bind, so a rebind picks up a
                    // change to mShowProgressBar.
                    if (!mShowProgressBar)
                        progressBarHolder.itemView.setVisibility(View.GONE);
                    else
                        progressBarHolder.itemView.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With the default row on and an empty list, position 0 is the default row and
            // position 1 is the empty row, matching the count of 2 below.
            if (mShowLocalDefault) {
                if (position == 0)
                    return TYPE_DEFAULT_LOCAL;
                else if (mList.size() == 0 && position != 0)
                    return 2;
                else if (position == mList.size() + 1 && mShowProgressBar)
                    return 3;
            } else {
                // With no default row, an empty list has a single position, which is always the
                // empty row.
                if (mList.size() == 0)
                    return 2;
                else if (position == mList.size() && mShowProgressBar)
                    return 3;
            }
            return 0;
        }

        @Override
        public int getItemCount() {
            // The default row adds one to every count. An empty list therefore gives 2 rows
            // (default and empty) instead of 1.
            if (mShowLocalDefault) {
                if (mList.size() == 0)
                    return 2;
                else
                    return mShowProgressBar ? mList.size() + 2 : mList.size() + 1;
            } else {
                if (mList.size() == 0)
                    return 1;
                else
                    return mShowProgressBar ? mList.size() + 1 : mList.size();
            }
        }

        public void useDefaultValue() {
            mShowLocalDefault = true;
        }
    }
}
