package com.evdano.moysklad.mobile.di;
import com.evdano.moysklad.mobile.common.print.CustomPrintManager;
import com.evdano.moysklad.mobile.common.print.CustomPrintManager_Factory;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewerCountryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGdtMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOperationCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerDocumentShortMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateListMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.NewerPositionExtrasMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CustomerOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InventoryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PurchaseOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper_Factory;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListFragment;
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryFragment;
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryPresenterFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the dependency graph for the inventory and positions-list fragment subcomponents. Every
 * mapper is built per request here; no DoubleCheck provider wraps any of them, so nothing in these
 * classes caches a mapper between calls.
 */
public final class DaggerAppComponent {

  /**
   * Builds the presenter factory for an InventoryFragment. Mapper providers are wired once in
   * initialize, and the interactor and print manager are rebuilt each time a presenter factory is
   * requested.
   */
  private static final class InventoryFragmentSubcomponentImpl implements FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent {
    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    /**
     * Builds a new interactor on every call and reads the current user and Gson providers at that
     * moment. Two calls therefore do not share an interactor or its mappers.
     */
    private IDocumentsInteractor iDocumentsInteractor() {
      return InteractorModule_DocumentsInteractorFactory.documentsInteractor(interactorModule, appComponentImpl.applicationContext, appComponentImpl.currentUserProvider.get(), appComponentImpl.gsonProvider.get(), documentNewerPositionMapper(), templateMapper(), templateListMapper(), newerDocumentShortMapper(), retailCashOutMapper(), retailCashInMapper(), documentTemplateMapper(), newDocumentMapper());
    }

    /**
     * A new print manager per call, bound to whatever activity context the holder carries.
     */
    private CustomPrintManager customPrintManager() {
      return CustomPrintManager_Factory.newInstance(appComponentImpl.activityContextHolder);
    }

    /**
     * Every call builds a new interactor, files interactor and print manager, so each injected
     * fragment gets its own set.
     */
    private InventoryPresenterFactory inventoryPresenterFactory() {
      return PresenterModule_InventoryPresenterFactoryFactory.inventoryPresenterFactory(presenterModule, iDocumentsInteractor(), InteractorModule_FilesInteractorFactory.filesInteractor(interactorModule), customPrintManager());
    }

