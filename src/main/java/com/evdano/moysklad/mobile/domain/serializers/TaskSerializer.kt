/*
 * Writes a task as a JSON object for the server. The task is first mapped to a NewTaskTO, whose
 * ids become meta references. The chosen fields are then copied into the object one by one.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCounterpartyTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewTaskTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Task
import java.lang.reflect.Type

class TaskSerializer : JsonSerializer<Task> {

    private val mGson = provideGson()
    private val idMapper = Id2MetaMapper()
    private val idMapperRemap12 = Id2MetaMapper()

    override fun serialize(
        src: Task,
        typeOfSrc: Type?,
        context: JsonSerializationContext?): JsonElement {

        val obj = JsonObject()

        val mappedRemap = src.map()
        obj.addProperty("description", mappedRemap.description)
        obj.addProperty("dueToDate", mappedRemap.dueToDate)
        obj.addProperty("done", mappedRemap.done)
        obj.add("assignee", mGson.toJsonTree(mappedRemap.assignee))
        obj.add("agent", mGson.toJsonTree(mappedRemap.agent))
        // A missing operation also passes this check, because its type is then null, and the key
        // is added holding a JSON null. Only an operation whose id type is UNKNOWN is left out.
        if (src.operation?.id?.type != EntityType.UNKNOWN) {
            obj.add("operation", mGson.toJsonTree(mappedRemap.operation))
        }

        return obj
    }

    /**
     * An empty formatted due date becomes null, so an empty string is never sent. Assignee and
     * agent go through idMapperRemap12 while operation uses idMapper, and each link stays null
     * when its id is null.
     */
    private fun Task.map(): NewTaskTO{
        return NewTaskTO(
            description = description,
            dueToDate = DateFormatter.dateServerFormat(dueToDate)?.let { if (it.isNotEmpty()) it else null },
            assignee = assignee?.id?.let { idMapperRemap12.apply(it) }?.let { EmployeeTO(meta = it) },
            done = done,
            agent = agent?.id?.let { idMapperRemap12.apply(it) }?.let { NewCounterpartyTO(meta = it) },
            operation = operation?.id?.let { idMapper.apply(it) }?.let { DocumentTO(meta = it) }
        )
    }
}
