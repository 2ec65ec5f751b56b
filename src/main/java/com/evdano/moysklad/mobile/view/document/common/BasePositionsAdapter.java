/*
 * Binds a list of document position view models to RecyclerView rows. Every row gets a shared base
 * layout with image, title, unit price, optional discount, sum, quantity and an accessibility
 * description. The adapter keeps its own copy of the positions, and updateData replaces that copy
 * as a whole. Subclasses add their own view types and holders but reuse fillBaseHolder for the
 * common fields. A click reports the row's current adapter position to an optional listener.
 */
package com.evdano.moysklad.mobile.view.document.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.QuantityFormatter;
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Адаптер для отображения списка позиций документа. Разные типы документов поддерживает разными
 * view.
 */
public abstract class BasePositionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type used for every row in this class; subclasses return it for positions that need
     * only the base layout.
     */
    public static final int TYPE_DEFAULT = 0;

    protected RecyclerViewOnClickListener mListener;

    /**
     * Adapter-owned copy of the positions, filled by copying in the constructor and in updateData,
     * so later changes to the caller's list are not seen until updateData is called.
     */
    protected List<DocPositionViewModel> mList = new ArrayList<>();
    protected Context mContext;

    public BasePositionsAdapter(Context context, List<DocPositionViewModel> list, RecyclerViewOnClickListener listener) {
        mContext = context;
        mList.addAll(list);
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_DEFAULT is inflated here and any other view type yields null, so subclasses
        // must create holders for their own types before falling back to this method.
        RecyclerView.ViewHolder res = null;
        if (viewType == TYPE_DEFAULT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.document_position_default, parent, false);
            res = new DocumentPositionDefault(view);
        }
        return res;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows of any other view type are skipped here, so subclasses bind their own holders.
        if (holder.getItemViewType() == TYPE_DEFAULT) {
            DocPositionViewModel model = mList.get(position);
            fillBaseHolder((DocumentPositionDefault)holder, model);
        }
    }

    /**
     * Fills the fields shared by all row layouts; every subclass holder extends
     * DocumentPositionDefault so it can be passed here.
     */
    protected void fillBaseHolder(DocumentPositionDefault viewHolder, DocPositionViewModel model) {
        /* событие клика по позиции */
        viewHolder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time so it stays
            // current after rows move; RecyclerView can report NO_POSITION (-1) for a row that is
            // being removed.
            if (BasePositionsAdapter.this.mListener != null) {
                BasePositionsAdapter.this.mListener.OnItemClicked(viewHolder.getAdapterPosition());
            }
        });
        /* картинка */
        viewHolder.ivImage.setHref(model.imageUrl, model.name);
        /* Имя */
        viewHolder.tvTitle.setText(model.title);
        /* Цена за позицию */
        viewHolder.tvItemPrice.setText(mContext.getString(R.string.document_cross_divider_template, model.price));
        /* скидка */
        if (model.discount != null) {
            // Visibility is set in both branches because holders are recycled and could otherwise
            // keep showing a previous row's discount.
            viewHolder.tvDiscount.setVisibility(View.VISIBLE);
            viewHolder.tvDiscount.setText(mContext.getString(R.string.format_document_discount, model.discount));
        } else {
            viewHolder.tvDiscount.setVisibility(View.GONE);
        }
        /* сумма */
        viewHolder.tvPrice.setText(model.sum);
        /* количество */
        viewHolder.tvQuantity.setText(QuantityFormatter.format(model.quantity));
        /* описание для спецвозможностей */
        StringBuilder contentDescription = new StringBuilder();
        // Built from the name, then an underscore and the quantity text already formatted above: a
        // name Bolt with a shown quantity 5 gives Bolt_5, and a null name with a quantity gives
        // _5.
        if (model.name != null) {
            contentDescription.append(model.name);
        }
        if (model.quantity != null) {
            contentDescription.append("_");
            contentDescription.append(viewHolder.tvQuantity.getText());
        }
        viewHolder.itemView.setContentDescription(contentDescription.toString());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_DEFAULT;
    }

    /**
     * Replaces all positions and redraws every row, with no per-item change animations.
     */
    public void updateData(List<DocPositionViewModel> list) {
        this.mList.clear();
        this.mList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * ViewHolder для типа TYPE_DEFAULT
     */
    public class DocumentPositionDefault extends RecyclerView.ViewHolder {

        public MsImageWidget ivImage;
        public TextView tvTitle;
        public TextView tvItemPrice;
        public TextView tvDiscount;
        public TextView tvPrice;
        public TextView tvQuantity;

        public DocumentPositionDefault(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.doc_position_img);
            tvTitle = itemView.findViewById(R.id.doc_position_title);
            tvItemPrice = itemView.findViewById(R.id.doc_position_item_price);
            tvDiscount = itemView.findViewById(R.id.doc_position_discount);
            tvPrice = itemView.findViewById(R.id.doc_position_sum);
            tvQuantity = itemView.findViewById(R.id.doc_position_item_count);
        }
    }
}
