/*
 * Provides the dictionary repository behind IDictionaryRepository, built from the remote API
 * manager, the current user and a NewAssortmentsMapper created inline. @Reusable lets Dagger cache
 * and reuse an instance but does not promise exactly one.
 */
package com.evdano.moysklad.mobile.di

import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewAssortmentsMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.repository.DictionaryRepository
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository

import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class RepositoryModule {

    @Provides
    @Reusable
    fun dictionaryRepository(newRemoteApiManager: NewRemoteApiManager,
                             currentUser: CurrentUser): IDictionaryRepository =
            DictionaryRepository(newRemoteApiManager, currentUser,  NewAssortmentsMapper())
}
