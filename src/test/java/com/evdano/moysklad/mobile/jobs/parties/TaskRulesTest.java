/*
 * Exercises the task screens against the test server. It covers the list row's swipe actions, note
 * edits and deletes, edit versus copy, links to a counterparty or a document, the limits on
 * another user's task, a document's task block, and deletion. The helpers taskList and taskScreen
 * open the drawer's task list on a main screen and then one task's screen. Each waits for a given
 * text, so tests act only after the data has loaded. Every deciding check reads the server through
 * Parties after waiting for the acting screen to finish or for the server state to change, because
 * saves run asynchronously.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

/**
 * The rules under the task jobs (J43-J46): the swipe menu follows the task's counterparty, a note is
 * edited and deleted in place, an edit changes the task and a copy adds one beside it, a new task
 * links to the card it was made on or to a chosen document, the assignee may mark another's task
 * done but not edit or delete it, a document card's block lists the document's tasks, a delete from
 * the task screen removes it.
 */
public class TaskRulesTest extends ServerTest {
    /**
     * A task with a counterparty, so its list row offers the counterparty actions.
     */
    private static final String WITH_AGENT = "Позвонить клиенту по заказу 00001";
    /**
     * A task without a counterparty. Tests find it by this description and recognize its screen by
     * an existing note.
     */
    private static final String WITHOUT_AGENT = "Заказать футболки размера L";

    /**
     * Opens the task list on a main screen logged in as the default user.
     */
    private Activity taskList() {
        return taskList(Parties.mainScreen(server));
    }

    /**
     * Returns the same activity it was given, now showing the task list, so row lookups run on it.
     */
    private static Activity taskList(Activity main) {
        Parties.drawer(main, R.id.drawer_btn_tsk);
        return main;
    }

    /**
     * Opens a task's screen from the default user's task list.
     */
    private Activity taskScreen(String description, String shownText) {
        return taskScreen(taskList(), description, shownText);
    }

    /**
     * Clicks the row's layout view rather than the whole row, which also holds action views. It
     * then waits until shownText, usually one of the task's notes, appears anywhere in the window,
     * showing that the task's details have loaded.
     */
    private static Activity taskScreen(Activity main, String description, String shownText) {
        Parties.awaitRow(main.findViewById(R.id.tasks_list), description).findViewById(R.id.task_list_item_layout).performClick();
        Activity task = AppHost.start(Parties.started(main));
        AppHost.idleUntil(() -> AppHost.texts(task.getWindow().getDecorView()).contains(shownText));
        return task;
    }

