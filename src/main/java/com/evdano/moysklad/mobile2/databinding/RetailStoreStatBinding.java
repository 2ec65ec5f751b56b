/*
 * Binds the retail_store_stat layout, whose SwipeRefreshLayout root contains a NestedScrollView, a
 * RecyclerView for shifts and a LinearLayout. bind resolves the three children in a fixed order,
 * then exposes the root twice, through getRoot and through swipe. A missing child ends the search
 * at that point, and the thrown NullPointerException names its resource id. Callers holding a
 * binding can rely on every field being non-null.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class RetailStoreStatBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final NestedScrollView parentScroll;

    @NonNull
    public final RecyclerView retailStoreShiftsRecyclerView;

    @NonNull
    public final LinearLayout retailstoreLayout;

    /**
     * Same SwipeRefreshLayout instance as rootView.
     */
    @NonNull
    public final SwipeRefreshLayout swipe;

    private RetailStoreStatBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull NestedScrollView parentScroll,
            @NonNull RecyclerView retailStoreShiftsRecyclerView,
            @NonNull LinearLayout retailstoreLayout, @NonNull SwipeRefreshLayout swipe) {
        this.rootView = rootView;
        this.parentScroll = parentScroll;
        this.retailStoreShiftsRecyclerView = retailStoreShiftsRecyclerView;
        this.retailstoreLayout = retailstoreLayout;
        this.swipe = swipe;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailStoreStatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailStoreStatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. Attachment is done by addView below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.retail_store_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetailStoreStatBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in the order parentScroll, the shifts RecyclerView, then
            // retailstore_layout. For example, if the first two are present and the third is
            // absent, id holds R.id.retailstore_layout when the block is left.
            id = R.id.parentScroll;
            NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
            if (parentScroll == null) {
                break missingId;
            }

            id = R.id.retail_store_shifts_recycler_view;
            RecyclerView retailStoreShiftsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreShiftsRecyclerView == null) {
                break missingId;
            }

            id = R.id.retailstore_layout;
            LinearLayout retailstoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (retailstoreLayout == null) {
                break missingId;
            }

            // Taken from the root by cast, not by search. A root that is not a SwipeRefreshLayout
            // throws ClassCastException, and only after all three lookups succeed.
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) rootView;

            return new RetailStoreStatBinding((SwipeRefreshLayout) rootView, parentScroll,
                    retailStoreShiftsRecyclerView, retailstoreLayout, swipe);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
