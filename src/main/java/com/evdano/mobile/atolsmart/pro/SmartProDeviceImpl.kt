/*
 * Drives a camera-based barcode reader through the Zebra decoder library and publishes every
 * decoded string and every mapped error on one PublishSubject. onResume runs setupScanner, an Rx
 * chain that checks permissions, reads a ScanWedge ini file and loads the native libraries on an
 * io thread, then opens and configures the reader on the main thread and registers two trigger
 * broadcast receivers. Trigger down and up broadcasts start and stop decoding, decodeCallback
 * turns results into strings, and a reader error restarts the reader. onPause cancels pending
 * chains, unregisters the receivers and releases the reader. The isResumed and
 * isScannerInitStarted flags decide whether processAndGetLackingPermissions may start setup again.
 */
package com.evdano.mobile.atolsmart.pro

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import com.evdano.mobile.atolsmart.IAtolSmartScannerDevice
import com.evdano.mobile.atolsmart.utils.Once
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.zebra.adc.decoder.BarCodeReader
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.FileInputStream
import java.util.Properties
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor is private, so instances come only from create in the companion.
 */
class SmartProDeviceImpl private constructor(private val applicationContext: Context) : IAtolSmartScannerDevice {

    companion object {
        @JvmStatic
        fun create(applicationContext: Context): IAtolSmartScannerDevice = SmartProDeviceImpl(applicationContext)

        /**
         * Used as the log tag for every Log call in this class.
         */
        const val SMART_PRO_DEVICE = "Smart.Pro"

        private const val NO_CAMERA_SCANNER_ID = 0
        private const val WITH_CAMERA_SCANNER_ID = 1

        private const val PROPERTY_INI_PATH = "/Download/ScanWedge.ini"
        private const val PROPERTY_SCANWEDGE_KEY = "Device_Scanwedge"

        private const val PROPERTY_INI_TRUE = "TRUE"
        private const val PROPERTY_INI_FALSE = "FALSE"

        private const val INTENT_TRIGGER_BUTTON_DOWN = "TRIGGERBUTTON_DOWN"
        private const val INTENT_TRIGGER_BUTTON_UP = "TRIGGERBUTTON_UP"

        internal val NATIVE_LIBRARIES = listOf("IAL.hht", "SDL.hht", "barcodereader90.hht")

        /**
         * Held in the companion, so this wrapper is shared by all instances rather than created
         * per device object.
         */
        private val librariesInit = Once(
                callback = { NATIVE_LIBRARIES.forEach { System.loadLibrary(it) } }
        )
    }

    /**
     * Carries both barcodes and errors as ResultContainer values, so subscribers see reader
     * failures as items rather than as an Rx error that would end the stream.
     */
    private val barcodeSubject = PublishSubject.create<ResultContainer<String>>()

    override fun onScanBarcode(): Observable<ResultContainer<String>> = barcodeSubject
    override fun subscribe() {}
    override fun unsubscribe() {}
    override fun changeToDefaultOutputType() {}
    override fun completeScan() {
        // Once completed, a PublishSubject ignores later onNext calls, so barcodes and errors
        // after this point are not delivered.
        barcodeSubject.onComplete()
    }

    /**
     * Clears every pending chain, including a setup still in flight, then closes and reopens the
     * reader. No scheduler is given, so the whole chain runs on the caller's thread. Failures are
     * logged and pushed to the subject after mapError, and the Boolean is what
     * CompositeDisposable.add reports.
     */
    private fun restartReader(): Boolean {
        val disposable = Completable.fromCallable {
            this.disposable.clear()
            closeReader()
        }
                .andThen(openReader())
                .flatMapCompletable { setupReader(it) }
                .subscribe(
                        {},
                        { e ->
                            Log.e(SMART_PRO_DEVICE, "restartReader", e)
                            barcodeSubject.onNext(ResultContainer.create(mapError(e)))
                        }
                )
        return this.disposable.add(disposable)
    }

