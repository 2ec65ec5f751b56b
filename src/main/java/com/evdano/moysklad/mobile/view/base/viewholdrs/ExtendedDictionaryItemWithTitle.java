/*
 * Adds the hiden_title RelativeLayout to the subtitle row holder; the layout is looked up once
 * from the row view so adapters can reach it directly.
 */
package com.evdano.moysklad.mobile.view.base.viewholdrs;

import android.view.View;
import android.widget.RelativeLayout;

import com.evdano.moysklad.mobile.R;

public class ExtendedDictionaryItemWithTitle extends ExtendedDictionaryItem {


    public final RelativeLayout hidenHolder;


    public ExtendedDictionaryItemWithTitle(View itemView) {
        super(itemView);
        hidenHolder = (RelativeLayout) itemView.findViewById(R.id.hiden_title);
    }
}
