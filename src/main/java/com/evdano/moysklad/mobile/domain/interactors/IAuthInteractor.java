/*
 * Declares sign-in related operations, each returning an RxJava type: the context employee and
 * that employee's group, company settings, metadata for a list of entity types mapped by String,
 * the currency list, and setAuth, a Completable that takes a login and password.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.Settings;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.common.Group;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

public interface IAuthInteractor extends IInteractor {
    Single<Employee> getContextEmployee();
    Observable<Group> getContextEmployeeGroup(String groupId);
    Single<Settings> getCompanySettings();
    Single<Map<String, EntityMetadata>> getEntitiesMetadata(List<EntityType> typeList);
    Observable<List<Currency>> getCurrencies();
    Completable setAuth(String login, String password);
}
