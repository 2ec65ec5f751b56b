/*
 * Shows a pickable list of employees and hands the chosen one, or a default choice, back to
 * whoever hosts the picker. The fragment reads a default-value flag from its arguments in
 * onCreate, builds an EmployeeAdapter in onCreateView, and then has an EmployeeSelectPresenter
 * start loading. Taps go from the adapter to the fragment and on to the presenter, which answers
 * through finishAndReturnResult or finishDictionary. When the flag is set, the adapter puts one
 * extra row at position 0, so each item's adapter position is one ahead of its list index; the
 * fragment subtracts 1 before passing a click on.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.employee;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.base.viewholdrs.EmptyHolder;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ProgressBarHolder;
import com.evdano.moysklad.mobile.view.dictionaies.common.DefaultValueDictionaryOnClickListener;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class EmployeeSelectFragment extends DictionaryBaseFragment<Employee> implements DefaultValueDictionaryOnClickListener {

    /**
     * Argument key for the flag that adds the leading default row; both factory methods write it
     * and onCreate reads it.
     */
    private static final String ARG_DEFAULT_VALUE = "defaultvalue";
    /**
     * Set once in onCreate from the arguments and read later in onCreateView and OnItemClicked, so
     * it must match the adapter's mShowLocalDefault for click positions to map correctly.
     */
    private boolean mUseDefaultValue = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flag keeps its false default and the list has no extra row.
        if(getArguments()!=null){
            mUseDefaultValue = getArguments().getBoolean(ARG_DEFAULT_VALUE,false);
        }
        // The presenter is built here, before onCreateView runs in the fragment lifecycle, so it
        // exists when onCreateView calls subscribe.
        mPresenter = new EmployeeSelectPresenter();
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    /**
     * Stores the current selection under "entity" and always writes false for the default-value
     * flag.
     */
    public static EmployeeSelectFragment newInstance(Employee arg) {
        EmployeeSelectFragment fragment = new EmployeeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", arg);
        bundle.putBoolean(ARG_DEFAULT_VALUE,false);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the one-argument form, but the caller chooses whether the list starts with the
     * default row.
     */
    public static EmployeeSelectFragment newInstance(Employee arg, boolean defaultvalue) {
        EmployeeSelectFragment fragment = new EmployeeSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", arg);
        bundle.putBoolean(ARG_DEFAULT_VALUE,defaultvalue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter starts with an empty list and gets this fragment as its click listener, so
        // item taps come back to OnItemClicked and default-row taps to onDefaultValueClicked.
        mAdapter = new EmployeeAdapter(getContext(), new ArrayList<Employee>(), this);
        // Default mode is switched on before the adapter is attached, so the first layout already
        // counts the extra row; the chosen-element area is hidden in this mode.
        if(mUseDefaultValue){
            ((EmployeeAdapter)mAdapter).useDefaultValue();
            mChosenElementLayout.setVisibility(View.GONE);
        }
        // Hands the current selection from the arguments to the adapter before any rows are bound.
        mAdapter.setSelected(mEntity);
        mRecyclerView.setAdapter(mAdapter);
        // Swaps the inherited decoration for a SimpleDecorator that also gets the default-mode
        // flag; removing first keeps the two from being stacked.
        mRecyclerView.removeItemDecoration(mItemDecorator);
        mRecyclerView.addItemDecoration(new SimpleDecorator(getContext(), 24, mUseDefaultValue));
        // Loading starts only after the adapter is attached, so the first results have a list to
        // fill.
        mPresenter.subscribe();
        return v;

    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    /**
     * The position argument is not used; both overloads report the entity as an EMPLOYEE result,
     * and nothing happens when no listener is attached.
     */
    @Override
    public void finishAndReturnResult(Employee entity, int position) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.EMPLOYEE, entity);
        }
    }

    /**
     * Same result path as the overload with a position.
     */
    @Override
    public void finishAndReturnResult(Employee entity) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.EMPLOYEE, entity);
        }
    }

    /**
     * Closes the picker without a result; skipped when no listener is attached.
     */
    @Override
    public void finishDictionary() {
        if (mListener != null) {
            mListener.closeSelector();
        }
    }

    /**
     * Receives the raw adapter position from the adapter's row click handler.
     */
    @Override
    public void OnItemClicked(int position) {
        // Turns the adapter position into a list index: with the default row at position 0, a tap
        // at position 3 sends index 2 to the presenter.
        mPresenter.onItemListClick(mUseDefaultValue?position-1:position);
    }

    /**
     * Called by the adapter's default row; the presenter decides what the default result is.
     */
    @Override
    public void onDefaultValueClicked() {
        mPresenter.onDefaultValueSelected();
    }

    /**
     * Adapter whose rows may be, in order, an optional default row, one row per employee, and then
     * either an empty-list row or a trailing progress row; view types are 0 for items, 1 for the
     * default row, 2 for empty and 3 for progress.
     */
    public static class EmployeeAdapter extends DictionaryBaseAdapter<Employee>{

        /**
         * View type of the leading default row; items use 0, and types 2 and 3 are left to the
         * base adapter.
         */
        private static final int TYPE_DEFAULT_LOCAL = 1;
        /**
         * Off until useDefaultValue is called; it shifts every item position by one and changes
         * getItemCount and getItemViewType.
         */
        private boolean mShowLocalDefault = false;

        public EmployeeAdapter(Context context, List<Employee> employees, RecyclerViewOnClickListener listener) {
            super(employees,listener);
        }


        /**
         * Inflates the default-row and item layouts here; every other type comes from the base
         * adapter, and onBindViewHolder casts types 2 and 3 to EmptyHolder and ProgressBarHolder.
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
         * Binds by the holder's view type, not by position alone, so each branch's cast matches
         * what onCreateViewHolder built.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Employee element;
            switch (holder.getItemViewType()){
                case 0:{
                    final DictionaryItem docHolder = (DictionaryItem) holder;


                    // Undoes the one-row shift of default mode: with the default row shown,
                    // position 1 binds mList.get(0).
                    element = mList.get(mShowLocalDefault?position-1:position);
                    docHolder.title.setText(element.getName());
                    // The position is read with getAdapterPosition when the tap happens, not when
                    // the row is bound, so recycled or moved rows report where they are now.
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
                // The default row shows a fixed caption; its tap goes to onDefaultValueClicked
                // only if the listener implements DefaultValueDictionaryOnClickListener, otherwise
                // it does nothing.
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
                // Empty-list row; it is made visible only outside default mode, while its text is
                // set in both modes.
                case 2: {
                    EmptyHolder emptyHolder = (EmptyHolder)holder;
                    if(!mShowLocalDefault) emptyHolder.itemView.setVisibility(View.VISIBLE);
                    emptyHolder.emptyText.setText("Список пуст");
                    break;
                }
                // The trailing row follows mShowProgressBar on every bind, hiding itself when the
                // flag is off.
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
         * Works out each position's type from the mode, list size and progress flag, and must
         * agree with getItemCount.
         */
        @Override
        public int getItemViewType(int position) {
            // Any position not matched below is an employee row.
            int viewType = 0;
            // Default mode, with 3 employees and the progress bar on: position 0 is type 1,
            // positions 1 to 3 are type 0, and position 4, which is mList.size() + 1, is type 3.
            // With an empty list, position 1 is type 2.
            if(mShowLocalDefault){
                if (position == 0) {
                    viewType = TYPE_DEFAULT_LOCAL;
                } else if ((mList.size() == 0)&&(position != 0)) {
                    // empty
                    viewType = 2;
                }
                else if (position == mList.size() + 1 && mShowProgressBar){
                    // progress bar
                    viewType = 3;
                }
            }
            else{
                // Without the default row, an empty list makes its single row the empty row;
                // otherwise position mList.size() is the progress row when that flag is on.
                if (mList.size() == 0) {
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
         * Adds one row for the default entry and one for either the empty row or the progress row.
         * For example, 3 employees in default mode give 5 rows with progress and 4 without; an
         * empty list gives 2 in default mode and 1 otherwise.
         */
        @Override
        public int getItemCount() {
            return mShowLocalDefault ?
                    (mList.size() == 0 ? 2 : (mShowProgressBar ? mList.size() +2 : mList.size()+1)) :
                    (mList.size() == 0 ? 1 : (mShowProgressBar ? mList.size() +1 : mList.size()));
        }

        /**
         * Must be called before the adapter is attached, because the item count changes by one;
         * nothing here notifies the RecyclerView.
         */
        public void useDefaultValue() {
            mShowLocalDefault = true;
        }
    }

}
