/*
 * Gives scan feedback: beep requests go into a processor whose subscriber, set up in init, plays
 * the matching raw resource through one shared MediaPlayer, while vibrations go straight to the
 * system Vibrator service.
 */
package com.evdano.moysklad.mobile.data.managers.sound

import android.content.Context
import android.media.MediaPlayer
import android.os.Vibrator

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.utils.recordDangerousException

import io.reactivex.Completable
import io.reactivex.processors.PublishProcessor

class AlertManager(val context: Context) : IAlertManager {

    private var player: MediaPlayer? = null

    /**
     * Feeds the subscriber in init; no scheduler is set, so onNext runs playback on the calling
     * thread.
     */
    private val ringtoneProcessor: PublishProcessor<ScannerBeep> = PublishProcessor.create()

    init {
        // Only the latest pending beep is kept; each new one stops and releases the previous player
        ringtoneProcessor.onBackpressureLatest().concatMapCompletable { beep ->
            player?.stop()
            player?.release()
            // MediaPlayer.create returns null when creation fails, and the safe call below then
            // skips start.
            player = MediaPlayer.create(context.applicationContext, beep.resId)
            player?.start()
            Completable.complete()
        }.subscribe({
                    }, { recordDangerousException(it) })
    }

    override fun playSuccessSound() {
        ringtoneProcessor.onNext(ScannerBeep.SUCCESS_BEEP)
    }

    override fun playFailureSound() {
        ringtoneProcessor.onNext(ScannerBeep.ERROR_BEEP)
    }

    override fun playSuccessVibrate() {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        v?.vibrate(100)
    }

    override fun playFailureVibrate() {
        val v = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        // Pattern: no delay, 100 ms on, 50 ms off, 100 ms on; repeat index -1 plays it once.
        v?.vibrate(longArrayOf(0, 100, 50, 100), -1)
    }

    private enum class ScannerBeep(val resId: Int) {
        SUCCESS_BEEP(R.raw.beep),
        ERROR_BEEP(R.raw.beep_error)
    }
}
