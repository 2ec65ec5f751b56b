/*
 * Contract between the task list screen and its presenter. TasksView receives the whole list,
 * single-row updates and removals, and requests to open dialogs and screens. TasksPresenter
 * receives row taps, dialog results, menu and button clicks, filter changes and the end-of-list
 * signal that drives paging.
 */
package com.evdano.moysklad.mobile.view.tasks;

import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.ISearchProtocol;
import com.evdano.moysklad.mobile.view.base.IView;
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog;
import com.evdano.moysklad.mobile.view.document.DocumentOperation;
import com.evdano.moysklad.mobile.view.tasks.adapter.ViewType;
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskViewModel;

import java.util.List;

public interface TasksProtocol {

    interface TasksView extends IView, ISearchProtocol.ISearchView {
        /**
         * Receives the whole accumulated list each time; needMore tells the view whether another
         * page can be requested.
         */
        void populateList(List<TaskViewModel> tasks, boolean needMore);

        /**
         * position is an index in the presenter's task list.
         */
        void updateElement(TaskViewModel task, int position);

        void removeElement(int position);

        void openDialer(String number);

        void openEmail(String email);

        void openContactDialog(ContactsSelectDialog.ContactType type, List<ContactPerson> list);

        void openTaskScreen(IntentPayload payload);

        void openCreateDocumentDialog(List<EntityType> available);

        void openDocumentScreen(DocumentOperation operation, IDocBase baseDoc);

        void openCounterpartyScreen(Counterparty counterparty);

        void openTaskEditScreen();

        void updateFilterIconState(boolean isFilterActive);

        void openFilterScreen(FilterRepresentation currentFilter);

        void hideCreateButton();

        void showCreateButton();
    }

    interface TasksPresenter extends IPresenter, ISearchProtocol.ISearchPresenter {

        /**
         * index is the row position in the list last given to populateList.
         */
        void onViewClicked(ViewType viewType, int index);

        /**
         * which is the position in the contact list passed to openContactDialog.
         */
        void onContactSelected(int which, ContactsSelectDialog.ContactType type);

        void onCreateBasedDocumentSelected(EntityType selectedDoc);

        void onMenuClicked(int id);

        void updateFilter(FilterRepresentation representation);

        void onButtonClicked();

        /**
         * Asks for the next page; ignored once paging has ended.
         */
        void onListEnded();

        void checkIsFilterActive();
    }
}
