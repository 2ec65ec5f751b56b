/*
 * Builds an implicit intent for a phone number or a mail address and starts it from the given
 * context. If no app can take the intent, the error Android raises is caught.
 */
package com.evdano.moysklad.mobile.view.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evdano.moysklad.mobile.R

/**
 * Opens outside apps (dialer, mail) through implicit intents. A device without a matching app
 * only logs the failure.
 */
object ImplicitIntentManager {

    /**
     * The number is only put into the dialer; the user places the call.
     */
    @JvmStatic
    fun openDialer(context: Context, phone: String) {
        try {
            // The tel: URI is built from phone exactly as given, with no reformatting or checking.
            context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * The send-to action with the mailto scheme narrows the chooser to mail apps.
     */
    @JvmStatic
    fun openEmailClient(context: Context, email: String) {
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            // The mailto URI carries no address. The recipient goes in EXTRA_EMAIL as a
            // one-element array, the form mail apps read that extra in.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        }
        try {
            // The chooser is started rather than the intent itself, and its title comes from a
            // string resource.
            context.startActivity(Intent.createChooser(
                    emailIntent,
                    context.getString(R.string.tasks_list_choose_email_app)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
