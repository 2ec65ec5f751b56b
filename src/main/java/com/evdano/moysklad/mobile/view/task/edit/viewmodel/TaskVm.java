/*
 * Plain state that the task edit screen renders: an overall view state with its error message,
 * whether the task is new, and one Field for each editable task attribute.
 */
package com.evdano.moysklad.mobile.view.task.edit.viewmodel;

import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.view.task.edit.Field;

import java.util.Date;

public class TaskVm {
    public ViewState viewState;
    public String errorMsg;
    public boolean isNew;
    public Field<Counterparty> agent;
    public Field<IDocBase> operation;
    public Field<Employee> assignee;
    public Field<Date> date;
    public Field<String> description;
    public Field<Boolean> isDone;

    /**
     * ERROR goes with errorMsg, and NORMAL is the default that TaskVmMapper uses.
     */
    public enum ViewState {
        NORMAL,
        ERROR
    }


}
