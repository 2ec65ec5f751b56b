/*
 * Row holder for an empty-list placeholder; it exposes the error_text view so an adapter can set
 * the message, as ContactsSelectDialog does.
 */
package com.evdano.moysklad.mobile.view.base.viewholdrs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;

public class EmptyHolder extends RecyclerView.ViewHolder {



    public final TextView emptyText;

    public EmptyHolder(View view) {
        super(view);
        emptyText = (TextView) view.findViewById(R.id.error_text);
    }
}
