/*
 * Supplies app-wide data objects, mostly as singletons: preferences, holders for tracking codes,
 * revise positions and scanned assortments, helpers, and the scanner factory built from the
 * Context. Several providers return a referenced object instead of constructing one. Some expose
 * an implementation only under an abstract or interface type, which consumers must then request.
 */
package com.evdano.moysklad.mobile.di

import android.content.Context

import com.evdano.mobile.atolsmart.DeviceType
import com.evdano.mobile.atolsmart.SmartScannerFactory
import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.moysklad.mobile.common.AppPreferences
import com.evdano.moysklad.mobile.common.SecurePreferences
import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper
import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager
import com.evdano.moysklad.mobile.data.managers.ReviseAssortmentsScannedManager
import com.evdano.moysklad.mobile.data.managers.ScannedAssortmentsManager
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder
import com.evdano.moysklad.mobile.domain.holders.DocumentPositionScannerModelHolder
import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder
import com.evdano.moysklad.mobile.domain.holders.PositionTrackingCodeListHolder
import com.evdano.moysklad.mobile.domain.holders.RevisePositionsHolder
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator
import com.evdano.moysklad.mobile.view.document.edit.common.IPositionEditorActivityArgumentHolder
import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DataModule {

    @Provides
    @Singleton
    fun currentUser(): CurrentUser = CurrentUser

    @Provides
    @Singleton
    fun appPreferences(context: Context) = AppPreferences(context)

    @Provides
    @Singleton
    fun securePreferences(context: Context) = SecurePreferences(context)

    @Provides
    @Singleton
    fun trackingCodeListHolder() = PositionTrackingCodeListHolder()

    @Provides
    @Singleton
    fun documentCodeListHolder() = DocumentTrackingCodeListHolder()

    @Provides
    @Singleton
    fun revisePositionObjectManager(): AbstractObjectManagerHolder<RevisePosition> = RevisePositionsHolder

    @Provides
    @Singleton
    fun scannedAssortmentsManager() : AbstractAssortmentScannedManager<Assortment>  = ScannedAssortmentsManager()

    @Provides
    @Singleton
    fun documentPositionScannerModelHolder(): AbstractObjectManagerHolder<AddedAssortment<Assortment>> = DocumentPositionScannerModelHolder()

    @Provides
    @Singleton
    fun reviseScannedAssortmentsManager() : IAssortmentScannedManager<ReviseAssortment> = ReviseAssortmentsScannedManager

    @Provides
    @Singleton
    fun reviseQuantityCalculator() = RevisePositionQuantityCalculator()

    @Provides
    @Singleton
    fun clipBoardHelper(context: Context) = ClipboardHelper(context)

    @Provides
    @Singleton
    fun trackingCodeParser(): TrackingCodeParser = TrackingCodeParser()

    @Provides
    @Singleton
    fun positionEditorActivityArgumentHolder() = PositionEditorActivityArgumentHolder(null)

    @Provides
    fun positionEditorActivityArgumentHolderImpl(impl: PositionEditorActivityArgumentHolder): IPositionEditorActivityArgumentHolder = impl

    @Provides
    @Singleton
    fun smartProDevice(
            context: Context,
            deviceType: DeviceType
    ) = SmartScannerFactory(context, deviceType)

    @Provides
    fun deviceType() = DeviceUtils.DEVICE_TYPE

}
