/*
 * Converts a Task into a TaskVm for the task edit screen, as an RxJava Function that can be used
 * in map. Each task attribute becomes a Field with its type, a hint from string resources and the
 * current value. The screen-wide state comes from whichever constructor built the mapper.
 */
package com.evdano.moysklad.mobile.view.task.edit.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.common.Task;
import com.evdano.moysklad.mobile.view.task.edit.Field;
import com.evdano.moysklad.mobile.view.task.edit.FieldType;

import io.reactivex.functions.Function;

public class TaskVmMapper implements Function<Task, TaskVm> {

    private Context mContext;

    private TaskVm.ViewState mViewState = TaskVm.ViewState.NORMAL;
    private String mErrorMsg = "";
    private boolean mIsNew;
    /**
     * Set only by the three-argument constructor. When true, an empty assignee or description gets
     * an error message.
     */
    private boolean mWithErrors = false;

    public TaskVmMapper(Context context, boolean isNew) {
        mContext = context;
        mIsNew = isNew;
    }

    /**
     * Builds a mapper for an explicit view state and message. The empty-field checks stay off.
     */
    public TaskVmMapper(Context context, TaskVm.ViewState state, String errorMsg, boolean isNew) {
        mContext = context;
        mViewState = state;
        mErrorMsg = errorMsg;
        mIsNew = isNew;
    }

    /**
     * Keeps the NORMAL state and the empty message but switches on the empty-field checks for
     * assignee and description.
     */
    public TaskVmMapper(Context context, boolean isError, boolean isNew) {
        mContext = context;
        mWithErrors = isError;
        mIsNew = isNew;
    }

    @Override
    public TaskVm apply(Task task) throws Exception {
        TaskVm taskVm = new TaskVm();
        // With a null task every Field stays null, but viewState, errorMsg and isNew are still
        // filled in.
        if (task != null) {
            taskVm.agent = new Field<>(FieldType.AGENT, mContext.getString(R.string.task_edit_agent_hint), task.getAgent(), null);
            taskVm.operation = new Field<>(FieldType.OPERATION, mContext.getString(R.string.task_edit_operation_hint), task.getOperation(), null);
            // The error text is set only when the assignee is null and mWithErrors is true. For
            // example, a null assignee with mWithErrors false gives no error.
            taskVm.assignee = new Field<>(FieldType.ASSIGNEE, mContext.getString(R.string.task_edit_assignee_hint), task.getAssignee(), task.getAssignee() == null && mWithErrors ? "Поле не может быть пустым" : null);
            taskVm.date = new Field<>(FieldType.DATE, mContext.getString(R.string.task_view_due_to_date_title), task.getDueToDate(), null);
            // TextUtils.isEmpty treats both null and "" as empty, so either one triggers the error
            // when checks are on.
            taskVm.description = new Field<>(FieldType.DESCRIPTION, mContext.getString(R.string.task_edit_description_hint), task.getDescription(), TextUtils.isEmpty(task.getDescription()) && mWithErrors ? "Поле не может быть пустым" : null);
            taskVm.isDone = new Field<>(FieldType.DONE_STATE, "is Done?", task.getDone(), null);
        }
        taskVm.viewState = mViewState;
        taskVm.errorMsg = mErrorMsg;
        taskVm.isNew = mIsNew;
        return taskVm;

    }
}
