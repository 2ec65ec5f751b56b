/*
 * Shows the tracking codes of a revised position as swipeable rows, each with the code text, a
 * factual/required quantity line and a status label. Lists handed to ListAdapter are diffed by
 * DIFF_CALLBACK: rows are matched by trackingCis and redrawn when any Item field changes.
 * onCreateViewHolder inflates a row, and each ViewHolder looks up its views once. onBindViewHolder
 * fills the row from its Item and attaches click and delete listeners that pass the row's
 * ReviseTrackingCode to the constructor callbacks.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.common.formatters.formatToThreePlacesWithSign
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.revise.reviseposition.viewmodel.RevisePositionVM
import com.evdano.moysklad.mobile.view.utils.setGone
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout
import java.math.BigDecimal

class RevisePositionCodeListAdapter(
    private val onClick: (ReviseTrackingCode) -> Unit = {},
    private val onDeleteClick: (ReviseTrackingCode) -> Unit = {}
) : ListAdapter<RevisePositionCodeListAdapter.Item, RevisePositionCodeListAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two items with the same trackingCis count as the same row, so a change in quantity or
         * status shows as an update of that row, not as a removal and an insertion.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item) =
                oldItem.code.trackingCis == newItem.code.trackingCis

            // Uses the data class equals, so a change in any of the five Item fields rebinds the
            // row.
            override fun areContentsTheSame(oldItem: Item, newItem: Item) =
                oldItem == newItem
        }
    }

    // isIndented decides whether shiftedGroup is visible, and status chooses the quantity color
    // and the label text and background.
    data class Item(
        val code: ReviseTrackingCode,
        val isIndented: Boolean,
        val factualQuantity: BigDecimal,
        val requiredQuantity: BigDecimal,
        val status: RevisePositionVM.Code.SingleCode.Status,
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_position_tracking_code, parent, false)
    )

    // Listeners are attached again on every bind. They read adapterPosition when the click happens
    // instead of keeping the bound position, so after list changes the callback gets the item that
    // is in that slot now.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
        holder.codeConstraintLayout.setOnClickListener {
            // NO_POSITION means the holder is no longer tied to an item, for example while it is
            // being removed, so the click is ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onClick(getItem(holder.adapterPosition).code)
        }
        holder.codeDeleteButton.setOnClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            onDeleteClick(getItem(holder.adapterPosition).code)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val shiftedGroup = itemView.findViewById<Group>(R.id.shifted_group)
        private val codeText = itemView.findViewById<AppCompatTextView>(R.id.code_text)
        private val quantity = itemView.findViewById<AppCompatTextView>(R.id.quantity)
        private val matchMark = itemView.findViewById<AppCompatTextView>(R.id.match_mark)
        private val swipeLayout: SwipeLayout = itemView.findViewById(R.id.tracking_code_item_swipe)
        val codeDeleteButton: ImageButton = itemView.findViewById(R.id.code_delete_button)
        val codeConstraintLayout: View = itemView.findViewById(R.id.code_constraint)

        fun bind(item: Item) {
            // Closes the swipe layout so a recycled row doesn't stay swiped open from the item it
            // showed before.
            swipeLayout.close(false, false)
            // Passes !isIndented, so the group is gone for rows that are not indented.
            shiftedGroup.setGone(!item.isIndented)
            codeText.text = item.code.trackingCis
            bindQuantity(item.factualQuantity, item.requiredQuantity)
            bindColorsAndMatchMark(item.status)
        }

        /**
         * BigDecimal == uses equals, which also compares scale. So 1.0 and 1.00 take the second
         * branch, with a difference of 0. Factual 5 and required 3 pass 2 as the third argument.
         */
        private fun bindQuantity(factualQuantity: BigDecimal, requiredQuantity: BigDecimal) {
            quantity.text = if (factualQuantity == requiredQuantity) itemView.resources.getString(
                R.string.revise_position_info,
                format(factualQuantity),
                format(requiredQuantity)
            ) else {
                itemView.resources.getString(
                    R.string.revise_position_info_more,
                    format(factualQuantity),
                    format(requiredQuantity),
                    factualQuantity.subtract(requiredQuantity).formatToThreePlacesWithSign(" ")
                )
            }
        }

        private fun bindColorsAndMatchMark(status: RevisePositionVM.Code.SingleCode.Status) {
            // The when has no else branch, so adding a Status value requires a new line here. Each
            // status maps to a color, label text and label background.
            val (colorId, stringId, backgroundId) = when (status) {
                RevisePositionVM.Code.SingleCode.Status.COMPLETE -> Triple(R.color.limeadea, R.string.revise_track_code_complete, R.drawable.revise_code_label_match)
                RevisePositionVM.Code.SingleCode.Status.SHORTAGE -> Triple(R.color.stock_red, R.string.revise_track_code_shortage, R.drawable.revise_code_label_shortage)
                RevisePositionVM.Code.SingleCode.Status.SURPLUS -> Triple(R.color.buttercup, R.string.revise_track_code_surplus, R.drawable.revise_code_label_surplus)
                RevisePositionVM.Code.SingleCode.Status.DISCREPANCY -> Triple(R.color.revise_status_discrepancy, R.string.revise_status_discrepancy, R.drawable.revise_code_label_discrepancy)
            }
            // The quantity text takes the status color, so a mismatch shows in the quantity line
            // and not only in the label.
            quantity.setTextColor(ContextCompat.getColorStateList(itemView.context, colorId))
            matchMark.text = itemView.resources.getText(stringId)
            matchMark.background = ContextCompat.getDrawable(itemView.context, backgroundId)
        }

    }

}