    /**
     * The steps before observeOn run on an io thread, and opening and configuring the reader runs
     * on the main thread. The receivers are registered only after the reader is set up.
     */
    private fun setupScanner() {
        isScannerInitStarted = true
        val disposable = checkLackingPermissions()
                .andThen(markScannerIsStarted())
                .andThen(loadPropertyFile(configuration))
                .flatMapCompletable { checkScanWedgeIsNotRunning(it) }
                .andThen(initLibs())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(openReader())
                .flatMapCompletable { setupReader(it) }
                .subscribe(
                {
                    applicationContext.registerReceiver(scannerTriggerDownBroadcastReceiver, intentFilterButtonDown)
                    applicationContext.registerReceiver(scannerTriggerUpBroadcastReceiver, intentFilterButtonUp)
                },
                {
                    // Only a permission failure clears the flag, so
                    // processAndGetLackingPermissions can retry setup. After any other failure the
                    // flag stays set and setup waits for the next onResume.
                    if (it is NotEnoughPermissionsException) isScannerInitStarted = false
                    barcodeSubject.onNext(ResultContainer.create(mapError(it)))
                }
                )
        this.disposable.add(disposable)
    }

    /**
     * A SmartProException passes through unchanged, and any other throwable is reported as
     * ReaderOpenException.
     */
    private fun mapError(t: Throwable): SmartProException {
        return if(t is SmartProException) t else ReaderOpenException()
    }

    override fun onPause() {
        // Cleared first so that a setup or restart still running is disposed before the reader is
        // closed below.
        disposable.clear()
        isResumed = false
        isScannerInitStarted = false
        // Errors from unregistering or closing are only logged, not sent to subscribers.
        val disposable = Completable.fromCallable {
            applicationContext.unregisterReceiver(scannerTriggerDownBroadcastReceiver)
            applicationContext.unregisterReceiver(scannerTriggerUpBroadcastReceiver)
            closeReader()
        }
                .subscribe(
                        {},
                        { e ->
                            Log.e(SMART_PRO_DEVICE, "onPause", e)
                        }
                )
        this.disposable.add(disposable)
    }

    override fun onResume() {
        Log.d(SMART_PRO_DEVICE, "onResume")
        isResumed = true
        setupScanner()
    }

    /**
     * Holds the setup, restart and pause chains. onPause and restartReader clear it, and that
     * disposes whatever was pending.
     */
    private val disposable = CompositeDisposable()

    /**
     * The list is computed again on each call from the current grant state.
     */
    private fun checkLackingPermissions(): Completable = Completable.fromCallable {
        val lackingPermissions = lackingPermissions
        if(lackingPermissions.isNotEmpty()) throw NotEnoughPermissionsException()
    }

    /**
     * The flag is set when setup starts and cleared if the permission check fails, so a refused
     * permission lets processAndGetLackingPermissions start setup again.
     */
    private fun markScannerIsStarted(): Completable =  Completable.fromAction { isScannerInitStarted = true }

    private var isResumed = false
    private var isScannerInitStarted = false

    /**
     * Set by setupReader and nulled by closeReader. The trigger receivers reach it through safe
     * calls, so they do nothing while it is null.
     */
    private var reader: BarCodeReader? = null

    /**
     * Loads into the shared configuration object and returns it. Any failure, such as a missing
     * file, returns the properties unchanged, so the defaults used later apply.
     */
    private fun loadPropertyFile(properties: Properties): Single<Properties> = Single.fromCallable {
        properties.load(FileInputStream(Environment.getExternalStorageDirectory().toString() + PROPERTY_INI_PATH))
        properties
    }
            .onErrorReturn { properties }

    /**
     * The same Properties instance is reused on every setup, so keys loaded earlier stay unless a
     * later load overwrites them.
     */
    private val configuration = Properties()

    /**
     * Example: a file line Device_Scanwedge=TRUE stops setup with ScanWedgeIsRunningException. A
     * missing key falls back to FALSE and setup continues.
     */
    private fun checkScanWedgeIsNotRunning(properties: Properties) = Completable.fromCallable {
        if(readFromPropertyFileReturnBoolean(properties, PROPERTY_SCANWEDGE_KEY, false)) {
            throw ScanWedgeIsRunningException()
        }
    }

