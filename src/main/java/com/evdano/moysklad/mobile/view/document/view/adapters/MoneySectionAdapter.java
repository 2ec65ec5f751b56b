/*
 * Shows a money section as a RecyclerView of FullWidthFieldWidget rows, one for each Field in the
 * list given to the constructor. Every row uses the same layout. Binding picks the row's hint from
 * the field type: fixed strings for most types and the field's own name for MONEY_PURPOSE. The row
 * text is the value's toString output.
 */
package com.evdano.moysklad.mobile.view.document.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;
import com.evdano.moysklad.mobile.widgets.FullWidthFieldWidget;

import java.util.List;

public class MoneySectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Field<?>> mList;
    private Context mContext;

    public MoneySectionAdapter(List<Field<?>> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_money_section_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Field f = mList.get(position);
        Holder h = (Holder)holder;
        // Types not listed in the switch keep this empty label.
        String label = "";
        switch (f.type) {
            case MONEY_EXPENCE_ITEM:
                label = mContext.getString(R.string.doc_expense);
                break;
            case CURRENCY:
                label = mContext.getString(R.string.doc_currency);
                break;
            case MONEY_PURPOSE:
                label = f.name;
                break;
            case GOODS_TOTAL:
                label = mContext.getString(R.string.doc_sum);
                break;
            case GOODS_VAT_SUM:
                label = mContext.getString(R.string.doc_vat_sum);
                break;

        }

        h.item.setHint(label);
        // The value must not be null, since toString is called on it directly.
        h.item.setText(f.value.toString());
        // Only the last row hides its underline. For example, with three fields that is position
        // 2.
        if (position == mList.size() - 1) {
            h.item.hideUnderline(true);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private class Holder extends RecyclerView.ViewHolder {
        final FullWidthFieldWidget item;
        Holder(View itemView) {
            super(itemView);
            item = (FullWidthFieldWidget) itemView.findViewById(R.id.item);
        }
    }
}
