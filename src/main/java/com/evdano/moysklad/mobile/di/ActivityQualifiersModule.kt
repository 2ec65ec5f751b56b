/*
 * Publishes a set of activity classes under the NOT_SUPPORTED_SCAN_EDIT_TEXT qualifier, to be
 * injected elsewhere as Set<KClass<out BaseAppActivity>>.
 */
package com.evdano.moysklad.mobile.di

import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.login.LoginActivity
import com.evdano.moysklad.mobile.view.registration.RegistrationActivity
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScannerActivity
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerActivity
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerActivity

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

import javax.inject.Named
import javax.inject.Singleton

import kotlin.reflect.KClass

@Module
class ActivityQualifiersModule {

    /**
     * ElementsIntoSet merges these elements into the multibound set, so any other module
     * contributing with the same Named key adds to it rather than replacing it.
     */
    @Provides
    @ElementsIntoSet
    @Singleton
    @Named(NOT_SUPPORTED_SCAN_EDIT_TEXT)
    fun notSupportedPdtScanSet() = setOf<KClass<out BaseAppActivity>>(
            LoginActivity::class,
            RegistrationActivity::class,
            AssortmentScannerActivity::class,
            BarcodeScannerActivity::class,
            TrackingCodeScannerActivity::class
    )

    companion object {
        // Shared by the provider and every injection site; a differing string names a different
        // binding.
        const val NOT_SUPPORTED_SCAN_EDIT_TEXT = "NOT_SUPPORTED_SCAN_EDIT_TEXT"
    }

}
