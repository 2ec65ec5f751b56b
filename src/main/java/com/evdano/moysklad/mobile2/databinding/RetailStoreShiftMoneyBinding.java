/*
 * Binds the retail_store_shift_money layout, a CardView root with TextViews for shift balance and
 * shift revenue. inflate builds the tree, attaches it if asked, and hands it to bind. bind
 * resolves both TextViews in order and returns a binding only if both exist. The first absent view
 * ends the search, and its id becomes the resource name in the thrown NullPointerException.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class RetailStoreShiftMoneyBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView retailStoreShiftBalance;

    @NonNull
    public final TextView retailStoreShiftRevenue;

    private RetailStoreShiftMoneyBinding(@NonNull CardView rootView,
            @NonNull TextView retailStoreShiftBalance, @NonNull TextView retailStoreShiftRevenue) {
        this.rootView = rootView;
        this.retailStoreShiftBalance = retailStoreShiftBalance;
        this.retailStoreShiftRevenue = retailStoreShiftRevenue;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailStoreShiftMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailStoreShiftMoneyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params, while attaching is done by addView below. A true
        // flag with a null parent throws at that addView call.
        View root = inflater.inflate(R.layout.retail_store_shift_money, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetailStoreShiftMoneyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.retail_store_shift_balance;
            TextView retailStoreShiftBalance = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreShiftBalance == null) {
                break missingId;
            }

            // This view is checked after the balance view, so when both are missing the error
            // names retail_store_shift_balance.
            id = R.id.retail_store_shift_revenue;
            TextView retailStoreShiftRevenue = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreShiftRevenue == null) {
                break missingId;
            }

            // The root must be a CardView. Any other type throws ClassCastException, and only
            // after both lookups have succeeded.
            return new RetailStoreShiftMoneyBinding((CardView) rootView, retailStoreShiftBalance,
                    retailStoreShiftRevenue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
