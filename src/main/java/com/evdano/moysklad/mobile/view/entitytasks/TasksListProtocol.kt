/*
 * Declares the contract between the entity tasks list and its presenter. The view handles card
 * visibility, full-list and single-row updates, the paging end state and navigation. The presenter
 * receives card visibility requests, row clicks, task creation and end-of-list signals. Empty
 * default bodies make error dialogs, the parent progress bar and onItemClick optional.
 */
package com.evdano.moysklad.mobile.view.entitytasks

import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.tasks.adapter.ViewType
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskViewModel

interface TasksListProtocol {
    interface ITasksListView: IView {
        fun showTasksCard()
        fun hideTasksCard()
        fun updateList(list: List<TaskViewModel>)
        /**
         * Receives true when the latest page was short, meaning no further page is expected.
         */
        fun lastBatch(last: Boolean)
        fun openTaskEditScreen(intentPayload: IntentPayload)
        fun showCreateTaskButton()
        fun hideCreateTaskButton()
        fun removeElement(position: Int)
        /**
         * The position is the row's current index in the presenter's task list.
         */
        fun updateElement(entity: TaskViewModel, position: Int)
        fun openTaskScreen(intentPayload: IntentPayload)
        override fun showErrorDialog(title: String?, error: String?) {}
        override fun showParentProgressBar(show: Boolean) {}
    }

    interface ITasksListPresenter: IPresenter {
        fun onShowCard()
        fun onHideCard()
        fun onViewClicked(viewType: ViewType, position: Int)
        fun onTaskCreateClicked()
        fun onTaskCreated()
        fun onListEnd()
        fun onItemClick(itemPosition: Int) {}
    }
}
