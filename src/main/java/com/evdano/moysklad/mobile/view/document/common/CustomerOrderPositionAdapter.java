/*
 * Shows customer order positions, choosing a row layout from the entity type and the quantity
 * still to ship. Services and positions with no ship quantity use the base layout. Goods with a
 * positive quantity left to ship use a layout with an availability icon, estimated balance, stock,
 * reserve, in-transit and a partial left-to-ship line, and other goods use the shipped layout.
 * getItemViewType decides the type and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder fills the base fields first, then the extra ones for not-shipped rows.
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

import java.math.BigDecimal;
import java.util.List;

/**
 * Позиции заказа покупателя
 * Позиция может быть отгружена или частично отгружена.
 */
public class CustomerOrderPositionAdapter extends BasePositionsAdapter {

    /**
     * Both values must differ from TYPE_DEFAULT (0) so that the base bind does not treat these
     * rows as default rows.
     */
    private static final int TYPE_CO_SHIPPED = 1;
    private static final int TYPE_CO_NOT_SHIPPED = 2;

    public CustomerOrderPositionAdapter(Context context, List<DocPositionViewModel> list, RecyclerViewOnClickListener listener) {
        super(context, list, listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_CO_SHIPPED:
                View coShipedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_position_co_shipped, parent, false);
                viewHolder = new DocumentPositionCoShipped(coShipedView);
                break;
            case TYPE_CO_NOT_SHIPPED:
                View coNotShippedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_position_co_notshipped, parent, false);
                viewHolder = new DocumentPositionCoNotShipped(coNotShippedView);
                break;
            default:
                // TYPE_DEFAULT and any unknown type are created by the base adapter.
                viewHolder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocPositionViewModel positionViewModel = mList.get(position);
        // All three holder types extend DocumentPositionDefault, so the base fields are filled for
        // every row before the type-specific part.
        fillBaseHolder((DocumentPositionDefault)holder, positionViewModel);
        switch (holder.getItemViewType()) {
            case TYPE_CO_NOT_SHIPPED:
                DocumentPositionCoNotShipped viewHolder = (DocumentPositionCoNotShipped)holder;
                // needToShip is non-null here because this type is chosen only when it is
                // positive. The line shows only for a partial shipment strictly between zero and
                // the ordered quantity: quantity 10 with needToShip 4 shows 4, while needToShip 10
                // hides it.
                if (positionViewModel.needToShip.compareTo(BigDecimal.ZERO) > 0 && positionViewModel.needToShip.compareTo(positionViewModel.quantity) < 0) {
                    viewHolder.leftToShipQty.setText(StringFormatter.formatQuantity(positionViewModel.needToShip.doubleValue()));
                    viewHolder.leftToShipTitle.setText(mContext.getString(R.string.doc_position_co_left_to_ship));
                    viewHolder.leftToShipLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.leftToShipLayout.setVisibility(View.GONE);
                }
                // Any other availability value leaves the icon from the layout or from the row
                // this holder was last bound to.
                switch(positionViewModel.availability) {
                    case AVAILIBALE:
                        viewHolder.totalImage.setImageResource(R.drawable.ic_assmnt_cart_green_16dp);
                        break;
                    case NOT_AVAILIBALE:
                        viewHolder.totalImage.setImageResource(R.drawable.ic_assmnt_cart_red_16dp);
                        break;
                    case AVAILIBALE_TRANSIT:
                        viewHolder.totalImage.setImageResource(R.drawable.ic_assmnt_cart_orange_16dp);
                        break;
                    default:
                }
                // Расчетный остаток
                if (positionViewModel.availQuantity != null) {
                    // Shown whenever present, zero included.
                    viewHolder.totalText.setVisibility(View.VISIBLE);
                    viewHolder.totalText.setText(StringFormatter.formatQuantity(positionViewModel.availQuantity.doubleValue()));
                } else {
                    viewHolder.totalText.setVisibility(View.GONE);
                }
                // Остаток
                if (positionViewModel.stock != null && positionViewModel.stock.doubleValue() != 0) {
                    // Stock is hidden for null or zero but shown when negative, whereas reserve
                    // and in-transit below are shown only when positive.
                    viewHolder.stockLayout.setVisibility(View.VISIBLE);
                    viewHolder.stockText.setText(StringFormatter.formatQuantity(positionViewModel.stock.doubleValue()));
                } else {
                    viewHolder.stockLayout.setVisibility(View.GONE);
                }
                // Резерв
                if (positionViewModel.reserve != null && positionViewModel.reserve.doubleValue() > 0) {
                    viewHolder.reserveLayout.setVisibility(View.VISIBLE);
                    viewHolder.reserveText.setText(StringFormatter.formatQuantity(positionViewModel.reserve.doubleValue()));
                } else {
                    viewHolder.reserveLayout.setVisibility(View.GONE);
                }
                // Ожидание
                if (positionViewModel.inTransit != null && positionViewModel.inTransit.doubleValue() > 0) {
                    viewHolder.waitingLayout.setVisibility(View.VISIBLE);
                    viewHolder.waitingText.setText(StringFormatter.formatQuantity(positionViewModel.inTransit.doubleValue()));
                } else {
                    viewHolder.waitingLayout.setVisibility(View.GONE);
                }
                // Replaces the listener set in fillBaseHolder with one that reports the position
                // the same way.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.OnItemClicked(viewHolder.getAdapterPosition());
                        }
                    }
                });
                break;
            // Shipped rows land here too; the base bind does nothing for them because it only
            // handles TYPE_DEFAULT, so they show just the base fields filled above. Default rows
            // get their base fields filled a second time.
            case TYPE_DEFAULT:
            default:
                super.onBindViewHolder(holder, position);

        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_DEFAULT;
        DocPositionViewModel positionViewModel = mList.get(position);
        // Services always use the base layout, whatever their ship quantities.
        if (positionViewModel.type == EntityType.SERVICE) {
            viewType = super.getItemViewType(position);
        } else {
            // needToShip 3 gives TYPE_CO_NOT_SHIPPED, 0 or a negative value gives TYPE_CO_SHIPPED,
            // and null falls back to TYPE_DEFAULT.
            if (positionViewModel.needToShip != null) {
                if (positionViewModel.needToShip.compareTo(BigDecimal.ZERO) > 0) {
                    viewType = TYPE_CO_NOT_SHIPPED;// Осталось отгрузить
                } else {
                    viewType = TYPE_CO_SHIPPED;// Товары отгружены
                }
            } else {
                viewType = super.getItemViewType(position);
            }
        }
        return viewType;
    }

    /**
     * ViewHolder для полностью отгруженных позиций заказа
     */
    public class DocumentPositionCoShipped extends  DocumentPositionDefault {

        /**
         * Looked up but never changed by this adapter, so the shipped layout shows as inflated.
         */
        public final LinearLayout goodIsShipedLayout;

        public DocumentPositionCoShipped(View itemView) {
            super(itemView);
            goodIsShipedLayout = itemView.findViewById(R.id.goods_is_shipped_layout);
        }
    }

    /**
     * ViewHolder для позиций заказа со стоком
     */
    public class DocumentPositionCoNotShipped extends DocumentPositionDefault {

        /**
         * needToShipLayout, needToShipText, fullStockLayout and totalLayout are looked up here but
         * not set by onBindViewHolder.
         */
        public final LinearLayout needToShipLayout;
        public final TextView needToShipText;
        public final LinearLayout fullStockLayout;
        public final LinearLayout totalLayout;
        public final TextView totalText;
        public final ImageView totalImage;
        public final LinearLayout stockLayout;
        public final TextView stockText;
        public final LinearLayout reserveLayout;
        public final TextView reserveText;
        public final LinearLayout waitingLayout;
        public final TextView waitingText;
        public final LinearLayout leftToShipLayout;
        public final TextView leftToShipQty;
        public final TextView leftToShipTitle;

        public DocumentPositionCoNotShipped(View view) {
            super(view);
            needToShipLayout = itemView.findViewById(R.id.goods_need_to_ship_layout);
            needToShipText = itemView.findViewById(R.id.goods_need_to_ship);
            fullStockLayout = itemView.findViewById(R.id.goods_stocks);
            totalLayout = itemView.findViewById(R.id.goods_total_layout);
            totalText = itemView.findViewById(R.id.goods_total);
            totalImage = itemView.findViewById(R.id.goods_total_image);
            stockLayout = itemView.findViewById(R.id.goods_stock_layout);
            stockText = itemView.findViewById(R.id.goods_stock);
            reserveLayout = itemView.findViewById(R.id.goods_reserve_layout);
            reserveText = itemView.findViewById(R.id.goods_reserve);
            waitingLayout = itemView.findViewById(R.id.goods_income_layout);
            waitingText = itemView.findViewById(R.id.goods_income);
            leftToShipLayout = itemView.findViewById(R.id.doc_position_left_to_ship);
            leftToShipQty = itemView.findViewById(R.id.doc_position_left_to_ship_qty);
            leftToShipTitle = itemView.findViewById(R.id.doc_position_left_to_ship_title);
        }
    }
}
