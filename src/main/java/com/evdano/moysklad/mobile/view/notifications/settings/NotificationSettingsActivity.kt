/*
 * Hosts the notification settings screens: a toolbar with a back arrow above content_frame, which
 * shows either the overall list fragment or the per-group partial fragment. Fragments call back
 * through NotificationSettingsFragmentInterface to swap the frame's content, set the toolbar title
 * and close the screen. Every back action, from the toolbar or the system, goes to the current
 * fragment, which decides whether to switch fragments or call closeScreen.
 */
package com.evdano.moysklad.mobile.view.notifications.settings

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.domain.model.NotificationSettings
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.notifications.settings.overall.OverallNotificationSettingsFragment
import com.evdano.moysklad.mobile.view.notifications.settings.partial.PartialNotificationSettingsFragment

class NotificationSettingsActivity: BaseAppActivity(), NotificationSettingsFragmentInterface {

    private var toolbar : Toolbar? = null

    /**
     * Writes straight to the toolbar; before onCreate has found it, the call does nothing.
     */
    override fun setTitle(s: String) {
        toolbar?.title = s
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_notification_settings)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
        }

        // The navigation arrow and the home menu item both go through onBackPressed, so they act
        // like the system back key.
        toolbar?.setNavigationOnClickListener { onBackPressed() }

        // Runs only on a fresh start; after recreation the fragment manager restores the fragment
        // that was showing, and adding one here would replace it with the overall list.
        if (savedInstanceState == null){
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.content_frame,
                    OverallNotificationSettingsFragment.newInstance(),
                    "PartialNotificationSettingsFragment"
                )
                .commit()
        }
    }

    /**
     * Each replace swaps the frame's content without adding to the back stack, so going back is
     * handled by the fragments rather than by popping transactions.
     */
    override fun openPartialNotificationSettings(index: Int, notificationSettings: ArrayList<NotificationSettings>) {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.content_frame,
                PartialNotificationSettingsFragment.newInstance(index, notificationSettings),
                "PartialNotificationSettingsFragment"
            )
            .commit()
    }

    override fun openOverallNotificationSettings() {
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.content_frame,
                OverallNotificationSettingsFragment.newInstance(),
                "OverallNotificationSettingsFragment"
            )
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * super is not called, so back never finishes the activity by itself; if the first fragment is
     * not BackButtonable, the press is ignored.
     */
    override fun onBackPressed() {
        (supportFragmentManager.fragments.firstOrNull() as? BackButtonable)?.onBackButtonPressed()
    }

    override fun closeScreen() {
        finish()
    }
}
