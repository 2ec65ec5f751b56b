/*
 * Drives the task editor screen. The constructor picks where the initial Task comes from: a blank
 * task, a new task bound to a counterparty or document, an existing task loaded by id, or a copy.
 * Once that task is known, a redux store is built over it with TaskEditReducer. Each user edit
 * that changes a value is appended to mActions and dispatched, and the store's change callback
 * repaints the view through TaskVmMapper. Call withContext before onCreate, because onCreate
 * builds its interactors from mContext, and call onCreate before subscribe. Saving checks the
 * description and assignee, then hands the store state to the task interactor.
 */
package com.evdano.moysklad.mobile.view.task.edit;

import android.app.Activity;
import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.ErrorHandlerUtils;
import com.evdano.moysklad.mobile.common.ErrorType;
import com.evdano.moysklad.mobile.common.exception.UnknownException;
import com.evdano.moysklad.mobile.common.extensions.EntityTypeExtension;
import com.evdano.moysklad.mobile.common.navigation.dto.IdPayload;
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload;
import com.evdano.moysklad.mobile.common.navigation.dto.TaskBindingIdPayload;
import com.evdano.moysklad.mobile.common.navigation.dto.TaskCopyPayload;
import com.evdano.moysklad.mobile.common.utils.TextUtils;
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.dto.error.Errors;
import com.evdano.moysklad.mobile.domain.interactors.CounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ICounterpartyInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ITaskInteractor;
import com.evdano.moysklad.mobile.domain.interactors.TaskInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Task;
import com.evdano.moysklad.mobile.view.base.BasePresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.task.edit.actions.TaskAction;
import com.evdano.moysklad.mobile.view.task.edit.actions.TaskEditorAction;
import com.evdano.moysklad.mobile.view.task.edit.viewmodel.TaskVm;
import com.evdano.moysklad.mobile.view.task.edit.viewmodel.TaskVmMapper;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.DateTimePicker;

import java.util.ArrayList;
import java.util.List;

import redux.api.Store;

public class TaskEditorPresenter extends BasePresenter implements TaskEditorProtocol.ITaskEditorPresenter, Store.Subscriber {
    /**
     * Every action dispatched since the screen opened; a non-empty list counts as unsaved edits in
     * onClosePressed, and its last element decides what onStateChanged does.
     */
    private final List<TaskAction> mActions = new ArrayList<>();
    private Store.Subscription mReduxSubscription;
    /**
     * Created in onCreate when mInitialTask is already set (null or copy payload); otherwise
     * created only after the load in subscribe succeeds.
     */
    private Store<Task> mStateStore;
    private Context mContext;
    private ICounterpartyInteractor mCounterpartyInteractor;
    private IDocumentsInteractor mDocumentsInteractor;
    private ITaskInteractor mInteractor;
    private TaskEditorProtocol.ITaskEditorView mView;
    /**
     * True for null, binding and copy payloads and false for IdPayload; passed to every
     * TaskVmMapper and to saveTask, where it also picks the CREATE or UPDATE analytics event.
     */
    private boolean mIsNew;
    private Task mInitialTask;
    private Id mInitialBindingId;
    private Id mInitialTaskId;

    /**
     * Exactly one of mInitialTask, mInitialBindingId or mInitialTaskId is set per recognised
     * payload, and subscribe branches on which one it is.
     */
    public TaskEditorPresenter(IntentPayload payload) {
        if (payload == null) {
            mIsNew = true;
            mInitialTask = Task.Fabric.createTask();
        } else if (payload instanceof TaskBindingIdPayload) {
            mIsNew = true;
            mInitialBindingId = ((TaskBindingIdPayload) payload).getId();
        } else if (payload instanceof IdPayload) {
            mInitialTaskId = ((IdPayload) payload).getId();
        } else if (payload instanceof TaskCopyPayload) {
            mIsNew = true;
            mInitialTask = Task.Fabric.fromTaskCopyPayload((TaskCopyPayload) payload);
        }
    }

    @Override
    public TaskEditorProtocol.ITaskEditorPresenter withContext(Context context) {
        mContext = context;
        return this;
    }

    /**
     * Only one link is shown at a time: the agent wins over the operation, and nothing happens
     * when neither is set.
     */
    @Override
    public void onLinkDictPressed() {
        FieldType type = provideLinkFieldType();
        if (type != null) {
            openScreenForFieldType(type);
        }
    }

