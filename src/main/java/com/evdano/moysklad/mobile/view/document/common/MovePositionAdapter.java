/*
 * Shows movement positions with a source stock and a target stock. Services use the base row, and
 * other entity types use a layout with both stock blocks. A shared mStockVisiability setting,
 * changed through setStockVisibility, decides which of the two blocks each row shows. Every item
 * in the list must be a DocMovePositionViewModel, since binding casts each one before checking its
 * type.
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
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocMovePositionViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel;

import java.math.BigDecimal;
import java.util.List;

public class MovePositionAdapter extends BasePositionsAdapter {
    /**
     * SOURCE shows only the source stock block, TARGET only the target block, SOURCE_TARGET both,
     * and NONE neither.
     */
    public enum StocksVisibility {SOURCE, TARGET, NONE, SOURCE_TARGET}

    private static final int TYPE_MOVE = 1;
    /**
     * Read on each bind; the default shows both stocks.
     */
    private StocksVisibility mStockVisiability = StocksVisibility.SOURCE_TARGET;

    public MovePositionAdapter(Context context, List<DocPositionViewModel> list, RecyclerViewOnClickListener listener) {
        super(context, list, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == TYPE_MOVE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_position_move, parent ,false);
            viewHolder = new DocumentPositionMove(view);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast runs for services too, so a plain DocPositionViewModel in the list throws
        // ClassCastException.
        DocMovePositionViewModel model = (DocMovePositionViewModel)mList.get(position);
        fillBaseHolder((DocumentPositionDefault)holder, model);
        if(holder.getItemViewType() == TYPE_MOVE) {
            DocumentPositionMove viewHolder = (DocumentPositionMove)holder;
            // TARGET removes the source block with GONE, while SOURCE and NONE hide blocks with
            // INVISIBLE so that they keep their space in the row.
            switch (mStockVisiability) {
                case TARGET:
                    viewHolder.stockLayoutInvoiceOut.setVisibility(View.GONE);
                    viewHolder.stockLayout.setVisibility(View.VISIBLE);
                    break;
                case SOURCE:
                    viewHolder.stockLayoutInvoiceOut.setVisibility(View.VISIBLE);
                    viewHolder.stockLayout.setVisibility(View.INVISIBLE);
                    break;
                case SOURCE_TARGET:
                    viewHolder.stockLayoutInvoiceOut.setVisibility(View.VISIBLE);
                    viewHolder.stockLayout.setVisibility(View.VISIBLE);
                    break;
                case NONE:
                    viewHolder.stockLayoutInvoiceOut.setVisibility(View.INVISIBLE);
                    viewHolder.stockLayout.setVisibility(View.INVISIBLE);
                    break;
            }
            // картинка красная или зеленая зависит от остатка
            if(model.stock != null && model.stock.compareTo(BigDecimal.ZERO) >= 0) {
                viewHolder.stockImage.setImageResource(R.drawable.ic_assmnt_stock_green_16dp);
            } else {
                viewHolder.stockImage.setImageResource(R.drawable.ic_assmnt_stock_red_16dp);
            }
            // Stock texts are set only when a value exists. Otherwise the text is cleared.
            if(model.stock != null) {
                viewHolder.stockTextInvoiceOut.setText(StringFormatter.formatQuantity(model.stock.doubleValue()));
            } else {
                viewHolder.stockTextInvoiceOut.setText("");
            }
            // The target block shows targetStock, while the source block above shows stock.
            if(model.targetStock != null) {
                viewHolder.stockText.setText(StringFormatter.formatQuantity(model.targetStock.doubleValue()));
            } else {
                viewHolder.stockText.setText("");
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.OnItemClicked(viewHolder.getAdapterPosition());
                    }
                }
            });
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_DEFAULT;
        // A null type is not SERVICE, so it gets the move layout.
        if(mList.get(position).type == EntityType.SERVICE) {
            viewType = super.getItemViewType(position);
        } else {
            viewType = TYPE_MOVE;
        }
        return viewType;
    }

    /**
     * ViewHolder для позиций перемещения со стоком
     */
    public class DocumentPositionMove extends  DocumentPositionDefault {
        public final LinearLayout fullStockLayout;
        public final LinearLayout stockLayout;
        public final TextView stockText;
        public final ImageView stockImage;
        /**
         * stockLayoutInvoiceOut and stockTextInvoiceOut hold the source stock, and stockLayout and
         * stockText hold the target stock; fullStockLayout is looked up but not used by the bind.
         */
        public LinearLayout stockLayoutInvoiceOut;
        public TextView stockTextInvoiceOut;


        public DocumentPositionMove(View itemView) {
            super(itemView);
            fullStockLayout = itemView.findViewById(R.id.goods_stocks);
            stockLayout = itemView.findViewById(R.id.goods_stock2_layout);
            stockText = itemView.findViewById(R.id.goods_stock2);
            stockImage = itemView.findViewById(R.id.goods_stock_invoiceout_image);
            stockLayoutInvoiceOut = itemView.findViewById(R.id.goods_stock_invoiceout_layout);
            stockTextInvoiceOut = itemView.findViewById(R.id.goods_stock_invoiceout);
        }
    }

    /**
     * Only stores the setting; rows already bound keep their visibility until they are bound
     * again, for example after updateData.
     */
    public void setStockVisibility(StocksVisibility visibility) {
        mStockVisiability = visibility;
    }
}
