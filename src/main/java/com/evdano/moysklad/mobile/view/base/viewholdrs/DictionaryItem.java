/*
 * Keeps the title view of a dictionary list row, so an adapter can fill it without looking it up
 * again.
 */
package com.evdano.moysklad.mobile.view.base.viewholdrs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;

/**
 * Plain dictionary row: one title, looked up by id title.
 */
public class DictionaryItem extends RecyclerView.ViewHolder {

    public final TextView title;


    public DictionaryItem(View itemView) {
        super(itemView);
        // The lookup runs once per holder. title is null if the row layout has no view with this
        // id.
        title = (TextView) itemView.findViewById(R.id.title);

    }
}
