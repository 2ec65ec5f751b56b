/*
 * Factory methods that build TaskEditorAction instances for the task editor, one for each kind of
 * field change. Each pairs an ActionsType with the field, a Boolean flag, the new value and an
 * error text.
 */
package com.evdano.moysklad.mobile.view.task.edit.actions;

import com.evdano.moysklad.mobile.view.task.edit.FieldType;

import java.util.Date;

public class TaskEditActions {
    /**
     * The isDone argument is stored in the action's isRequired field, in this method and in every
     * other factory here.
     */
    public static TaskAction changeText(FieldType type, Boolean isDone, String text, String error) {
        return new TaskEditorAction<>(TaskAction.ActionsType.CHANGE_ET_FIELD, type, isDone, text, error);
    }

    public static TaskAction changeDone(FieldType type, Boolean isDone, Boolean done, String error) {
        return new TaskEditorAction<>(TaskAction.ActionsType.CHANGE_BOOLEAN_FIELD, type, isDone, done, error);
    }

    public static <T> TaskAction changeDict(FieldType type, Boolean isDone, T variant, String error) {
        return new TaskEditorAction<>(TaskAction.ActionsType.CHANGE_DICT_FIELD, type, isDone, variant, error);
    }

    /**
     * Dates get the same CHANGE_DICT_FIELD tag as changeDict and carry a Date as the value.
     */
    public static TaskAction changeDate(FieldType type, Boolean isDone, Date date, String error) {
        return new TaskEditorAction<>(TaskAction.ActionsType.CHANGE_DICT_FIELD, type, isDone, date, error);
    }

}
