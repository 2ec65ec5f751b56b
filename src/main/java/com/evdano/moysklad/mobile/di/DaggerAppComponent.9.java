package com.evdano.moysklad.mobile.di;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.CustomEntityMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CustomerOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.EnterMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InventoryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.LossMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.MoveMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PurchaseOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.SupplyMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.CustomEntitiesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ExpenseItemListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewEmployeesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewOrganizationsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewProjectsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ProductFoldersListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.StoresMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper_Factory;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditorPresenterFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent {

  /**
   * Editor-scoped graph for one StoreDocumentEditor. The provider fields are filled only by
   * initialize, so any accessor that reaches them before it has run sees null. Mappers returned by
   * the private accessors are built anew on every call, so no two consumers share an instance.
   */
  private static final class StoreDocumentEditorSubcomponentImpl
      implements FragmentModule_ContributeStoreDocumentEditor.StoreDocumentEditorSubcomponent {
    /**
     * Unscoped providers: each get() builds a new mapper. Only dictionaryRepositoryProvider reuses
     * its instance.
     */
    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<IDictionaryRepository> dictionaryRepositoryProvider;

    /**
     * Modules are kept so the module factory methods below can be invoked on them whenever an
     * interactor or presenter factory is requested.
     */
    private final PresenterModule presenterModule;

    /**
     * Parent graph, the source of application-wide providers and the repository module used in
     * initialize.
     */
    private final AppComponentImpl appComponentImpl;

    private final InteractorModule interactorModule;

    /**
     * Wires the provider graph. Order matters: a provider must be assigned before another factory
     * captures it, because create() stores the field's current value, and a null captured here
     * stays null.
     */
    private void initialize(
        final PresenterModule presenterModuleParam,
        final InteractorModule interactorModuleParam,
        final StoreDocumentEditor storeDocumentEditorParam) {
      // The currency provider is assigned inside this argument so the sale, buy and min price
      // mappers all receive the same provider. It must stay ahead of the buy and min price lines,
      // which read the field.
      this.newerSalePriceMapperProvider =
          NewerSalePriceMapper_Factory.create(
              newCurrencyMapperProvider =
                  NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create()));
      // The single-assortment and bundle-component mappers depend on each other; the delegate breaks the cycle.
      this.newerSingleAssortmentMapperProvider = new DelegateFactory<>();
      // Receives the still-empty delegate. Calling get() on either mapper before setDelegate below
      // fails with an IllegalStateException.
      this.newerBundleComponentMapperProvider =
          NewerBundleComponentMapper_Factory.create(
              NewMetaMapper_Factory.create(), newerSingleAssortmentMapperProvider);
      // The image provider must exist before the employee mapper captures it on the next line.
      this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newEmployeeMapperProvider =
          NewEmployeeMapper_Factory.create(
              NewMetaMapper_Factory.create(), newImageMapperProvider);
      this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newProductFolderMapperProvider =
          NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
      // Reads newCurrencyMapperProvider, which the sale price assignment above has already set.
      this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
      this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
      // This must come last among the mapper providers, since every provider passed here has to be
      // assigned first. A second setDelegate on the same DelegateFactory throws, so the cycle is
      // closed exactly once.
      DelegateFactory.setDelegate(
          newerSingleAssortmentMapperProvider,
          NewerSingleAssortmentMapper_Factory.create(
              NewMetaMapper_Factory.create(),
              newerSalePriceMapperProvider,
              newerBundleComponentMapperProvider,
              newEmployeeMapperProvider,
              newGroupMapperProvider,
              newProductFolderMapperProvider,
              NewBarcodesMapper_Factory.create(),
              newerBuyPriceMapperProvider,
              newerMinPriceMapperProvider));
      // The repository is created on the first get() and the same instance is returned afterward
      // within this subcomponent. The repository module and the API and user providers come from
      // the parent graph.
      this.dictionaryRepositoryProvider =
          SingleCheck.provider(
              RepositoryModule_DictionaryRepositoryFactory.create(
                  appComponentImpl.repositoryModule,
                  appComponentImpl.newApiManagerProvider,
                  appComponentImpl.currentUserProvider));
    }

    /**
     * A fresh meta mapper is built on every call, as with every accessor in this class.
     */
    private NewDocumentMetaMapper newDocumentMetaMapper() {
      return new NewDocumentMetaMapper(new NewMetaMapper());
    }

    /**
     * Argument order is positional and must match the DocumentTemplateMapper constructor.
     * Neighbouring document mappers take their dependencies in different orders.
     */
    private DocumentTemplateMapper documentTemplateMapper() {
      return new DocumentTemplateMapper(
          newStateMapper(),
          newerCounterpartyMapper(),
          newContractMapper(),
          newStoreMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newBankAccountMapper(),
          newDocumentPositionsMapper(),
          newerOperationMapper(),
          newExpenseItemMapper(),
          new NewOverheadMapper(),
          newDocumentMetaMapper());
    }

    /**
     * Each document mapper takes its dependencies in its own constructor order. Compare with
     * DocumentDemandMapper, which passes state and counterparty last, before reordering anything.
     */
    private CustomerOrderMapper customerOrderMapper() {
      return new CustomerOrderMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newBankAccountMapper(),
          newContractMapper(),
          newStoreMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newDocumentMetaMapper());
    }

    private InvoiceInMapper invoiceInMapper() {
      return new InvoiceInMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newContractMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newerOperationMapper(),
          newBankAccountMapper(),
          newStoreMapper(),
          newDocumentMetaMapper());
    }

    private InventoryMapper inventoryMapper() {
      return new InventoryMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newContractMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newStoreMapper(),
          newDocumentMetaMapper());
    }

    private InvoiceOutMapper invoiceOutMapper() {
      return new InvoiceOutMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newContractMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newerOperationMapper(),
          newBankAccountMapper(),
          newStoreMapper(),
          newDocumentMetaMapper());
    }

    /**
     * Cash documents take the operation mapper last and have no store or document meta mapper.
     */
    private CashInMapper cashInMapper() {
      return new CashInMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newContractMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newerOperationMapper());
    }

    /**
     * Unlike most document mappers here, this one receives no document meta mapper, and state and
     * counterparty come at the end.
     */
    private DocumentDemandMapper documentDemandMapper() {
      return new DocumentDemandMapper(
          new NewMetaMapper(),
          newContractMapper(),
          newStoreMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newBankAccountMapper(),
          newDocumentAttributesMapper(),
          newStateMapper(),
          newerCounterpartyMapper());
    }

    private CashOutMapper cashOutMapper() {
      return new CashOutMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newContractMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newExpenseItemMapper(),
          newerOperationMapper());
    }

    private PurchaseOrderMapper purchaseOrderMapper() {
      return new PurchaseOrderMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newBankAccountMapper(),
          newContractMapper(),
          newStoreMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newDocumentMetaMapper());
    }

    private PaymentInMapper paymentInMapper() {
      return new PaymentInMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newContractMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newBankAccountMapper(),
          newerOperationMapper());
    }

    private PaymentOutMapper paymentOutMapper() {
      return new PaymentOutMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newContractMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newBankAccountMapper(),
          newerOperationMapper(),
          newExpenseItemMapper());
    }

    private DocumentSalesReturnMapper documentSalesReturnMapper() {
      return new DocumentSalesReturnMapper(
          new NewMetaMapper(),
          newContractMapper(),
          newStoreMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newBankAccountMapper(),
          newDocumentAttributesMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newDocumentMetaMapper());
    }

    private MoveMapper moveMapper() {
      return new MoveMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newContractMapper(),
          newCurrencyMapper(),
          newProjectMapper(),
          newOrganizationMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newDocumentAttributesMapper(),
          newStoreMapper(),
          new NewOverheadMapper(),
          newDocumentMetaMapper());
    }

    /**
     * The prepayment mappers take a positions mapper instead of contract, store or organization
     * mappers.
     */
    private DocumentPrepaymentMapper documentPrepaymentMapper() {
      return new DocumentPrepaymentMapper(
          new NewMetaMapper(),
          newCurrencyMapper(),
          newEmployeeMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newDocumentPositionsMapper(),
          newDocumentMetaMapper());
    }

    private DocumentPrepaymentReturnMapper documentPrepaymentReturnMapper() {
      return new DocumentPrepaymentReturnMapper(
          new NewMetaMapper(),
          newCurrencyMapper(),
          newEmployeeMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newDocumentPositionsMapper(),
          newDocumentMetaMapper());
    }

    private SupplyMapper supplyMapper() {
      return new SupplyMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newContractMapper(),
          newProjectMapper(),
          newCurrencyMapper(),
          newGroupMapper(),
          newOrganizationMapper(),
          newStoreMapper(),
          newDocumentAttributesMapper(),
          newerCounterpartyMapper(),
          newEmployeeMapper(),
          newBankAccountMapper(),
          newDocumentMetaMapper(),
          new NewOverheadMapper());
    }

    private EnterMapper enterMapper() {
      return new EnterMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newContractMapper(),
          newProjectMapper(),
          newCurrencyMapper(),
          newGroupMapper(),
          newOrganizationMapper(),
          newStoreMapper(),
          newDocumentAttributesMapper(),
          newerCounterpartyMapper(),
          newEmployeeMapper(),
          newDocumentPositionsMapper(),
          newDocumentMetaMapper(),
          new NewOverheadMapper());
    }

    private LossMapper lossMapper() {
      return new LossMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newContractMapper(),
          newProjectMapper(),
          newCurrencyMapper(),
          newGroupMapper(),
          newOrganizationMapper(),
          newStoreMapper(),
          newDocumentAttributesMapper(),
          newerCounterpartyMapper(),
          newEmployeeMapper(),
          newDocumentPositionsMapper(),
          newDocumentMetaMapper());
    }

    /**
     * The retail mappers take a position mapper last and only a small subset of the shared
     * mappers.
     */
    private RetailSalesReturnMapper retailSalesReturnMapper() {
      return new RetailSalesReturnMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newCurrencyMapper(),
          newEmployeeMapper(),
          newDocumentMetaMapper(),
          documentNewerPositionMapper());
    }

    private RetailDemandMapper retailDemandMapper() {
      return new RetailDemandMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newCurrencyMapper(),
          newEmployeeMapper(),
          newDocumentMetaMapper(),
          documentNewerPositionMapper());
    }

    /**
     * Every call eagerly builds all document mappers, each with its own set of sub-mappers. That
     * is twenty-one mappers and many more dependencies per call.
     */
    private NewDocumentMapper newDocumentMapper() {
      return new NewDocumentMapper(
          customerOrderMapper(),
          invoiceInMapper(),
          inventoryMapper(),
          invoiceOutMapper(),
          retailCashInMapper(),
          cashInMapper(),
          documentDemandMapper(),
          cashOutMapper(),
          purchaseOrderMapper(),
          retailCashOutMapper(),
          paymentInMapper(),
          paymentOutMapper(),
          documentSalesReturnMapper(),
          moveMapper(),
          documentPrepaymentMapper(),
          documentPrepaymentReturnMapper(),
          supplyMapper(),
          enterMapper(),
          lossMapper(),
          retailSalesReturnMapper(),
          retailDemandMapper());
    }

    /**
     * The app-level currentUser and gson providers are resolved with get() at the moment this
     * method runs. The retail cash in and out mappers passed here are separate instances from the
     * ones built inside newDocumentMapper.
     */
    private IDocumentsInteractor iDocumentsInteractor() {
      return InteractorModule_DocumentsInteractorFactory.documentsInteractor(
          interactorModule,
          appComponentImpl.applicationContext,
          appComponentImpl.currentUserProvider.get(),
          appComponentImpl.gsonProvider.get(),
          documentNewerPositionMapper(),
          templateMapper(),
          templateListMapper(),
          newerDocumentShortMapper(),
          retailCashOutMapper(),
          retailCashInMapper(),
          documentTemplateMapper(),
          newDocumentMapper());
    }

    /**
     * Holder and manager instances come from the parent providers at call time. The tracking code
     * mapper is new for each interactor.
     */
    private IAssortmentScannerInteractor iAssortmentScannerInteractor() {
      return InteractorModule_AssortmentScannerInteractorFactory.assortmentScannerInteractor(
          interactorModule,
          appComponentImpl.documentPositionScannerModelHolderProvider.get(),
          appComponentImpl.scannedAssortmentsManagerProvider.get(),
          new PartialToTrackingCodeMapper());
    }

    private NewEmployeesMapper newEmployeesMapper() {
      return new NewEmployeesMapper(newEmployeeMapper());
    }

    private ExpenseItemListMapper expenseItemListMapper() {
      return new ExpenseItemListMapper(newExpenseItemMapper());
    }

    private NewProjectsMapper newProjectsMapper() {
      return new NewProjectsMapper(newProjectMapper());
    }

    private NewOrganizationsMapper newOrganizationsMapper() {
      return new NewOrganizationsMapper(newOrganizationMapper());
    }

    /**
     * The entity mapper gets its own meta mapper, so it shares no state with the list mapper that
     * wraps it.
     */
    private CustomEntityMapper customEntityMapper() {
      return new CustomEntityMapper(new NewMetaMapper());
    }

    private CustomEntitiesMapper customEntitiesMapper() {
      return new CustomEntitiesMapper(customEntityMapper());
    }

    private StoresMapper storesMapper() {
      return new StoresMapper(newStoreMapper());
    }

    private ProductFoldersListMapper productFoldersListMapper() {
      return new ProductFoldersListMapper(newProductFolderMapper());
    }

    /**
     * dictionaryRepositoryProvider.get() requires initialize to have run, otherwise the field is
     * null. Every other dependency is built fresh for this interactor.
     */
    private IDictionaryInteractor iDictionaryInteractor() {
      return InteractorModule_DictionaryInteractorFactory.dictionaryInteractor(
          interactorModule,
          appComponentImpl.newApiManagerProvider.get(),
          appComponentImpl.currentUserProvider.get(),
          dictionaryRepositoryProvider.get(),
          newEmployeesMapper(),
          newContractMapper(),
          expenseItemListMapper(),
          newProjectsMapper(),
          newOrganizationsMapper(),
          customEntitiesMapper(),
          storesMapper(),
          productFoldersListMapper());
    }

    /**
     * Each call builds three new interactors and their full mapper graphs, so the presenter
     * factory shares no interactor with any earlier call.
     */
    private StoreDocumentEditorPresenterFactory storeDocumentEditorPresenterFactory() {
      return PresenterModule_StoreDocumentEditorPresenterFactoryFactory.storeDocumentEditorPresenterFactory(
          presenterModule,
          appComponentImpl.applicationContext,
          iDocumentsInteractor(),
          iAssortmentScannerInteractor(),
          iDictionaryInteractor());
    }

    /**
     * Field injection of the editor is delegated to injectStoreDocumentEditor.
     */
    @Override
    public void inject(StoreDocumentEditor editor) {
      injectStoreDocumentEditor(editor);
    }
  }
}
