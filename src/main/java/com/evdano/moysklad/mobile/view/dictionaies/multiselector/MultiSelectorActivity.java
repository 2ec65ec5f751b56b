/*
 * Hosts the multi-select list screen. After the base activity reads the item and selected lists
 * from the intent, it puts a MultiSelectorFragment built from them into the content frame with a
 * fade animation.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.common.MultiSelectorBaseActivity;

@SuppressWarnings("ConstantConditions")
public final class MultiSelectorActivity extends MultiSelectorBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out);
        // When the intent carried no item list, no fragment is added and the frame stays empty.
        if (items != null) {
            ft.replace(R.id.content_frame, MultiSelectorFragment.newInstance(items, selectedItems));
            ft.commit();
        }
    }


}
