/*
 * Drives the SMART.Lite scanner service purely through broadcast intents. subscribe opens the
 * scanner, enables the trigger keys, switches output to broadcast and registers a receiver, and
 * each decoded barcode then goes into a shared subject that onScanBarcode exposes. unsubscribe
 * undoes this in reverse order and returns output to keyboard events. The registered flag makes
 * both calls idempotent, so a repeated subscribe or unsubscribe does nothing.
 */
package com.evdano.mobile.atolsmart.lite

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.evdano.mobile.atolsmart.IAtolSmartScannerDevice
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Поддержка смарт лайта.
 * На время подписки сканер переводится в режим вывода через broadcast,
 * при отписке возвращается вывод через клавиатурные события.
 * */

class SmartLiteDeviceImpl(
    val context: Context,
) : IAtolSmartScannerDevice {

    /**
     * As a PublishSubject it gives subscribers only the barcodes emitted after they subscribe, and
     * once completeScan completes it, no further codes are delivered, including to later
     * subscribers.
     */
    private val subject: Subject<ResultContainer<String>> = PublishSubject.create()

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val barcode = intent.getStringExtra(BARCODE_KEY)
            // Broadcasts without the barcode extra are dropped rather than emitted as null.
            barcode?.let { b ->
                subject.onNext(ResultContainer.create(b))
            }
        }
    }

    override fun onScanBarcode(): Observable<ResultContainer<String>> {
        return subject
    }

    override fun completeScan() {
        subject.onComplete()
    }

    private var registered = false

    override fun subscribe() {
        // Stops a second registerReceiver call and repeated open broadcasts while already
        // subscribed.
        if (registered) return
        registered = true
        openDevice(context)
        setTriggerStates(true)
        setBroadcastOutputType(DATA_RECV_BROADCAST_EVENT)
        // The receiver is registered last, after the switch to broadcast output has been sent.
        context.registerReceiver(receiver, IntentFilter(BARCODE_EVENT_KEY))
    }

    override fun unsubscribe() {
        if (!registered) return
        registered = false
        // Relies on the flag check above, since unregisterReceiver throws for a receiver that is
        // not registered.
        context.unregisterReceiver(receiver)
        setBroadcastOutputType(DATA_RECV_KEYBOARD_EVENT)
        closeDevice(context)
    }

    /**
     * Only switches output back to keyboard events; the receiver, trigger keys and registered flag
     * stay as they are.
     */
    override fun changeToDefaultOutputType() {
        setBroadcastOutputType(DATA_RECV_KEYBOARD_EVENT)
    }

    private fun setTriggerStates(state: Boolean) {
        // Sends one control broadcast per trigger key code, each carrying the same enabled state.
        for (triggerKey in triggerKeys) {
            context.sendBroadcast(
                Intent().apply {
                    action = ACTION_CONTROL_SCANKEY
                    putExtra(EXTRA_SCANKEY_CODE, triggerKey)
                    putExtra(EXTRA_SCANKEY_STATUS, state)
                }
            )
        }
    }

    private fun openDevice(context: Context) {
        context.sendBroadcast(Intent().apply { action = ACTION_OPEN_SCAN })
    }

    private fun closeDevice(context: Context) {
        context.sendBroadcast(Intent().apply { action = ACTION_CLOSE_SCAN })
    }

    private fun setBroadcastOutputType(type: String) {
        context.sendBroadcast(
            Intent().apply {
                action = ACTION_CONTROL_DATA_EVENT
                putExtra(EXTRA_DATA_EVENT, type)
            }
        )
    }

    companion object {

        const val DEFAULT_OUTPUT_TYPE = "KEYBOARD_EVENT"

        private const val ACTION_OPEN_SCAN = "com.xcheng.scanner.action.OPEN_SCAN_BROADCAST"
        private const val ACTION_CLOSE_SCAN = "com.xcheng.scanner.action.CLOSE_SCAN_BROADCAST"

        private const val ACTION_CONTROL_SCANKEY = "com.xcheng.scanner.action.ACTION_CONTROL_SCANKEY"
        private const val EXTRA_SCANKEY_CODE = "extra_scankey_code"
        private const val EXTRA_SCANKEY_STATUS = "extra_scankey_STATUS"
        private const val ACTION_CONTROL_DATA_EVENT = "com.xcheng.scanner.action.CONTROL_DATA_EVENT"
        private const val EXTRA_DATA_EVENT = "extra_data_event"

        private const val BARCODE_KEY = "EXTRA_BARCODE_DECODING_DATA"
        private const val BARCODE_EVENT_KEY = "com.xcheng.scanner.action.BARCODE_DECODING_BROADCAST"

        private const val DATA_RECV_KEYBOARD_EVENT = "KEYBOARD_EVENT"
        private const val DATA_RECV_BROADCAST_EVENT = "BROADCAST_EVENT"
        private const val DATA_RECV_KEYBOARD_BROADCAST_EVENT = "KEYBOARD/BORADCAST"
        private const val DATA_RECV_NONE = "NONE"

        private const val SCANKEY = "scankey"

        // Коды клавиш, которые включаются как триггеры сканирования
        private val triggerKeys = listOf(133, 27, 80)
    }
}
