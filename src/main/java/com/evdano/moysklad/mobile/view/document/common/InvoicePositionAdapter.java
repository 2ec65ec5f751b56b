/*
 * Shows invoice positions. Services use the base row, and every other entity type uses a layout
 * that adds estimated balance, stock, reserve and in-transit quantities. getItemViewType picks the
 * type from the entity type alone, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder fills the base fields for every row before adding the quantity fields for
 * invoice rows.
 */
package com.evdano.moysklad.mobile.view.document.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel;

import java.util.List;

public class InvoicePositionAdapter extends BasePositionsAdapter {
    /**
     * Must differ from TYPE_DEFAULT (0) so that the base bind does not handle these rows.
     */
    private static final int TYPE_INVOICE = 1;

    public InvoicePositionAdapter(Context context, List<DocPositionViewModel> list, RecyclerViewOnClickListener listener) {
        super(context, list, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == TYPE_INVOICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_position_invoice, parent, false);
            viewHolder = new DocumentPositionInvoice(view);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocPositionViewModel model = mList.get(position);
        // Both holder classes extend DocumentPositionDefault, so this cast holds for every row.
        fillBaseHolder((DocumentPositionDefault)holder, model);
        if(holder.getItemViewType() == TYPE_INVOICE) {
            DocumentPositionInvoice viewHolder = (DocumentPositionInvoice)holder;
            // Расчетный остаток
            if(model.availQuantity != null) {
                viewHolder.totalText.setVisibility(View.VISIBLE);
                viewHolder.totalText.setText(StringFormatter.formatQuantity(model.availQuantity.doubleValue()));
            } else {
                viewHolder.totalText.setVisibility(View.GONE);
            }
            // Остаток
            if(model.stock != null && model.stock.doubleValue() != 0) {
                viewHolder.stockLayout.setVisibility(View.VISIBLE);
                viewHolder.stockText.setText(StringFormatter.formatQuantity(model.stock.doubleValue()));
            } else {
                viewHolder.stockLayout.setVisibility(View.GONE);
            }
            // Резерв
            if(model.reserve != null && model.reserve.doubleValue() != 0) {
                viewHolder.reserveLayout.setVisibility(View.VISIBLE);
                viewHolder.reserveText.setText(StringFormatter.formatQuantity(model.reserve.doubleValue()));
            } else {
                viewHolder.reserveLayout.setVisibility(View.GONE);
            }
            // Ожидание
            if(model.inTransit != null && model.inTransit.doubleValue() != 0) {
                viewHolder.waitingLayout.setVisibility(View.VISIBLE);
                viewHolder.waitingText.setText(StringFormatter.formatQuantity(model.inTransit.doubleValue()));
            } else {
                viewHolder.waitingLayout.setVisibility(View.GONE);
            }
            // Sets a listener equivalent to the one fillBaseHolder already set.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnItemClicked(viewHolder.getAdapterPosition());
                    }
                }
            });
        } else {
            // For service rows the base bind fills the base fields a second time.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_DEFAULT;
        // A null type is not SERVICE, so it gets the invoice layout.
        if(mList.get(position).type == EntityType.SERVICE) {
            viewType = super.getItemViewType(position);
        } else {
            viewType = TYPE_INVOICE;
        }
        return viewType;
    }

    public class DocumentPositionInvoice extends  DocumentPositionDefault {
        /**
         * fullStockLayout, totalLayout and totalImage are looked up but not set by this adapter's
         * bind.
         */
        public final LinearLayout  fullStockLayout;
        public final LinearLayout totalLayout;
        public final TextView totalText;
        public final ImageView totalImage;
        public final LinearLayout stockLayout;
        public final TextView stockText;
        public final LinearLayout reserveLayout;
        public final TextView reserveText;
        public final LinearLayout waitingLayout;
        public final TextView waitingText;

        public DocumentPositionInvoice(View item) {
            super(item);
            fullStockLayout = item.findViewById(R.id.goods_stocks);
            totalLayout = item.findViewById(R.id.goods_total_layout);
            totalText = item.findViewById(R.id.goods_total);
            totalImage = item.findViewById(R.id.goods_total_image);
            stockLayout = item.findViewById(R.id.goods_stock_layout);
            stockText = item.findViewById(R.id.goods_stock);
            reserveLayout = item.findViewById(R.id.goods_reserve_layout);
            reserveText = item.findViewById(R.id.goods_reserve);
            waitingLayout = item.findViewById(R.id.goods_income_layout);
            waitingText = item.findViewById(R.id.goods_income);
        }
    }

}
