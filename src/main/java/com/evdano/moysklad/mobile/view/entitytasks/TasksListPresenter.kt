/*
 * Loads tasks page by page for one entity and keeps them in sync with a list view. For a
 * counterparty or document the task filter is pinned to that entity plus a DONE segment, otherwise
 * the default task filters are used. Pages accumulate in taskList and the whole list is remapped
 * to view models on each update, while offset and needMore drive paging from onListEnd. Tapping a
 * task's status flips its done flag at once and sends the update, then refreshes the row, removes
 * it or marks it as failed, with at most one tracked request per task id.
 */
package com.evdano.moysklad.mobile.view.entitytasks

import android.content.Context
import com.evdano.moysklad.mobile.common.extensions.isDocument
import com.evdano.moysklad.mobile.common.navigation.dto.IdPayload
import com.evdano.moysklad.mobile.common.navigation.dto.TaskBindingIdPayload
import com.evdano.moysklad.mobile.common.utils.isContainsDoneFilter
import com.evdano.moysklad.mobile.common.utils.isContainsUndoneFilter
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.domain.interactors.ITaskInteractor
import com.evdano.moysklad.mobile.domain.interactors.TaskInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Task
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilter
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilterSelection
import com.evdano.moysklad.mobile.domain.model.filters.SelectPayLoad
import com.evdano.moysklad.mobile.domain.model.filters.TaskFilters
import com.evdano.moysklad.mobile.domain.providers.FiltersProvider
import com.evdano.moysklad.mobile.domain.providers.checkConcreteTaskPermission
import com.evdano.moysklad.mobile.domain.providers.checkCreateTasksPermission
import com.evdano.moysklad.mobile.domain.providers.TaskPermissionTypes
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.entitytasks.TasksListProtocol.ITasksListPresenter
import com.evdano.moysklad.mobile.view.entitytasks.TasksListProtocol.ITasksListView
import com.evdano.moysklad.mobile.view.tasks.adapter.ViewType
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskVMMapper
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TasksVMMapper
import com.evdano.moysklad.mobile.view.tasks.viewmodel.ViewModelType
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TasksListPresenter(context: Context, private val id: Id) : BasePresenter(), ITasksListPresenter {

    private val taskInteractor: ITaskInteractor = TaskInteractor()
    private var view: ITasksListView? = null
    /**
     * Offset of the next page to request. It grows by limit after each non-empty result and
     * returns to 0 on refresh.
     */
    private var offset: Int = 0
    private val taskListVMMapper = TasksVMMapper(context, false)
    private val taskVMMapper = TaskVMMapper(context)
    /**
     * Tracked done-toggle request per task id. A new toggle on the same task disposes the earlier
     * one, and entries are dropped when a request finishes or fails.
     */
    private val updateTaskMap = HashMap<Id, Disposable>()
    private var loadDisposable: Disposable? = null
    /**
     * Accumulated tasks in display order. Row positions coming from the view index straight into
     * this list.
     */
    private val taskList = ArrayList<Task>()
    private var showCard: Boolean = false
    /**
     * True only after a full page arrived, so onListEnd fetches again just when more tasks may
     * exist.
     */
    private var needMore: Boolean = false
    /**
     * Starts true and is cleared by the first result loaded at offset 0, which also empties
     * taskList before appending.
     */
    private var needRefresh: Boolean = true

    override fun onCreate(view: IView) {
        super.onCreate(view)
        // If the view is not an ITasksListView, this stays null and every later view call does
        // nothing.
        this.view = view as? ITasksListView
        if (!CurrentUser.isLogged()) {
            view.openLoginScreen()
        }
        // Runs even when the login screen was just opened.
        taskInteractor.create()
    }

    /**
     * Page size, and also the threshold for needMore: a page of 20 means more may follow, 13 means
     * the end.
     */
    private val limit = 20
    private var filterRepresentation: FilterRepresentation

    /**
     * For example, a COUNTERPARTY id yields a DictFilter selecting that counterparty's href plus
     * the DONE segment set to RIGHT. An entity type with no mapping falls back to the full default
     * set.
     */
    init {
        filterRepresentation = mapToFilterType(id.type)?.let { filterType ->
            FilterRepresentation(listOf(
                    DictFilter(
                            filterType = filterType,
                            isMandatory = false,
                            isSelected = true,
                            value = listOf(SelectPayLoad(id.href, id.type.name, object : MsEntity {})),
                            entityType = id.type),
                    SegmentedFilter(
                            filterType = FilterType.DONE,
                            isMandatory = false,
                            isSelected = true,
                            value = SegmentedFilterSelection.RIGHT)))
        } ?: FilterRepresentation(FiltersProvider.provideFilters(TaskFilters))
    }

    /**
     * The counterparty check comes first, then any document type. Other types return null.
     */
    private fun mapToFilterType(type: EntityType): FilterType? =
            when {
                type == EntityType.COUNTERPARTY -> FilterType.COUNTERPARTY
                type.isDocument() -> FilterType.OPERATION
                else -> null
            }

    override fun subscribe() {
        super.subscribe()
        // Loads from the current offset, so the first subscription requests tasks 0 to 19.
        loadTasks(offset, limit)
    }

    /**
     * Restarts paging from the first page and hides the card until the new results arrive.
     */
    override fun onSwipeRefresh() {
        offset = 0
        taskList.clear()
        view?.hideTasksCard()
        loadTasks(offset, limit)
    }

    override fun onShowCard() {
        showCard = true
        showCardIfNeeded()
    }

    override fun onHideCard() {
        showCard = false
        showCardIfNeeded()
    }

    private fun loadTasks(offset: Int, limit: Int) {
        // Cleared while a page is loading, so repeated scroll events cannot request the same page
        // twice.
        needMore = false
        // This disposes any page load still running; pending task toggles keep running.
        loadDisposable?.dispose()
        val subscribe = taskInteractor.getTasks(limit, offset, filterRepresentation)
                .subscribe({ tasks ->
                    if (needRefresh && this.offset == 0) {
                        needRefresh = false
                        taskList.clear()
                    }

                    taskList.addAll(tasks)
                    // For example, 20 tasks gives needMore true; 13 gives false and the view is
                    // told this is the last batch.
                    needMore = tasks.size == this.limit && tasks.isNotEmpty()
                    view?.lastBatch(!needMore)

                    // An empty page leaves the offset, the shown list and the card unchanged.
                    if (taskList.size > 0) {
                        view?.updateList(taskListVMMapper.apply(taskList))
                        // The offset moves by limit even after a short page. needMore is then
                        // false, so nothing more loads until a refresh.
                        this.offset += this.limit
                        showCardIfNeeded()
                    }

                }, { error ->
                    handleError(error)
                })
        // The request is tracked both for disposal with the presenter and as loadDisposable, so
        // the next load can cancel it.
        mSubscription.add(subscribe)
        loadDisposable = subscribe
    }

    /**
     * The card shows only when the view asked for it and at least one task is loaded.
     */
    private fun showCardIfNeeded() {
        if (showCard && taskList.size > 0) {
            view?.showTasksCard()
        } else {
            view?.hideTasksCard()
        }
    }

    override fun onTaskCreateClicked() {
        view?.openTaskEditScreen(TaskBindingIdPayload(id = id))
    }

    /**
     * Reloads from the first page so the new task appears.
     */
    override fun onTaskCreated() {
        onSwipeRefresh()
    }

    override fun onListEnd() {
        if (needMore) {
            loadTasks(offset, limit)
        }
    }

    /**
     * STATUS toggles done, ITEM opens the task, and other row parts are ignored.
     */
    override fun onViewClicked(viewType: ViewType, position: Int) {
        when (viewType) {
            ViewType.STATUS -> updateTaskIfPermissionGraned(position)
            ViewType.ITEM -> openTaskIfPermissionGranted(position)
            else -> Unit
        }
    }

    private fun openTaskIfPermissionGranted(position: Int) {
        // Inside run the receiver is the Task, so id here is the task's own id, not the
        // presenter's entity id.
        taskList[position]
                .takeIf { checkCreateTasksPermission() }
                //наличие Id проверяем через let
                ?.run { id?.let { view?.openTaskScreen(IdPayload(it)) } }
    }

    /**
     * Toggling needs the DONE permission on that particular task.
     */
    private fun updateTaskIfPermissionGraned(position: Int) {
        if (checkConcreteTaskPermission(TaskPermissionTypes.DONE, taskList[position])) {
            updateTask(position)
        }
    }

    private fun updateTask(position: Int) {
        val oldTask = taskList[position]
        // A task without an id cannot be updated, so the tap is ignored.
        val id = oldTask.id ?: return
        // A second tap while a request is still tracked disposes the earlier request before
        // flipping the flag again.
        val disposable = updateTaskMap[id]
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose();
        }

        // The row switches to the cancelable in-progress look at once, built from the task before
        // its flag flips.
        view?.run {
            val task = taskVMMapper.apply(oldTask)
            task.type = ViewModelType.IN_PROGRESS_CANCELABLE
            updateElement(task, position)
        }

        // The flag flips locally before sending, so the request carries the new state and the
        // error path can flip it back.
        oldTask.done = !oldTask.done

        val subsc = taskInteractor.updateTask(oldTask)
                .flatMapCompletable {
                    updateTaskMap.remove(id)
                    Analytics.getInstance().sendTaskEvent(if (it.done) AnalyticConstants.TaskOperation.COMPLETE else AnalyticConstants.TaskOperation.RENEW)
                    val newTask = taskVMMapper.apply(it)

                    // При обновлении на сервере position может уже не соответвовать реальной позиции.
                    val index: Int = taskList.indexOf(oldTask)
                    if (index != -1) {
                        view?.updateElement(newTask, index)
                    }
                    // oldTask now holds the new done value, which decides removal.
                    val isNeedRemoveTask = isNeedRemoveTask(oldTask)

                    when {
                        // The row is removed after a 500 ms delay. Its index is looked up again on
                        // the main thread, since the list may change during the delay.
                        isNeedRemoveTask && index != -1 -> Completable.complete()
                                .delay(500, TimeUnit.MILLISECONDS, Schedulers.io())
                                .andThen(Completable.fromAction {
                                    taskList.indexOf(oldTask).takeIf { it != -1 }?.let {
                                        taskList.removeAt(it)
                                        view?.removeElement(it)
                                        // Removing the last task hides the whole card.
                                        if (taskList.isEmpty()) {
                                            view?.hideTasksCard()
                                        }
                                    }
                                }.subscribeOn(AndroidSchedulers.mainThread()))
                        else -> Completable.complete()
                    }
                }
                .onErrorComplete {
                    it.printStackTrace()
                    oldTask.done = !oldTask.done
                    val index = taskList.indexOf(oldTask)
                    if (index != -1) {
                        val oldEntity = taskList[index]!!
                        val errorTask = taskVMMapper.apply(oldEntity)
                        errorTask.type = ViewModelType.ERROR
                        view?.updateElement(errorTask, index)
                    }
                    updateTaskMap.remove(id)
                    true
                }
                .subscribe()

        mSubscription.add(subsc)
        // Stored so a later tap on the same task can dispose this request.
        updateTaskMap[id] = subsc

    }

    /**
     * True when the new done state is true and isContainsDoneFilter holds for the current filter,
     * or the state is false and isContainsUndoneFilter holds. In either case the updated task is
     * removed from the list.
     */
    private fun isNeedRemoveTask(oldEntity: Task): Boolean =
            oldEntity.done && filterRepresentation.isContainsDoneFilter() ||
                    !oldEntity.done && filterRepresentation.isContainsUndoneFilter()

}
