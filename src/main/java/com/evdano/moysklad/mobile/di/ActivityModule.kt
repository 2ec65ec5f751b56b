/*
 * Registers each injectable activity with Dagger Android. Every abstract method marked
 * ContributesAndroidInjector makes Dagger generate a subcomponent for that type, which
 * AppComponent pulls in. An activity can then call its injector and receive application bindings
 * plus whatever its listed modules add. Most entries use ActivityScope with no extra module; three
 * add PresenterModule, and DeleteAccountActivity uses its own scope and module. An activity absent
 * from this list has no injector factory, so injecting it fails at runtime.
 */
package com.evdano.moysklad.mobile.di

import com.evdano.moysklad.mobile.MainActivity
import com.evdano.moysklad.mobile.di.activity.DeleteAccountActivityModule
import com.evdano.moysklad.mobile.di.scopes.ActivityScope
import com.evdano.moysklad.mobile.di.scopes.DeleteAccountActivityScope
import com.evdano.moysklad.mobile.view.account.AccountEditorActivity
import com.evdano.moysklad.mobile.view.base.baselist.ListActivity
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonBaseActivity
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountActivity
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.MultiSelectorActivity
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity
import com.evdano.moysklad.mobile.view.document.edit.bind.DocumentBindActivity
import com.evdano.moysklad.mobile.view.document.edit.bind.filter.LinkedDocsActivity
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListActivity
import com.evdano.moysklad.mobile.view.editors.DocumentPositionEditor
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivity
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListActivity
import com.evdano.moysklad.mobile.view.filter.FilterActivity
import com.evdano.moysklad.mobile.view.filter.settings.FilterSettingsActivity
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity
import com.evdano.moysklad.mobile.view.login.LoginActivity
import com.evdano.moysklad.mobile.view.notifications.settings.NotificationSettingsActivity
import com.evdano.moysklad.mobile.view.registration.RegistrationActivity
import com.evdano.moysklad.mobile.view.revise.ReviseActivity
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionActivity
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScannerActivity
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerActivity
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerActivity
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.RetailStoreStatActivity
import com.evdano.moysklad.mobile.view.task.edit.TaskEditActivity
import com.evdano.moysklad.mobile.view.task.view.TaskViewActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Abstract with no bodies: Dagger reads only each method's return type, so renaming a method
 * changes nothing, while changing its return type changes which class gets an injector.
 */
@Module
abstract class ActivityModule {

    /**
     * ActivityScope on the method scopes the generated subcomponent, so bindings carrying that
     * scope live once per activity instance; MainActivity gets only what the app graph already
     * holds.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    /**
     * PresenterModule is installed only here and in the registration and position editor
     * subcomponents, so presenters it provides can be injected there but not into other
     * activities.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeLoginActivity(): LoginActivity

    @ActivityScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributeRegistrationActivity(): RegistrationActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeGoodBaseActivity(): GoodBaseActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCounterpartyBaseActivity(): CounterpartyBaseActivity


    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeContactPersonBaseActivity(): ContactPersonBaseActivity


    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeListActivity(): ListActivity

    /**
     * Like the other two scanner activities and the login and registration screens, this class
     * also appears in the set from ActivityQualifiersModule.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeBarcodeScannerActivity(): BarcodeScannerActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeMultiSelectorActivity(): MultiSelectorActivity


    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeAccountEditorActivity(): AccountEditorActivity


    /**
     * Same arrangement as login: presenter bindings from PresenterModule are visible here in
     * addition to app-wide singletons.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [PresenterModule::class])
    abstract fun contributePositionEditorActivity(): PositionEditorActivity


    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeTaskViewActivity(): TaskViewActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeTaskEditActivity(): TaskEditActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeFilterActivity(): FilterActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeFilterSettingsActivity(): FilterSettingsActivity

    /**
     * Dagger Android looks injectors up by the exact runtime class, so a subclass of this base
     * activity would need its own entry.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeDocumentBaseActivity(): DocumentBaseActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeTrackingCodeScannerActivity(): TrackingCodeScannerActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeCodeListActivity(): CodeListActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributePositionsListActivity(): PositionsListActivity


    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSelectActivity(): SelectActivity


    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeSelectTabsActivity(): SelectTabsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeDocumentBindActivity(): DocumentBindActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeLinkedDocsActivity(): LinkedDocsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeReviseActivity(): ReviseActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeRevisePositionActivity(): RevisePositionActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeAssortmentScannerActivity(): AssortmentScannerActivity

    /**
     * Contributed the same way as the activities, so DocumentPositionEditor is injected through
     * its own generated subcomponent under ActivityScope.
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeDocumentPositionEditor(): DocumentPositionEditor

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeNotificationSettingsActivity(): NotificationSettingsActivity

    @ActivityScope
    @ContributesAndroidInjector
    abstract fun contributeRetailStoreStatActivity(): RetailStoreStatActivity

    /**
     * The only entry with its own scope. Bindings in DeleteAccountActivityModule annotated with
     * DeleteAccountActivityScope live once per DeleteAccountActivity. Dagger rejects at compile
     * time a scoped binding whose scope does not match this subcomponent.
     */
    @DeleteAccountActivityScope
    @ContributesAndroidInjector(modules = [DeleteAccountActivityModule::class])
    abstract fun contributeDeleteAccountActivity(): DeleteAccountActivity

}
