/*
 * Shows purchase-order positions in a RecyclerView, choosing one of three row kinds for each
 * position from the quantity it still has to ship. getItemViewType reads each position's
 * needToShip, onCreateViewHolder inflates a matching layout and holder, and onBindViewHolder fills
 * the shared base fields first and then the kind-specific ones. Services and positions without a
 * needToShip value use the base adapter's types and binding. Rows with nothing left to ship also
 * get base binding after their base fields are filled. The position list, context and click
 * listener are held by the base class.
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

public class PurchaseOrderPositionAdapter extends BasePositionsAdapter {

    /**
     * View-type ids produced by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; any other id is handed to the base class.
     */
    private static final int TYPE_CO_SHIPPED = 1;
    private static final int TYPE_CO_NOT_SHIPPED = 2;


    public PurchaseOrderPositionAdapter(Context context, List<DocPositionViewModel> list, RecyclerViewOnClickListener onClickListener) {
        super(context, list, onClickListener);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        switch (viewType) {
            case TYPE_CO_SHIPPED:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_position_po_shipped, parent, false);
                return new DocumentPositionCoShipped(v);

            case TYPE_CO_NOT_SHIPPED:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_position_co_notshipped, parent, false);
                return new DocumentPositionCoNotShipped(v);

            default:
                // Covers the base class's own view types, such as services or positions whose
                // needToShip is null.
                return super.onCreateViewHolder(parent, viewType);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final DocPositionViewModel documentPosition = mList.get(position);

        // Runs for every row before the type switch; the cast needs each holder, base-created ones
        // included, to extend DocumentPositionDefault.
        fillBaseHolder((DocumentPositionDefault) holder, documentPosition);

        switch (holder.getItemViewType()) {

            case TYPE_CO_NOT_SHIPPED: {

                // Each field below sets its visibility in both branches because holders are
                // recycled, and a row reused from another position would otherwise keep that
                // position's views shown.
                final DocumentPositionCoNotShipped coHolder = (DocumentPositionCoNotShipped) holder;

                // The left-to-ship row appears only for a partial shipment: with quantity 10 and
                // needToShip 4 it shows 4, while needToShip 10 (nothing shipped yet) hides it;
                // compareTo treats 4.0 and 4.00 as equal.
                if (documentPosition.needToShip.compareTo(BigDecimal.ZERO) > 0 && documentPosition.needToShip.compareTo(documentPosition.quantity) != 0) {
                    coHolder.leftToShipQty.setText(StringFormatter.formatQuantity(documentPosition.needToShip.doubleValue()));
                    coHolder.leftToShipTitle.setText(mContext.getString(R.string.doc_position_po_left_to_ship));
                    coHolder.leftToShipLayout.setVisibility(View.VISIBLE);
                } else {
                    coHolder.leftToShipLayout.setVisibility(View.GONE);
                }

                // Total is shown for any non-null value, zero or negative included, unlike the
                // fields below.
                if (documentPosition.availQuantity != null) {
                    coHolder.totalText.setVisibility(View.VISIBLE);
                    coHolder.totalText.setText(StringFormatter.formatQuantity(documentPosition.availQuantity.doubleValue()));
                } else {
                    coHolder.totalText.setVisibility(View.GONE);
                }

                // Stock is hidden only when null or exactly zero, so a negative stock is still
                // shown; reserve and in-transit below need a positive value.
                if (documentPosition.stock != null && documentPosition.stock.doubleValue() != 0) {
                    coHolder.stockLayout.setVisibility(View.VISIBLE);
                    coHolder.stockText.setText(StringFormatter.formatQuantity(documentPosition.stock.doubleValue()));
                } else {
                    coHolder.stockLayout.setVisibility(View.GONE);
                }

                if (documentPosition.reserve != null && documentPosition.reserve.doubleValue() > 0) {
                    coHolder.reserveLayout.setVisibility(View.VISIBLE);
                    coHolder.reserveText.setText(StringFormatter.formatQuantity(documentPosition.reserve.doubleValue()));
                } else {
                    coHolder.reserveLayout.setVisibility(View.GONE);
                }

                if (documentPosition.inTransit != null && documentPosition.inTransit.doubleValue() > 0) {
                    coHolder.waitingLayout.setVisibility(View.VISIBLE);
                    coHolder.waitingText.setText(StringFormatter.formatQuantity(documentPosition.inTransit.doubleValue()));
                } else {
                    coHolder.waitingLayout.setVisibility(View.GONE);
                }
            } break;

            // TYPE_CO_SHIPPED lands here too, so shipped rows get base binding and no extra
            // fields.
            default: {
                super.onBindViewHolder(holder, position);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {

        final DocPositionViewModel documentPosition = mList.get(position);

        // Services never take the shipping layouts, whatever needToShip holds.
        if (documentPosition.type == EntityType.SERVICE) {
            return super.getItemViewType(position);
        }

        // Above zero means something remains to ship; zero or negative counts as shipped, so
        // needToShip 0 gives TYPE_CO_SHIPPED, and null means no shipping data.
        if (documentPosition.needToShip != null) {
            if (documentPosition.needToShip.compareTo(BigDecimal.ZERO) > 0) {
                return TYPE_CO_NOT_SHIPPED;
            } else {
                return TYPE_CO_SHIPPED;
            }
        } else {
            return super.getItemViewType(position);
        }
    }


    /**
     * Holder for the shipped layout; adds only the shipped-indicator layout to the base fields.
     */
    public class DocumentPositionCoShipped extends BasePositionsAdapter.DocumentPositionDefault {

        public final LinearLayout goodIsShipedLayout;

        public DocumentPositionCoShipped(View v) {
            super(v);

            goodIsShipedLayout = (LinearLayout) v.findViewById(R.id.goods_is_shipped_layout);
        }
    }

    /**
     * Holder for the not-shipped layout; onBindViewHolder writes only the total, stock, reserve,
     * waiting and left-to-ship views and leaves the rest as inflated.
     */
    public class DocumentPositionCoNotShipped extends BasePositionsAdapter.DocumentPositionDefault {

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

        public DocumentPositionCoNotShipped(View v) {
            super(v);

            needToShipLayout = (LinearLayout) v.findViewById(R.id.goods_need_to_ship_layout);
            needToShipText = (TextView) v.findViewById(R.id.goods_need_to_ship);
            fullStockLayout = (LinearLayout) v.findViewById(R.id.goods_stocks);
            totalLayout = (LinearLayout) v.findViewById(R.id.goods_total_layout);
            totalText = (TextView) v.findViewById(R.id.goods_total);
            totalImage = (ImageView) v.findViewById(R.id.goods_total_image);
            stockLayout = (LinearLayout) v.findViewById(R.id.goods_stock_layout);
            stockText = (TextView) v.findViewById(R.id.goods_stock);
            reserveLayout = (LinearLayout) v.findViewById(R.id.goods_reserve_layout);
            reserveText = (TextView) v.findViewById(R.id.goods_reserve);
            // The waiting row is bound to the position's inTransit value.
            waitingLayout = (LinearLayout) v.findViewById(R.id.goods_income_layout);
            waitingText = (TextView) v.findViewById(R.id.goods_income);

            leftToShipLayout = (LinearLayout) v.findViewById(R.id.doc_position_left_to_ship);
            leftToShipQty = (TextView) v.findViewById(R.id.doc_position_left_to_ship_qty);
            leftToShipTitle = (TextView) v.findViewById(R.id.doc_position_left_to_ship_title);
        }
    }
}
