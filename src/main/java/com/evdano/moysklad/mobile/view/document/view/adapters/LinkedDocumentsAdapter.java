/*
 * Lists the documents linked to the one being viewed, with one text row each. Each row keeps a
 * holder in its tag, so a recycled row skips findViewById. Each title joins the display name of
 * the document type, the document name and its date in day.month.year form. The title gets one
 * colour when the type is among the supported document types and another colour otherwise.
 */
package com.evdano.moysklad.mobile.view.document.view.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider;
import com.evdano.moysklad.mobile.view.common.DocumentHelper;

import java.util.ArrayList;

@Deprecated
public class LinkedDocumentsAdapter extends ArrayAdapter<IDocBase> {
    private Context mContext;
    private ArrayList<IDocBase> items;



    public LinkedDocumentsAdapter(Context context, ArrayList<IDocBase> objects) {
        super(context, R.layout.documents_linked_docs, objects);
        mContext = context;
        items = objects;
    }

    public ArrayList<IDocBase> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DocViewPositionItemViewHolder holder;
        final IDocBase item = getItem(position);
        View rowView;
        // A new row is inflated, and its title view stored in a holder tag, only when there is no
        // view to recycle.
        if (convertView == null) {
            holder = new DocViewPositionItemViewHolder();
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.documents_linked_docs, parent, false);
            holder.tvTitle = (TextView) rowView.findViewById(R.id.title);
            rowView.setTag(holder);
        } else {
            // A recycled row must carry a holder tag, which holds for rows this method inflated.
            holder = (DocViewPositionItemViewHolder) convertView.getTag();
            rowView = convertView;
        }

        holder.tvTitle.setText(getContext().getString(R.string.doc_linked_doc_title,
                DocumentHelper.getName(item.getId().getType(), mContext),
                item.getName(), DateFormatter.dateFormat(item.getMoment(), "dd.MM.yyyy")));

        // The supported types are fetched again on every bind. The check uses the type stored in
        // the document's Id.
        if (MsSupportedTypesProvider.getSupportedDocTypes().contains(item.getId().getType())) {
            holder.tvTitle.setTextColor(Color.parseColor("#00bbe6"));
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#de000000"));
        }

        return rowView;
    }

    public static class DocViewPositionItemViewHolder {
        public TextView tvTitle;
    }
}
