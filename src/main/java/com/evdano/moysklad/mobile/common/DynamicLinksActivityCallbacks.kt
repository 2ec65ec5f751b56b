package com.evdano.moysklad.mobile.common

import android.app.Activity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

class DynamicLinksActivityCallbacks : SimpleActivityCallbacks {

    /**
     * Reads the dynamic link from every resumed activity's intent.
     */
    override fun onActivityResumed(activity: Activity) {
        // Failures while reading the dynamic link are ignored
        FirebaseDynamicLinks.getInstance().getDynamicLink(activity.intent)
            .addOnFailureListener { }
    }
}
