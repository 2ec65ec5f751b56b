package com.evdano.moysklad.mobile.data.managers.sound

/**
 * Sound and vibration cues for success and failure events.
 */
interface IAlertManager {

    /**
     * Синхронный метод для оповещения об успехе
     */
    fun playSuccessSound()

    /**
     * Синхронный метод для оповещения об ошибке
     */
    fun playFailureSound()

    fun playSuccessVibrate()

    fun playFailureVibrate()

}
