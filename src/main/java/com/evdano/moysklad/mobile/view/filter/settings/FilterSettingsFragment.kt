/*
 * Shows the filters available for one screen type as a list and forwards taps to a presenter.
 * onCreate reads the screen type from the arguments, then builds and attaches the presenter.
 * onCreateView sets up the recycler and adapter before it calls subscribe, because the presenter
 * answers by calling populateView, which needs the adapter. A tap goes from the adapter to
 * onItemFilterSettingsItemClicked to the presenter, which sends back a fresh list.
 */
package com.evdano.moysklad.mobile.view.filter.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.UnknownFilters
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.filter.adapters.FilterSettingsRecyclerAdapter

class FilterSettingsFragment: BaseFragment(), FilterSettingsProtocol.FilterSettingsView,
        FilterSettingsRecyclerAdapter.OnFilterSettingsItemClickInterface {

    companion object {
        private const val ARG_FILTER_SCREEN_TYPE = "ARG_FILTER_SCREEN_TYPE"

        /**
         * Passing the type through arguments lets the system rebuild the fragment with the same
         * type after a configuration or process change.
         */
        fun newInstance(filterScreenType: FilterScreenType) : FilterSettingsFragment {
            val fragment = FilterSettingsFragment()

            val args = Bundle()
            args.putSerializable(ARG_FILTER_SCREEN_TYPE, filterScreenType)

            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var filtersRecycler: RecyclerView
    private lateinit var filtersRecyclerAdapter: FilterSettingsRecyclerAdapter

    private lateinit var presenter: FilterSettingsProtocol.FilterSettingsPresenter

    /**
     * Holds UnknownFilters until onCreate reads the argument, and keeps it if the argument is
     * missing or of another type.
     */
    private var filterScreenType: FilterScreenType = UnknownFilters

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        filterScreenType = (arguments?.getSerializable(ARG_FILTER_SCREEN_TYPE) as? FilterScreenType) ?: UnknownFilters

        presenter = FilterSettingsPresenter(context, filterScreenType)
        presenter.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?)
            : View? {

        val layout = inflater.inflate(R.layout.fragment_filter_settings, container, false)

        // The adapter starts empty. Rows appear only after the presenter pushes a list through
        // populateView.
        filtersRecyclerAdapter = FilterSettingsRecyclerAdapter(filterScreenType, context,
                ArrayList(), this)

        filtersRecycler = layout.findViewById(R.id.filters_list_available_filters)
        filtersRecycler.layoutManager = LinearLayoutManager(context)

        filtersRecycler.addItemDecoration(SimpleDecorator(context, 16))

        filtersRecycler.adapter = filtersRecyclerAdapter

        // This call must stay after the adapter is assigned, because subscribe calls populateView
        // at once and an unset lateinit adapter would throw. It runs on every view creation, so a
        // rebuilt view reloads the filters from preferences.
        presenter.subscribe()

        return layout
    }

    override fun showProgressUi(show: Boolean) {
    }

    override fun showMainUi(show: Boolean) {
    }

    override fun showErrorUi(errorMessage: String?) {
    }

    override fun openLoginScreen() {
    }

    override fun showErrorDialog(title: String?, error: String?) {
    }

    override fun showParentProgressBar(show: Boolean) {
    }

    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {
    }

    /**
     * Replaces the adapter's rows with the presenter's list of copies.
     */
    override fun populateView(filters: List<Filter>) {
        filtersRecyclerAdapter.updateList(filters)
    }

    /**
     * Forwards the tap unchanged. The fragment keeps no selection state of its own, and the
     * presenter's reply redraws the list.
     */
    override fun onItemFilterSettingsItemClicked(position: Int, filterType:FilterType) {
        presenter.onFilterClick(position, filterType)
    }
}