    @Test
    public void swipeMenuOpensTheTasksCounterparty() {
        // the task is the seller's: the list shows the user's own tasks
        Activity main = taskList(Parties.mainScreen(server, "seller@stub", "Seller-456"));
        // The row shows the task's counterparty by name.
        View row = Parties.awaitRow(main.findViewById(R.id.tasks_list), WITH_AGENT);
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("ООО \"Покупатель\""));
        // The phone and counterparty actions are visible because this task has a counterparty.
        assertEquals(View.VISIBLE, row.findViewById(R.id.task_list_item_phone_view).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.task_list_item_agent_view).getVisibility());

        row.findViewById(R.id.task_list_item_agent_view).performClick();
        Activity card = AppHost.start(Parties.started(main));
        // The counterparty's card counts as loaded once its phone number appears.
        AppHost.idleUntil(() -> AppHost.texts(card.getWindow().getDecorView()).contains("+7 495 222-33-44"));
    }

    @Test
    public void copyIsSavedAsANewTaskBesideTheOld() {
        Activity task = taskScreen(WITHOUT_AGENT, "Поставщик ответил: через неделю");
        // Copy opens the editor prefilled from the task. The wait for the description below makes
        // sure the fill is done before saving.
        shadowOf(task).clickMenuItem(R.id.action_copy);
        Activity editor = AppHost.start(Parties.started(task));
        TextView description = editor.findViewById(R.id.task_edit_field_desc);
        AppHost.idleUntil(() -> description.isShown() && description.getText().toString().equals(WITHOUT_AGENT));
        shadowOf(editor).clickMenuItem(R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        // Two tasks with this description: the original stays and the copy is added.
        assertEquals(2, Parties.count(server, "task", "description", WITHOUT_AGENT));
    }

    @Test
    public void swipeMenuStartsADocumentForTheTasksCounterparty() {
        Activity main = taskList(Parties.mainScreen(server, "seller@stub", "Seller-456"));
        View row = Parties.awaitRow(main.findViewById(R.id.tasks_list), WITH_AGENT);
        // The document action first shows a dialog of document types, picked from below.
        row.findViewById(R.id.task_list_item_document_view).performClick();
        AppHost.idle();
        // the types the seller may create: only customer orders
        Dialog types = Parties.dialog(null);
        RecyclerView list = types.findViewById(R.id.recyclerView);
        Parties.awaitRow(list, "Заказ покупателя").performClick();

        // The picked type starts the document screen. The base document it carries has that type
        // and the task's counterparty.
        Intent document = Parties.started(main);
        assertEquals("com.evdano.moysklad.mobile.view.document.DocumentBaseActivity", document.getComponent().getClassName());
        IDocSlim base = (IDocSlim) document.getSerializableExtra("baseDocument");
        assertEquals(EntityType.CUSTOMER_ORDER, base.getId().getType());
        assertEquals("ООО \"Покупатель\"", base.getCounterparty().getName());
    }

    /** Taps the note's menu button, then the item of its popup menu (its listener, as the popup calls it). */
    private static void noteMenu(Activity task, String note, int item) {
        // The note row's own action button opens its menu.
        Parties.awaitRow(task.findViewById(R.id.rv_task_view_notes_recycler), note)
                .findViewById(R.id.ib_task_view_note_item_action_button).performClick();
        AppHost.idle();
        // The task screen's first fragment is taken as the popup's listener. Calling
        // onMenuItemClick with a RoboMenuItem of the item id runs the path a tap on that item
        // would. The cast fails unless that fragment is first in the manager and implements the
        // listener.
        Object fragment = ((FragmentActivity) task).getSupportFragmentManager().getFragments().get(0);
        ((PopupMenu.OnMenuItemClickListener) fragment).onMenuItemClick(new RoboMenuItem(item));
        // Lets the chosen action finish its work, such as filling the input or sending the delete,
        // before the caller checks.
        AppHost.idle();
    }

    @Test
    public void noteIsEditedAndDeletedInPlace() {
        Activity task = taskScreen(WITHOUT_AGENT, "Поставщик ответил: через неделю");
        // Path of the task's notes collection, built from the task's server id.
        String notes = "entity/task/" + Parties.find(server, "task", "description", WITHOUT_AGENT).get("id").getAsString() + "/notes";

        noteMenu(task, "Поставщик ответил: через неделю", R.id.action_note_edit);
        // Edit loads the note's text into the same input used for new notes.
        TextView input = task.findViewById(R.id.te_tast_view_note_input);
        assertEquals("Поставщик ответил: через неделю", input.getText().toString());
        input.setText("Поставщик ответил: через две недели");
        // In edit mode, send saves the change to this note. The server poll below confirms the new
        // text arrived.
        task.findViewById(R.id.iv_task_view_send_button).performClick();
        AppHost.idleUntil(() -> Parties.get(server, notes).toString().contains("через две недели"));
        Parties.awaitRow(task.findViewById(R.id.rv_task_view_notes_recycler), "Поставщик ответил: через две недели");

        noteMenu(task, "Поставщик ответил: через две недели", R.id.action_note_delete);
        // One note left after the delete means the edit replaced the note rather than adding one,
        // so the task held two notes to begin with.
        AppHost.idleUntil(() -> Parties.get(server, notes).getAsJsonArray("rows").size() == 1);
        // Polls until the list has no row with the deleted text; Parties.row gives null when none
        // is found.
        AppHost.idleUntil(() -> Parties.row(task.findViewById(R.id.rv_task_view_notes_recycler), "Поставщик ответил: через две недели") == null);
    }

    @Test
    public void noteMenuClosedUnusedLeavesTheNoteAndSendAddsANewOne() {
        Activity task = taskScreen(WITHOUT_AGENT, "Поставщик ответил: через неделю");
        String notes = "entity/task/" + Parties.find(server, "task", "description", WITHOUT_AGENT).get("id").getAsString() + "/notes";
        // Opens the note's menu but picks no item, so no edit is started.
        Parties.awaitRow(task.findViewById(R.id.rv_task_view_notes_recycler), "Поставщик ответил: через неделю")
                .findViewById(R.id.ib_task_view_note_item_action_button).performClick();
        AppHost.idle();

        ((TextView) task.findViewById(R.id.te_tast_view_note_input)).setText("Размер M тоже заказать");
        // With no menu item chosen, send adds a new note.
        task.findViewById(R.id.iv_task_view_send_button).performClick();
        AppHost.idleUntil(() -> Parties.get(server, notes).toString().contains("Размер M тоже заказать"));
        // The original note is still on the server, so send did not overwrite it.
        assertTrue(Parties.get(server, notes).toString().contains("Поставщик ответил: через неделю"));
    }

    @Test
    public void editChangesTheTaskItself() {
        Activity task = taskScreen(WITHOUT_AGENT, "Поставщик ответил: через неделю");
        String id = Parties.find(server, "task", "description", WITHOUT_AGENT).get("id").getAsString();
        // Edit opens the editor for the same task, prefilled with its description.
        shadowOf(task).clickMenuItem(R.id.action_edit);
        Activity editor = AppHost.start(Parties.started(task));
        TextView description = editor.findViewById(R.id.task_edit_field_desc);
        AppHost.idleUntil(() -> description.isShown() && description.getText().toString().equals(WITHOUT_AGENT));
        description.setText("Заказать футболки размеров L и XL");
        shadowOf(editor).clickMenuItem(R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        // The same server id now carries the new description.
        assertEquals("Заказать футболки размеров L и XL", Parties.get(server, "entity/task/" + id).get("description").getAsString());
        // No task keeps the old description, so the edit left no copy beside it.
        assertEquals(0, Parties.count(server, "task", "description", WITHOUT_AGENT));
    }

    @Test
    public void taskCreatedOnACardIsLinkedToItsCounterparty() {
        Activity card = Parties.card(server, "ООО \"Поставщик\"", "Сергей Орлов");
        // The card's create button opens the editor with the card's counterparty already set. The
        // wait below sees its name before typing.
        card.findViewById(R.id.task_create_btn).performClick();
        Activity editor = AppHost.start(Parties.started(card));
        TextView description = editor.findViewById(R.id.task_edit_field_desc);
        AppHost.idleUntil(() -> description.isShown() && AppHost.texts(editor.getWindow().getDecorView()).contains("ООО \"Поставщик\""));
        description.setText("Запросить акт сверки");
        shadowOf(editor).clickMenuItem(R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        String agent = Parties.find(server, "task", "description", "Запросить акт сверки").get("agent").toString();
        String supplier = Parties.find(server, "counterparty", "name", "ООО \"Поставщик\"").get("id").getAsString();
        // The agent is stored as a reference whose JSON carries the counterparty's id, so a text
        // match on it is enough.
        assertTrue(agent, agent.contains(supplier));
    }

    @Test
    public void newTaskIsLinkedToTheChosenDocument() {
        Activity main = taskList();
        AppHost.idleUntil(() -> main.findViewById(R.id.tasks_btn_new_task).isShown());
        main.findViewById(R.id.tasks_btn_new_task).performClick();
        Activity editor = AppHost.start(Parties.started(main));
        TextView description = editor.findViewById(R.id.task_edit_field_desc);
        AppHost.idleUntil(description::isShown);
        description.setText("Проверить заказ 00002");
        // Adding a link shows a dialog of link kinds. Picking the document kind starts a selection
        // screen whose result goes back to the editor as the answer to that request.
        editor.findViewById(R.id.task_add_link).performClick();
        AppHost.idle();
        Parties.awaitRow(Parties.dialog(null).findViewById(R.id.recyclerView), "Документ").performClick();
        Intent request = Parties.started(editor);
        Activity select = AppHost.start(request);
        // Takes the selection screen's list and picks the row whose text starts with the order's
        // title.
        Parties.awaitRowWith((RecyclerView) Parties.find(select.getWindow().getDecorView(), RecyclerView.class),
                t -> t.startsWith("Заказ покупателя №00002")).performClick();
        AppHost.idleUntil(select::isFinishing);
        Parties.returnResult(editor, request, select);
        shadowOf(editor).clickMenuItem(R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        String operation = Parties.find(server, "task", "description", "Проверить заказ 00002").get("operation").toString();
        String order = Parties.find(server, "customerorder", "name", "00002").get("id").getAsString();
        // The operation is stored as a reference whose path includes the entity type and the
        // order's id.
        assertTrue(operation, operation.contains("customerorder/" + order));
    }

    @Test
    public void assigneeMarksDoneButMayNotEditOrDeleteAnothersTask() {
        // Logs in as the seller, whose own tasks the list shows, including this one.
        Activity main = taskList(Parties.mainScreen(server, "seller@stub", "Seller-456"));
        Activity task = taskScreen(main, WITH_AGENT, "Клиент просит перезвонить после 15:00");
        Menu menu = ((Toolbar) task.findViewById(R.id.toolbar)).getMenu();
        // Copy stays available to this user, while edit and delete are hidden.
        assertTrue(menu.findItem(R.id.action_copy).isVisible());
        assertFalse(menu.findItem(R.id.action_edit).isVisible());
        assertFalse(menu.findItem(R.id.action_delete).isVisible());

        String id = Parties.find(server, "task", "description", WITH_AGENT).get("id").getAsString();
        task.findViewById(R.id.ib_task_view_is_done).performClick();
        // The done button still works for this user and updates the server.
        AppHost.idleUntil(() -> Parties.get(server, "entity/task/" + id).get("done").getAsBoolean());
    }

    @Test
    public void documentCardBlockListsTheDocumentsTask() {
        Activity main = Parties.mainScreen(server);
        // Opens a document list from the drawer and the document numbered 00001, which the task
        // with a counterparty is linked to.
        Parties.drawer(main, R.id.drawer_btn_doc1);
        Parties.awaitRowWith(main.findViewById(R.id.documents_list), t -> t.startsWith("№00001")).performClick();
        Activity document = AppHost.start(Parties.started(main));

        // The document's task block shows the linked task with its counterparty.
        View row = Parties.awaitRow(document.findViewById(R.id.tasks_recycler), WITH_AGENT);
        assertTrue(AppHost.texts(row).toString(), AppHost.texts(row).contains("ООО \"Покупатель\""));
        // The task without a counterparty is not linked to this document, so it must be absent
        // from the block.
        assertNull(Parties.row(document.findViewById(R.id.tasks_recycler), WITHOUT_AGENT));
    }

    @Test
    public void deleteFromTheTaskScreenRemovesTheTask() {
        Activity task = taskScreen(WITHOUT_AGENT, "Поставщик ответил: через неделю");
        // Nothing else is answered after the menu item, so the delete must go through and finish
        // the screen on its own.
        shadowOf(task).clickMenuItem(R.id.action_delete);

        AppHost.idleUntil(task::isFinishing);
        // No task with the description remains on the server.
        assertEquals(0, Parties.count(server, "task", "description", WITHOUT_AGENT));
    }
}
