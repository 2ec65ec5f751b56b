/*
 * Picks the scan processor for an activity's edit texts: a scanner-backed processor only when the
 * activity class is not excluded and the device type is ATOL_SMART_PRO, and a stub otherwise.
 */
package com.evdano.moysklad.mobile.view.utils

import com.evdano.mobile.atolsmart.DeviceType
import com.evdano.mobile.atolsmart.SmartScannerFactory
import com.evdano.mobile.atolsmart.processors.PdtEditTextProcessor
import com.evdano.mobile.atolsmart.processors.SmartProEditTextProcessorImpl
import com.evdano.mobile.atolsmart.processors.StubPdtEditTextProcessorImpl
import com.evdano.moysklad.mobile.view.base.BaseAppActivity

import kotlin.reflect.KClass

class PdtEditTextProcessorInitializer(
    private val scannerFactory: SmartScannerFactory,
    private val notSupportedPdtScanSet: Set<KClass<out BaseAppActivity>?>,
    private val smartDeviceType: DeviceType
) {

    fun init(
        activity: BaseAppActivity,
        errorCallback: SmartProEditTextProcessorImpl.ErrorCallbackListener
    ): PdtEditTextProcessor {
        val device =
            Unit.takeIf {
                !notSupportedPdtScanSet.contains(activity::class) &&
                        smartDeviceType == DeviceType.ATOL_SMART_PRO
            }
                ?.run { scannerFactory.create() }

        // A null device falls back to the stub, so callers always receive a processor.
        return device?.let {
            SmartProEditTextProcessorImpl(activity, errorCallback, device)
        } ?: StubPdtEditTextProcessorImpl()
    }
}
