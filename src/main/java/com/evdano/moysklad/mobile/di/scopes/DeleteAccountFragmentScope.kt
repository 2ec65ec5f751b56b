/*
 * Dagger scope annotation, kept at runtime, placed on the DeleteAccountFragment injector
 * subcomponent.
 */
package com.evdano.moysklad.mobile.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DeleteAccountFragmentScope
