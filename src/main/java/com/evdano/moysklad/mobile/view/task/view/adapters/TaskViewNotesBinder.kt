/*
 * Fills one note row of a RecyclerView. onCreateViewHolder inflates the note item layout into a
 * TaskViewNotesViewHolder, and onBind copies a TaskViewNoteVm into its views. A tap on the actions
 * button reports the row's position to the shared click listener.
 */
package com.evdano.moysklad.mobile.view.task.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.base.baselist.ViewHolderBinder
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.task.view.viewmodel.TaskViewNoteVm

class TaskViewNotesBinder : ViewHolderBinder {
    override fun onBind(holder: RecyclerView.ViewHolder, item: BaseListViewModel, position: Int, listener: RecyclerViewOnClickListener?, longClickListener: ((Int) -> Unit)?) {
        // The hard cast throws if another item type reaches this binder, while a holder of another
        // type is skipped silently.
        with(item as TaskViewNoteVm) {
            (holder as? TaskViewNotesViewHolder)?.let {
                // A missing avatar link is passed as an empty string.
                it.avatar.setData(image ?: "", null, null)
                it.name.text = name
                it.dateTime.text = dateTime
                it.noteBody.text = text
                it.actionsButton.visibility = if (currentUserIsAuthor) View.VISIBLE else View.GONE
                it.actionsButton.tag = "note_menu"
                it.actionsButton.setOnClickListener {
                    // adapterPosition is read when the tap happens, so the index stays correct
                    // after rows are inserted or removed.
                    listener?.OnItemClicked(holder.adapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.task_view_note_item, parent, false)
        return TaskViewNotesViewHolder(view)
    }
}
