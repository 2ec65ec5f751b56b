/*
 * Shows retail shift statistics as a RecyclerView list of cards, with a progress row at the end
 * while more shifts may still load. Pages of view models come in through update and are appended
 * to shiftsList. Binding copies their preformatted texts and flags into the card views. Taps on a
 * card's sections go to the listener with the card's current adapter position, which indexes
 * shiftsList. isShiftListEnded only moves from false to true, and once it is set the progress row
 * is gone for good.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.viewmodel.RetailShiftStatisticViewModel
import com.evdano.moysklad.mobile.widgets.CustomBarChart
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

class RetailStoreShiftsAdapter(
    private val context: Context,
    private val listener: RetailStoreShiftsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids: TYPE_PROGRESS marks the single trailing loading row, and TYPE_DEFAULT marks
     * every shift card.
     */
    private companion object {
        const val TYPE_DEFAULT = 0
        const val TYPE_PROGRESS = 1
    }

    /**
     * Only ever grows, so row i always shows shiftsList[i]; the progress row, when present, sits
     * just past the last index.
     */
    private val shiftsList: MutableList<RetailShiftStatisticViewModel> = ArrayList()
    /**
     * Nothing here sets this back to false, so the progress row never returns once removed.
     */
    private var isShiftListEnded: Boolean = false

    /**
     * Appends without de-duplicating and redraws the whole list. It leaves isShiftListEnded
     * unchanged, so items added after the end get no progress row.
     */
    fun update(list: List<RetailShiftStatisticViewModel>) {
        shiftsList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Flipping the flag drops the trailing row from getItemCount. shiftsList.size is the index
     * that row occupied. The presenter reports the end again on later scrolls, when no row is left
     * to remove.
     */
    fun onShiftsListEnd() {
        if (isShiftListEnded) return
        isShiftListEnded = true
        notifyItemRemoved(shiftsList.size)
    }

    override fun getItemViewType(position: Int): Int {
        // With 3 shifts and the end not reached, getItemCount is 4 and position 3 maps to
        // TYPE_PROGRESS. Once ended, the count is 3 and position 3 is never asked for.
        return if (shiftsList.size == position) TYPE_PROGRESS else TYPE_DEFAULT
    }

    /**
     * The +1 is the progress row, and it is counted only until onShiftsListEnd runs.
     */
    override fun getItemCount(): Int = shiftsList.size + if (!isShiftListEnded) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_DEFAULT -> {
                RetailStoreShiftViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.retail_store_shift_card,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Any type other than TYPE_DEFAULT gets the progress layout. No data is bound to
                // it.
                HorizontalListProgressViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.list_item_progress,
                        parent,
                        false
                    )
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress holders fall through with nothing to bind.
        if (holder is RetailStoreShiftViewHolder) {
            val item = shiftsList[position]
            holder.title.text = item.title
            holder.status.text = item.status
            (holder.status.background?.mutate() as? GradientDrawable)?.setColor(item.statusColor)
            holder.date.text = item.date
            holder.duration.text = item.duration
            // A null duration hides the field, and setting its text first is harmless.
            holder.duration.visibility = if (item.duration == null) View.GONE else View.VISIBLE
            holder.duration.setTextColor(
                if (item.isDurationOutOfDay)
                    ContextCompat.getColor(context, R.color.red)
                else
                    ContextCompat.getColor(context, R.color.shuttle_gray)
            )
            // Without an image reference the card shows the generic account icon in place of a
            // loaded image.
            if (item.cashierImageHref != null) {
                holder.cashierImage.setHref(item.cashierImageHref, null)
            } else {
                holder.cashierImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_account))
            }
            holder.cashierName.text = item.cashierName
            holder.demandCount.text = item.demandCount
            holder.demandSum.text = item.demandSum
            holder.demandArrow.visibility = if (item.isDemandListAvailable) View.VISIBLE else View.GONE
            // A click listener is attached only when the list is available, and a recycled holder
            // is not cleared here. The same pattern repeats for every section below.
            if (item.isDemandListAvailable) {
                // adapterPosition is read at tap time rather than bind time, so it follows later
                // insertions. It can be RecyclerView.NO_POSITION if the holder is no longer bound.
                holder.demandView.setOnClickListener { listener.onDemandClick(holder.adapterPosition) }
            }
            holder.returnCount.text = item.returnsCount
            holder.returnSum.text = item.returnsSum
            holder.returnArrow.visibility = if (item.isReturnsListAvailable) View.VISIBLE else View.GONE
            if (item.isReturnsListAvailable) {
                holder.returnView.setOnClickListener { listener.onReturnClick(holder.adapterPosition) }
            }
            holder.prepayCount.text = item.prepaymentsCount
            holder.prepaySum.text = item.prepaymentsSum
            holder.prepayArrow.visibility =
                if (item.isPrepaymentsListAvailable) View.VISIBLE else View.GONE
            if (item.isPrepaymentsListAvailable) {
                holder.prepayView.setOnClickListener {
                    listener.onPrepaymentClick(
                        holder.adapterPosition
                    )
                }
            }
            holder.prepayReturnCount.text = item.prepaymentReturnsCount
            holder.prepayReturnSum.text = item.prepaymentReturnsSum
            holder.prepayReturnArrow.visibility =
                if (item.isPrepaymentReturnsListAvailable) View.VISIBLE else View.GONE
            if (item.isPrepaymentReturnsListAvailable) {
                holder.prepayReturnView.setOnClickListener {
                    listener.onPrepaymentReturnClick(
                        holder.adapterPosition
                    )
                }
            }
            holder.cashInCount.text = item.cashInCount
            holder.cashInSum.text = item.cashInSum
            holder.cashInArrow.visibility = if (item.isCashInListAvailable) View.VISIBLE else View.GONE
            if (item.isCashInListAvailable) {
                holder.cashInView.setOnClickListener { listener.onCashInClick(holder.adapterPosition) }
            }
            holder.cashOutCount.text = item.cashOutCount
            holder.cashOutSum.text = item.cashOutSum
            holder.cashOutArrow.visibility =
                if (item.isCashOutListAvailable) View.VISIBLE else View.GONE
            if (item.isCashOutListAvailable) {
                holder.cashOutView.setOnClickListener { listener.onCashOutClick(holder.adapterPosition) }
            }
            // Each chart gets a pair of values, cash against non-cash here and profit against
            // proceeds next. They differ only in the last flag.
            holder.proceedsChart.setData(item.cashSumValue, item.nonCashSumValue, false)
            holder.profitChart.setData(item.profitValue, item.proceedsValue, true)
            holder.proceeds.text = item.proceeds
            holder.profit.text = item.profit
            holder.cash.text = item.cashSum
            holder.nonCash.text = item.nonCashSum
        }
    }

    /**
     * Looks up every card view once when the holder is created. Each section (demand, return,
     * prepay, prepay return, cash in, cash out) has a clickable container, a count, a sum and an
     * arrow that shows whether a drill-down list exists.
     */
    inner class RetailStoreShiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.retail_shift_title)
        val status: TextView = view.findViewById(R.id.retail_shift_status)
        val date: TextView = view.findViewById(R.id.retail_shift_date)
        val duration: TextView = view.findViewById(R.id.retail_shift_duration)

        val cashierImage: MsImageWidget = view.findViewById(R.id.retail_shift_cashier_image)
        val cashierName: TextView = view.findViewById(R.id.retail_shift_cashier_name)

        val demandView: View = view.findViewById(R.id.retail_shift_demand)
        val demandCount: TextView = view.findViewById(R.id.retail_shift_demand_count)
        val demandSum: TextView = view.findViewById(R.id.retail_shift_demand_sum)
        val demandArrow: View = view.findViewById(R.id.retail_shift_demand_arrow)

        val returnView: View = view.findViewById(R.id.retail_shift_return)
        val returnCount: TextView = view.findViewById(R.id.retail_shift_return_count)
        val returnSum: TextView = view.findViewById(R.id.retail_shift_return_sum)
        val returnArrow: View = view.findViewById(R.id.retail_shift_return_arrow)

        val prepayView: View = view.findViewById(R.id.retail_shift_prepay)
        val prepayCount: TextView = view.findViewById(R.id.retail_shift_prepay_count)
        val prepaySum: TextView = view.findViewById(R.id.retail_shift_prepay_sum)
        val prepayArrow: View = view.findViewById(R.id.retail_shift_prepay_arrow)

        val prepayReturnView: View = view.findViewById(R.id.retail_shift_prepay_return)
        val prepayReturnCount: TextView = view.findViewById(R.id.retail_shift_prepay_return_count)
        val prepayReturnSum: TextView = view.findViewById(R.id.retail_shift_prepay_return_sum)
        val prepayReturnArrow: View = view.findViewById(R.id.retail_shift_prepay_return_arrow)

        val cashInView: View = view.findViewById(R.id.retail_shift_cash_in)
        val cashInCount: TextView = view.findViewById(R.id.retail_shift_cash_in_count)
        val cashInSum: TextView = view.findViewById(R.id.retail_shift_cash_in_sum)
        val cashInArrow: View = view.findViewById(R.id.retail_shift_cash_in_arrow)

        val cashOutView: View = view.findViewById(R.id.retail_shift_cash_out)
        val cashOutCount: TextView = view.findViewById(R.id.retail_shift_cash_out_count)
        val cashOutSum: TextView = view.findViewById(R.id.retail_shift_cash_out_sum)
        val cashOutArrow: View = view.findViewById(R.id.retail_shift_cash_out_arrow)

        val proceedsChart: CustomBarChart = view.findViewById(R.id.retail_shift_chart_proceeds)
        val proceeds: TextView = view.findViewById(R.id.retail_shift_proceeds)

        val profitChart: CustomBarChart = view.findViewById(R.id.retail_shift_chart_profit)
        val profit: TextView = view.findViewById(R.id.retail_shift_profit)

        val cash: TextView = view.findViewById(R.id.retail_shift_cash_value)
        val nonCash: TextView = view.findViewById(R.id.retail_shift_nocash_value)
    }

    /**
     * Has no fields because the progress layout needs no binding.
     */
    inner class HorizontalListProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
