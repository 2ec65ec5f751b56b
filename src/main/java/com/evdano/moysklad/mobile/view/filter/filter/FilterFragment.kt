/*
 * Runs the filter and sorting screen as a passive view over FilterPresenter: user actions (row
 * edits, date picks, sort order, group switch, discard, settings) go to the presenter, and the
 * presenter calls back to redraw the two lists and the icons. A dictionary-type filter opens a
 * picker activity under a request code and keeps its row in dictPosition. onActivityResult then
 * casts the returned entity by that code and hands it to the presenter for that row. The presenter
 * is built in onCreate from the arguments set by newInstance and subscribed only after
 * onCreateView binds every view. Finished results reach the host activity through FilterListener.
 */
package com.evdano.moysklad.mobile.view.filter.filter

import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.ThrottleOnClickListenerImpl
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.domain.model.DocumentType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.isNeedToHideGroupSortingSwitch
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilterSelection
import com.evdano.moysklad.mobile.domain.model.filters.SelectPayLoad
import com.evdano.moysklad.mobile.domain.model.filters.UnknownFilters
import com.evdano.moysklad.mobile.domain.model.sorting.StockFilterEntity
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.MultiSelectorActivity
import com.evdano.moysklad.mobile.view.filter.adapters.FilterSelectRecyclerAdapter
import com.evdano.moysklad.mobile.view.filter.adapters.SortingListBinder
import com.evdano.moysklad.mobile.view.filter.settings.FilterSettingsActivity
import com.evdano.moysklad.mobile.view.filter.viewmodel.SortingItemVM
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils
import java.io.Serializable
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date

/**
 * Request codes for the multi-selector pickers; openDictionary and onActivityResult use the same
 * values as the literals 16, 17 and 18.
 */
const val REQUEST_ASSORTMENT_TYPE = 16
const val REQUEST_DOCUMENT_TYPES = 17
const val REQUEST_COUNTERPARTY_TYPES = 18

/**
 * One object serves both as the presenter's view contract and as the filter row adapter's callback
 * target, so presenter updates and row edits meet here.
 */
