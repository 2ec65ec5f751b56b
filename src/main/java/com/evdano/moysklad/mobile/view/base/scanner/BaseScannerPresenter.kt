/*
 * Plays scanner feedback according to two user settings. The settings callbacks from
 * IBaseScannerPresenter overwrite the flags. Subclasses call the protected play helpers after a
 * scan, and each helper asks the alert manager for sound and for vibration independently.
 */
package com.evdano.moysklad.mobile.view.base.scanner

import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager
import com.evdano.moysklad.mobile.view.base.BasePresenter

abstract class BaseScannerPresenter(
    private val alertManager: IAlertManager
) : BasePresenter(), IBaseScannerPresenter {

    /**
     * Sound starts enabled and vibration disabled until a settings callback arrives; both flags
     * are read on every play call, so a change applies from the next alert on.
     */
    private var isScannerSoundOn: Boolean = true
    private var isVibrateOn: Boolean = false

    override fun onChangeScannerSoundSettings(soundOn: Boolean) {
        this.isScannerSoundOn = soundOn
    }

    override fun onChangeScannerVibrateSettings(vibrateOn: Boolean) {
        this.isVibrateOn = vibrateOn
    }

    protected fun playSuccessAlertIfPossible() {
        if (isScannerSoundOn) {
            alertManager.playSuccessSound()
        }

        if (isVibrateOn) {
            alertManager.playSuccessVibrate()
        }
    }

    protected fun playFailureAlertIfPossible() {
        if (isScannerSoundOn) {
            alertManager.playFailureSound()
        }

        if (isVibrateOn) {
            alertManager.playFailureVibrate()
        }
    }
}
