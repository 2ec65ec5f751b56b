/*
 * Binds the fragment_filter_settings layout, a FrameLayout root with one RecyclerView, to typed
 * fields. Both inflate paths end in bind, which returns a binding only when
 * filters_list_available_filters is found under the root, and otherwise throws naming that id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

/**
 * A view binding class for the layout/fragment_filter_settings.xml file.
 */
public final class FragmentFilterSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only required child view; bind fails if it is absent.
     */
    @NonNull
    public final RecyclerView filtersListAvailableFilters;

    private FragmentFilterSettingsBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView filtersListAvailableFilters) {
        this.rootView = rootView;
        this.filtersListAvailableFilters = filtersListAvailableFilters;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false yields layout parameters matched to parent without attaching;
        // the explicit addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_filter_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterSettingsBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break always leaves id equal to
        // R.id.filters_list_available_filters, so the exception can name only that view.
        missingId: {
            id = R.id.filters_list_available_filters;
            RecyclerView filtersListAvailableFilters = ViewBindings.findChildViewById(rootView, id);
            if (filtersListAvailableFilters == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root and throws ClassCastException otherwise.
            return new FragmentFilterSettingsBinding((FrameLayout) rootView,
                    filtersListAvailableFilters);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
