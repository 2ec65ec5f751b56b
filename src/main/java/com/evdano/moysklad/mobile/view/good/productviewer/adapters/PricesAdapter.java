/*
 * A read-only `RecyclerView` adapter for prices, one row per `Field<String>`. Each row puts the
 * price name in both the hint and the content description and the price value in the text, with
 * the underline hidden. `update` replaces the held list's contents in place and redraws every row.
 */
package com.evdano.moysklad.mobile.view.good.productviewer.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;

import java.util.List;

public class PricesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Field<String>> mList;

    /**
     * Keeps the caller's list by reference, so later `update` calls change that same list.
     */
    public PricesAdapter(List<Field<String>> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_prices_item, parent, false);
        return new PriceHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Field<String> item = mList.get(position);
        final PriceHolder vH = (PriceHolder) holder;
        vH.price.setHint(item.name);
        // Screen readers announce the price name, because it is also set as the content
        // description.
        vH.price.setContentDescription(item.name);
        vH.price.setText(item.value);
        vH.price.hideUnderline(true);
    }

    /**
     * `newList` must be a different object than the held list, or `clear()` leaves the adapter
     * empty.
     */
    public void update(List<Field<String>> newList) {
        mList.clear();
        mList.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class PriceHolder extends RecyclerView.ViewHolder {
        public final FullWidthFieldWidget price;

        public PriceHolder(View view) {
            super(view);
            price = (FullWidthFieldWidget) view.findViewById(R.id.item);
        }
    }
}
