/*
 * Shows a pickable list of expense items and returns the chosen one, or a default choice, to the
 * host of the picker. onCreate reads the default-value flag and creates an
 * ExpenseItemSelectPresenter; onCreateView attaches an ExpenseItemAdapter and then starts loading.
 * Row taps travel from the adapter to this fragment and then to the presenter, which replies
 * through finishAndReturnResult or finishDictionary. In default mode, position 0 holds an extra
 * row, so the fragment lowers each clicked position by 1 to get the list index.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.expenseItem;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.dictionaies.common.DefaultValueDictionaryOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class ExpenseItemSelectFragment extends DictionaryBaseFragment<ExpenseItem> implements DefaultValueDictionaryOnClickListener {

    /**
     * Argument key for the default-row flag; written by both factory methods and read in onCreate.
     */
    private static final String ARG_DEFAULT_VALUE = "defaultvalue";
    /**
     * Read from the arguments in onCreate and used in onCreateView and OnItemClicked; it has to
     * agree with the adapter's mShowLocalDefault or clicks map to the wrong item.
     */
    private boolean mUseDefaultValue = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments are absent the flag stays false and no default row is added.
        if(getArguments()!=null){
            mUseDefaultValue = getArguments().getBoolean(ARG_DEFAULT_VALUE,false);
        }
        // The presenter is created in onCreate, which runs before onCreateView, so subscribe there
        // has a presenter to call.
        mPresenter = new ExpenseItemSelectPresenter();
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    /**
     * Puts the current selection under "entity" and always stores false for the default-value
     * flag.
     */
    public static ExpenseItemSelectFragment newInstance(ExpenseItem arg) {
        ExpenseItemSelectFragment fragment = new ExpenseItemSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", arg);
        bundle.putBoolean(ARG_DEFAULT_VALUE,false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Like the one-argument factory, but the caller decides whether the default row is shown.
     */
    public static ExpenseItemSelectFragment newInstance(ExpenseItem arg, boolean defaultvalue) {
        ExpenseItemSelectFragment fragment = new ExpenseItemSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", arg);
        bundle.putBoolean(ARG_DEFAULT_VALUE,defaultvalue);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter is built only after the base view exists, and default mode is set before the
     * adapter is attached.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter starts empty and gets this fragment as its listener, so item taps reach
        // OnItemClicked and default-row taps reach onDefaultValueClicked.
        mAdapter = new ExpenseItemAdapter(getContext(), new ArrayList<ExpenseItem>(), this);
        // Default mode adds the extra row and hides the chosen-element area.
        if(mUseDefaultValue){
            ((ExpenseItemAdapter)mAdapter).useDefaultValue();
            mChosenElementLayout.setVisibility(View.GONE);
        }
        // Passes the current selection to the adapter before binding starts.
        mAdapter.setSelected(mEntity);
        mRecyclerView.setAdapter(mAdapter);
        // Replaces the inherited decoration with a SimpleDecorator that also gets the default-mode
        // flag; removing it first keeps the two from being stacked.
        mRecyclerView.removeItemDecoration(mItemDecorator);
        mRecyclerView.addItemDecoration(new SimpleDecorator(getContext(), 24, mUseDefaultValue));
        // The presenter starts loading only once the adapter is in place.
        mPresenter.subscribe();
        return v;

    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    /**
     * The position is not used; the entity is reported as an EXPENSE_ITEM result, and the call
     * does nothing without a listener.
     */
    @Override
    public void finishAndReturnResult(ExpenseItem entity, int position) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.EXPENSE_ITEM, entity);
        }
    }

    /**
     * Same result path as the overload that takes a position.
     */
    @Override
    public void finishAndReturnResult(ExpenseItem entity) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.EXPENSE_ITEM, entity);
        }
    }

    /**
     * Closes the picker without returning anything; skipped when no listener is set.
     */
    @Override
    public void finishDictionary() {
        if (mListener != null) {
            mListener.closeSelector();
        }
    }

    /**
     * Gets the raw adapter position from the adapter's item click handler.
     */
    @Override
    public void OnItemClicked(int position) {
        // Converts the adapter position to a list index: in default mode, position 1 becomes index
        // 0.
        mPresenter.onItemListClick(mUseDefaultValue? position-1 : position);
    }

    /**
     * Triggered by the adapter's default row; the presenter supplies the default result.
     */
    @Override
    public void onDefaultValueClicked() {
        mPresenter.onDefaultValueSelected();
    }

    /**
     * Lays out an optional default row first, then one row per expense item, then either an
     * empty-list row or a trailing progress row, using view types 1, 0, 2 and 3 in that order.
     */
    public static class ExpenseItemAdapter extends DictionaryBaseAdapter<ExpenseItem>{

        /**
         * View type of the leading default row; type 0 is for items, and 2 and 3 come from the
         * base adapter.
         */
        private static final int TYPE_DEFAULT_LOCAL = 1;
        /**
         * False until useDefaultValue is called; when true, every item sits one position later and
         * the counts grow by one.
         */
        private boolean mShowLocalDefault = false;

        public ExpenseItemAdapter(Context context, List<ExpenseItem> state, RecyclerViewOnClickListener listener) {
            super(state, listener);
        }


        /**
         * Inflates layouts only for the default row and item rows; types 2 and 3 are built by the
         * base adapter and are later cast to EmptyHolder and ProgressBarHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;

            switch (viewType) {
                case TYPE_DEFAULT_LOCAL: {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dictionary_base_item_default, parent, false);
                    holder =  new DictionaryItem(view);
                    break;
                }
                case 0: {
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dictionary_base_item, parent, false);
                    holder =  new DictionaryItem(view);
                    break;
                }
                default:
                    return super.onCreateViewHolder(parent, viewType);
            }
            return holder;

        }

        /**
         * Binds by view type, so each cast matches the holder that onCreateViewHolder created for
         * that type.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ExpenseItem element;
            switch (holder.getItemViewType()){
                case 0:{
                    final DictionaryItem docHolder = (DictionaryItem) holder;


                    // In default mode, adapter position n shows list entry n - 1, for example
                    // position 2 shows mList.get(1).
                    element = mList.get(mShowLocalDefault?position-1:position);
                    docHolder.title.setText(element.getName());
                    // getAdapterPosition is read at tap time, so the reported position stays
                    // current after rows are recycled or moved.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null){
                                mListener.OnItemClicked(docHolder.getAdapterPosition());
                            }
                        }
                    });
                    break;
                }
                // The default row gets a fixed caption, and its tap is forwarded only if the
                // listener implements DefaultValueDictionaryOnClickListener.
                case TYPE_DEFAULT_LOCAL:
                    ((DictionaryItem) holder).title.setText("По всем владельцам");
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mListener!=null && mListener instanceof DefaultValueDictionaryOnClickListener)
                                ((DefaultValueDictionaryOnClickListener)mListener).onDefaultValueClicked();
                        }
                    });
                    break;
                // The empty row is made visible only without the default row; its text is set
                // either way.
                case 2: {
                    EmptyHolder emptyHolder = (EmptyHolder)holder;
                    if(!mShowLocalDefault) emptyHolder.itemView.setVisibility(View.VISIBLE);
                    emptyHolder.emptyText.setText("Список пуст");
                    break;
                }
                // Visibility follows mShowProgressBar on each bind.
                case 3:
                    ProgressBarHolder hold = (ProgressBarHolder)holder;
                    if(!mShowProgressBar){
                        hold.itemView.setVisibility(View.GONE);
                    }
                    else {
                        hold.itemView.setVisibility(View.VISIBLE);
                    }

                    break;

            }
        }

        /**
         * Must stay in step with getItemCount; any position not matched below is an item row.
         */
        @Override
        public int getItemViewType(int position) {
            int viewType = 0;
            // Default mode with 2 items and the progress bar on: position 0 is type 1, positions 1
            // and 2 are type 0, and position 3 is type 3. An empty list makes position 1 type 2.
            if(mShowLocalDefault){
                if (position == 0) {
                    viewType = TYPE_DEFAULT_LOCAL;
                } else if (mList.isEmpty()) {
                    // empty
                    viewType = 2;
                }
                else if (position == mList.size() + 1 && mShowProgressBar){
                    // progress bar
                    viewType = 3;
                }
            }
            else{
                // Without the default row, an empty list turns its only row into the empty row,
                // and position mList.size() is the progress row when that flag is on.
                if (mList.isEmpty()) {
                    // empty
                    viewType = 2;
                } else if (position == mList.size() && mShowProgressBar){
                    // progress bar
                    viewType = 3;
                }
            }

            return viewType;
        }

        /**
         * 2 items give 4 rows in default mode with progress, 3 without progress, and 3 or 2
         * outside default mode; an empty list gives 2 rows in default mode and 1 otherwise.
         */
        @Override
        public int getItemCount() {
            return mShowLocalDefault ?
                    (mList.isEmpty() ? 2 : (mShowProgressBar ? mList.size() +2 : mList.size()+1)) :
                    (mList.isEmpty() ? 1 : (mShowProgressBar ? mList.size() +1 : mList.size()));
        }

        /**
         * Only takes effect if called before the adapter is attached; the RecyclerView is not
         * notified of the changed count.
         */
        public void useDefaultValue() {
            mShowLocalDefault = true;
        }
    }

}
