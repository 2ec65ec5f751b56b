/*
 * Registers fragments with dagger.android so each one can be field-injected through a generated
 * subcomponent. For each abstract method, Dagger generates a subcomponent for the returned
 * fragment type, marked with FragmentScope and built with PresenterModule. The host component must
 * include this module for the subcomponents to exist. A fragment is injected only when it is
 * handed to dagger.android's injector. Every binding marked FragmentScope inside PresenterModule
 * is then held for that one fragment instance and is rebuilt for the next fragment instance.
 */
package com.evdano.moysklad.mobile.di

import com.evdano.moysklad.mobile.di.scopes.FragmentScope
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorFragment
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorFragment
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor
import com.evdano.moysklad.mobile.view.document.edit.trade.DocumentEditorFragment
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListFragment
import com.evdano.moysklad.mobile.view.document.view.DocumentViewFragment2
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryFragment
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorFragment
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListFragment
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.InventoryEditPositionFragment
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountFragment
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionFragment
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerFragment
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerFragment
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerFragment
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Never instantiated; Dagger reads the annotated abstract methods at compile time. Adding a
 * fragment here requires the same two annotations, or it cannot obtain an injector. Each of the 17
 * entries currently installs PresenterModule, so every fragment's subcomponent can resolve any
 * presenter that module declares.
 */
@Module
abstract class FragmentModule {

    /**
     * The return type is the key Dagger uses to find this injector. Registering the same fragment
     * class twice would create conflicting bindings.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeStoreDocumentEditor(): StoreDocumentEditor

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeUserDocumentEditor(): DocumentEditorFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeInventoryFragment(): InventoryFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeBarcodeScannerFragment(): BarcodeScannerFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeUserAccountFragment(): UserAccountFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeUserMonetaryDocumentEditor(): MonetaryDocumentEditorFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributePositionEditor(): PositionEditorFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeInventoryEditPositionFragment(): InventoryEditPositionFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeTrackingCodeScannerFragment(): TrackingCodeScannerFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeCodeListFragment(): CodeListFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeDocumentViewFragment2(): DocumentViewFragment2

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributePositionsListFragment(): PositionsListFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeRevisePositionFragment(): RevisePositionFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeReviseFragment(): ReviseFragment

    /**
     * This scanner fragment and the revise scanner below get separate subcomponents. Any presenter
     * with FragmentScope is therefore created separately for each and is never shared between the
     * two.
     */
    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeDocumentAssortmentScannerFragment(): DocumentAssortmentScannerFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeReviseAssortmentScannerFragment(): ReviseAssortmentScannerFragment

    @FragmentScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeBarcodeTypeSelectorFragment(): BarcodeTypeSelectorFragment
}
