/*
 * Presenter contract for scanner screens: key handlers that return a Boolean, plus callbacks for
 * the sound and vibration settings.
 */
package com.evdano.moysklad.mobile.view.base.scanner

import com.evdano.moysklad.mobile.view.base.IPresenter

interface IBaseScannerPresenter : IPresenter {
    fun onEnterPressed() : Boolean
    fun onEscPressed() : Boolean
    fun onChangeScannerSoundSettings(soundOn: Boolean)
    fun onChangeScannerVibrateSettings(vibrateOn: Boolean)
}
