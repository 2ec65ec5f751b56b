/*
 * Defines the contract between the task editor screen and its presenter. The view side lets the
 * presenter repaint the form, open pickers and dialogs, and close the screen. The presenter side
 * receives the user's edits, picks, link actions and close or save requests.
 */
package com.evdano.moysklad.mobile.view.task.edit;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.task.edit.viewmodel.TaskVm;
import com.evdano.moysklad.mobile.widgets.datetimepickerdialog.DateTimePicker;

import java.util.Date;

public interface TaskEditorProtocol {

    interface ITaskEditorView extends IView {
        void populateView(TaskVm viewModel);

        void openDateTimeDialog(Date initialDate, DateTimePicker.TabType tab);

        void closeScreen();

        <T> void openDictionaryScreen(FieldType type, T initial);

        void showLinkButton();

        void showNewLinkSelector();

        /**
         * The presenter passes Activity.RESULT_OK here after a successful save.
         */
        void closeScreen(int result);

        void showCloseDialog();
    }

    interface ITaskEditorPresenter extends IPresenter {
        /**
         * Returns the presenter for chaining; it must run before onCreate, which uses the context.
         */
        ITaskEditorPresenter withContext(Context context);

        void onLinkDictPressed();

        void onLinkDictClear();

        void onDictPressed(FieldType type);

        <T> void onDictResultReceived(FieldType type, T item);

        void onTextChanged(FieldType type, String s);

        void onCloseConfirmed();

        void onClosePressed();

        void onSaveClicked();

        void onLinkTypeSelected(EntityType type);

        void onAddLinkClicked();
    }
}
