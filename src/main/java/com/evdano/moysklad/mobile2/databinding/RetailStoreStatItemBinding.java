/*
 * Binds the retail_store_stat_item layout, a CardView root with eight child views: a delimiter,
 * two status ImageViews, four TextViews and a stock LinearLayout. inflate produces the tree, and
 * bind resolves each child by id in the same order as the constructor parameters. The first lookup
 * that returns null stops the chain, so the error names one id even when several views are
 * missing. The resulting binding holds only non-null references and cannot change once built,
 * since every field is final.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class RetailStoreStatItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Typed as a plain View, so any view type carrying the delimiter id is accepted.
     */
    @NonNull
    public final View delimiter;

    @NonNull
    public final ImageView retailKkmStatus;

    @NonNull
    public final TextView retailShiftDate;

    @NonNull
    public final TextView retailStoreBalance;

    @NonNull
    public final TextView retailStoreName;

    @NonNull
    public final TextView retailStoreProceed;

    @NonNull
    public final LinearLayout retailStoreStockLayout;

    @NonNull
    public final ImageView retailSyncStatus;

    private RetailStoreStatItemBinding(@NonNull CardView rootView, @NonNull View delimiter,
            @NonNull ImageView retailKkmStatus, @NonNull TextView retailShiftDate,
            @NonNull TextView retailStoreBalance, @NonNull TextView retailStoreName,
            @NonNull TextView retailStoreProceed, @NonNull LinearLayout retailStoreStockLayout,
            @NonNull ImageView retailSyncStatus) {
        this.rootView = rootView;
        this.delimiter = delimiter;
        this.retailKkmStatus = retailKkmStatus;
        this.retailShiftDate = retailShiftDate;
        this.retailStoreBalance = retailStoreBalance;
        this.retailStoreName = retailStoreName;
        this.retailStoreProceed = retailStoreProceed;
        this.retailStoreStockLayout = retailStoreStockLayout;
        this.retailSyncStatus = retailSyncStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailStoreStatItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailStoreStatItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching. The addView below does the
        // attaching and throws if the parent is null.
        View root = inflater.inflate(R.layout.retail_store_stat_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetailStoreStatItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Checks run in this order: delimiter, kkm status, shift date, balance, name, proceed,
            // stock layout, sync status. For example, if balance and sync status are both absent,
            // the block is left at the balance check and the message names retail_store_balance.
            id = R.id.delimiter;
            View delimiter = ViewBindings.findChildViewById(rootView, id);
            if (delimiter == null) {
                break missingId;
            }

            id = R.id.retail_kkm_status;
            // findChildViewById is generic, so the result is cast to the declared type at this
            // assignment. A view with this id but of another class fails with ClassCastException
            // here.
            ImageView retailKkmStatus = ViewBindings.findChildViewById(rootView, id);
            if (retailKkmStatus == null) {
                break missingId;
            }

            id = R.id.retail_shift_date;
            TextView retailShiftDate = ViewBindings.findChildViewById(rootView, id);
            if (retailShiftDate == null) {
                break missingId;
            }

            id = R.id.retail_store_balance;
            TextView retailStoreBalance = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreBalance == null) {
                break missingId;
            }

            id = R.id.retail_store_name;
            TextView retailStoreName = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreName == null) {
                break missingId;
            }

            id = R.id.retail_store_proceed;
            TextView retailStoreProceed = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreProceed == null) {
                break missingId;
            }

            id = R.id.retail_store_stock_layout;
            LinearLayout retailStoreStockLayout = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreStockLayout == null) {
                break missingId;
            }

            id = R.id.retail_sync_status;
            ImageView retailSyncStatus = ViewBindings.findChildViewById(rootView, id);
            if (retailSyncStatus == null) {
                break missingId;
            }

            // The root is cast to CardView last, after all eight children are found. A root of
            // another type throws ClassCastException.
            return new RetailStoreStatItemBinding((CardView) rootView, delimiter, retailKkmStatus,
                    retailShiftDate, retailStoreBalance, retailStoreName, retailStoreProceed,
                    retailStoreStockLayout, retailSyncStatus);
        }
        // getResourceName turns the stored id into the package:type/entry form used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
