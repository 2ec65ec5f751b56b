/*
 * Shows a pickable list of characteristics and hands the chosen one back to the hosting listener.
 * onCreate builds a CharacteristicsSelectPresenter and links it to this fragment and its context.
 * onCreateView then hides the chosen-item header, installs an empty CharacteristicAdapter that
 * highlights mEntity, and passes the optional list of already selected characteristics to the
 * presenter before subscribing it. Row clicks reach the presenter by list position. The
 * finishAndReturnResult overloads report the pick to mListener tagged as
 * EntityType.CHARACTERISTIC, and finishDictionary closes the selector without a result.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.characteristic;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.view.base.viewholdrs.DictionaryItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseAdapter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

import java.util.ArrayList;
import java.util.List;

public class CharacteristicsSelectFragment extends DictionaryBaseFragment<Characteristic> implements RecyclerViewOnClickListener {

    /**
     * Bundle key for the ArrayList handed to the presenter in onCreateView; with the one-argument
     * newInstance the key is absent, so getSerializable returns null and the presenter receives
     * null.
     */
    public static final String ARG_SELECTED_CHARACTERISTICS = "selected_characteristics";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before onCreateView, which casts it to call setSelectedEntities
        // and then subscribes it.
        mPresenter = new CharacteristicsSelectPresenter();
        mPresenter.onCreateChain(this)
                .withContext(getContext());
    }

    public static CharacteristicsSelectFragment newInstance(Characteristic selected) {
        CharacteristicsSelectFragment fragment = new CharacteristicsSelectFragment();
        Bundle args = new Bundle();
        // The current selection goes under the literal "entity" key; this overload leaves
        // ARG_SELECTED_CHARACTERISTICS unset.
        args.putSerializable("entity", selected);
        fragment.setArguments(args);
        return fragment;
    }

    public static CharacteristicsSelectFragment newInstance(Characteristic selected, ArrayList<Characteristic> selectedCharacteristics) {
        CharacteristicsSelectFragment fragment = new CharacteristicsSelectFragment();
        Bundle args = new Bundle();
        args.putSerializable("entity", selected);
        args.putSerializable(ARG_SELECTED_CHARACTERISTICS, selectedCharacteristics);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // The chosen-item header is hidden here, which is why fillChosenItem below has nothing to
        // fill.
        mChosenElementLayout.setVisibility(View.GONE);
        // The adapter starts with an empty list; rows only appear once the presenter populates the
        // view after subscribe.
        mAdapter = new CharacteristicAdapter(getContext(), new ArrayList<>(), this);
        mAdapter.setSelected(mEntity);

        mRecyclerView.setAdapter(mAdapter);

        ((CharacteristicsSelectPresenter) mPresenter).setSelectedEntities((ArrayList<Characteristic>) getArguments().getSerializable(ARG_SELECTED_CHARACTERISTICS));

        // Called last so the adapter and the selected list are already in place when the presenter
        // is subscribed.
        mPresenter.subscribe();

        return root;
    }

    /**
     * Intentionally empty because the chosen-element layout is hidden in onCreateView.
     */
    @Override
    protected void fillChosenItem(View chosenElementLayout) {
    }

    @Override
    public void onSwipeRefresh() {
        mPresenter.onSwipeRefresh();
    }

    /**
     * The index argument is ignored; this overload sends the same result as the single-argument
     * one.
     */
    @Override
    public void finishAndReturnResult(Characteristic holder, int i) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.CHARACTERISTIC, holder);
        }
    }

    @Override
    public void finishAndReturnResult(Characteristic holder) {
        if (mListener != null) {
            mListener.closeSelectorWithResult(EntityType.CHARACTERISTIC, holder);
        }
    }

    /**
     * Closes the selector without passing any characteristic back.
     */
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

    /**
     * Renders each characteristic by name in a dictionary_base_item row and forwards row clicks to
     * the listener given at construction.
     */
    public static class CharacteristicAdapter extends DictionaryBaseAdapter<Characteristic> {
        public CharacteristicAdapter(Context context, List<Characteristic> list, RecyclerViewOnClickListener listener) {
            super(list, listener);
            // Sets the text the base adapter shows when the list is empty; the context argument is
            // not stored.
            setEmptyMessage("\u041d\u0435\u0442 \u0433\u0440\u0443\u043f\u043f");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            // Only view type 0 gets a DictionaryItem row; every other type falls through to the
            // base adapter because vh stays null.
            switch (viewType) {
                case 0:
                    final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dictionary_base_item, parent, false);
                    vh = new DictionaryItem(v);
                    break;
            }
            if (vh == null) vh = super.onCreateViewHolder(parent, viewType);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The base adapter binds first; this method then fills in only type-0 rows.
            super.onBindViewHolder(holder, position);

            switch (holder.getItemViewType()) {
                case 0:
                    final DictionaryItem docHolder = (DictionaryItem) holder;
                    final Characteristic characteristic = mList.get(position);
                    docHolder.title.setText(characteristic.getName());
                    // The click listener is set again on every bind and reads the adapter position
                    // when clicked, not the bound position, so a row that has moved since binding
                    // still reports its current index.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
