/*
 * Sets up the tasks card inside a fragment layout. It gives the tasks RecyclerView a divider and a
 * vertical linear layout, attaches a new empty TasksAdapter that forwards row clicks to the
 * presenter, and makes the enclosing NestedScrollView call onListEnd whenever the list's trailing
 * progress bar is on screen after a scroll. The caller keeps the returned adapter to feed it rows.
 * With a null presenter, clicks and paging do nothing.
 */
@file:JvmName("TasksListBlockUtils")

package com.evdano.moysklad.mobile.view.entitytasks

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.common.utils.checkViewOnScreen
import com.evdano.moysklad.mobile.view.tasks.adapter.TasksAdapter

fun setupTasksCard(baseFragmentView: View,
                   nestedScrollId: Int, presenter: TasksListProtocol.ITasksListPresenter?): TasksAdapter {
    val taskList = baseFragmentView.findViewById<RecyclerView>(R.id.tasks_recycler).apply {
        addItemDecoration(SimpleDecorator(baseFragmentView.context, 0))
        layoutManager = LinearLayoutManager(baseFragmentView.context)

        // Nested scrolling is off, so the list moves with the outer NestedScrollView, whose scroll
        // listener below drives paging.
        isNestedScrollingEnabled = false
    }

    val tasksAdapter = TasksAdapter(mutableListOf()) { viewType, position ->
        presenter?.onViewClicked(viewType, position)
    }.apply {
        taskList.adapter = this
    }

    baseFragmentView.findViewById<NestedScrollView>(nestedScrollId).run {
        isNestedScrollingEnabled = false

        // Request the next page once the progress bar at the end of the list is visible
        setOnScrollChangeListener { _: NestedScrollView, _: Int, _: Int, _: Int, _: Int ->
            if (checkViewOnScreen(baseFragmentView, taskList.findViewById<ProgressBar>(R.id.progressBar1))) {
                presenter?.onListEnd()
            }
        }
    }

    return tasksAdapter
}
