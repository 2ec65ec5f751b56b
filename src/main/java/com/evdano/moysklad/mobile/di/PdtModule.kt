/*
 * Supplies the scanner-aware edit text initializer, built from a scanner factory, the named set of
 * activity classes where scan edit text is not supported, and the smart device type.
 */
package com.evdano.moysklad.mobile.di

import com.evdano.mobile.atolsmart.DeviceType
import com.evdano.mobile.atolsmart.SmartScannerFactory
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.utils.PdtEditTextProcessorInitializer

import dagger.Module
import dagger.Provides

import javax.inject.Named

import kotlin.reflect.KClass

@Module(includes = [
    DataModule::class,
    ActivityQualifiersModule::class
])
class PdtModule {
    @Provides
    fun smartProEditTextProcessor(
            scannerFactory: SmartScannerFactory,
            @Named("NOT_SUPPORTED_SCAN_EDIT_TEXT") notSupportedPdtScanSet: Set<@JvmSuppressWildcards KClass<out BaseAppActivity>>,
            smartDeviceType: DeviceType
    ): PdtEditTextProcessorInitializer {
        return PdtEditTextProcessorInitializer(scannerFactory, notSupportedPdtScanSet, smartDeviceType)
    }
}