    /**
     * Clearing goes through the same path as a picker result with a null item, so the removal is
     * recorded as an action and the link button reappears.
     */
    @Override
    public void onLinkDictClear() {
        FieldType type = provideLinkFieldType();
        if (type != null) {
            onDictSelected(type, null);
        }
    }

    @Override
    public void onDictPressed(FieldType type) {
        if (type != null) {
            openScreenForFieldType(type);
        }
    }

    @Override
    public <T> void onDictResultReceived(FieldType type, T item) {
        onDictSelected(type, item);
    }

    /**
     * Records an action only when the picked item differs from the current value, with nulls
     * handled on both sides. For example, with agent A, picking A adds nothing, while picking null
     * adds an action and shows the link button. Field types without a case here, such as TIME, add
     * no action, so doDispatch then sends nothing.
     */
    private <T> void onDictSelected(FieldType type, T item) {
        int previousSize = mActions.size();
        Task state = mStateStore.getState();

        switch (type) {
            case AGENT:
                if ((state.getAgent() != null && !state.getAgent().equals(item)) ||
                        (state.getAgent() == null && item != null)) {
                    mActions.add(new TaskEditorAction(TaskAction.ActionsType.CHANGE_DICT_FIELD, type, true, item, ""));
                }
                // After the link is removed, the view offers to add a new one.
                if (item == null) mView.showLinkButton();
                break;
            case OPERATION:
                if ((state.getOperation() != null && !state.getOperation().equals(item)) ||
                        (state.getOperation() == null && item != null)) {
                    mActions.add(new TaskEditorAction(TaskAction.ActionsType.CHANGE_DICT_FIELD, type, true, item, ""));
                }
                if (item == null) mView.showLinkButton();
                break;
            case ASSIGNEE:
                if ((state.getAssignee() != null && !state.getAssignee().equals(item)) ||
                        (state.getAssignee() == null && item != null)) {
                    mActions.add(new TaskEditorAction(TaskAction.ActionsType.CHANGE_DICT_FIELD, type, true, item, ""));
                }
                break;
            case DATE:
                if ((state.getDueToDate() != null && !state.getDueToDate().equals(item)) ||
                        (state.getDueToDate() == null && item != null)) {
                    mActions.add(new TaskEditorAction(TaskAction.ActionsType.CHANGE_DICT_FIELD, type, true, item, ""));
                }
                break;
        }
        doDispatch(previousSize);
    }

