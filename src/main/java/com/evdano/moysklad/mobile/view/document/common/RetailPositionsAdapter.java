/*
 * Lists retail document positions with the base adapter's rows and changes only colours: after the
 * base fill, price and quantity text are set to the goods_list_info colour.
 */
package com.evdano.moysklad.mobile.view.document.common;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel;

import java.util.List;

public class RetailPositionsAdapter extends BasePositionsAdapter {

    public RetailPositionsAdapter(Context context, List<DocPositionViewModel> list, RecyclerViewOnClickListener onClickListener) {
        super(context, list, onClickListener);
    }

    @Override
    protected void fillBaseHolder(DocumentPositionDefault holder, DocPositionViewModel documentPosition) {
        // The base fill runs first so these colours are the last ones written and override
        // whatever it sets.
        super.fillBaseHolder(holder, documentPosition);

        int grey = ContextCompat.getColor(holder.itemView.getContext(), R.color.goods_list_info);

        holder.tvItemPrice.setTextColor(grey);
        holder.tvQuantity.setTextColor(grey);
        holder.tvQuantity.setTextColor(grey);
    }
}
