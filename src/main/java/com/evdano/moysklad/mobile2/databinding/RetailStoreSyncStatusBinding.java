/*
 * Binds the retail_store_sync_status layout: a CardView root with status title and text pairs, a
 * balance text, and a nested section bound through RetailStoreEnvironmentBinding. bind first finds
 * the nested view and binds it with RetailStoreEnvironmentBinding.bind. It then resolves six
 * TextViews, casts the root as syncDetailSection, and finally looks up textView2. A missing direct
 * child ends the search with an error naming its id. A missing view inside the nested section
 * throws from the nested bind with that section's id instead.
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

public final class RetailStoreSyncStatusBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Nested binding over the kkm_detail_section view, which gives access to its app name and KKT
     * name TextViews.
     */
    @NonNull
    public final RetailStoreEnvironmentBinding kkmDetailSection;

    @NonNull
    public final TextView retailShiftSyncStatus;

    @NonNull
    public final TextView retailStatusFnText;

    @NonNull
    public final TextView retailStatusFnTitle;

    @NonNull
    public final TextView retailStatusSyncText;

    @NonNull
    public final TextView retailStatusSyncTitle;

    @NonNull
    public final TextView retailStoreStatusBalance;

    /**
     * Same CardView as rootView.
     */
    @NonNull
    public final CardView syncDetailSection;

    @NonNull
    public final TextView textView2;

    private RetailStoreSyncStatusBinding(@NonNull CardView rootView,
            @NonNull RetailStoreEnvironmentBinding kkmDetailSection,
            @NonNull TextView retailShiftSyncStatus, @NonNull TextView retailStatusFnText,
            @NonNull TextView retailStatusFnTitle, @NonNull TextView retailStatusSyncText,
            @NonNull TextView retailStatusSyncTitle, @NonNull TextView retailStoreStatusBalance,
            @NonNull CardView syncDetailSection, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.kkmDetailSection = kkmDetailSection;
        this.retailShiftSyncStatus = retailShiftSyncStatus;
        this.retailStatusFnText = retailStatusFnText;
        this.retailStatusFnTitle = retailStatusFnTitle;
        this.retailStatusSyncText = retailStatusSyncText;
        this.retailStatusSyncTitle = retailStatusSyncTitle;
        this.retailStoreStatusBalance = retailStoreStatusBalance;
        this.syncDetailSection = syncDetailSection;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailStoreSyncStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailStoreSyncStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here. Attaching is done by addView below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.retail_store_sync_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetailStoreSyncStatusBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.kkm_detail_section;
            // Typed as a plain View because it only serves as the root handed to the nested bind.
            View kkmDetailSection = ViewBindings.findChildViewById(rootView, id);
            if (kkmDetailSection == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so a broken nested section throws
            // first. Its message names retail_store_app_name or retail_store_kkt_name rather than
            // an id from this layout. The nested bind also casts this view to LinearLayout.
            RetailStoreEnvironmentBinding binding_kkmDetailSection = RetailStoreEnvironmentBinding.bind(kkmDetailSection);

            id = R.id.retail_shift_sync_status;
            TextView retailShiftSyncStatus = ViewBindings.findChildViewById(rootView, id);
            if (retailShiftSyncStatus == null) {
                break missingId;
            }

            id = R.id.retail_status_fn_text;
            TextView retailStatusFnText = ViewBindings.findChildViewById(rootView, id);
            if (retailStatusFnText == null) {
                break missingId;
            }

            id = R.id.retail_status_fn_title;
            TextView retailStatusFnTitle = ViewBindings.findChildViewById(rootView, id);
            if (retailStatusFnTitle == null) {
                break missingId;
            }

            id = R.id.retail_status_sync_text;
            TextView retailStatusSyncText = ViewBindings.findChildViewById(rootView, id);
            if (retailStatusSyncText == null) {
                break missingId;
            }

            id = R.id.retail_status_sync_title;
            TextView retailStatusSyncTitle = ViewBindings.findChildViewById(rootView, id);
            if (retailStatusSyncTitle == null) {
                break missingId;
            }

            id = R.id.retail_store_status_balance;
            TextView retailStoreStatusBalance = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreStatusBalance == null) {
                break missingId;
            }

            // The root cast sits between lookups, so a root that is not a CardView throws
            // ClassCastException before textView2 is checked.
            CardView syncDetailSection = (CardView) rootView;

            // This is the last lookup. If only textView2 is absent, id still holds R.id.textView2
            // and the message names it.
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            return new RetailStoreSyncStatusBinding((CardView) rootView, binding_kkmDetailSection,
                    retailShiftSyncStatus, retailStatusFnText, retailStatusFnTitle,
                    retailStatusSyncText, retailStatusSyncTitle, retailStoreStatusBalance,
                    syncDetailSection, textView2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
