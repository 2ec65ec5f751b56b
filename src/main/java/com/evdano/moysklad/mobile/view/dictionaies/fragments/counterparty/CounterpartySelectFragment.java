/*
 * Shows a pageable list of counterparties for picking one, with the current choice drawn above the
 * list and an add button when creation is permitted. The fragment builds a
 * CounterpartySelectPresenter in onCreate, then wires the adapter in onCreateView and only after
 * that calls subscribe. Row taps go from the adapter to OnItemClicked and on to the presenter,
 * which answers through finishAndReturnResult. A tap on the chosen item makes the presenter call
 * back openViewer with the entity it was given. Results and closing go out through mListener and
 * are dropped when it is null.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.counterparty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.base.NewEntityCreator;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Фрагмент для выбора контрагента из списка.
 */
public class CounterpartySelectFragment extends DictionaryBaseFragment<Counterparty> implements RecyclerViewOnClickListener {
    /**
     * mEntity is read only after super.onCreate has run, and the presenter keeps that reference as
     * its selected entity to hand back to openViewer later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CounterpartySelectPresenter(mEntity);
        mPresenter.onCreateChain(this).withContext(getContext());
    }

    /**
     * Puts only the "entity" key in the arguments; unlike the two-argument overload it stores no
     * "forceHideFab" value.
     */
    public static CounterpartySelectFragment newInstance(Counterparty counterparty) {
        CounterpartySelectFragment fragment = new CounterpartySelectFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("entity", counterparty);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Создаёт фрагмент для выбора контрагента с указанием скрывать ли ФАБ.
     */
    public static CounterpartySelectFragment newInstance(Counterparty counterparty, boolean forceHideFab) {
        CounterpartySelectFragment fragment = new CounterpartySelectFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("entity", counterparty);
        // The flag is stored under "forceHideFab" next to "entity"; as fragment arguments, both
        // are kept when the fragment is recreated.
        bundle.putBoolean("forceHideFab", forceHideFab);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // super.onCreateView may return null; the FAB lookup and its listener are then skipped,
        // but the adapter setup below still runs.
        if (view != null) {
            fabAdd = (FloatingActionButton) view.findViewById(R.id.fab_add);
            // The button starts hidden and is shown only when the CREATE permission check passes
            // and mForceHideFabe is false; any exception thrown by the check leaves it hidden.
            setFabVisibility(false);
            try {
                if (PermissionUtils.checkCounterpartyPermission(EntityPermissionTypes.CREATE) && !mForceHideFabe) {
                    setFabVisibility(true);
                    fabAdd.setOnClickListener(view1 -> {
                        // A click does nothing unless the attached listener also implements
                        // NewEntityCreator, in which case it asks for the counterparty creation
                        // screen with null as the second argument.
                        if (mListener != null && mListener instanceof NewEntityCreator) {
                            ((NewEntityCreator) mListener).openEntityCreationScreen(EntityType.COUNTERPARTY, null);
                        }
                    });
                } else {
                    setFabVisibility(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setFabVisibility(false);
            }
        }
        // The adapter starts with an empty list, and rows arrive later when the presenter calls
        // populateView; setSelected marks the entity this fragment was opened with.
        mAdapter = new CounterpartyAdapter(getContext(), new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);
        mRecyclerView.setAdapter(mAdapter);
        // subscribe comes last so the adapter is already attached to the RecyclerView when the
        // presenter begins pushing data.
        mPresenter.subscribe();
        return view;
    }

    @Override
    public void openViewer(Counterparty entity) {
        if (mListener != null) {
            // Opens CounterpartyBaseActivity with the entity under "counterparty" and READ under
            // "operation"; SINGLE_TOP with CLEAR_TOP reuses an instance already in the task and
            // drops the activities above it.
            Intent intent = new Intent(getActivity(), CounterpartyBaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            Bundle bundle = new Bundle();
            bundle.putSerializable("counterparty", entity);
            bundle.putSerializable("operation", CounterpartyOperation.READ);
            intent.putExtras(bundle);
            // The request is started through the host activity, so the result for code 99 is
            // delivered to the activity's onActivityResult, not to this fragment's.
            getActivity().startActivityForResult(intent, 99);
        }
    }

    /**
     * Fills the header row for the current choice using the same layout as list rows; tapping it
     * goes to the presenter's onSelectedClicked, which calls openViewer with the counterparty
     * passed at construction.
     */
    @Override
    protected void fillChosenItem(View view) {
        TextView nameTextView = view.findViewById(R.id.dictionary_contragent_name);
        TextView phoneTextView = view.findViewById(R.id.dictionary_contragent_phone);
        ImageView iconInfo = view.findViewById(R.id.selected);
        // A null name shows a placeholder text instead of an empty field, the same rule the
        // adapter applies to list rows.
        if (mEntity.getName() == null) {
            nameTextView.setText("!ИМЯ НЕ УКАЗАНО!");
        } else {
            nameTextView.setText(mEntity.getName());
        }
        // This may be an empty string when the counterparty has neither phone nor email.
        phoneTextView.setText(CounterpartyAdapter.generateContactInfo(mEntity));
        iconInfo.setVisibility(View.VISIBLE);
        iconInfo.setImageResource(R.drawable.ic_info_icon);
        view.setOnClickListener(v -> {
            mPresenter.onSelectedClicked();
        });
    }

    @Override
    protected View inflateChosenItemLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.contragent_list_item, container, false);
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    @Override
    public void finishAndReturnResult(Counterparty entity, int type) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.COUNTERPARTY, entity);
    }

    @Override
    public void finishAndReturnResult(Counterparty entity) {
        if (mListener != null)
            mListener.closeSelectorWithResult(EntityType.COUNTERPARTY, entity);
    }

    @Override
    public void finishDictionary() {
        if (mListener != null)
            mListener.closeSelector();
    }

    /**
     * Forwards the adapter position of the tapped row to the presenter.
     */
    @Override
    public void OnItemClicked(int position) {
        mPresenter.onItemListClick(position);
    }


    /**
     * Adapter that creates and binds counterparty rows for view type 0 and leaves every other view
     * type to DictionaryBaseAdapter.
     */
    public static class CounterpartyAdapter extends DictionaryBaseAdapter<Counterparty> {

        public CounterpartyAdapter(Context context, List<Counterparty> stocktake, RecyclerViewOnClickListener listener) {
            super(stocktake, listener);
            setEmptyMessage("Нет контрагентов");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case 0:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contragent_list_item, parent, false);
                    holder = new ContragentViewHolder(view);
                    break;
            }
            // A null holder means the type was not 0, so the base class builds it.
            return holder == null ? super.onCreateViewHolder(parent, viewType) : holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holderNonFinal, int position) {
            // The base binding runs first for every holder; only type-0 holders are then cast and
            // filled from mList at the same position.
            super.onBindViewHolder(holderNonFinal, position);

            if (holderNonFinal.getItemViewType() == 0) {
                final ContragentViewHolder holder = (ContragentViewHolder) holderNonFinal;
                Counterparty contragent = mList.get(position);
                if (contragent.getName() == null) {
                    holder.tvName.setText("!ИМЯ НЕ УКАЗАНО!");
                } else {
                    holder.tvName.setText(contragent.getName());
                }
                holder.tvPhone.setText(generateContactInfo(contragent));
                holder.itemView.setOnClickListener(v -> {
                    if (mListener != null) {
                        // The position is read at click time rather than captured at bind time, so
                        // it stays right after rows shift; it is RecyclerView.NO_POSITION (-1)
                        // while the item is being removed.
                        mListener.OnItemClicked(holder.getAdapterPosition());
                    }
                });
            }
        }

