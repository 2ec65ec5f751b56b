/*
 * Renders a mixed list of filter models as RecyclerView rows, picking one of six row layouts by
 * each model's concrete class and an empty row for anything else. getItemViewType maps a Filter
 * subclass to a FilterInputType code, onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder casts both the item and the holder back to that type to fill the widgets. User
 * actions leave the adapter only through FilterListener callbacks keyed by row position, and
 * binding never writes back into the filter models. List changes are posted to a Handler, and the
 * text and switch rows reuse watcher objects that are muted while bound values are written, so
 * programmatic changes are not reported as user input.
 */
package com.evdano.moysklad.mobile.view.filter.adapters

import android.content.Context
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BaseEmptyViewHolder
import com.evdano.moysklad.mobile.common.utils.filterSearchTitleForType
import com.evdano.moysklad.mobile.common.utils.filterTitleForType
import com.evdano.moysklad.mobile.common.utils.provideSegmentTitle
import com.evdano.moysklad.mobile.domain.model.filters.DateFilter
import com.evdano.moysklad.mobile.domain.model.filters.DateRangeFilter
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.InputFilter
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilter
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilterSelection
import com.evdano.moysklad.mobile.domain.model.filters.SwitchFilter
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget
import com.evdano.moysklad.mobile.widgets.SegmentedSwitch
import com.rengwuxian.materialedittext.MaterialEditText
import com.evdano.moysklad.mobile.view.utils.setMEHint

/**
 * The list passed in is kept by reference and mutated in place by updateList and
 * updateEditableItem, so the caller's MutableList instance changes along with the adapter's
 * contents.
 */