    /**
     * Any failure while loading the native libraries is wrapped in InitException, which mapError
     * passes through as a SmartProException.
     */
    private fun initLibs(): Completable = Completable.fromCallable {
        try {
            librariesInit.run()
        }catch (e: Throwable) {
            throw InitException(e)
        }
    }

    /**
     * With no cameras the reader opens with id 0, and otherwise with id 1. A null result becomes
     * ReaderOpenException, and retry(1) allows one more attempt on that or on a RuntimeException.
     */
    private fun openReader(): Single<BarCodeReader> = Single.fromCallable {
        val barcodeReader: BarCodeReader?
            barcodeReader = if (Camera.getNumberOfCameras() == NO_CAMERA_SCANNER_ID) {
                BarCodeReader.open(NO_CAMERA_SCANNER_ID, applicationContext.applicationContext)

            } else {
                BarCodeReader.open(WITH_CAMERA_SCANNER_ID, applicationContext.applicationContext)
            }
        // проверяем что ридер не null
        barcodeReader?:throw ReaderOpenException()

    }.retry(1) { it is RuntimeException || it is ReaderOpenException }

    /**
     * The reader is stored before it is configured. If any configuration step throws, doOnError
     * closes it, so a half-configured reader is released and the field is cleared.
     */
    private fun setupReader(barcodeReader: BarCodeReader): Completable {
        return Completable.fromAction {
            reader = barcodeReader
            if (null != barcodeReader) {
                barcodeReader.setDecodeCallback(decodeCallback)
                barcodeReader.setErrorCallback(errorCallback)
                barcodeReader.setParameter(765, 0)
                barcodeReader.setParameter(764, 5)
                barcodeReader.setParameter(137, 10)
                barcodeReader.setParameter(687, 4)
                barcodeReader.setParameter(588, 2)
                barcodeReader.setParameter(227, 1)
                for (numid in sequenceOf<Short>(227, 11, 10, 9, 3, 4, 8)) {
                    barcodeReader.setParameter(numid.toInt(), 1)
                }

                barcodeReader.setParameter(8610, 1)
                // Only on API 28 and above is a SurfaceTexture created and attached as the preview
                // texture. Below that no texture is set.
                if (Build.VERSION.SDK_INT >= 28) {
                    surfaceTexture = SurfaceTexture(5).also { it.setOnFrameAvailableListener(frameAvailableListener) }
                    barcodeReader.setPreviewTexture(surfaceTexture)
                }
            }
        }.doOnError { closeReader() }
    }

    /**
     * The callbacks are detached before release so the reader calls nothing on this object
     * afterwards. The field is nulled even when no reader was open.
     */
    private fun closeReader() {
        reader?.let {
            it.setDecodeCallback(null)
            it.setErrorCallback(null)
            it.release()
        }
        reader = null
    }

    /**
     * Matching is exact and case-sensitive: "TRUE" gives true, and "true" or any other value gives
     * false.
     */
    private fun readFromPropertyFileReturnBoolean(properties: Properties, key: String, defaultValue: Boolean) =
            properties.getProperty(key, if(defaultValue) PROPERTY_INI_TRUE else PROPERTY_INI_FALSE) == PROPERTY_INI_TRUE


    @Suppress("DEPRECATION")
    private var surfaceTexture: SurfaceTexture? = null
    private val frameAvailableListener = SurfaceTexture.OnFrameAvailableListener { }

