/*
 * Presenter for a paged, searchable and filterable task list. Pages come from the task interactor
 * and accumulate in mList, and the whole list is mapped to view models and sent to the view after
 * each page. Row taps dial or email the task's agent, open its counterparty, toggle the task's
 * done state, open the task, or start a document based on it. A toggle changes the row at once and
 * may later remove it, depending on the filter. The paging fields mOffset, mNeedRefresh and
 * mNeedMore are shared by the loading and removal paths, and onCreate must run before subscribe
 * because it sets mView.
 */
package com.evdano.moysklad.mobile.view.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.navigation.dto.IdPayload;
import com.evdano.moysklad.mobile.common.utils.FilterUtils;
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ITaskInteractor;
import com.evdano.moysklad.mobile.domain.interactors.TaskInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Task;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.model.filters.KeepingFilters;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.domain.providers.TaskPermissionTypes;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.tasks.adapter.ViewType;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskVMMapper;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskViewModel;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TasksVMMapper;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.ViewModelType;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TasksFragmentPresenter extends BasePresenter implements TasksProtocol.TasksPresenter {

    /**
     * Pause before a toggled task is taken out of the list, so its updated row stays visible
     * first; updateTask uses it.
     */
    public final static int DELAY_FOR_ANIMATION = 500; // ms

    private final Context mContext;

    private final TasksVMMapper mTasksListVMMapper;
    private final TaskVMMapper mTaskVMMapper;

    /**
     * All loaded tasks in display order; row indexes from the view are positions in this list.
     */
    private final List<Task> mList = new ArrayList<>();
    /**
     * Pending status update per task id; a new tap on the same task disposes the earlier one, and
     * entries are removed only by such a tap.
     */
    private final HashMap<Id, Disposable> mUpdateTaskMap = new HashMap<>();
    private FilterRepresentation mFilter = FilterRepresentation .provideEmptyFilter();
    private String mSearch = "";
    /**
     * While true, the next page loaded at offset 0 replaces mList instead of being appended.
     */
    private boolean mNeedRefresh = true;
    /**
     * Set to false once a page returns fewer than mLimit tasks, which stops onListEnded from
     * loading further.
     */
    private boolean mNeedMore = true;

    private final int mLimit = 20;
    /**
     * Next page start; grows by mLimit per page and shrinks by one per locally removed task, so
     * after two pages (40) and one removal it becomes 39 and no server item is skipped.
     */
    private int mOffset = 0;
    private boolean mShowActiveFilter = false;

    private final ITaskInteractor mInteractor;
    private final IDocumentsInteractor mDocInteractor;

    private TasksProtocol.TasksView mView;

    /**
     * Task from the last row tap, read later by the contact and create-document callbacks.
     */
    private Task mLastChosenElement;

    public TasksFragmentPresenter(Context context) {
        mContext = context;
        mInteractor = new TaskInteractor();
        mDocInteractor = new DocumentsInteractor(context);

        mTaskVMMapper = new TaskVMMapper(context);
        mTasksListVMMapper = new TasksVMMapper(context);
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (TasksProtocol.TasksView) view;
        // The login screen is opened, but the interactors below are still created.
        if (!CurrentUser.INSTANCE.isLogged()) {
            mView.openLoginScreen();
        }
        mInteractor.create();
        mDocInteractor.create();
    }

    @Override
    public void subscribe() {
        super.subscribe();

        // Restores the filter that updateFilter keeps under KeepingFilters.TASK.
        if(CurrentUser.INSTANCE.getFiltersMap().get(KeepingFilters.TASK) != null) {
            mFilter = (FilterRepresentation) CurrentUser.INSTANCE.getFiltersMap().get(KeepingFilters.TASK);
        }
        if (mFilter != null) {
            mShowActiveFilter = FilterUtils.isNotEmpty(mFilter);
        }

        mView.updateFilterIconState(mShowActiveFilter);

        // Loads from the current offset, so a later subscribe appends the next page rather than
        // reloading.
        loadTasks(mOffset, mLimit);
    }

    private void startLoadTasks() {
        // Resets paging so the next result replaces the list from the start.
        mOffset = 0;
        mNeedRefresh = true;
        mNeedMore = true;
        loadTasks(mOffset, mLimit);
    }

    private void loadTasks(final int offset, final int limit) {
        // Clearing cancels any earlier page request, so a response for an older search or filter
        // is not appended.
        mSubscription.clear();
        mSubscription.add(mInteractor.getTasks(limit, offset, mFilter, mSearch)
                .doOnSubscribe(disposable -> mView.showProgressUi(true))
                .subscribe(tasks -> {
                    // Checks the field mOffset, which is 0 only before the first page of a reload
                    // has arrived.
                    if (mNeedRefresh && mOffset == 0) {
                        mNeedRefresh = false;
                        mList.clear();
                    }
                    mList.addAll(tasks);
                    // With a limit of 20, a page of 7 ends paging; a full page of 20 allows
                    // another request, which may return nothing.
                    if (tasks.size() < mLimit) {
                        mNeedMore = false;
                    }
                    mView.populateList(mTasksListVMMapper.apply(mList), mNeedMore);
                    // Advances by the page size, not by the number of tasks received.
                    mOffset += mLimit;
                    mView.showMainUi(true);
                    if (PermissionUtils.checkCreateTasksPermission()) {
                        mView.showCreateButton();
                    } else {
                        mView.hideCreateButton();
                    }
                }, throwable -> {
                    // On failure the progress is hidden here and the error goes to the base
                    // presenter's handleError.
                    mView.showProgressUi(false);
                    handleError(throwable);
                }));
    }

    @Override
    public void onSwipeRefresh() {
        startLoadTasks();
    }

    @Override
    public void onAuthError() {
        super.onAuthError();
        mView.openLoginScreen();
    }

    @Override
    public void onCommonError(ErrorType error, Errors errors) {
        super.onCommonError(error, errors);
        String errorText = "";
        switch (error) {
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
                // Network errors fill the screen only when nothing is loaded; otherwise a snackbar
                // keeps the list visible.
                if (mList.isEmpty()) {
                    mView.showErrorUi(ErrorHandlerUtils.toString(error, mContext));
                } else {
                    mView.showSnackbar(ErrorHandlerUtils.toString(error, mContext), false, "");
                }
                break;
            case OBJECT_NOT_FOUND:
                final String objectNotFoundError = ErrorHandlerUtils.toString(error, mContext);
                mView.showErrorUi(objectNotFoundError);
                mView.showSnackbar(objectNotFoundError, true, mContext.getString(R.string.tasks_list_error_retry_btn));
                break;
            case CONDITION:
                // Only the first server message is shown; with none the snackbar gets an empty
                // text.
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty())
                    errorText = errors.getErrorList().get(0).getError();
                mView.showSnackbar(errorText, false, null);
                break;
            case PERMISSION:
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty())
                    errorText = errors.getErrorList().get(0).getError();
                try {
                    mView.showErrorUi(errorText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // A server message is shown when present; otherwise the error is treated as
                // unknown.
                if (errors != null && errors.getErrorList() != null && !errors.getErrorList().isEmpty()) {
                    String errorText2 = errors.getErrorList().get(0).getError();
                    mView.showSnackbar(errorText2, false, "");
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onViewClicked(ViewType viewType, int index) {
        // Stored before the switch so that later dialog callbacks act on this task.
        mLastChosenElement = mList.get(index);
        switch (viewType) {
            case PHONE: {
                if (mLastChosenElement.getAgent() == null) {
                    mView.showSnackbar(mContext.getString(R.string.tasks_list_error_task_no_agent), false, "");
                } else {
                    mView.openContactDialog(ContactsSelectDialog.ContactType.PHONE, mLastChosenElement.getAgent().getPhoneContacts());
                }
                break;
            }
            case EMAIL: {
                if (mLastChosenElement.getAgent() == null) {
                    mView.showSnackbar(mContext.getString(R.string.tasks_list_error_task_no_agent), false, "");
                } else {
                    mView.openContactDialog(ContactsSelectDialog.ContactType.EMAIL, mLastChosenElement.getAgent().getEmailContacts());
                }
                break;
            }

            case COUNTERPARTY: {
                if (mLastChosenElement.getAgent() == null) {
                    mView.showSnackbar(mContext.getString(R.string.tasks_list_error_task_no_agent), false, "");
                } else if (mLastChosenElement.getAgent().getId().getType().equals(EntityType.ORGANIZATION)) {
                    mView.showSnackbar(mContext.getString(R.string.task_error_entity_type_not_supported,
                            mContext.getString(R.string.legal_short_accusative)), false, "");
                } else {
                    Analytics.getInstance().sendTaskEvent(AnalyticConstants.TaskOperation.COUNTERPARTY);
                    mView.openCounterpartyScreen(mList.get(index).getAgent());
                }
                break;
            }

            case STATUS: {
                // Permission is checked for this task itself, not for tasks in general.
                if (!PermissionUtils.checkConcreteTaskPermission(TaskPermissionTypes.DONE, mLastChosenElement)) {
                    mView.showErrorDialog(mContext.getString(R.string.error),
                            mContext.getString(R.string.task_error_no_permission_done));
                    break;
                }
                Task task = mList.get(index);
                // Any earlier update of the same task is taken out and disposed, and the row is
                // shown as a cancelable request in progress.
                final Disposable disposable = mUpdateTaskMap.remove(task.getId());
                TaskViewModel taskViewModel = mTaskVMMapper.apply(mList.get(index));
                taskViewModel.setType(ViewModelType.IN_PROGRESS_CANCELABLE);
                mView.updateElement(taskViewModel, index);

                if (disposable != null) {
                    disposable.dispose();
                }
                // updateTask flips the done flag when it is called, not on subscribe; the empty
                // handler suffices because errors are completed inside updateTask.
                mUpdateTaskMap.put(task.getId(), updateTask(task).subscribe(() -> {
                }));
                break;
            }

            case ITEM: {
                // Tasks with no id, or without VIEW permission, are not opened, and the tap does
                // nothing.
                if (!(mList.get(index).getId() == null)) {
                    if (PermissionUtils.checkConcreteTaskPermission(TaskPermissionTypes.VIEW, mList.get(index))) {
                        mView.openTaskScreen(new IdPayload(mList.get(index).getId()));
                    }
                }
                break;
            }

            case DOCUMENT: {
                // Offers the counterparty document types the user may create; the choice comes
                // back through onCreateBasedDocumentSelected.
                List<EntityType> availableDocs = PermissionUtils.provideAvailableCounterpartyDocs(EntityPermissionTypes.CREATE);
                mView.openCreateDocumentDialog(availableDocs);
                break;
            }
        }
    }

    @Override
    public void onContactSelected(int which, ContactsSelectDialog.ContactType type) {
        // Ignored when no task was chosen or it has no agent.
        if (mLastChosenElement == null || mLastChosenElement.getAgent() == null) {
            return;
        }
        switch (type) {
            case PHONE: {
                Analytics.getInstance().sendTaskEvent(AnalyticConstants.TaskOperation.PHONE);
                // which is a position in the same contact list that was passed to
                // openContactDialog.
                ContactPerson person = mLastChosenElement.getAgent().getPhoneContacts().get(which);
                // Contacts with an empty phone are skipped silently.
                if (!TextUtils.isEmpty(person.getPhone())) mView.openDialer(person.getPhone());
                break;
            }
            case EMAIL: {
                Analytics.getInstance().sendTaskEvent(AnalyticConstants.TaskOperation.EMAIL);
                ContactPerson person = mLastChosenElement.getAgent().getEmailContacts().get(which);
                if (!TextUtils.isEmpty(person.getEmail())) mView.openEmail(person.getEmail());
                break;
            }
        }
    }

    @Override
    public void onSearchTextChanged(String newSearch) {
        boolean isLetter = com.evdano.moysklad.mobile.common.utils.TextUtils.isBlankNotEmpty(newSearch);
        // Reloads from the first page only when the text changed and isBlankNotEmpty does not flag
        // it.
        if (!mSearch.equals(newSearch) && !isLetter) {
            mSearch = newSearch;
            startLoadTasks();
        }
    }

    @Override
    public void onMenuClicked(int id) {
        if (id == R.id.action_filter) {
            mView.openFilterScreen(mFilter);
        }
    }

    @Override
    public void onButtonClicked() {
        mView.openTaskEditScreen();
    }

    @Override
    public void onListEnded() {
        if (mNeedMore) {
            loadTasks(mOffset, mLimit);
        }
    }

    @Override
    public void onCreateBasedDocumentSelected(EntityType type) {
        mView.showParentProgressBar(true);
        Analytics.getInstance().sendTaskEvent(AnalyticConstants.TaskOperation.CREATEDOCUMENT);
        // Uses the task chosen by the DOCUMENT tap; if its agent exists it becomes the
        // counterparty, and the default account is set only when the agent has more than one
        // account.
        mSubscription.add(mDocInteractor.getDocumentTemplate(type, null)
                .subscribe(doc -> {
                    if (mLastChosenElement.getAgent() != null){
                            ((IDocument) doc).setCounterparty(mLastChosenElement.getAgent());
                        if (mLastChosenElement.getAgent().getAccounts() != null &&
                                mLastChosenElement.getAgent().getAccounts().size() > 1) {
                            ((ITradeDocument) doc).setCounterpartyAccount(mLastChosenElement.getAgent().getDefaultAccount());
                        }
                    }
                    mView.showParentProgressBar(false);
                    mView.openDocumentScreen(DocumentOperation.NEW, doc);
                }, throwable -> {
                    mView.showParentProgressBar(false);
                    handleError(throwable);
                }));
    }

    /**
     * Обновляет задачу
     */
    private Completable updateTask(Task task) {
        // The flag is flipped before the request so the change shows at once; the task returned by
        // the server is then rendered.
        task.setDone(!task.getDone());

        return mInteractor.updateTask(task)
                .flatMapCompletable(task2 -> {
                    Analytics.getInstance().sendTaskEvent(task2.getDone() ? AnalyticConstants.TaskOperation.COMPLETE : AnalyticConstants.TaskOperation.RENEW);
                    TaskViewModel taskViewModel = mTaskVMMapper.apply(task2);
                    // The index is looked up again because the list may have changed while the
                    // request ran.
                    int index = mList.indexOf(task);

                    if (index != -1) {
                        mView.updateElement(taskViewModel, index);
                    }

                    // Removal is decided with the already flipped flag, waits DELAY_FOR_ANIMATION
                    // on the io scheduler, and then runs on the main thread.
                    return (isNeedRemoveTask(task) && index != -1) ?
                            Completable.complete()
                                    .delay(DELAY_FOR_ANIMATION, TimeUnit.MILLISECONDS, Schedulers.io())
                                    .andThen(Completable.fromAction(() -> {
                                        // Looked up once more after the delay, since a reload may
                                        // have dropped the task.
                                        int index1 = mList.indexOf(task);
                                        if (index1 != -1) {
                                            mList.remove(index1);
                                            mView.removeElement(index1);
                                            // Keeps the next page start aligned with the server
                                            // after one item has left the list.
                                            if (mOffset > 0) {
                                                mOffset--;
                                            }
                                        }
                                    }).subscribeOn(AndroidSchedulers.mainThread())) :
                            Completable.complete();
                })
                .onErrorComplete(e -> {
                    // On failure the flag is flipped back, the row shows an error state, and
                    // returning true ends the stream without an error.
                    e.printStackTrace();
                    task.setDone(!task.getDone());
                    final TaskViewModel taskVM = mTaskVMMapper.apply(task);
                    taskVM.setType(ViewModelType.ERROR);
                    int index = mList.indexOf(task);
                    if (index != -1) {
                        mView.updateElement(taskVM, index);
                    }
                    return true;
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For example, a task just marked done is removed when the filter has no conditions or
     * contains the done condition, and a task marked not done is removed when the filter contains
     * the undone condition.
     */
    private boolean isNeedRemoveTask(Task task) {
        return (task.getDone() && mFilter.getFilters().isEmpty()) ||
                (task.getDone() && FilterUtils.isContainsDoneFilter(mFilter)) ||
                (!task.getDone() && FilterUtils.isContainsUndoneFilter(mFilter));
    }

    @Override
    public void updateFilter(FilterRepresentation filter) {
        // Kept in CurrentUser so subscribe can restore it.
        CurrentUser.INSTANCE.getFiltersMap().put(KeepingFilters.TASK, filter);
        mShowActiveFilter = FilterUtils.isNotEmpty(filter);
        mFilter = filter;
        mView.updateFilterIconState(mShowActiveFilter);
        startLoadTasks();
    }

    @Override
    public void checkIsFilterActive() {
        // Pushes the stored flag again without reloading tasks.
        mView.updateFilterIconState(mShowActiveFilter);
    }
}