class FilterSelectRecyclerAdapter(val filterScreenType: FilterScreenType, val context: Context,
                                  var list: MutableList<Filter>,
                                  val listener: FilterListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A no-argument Handler is tied to the looper of the thread that builds the adapter, so both
     * update methods run their work there later, in the order they were posted, rather than inside
     * the caller's frame.
     */
    private val handler: Handler = Handler()
    /**
     * The viewType codes come from getItemViewType. Only the input and switch holders receive the
     * listener, because they own reusable watchers; the other rows get fresh click listeners on
     * each bind. An unknown code falls through to an empty holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == FilterInputType.TYPE_INPUT.value) {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.filter_item_input, parent, false)
            holder = ViewHolderInput(convertView, listener)
        } else if (viewType == FilterInputType.TYPE_DICT.value) {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.filter_item_dict, parent, false)
            holder = ViewHolderDict(convertView)
        } else if (viewType == FilterInputType.TYPE_DATE.value) {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.filter_item_date, parent, false)
            holder = ViewHolderDate(convertView)
        } else if (viewType == FilterInputType.TYPE_DATE_RANGE.value) {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.filter_item_date_range, parent, false)
            holder = ViewHolderDateRange(convertView)
        } else if (viewType == FilterInputType.TYPE_SWITCH.value) {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.filter_item_switch, parent, false)
            holder = ViewHolderSwitch(convertView, listener)
        } else if (viewType == FilterInputType.TYPE_SEGMENTED.value) {
            val convertView = LayoutInflater.from(parent.context).inflate(R.layout.filter_item_segmented, parent, false)
            holder = ViewHolderSegmented(convertView)
        } else {
            val convertView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_empty_view_holder, parent, false);
            holder = BaseEmptyViewHolder(convertView)
        }

        return holder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // adapterPosition is read once and captured as idx by every callback built below, so each
        // callback reports the position the row had at this bind.
        val idx = holder.adapterPosition
        // fromValue throws for an unknown code, but every code getItemViewType can return is an
        // enum value; TYPE_EMPTY reaches the else branch and binds nothing.
        val type = FilterInputType.fromValue(holder.itemViewType)
        when(type) {
            FilterInputType.TYPE_INPUT -> {
                val filter = this.list[position] as InputFilter
                val vh = holder as FilterSelectRecyclerAdapter.ViewHolderInput
                // The watcher is muted before setText so the afterTextChanged fired by loading the
                // model value is not sent back as an edit. Its position is refreshed because a
                // recycled holder may now show a different row.
                vh.watcher.isActive = false
                vh.watcher.position = idx
                // Removing before adding keeps this holder's single watcher attached exactly once
                // across rebinds; adding it twice would report every edit twice.
                vh.materialEditText.removeTextChangedListener(vh.watcher)
                vh.materialEditText.addTextChangedListener(vh.watcher)
                val mHintText: String
                // Only the first row, and only when it is a NAME filter, gets the screen-specific
                // search title; a NAME filter at any other position gets the generic title for its
                // type.
                if (position == 0 && filter.filterType == FilterType.NAME) {
                    mHintText = filterSearchTitleForType(vh.materialEditText.context,filterScreenType)
                } else {
                    mHintText = filterTitleForType(vh.materialEditText.context, this.list[position].filterType)
                }
                vh.materialEditText.setMEHint(mHintText)
                vh.materialEditText.contentDescription = mHintText
                // Input is capped at 255 characters and allowed to wrap over several lines.
                vh.materialEditText.setFilters(arrayOf<android.text.InputFilter>(android.text.InputFilter.LengthFilter(255)))
                vh.materialEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                vh.materialEditText.setText(filter.value)
                vh.materialEditText.isVerticalScrollBarEnabled = true
                vh.materialEditText.isSingleLine = false
                // Re-enabled only after setText, so only later user edits reach
                // onFilterTextChanged with the row's position and the full text.
                vh.watcher.isActive = true
            }
            FilterInputType.TYPE_DICT -> {
                val filter = this.list[position] as DictFilter
                val vh = holder as FilterSelectRecyclerAdapter.ViewHolderDict
                // With a non-empty joined value the field is single-line and truncated at the end;
                // when empty, it may wrap and is not ellipsized, so a long hint can show in full.
                if (filter.concatValues().isNotEmpty()) {
                    vh.dictionaryFieldWidget.setEllipsize(TextUtils.TruncateAt.END)
                    vh.dictionaryFieldWidget.setSingleline(true)
                }else{
                    vh.dictionaryFieldWidget.setEllipsize(null)
                    vh.dictionaryFieldWidget.setSingleline(false)
                }
                val title = filterTitleForType(vh.dictionaryFieldWidget.context, this.list[position].filterType)
                vh.dictionaryFieldWidget.setHint(title)
                vh.dictionaryFieldWidget.contentDescription = title
                vh.dictionaryFieldWidget.setText(filter.concatValues())

                // Each bind replaces the widget's listener, so the idx and filter captured here
                // always belong to the latest bind of this holder.
                vh.dictionaryFieldWidget.setOnClickListener(object : DictionaryFieldWidget.DictionaryFieldListener {
                    override fun onClearClick() {
                        this@FilterSelectRecyclerAdapter.listener.onFilterDictCleared(idx)
                    }

                    override fun onFieldClick() {
                        this@FilterSelectRecyclerAdapter.listener.onFilterDictPressed(idx, filter.filterType)
                    }
                })
            }
            FilterInputType.TYPE_SWITCH -> {
                val filter = this.list[position] as SwitchFilter
                val vh = holder as FilterSelectRecyclerAdapter.ViewHolderSwitch
                // Muted while isChecked is set so the bound value is not reported as a toggle; the
                // same watcher is then reattached, reporting later user toggles through
                // onFilterSwitchPressed.
                vh.watcher.isActive = false
                vh.watcher.position = idx
                vh.name.text = filterTitleForType(vh.name.context, this.list[position].filterType)
                // The label colour is set on every bind, so a recycled row always shows it in
                // docTxtBlack.
                vh.name.setTextColor(ContextCompat.getColor(vh.name.context, R.color.docTxtBlack))
                vh.sw.isChecked = filter.value
                vh.watcher.isActive = true
                vh.sw.setOnCheckedChangeListener(vh.watcher)

                vh.sw.contentDescription = vh.name.text
            }
            FilterInputType.TYPE_DATE -> {
                val filter = this.list[position] as DateFilter
                val vh = holder as FilterSelectRecyclerAdapter.ViewHolderDate
                // The date row shows the type title as hint and the stored value as text; clearing
                // and tapping both report the captured idx.
                vh.dictionaryFieldWidget.setHint(filterTitleForType(vh.dictionaryFieldWidget.context, this.list[position].filterType))
                vh.dictionaryFieldWidget.setText(filter.value)
                vh.dictionaryFieldWidget.setOnClickListener(object : DictionaryFieldWidget.DictionaryFieldListener {
                    override fun onClearClick() {
                        this@FilterSelectRecyclerAdapter.listener.onFilterDateCleared(idx)
                    }

                    override fun onFieldClick() {
                        this@FilterSelectRecyclerAdapter.listener.onFilterDateClicked(idx)
                    }
                })
            }
            FilterInputType.TYPE_DATE_RANGE -> {
                val filter = this.list[position] as DateRangeFilter
                val vh = holder as FilterSelectRecyclerAdapter.ViewHolderDateRange
                // The title comes from the adapter's own context rather than the view's, unlike
                // the other rows.
                vh.dateTitle.text = filterTitleForType(context, filter.filterType)
                vh.dateTitle.contentDescription = vh.dateTitle.text

                vh.dateFrom.setHint(vh.dateFrom.context.getString(R.string.filter_title_date_from))
                vh.dateFrom.setText(filter.value.first)
                // The start field reports onFilterDateRangeClicked with isFirst true; its clear
                // callback does nothing.
                vh.dateFrom.setOnClickListener(object : DictionaryFieldWidget.DictionaryFieldListener {
                    override fun onClearClick() {

                    }

                    override fun onFieldClick() {
                        this@FilterSelectRecyclerAdapter.listener.onFilterDateRangeClicked(idx, true)
                    }
                })
                // A fixed prefix plus the row title gives the start and end fields distinct
                // content descriptions.
                vh.dateFrom.contentDescription = "От_" + vh.dateTitle.text

                vh.dateTo.setHint(vh.dateTo.context.getString(R.string.filter_title_date_until))
                vh.dateTo.setText(filter.value.second)
                // The end field reports isFirst false, and its clear callback reports
                // onFilterDateRangeCleared for the whole row.
                vh.dateTo.setOnClickListener(object : DictionaryFieldWidget.DictionaryFieldListener {
                    override fun onClearClick() {
                        this@FilterSelectRecyclerAdapter.listener.onFilterDateRangeCleared(idx)
                    }

                    override fun onFieldClick() {
                        this@FilterSelectRecyclerAdapter.listener.onFilterDateRangeClicked(idx, false)
                    }
                })

                vh.dateTo.contentDescription = "До_" + vh.dateTitle.text
            }
            FilterInputType.TYPE_SEGMENTED -> {
                val filter = this.list[position] as SegmentedFilter
                val vh = holder as FilterSelectRecyclerAdapter.ViewHolderSegmented
                // Visibility is reset on every bind because holders are recycled; without it a row
                // last bound as DONE would keep its title and middle button hidden.
                vh.title.visibility = View.VISIBLE
                vh.middleRadioButton.visibility = View.VISIBLE
                // TASK_ASSIGNED hides the title, DONE hides the title and the middle segment,
                // leaving two choices, and every other type shows its title. The title text and
                // content description are set only in that last case.
                when (filter.filterType) {
                    FilterType.TASK_ASSIGNED -> {
                        vh.title.visibility = View.GONE
                    }
                    FilterType.DONE -> {
                        vh.title.visibility = View.GONE
                        vh.middleRadioButton.visibility = View.GONE
                    }
                    else -> {
                        vh.title.text = filterTitleForType(this.context, this.list[position].filterType)
                        vh.segmentedSwitch.contentDescription = vh.title.text
                    }
                }

                // All three labels are set even when the middle button is hidden.
                vh.leftRadioButton.text = provideSegmentTitle(filter.filterType, SegmentedFilterSelection.LEFT, context)
                vh.middleRadioButton.text = provideSegmentTitle(filter.filterType, SegmentedFilterSelection.MIDDLE, context)
                vh.rightRadioButton.text = provideSegmentTitle(filter.filterType, SegmentedFilterSelection.RIGHT, context)

                // Each checked button id is turned back into a SegmentedFilterSelection and
                // reported with the captured idx; ids other than the three buttons are ignored.
                vh.segmentedSwitch.setOnCheckedChangeListener { radioGroup, checkedId ->
                    when (checkedId) {
                        R.id.rb_left -> {
                            listener.onFilterSegmentPressed(idx, SegmentedFilterSelection.LEFT)
                        }
                        R.id.rb_middle -> {
                            listener.onFilterSegmentPressed(idx, SegmentedFilterSelection.MIDDLE)
                        }
                        R.id.rb_right -> {
                            listener.onFilterSegmentPressed(idx, SegmentedFilterSelection.RIGHT)
                        }
                    }
                }

                // The when covers all three selections, so every filter value checks exactly one
                // button.
                val itemToCheck = when (filter.value) {
                    SegmentedFilterSelection.LEFT -> {
                        R.id.rb_left
                    }
                    SegmentedFilterSelection.MIDDLE -> {
                        R.id.rb_middle
                    }
                    SegmentedFilterSelection.RIGHT -> {
                        R.id.rb_right
                    }
                }

                vh.segmentedSwitch.check(itemToCheck)
            }
            else -> {}
        }
    }

    /**
     * The first matching type check wins; any other Filter subtype maps to TYPE_EMPTY (-1) and
     * shows an empty row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = this.list[position]

        return when {
            item is InputFilter -> FilterInputType.TYPE_INPUT.value
            item is DictFilter -> FilterInputType.TYPE_DICT.value
            item is SwitchFilter -> FilterInputType.TYPE_SWITCH.value
            item is DateFilter -> FilterInputType.TYPE_DATE.value
            item is DateRangeFilter -> FilterInputType.TYPE_DATE_RANGE.value
            item is SegmentedFilter -> FilterInputType.TYPE_SEGMENTED.value
            else -> FilterInputType.TYPE_EMPTY.value
        }
    }

    /**
     * Computes the diff against the current contents before they are cleared; calculateDiff runs
     * synchronously, so the result is ready before the list changes. Dispatching after the
     * replacement keeps the adapter's item count consistent with the notified changes. Example:
     * old [A, B] and new [A, C] dispatch a change or remove/insert at index 1 only, depending on
     * FilterDiffCallback.
     */
    fun updateList(newList : List<Filter>){
        handler.post{
            val diffResult = DiffUtil.calculateDiff(FilterDiffCallback(list, newList))

            list.clear()
            list.addAll(newList)

            diffResult.dispatchUpdatesTo(this)
        }
    }

    /**
     * Replaces one model without notifying the adapter, so the visible row is not rebound now and
     * the new model is read only at its next bind. The position must be within the list when the
     * posted block runs, or the set throws IndexOutOfBoundsException.
     */
    fun updateEditableItem(position: Int, filter: Filter){
        handler.post{
            list[position] = filter

        }
    }

    /**
     * Every position passed to these callbacks is the adapter position captured when the row was
     * last bound.
     */
    interface FilterListener {
        fun onFilterSwitchPressed(position: Int, value: Boolean)

        fun onFilterTextChanged(position: Int, text: String)

        fun onFilterDictPressed(position: Int, filterType: FilterType)

        fun onFilterDictCleared(position: Int)

        fun onFilterDateClicked(position: Int)

        fun onFilterDateCleared(position: Int)

        fun onFilterDateRangeClicked(position: Int, isFirst: Boolean)

        fun onFilterDateRangeCleared(position: Int)

        fun onFilterSegmentPressed(position: Int, value: SegmentedFilterSelection)
    }

    /**
     * Each value is the RecyclerView view type code used in getItemViewType and
     * onCreateViewHolder; TYPE_EMPTY uses -1 for unrecognised filters.
     */
    private enum class FilterInputType (val value: Int) {
        TYPE_EMPTY(-1),
        TYPE_INPUT(0),
        TYPE_DICT(1),
        TYPE_DATE(2),
        TYPE_DATE_RANGE(3),
        TYPE_SWITCH(4),
        TYPE_SEGMENTED(5);

        companion object {
            /**
             * Linear scan over the enum values; an unmatched code throws NoSuchElementException
             * instead of returning a default.
             */
            fun fromValue(origin: Int): FilterInputType {
                for(current in values()) {
                    if(current.value == origin) return current
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }

    /**
     * One instance lives per switch holder. Bind updates position and toggles isActive around
     * programmatic changes, and with a null listener toggles are dropped.
     */
    inner class SwitchWatcher(private val listener: FilterListener?) : CompoundButton.OnCheckedChangeListener {
        var position: Int = 0
        var isActive: Boolean = true

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            if (isActive) {
                listener?.onFilterSwitchPressed(position, isChecked)
            }
        }
    }

    /**
     * Only afterTextChanged reports, sending the whole current text rather than the changed range,
     * and only while isActive is set.
     */
    inner class TextEditWatcher(private val listener: FilterListener?) : TextWatcher {
        var position: Int = 0
        var isActive: Boolean = true

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            if (isActive) {
                listener?.onFilterTextChanged(position, s.toString())
            }
        }
    }

    /**
     * The watcher is created once per holder and reused across binds, which is why bind must
     * remove it before adding it again.
     */
    inner class ViewHolderInput(convertView: View, listener: FilterSelectRecyclerAdapter.FilterListener) : RecyclerView.ViewHolder(convertView) {
        var watcher: TextEditWatcher
        var materialEditText: MaterialEditText

        init {
            materialEditText = itemView.findViewById(R.id.filter_field_value)
            watcher = TextEditWatcher(listener)
        }
    }

    /**
     * The switch watcher is created once here; bind attaches it to the switch and updates its
     * position.
     */
    inner class ViewHolderSwitch(convertView: View, listener: FilterSelectRecyclerAdapter.FilterListener) : RecyclerView.ViewHolder(convertView) {
        var watcher: SwitchWatcher
        var sw: SwitchCompat
        var name: TextView

        init {
            sw = convertView.findViewById(R.id.filter_attr_switch)
            name = convertView.findViewById(R.id.filter_attr_name)

            watcher = SwitchWatcher(listener)
        }
    }

    inner class ViewHolderDict(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var dictionaryFieldWidget: DictionaryFieldWidget

        init {
            dictionaryFieldWidget = convertView.findViewById(R.id.filter_attr_value)
        }
    }

    inner class ViewHolderDate(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var dictionaryFieldWidget: DictionaryFieldWidget

        init {
            dictionaryFieldWidget = convertView.findViewById(R.id.filter_attr_value)
        }
    }

    /**
     * The title view uses the filter_field_value id, the same id the input and segmented layouts
     * use for their own views; each lookup runs in its own inflated layout.
     */
    inner class ViewHolderDateRange(convertView: View) : RecyclerView.ViewHolder(convertView) {
        val dateTitle: TextView
        var dateFrom: DictionaryFieldWidget
        var dateTo: DictionaryFieldWidget

        init {
            dateTitle = convertView.findViewById(R.id.filter_field_value)
            dateFrom = convertView.findViewById(R.id.filter_date_from)
            dateTo = convertView.findViewById(R.id.filter_date_to)
        }
    }

    /**
     * Views are looked up once when the holder is created; bind only changes their text,
     * visibility and listeners.
     */
    inner class ViewHolderSegmented(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var title: TextView = convertView.findViewById(R.id.filter_field_value)
        var leftRadioButton: RadioButton = convertView.findViewById(R.id.rb_left)
        var middleRadioButton: RadioButton = convertView.findViewById(R.id.rb_middle)
        var rightRadioButton: RadioButton = convertView.findViewById(R.id.rb_right)
        var segmentedSwitch: SegmentedSwitch = convertView.findViewById(R.id.filter_segmented_switch)
    }
}
