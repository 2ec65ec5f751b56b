/*
 * Applies editor actions to a Task as a redux reducer. reduce checks the action kind, accepts only
 * certain field types for each kind, and hands the change to changeField or switchField. Both
 * helpers call setters on the Task passed in and return that same instance. Actions that are not a
 * TaskAction, or that pair a kind with a field type it does not accept, return the task unchanged.
 */
package com.evdano.moysklad.mobile.view.task.edit;

import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Task;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.view.task.edit.actions.TaskAction;
import com.evdano.moysklad.mobile.view.task.edit.actions.TaskEditorAction;

import java.util.Date;

import redux.api.Reducer;

public class TaskEditReducer implements Reducer<Task> {

    /**
     * Casts entity to the type each field expects, so a mismatched value throws
     * ClassCastException. A null entity passes through the cast, and that is how a field gets
     * cleared when the fragment sends null.
     */
    private <T> Task changeField(Task task, T entity, FieldType type) {
        switch (type) {
            case AGENT:
                // Agent and operation are alternative links. Setting one first nulls the other, so
                // this path never leaves both set.
                task.setOperation(null);
                task.setAgent((Counterparty) entity);
                break;
            case OPERATION:
                task.setAgent(null);
                task.setOperation((IDocBase) entity);
                break;
            case ASSIGNEE:
                task.setAssignee((Employee) entity);
                break;
            case DESCRIPTION:
                task.setDescription((String) entity);
                break;
            case DATE:
                task.setDueToDate((Date) entity);
                break;
        }
        return task;
    }

    /**
     * Only DONE_STATE is handled here. Other types fall through and return the task untouched.
     */
    private Task switchField(Task task, Boolean on, FieldType type) {
        switch (type) {
            case DONE_STATE:
                task.setDone(on);
                break;
        }
        return task;
    }

    @Override
    public Task reduce(Task task, Object action) {

        if (action instanceof TaskAction) {
            switch (((TaskAction) action).type) {
                // текстовое поле
                case CHANGE_ET_FIELD: {
                    // Assumes every action of this kind is a TaskEditorAction, otherwise the cast
                    // throws.
                    TaskEditorAction tea = (TaskEditorAction) action;
                    switch (tea.fieldType) {
                        case DESCRIPTION:
                            task = changeField(task, tea.value, tea.fieldType);
                            break;
                    }
                    break;
                }

                // булевы типы
                case CHANGE_BOOLEAN_FIELD: {
                    TaskEditorAction tea = (TaskEditorAction) action;
                    switch (tea.fieldType){
                        case DONE_STATE:
                            // Returns directly, so the outer break below is reached only for field
                            // types this kind does not accept.
                            return switchField(task, (Boolean) tea.value, tea.fieldType);
                    }
                    break;
                }

                // специфичные справочники
                case CHANGE_DICT_FIELD: {
                    TaskEditorAction tea = (TaskEditorAction) action;
                    switch (tea.fieldType){
                        case AGENT:
                        case OPERATION:
                        case ASSIGNEE:
                        case DATE:
                            // The date picker's result arrives as a dictionary change with the
                            // DATE type. A DESCRIPTION sent with this kind hits the break and
                            // leaves the task unchanged.
                            return changeField(task, tea.value, tea.fieldType);
                    }
                    break;
                }
            }
        }
        return task;
    }
}
