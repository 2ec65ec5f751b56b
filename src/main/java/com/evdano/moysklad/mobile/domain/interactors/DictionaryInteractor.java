/*
 * Serves paged, searchable lookup lists such as projects, assortments, variants, folders,
 * organizations, counterparties, contracts, stores and metadata-derived characteristics and
 * states, as RxJava Observables. Most remote methods first check that create() has built
 * mNewRemoteApi from the current user's credentials and emit an AuthenticatorException otherwise.
 * They then send one request and turn the response into domain objects with a mapper. Variants
 * take an extra step: provideStocks fetches a stock report for the loaded items and copies the
 * matching figures onto them before emitting.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import android.accounts.AuthenticatorException;

import com.evdano.moysklad.mobile.common.FilterBuilder;
import com.evdano.moysklad.mobile.common.FilterBuilderKt;
import com.evdano.moysklad.mobile.common.filters.FilterRepresentationUtils;
import com.evdano.moysklad.mobile.common.utils.IdUtilsKt;
import com.evdano.moysklad.mobile.common.utils.SortingUtils;
import com.evdano.moysklad.mobile.data.DataLayerUtils;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.CustomEntityMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.EntityMetadataSingleItemMapMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.CountriesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.CurrencyListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.CustomEntitiesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ExpenseItemListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.GroupsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewEmployeesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewOrganizationsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewProjectsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ProductFoldersListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.StocksMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.StoresMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.UomsMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.CounterpartyListMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewAssortmentsMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment;
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortmentBase;
import com.evdano.moysklad.mobile.domain.model.common.Authorization;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.repository.DictionaryRepository;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;

/**
 * Remote calls fail until create() runs. create() returns this, so setup and the first call can
 * chain in one expression.
 */
public class DictionaryInteractor extends BaseInteractor implements IDictionaryInteractor {

    /**
     * Source of the API client that create() stores in mNewRemoteApi.
     */
    private final NewRemoteApiManager newRemoteApiManager;
    /**
     * Supplies the Authorization that create() reads. A null value makes create() ask for a client
     * with no credentials.
     */
    private final CurrentUser currentUser;
    /**
     * Handles getAssortments, the one list whose request and mapping live outside this class.
     */
    private final IDictionaryRepository dictionaryRepository;
    /**
     * List mappers that turn network responses into domain lists. In the no-argument constructor
     * they all share one NewMetaMapper.
     */
    private final NewEmployeesMapper employeesMapper;
    private final NewContractMapper contractMapper;
    private final ExpenseItemListMapper expenseItemListMapper;
    private final NewProjectsMapper projectsMapper;
    private final NewOrganizationsMapper organizationsMapper;
    private final CustomEntitiesMapper customEntitiesMapper;
    private final StoresMapper storesMapper;
    private final ProductFoldersListMapper productFoldersListMapper;

    /**
     * Comma-separated relation paths expanded inline for the sort-and-filter assortment listing.
     */
    private static final String EXPAND_ASSORTMENTS = "images,productFolder,product.productFolder,components,components.assortment,uom,salePrices,salePrices.currency";
    /**
     * The EXPAND_ASSORTMENTS paths plus buy price, its currency, owner and group. The store-aware
     * listing uses this set.
     */
    private static final String EXPAND_ASSORTMENTS_SELECT = "images,productFolder,product.productFolder,components,components.assortment,uom,salePrices,salePrices.currency,buyPrice,buyPrice.currency,owner,group";

    /**
     * Wires every dependency by hand from the singletons. One NewMetaMapper instance is shared by
     * all mappers, and one NewBankAccountMapper by both the contract and organization mappers. The
     * repository gets its own NewAssortmentsMapper.
     */
    @Deprecated
    public DictionaryInteractor() {
        this.newRemoteApiManager = NewRemoteApiManager.INSTANCE;
        this.currentUser = CurrentUser.INSTANCE;
        this.dictionaryRepository = new DictionaryRepository(newRemoteApiManager, currentUser, new NewAssortmentsMapper());

        NewMetaMapper newMetaMapper = new NewMetaMapper();
        NewBankAccountMapper newBankAccountMapper = new NewBankAccountMapper(newMetaMapper);
        this.employeesMapper = new NewEmployeesMapper(new NewEmployeeMapper(newMetaMapper, new NewImageMapper(newMetaMapper)));
        this.contractMapper = new NewContractMapper(newMetaMapper, newBankAccountMapper);
        this.expenseItemListMapper = new ExpenseItemListMapper(new NewExpenseItemMapper(newMetaMapper));
        this.projectsMapper = new NewProjectsMapper(new NewProjectMapper(newMetaMapper));
        this.organizationsMapper = new NewOrganizationsMapper(new NewOrganizationMapper(newMetaMapper, newBankAccountMapper));
        this.customEntitiesMapper = new CustomEntitiesMapper(new CustomEntityMapper(newMetaMapper));
        this.storesMapper = new StoresMapper(new NewStoreMapper(newMetaMapper));
        this.productFoldersListMapper = new ProductFoldersListMapper(new NewProductFolderMapper(newMetaMapper));
    }

