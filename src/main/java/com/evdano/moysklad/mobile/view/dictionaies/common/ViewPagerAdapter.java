/*
 * Supplies the two-page counterparty/organization pager. Page 0 is a counterparty list and page 1
 * an organization list, labeled by matching mTitles entries. A preselected entity goes to one
 * page's fragment, chosen by the type in its id.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evdano.moysklad.mobile.domain.model.MsEntity;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.counterparty.CounterpartySelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.organization.OrganizationSelectFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Must match the length of mTitles and the cases in getItem.
     */
    private final static int PAGE_COUNT = 2;
    private String mTitles[] =
            new String[]{"Контрагенты", "Юрлица"};
    private Counterparty counterparty;
    /**
     * Organizations are held with the Counterparty type, as the chosen entity is always cast to
     * it.
     */
    private Counterparty organization;
    private Context context;
    private boolean mForceHideFab;

    public ViewPagerAdapter(FragmentManager fm, Context context, boolean forceHideFab) {
        super(fm);
        this.context = context;
        mForceHideFab = forceHideFab;
    }

    /**
     * A non-null entity must be a Counterparty. Example: an id of type ORGANIZATION fills
     * organization, so page 1 receives it and page 0 gets null. Other id types leave both fields
     * null.
     */
    public ViewPagerAdapter(FragmentManager fm, Context context, MsEntity entityChosen, boolean forceHideFab) {
        this(fm, context, forceHideFab);
        if (entityChosen != null) {
            Counterparty contragent = (Counterparty) entityChosen;
            switch (contragent.getId().getType()) {
                case COUNTERPARTY:
                    this.counterparty = contragent;
                    break;
                case ORGANIZATION:
                    this.organization = contragent;
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // generate title based on item position
        return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Only the counterparty page receives the FAB-hiding flag.
                return CounterpartySelectFragment.newInstance(counterparty, mForceHideFab);
            case 1:
                return OrganizationSelectFragment.newInstance(organization);
            default:
                // Positions outside 0 and 1 get null; getCount returning 2 keeps the pager from
                // asking for them.
                return null;
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
