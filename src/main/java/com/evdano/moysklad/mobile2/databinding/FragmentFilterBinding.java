/*
 * Binds the views of the fragment_filter layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods or
 * pass an already inflated root to bind, and both paths end in bind. bind looks up fifteen child
 * ids in a fixed order and passes them to the private constructor. If any id is absent, bind
 * throws before an instance exists, so every public field of a returned binding is non-null.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

/**
 * A view binding class for the layout/fragment_filter.xml file.
 */
public final class FragmentFilterBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind casts the given root to NestedScrollView, so a
     * root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each public field below is final and assigned once by the constructor, so a binding keeps
     * pointing at the same views for its whole life; callers that need fresh views must inflate or
     * bind again.
     */
    @NonNull
    public final AppCompatButton btnSetupFilter;

    @NonNull
    public final LinearLayoutCompat cardFilters;

    @NonNull
    public final CardView cardSorting;

    @NonNull
    public final AppCompatTextView filterSelectTitle;

    @NonNull
    public final AppCompatButton filtersBtnDiscard;

    @NonNull
    public final RecyclerView filtersListSelectedFilters;

    @NonNull
    public final ImageView sortingAscIcon;

    @NonNull
    public final AppCompatTextView sortingAscTitle;

    @NonNull
    public final RelativeLayout sortingAscView;

    @NonNull
    public final ImageView sortingDescIcon;

    @NonNull
    public final AppCompatTextView sortingDescTitle;

    @NonNull
    public final RelativeLayout sortingDescView;

    @NonNull
    public final LinearLayout sortingGroupLayout;

    @NonNull
    public final SwitchCompat sortingGroupSwitch;

    @NonNull
    public final RecyclerView sortingListSelectedSorting;

    /**
     * Private so that instances come only from bind, which has already checked that no view
     * argument is null.
     */
    private FragmentFilterBinding(
            @NonNull NestedScrollView rootView,
            @NonNull AppCompatButton btnSetupFilter,
            @NonNull LinearLayoutCompat cardFilters,
            @NonNull CardView cardSorting,
            @NonNull AppCompatTextView filterSelectTitle,
            @NonNull AppCompatButton filtersBtnDiscard,
            @NonNull RecyclerView filtersListSelectedFilters,
            @NonNull ImageView sortingAscIcon,
            @NonNull AppCompatTextView sortingAscTitle,
            @NonNull RelativeLayout sortingAscView,
            @NonNull ImageView sortingDescIcon,
            @NonNull AppCompatTextView sortingDescTitle,
            @NonNull RelativeLayout sortingDescView,
            @NonNull LinearLayout sortingGroupLayout,
            @NonNull SwitchCompat sortingGroupSwitch,
            @NonNull RecyclerView sortingListSelectedSorting) {
        this.rootView = rootView;
        this.btnSetupFilter = btnSetupFilter;
        this.cardFilters = cardFilters;
        this.cardSorting = cardSorting;
        this.filterSelectTitle = filterSelectTitle;
        this.filtersBtnDiscard = filtersBtnDiscard;
        this.filtersListSelectedFilters = filtersListSelectedFilters;
        this.sortingAscIcon = sortingAscIcon;
        this.sortingAscTitle = sortingAscTitle;
        this.sortingAscView = sortingAscView;
        this.sortingDescIcon = sortingDescIcon;
        this.sortingDescTitle = sortingDescTitle;
        this.sortingDescView = sortingDescView;
        this.sortingGroupLayout = sortingGroupLayout;
        this.sortingGroupSwitch = sortingGroupSwitch;
        this.sortingListSelectedSorting = sortingListSelectedSorting;
    }

    /**
     * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods
     * without a cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument inflate with no parent, so the root gets no layout
     * parameters from a parent and stays detached.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is used in addView.
     */
    @NonNull
    public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout parameters suited to parent
        // without attaching the view; attaching, if requested, is done as a separate step just
        // below.
        View root = inflater.inflate(R.layout.fragment_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root inflated from fragment_filter, such as one a fragment already holds; the
     * view tree is only read here, never changed.
     */
    @NonNull
    public static FragmentFilterBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each lookup sets id first and leaves the block at the first null, so no later view is
        // searched once one is absent; the block ends in a return, so the throw below runs only
        // after a break.
        missingId: {
            // This order decides which id is reported when several are absent: the first one in
            // the sequence wins.
            id = R.id.btn_setup_filter;
            AppCompatButton btnSetupFilter = ViewBindings.findChildViewById(rootView, id);
            if (btnSetupFilter == null) {
                break missingId;
            }

            id = R.id.card_filters;
            LinearLayoutCompat cardFilters = ViewBindings.findChildViewById(rootView, id);
            if (cardFilters == null) {
                break missingId;
            }

            // For example, if card_sorting is absent while the two views above are found, id
            // equals R.id.card_sorting at the break, and the message names card_sorting even if
            // later views are also absent.
            id = R.id.card_sorting;
            CardView cardSorting = ViewBindings.findChildViewById(rootView, id);
            if (cardSorting == null) {
                break missingId;
            }

            id = R.id.filter_select_title;
            AppCompatTextView filterSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (filterSelectTitle == null) {
                break missingId;
            }

            id = R.id.filters_btn_discard;
            AppCompatButton filtersBtnDiscard = ViewBindings.findChildViewById(rootView, id);
            if (filtersBtnDiscard == null) {
                break missingId;
            }

            id = R.id.filters_list_selected_filters;
            RecyclerView filtersListSelectedFilters = ViewBindings.findChildViewById(rootView, id);
            if (filtersListSelectedFilters == null) {
                break missingId;
            }

            id = R.id.sorting_asc_icon;
            ImageView sortingAscIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortingAscIcon == null) {
                break missingId;
            }

            id = R.id.sorting_asc_title;
            AppCompatTextView sortingAscTitle = ViewBindings.findChildViewById(rootView, id);
            if (sortingAscTitle == null) {
                break missingId;
            }

            id = R.id.sorting_asc_view;
            RelativeLayout sortingAscView = ViewBindings.findChildViewById(rootView, id);
            if (sortingAscView == null) {
                break missingId;
            }

            id = R.id.sorting_desc_icon;
            ImageView sortingDescIcon = ViewBindings.findChildViewById(rootView, id);
            if (sortingDescIcon == null) {
                break missingId;
            }

            id = R.id.sorting_desc_title;
            AppCompatTextView sortingDescTitle = ViewBindings.findChildViewById(rootView, id);
            if (sortingDescTitle == null) {
                break missingId;
            }

            id = R.id.sorting_desc_view;
            RelativeLayout sortingDescView = ViewBindings.findChildViewById(rootView, id);
            if (sortingDescView == null) {
                break missingId;
            }

            id = R.id.sorting_group_layout;
            LinearLayout sortingGroupLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortingGroupLayout == null) {
                break missingId;
            }

            id = R.id.sorting_group_switch;
            SwitchCompat sortingGroupSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sortingGroupSwitch == null) {
                break missingId;
            }

            id = R.id.sorting_list_selected_sorting;
            RecyclerView sortingListSelectedSorting = ViewBindings.findChildViewById(rootView, id);
            if (sortingListSelectedSorting == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned views; the cast fails with
            // ClassCastException if the root is not a NestedScrollView.
            return new FragmentFilterBinding((NestedScrollView) rootView, btnSetupFilter,
                    cardFilters, cardSorting, filterSelectTitle, filtersBtnDiscard,
                    filtersListSelectedFilters, sortingAscIcon, sortingAscTitle, sortingAscView,
                    sortingDescIcon, sortingDescTitle, sortingDescView, sortingGroupLayout,
                    sortingGroupSwitch, sortingListSelectedSorting);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // so the message names the absent view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException signals that the layout lacks a view this class requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
