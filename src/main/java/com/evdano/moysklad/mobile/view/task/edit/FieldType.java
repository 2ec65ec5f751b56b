/*
 * Lists the task editor fields that the reducer and fragment switch on.
 */
package com.evdano.moysklad.mobile.view.task.edit;

public enum FieldType {
    DESCRIPTION,
    DATE,
    TIME,
    AUTHOR,
    ASSIGNEE,
    AGENT,
    OPERATION,
    DONE_STATE
}
