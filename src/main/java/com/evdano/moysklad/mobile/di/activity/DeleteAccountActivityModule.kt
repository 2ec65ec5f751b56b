/*
 * Dagger module for dagger-android that generates a subcomponent injecting DeleteAccountFragment,
 * marked DeleteAccountFragmentScope and built from DeleteAccountFragmentModule's bindings.
 */
package com.evdano.moysklad.mobile.di.activity

import com.evdano.moysklad.mobile.di.fragment.DeleteAccountFragmentModule
import com.evdano.moysklad.mobile.di.scopes.DeleteAccountFragmentScope
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class DeleteAccountActivityModule {

    @ContributesAndroidInjector(modules = [DeleteAccountFragmentModule::class])
    @DeleteAccountFragmentScope
    abstract fun contributeDeleteAccountFragment(): DeleteAccountFragment
}
