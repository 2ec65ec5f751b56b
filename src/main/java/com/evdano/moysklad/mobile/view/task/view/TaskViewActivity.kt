/*
 * Hosts the task view screen by placing one TaskViewFragment into the base layout and acting as
 * its navigator. The fragment's requests come in through TaskViewActivityInterface. closeScreen
 * finishes the activity. The open methods start the document or counterparty activity with
 * serialized extras. Back and toolbar-up events are not handled here but forwarded to
 * BackButtonable fragments.
 */
package com.evdano.moysklad.mobile.view.task.view

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.navigation.dto.IdPayload
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity
import com.evdano.moysklad.mobile.view.document.DocumentOperation

/**
 * Entry point for Task
 * view on mobile (flow with
 * fragment transactions)
 */
class TaskViewActivity : BaseAppActivity(), TaskViewActivityInterface {
    /**
     * The toolbar's up button shows a close icon. Then a fragment transaction with a fade
     * animation replaces content_frame with a TaskViewFragment built from the intent's payload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar?.apply {
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@TaskViewActivity, R.drawable.ic_close_white_24dp));
            setDisplayHomeAsUpEnabled(true);
            setDisplayShowHomeEnabled(true);
            setTitle(R.string.task_view_edit_screen_title)
        }
        if (intent != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out)
            // The "activity_payload" extra must hold an IdPayload; if it is missing or has another
            // type, the cast throws and the screen cannot open.
            val payload = intent.getSerializableExtra("activity_payload") as IdPayload
            transaction.replace(R.id.content_frame, TaskViewFragment.newInstance(payload))
            transaction.commit()
        } else {
            throw IllegalArgumentException("No args specified for TaskViewActivity")
        }
    }

    override fun closeScreen() {
        finish()
    }

    /**
     * The superclass is not called, so the back key never finishes the activity by itself. Every
     * BackButtonable fragment receives the event, and closing is left to closeScreen.
     */
    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        for (frag in fragments) {
            if (frag is BackButtonable) {
                frag.onBackButtonPressed()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routing the toolbar's up button through onBackPressed gives it the same fragment
            // handling as the back key.
            android.R.id.home -> onBackPressed() //same as the back button
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The id, type and operation travel as serializable extras under fixed keys, so the receiving
     * activity must read the same key names.
     */
    override fun openDocumentView(id: Id, type: EntityType, operation: DocumentOperation) {
        val args = Bundle()
        args.putSerializable("documentId", id)
        args.putSerializable("documentType", type)
        args.putSerializable("operation", operation)
        val intent = Intent(this, DocumentBaseActivity::class.java)
        intent.putExtras(args)
        startActivity(intent)
    }

    /**
     * Same pattern as openDocumentView, with the whole Counterparty object serialized into the
     * extras.
     */
    override fun openCounterpartyView(agent: Counterparty, operation: CounterpartyOperation) {
        val args = Bundle()
        args.putSerializable("counterparty", agent)
        args.putSerializable("operation", operation)
        val intent = Intent(this, CounterpartyBaseActivity::class.java)
        intent.putExtras(args)
        startActivity(intent)
    }

    override fun openTaskEditScreen(payload: IntentPayload) {
    }
}
