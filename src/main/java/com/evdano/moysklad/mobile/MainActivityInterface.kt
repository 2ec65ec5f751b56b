/*
 * Extends the base fragment contract with top-level navigation and session actions for its
 * implementer to carry out.
 */
package com.evdano.moysklad.mobile

import com.evdano.moysklad.mobile.common.BaseFragmentInterface
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload

interface MainActivityInterface : BaseFragmentInterface {

    fun logout()

    fun openTaskViewScreen(payload: IntentPayload)

    fun openNotificationsSettingsScreen()

}
