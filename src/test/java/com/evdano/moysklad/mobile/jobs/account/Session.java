/*
 * Walks Android view trees for tests of the main screen's dashboard. openDashboardTab selects a
 * tab, waits until a known inner view is shown, and then climbs from that view to its enclosing
 * swipe layout through tab. withText and all then search below such a page. Both skip any subtree
 * that is not shown, so hidden views and their children never match. tapRowOf climbs the other
 * way, from a found view up to the nearest ancestor that has a click listener.
 */
package com.evdano.moysklad.mobile.jobs.account;

import android.app.Activity;
import android.view.View;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.google.android.material.tabs.TabLayout;

/** The dashboard's tabs and the texts and rows of its pages. */
final class Session {
    private Session() {
    }

    /** The dashboard tab (its swipe layout) that holds the view with the given id. */
    static View tab(Activity main, int innerId) {
        View v = main.findViewById(innerId);
        // Climbing stops at the first ancestor whose id is the swipe id, so the inner id must lie
        // inside a tab page; no check is made for reaching the root.
        while (v.getId() != R.id.swipe) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the dashboard's tab at the position and returns the tab's page (its swipe layout). */
    static View openDashboardTab(Activity main, int position, int innerId) {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(position).select();
        AppHost.idle();
        // The null check comes first so that isShown is never called before the view exists.
        AppHost.idleUntil(() -> main.findViewById(innerId) != null && main.findViewById(innerId).isShown());
        return tab(main, innerId);
    }

    /** Taps the clickable row (or part of a row) that holds the view. */
    static void tapRowOf(View inner) {
        View row = inner;
        // The view itself counts if it has a listener; otherwise the search climbs, so tapping a
        // label inside a clickable row taps the whole row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppHost.idle();
    }

    /** The first shown text view under the root whose text is the given one, or null. */
    static View withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // Text is trimmed before the exact comparison, so "  Total " matches "Total" but a partial
        // text does not.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            // Children are tried in order and the first match wins, giving a depth-first result in
            // layout order.
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown text views with the id under the root, in layout order. */
    static java.util.List<android.widget.TextView> all(View root, int id) {
        java.util.List<android.widget.TextView> out = new java.util.ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, java.util.List<android.widget.TextView> out) {
        if (!v.isShown()) {
            return;
        }
        // A match is added before its children, so a parent TextView comes before any nested
        // matches; views with the id that are not TextViews are skipped but still descended into.
        if (v.getId() == id && v instanceof android.widget.TextView) {
            out.add((android.widget.TextView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }
}
