/*
 * Shows a price picker that combines a list of candidate prices with an editable custom price
 * field, both driven by PriceSelectPresenter. The arguments carry the preselected price, the
 * candidate list and the currency. onCreate unpacks them into the presenter, and onCreateView
 * wires the adapter and the input listeners, then subscribes the presenter. Each edit goes to the
 * presenter, which holds the custom price. Done, Next or the activity back button ask the
 * presenter to return that price. Results and cancellation leave through mListener as
 * EntityType.PRICE.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.price;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.filters.DecimalDigitsInputFilter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;
import com.evdano.moysklad.mobile.view.base.OnBackPressedFragmentListener;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ExtendedDictionaryItem;
import com.evdano.moysklad.mobile.view.base.viewholdrs.ExtendedDictionaryItemWithTitle;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PriceSelectFragment extends DictionaryBaseFragment<NewPrice> implements PriceDictionaryView, RecyclerViewOnClickListener, OnBackPressedFragmentListener {
    private static final String ARG_ENTITY = "entity";
    private static final String ARG_ENTITY_LIST = "entityList";
    private static final String ARG_CURRENCY = "currency";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Currency currency = null;
        List<NewPrice> entityList = null;
        if (getArguments() != null) {
            mEntity = (NewPrice) getArguments().getSerializable(ARG_ENTITY);
            entityList = (List<NewPrice>) getArguments().getSerializable(ARG_ENTITY_LIST);
            currency = (Currency) getArguments().getSerializable(ARG_CURRENCY);
        }
        // A missing list argument becomes an empty list, so the presenter gets a non-null source.
        if (entityList == null) {
            entityList = new ArrayList<>();
        }

        // The presenter's constructor calls convertToCurrency on this price, so the fragment needs
        // a non-null selected price argument.
        mPresenter = new PriceSelectPresenter(entityList, currency, mEntity, getContext());
        mPresenter.onCreateChain(this);
    }

    /**
     * The source list is cast to Serializable to fit the Bundle, so its implementation must be
     * serializable; the presenter later casts it to ArrayList.
     */
    public static PriceSelectFragment newInstance(NewPrice selected, List<NewPrice> source, Currency currency) {
        PriceSelectFragment fragment = new PriceSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ENTITY, selected);
        args.putSerializable(ARG_ENTITY_LIST, (Serializable) source);
        args.putSerializable(ARG_CURRENCY, currency);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // The chosen-item header stays hidden; fillChosenItem is empty to match.
        mChosenElementLayout.setVisibility(View.GONE);
        // The adapter starts empty; rows arrive later through populateView.
        mAdapter = new PriceAdapter(getContext(), new ArrayList<>(), this);
        ((PriceAdapter) mAdapter).setSelected(mEntity);
        mCustomValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Done and Next both confirm the typed price; returning true marks the action
                // handled, while any other action is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        actionId == EditorInfo.IME_ACTION_NEXT) {
                    ((PriceSelectPresenter) mPresenter).customValueSelected();
                    return true;
                }
                return false;
            }
        });
        mCustomValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit is forwarded after it lands, so the presenter's custom price follows the
            // field text, including text written by renderView.
            @Override
            public void afterTextChanged(Editable editable) {
                ((PriceSelectPresenter) mPresenter).customValueChanged(editable.toString());
            }
        });
        // populateView writes into mAdapter, so the adapter is attached before the presenter
        // subscribes.
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.subscribe();

        return root;
    }

    @Override
    protected void fillChosenItem(View v) {

    }

    @Override
    public void populateView(@NonNull List<NewPrice> data, Currency currency) {
        // Replaces the rows with the presenter's accumulated list; the currency argument is not
        // used here.
        mAdapter.updateData(data);
        showMainUi(true);
    }

    @Override
    public void renderView(NewPrice customValue, Currency currency) {
        mCustomValue.setVisibility(View.VISIBLE);
        // The hint is the item-price label followed by the currency name, so a currency named RUB
        // gives the label then ", RUB".
        StringBuilder hint = new StringBuilder();
        hint.append("Цена позиции");
        hint.append(", ");
        hint.append(currency.getName());
        mCustomValue.setHint(hint.toString());
        mCustomValue.setFloatingLabelText(hint.toString());
        mCustomValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mCustomValue.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(1e8, 2)});
        // The presenter stores the custom price in hundredths, multiplying typed input by 100, so
        // the raw value goes through the hundredths formatter here. Without a selected price the
        // field starts at "0". setText fires the TextWatcher, so the presenter re-parses this text
        // back into the custom price.
        String s = mEntity != null ? StringFormatter.formatJustPriceDividedByHundred(customValue.getValue()) : "0";
        mCustomValue.setText(s);
    }

    @Override
    public void showErrorDialog(String subTitle, String msg) {

    }

    @Override
    public void onSwipeRefresh() {
        ((PriceSelectPresenter) mPresenter).onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(NewPrice product, int position) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.PRICE, product);
        }
    }

    @Override
    public void finishAndReturnResult(NewPrice entity) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.PRICE, entity);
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
        ((PriceSelectPresenter) mPresenter).onItemListClick(position);
    }

    @Override
    public void onActivityBackPressed() {
        ((PriceSelectPresenter) mPresenter).customValueSelected();
    }

    /**
     * Binds each price to a title and subtitle row, drawing the first row with a separate layout
     * that has a title.
     */
    public static class PriceAdapter extends DictionaryBaseAdapter<NewPrice> {
        private static final int TYPE_DEFAULT_LOCAL = 1;
        private boolean mShowLocalDefault = false;

        public PriceAdapter(Context context, List<NewPrice> list, RecyclerViewOnClickListener listener) {
            super(list, listener);
        }

        /**
         * The title shows the price text. The subtitle shows the price type name, or is hidden
         * when there is no price type. The content description joins the type and the value, so
         * screen readers announce both.
         */
        private void fillHolder(final ExtendedDictionaryItem holder, final int position) {
            final NewPrice old = mList.get(position);

            holder.title.setText(old.getValueString());
            if (old.getPriceType() != null) {
                holder.subtitle.setText(old.getPriceType().getName());
                holder.title.setContentDescription(old.getPriceType() + " " + old.getValueString());
            } else {
                holder.subtitle.setVisibility(View.GONE);
                holder.title.setContentDescription(old.getValueString());
            }

            holder.itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    // The position is read at click time rather than captured at bind time, so the
                    // click maps to the row's current place after inserts or removals.
                    final int itemPosition = holder.getAdapterPosition();
                    mListener.OnItemClicked(itemPosition);
                }
            });
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            super.onBindViewHolder(holder, position);
            // Type 1 holders are cast to ExtendedDictionaryItemWithTitle and passed to the same
            // fillHolder, so that class must extend ExtendedDictionaryItem. Other types get only
            // the base binding.
            switch (holder.getItemViewType()) {
                case 0:
                    fillHolder((ExtendedDictionaryItem) holder, position);
                    break;
                case TYPE_DEFAULT_LOCAL:
                    fillHolder((ExtendedDictionaryItemWithTitle) holder, position);
                    break;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row;
            RecyclerView.ViewHolder holder = null;

            switch (viewType) {
                case 0:
                    row = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_extended_item, parent, false);
                    holder = new ExtendedDictionaryItem(row);
                    break;
                case TYPE_DEFAULT_LOCAL:
                    row = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_extended_item_with_title, parent, false);
                    holder = new ExtendedDictionaryItemWithTitle(row);
                    break;
            }

            // Types 0 and 1 inflate the price layouts; any other type falls back to the base
            // adapter's holder.
            if (holder == null) {
                return super.onCreateViewHolder(parent, viewType);
            } else {
                return holder;
            }
        }

        @Override
        public int getItemViewType(int position) {
            int viewType;
            // A null or empty list defers to the base type. Otherwise position 0 gets
            // TYPE_DEFAULT_LOCAL when its item is non-null. For a three-price list, row 0 is type
            // 1 and rows 1 and 2 take the base type.
            if (mList == null || mList.size() == 0) {
                viewType = super.getItemViewType(position);
            } else if (position == 0 &&
                    mList.get(0) != null) {
                viewType = TYPE_DEFAULT_LOCAL;
            } else viewType = super.getItemViewType(position);
            return viewType;
        }
    }

}