    /**
     * Injection constructor that stores each collaborator as given with no null checks, so a
     * missing mapper fails only when its list is requested.
     */
    public DictionaryInteractor(NewRemoteApiManager newRemoteApiManager,
                                CurrentUser currentUser,
                                IDictionaryRepository dictionaryRepository,
                                NewEmployeesMapper employeesMapper,
                                NewContractMapper contractMapper,
                                ExpenseItemListMapper expenseItemListMapper,
                                NewProjectsMapper projectsMapper,
                                NewOrganizationsMapper organizationsMapper,
                                CustomEntitiesMapper customEntitiesMapper,
                                StoresMapper storesMapper,
                                ProductFoldersListMapper productFoldersListMapper) {

        this.newRemoteApiManager = newRemoteApiManager;
        this.currentUser = currentUser;
        this.dictionaryRepository = dictionaryRepository;

        this.employeesMapper = employeesMapper;
        this.contractMapper = contractMapper;
        this.expenseItemListMapper = expenseItemListMapper;
        this.projectsMapper = projectsMapper;
        this.organizationsMapper = organizationsMapper;
        this.customEntitiesMapper = customEntitiesMapper;
        this.storesMapper = storesMapper;
        this.productFoldersListMapper = productFoldersListMapper;
    }

    @Override
    public Observable<List<Project>> getProjects(int offset, int limit, String search) {
        // mNewRemoteApi is null until create() runs. The guard emits the error to the subscriber
        // instead of throwing it from the call.
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        // Projects are requested with an empty expand string and no extra filter.
        return mNewRemoteApi.getProjectListFiltered(offset, limit, "", search)
                .map(projectsMapper::fromNetwork)
                .compose(applySchedulers(SchedulerType.IO));
    }

    /**
     * Filtered assortment list. With a null storeHref the plain assortment filter is used;
     * otherwise the in-document filter tied to that store.
     */
    @Override
    public Observable<List<IAssortment>> getNewAssortments(
            int offset,
            int limit,
            FilterRepresentation representation,
            SortingRepresentation sortingRepresentation,
            String searchValue,
            String storeHref) {

        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());

        String value;
        // Example: a null storeHref builds the filter from representation and searchValue alone. A
        // store href instead builds the in-document variant, with that store folded into the
        // filter string.
        if (storeHref == null) {
            value = FilterRepresentationUtils.toAssortmentFilterString(representation, searchValue);
        } else {
            value = FilterRepresentationUtils.toAssortmentInDocumentFilterString(representation, storeHref, searchValue);
        }