    /**
     * Order matters: each create call keeps the provider it is given at that moment, so a provider
     * must be assigned before any factory that takes it.
     */
    private void initialize(PresenterModule presenterModuleParam, InteractorModule interactorModuleParam,
        InventoryFragment inventoryFragmentParam) {
      // The same currency provider object feeds the sale, buy and min price factories, so it has
      // to be assigned before those three lines.
      this.newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(newCurrencyMapperProvider);
      // Assortment and bundle component mappers depend on each other, so the assortment one is delegated
      this.newerSingleAssortmentMapperProvider = new DelegateFactory<>();
      // The bundle component factory keeps the delegate object passed here, so this line must come
      // after the DelegateFactory is created. Calling get on it before setDelegate runs would
      // fail, because the delegate is still empty.
      this.newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSingleAssortmentMapperProvider);
      this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(), newImageMapperProvider);
      this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
      this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
      // This must run last, once every provider it receives has been assigned. A field still null
      // at this point would be captured as null and fail only later, on get. Per Dagger's
      // DelegateFactory, a second setDelegate on the same instance throws. The argument order
      // matches the direct constructor call in newerSingleAssortmentMapper below.
      DelegateFactory.setDelegate(newerSingleAssortmentMapperProvider, NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSalePriceMapperProvider, newerBundleComponentMapperProvider, newEmployeeMapperProvider, newGroupMapperProvider, newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(), newerBuyPriceMapperProvider, newerMinPriceMapperProvider));
    }

    @Override
    public void inject(InventoryFragment inventoryFragment) {
      injectInventoryFragment(inventoryFragment);
    }

    /**
     * Injection only sets the presenter factory. The same instance is returned so callers can
     * chain it.
     */
    private InventoryFragment injectInventoryFragment(InventoryFragment instance) {
      InventoryFragment_MembersInjector.injectPresenterFactory(instance, inventoryPresenterFactory());
      return instance;
    }
  }

  /**
   * Builds the mapper graph for a PositionsListFragment by direct constructor calls. Each helper
   * returns a fresh object, and nested mappers are never shared between parents.
   */
  private static final class PositionsListFragmentSubcomponentImpl implements FragmentModule_ContributePositionsListFragment.PositionsListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private final DaggerAppComponent.PositionsListFragmentSubcomponentImpl positionsListFragmentSubcomponentImpl = this;

    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    /**
     * The modules are stored before initialize runs, so initialize and any helper it reaches can
     * already read them.
     */
    private PositionsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModuleParam, InteractorModule interactorModuleParam,
        PositionsListFragment positionsListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModuleParam;
      this.interactorModule = interactorModuleParam;
      initialize(presenterModuleParam, interactorModuleParam, positionsListFragmentParam);

    }

    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      return new NewerSalePriceMapper(newCurrencyMapper());
    }

    /**
     * The assortment mapper builds a bundle component mapper, and the bundle component mapper
     * needs an assortment mapper. Passing a Lazy breaks that loop at construction time. A direct
     * newerSingleAssortmentMapper() call here would recurse without end. DoubleCheck.lazy resolves
     * the provider on the first get and returns that same object afterwards, so the assortment
     * provider is only needed when the bundle mapper first uses it.
     */
    private NewerBundleComponentMapper newerBundleComponentMapper() {
      return new NewerBundleComponentMapper(new NewMetaMapper(), DoubleCheck.lazy(newerSingleAssortmentMapperProvider));
    }

    private NewImageMapper newImageMapper() {
      return new NewImageMapper(new NewMetaMapper());
    }

    private NewEmployeeMapper newEmployeeMapper() {
      return new NewEmployeeMapper(new NewMetaMapper(), newImageMapper());
    }

    private NewGroupMapper newGroupMapper() {
      return new NewGroupMapper(new NewMetaMapper());
    }

    private NewProductFolderMapper newProductFolderMapper() {
      return new NewProductFolderMapper(new NewMetaMapper());
    }

    private NewerBuyPriceMapper newerBuyPriceMapper() {
      return new NewerBuyPriceMapper(newCurrencyMapper());
    }

    private NewerMinPriceMapper newerMinPriceMapper() {
      return new NewerMinPriceMapper(newCurrencyMapper());
    }

    /**
     * Constructor argument order must match NewerSingleAssortmentMapper's parameters and the
     * setDelegate wiring in the inventory subcomponent. Each call builds new sale, buy and min
     * price mappers, each with its own currency mapper: three currency mappers per assortment
     * mapper.
     */
    private NewerSingleAssortmentMapper newerSingleAssortmentMapper() {
      return new NewerSingleAssortmentMapper(new NewMetaMapper(), newerSalePriceMapper(), newerBundleComponentMapper(), newEmployeeMapper(), newGroupMapper(), newProductFolderMapper(), new NewBarcodesMapper(), newerBuyPriceMapper(), newerMinPriceMapper());
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
    }

    /**
     * Builds a full assortment mapper graph on every call, including the lazy bundle component
     * link. Callers such as newDocumentPositionsMapper each get an independent graph.
     */
    private DocumentNewerPositionMapper documentNewerPositionMapper() {
      return new DocumentNewerPositionMapper(new NewMetaMapper(), newerSingleAssortmentMapper(), new TrackingCodesMapper(), new NewerPositionExtrasMapper(), new NewGdtMapper(), newerCountryMapper());
    }

    private TemplateMapper templateMapper() {
      return new TemplateMapper(new NewMetaMapper());
    }

    private TemplateListMapper templateListMapper() {
      return new TemplateListMapper(templateMapper());
    }

    private NewStateMapper newStateMapper() {
      return new NewStateMapper(new NewMetaMapper());
    }

    private NewBankAccountMapper newBankAccountMapper() {
      return new NewBankAccountMapper(new NewMetaMapper());
    }

    private NewContactPersonMapper newContactPersonMapper() {
      return new NewContactPersonMapper(new NewMetaMapper());
    }

    private NewDocumentAttributesMapper newDocumentAttributesMapper() {
      return new NewDocumentAttributesMapper(new NewMetaMapper());
    }

    /**
     * Every dependency is built fresh. One call creates 8 NewMetaMapper instances: its own, one
     * each for bank account, state, contact person, attributes and group, and two for employee,
     * which counts its image mapper.
     */
    private NewerCounterpartyMapper newerCounterpartyMapper() {
      return new NewerCounterpartyMapper(new NewMetaMapper(), newBankAccountMapper(), newStateMapper(), newContactPersonMapper(), newDocumentAttributesMapper(), newGroupMapper(), newEmployeeMapper());
    }

    private NewOrganizationMapper newOrganizationMapper() {
      return new NewOrganizationMapper(new NewMetaMapper(), newBankAccountMapper());
    }

    private NewOperationCurrencyMapper newOperationCurrencyMapper() {
      return new NewOperationCurrencyMapper(new NewMetaMapper());
    }

    private NewerDocumentShortMapper newerDocumentShortMapper() {
      return new NewerDocumentShortMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newOrganizationMapper(), newOperationCurrencyMapper());
    }

    private NewContractMapper newContractMapper() {
      return new NewContractMapper(new NewMetaMapper(), newBankAccountMapper());
    }

    private RetailCashOutMapper retailCashOutMapper() {
      return new RetailCashOutMapper(new NewMetaMapper(), newContractMapper(), newStateMapper(), newCurrencyMapper(), newerCounterpartyMapper());
    }

    private RetailCashInMapper retailCashInMapper() {
      return new RetailCashInMapper(new NewMetaMapper(), newContractMapper(), newStateMapper(), newCurrencyMapper(), newerCounterpartyMapper());
    }

    private NewStoreMapper newStoreMapper() {
      return new NewStoreMapper(new NewMetaMapper());
    }

    private NewProjectMapper newProjectMapper() {
      return new NewProjectMapper(new NewMetaMapper());
    }

    private NewDocumentPositionsMapper newDocumentPositionsMapper() {
      return new NewDocumentPositionsMapper(documentNewerPositionMapper());
    }

    private NewerOperationMapper newerOperationMapper() {
      return new NewerOperationMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newOperationCurrencyMapper(), newOrganizationMapper());
    }

    private NewExpenseItemMapper newExpenseItemMapper() {
      return new NewExpenseItemMapper(new NewMetaMapper());
    }

    private NewDocumentMetaMapper newDocumentMetaMapper() {
      return new NewDocumentMetaMapper(new NewMetaMapper());
    }

    /**
     * This helper and each document mapper below call newerCounterpartyMapper, newStateMapper and
     * the others separately. A single document mapper therefore holds its own copies, and no
     * mapper is shared with the counterparty mapper's inner ones. Through
     * newDocumentPositionsMapper it also carries a complete assortment graph.
     */
    private DocumentTemplateMapper documentTemplateMapper() {
      return new DocumentTemplateMapper(newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(), newDocumentPositionsMapper(), newerOperationMapper(), newExpenseItemMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
    }

    private CustomerOrderMapper customerOrderMapper() {
      return new CustomerOrderMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newBankAccountMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newDocumentMetaMapper());
    }

    private InvoiceInMapper invoiceInMapper() {
      return new InvoiceInMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newerOperationMapper(), newBankAccountMapper(), newStoreMapper(), newDocumentMetaMapper());
    }

    private InventoryMapper inventoryMapper() {
      return new InventoryMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newStoreMapper(), newDocumentMetaMapper());
    }

    private InvoiceOutMapper invoiceOutMapper() {
      return new InvoiceOutMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newerOperationMapper(), newBankAccountMapper(), newStoreMapper(), newDocumentMetaMapper());
    }

    private CashInMapper cashInMapper() {
      return new CashInMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newerOperationMapper());
    }

    private DocumentDemandMapper documentDemandMapper() {
      return new DocumentDemandMapper(new NewMetaMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newBankAccountMapper(), newDocumentAttributesMapper(), newStateMapper(), newerCounterpartyMapper());
    }

    private CashOutMapper cashOutMapper() {
      return new CashOutMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newExpenseItemMapper(), newerOperationMapper());
    }

    private PurchaseOrderMapper purchaseOrderMapper() {
      return new PurchaseOrderMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newBankAccountMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newDocumentMetaMapper());
    }

    private PaymentInMapper paymentInMapper() {
      return new PaymentInMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(), newerOperationMapper());
    }

    private PaymentOutMapper paymentOutMapper() {
      return new PaymentOutMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(), newerOperationMapper(), newExpenseItemMapper());
    }
  }
}
