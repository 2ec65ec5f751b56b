/*
 * Declares paged lookups for reference lists such as stores, employees, contracts, prices and
 * custom entities, plus assortment queries. Most calls take offset, limit and a search string and
 * emit one page as an RxJava Observable list. getVats takes no arguments, and getVariants takes
 * only a product id string.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;

import io.reactivex.Observable;

import java.util.List;
import java.util.UUID;

/**
 * The two getNewAssortments overloads order their arguments differently: the one with storeHref
 * takes filter before sort, and the shorter one takes sort before filter. The deprecated
 * getAssortments names its page size count and takes its other criteria as plain strings.
 */
public interface IDictionaryInteractor extends IInteractor {

    //Получить список товаров старым способом фильтрации
    @Deprecated
    Observable<List<IAssortment>> getAssortments(int offset, int count, String search, String stockstore, String scope, String stockmoment, String orderBy);
    //Получаем список предметов, реализованных по новому способу фильтрации
    Observable<List<IAssortment>> getNewAssortments(int offset, int limit, FilterRepresentation filter, SortingRepresentation sort, String search, String storeHref);
    //Получаем список предметов, реализованных по новому способу фильтрации
    Observable<List<IAssortment>> getNewAssortments(int offset, int limit, SortingRepresentation sort, FilterRepresentation filter, String search);

    /**
     * Takes the product id as a plain string rather than an Id, with no paging and no search.
     */
    Observable<List<IAssortment>> getVariants(String productId);
    /**
     * Like the calls below it, this takes offset, then limit, then a search string.
     */
    Observable<List<Counterparty>> getCounterparies(int offset, int limit, String search);
    Observable<List<Project>> getProjects(int offset, int limit, String search);
    Observable<List<Store>> getStores(int offset, int limit, String search);
    Observable<List<Employee>>getEmployees(int offset, int limit, String search);
    Observable<List<Organization>> getOrganizations(int offset, int limit, String search);
    //Контракты фильтруются по OrganizationId и CounterpartyId, если они есть
    Observable<List<Contract>> getContracts(int offset, int limit, String search, Id organizationId, Id counterpartyId);
    Observable<List<Group>> getGroups(int offset, int limit, String search);
    Observable<List<Price>> getPrices(int offset, int limit, String search);
    Observable<List<ExpenseItem>> getExpenseItems(int offset, int limit, String search);
    Observable<List<Uom>> getUom(int offset, int limit, String search);
    Observable<List<Currency>> getCurrencies(int offset, int limit, String search);
    Observable<List<Country>> getCountries(int offset, int limit, String search);
    Observable<List<Characteristic>> getCharacteristics(int offset, int limit, String search);
    Observable<List<ProductFolder>> getProductFolders(int offset, int limit, String search);
    /**
     * States are kept per entity type, so the EntityType comes first, ahead of the usual paging
     * and search arguments.
     */
    Observable<List<State>> getStates(EntityType entityType, int offset, int limit, String search);
    //Кастомные сущности того, или иного справочника
    Observable<List<CustomEntity>> getCustomEntitys(UUID uuid, int offset, int limit, String search);
    /**
     * Takes no paging or search arguments, and the result is a single list.
     */
    Observable<List<Vat>> getVats();
}
