/*
 * Lists supply document positions, giving every non-service position one extended row that adds
 * stock, reserve and a marking icon to the base fields. getItemViewType picks TYPE_SUPPLY for
 * anything that is not a service, and onCreateViewHolder inflates document_position_demand_new for
 * it. onBindViewHolder fills the base fields for every row before the supply-specific ones.
 * Services keep the base adapter's view types and binding.
 */
package com.evdano.moysklad.mobile.view.document.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.QuantityFormatter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel;

import java.math.BigDecimal;
import java.util.List;

public class SupplyPositionAdapter extends BasePositionsAdapter {

    /**
     * The only custom view type; every other id, including those for services, goes to the base
     * class.
     */
    private static final int TYPE_SUPPLY = 1;

    public SupplyPositionAdapter(Context context, List<DocPositionViewModel> list, RecyclerViewOnClickListener onClickListener) {
        super(context, list, onClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v;

        switch (viewType) {
            case TYPE_SUPPLY:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_position_demand_new, parent, false);
                return new DocumentPositionDemand(v);

            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final DocPositionViewModel documentPosition = mList.get(position);

        // Applies to every row; the cast requires all holders, including base-created ones, to
        // extend DocumentPositionDefault.
        fillBaseHolder((DocumentPositionDefault) holder, documentPosition);

        switch (holder.getItemViewType()) {
            case TYPE_SUPPLY: {

                final DocumentPositionDemand demandHolder = (DocumentPositionDemand) holder;

                // A null stock clears the stock text.
                if (documentPosition.stock != null) {
                    demandHolder.stockTextInvoiceOut.setText(QuantityFormatter.format(documentPosition.stock));
                    demandHolder.stockTextInvoiceOut.setText(QuantityFormatter.format(documentPosition.stock));
                } else {
                    demandHolder.stockTextInvoiceOut.setText("");
                }

                // compareTo ignores scale, so a reserve of 0.00 also hides the icon and text,
                // while a negative reserve is shown; both branches set visibility because recycled
                // holders keep their earlier state.
                if (documentPosition.reserve == null || documentPosition.reserve.compareTo(BigDecimal.ZERO) == 0) {
                    demandHolder.reserveImage.setVisibility(View.GONE);
                    demandHolder.reserveText.setVisibility(View.GONE);
                } else {
                    demandHolder.reserveImage.setVisibility(View.VISIBLE);
                    demandHolder.reserveText.setVisibility(View.VISIBLE);
                    demandHolder.reserveText.setText(QuantityFormatter.format(documentPosition.reserve));
                }

                // Set on every bind so a recycled row does not keep another position's marking
                // icon.
                if (documentPosition.isMarkingAssortment) {
                    demandHolder.markedAssortmentImage.setVisibility(View.VISIBLE);
                } else {
                    demandHolder.markedAssortmentImage.setVisibility(View.GONE);
                }

            } break;

            // Services end up here after their base fields are filled.
            default: {
                super.onBindViewHolder(holder, position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {

        final DocPositionViewModel documentPosition = mList.get(position);

        // The type depends only on whether the position is a service, not on any quantity.
        if (documentPosition.type == EntityType.SERVICE) {
            return super.getItemViewType(position);
        } else {
            return TYPE_SUPPLY;
        }
    }

    /**
     * Holder for the supply row; binding writes the stock text, the reserve icon and text, and the
     * marking icon.
     */
    public class DocumentPositionDemand extends BasePositionsAdapter.DocumentPositionDefault {
        public final ImageView stockImage;
        public final TextView stockTextInvoiceOut;
        public final ImageView reserveImage;
        public final TextView reserveText;
        public final ImageView markedAssortmentImage;

        public DocumentPositionDemand(View v) {
            super(v);

            stockImage = (ImageView) v.findViewById(R.id.goods_stock_invoiceout_image);
            stockTextInvoiceOut = (TextView) v.findViewById(R.id.goods_stock_invoiceout);
            reserveImage = (ImageView) v.findViewById(R.id.goods_reserve_demand_image);
            reserveText = (TextView) v.findViewById(R.id.goods_reserve_demand);
            markedAssortmentImage = (ImageView) v.findViewById(R.id.marked_item_img);
        }
    }
}