    private val decodeCallback = object : BarCodeReader.DecodeCallback {
        override fun onEvent(event: Int, info: Int, data: ByteArray?, reader: BarCodeReader?) {
            // Not handled
        }

        // Called by the reader after a decode. Empty or null results are dropped without emitting
        // anything. Any exception, including an out-of-range segment length, is only logged.
        override fun onDecodeComplete(symbology: Int, length: Int, data: ByteArray?, reader: BarCodeReader?) {
            try {
                if (length <= 0 || data == null) {
                    return
                }
                // Stops decoding after a good read even while the trigger is still held.
                // bTriggerDown is left set, so the next trigger-up still calls stopDecode.
                reader?.stopDecode()

                // Symbology 0x99 delivers its data in segments, which are joined here
                val decodeData: ByteArray = if (0x99 == symbology) {
                    // Layout read here: byte 1 is the segment count, and each segment is 2 skipped
                    // bytes, a length byte, then that many data bytes. Example: [_, 2, _, _, 3, A,
                    // B, C, _, _, 1, Z] joins to "ABCZ".
                    val newData = ByteArray(data.size)
                    var newPos = 0
                    var pos = 1
                    val dataCount = data[pos++].toInt()
                    for (i in 0 until dataCount) {
                        pos += 2
                        val oldSegLength = data[pos++].toInt()
                        System.arraycopy(data, pos, newData, newPos, oldSegLength)
                        newPos += oldSegLength
                        pos += oldSegLength
                    }
                    newData[newPos] = 0
                    newData.sliceArray(0 until newPos)
                } else {
                    // Only the first length bytes are used, because the buffer may be larger than
                    // the decoded data.
                    data.sliceArray(0 until length)
                }

                val codeData = decodeData.toString(Charsets.UTF_8)
                barcodeSubject.onNext(ResultContainer.create(codeData))
                Log.d(SMART_PRO_DEVICE, "Scanned String: $codeData")
            } catch (e: Throwable) {
                Log.e(SMART_PRO_DEVICE, "onDecodeComplete", e)
            }
        }
    }

    /**
     * Set on trigger-down and cleared on trigger-up. Example: down, down, up gives one startDecode
     * and one stopDecode.
     */
    private val bTriggerDown = AtomicBoolean(false)

    private val intentFilterButtonDown = IntentFilter(INTENT_TRIGGER_BUTTON_DOWN)
    private val intentFilterButtonUp = IntentFilter(INTENT_TRIGGER_BUTTON_UP)

    private val scannerTriggerDownBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, arg1: Intent) {
            Log.d(SMART_PRO_DEVICE, "scannerTriggerDownBroadcastReceiver::onReceive")
            try {
                if (true == bTriggerDown.get()) return
                bTriggerDown.set(true)
                reader?.startDecode()
            } catch (e: Throwable) {
                Log.e(SMART_PRO_DEVICE, "scannerTriggerDownBroadcastReceiver", e)
            }
        }
    }

    private val scannerTriggerUpBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(arg0: Context, arg1: Intent) {
            Log.d(SMART_PRO_DEVICE, "scannerTriggerUpBroadcastReceiver::onReceive")
            try {
                // A trigger-up without a matching trigger-down leaves the reader alone.
                if (true == bTriggerDown.get()) {
                    reader?.stopDecode()
                    bTriggerDown.set(false)
                }
            } catch (e: Throwable) {
                Log.e(SMART_PRO_DEVICE, "scannerTriggerUpBroadcastReceiver", e)
            }
        }
    }

    /**
     * Reader errors are handled by reopening the reader and are not emitted themselves. Errors
     * from the reopen reach subscribers through restartReader.
     */
    private val errorCallback = BarCodeReader.ErrorCallback { i, _ ->
        restartReader()
        Log.e(SMART_PRO_DEVICE, "BarCodeReader.ErrorCallback: $i")
    }

    override fun getRequiredPermissions(): List<String> = requiredPermissions

    private val requiredPermissions = listOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    )

    private val lackingPermissions: List<String> get() = requiredPermissions.filter {
        ContextCompat.checkSelfPermission(applicationContext, it) != PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the permissions still missing. When none are missing, setup starts only if the
     * device is resumed and no setup is marked as started, so a granted permission after a failed
     * check restarts setup without a new onResume.
     */
    override fun processAndGetLackingPermissions(): List<String> {
        val lackingPermissions = lackingPermissions
        return if(lackingPermissions.isNotEmpty()) lackingPermissions else {
            if(isResumed.and(isScannerInitStarted.not())) setupScanner()
            emptyList()
        }
    }

}
