/*
 * Binds the fragment_filter_select_fragment layout, whose root must be a LinearLayout, to a
 * discard button and a RecyclerView. The inflate methods build the view tree and pass it to bind,
 * which checks both ids in order and either builds the binding or throws naming the first absent
 * id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

/**
 * A view binding class for the layout/fragment_filter_select_fragment.xml file.
 */
public final class FragmentFilterSelectFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain Button here, while the same id in FragmentFilterBinding is an
     * AppCompatButton; each binding types the view after its own layout.
     */
    @NonNull
    public final Button filtersBtnDiscard;

    @NonNull
    public final RecyclerView filtersListSelectedFilters;

    private FragmentFilterSelectFragmentBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button filtersBtnDiscard,
            @NonNull RecyclerView filtersListSelectedFilters) {
        this.rootView = rootView;
        this.filtersBtnDiscard = filtersBtnDiscard;
        this.filtersListSelectedFilters = filtersListSelectedFilters;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFilterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFilterSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so that layout parameters come from parent; attaching is
        // then done by hand when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_filter_select_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFilterSelectFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump past the return to the throw below, with
        // id still set to that lookup's id.
        missingId: {
            id = R.id.filters_btn_discard;
            Button filtersBtnDiscard = ViewBindings.findChildViewById(rootView, id);
            if (filtersBtnDiscard == null) {
                break missingId;
            }

            id = R.id.filters_list_selected_filters;
            RecyclerView filtersListSelectedFilters = ViewBindings.findChildViewById(rootView, id);
            if (filtersListSelectedFilters == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other type fails with
            // ClassCastException.
            return new FragmentFilterSelectFragmentBinding((LinearLayout) rootView,
                    filtersBtnDiscard, filtersListSelectedFilters);
        }
        // Turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
