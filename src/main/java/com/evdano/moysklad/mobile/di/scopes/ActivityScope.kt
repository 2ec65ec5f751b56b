/*
 * Dagger scope annotation, kept at runtime, for bindings held once per scoped component.
 */
package com.evdano.moysklad.mobile.di.scopes

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
