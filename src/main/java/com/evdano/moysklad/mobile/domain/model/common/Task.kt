/*
 * Models a task with optional counterparty, assignee, author, dates, notes and linked document,
 * and defines value equality over its id and core fields. The nested Fabric object builds new
 * instances. One sets the current user's employee as assignee. The other copies agent, assignee,
 * description and operation from a copy payload and leaves everything else at its defaults.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.common.navigation.dto.TaskCopyPayload
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import java.util.Date

class Task(
        var id: Id? = null,
        description: String? = null,
        done: Boolean = false,
) : EntityBase(description = description), MsEntity {

    var accountId: String? = null
    var agent: Counterparty? = null
    var assignee: Employee? = null
    var author: Employee? = null
    var created: Date? = null
    var updated: Date? = null
    var done: Boolean = done
    var dueToDate: Date? = null
    var notes: MutableList<Note>? = null
    var operation: IDocBase? = null

    override fun toString(): String {
        return "Task(accountId=$accountId, agent=$agent, assignee=$assignee, " +
                "author=$author, created=$created, done=$done, dueToDate=$dueToDate, id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }
        // EntityBase's own equality must also hold before any Task field is compared.
        if (!super.equals(other)) {
            return false
        }

        other as Task

        // The updated, notes and operation fields are never compared, so tasks that differ only
        // there are equal.
        if (accountId != other.accountId) {
            return false
        }

        if (agent != other.agent) {
            return false
        }

        if (assignee != other.assignee) {
            return false
        }

        if (author != other.author) {
            return false
        }

        if (created != other.created) {
            return false
        }

        if (done != other.done) {
            return false
        }

        if (dueToDate != other.dueToDate) {
            return false
        }

        if (id != other.id) {
            return false
        }

        return true
    }

    /**
     * Combines the same Task fields that equals compares, using 31 as the multiplier and 0 for
     * null. Inherited state is left out, so tasks that are equal still hash alike.
     */
    override fun hashCode(): Int {
        var result = accountId?.hashCode() ?: 0
        result = 31 * result + (agent?.hashCode() ?: 0)
        result = 31 * result + (assignee?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (created?.hashCode() ?: 0)
        result = 31 * result + done.hashCode()
        result = 31 * result + (dueToDate?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)

        return result
    }

    object Fabric {
        @JvmStatic
        fun createTask() = Task().apply {
            assignee = CurrentUser.employee
        }

        @JvmStatic
        fun fromTaskCopyPayload(payload: TaskCopyPayload): Task {
            // Only four fields are carried over; id, dates, author, notes and done keep their
            // defaults, so the copy has no id.
            val task = Task()
            task.agent = payload.agent
            task.assignee = payload.assignee
            task.description = payload.description
            task.operation = payload.operation

            return task
        }
    }
}
