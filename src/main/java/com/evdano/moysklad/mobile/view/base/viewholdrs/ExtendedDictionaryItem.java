/*
 * Extends the DictionaryItem row holder with a subtitle text view, looked up by the subtitle id in
 * the same row view.
 */
package com.evdano.moysklad.mobile.view.base.viewholdrs;

import android.view.View;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;

public class ExtendedDictionaryItem extends DictionaryItem {

    public final TextView subtitle;


    public ExtendedDictionaryItem(View itemView) {
        super(itemView);
        subtitle = (TextView) itemView.findViewById(R.id.subtitle);

    }
}
