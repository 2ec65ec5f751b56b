/*
 * Puts the account-deletion page under a toolbar and finishes the screen when the page or the Up
 * button asks. The page calls back through IDeleteAccountActivity.close, and Up calls the same
 * method, so both exits take one path.
 */
package com.evdano.moysklad.mobile.view.deleteacc

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.view.base.BaseAppActivity

/**
 * Hosts DeleteAccountFragment, the page where the user asks for the account to be deleted.
 */
class DeleteAccountActivity : BaseAppActivity(), IDeleteAccountActivity {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity_base supplies the toolbar and the content_frame that the fragment is placed
        // into.
        setContentView(R.layout.activity_base)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            // Up shows a close icon and leaves the screen.
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@DeleteAccountActivity, R.drawable.ic_close_white_24dp))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        // After a recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, DeleteAccountFragment.newInstance())
                .commit()
        }
    }

    override fun close() {
        // No result is set before finishing, so a caller that started this screen for a result
        // gets RESULT_CANCELED.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            close()
            return true
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item)
    }
}