class FilterFragment : BaseFragment(), FilterProtocol.FilterView,
        FilterSelectRecyclerAdapter.FilterListener {

    private lateinit var sortingGroupSwitch: SwitchCompat
    private lateinit var sortingAscIcon: ImageView
    private lateinit var sortingDescIcon: ImageView
    private lateinit var discardButton: Button
    private var filtersRecyclerAdapter: FilterSelectRecyclerAdapter? = null
    private var listener: FilterListener? = null
    private var presenter: FilterProtocol.FilterPresenter? = null
    private lateinit var settingsButton: AppCompatButton
    private lateinit var sortingCard: CardView
    private lateinit var groupSwitchLayout: LinearLayout
    private var filterScreenType: FilterScreenType = UnknownFilters
    private lateinit var sortingRecycler: RecyclerView
    /**
     * Adapter position of the filter row whose picker was opened last; while it is still -1,
     * onActivityResult applies no picker result.
     */
    private var dictPosition: Int = -1

    private var documentType: EntityType? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
        val currentFilter = arguments?.get(CURRENT_FILTER) as? FilterRepresentation
        val passedFilter = arguments?.get(FILTER_SCREEN_TYPE) as? FilterScreenType
        // A missing or mistyped screen type falls back to UnknownFilters, which also drives the
        // filter adapter and the group-switch check.
        filterScreenType = passedFilter ?: UnknownFilters

        val currentSorting = arguments?.get(CURRENT_SORTING) as SortingRepresentation?
        documentType = arguments?.get(DOCUMENT_TYPE) as? EntityType

        // The presenter exists only if the fragment has a context at this point; otherwise every
        // presenter?. call in this class does nothing.
        presenter = context?.run {
            FilterPresenter(this, filterScreenType, currentFilter, documentType, currentSorting)
        }

        // Keeps this fragment instance, and with it the presenter and dictPosition, across
        // configuration changes instead of rebuilding them.
        retainInstance = true
        // Hands this view to the presenter before any view exists; subscribe follows later, in
        // onCreateView.
        presenter?.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_filter, container, false)

        discardButton = rootView.findViewById(R.id.filters_btn_discard)
        discardButton.setOnClickListener {
            presenter?.discardFilters()
        }

        sortingGroupSwitch = rootView.findViewById(R.id.sorting_group_switch)
        // The same kind of listener is detached and reattached in populateSorting around
        // programmatic updates of the switch.
        sortingGroupSwitch.setOnCheckedChangeListener(onCheckedChangeListener())
        sortingAscIcon = rootView.findViewById(R.id.sorting_asc_icon)
        sortingDescIcon = rootView.findViewById(R.id.sorting_desc_icon)

        val ascView = rootView.findViewById<RelativeLayout>(R.id.sorting_asc_view)
        ascView.setOnClickListener {
            presenter?.setAscendingOrder()
        }

        val descView = rootView.findViewById<RelativeLayout>(R.id.sorting_desc_view)
        descView.setOnClickListener {
            presenter?.setDescendingOrder()
        }

        groupSwitchLayout = rootView.findViewById(R.id.sorting_group_layout)

        // The filter adapter reports row edits back through this fragment's FilterListener
        // callbacks, such as onFilterSwitchPressed and onFilterDateClicked.
        context?.run {
            filtersRecyclerAdapter = FilterSelectRecyclerAdapter(filterScreenType, this, ArrayList(), this@FilterFragment)
        }
        val filtersRecyclerView = rootView.findViewById<RecyclerView>(
                R.id.filters_list_selected_filters)
        filtersRecyclerView.adapter = filtersRecyclerAdapter

        sortingRecycler = rootView.findViewById(R.id.sorting_list_selected_sorting)
        sortingRecycler.addItemDecoration(SimpleDecorator(context, 16))
        val adapter: BaseListAdapter = BaseListAdapter(ArrayList(), SortingListBinder())
        // A tap on a sorting row arrives as the position SortingListBinder bound to it and is
        // passed straight to the presenter.
        adapter.setListener {
            presenter?.changeSortingState(it)
        }
        sortingRecycler.adapter = adapter

        settingsButton = rootView.findViewById(R.id.btn_setup_filter)
        settingsButton.setOnClickListener(object : ThrottleOnClickListenerImpl() {
            override fun onThrottleClick(v: View?) {
                presenter?.onFilterSettingsPressed()
            }
        })

        sortingCard = rootView.findViewById(R.id.card_sorting)

        // Called last, once every lateinit view field is assigned, because the view callbacks the
        // presenter may invoke read those fields.
        presenter?.subscribe()

        return rootView
    }

    /**
     * The host becomes the receiver of results only if it implements FilterListener; otherwise
     * closeScreen delivers nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (context as? FilterListener)
    }

    /**
     * Dropped on detach so that the retained fragment does not keep hold of a host activity it no
     * longer belongs to.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun openFilterSettings(filterScreenType: FilterScreenType) {
        FilterSettingsActivity.startFilterSettingsActivityFromFragment(this, REQ_START_SETTINGS_ACTIVITY, filterScreenType)
    }

    /**
     * Both visibility paths refresh the filter settings: this one for show and hide transactions,
     * setUserVisibleHint below for hosts that report visibility through user-visible hints.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            presenter?.updateFilterSetting()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser){
            presenter?.updateFilterSetting()
        }
    }

    override fun populateFilters(filters: List<Filter>) {
        filtersRecyclerAdapter?.updateList(filters)
    }

    override fun setShowDiscardButton(show: Boolean) {
        discardButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun hideSettingsButton() {
        settingsButton.visibility = View.GONE
    }

    override fun populateSorting(sortingRepresentation: SortingRepresentation, sortingList: List<SortingItemVM>) {
        // An empty representation hides the whole sorting card; otherwise the rows, the order icon
        // and the group switch are all refreshed.
        if (sortingRepresentation.isEmpty()) {
            sortingCard.visibility = View.GONE
        } else {
            // The adapter set in onCreateView is a BaseListAdapter of sorting rows. If another
            // adapter were installed, this update would be skipped quietly.
            val adapter: BaseListAdapter? = sortingRecycler.adapter as? BaseListAdapter
            adapter?.updateData(sortingList)

            // Exactly one of the two order icons is visible at a time; setAscOrder and
            // setDescOrder apply the same rule on later changes.
            if (sortingRepresentation.isAscending) {
                sortingAscIcon.visibility = View.VISIBLE
                sortingDescIcon.visibility = View.INVISIBLE
            } else {
                sortingAscIcon.visibility = View.INVISIBLE
                sortingDescIcon.visibility = View.VISIBLE
            }

            // Whether the group switch is hidden depends only on the screen type, through
            // isNeedToHideGroupSortingSwitch.
            if (filterScreenType.isNeedToHideGroupSortingSwitch()) {
                groupSwitchLayout.visibility = View.GONE
            } else {
                // The listener is removed while isChecked is set, so this programmatic change does
                // not call changeGroupSorting back into the presenter; a fresh listener is
                // attached afterwards.
                sortingGroupSwitch.setOnCheckedChangeListener(null)
                sortingGroupSwitch.isChecked = sortingRepresentation.isByGroup
                sortingGroupSwitch.setOnCheckedChangeListener(onCheckedChangeListener())
            }
        }
    }

    /**
     * Refreshes only the sorting rows and leaves the order icons and the group switch as they are.
     */
    override fun updateSortingList(sortingList: List<SortingItemVM>) {
        val adapter: BaseListAdapter? = sortingRecycler.adapter as? BaseListAdapter
        adapter?.updateData(sortingList)
    }

    override fun updateEditableFilterItem(position: Int, filter: Filter) {
        filtersRecyclerAdapter?.updateEditableItem(position, filter)
    }

    override fun onFilterSwitchPressed(position: Int, value: Boolean) {
        presenter?.changeSwitchValue(position, value)
    }

    override fun onFilterTextChanged(position: Int, text: String) {
        presenter?.changeStringValue(position, text)
    }

    override fun onFilterDictPressed(position: Int, filterType: FilterType) {
        presenter?.onDictPressed(position, filterType)
    }

    /**
     * Clearing a dictionary filter is sent as an empty selection list, not as null.
     */
    override fun onFilterDictCleared(position: Int) {
        presenter?.changeDictValue(position, listOf())
    }

    /**
     * The chosen day is set on a fresh Calendar, so the resulting Date keeps the current time of
     * day and only year, month and day come from the picker.
     */
    override fun onFilterDateClicked(position: Int) {
        showDatePickerDialog(DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val calendar = Calendar.getInstance()
            prepareCalendarForPicker(calendar, year, month, day)
            presenter?.changeDateValue(position, Date(calendar.timeInMillis))
        })
    }

    override fun onFilterDateCleared(position: Int) {
        presenter?.changeDateValue(position, null)
    }

    /**
     * isFirst says which end of the range the picked date belongs to.
     */
    override fun onFilterDateRangeClicked(position: Int, isFirst: Boolean) {
        showDatePickerDialog(DatePickerDialog.OnDateSetListener { _, year, month, day ->
            val calendar = Calendar.getInstance()
            prepareCalendarForPicker(calendar, year, month, day)
            presenter?.changeDateRange(position, Date(calendar.timeInMillis), isFirst)
        })
    }

    /**
     * Both ends of the range are cleared, the first end (isFirst true) before the second.
     */
    override fun onFilterDateRangeCleared(position: Int) {
        presenter?.changeDateRange(position, null, true)
        presenter?.changeDateRange(position, null, false)
    }

    override fun onFilterSegmentPressed(position: Int, value: SegmentedFilterSelection) {
        presenter?.changeSelectorValue(position, value)
    }

    /**
     * DatePickerDialog reports the month zero-based, as Calendar.MONTH expects, so the values go
     * in unchanged; the third month arrives as 2, for example. A null calendar is left untouched.
     */
    private fun prepareCalendarForPicker(calendar: Calendar?, year: Int, month: Int, day: Int) {
        calendar?.run {
            set(YEAR, year)
            set(MONTH, month)
            set(DAY_OF_MONTH, day)
        }
    }

    /**
     * The picker always opens on today's date, not on the filter's current value; without a
     * context no dialog is shown.
     */
    private fun showDatePickerDialog(pickerListener: DatePickerDialog.OnDateSetListener) {
        val calendar = Calendar.getInstance()
        context?.run {
            val dialog = DatePickerDialog(
                    this,
                    pickerListener,
                    calendar.get(YEAR),
                    calendar.get(MONTH),
                    calendar.get(DAY_OF_MONTH)
            )
            dialog.show()
        }
    }

    /**
     * Stores the row in dictPosition and starts the picker that matches the filter type; the
     * request code chosen here is the one onActivityResult matches when it casts the returned
     * entity. The current selection travels under the "entity" key, and filter types not listed
     * start no picker.
     */
    override fun openDictionary(position: Int, hostEntityType: EntityType?, selectedFilterType: FilterType, selectedItems: Serializable?, selectorItems: Serializable?) {
        val selectIntent = Intent(activity, SelectActivity::class.java)
        val multiSelectIntent = Intent(activity, MultiSelectorActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("entity", selectedItems)
        dictPosition = position
        when (selectedFilterType) {
            FilterType.PRODUCT_FOLDER -> openWithArg(bundle, selectIntent, EntityType.PRODUCT_FOLDER, 31)
            FilterType.GROUP -> openWithArg(bundle, selectIntent, EntityType.GROUP, 9)
            // All four store-like filters share one store picker and request code 5, so their
            // results go through the same result branch.
            FilterType.STORE, FilterType.STOCK, FilterType.SOURCE_STORE, FilterType.TARGET_STORE -> openWithArg(bundle, selectIntent, EntityType.STORE, 5)
            FilterType.ORGANIZATION -> openWithArg(bundle, selectIntent, EntityType.ORGANIZATION, 10)
            FilterType.EMPLOYEE -> openWithArg(bundle, selectIntent, EntityType.EMPLOYEE, 8)
            // Uses the same employee picker as EMPLOYEE but passes filterType in the extras and
            // uses its own request code, so the result branch keys the employee by uid instead of
            // by id href.
            FilterType.UPDATED_BY -> {
                bundle.putSerializable("filterType", FilterType.UPDATED_BY)
                openWithArg(bundle, selectIntent, EntityType.EMPLOYEE, 37)
            }
            FilterType.QUANTITY_MODE -> openWithArg(bundle, selectIntent, EntityType.QUANTITY_MODE, 39)
            FilterType.STOCK_MODE -> openWithArg(bundle, selectIntent, EntityType.STOCK_MODE, 38)
            FilterType.PROJECT -> openWithArg(bundle, selectIntent, EntityType.PROJECT, 7)
            FilterType.CONTRACT -> openWithArg(bundle, selectIntent, EntityType.CONTRACT, 4)
            // Counterparty, customer and vendor all use the tabbed counterparty picker and request
            // code 2; only COUNTERPARTY sets a custom title.
            FilterType.COUNTERPARTY -> openCounterpartyScreen(selectedItems)
            FilterType.CUSTOMER, FilterType.VENDOR -> openCustomerVendorScreen(selectedItems)
            FilterType.OPERATION_TYPE -> openOperationTypeScreen(bundle, selectIntent, selectedItems)
            // The multi-selector receives the full list of choices as well as the current
            // selection.
            FilterType.ASSORTMENT_TYPE -> openMultiSelectorScreen(bundle, multiSelectIntent, selectorItems, selectedItems, 16)
            FilterType.MONEY_DOCUMENT_TYPE -> openMultiSelectorScreen(bundle, multiSelectIntent, selectorItems, selectedItems, 17)
            FilterType.COUNTERPARTY_TYPE -> openMultiSelectorScreen(bundle, multiSelectIntent, selectorItems, selectedItems, 18)
            // The state picker also receives hostEntityType under "metatype".
            FilterType.STATE -> {
                bundle.putSerializable("metatype", hostEntityType)
                openWithArg(bundle, selectIntent, EntityType.STATE, 36)
            }
            else -> {
            }
        }
    }

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an existing MultiSelectorActivity instance in the
     * task instead of stacking a new one on top.
     */
    private fun openMultiSelectorScreen(bundle: Bundle, intent: Intent, selectorItems: Serializable?, selectedItems: Serializable?, requestCode: Int) {
        intent.flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP
        bundle.putSerializable("list", selectorItems)
        bundle.putSerializable("selectedItems", selectedItems)
        intent.putExtras(bundle)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Adds the entity type to a bundle that already holds the current selection, then starts the
     * single-choice picker.
     */
    private fun openWithArg(bundle: Bundle, selectIntent: Intent, argEntityType: EntityType, requestCode: Int) {
        bundle.putSerializable("entityType", argEntityType)
        selectIntent.putExtras(bundle)
        startActivityForResult(selectIntent, requestCode)
    }

    private fun openCounterpartyScreen(selectedItems: Serializable?) {
        val tabIntent: Intent = provideIntentSelectCounterparty(selectedItems)
        tabIntent.putExtra("customname", getString(R.string.select_tab_counterparty_title))
        startActivityForResult(tabIntent, 2)
    }

    private fun openCustomerVendorScreen(selectedItems: Serializable?) {
        val intent: Intent = provideIntentSelectCounterparty(selectedItems)
        startActivityForResult(intent, 2)
    }

    /**
     * Operation types use the single-choice picker with DOCUMENT_TYPE and request code 41; the
     * result comes back as a DocumentType.
     */
    private fun openOperationTypeScreen(bundle: Bundle, selectIntent: Intent, selectedItems: Serializable?) {
        bundle.putSerializable("entityType", EntityType.DOCUMENT_TYPE)
        bundle.putSerializable("entity", selectedItems)
        selectIntent.putExtras(bundle)
        startActivityForResult(selectIntent, 41)
    }

    /**
     * Builds the tabbed picker intent shared by all counterparty-style filters, carrying the
     * current selection under "entity".
     */
    private fun provideIntentSelectCounterparty(selectedItems: Serializable?): Intent {
        val tabIntent: Intent = Intent(activity, SelectTabsActivity::class.java)
        tabIntent.putExtra("entityType", EntityType.COUNTERPARTY)
        tabIntent.putExtra("entity", selectedItems)
        return tabIntent
    }

    /**
     * A picker result is applied only with RESULT_OK, non-null extras and a row already recorded
     * in dictPosition.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            RESULT_OK -> {
                val bundle = data?.extras
                if (dictPosition > -1 && bundle != null) {
                    // Focus and keyboard are cleared so that a text field left focused does not
                    // keep the keyboard open after the picker closes.
                    view?.run {
                        clearFocus()
                        KeyboardUtils.hideKeyboard(this)
                    }

                    // Single-choice pickers return their value under "entity" and the
                    // multi-selector under "selectedItems"; if neither is present the method
                    // returns here, before the settings check at the end.
                    val entity = (bundle.getSerializable("entity") ?: bundle.getSerializable("selectedItems")) ?: return

                    // Each branch casts the entity to the type its request code was opened for and
                    // wraps it as a single SelectPayLoad of id, display name and the object
                    // itself; most branches put an empty string in place of a missing id or name.
                    when (requestCode) {
                        5 -> {
                            val store = entity as Store
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(store.id.href, store.name ?: "", store)))
                        }
                        7 -> {
                            val project = entity as Project
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(project.id.href, project.name!!, project)))
                        }
                        4 -> {
                            val contract = entity as Contract
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(contract.id.href, contract.name!!, contract)))
                        }
                        8 -> {
                            val employee = entity as Employee
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(employee.id?.href ?: "", employee.name ?: "", employee)))
                        }
                        // The updated-by filter keys the employee by uid, where branch 8 uses the
                        // id href.
                        37 -> {
                            val employee = entity as Employee
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(employee.uid ?: "", employee.name ?: "", employee)))
                        }

                        9 -> {
                            val group = entity as Group
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(group.id.href, group.name, group)))
                        }

                        10 -> {
                            val organization = entity as Organization
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(organization.id?.href ?: "", organization.name!!, organization)))
                        }

                        2 -> {
                            val counterparty = entity as Counterparty
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(counterparty.id?.href ?: "", counterparty.name ?: "", counterparty)))
                        }

                        // The selected lists are passed on unchecked; their element type is the presenter's
                        16 -> {
                            @Suppress("UNCHECKED_CAST")
                            val assortmentType = entity as ArrayList<EntityType>
                            presenter?.changeMultiSelectDictValue(dictPosition, assortmentType, EntityType.ASSORTMENT_TYPE)
                        }
                        17 -> {
                            @Suppress("UNCHECKED_CAST")
                            val moneyDocumentType = entity as ArrayList<EntityType>
                            presenter?.changeMultiSelectDictValue(dictPosition, moneyDocumentType, EntityType.MONEY_DOCUMENT_TYPE)
                        }
                        18 -> {
                            @Suppress("UNCHECKED_CAST")
                            val counterpartyTypeList = entity as ArrayList<EntityType>
                            presenter?.changeMultiSelectDictValue(dictPosition, counterpartyTypeList, EntityType.COUNTERPARTY_TYPE)
                        }

                        36 -> {
                            val state = entity as State
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(state.id.href, state.name ?: "", state)))
                        }
                        // For an operation type the label is the document's full nominative name,
                        // which needs a context; without a context no value is set.
                        41 -> {
                            val doc = entity as DocumentType
                            val fullName = context?.run { DocumentHelper.provideFullNameNominative(doc.type.value, this) }
                            val typeHref = doc.provideFilterValue()
                            fullName?.run {
                                presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(typeHref, fullName, doc)))
                            }
                        }

                        // Both stock pickers return a StockFilterEntity, keyed by its stockType
                        // alias and labelled with its fullName.
                        38,39 ->{
                            val cashFlow = entity as StockFilterEntity
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(cashFlow.stockType.alias, cashFlow.stockType.fullName, cashFlow)))
                        }

                        31 -> {
                            val group = entity as ProductFolder
                            presenter?.changeDictValue(dictPosition, listOf(SelectPayLoad(group.id.href, group.name ?: "", group)))
                        }

                        else -> return
                    }
                }
            }
        }

        // This check runs for any result code, so returning from the settings screen refreshes the
        // settings even without RESULT_OK.
        if (requestCode == REQ_START_SETTINGS_ACTIVITY) {
            presenter?.updateFilterSetting()
        }
    }

    override fun saveFiltersAndSorting() {
        presenter?.saveFiltersAndSorting()
    }

    /**
     * The presenter calls this with the final filter and sorting; it does not close anything
     * itself, only hands both to the host.
     */
    override fun closeScreen(filterRepresentation: FilterRepresentation, sortingRepresentation: SortingRepresentation) {
        listener?.onFilterAndSortingRepresentationReady(filterRepresentation, sortingRepresentation)
    }

    /**
     * Builds a new listener on each call; every instance forwards the checked state to
     * changeGroupSorting.
     */
    private fun onCheckedChangeListener(): CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        presenter?.changeGroupSorting(isChecked)
    }

    /**
     * Order changes after the first draw update only the icons, using the same visibility rule as
     * populateSorting.
     */
    override fun setAscOrder() {
        sortingAscIcon.visibility = View.VISIBLE
        sortingDescIcon.visibility = View.INVISIBLE
    }

    override fun setDescOrder() {
        sortingAscIcon.visibility = View.INVISIBLE
        sortingDescIcon.visibility = View.VISIBLE
    }

    /**
     * These base view callbacks have no effect on this screen.
     */
    override fun openLoginScreen() {}
    override fun showMainUi(show: Boolean) {}
    override fun showProgressUi(show: Boolean) {}
    override fun showParentProgressBar(show: Boolean) {}
    override fun showErrorUi(errorMessage: String) {}
    override fun showSnackbar(message: String, showButton: Boolean?, buttonText: String) {}
    override fun showErrorDialog(title: String, error: String) {}

    /**
     * Implemented by the host activity to receive the finished filter and sorting.
     */
    interface FilterListener {
        fun onFilterAndSortingRepresentationReady(filterRepresentation: FilterRepresentation, sortingRepresentation: SortingRepresentation)
    }

    /**
     * Argument keys shared by newInstance and onCreate; REQ_START_SETTINGS_ACTIVITY is kept apart
     * from the small request codes used by the pickers.
     */
    companion object {
        private const val CURRENT_FILTER = "current_filter"
        private const val FILTER_SCREEN_TYPE = "filter_screen_type"
        private const val CURRENT_SORTING = "current_sorting"
        private const val DOCUMENT_TYPE = "document_type"
        private const val REQ_START_SETTINGS_ACTIVITY = 8008

        /**
         * Any nullable argument may be null; onCreate then reads it as null, and a null screen
         * type cannot occur because that parameter is non-null.
         */
        fun newInstance(currentFilter: FilterRepresentation?, sorting: SortingRepresentation?, filterScreenType: FilterScreenType, documentType: EntityType?): FilterFragment {

            val filterFragment = FilterFragment()
            val bundle = Bundle()
            bundle.run {
                putSerializable(CURRENT_FILTER, currentFilter)
                putSerializable(FILTER_SCREEN_TYPE, filterScreenType)
                putSerializable(CURRENT_SORTING, sorting)
                putSerializable(DOCUMENT_TYPE, documentType)
            }
            filterFragment.arguments = bundle
            return filterFragment
        }
    }
}
