/*
 * Feeds a three-page ViewPager where the user picks a counterparty, an organization or an
 * employee. The second constructor puts a preselected entity into one of three agent fields,
 * chosen by the type of its id. getItem then passes that field to the matching select fragment.
 * Pages are indexed 0 to 2, and titles use the same indices.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evdano.moysklad.mobile.domain.model.MsEntity;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.counterparty.CounterpartySelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.employee.EmployeeSelectFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.organization.OrganizationSelectFragment;

public class CashInOutViewPagerAdapter extends FragmentStatePagerAdapter {

    private static final int PAGE_COUNT = 3;
    /**
     * Titles are indexed by page position, in the same order getItem builds pages. getPageTitle
     * reads this array directly, so any position beyond 2 throws.
     */
    private String mTitles[] = new String[]{"Контрагенты", "Юрлица", "Сотрудники"};
    private Context context;
    private boolean mForceHideFab;
    /**
     * The second constructor sets at most one of these fields. The other two stay null and are
     * passed to their fragments as null.
     */
    private IAgentBase counterparty, organization, employee;


    public CashInOutViewPagerAdapter(FragmentManager fm, Context context, boolean forceHideFab) {
        super(fm);
        this.context = context;
        this.mForceHideFab = forceHideFab;
    }

    /**
     * The entity is cast to IAgentBase, so it has to implement that interface. A null entity
     * leaves all three fields null, and an id type outside the three cases is ignored.
     */
    public CashInOutViewPagerAdapter(FragmentManager fm, Context context, MsEntity entity, boolean forceHid) {
        this(fm, context, forceHid);
        if (entity != null) {
            IAgentBase agent = (IAgentBase) entity;
            switch (agent.getId().getType()) {
                case EMPLOYEE:
                    employee = agent;
                    break;
                case COUNTERPARTY:
                    counterparty = agent;
                    break;
                case ORGANIZATION:
                    organization = agent;
                    break;
            }
        }
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        return mTitles[pos];
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment: position 0 gets counterparty, 1 gets organization and 2
        // gets employee. Only the counterparty page receives the hide-FAB flag.
        switch (position) {
            case 0:
                return CounterpartySelectFragment.newInstance((Counterparty) counterparty, mForceHideFab);
            case 1:
                return OrganizationSelectFragment.newInstance((Counterparty) organization);
            case 2:
                return EmployeeSelectFragment.newInstance((Employee) employee);
        }
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }


}
