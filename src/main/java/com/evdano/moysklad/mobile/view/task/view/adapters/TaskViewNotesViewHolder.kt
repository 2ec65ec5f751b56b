/*
 * Holds the views of one note row, looked up by id once when the holder is built so later binds
 * reuse them. TaskViewNotesBinder creates it and fills these fields.
 */
package com.evdano.moysklad.mobile.view.task.view.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

class TaskViewNotesViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val avatar: MsImageWidget = view.findViewById(R.id.task_view_note_item_avatar)
    val name: AppCompatTextView = view.findViewById(R.id.task_view_note_item_name)
    val dateTime: AppCompatTextView = view.findViewById(R.id.task_view_note_item_date_time)
    val actionsButton: AppCompatImageView = view.findViewById(R.id.ib_task_view_note_item_action_button)
    val noteBody: AppCompatTextView = view.findViewById(R.id.tv_task_view_note_item_body)
}
