/*
 * Binds the retail_store_environment layout, a LinearLayout root with two TextViews for the app
 * name and the KKT name. bind looks up the two views in a fixed order and stops at the first one
 * missing, so the error names only that id. RetailStoreSyncStatusBinding also calls bind on one of
 * its own nested views, so a failure here surfaces through that binding too.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class RetailStoreEnvironmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView retailStoreAppName;

    @NonNull
    public final TextView retailStoreKktName;

    private RetailStoreEnvironmentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView retailStoreAppName, @NonNull TextView retailStoreKktName) {
        this.rootView = rootView;
        this.retailStoreAppName = retailStoreAppName;
        this.retailStoreKktName = retailStoreKktName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailStoreEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailStoreEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params. Attaching is done by addView below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.retail_store_environment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetailStoreEnvironmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.retail_store_app_name;
            TextView retailStoreAppName = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreAppName == null) {
                break missingId;
            }

            // Reassigning id before each lookup keeps it pointing at the view that failed. If the
            // app name is found but this view is not, the message names retail_store_kkt_name.
            id = R.id.retail_store_kkt_name;
            TextView retailStoreKktName = ViewBindings.findChildViewById(rootView, id);
            if (retailStoreKktName == null) {
                break missingId;
            }

            return new RetailStoreEnvironmentBinding((LinearLayout) rootView, retailStoreAppName,
                    retailStoreKktName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
