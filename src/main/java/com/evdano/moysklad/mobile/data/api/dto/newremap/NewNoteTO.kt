package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.google.gson.annotations.SerializedName

/**
 * The body that creates or edits a note. T names the kind of entity the note belongs to (a task,
 * for NewTaskTO); only the text is sent.
 */
data class NewNoteTO<T>(
    @SerializedName("text") val text: String
)