        /**
         * Holds the name, contact and selection-icon views found once per inflated row.
         */
        public class ContragentViewHolder extends RecyclerView.ViewHolder {
            public final TextView tvName, tvPhone;
            public final ImageView selected;

            public ContragentViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.dictionary_contragent_name);
                tvPhone = itemView.findViewById(R.id.dictionary_contragent_phone);
                selected = itemView.findViewById(R.id.selected);
            }
        }

        /**
         * Формирует строку с контактной информацией об контрагенте
         * Если есть номер телефона и имейл, они разделяются кружочком
         */
        public static String generateContactInfo(Counterparty contragent) {
            // Phone "123" with email "a@b" gives "123 • a@b", only the email gives "a@b", only the
            // phone gives "123", and both empty or null give "". The separator check
            // result.length() > 0 is true only when a phone was appended.
            StringBuilder result = new StringBuilder();
            if (!TextUtils.isEmpty(contragent.getPhone())) {
                result.append(contragent.getPhone());
            }
            if (result.length() > 0 && !TextUtils.isEmpty(contragent.getEmail())) {
                result.append(" • ");
            }
            if (!TextUtils.isEmpty(contragent.getEmail())) {
                result.append(contragent.getEmail());
            }
            //Получаем строку с контактной информацией об контрагенте
            return result.toString();
        }
    }

}
