/*
 * Lets the user pick a VAT rate from a list or type a custom one. Unlike the unit selector, it
 * hides the chosen-item header and shows mCustomValue, a text field prefilled with the current
 * rate. Each edit goes to the presenter through customValueChanged. The keyboard's Next or Done
 * action, or the activity's back press, calls customValueSelected, which ends the selection with a
 * Vat. Search text is forwarded so the presenter can filter its loaded list in memory, and results
 * leave through mListener tagged as EntityType.VAT.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.vat;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.view.base.OnBackPressedFragmentListener;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.editors.ProcentsInputFilter;

import java.util.ArrayList;
import java.util.List;

public class VatSelectFragment extends DictionaryBaseFragment<Vat>
        implements RecyclerViewOnClickListener, OnBackPressedFragmentListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new VatSelectPresenter();
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    @Override
    protected void fillChosenItem(View view) {
        // don't fill this view
    }

    @Override
    public void onSearchStringChanged(String string) {
        mPresenter.onSearchStringChanged(string);
    }

    public static VatSelectFragment newInstance(final Vat vat) {
        VatSelectFragment fragment = new VatSelectFragment();
        Bundle args = new Bundle();
        // The rate is stored under "entity" as in the unit selector. It may be null, and
        // onCreateView handles that case.
        args.putSerializable("entity", vat);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The chosen-item header is hidden, and the current rate appears in mCustomValue instead.
        mChosenElementLayout.setVisibility(View.GONE);
        mAdapter = new VatAdapter(getContext(), new ArrayList<>(), this);

        mCustomValue.setVisibility(View.VISIBLE);
        mCustomValue.setHint("НДС");
        mCustomValue.setFloatingLabelText("НДС");
        // setFilters replaces any earlier filters, so ProcentsInputFilter is the field's only
        // input filter.
        mCustomValue.setFilters(new InputFilter[]{new ProcentsInputFilter(99)});
        // The field is prefilled with the passed rate's value, or "0" when newInstance got no Vat.
        // This text is set before the watcher below is added, so the prefill is not sent to
        // customValueChanged through it.
        mCustomValue.setText(mEntity != null ? mEntity.getValue().toString() : "0");

        mCustomValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                // Sends the whole current text to the presenter on every change, deletions
                // included.
                mPresenter.customValueChanged(editable.toString());
            }
        });

        mCustomValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Next and Done both commit the typed value and consume the action. Other actions
                // return false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    mPresenter.customValueSelected();
                    return true;
                }

                return false;
            }
        });

        ((VatAdapter) mAdapter).setSelected(mEntity);
        // The adapter is marked with the current rate and attached before the presenter is
        // subscribed.
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.subscribe();

        return view;
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(Vat item, final int idx) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.VAT, item);
        }
    }

    @Override
    public void finishAndReturnResult(final Vat item) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.VAT, item);
        }
    }

    @Override
    public void finishDictionary() {
        if (mListener != null) {
            mListener.closeSelector();
        }
    }

    @Override
    public void OnItemClicked(int position) {
        mPresenter.onItemListClick(position);
    }

    @Override
    public void onActivityBackPressed() {
        mPresenter.customValueSelected();
    }

    /**
     * Uses the same row layout and binding as the unit adapter, with the rate's name as the title.
     * Unlike that adapter, it sets no empty message.
     */
    public static class VatAdapter extends DictionaryBaseAdapter<Vat> {

        public VatAdapter(Context context, List<Vat> list,
                          RecyclerViewOnClickListener listener) {
            super(list, listener);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;

            switch (viewType) {
                case 0 : {
                    View v = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.dictionary_base_item, parent, false);
                    vh = new DictionaryItem(v);
                    break;
                }
            }

            if (vh == null) {
                vh = super.onCreateViewHolder(parent, viewType);
            }

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);

            switch (holder.getItemViewType()) {
                case 0 :
                    final DictionaryItem docHolder = (DictionaryItem) holder;

                    final Vat vat = mList.get(position);
                    docHolder.title.setText(vat.getName());

                    // getAdapterPosition() is read at click time, so the index still matches the
                    // row if items move after binding.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.OnItemClicked(docHolder.getAdapterPosition());
                            }
                        }
                    });

                    break;
            }
        }
    }
}