    @Override
    public void onCreate(IView view) {
        super.onCreate(view);
        mView = (TaskEditorProtocol.ITaskEditorView) view;
        // When the user is not logged in, no interactor or store is created and the login screen
        // opens instead.
        if (CurrentUser.INSTANCE.isLogged()) {
            Analytics.getInstance().sendTaskEvent(AnalyticConstants.TaskOperation.OPEN);
            mInteractor = new TaskInteractor().create();
            mCounterpartyInteractor = new CounterpartyInteractor(mContext);
            mCounterpartyInteractor.create();
            mDocumentsInteractor = new DocumentsInteractor(mContext);
            mDocumentsInteractor.create();
            com.glung.redux.Store.Creator creator = new com.glung.redux.Store.Creator();
            // For id and binding payloads the store stays null here and is built later by the
            // loaders that subscribe starts.
            if (mInitialTask != null)
                mStateStore = creator.create(new TaskEditReducer(), mInitialTask);

        } else {
            mView.openLoginScreen();
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        if (mStateStore != null) {
            // Subscribing the presenter makes the store call onStateChanged after every dispatch.
            mReduxSubscription = mStateStore.subscribe(this);

            try {
                mView.populateView(new TaskVmMapper(mContext, false, mIsNew).apply(mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mInitialBindingId != null) {
            // Only counterparty and document bindings are loaded; any other binding type leaves
            // the store unset.
            if (mInitialBindingId.getType() == EntityType.COUNTERPARTY) {
                loadBinding();
            } else if (EntityTypeExtension.isDocument(mInitialBindingId.getType())) {
                loadDocument();
            }
        } else {
            loadTask();
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Only the store subscription is dropped; the store and its state remain, so the next
        // subscribe repaints from the edited state.
        if (mReduxSubscription != null) {
            mReduxSubscription.unsubscribe();
        }
    }

    @Override
    public void onCommonError(ErrorType type, Errors error) {
        super.onCommonError(type, error);
        String msg = "";
        switch (type) {
            // Shows the first server message, or an empty text when the error carries no messages.
            case CONDITION:
                if (error != null && error.getErrorList() != null && !error.getErrorList().isEmpty()) {
                    msg = error.getErrorList().get(0).getError();
                }
                mView.showSnackbar(msg, false, null);
                break;
            case PERMISSION:
                if (error != null && error.getErrorList() != null && !error.getErrorList().isEmpty()) {
                    msg = error.getErrorList().get(0).getError();
                }
                try {
                    // A permission error repaints the whole form in ERROR state with the message,
                    // and it reads the state from mStateStore.
                    mView.populateView(new TaskVmMapper(mContext, TaskVm.ViewState.ERROR, msg, mIsNew).apply(mStateStore.getState()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case INTERNET_CONNECTION:
            case TIMEOUT_EXCEPTION:
            case OBJECT_NOT_FOUND:
                // These three types use a generic text for the error type instead of any server
                // message.
                mView.showSnackbar(ErrorHandlerUtils.toString(type, mContext), false, "");
                break;
            default:
                if (error != null && error.getErrorList() != null && !error.getErrorList().isEmpty()) {
                    mView.showSnackbar(error.getErrorList().get(0).getError(), false, "");
                } else {
                    onUnknownError(new UnknownException());
                }
                break;
        }
    }

    @Override
    public void onTextChanged(FieldType type, String text) {
        int previousSize = mActions.size();
        if (mStateStore != null) {
            // The comparison uses the trimmed text against the description, but the action carries
            // the raw text as typed. The description is compared whatever the field type is, and
            // the event is ignored while no store exists.
            if (TextUtils.isNullOrNotEquals(mStateStore.getState().getDescription(), text.trim())) {
                mActions.add(new TaskEditorAction(TaskAction.ActionsType.CHANGE_ET_FIELD, type, true, text, ""));
            }
            doDispatch(previousSize);
        }
    }

    @Override
    public void onCloseConfirmed() {
        mView.closeScreen();
    }

    @Override
    public void onClosePressed() {
        // Any recorded action triggers the confirm dialog, even when later edits restored the
        // original values.
        if (mActions.size() > 0) {
            mView.showCloseDialog();
        } else {
            mView.closeScreen();
        }
    }

    @Override
    public void onSaveClicked() {
        // An empty builder means every required field is filled; otherwise it holds one line per
        // missing field.
        StringBuilder requiredFailMsg = isRequiredFieldOk();
        if (requiredFailMsg.length() > 0) {
            mView.showErrorDialog("Не заполнены обязательные поля:", requiredFailMsg.toString());
            try {
                // Repaints with the flag set to true, where the normal repaint passes false.
                mView.populateView(new TaskVmMapper(mContext, true, mIsNew).apply(mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            saveTask();
        }
    }

    @Override
    public void onAddLinkClicked() {
        mView.showNewLinkSelector();
    }

    @Override
    public void onLinkTypeSelected(EntityType type) {
        switch (type) {
            case COUNTERPARTY:
                openScreenForFieldType(FieldType.AGENT);
                break;
            case TASK_OPERATION:
                openScreenForFieldType(FieldType.OPERATION);
                break;
        }
    }

    private void saveTask() {
        Analytics.getInstance().sendTaskEvent(mIsNew ?
                AnalyticConstants.TaskOperation.CREATE : AnalyticConstants.TaskOperation.UPDATE);

        // Drops all earlier subscriptions from BasePresenter before starting the save request.
        mSubscription.clear();
        mView.showParentProgressBar(true);
        mSubscription.add(mInteractor.saveTask(mStateStore.getState(), mIsNew).subscribe(task -> {
            mView.showParentProgressBar(false);
            // Closes with RESULT_OK only after the server accepts the save; on failure the form
            // stays open and the error is handled.
            mView.closeScreen(Activity.RESULT_OK);
        }, e -> {
            mView.showParentProgressBar(false);
            handleError(e);
        }));

    }

    @Override
    public void onStateChanged() {
        try {
            // Text edits do not trigger a repaint, because the typed text is already on screen;
            // every other action type repaints the form from the new state.
            if (mActions.size() > 0 && mActions.get(mActions.size() - 1).type != TaskAction.ActionsType.CHANGE_ET_FIELD) {
                mView.populateView(new TaskVmMapper(mContext, mIsNew).apply(mStateStore.getState()));
            }
            // A boolean field change saves at once by going through the same validation as the
            // save button.
            if (mActions.size() > 0 && mActions.get(mActions.size() - 1).type ==
                    TaskAction.ActionsType.CHANGE_BOOLEAN_FIELD) {
                onSaveClicked();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadTask() {
        mView.showProgressUi(true);

        // Without an interactor (the user was not logged in), the progress UI stays shown and
        // nothing loads.
        if (mInteractor == null)
            return;

        mSubscription.add(mInteractor.getTask(mInitialTaskId).subscribe(task -> {
            mInitialTask = task;
            // A fetched task gets a fresh store and subscription, the same steps as
            // onSuccessBindindingLoad.
            mStateStore = new com.glung.redux.Store.Creator().create(new TaskEditReducer(), mInitialTask);
            mReduxSubscription = mStateStore.subscribe(this);
            try {
                mView.populateView(new TaskVmMapper(mContext, false, mIsNew).apply(mStateStore.getState()));
            } catch (Exception e) {
                e.printStackTrace();
                mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
            }
        }, e -> {
            handleError(e);
            mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
        }));
    }

    private void loadBinding() {
        mSubscription.add(mCounterpartyInteractor.getCounterparty(mInitialBindingId).subscribe(counterparty -> {
            // A new blank task is prefilled with the fetched counterparty as its agent.
            mInitialTask = Task.Fabric.createTask();
            mInitialTask.setAgent(counterparty.getValue());
            onSuccessBindindingLoad();
        }, this::onFailBindingLoad));
    }

    private void loadDocument() {
        // The document is fetched by its type and its id's MsId as a string, then set as the new
        // task's operation.
        mSubscription.add(mDocumentsInteractor.getDocument(mInitialBindingId.getType(), mInitialBindingId.getMsId().toString())
                .subscribe(document -> {
                    mInitialTask = Task.Fabric.createTask();
                    mInitialTask.setOperation(document);
                    onSuccessBindindingLoad();
                }, this::onFailBindingLoad));
    }

    /**
     * Declared to throw because mapping and populating the view may throw; unlike the other paths,
     * nothing here catches it.
     */
    private void onSuccessBindindingLoad() throws Exception {
        mStateStore = new com.glung.redux.Store.Creator().create(new TaskEditReducer(), mInitialTask);
        mReduxSubscription = mStateStore.subscribe(this);
        mView.populateView(new TaskVmMapper(mContext, false, mIsNew).apply(mStateStore.getState()));
    }

    private void onFailBindingLoad(Throwable e) {
        handleError(e);
        mView.showErrorUi(mContext.getString(R.string.error_data_downloading));
    }

    /**
     * Each picker opens with the field's current value preselected. DATE and TIME both open the
     * date-time dialog on the due date and differ only in the starting tab.
     */
    private void openScreenForFieldType(FieldType type) {
        switch (type) {
            case AGENT:
                mView.openDictionaryScreen(type, mStateStore.getState().getAgent());
                break;
            case OPERATION:
                mView.openDictionaryScreen(type, mStateStore.getState().getOperation());
                break;
            case ASSIGNEE:
                mView.openDictionaryScreen(type, mStateStore.getState().getAssignee());
                break;
            case DATE:
                mView.openDateTimeDialog(mStateStore.getState().getDueToDate(), DateTimePicker.TabType.DATE);
                break;
            case TIME:
                mView.openDateTimeDialog(mStateStore.getState().getDueToDate(), DateTimePicker.TabType.TIME);
                break;
        }
    }

    /**
     * Mirrors the link display order: agent first, then operation, otherwise null.
     */
    private FieldType provideLinkFieldType() {
        if (mStateStore.getState().getAgent() != null) {
            return FieldType.AGENT;
        }
        if (mStateStore.getState().getOperation() != null) {
            return FieldType.OPERATION;
        }
        return null;
    }

    private StringBuilder isRequiredFieldOk() {
        Task task = mStateStore.getState();

        StringBuilder msg = new StringBuilder();
        if (android.text.TextUtils.isEmpty(task.getDescription()))
            msg.append(mContext.getString(R.string.task_edit_description_hint) + "\n");
        if (task.getAssignee() == null)
            msg.append(mContext.getString(R.string.task_edit_assignee_hint) + "\n");
        return msg;
    }

    /**
     * Dispatches only the newest action, and only when the caller added one since it recorded
     * previousSize; callers add at most one per event.
     */
    private void doDispatch(int previousSize) {
        if (previousSize < mActions.size()) {
            mStateStore.dispatch(mActions.get(mActions.size() - 1));
        }
    }
}
