/*
 * Intercepts Enter key events that come from an alphabetic keyboard, but only when the device type
 * is ATOL_SMART_LITE. This rule does not intercept any other event.
 */
package com.evdano.moysklad.mobile.common.filters.keyevent

import android.view.InputDevice
import android.view.KeyEvent
import com.evdano.mobile.atolsmart.DeviceType
import com.evdano.mobile.atolsmart.utils.DeviceUtils

class AtolKeyEventFilter : KeyEventFilter() {
    init {
        addRuleNot { event ->
            event.device.keyboardType == InputDevice.KEYBOARD_TYPE_ALPHABETIC
                    && event.keyCode == KeyEvent.KEYCODE_ENTER
                    && DeviceUtils.getDEVICE_TYPE() == DeviceType.ATOL_SMART_LITE
        }
    }

}
