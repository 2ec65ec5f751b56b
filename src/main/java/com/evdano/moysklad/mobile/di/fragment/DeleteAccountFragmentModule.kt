/*
 * Empty Dagger module, so the delete-account fragment subcomponent adds no bindings of its own.
 */
package com.evdano.moysklad.mobile.di.fragment

import dagger.Module

@Module
object DeleteAccountFragmentModule {

}