        // A new NewAssortmentsMapper is made per emission and wraps the mapped list.
        // RxWrapper::getValue then unwraps it for subscribers.
        return mNewRemoteApi.getAssortments(offset, limit, EXPAND_ASSORTMENTS_SELECT,
                value,
                SortingUtils.sortingRepresentationToString(sortingRepresentation))
                .map(list -> new NewAssortmentsMapper().apply(list))
                .map(RxWrapper::getValue)
                .compose(applySchedulers(SchedulerType.IO));
    }

    /**
     * Sent expand is always EXPAND_ASSORTMENTS. The search text goes to the filter builder.
     */
    @Override
    public Observable<List<IAssortment>> getNewAssortments(
            int offset,
            int limit,
            SortingRepresentation sortingRepresentation,
            FilterRepresentation filterRepresentation,
            String search) {

        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());

        // The argument order differs from the store-aware overload: sorting comes before the
        // filter representation here.
        return mNewRemoteApi.getAssortments(offset, limit, EXPAND_ASSORTMENTS,
                FilterRepresentationUtils.toAssortmentFilterString(filterRepresentation, search),
                SortingUtils.sortingRepresentationToString(sortingRepresentation))
                .map(list -> new NewAssortmentsMapper().apply(list))
                .map(RxWrapper::getValue)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<IAssortment>> getAssortments(
            int offset,
            int count,
            String search,
            String stockstore,
            String scope,
            String stockmoment,
            String orderBy) {

        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());

        // Only the client is checked here. The request goes through dictionaryRepository, and its
        // result is turned into an Observable with toObservable, without the applySchedulers
        // composition used by the other methods.
        return dictionaryRepository.getAssortments(offset, count, search, stockstore, scope, stockmoment, orderBy)
                .toObservable();
    }

    @Override
    public Observable<List<IAssortment>> getVariants(String id) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());

        // Example: id abc gives the filter productid=abc.
        String filterString = "productid=" + id;
        // Expands each variant's images and its parent product with sale, buy and minimum prices.
        String expand = "images,images.rows,product,product.salePrices,product.salePrices.currency,product.buyPrice,product.minPrice";

        // At most 100 variants are fetched. The mapped list then passes through provideStocks
        // before it is emitted.
        return mNewRemoteApi
                .getVariants(filterString, expand, 100)
                .map(new NewAssortmentsMapper())
                .flatMapObservable(wrapper -> {
                    List<IAssortment> items = wrapper.getValue();
                    return provideStocks(items);
                })
                .compose(applySchedulers(SchedulerType.IO));
    }

    /**
     * Copies stock, quantity, in-transit and reserve from a stock report onto the items it
     * returns. If no item id passes isStockable, the list is emitted as is with no request. Only
     * the first 100 stock rows (offset 0) are requested, so items beyond them are left unchanged.
     */
    private Observable<List<IAssortment>> provideStocks(List<IAssortment> items) {
        if (!CollectionsKt.any(items, item -> IdUtilsKt.isStockable(item.getId()))) {
            return Observable.just(items);
        }

        FilterBuilder builder = new FilterBuilder();
        // The filter combines the items' ids with stockMode nonEmpty and quantityMode all.
        String filter = FilterBuilderKt.filterStockReportByAssortments(builder, items, IAssortmentBase::getId)
                .filterBy("stockMode", "nonEmpty")
                .filterBy("quantityMode", "all")
                .toString();
        Observable<List<Stock>> stockList = mNewRemoteApi
                .getStocks(0, 100, filter)
                .map(new StocksMapper());
        // zip pairs the single items emission with the stock list. It emits once, after the stock
        // request succeeds, and a failed stock request fails the whole result.
        return Observable.zip(
                Observable.just(items),
                stockList,
                (assortments, stocks) -> {
                    // copy each matching stock onto its assortment and drop it from the pool
                    for (IAssortment assortment : assortments) {
                        // Each assortment takes the first stock whose productId equals its id, and
                        // that stock is removed by its recorded index so it cannot match again.
                        // Example: items [A, A] with stocks [s1, s2], both for A, give the first A
                        // s1 and the second A s2. With only [s1], the second A stays unchanged.
                        boolean equals = false;
                        int index = -1;
                        for (Stock stock : stocks) {
                            if (stock.getProductId().equals(assortment.getId())) {
                                equals = true;

                                index = stocks.indexOf(stock);
                                assortment.setStock(stock.getStock());
                                assortment.setQuantity(stock.getQuantity());
                                assortment.setInTransit(stock.getInTransit());
                                assortment.setReserve(stock.getReserve());
                                break;
                            }
                        }
                        if (equals) {
                            stocks.remove(index);
                        }
                    }
                    return assortments;
                }
        );
    }

    /**
     * Builds a fixed local list with no network call and no create() check. It holds a zero rate
     * followed by 10, 18 and 20 percent, in that order.
     */
    @Override
    public Observable<List<Vat>> getVats() {
        List<Vat> vats = new ArrayList<>();

        vats.add(new Vat("Без НДС", new BigDecimal(0)));
        vats.add(new Vat("10%", new BigDecimal(10)));
        vats.add(new Vat("18%", new BigDecimal(18)));
        vats.add(new Vat("20%", new BigDecimal(20)));

        return Observable.just(vats);
    }

    @Override
    public Observable<List<ProductFolder>> getProductFolders(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error((new AuthenticatorException()));
        // Product folders take no expand argument, unlike the other filtered lists.
        return mNewRemoteApi.getProductFoldersFiltered(offset, limit, search)
                .map(productFoldersListMapper::fromNetwork)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Organization>> getOrganizations(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        // Organizations are requested with accounts expanded, the same expand used for
        // counterparties.
        return mNewRemoteApi.getOrganizationListFiltered(offset, limit, "accounts", search)
                .map(organizationsMapper::fromNetwork)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Price>> getPrices(int offset, int limit, String search) {
        return null;
    }

    @Override
    public Observable<List<Counterparty>> getCounterparies(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        // The two trailing filter arguments are passed as null. A fresh CounterpartyListMapper is
        // created per emission.
        return mNewRemoteApi.getCounterpartyFiltered(offset, limit, "accounts", search, null, null)
                .map((new CounterpartyListMapper())::apply)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Group>> getGroups(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        return mNewRemoteApi.getGroupListFiltered(offset, limit, "", search)
                .map(new GroupsMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Country>> getCountries(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        return mNewRemoteApi.getCountryFiltered(offset, limit, "", search)
                .map(new CountriesMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Uom>> getUom(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        return mNewRemoteApi.getUomFiltered(offset, limit, "", search)
                .map(new UomsMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Characteristic>> getCharacteristics(int offset,
                                                               int limit,
                                                               String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        // Characteristics come from the metadata of EntityType.VARIANT with attributes expanded.
        // The single mapped metadata entry supplies the list, and offset and limit page that
        // metadata request.
        return mNewRemoteApi
                .getEntityMetadata("type=" + EntityType.VARIANT, "attributes", offset, limit)
                .map(new EntityMetadataSingleItemMapMapper())
                .map(item -> {
                    if (item == null) return null;
                    return item.getCharacteristics();
                })
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Employee>> getEmployees(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        return mNewRemoteApi.getEmployeeList(offset, limit, "", search)
                .map(employeesMapper::fromNetwork)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<State>> getStates(EntityType entityType, int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        // Same metadata request as getCharacteristics, but filtered as type= plus the given
        // entityType's string form. States are read from the resulting metadata entry.
        return mNewRemoteApi
                .getEntityMetadata("type=" + entityType, "attributes", offset, limit)
                .map(new EntityMetadataSingleItemMapMapper())
                .map(EntityMetadata::getStates)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Currency>> getCurrencies(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        return mNewRemoteApi.getCurrencyListFiltered(offset, limit, "", search)
                .map(new CurrencyListMapper())
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Contract>> getContracts(int offset, int limit, String search, Id organizationId, Id counterpartyId) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        // Adds an agent clause for the counterparty and an ownAgent clause for the organization to
        // one builder. The builder's string is sent alongside search.
        FilterBuilder filterBuilder = new FilterBuilder();
        FilterBuilderKt.filterById(filterBuilder, "agent", counterpartyId);
        FilterBuilderKt.filterById(filterBuilder, "ownAgent", organizationId);
        // Expands the accounts on both sides. Each row is then mapped individually through
        // contractMapper rather than by a list mapper.
        return mNewRemoteApi.getContractsFilteredByAgent(offset, limit, "agentAccount,organizationAccount", search, filterBuilder.toString())
                .map(list -> {
                    return list.getRows().stream()
                            .map(contractMapper::fromNetwork)
                            .collect(Collectors.toList());
                })
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<Store>> getStores(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        return mNewRemoteApi.getStoresFiltered(offset, limit, "", search)
                .map(storesMapper::fromNetwork)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<ExpenseItem>> getExpenseItems(int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        return mNewRemoteApi.getExpenseItemListFiltered(offset, limit, "", search)
                .map(expenseItemListMapper::fromNetwork)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<CustomEntity>> getCustomEntitys(UUID entityId, int offset, int limit, String search) {
        if (mNewRemoteApi == null) return Observable.error(new AuthenticatorException());
        // entityId must be non-null, since its toString() forms the first request argument.
        return mNewRemoteApi.getCustomEntityFiltered(entityId.toString(), offset, limit, "", search)
                .map(customEntitiesMapper::fromNetwork)
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public IDictionaryInteractor create() {
        // Credentials are read only here, so a later change to the current user's auth takes
        // effect only on the next create() call.
        Authorization auth = currentUser.getAuth();
        if (auth != null) {
            // getB64Auth turns the user and password into the value the client is built with.
            mNewRemoteApi = newRemoteApiManager.getApiInterface(DataLayerUtils.getB64Auth(
                    auth.user,
                    auth.password
            ));
        } else {
            // Without auth, the manager is asked for a client with null credentials.
            mNewRemoteApi = newRemoteApiManager.getApiInterface(null);
        }
        return this;
    }
}
