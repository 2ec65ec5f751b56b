/*
 * Reads account data from the remote API after logging in: setAuth builds the shared mNewRemoteApi
 * handle from login and password, and each getter calls that handle, maps the response into a
 * domain model and moves the work onto the IO scheduler. setAuth must have completed before any
 * getter is called. While the handle is null, each getter returns a stream that fails with
 * AuthenticatorException and makes no network call.
 */
package com.evdano.moysklad.mobile.domain.interactors

import android.accounts.AuthenticatorException

import com.evdano.moysklad.mobile.data.DataLayerUtils
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.domain.mappers.CompanySettingsMapper
import com.evdano.moysklad.mobile.domain.mappers.ContextEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.EntityMetadataMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.GroupMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.CurrencyListMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.Settings
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata
import com.evdano.moysklad.mobile.domain.model.common.Group

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class AuthInteractor @Inject constructor(
        private val newRemoteApiManager: NewRemoteApiManager
) : BaseInteractor(), IAuthInteractor {

    /**
     * The interactor has no setup of its own, so create hands back the same instance.
     */
    override fun create(): IAuthInteractor {
        return this
    }

    override fun getContextEmployee(): Single<Employee> {

        // The ?: fallback is reached only when mNewRemoteApi is null, because map and compose on a
        // non-null Single never return null.
        return mNewRemoteApi?.getContextEmployee()?.map { ContextEmployeeMapper().apply(it) }
                ?.compose(applySingleSchedulers(SchedulerType.IO))
                ?: Single.error(AuthenticatorException())
    }

    override fun getContextEmployeeGroup(groupId: String): Observable<Group> {

        return mNewRemoteApi?.getGroup(groupId)
                ?.map(GroupMapper())
                ?.compose(applySchedulers(SchedulerType.IO))
                ?: Observable.error(AuthenticatorException())
    }

    override fun getCompanySettings(): Single<Settings> {
        return mNewRemoteApi?.getCompanySettings()?.map(CompanySettingsMapper())
                ?.compose(applySingleSchedulers(SchedulerType.IO))
                ?: Single.error(AuthenticatorException())
    }

    override fun getEntitiesMetadata(entityTypes: List<EntityType>): Single<Map<String, EntityMetadata>> {
        // The keys of the fetched map stay as they are, and each value is converted separately
        // with a new EntityMetadataMapper.
        return mNewRemoteApi?.getEntityMetadata(null, "attributes", 0, 100)?.map { map ->
            val ts = mutableMapOf<String, EntityMetadata>()
            map.forEach {
                ts[it.key] = EntityMetadataMapper().apply(it.value)
            }
            return@map ts
        }?.singleOrError()?.compose(applySingleSchedulers(SchedulerType.IO))
                ?: Single.error(AuthenticatorException())
    }

    override fun getCurrencies(): Observable<List<Currency>> {
        return mNewRemoteApi?.getCurrencyList(0, 100)
                ?.map(CurrencyListMapper())
                ?.compose(applySchedulers(SchedulerType.IO))
                ?: Observable.error(AuthenticatorException())
    }

    override fun setAuth(login: String, password: String): Completable {
        // fromAction is lazy, so the handle is replaced only when the Completable is subscribed,
        // not when setAuth is called.
        return Completable.fromAction {
            mNewRemoteApi = if (login.isNotBlank() && password.isNotBlank()) {
                newRemoteApiManager.getApiInterface(DataLayerUtils.getB64Auth(login, password))
            } else {
                newRemoteApiManager.getApiInterface(null)
            }
        }
    }

    /**
     * destroy leaves mNewRemoteApi set, so the last credentials stay in use.
     */
    override fun destroy() {
    }
}
