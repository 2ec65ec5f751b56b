package com.evdano.moysklad.mobile.di;
import com.google.gson.Gson;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.CustomEntityMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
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
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.EnterMapper;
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
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;
import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;
import com.evdano.moysklad.mobile.view.document.edit.trade.DocumentEditorFragment;
import com.evdano.moysklad.mobile.view.document.edit.trade.DocumentEditorFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocEditorReducer;
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocumentEditorPresenterFabric;
import dagger.internal.DelegateFactory;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Holds the per-fragment subcomponent implementations. Each nested class wires one editor fragment
 * from its own mapper providers plus the shared providers reached through appComponentImpl.
 */
public final class DaggerAppComponent {

    /**
     * Injects DocumentEditorFragment. Mappers and interactors are built anew on every call, so
     * each injected fragment gets its own presenter factory and interactors. Values taken from
     * appComponentImpl providers are shared with the rest of the app.
     */
    private static final class DocumentEditorFragmentSubcomponentImpl
            implements FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent {
        /**
         * The provider fields are null until initialize has run. iDictionaryInteractor
         * dereferences dictionaryRepositoryProvider directly, so it must not be called before
         * initialization.
         */
        private Provider<IDictionaryRepository> dictionaryRepositoryProvider;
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
         * A fresh InvoiceOutMapper and fresh sub-mappers are built on every call. Constructor
         * arguments are positional and must follow InvoiceOutMapper's parameter order.
         */
        private InvoiceOutMapper invoiceOutMapper() {
            // NewMetaMapper is constructed directly because it takes no dependencies.
            return new InvoiceOutMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newerOperationMapper(),
                    newBankAccountMapper(), newStoreMapper(), newDocumentMetaMapper());
        }

        private CashInMapper cashInMapper() {
            return new CashInMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newerOperationMapper());
        }

        private DocumentDemandMapper documentDemandMapper() {
            return new DocumentDemandMapper(new NewMetaMapper(), newContractMapper(), newStoreMapper(),
                    newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newBankAccountMapper(), newDocumentAttributesMapper(), newStateMapper(),
                    newerCounterpartyMapper());
        }

        private CashOutMapper cashOutMapper() {
            return new CashOutMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newExpenseItemMapper(),
                    newerOperationMapper());
        }

        private PurchaseOrderMapper purchaseOrderMapper() {
            return new PurchaseOrderMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newBankAccountMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(),
                    newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(),
                    newDocumentAttributesMapper(), newDocumentMetaMapper());
        }

        private PaymentInMapper paymentInMapper() {
            return new PaymentInMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(),
                    newerOperationMapper());
        }

        private PaymentOutMapper paymentOutMapper() {
            return new PaymentOutMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(),
                    newerOperationMapper(), newExpenseItemMapper());
        }

        private DocumentSalesReturnMapper documentSalesReturnMapper() {
            return new DocumentSalesReturnMapper(new NewMetaMapper(), newContractMapper(), newStoreMapper(),
                    newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newBankAccountMapper(), newDocumentAttributesMapper(), newStateMapper(),
                    newerCounterpartyMapper(), newDocumentMetaMapper());
        }

        private MoveMapper moveMapper() {
            return new MoveMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(),
                    newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newDocumentAttributesMapper(), newStoreMapper(), new NewOverheadMapper(),
                    newDocumentMetaMapper());
        }

        /**
         * The prepayment and prepayment-return mappers receive newDocumentPositionsMapper. They
         * take no store, contract or organization mapper, unlike the trade document mappers above.
         */
        private DocumentPrepaymentMapper documentPrepaymentMapper() {
            return new DocumentPrepaymentMapper(new NewMetaMapper(), newCurrencyMapper(), newEmployeeMapper(),
                    newStateMapper(), newerCounterpartyMapper(), newDocumentPositionsMapper(), newDocumentMetaMapper());
        }

        private DocumentPrepaymentReturnMapper documentPrepaymentReturnMapper() {
            return new DocumentPrepaymentReturnMapper(new NewMetaMapper(), newCurrencyMapper(), newEmployeeMapper(),
                    newStateMapper(), newerCounterpartyMapper(), newDocumentPositionsMapper(), newDocumentMetaMapper());
        }

        private SupplyMapper supplyMapper() {
            return new SupplyMapper(new NewMetaMapper(), newStateMapper(), newContractMapper(), newProjectMapper(),
                    newCurrencyMapper(), newGroupMapper(), newOrganizationMapper(), newStoreMapper(),
                    newDocumentAttributesMapper(), newerCounterpartyMapper(), newEmployeeMapper(),
                    newBankAccountMapper(), newDocumentMetaMapper(), new NewOverheadMapper());
        }

        private EnterMapper enterMapper() {
            return new EnterMapper(new NewMetaMapper(), newStateMapper(), newContractMapper(), newProjectMapper(),
                    newCurrencyMapper(), newGroupMapper(), newOrganizationMapper(), newStoreMapper(),
                    newDocumentAttributesMapper(), newerCounterpartyMapper(), newEmployeeMapper(),
                    newDocumentPositionsMapper(), newDocumentMetaMapper(), new NewOverheadMapper());
        }

        private LossMapper lossMapper() {
            return new LossMapper(new NewMetaMapper(), newStateMapper(), newContractMapper(), newProjectMapper(),
                    newCurrencyMapper(), newGroupMapper(), newOrganizationMapper(), newStoreMapper(),
                    newDocumentAttributesMapper(), newerCounterpartyMapper(), newEmployeeMapper(),
                    newDocumentPositionsMapper(), newDocumentMetaMapper());
        }

        /**
         * The retail demand and retail return mappers take documentNewerPositionMapper rather than
         * newDocumentPositionsMapper.
         */
        private RetailSalesReturnMapper retailSalesReturnMapper() {
            return new RetailSalesReturnMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newCurrencyMapper(), newEmployeeMapper(), newDocumentMetaMapper(), documentNewerPositionMapper());
        }

        private RetailDemandMapper retailDemandMapper() {
            return new RetailDemandMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newCurrencyMapper(), newEmployeeMapper(), newDocumentMetaMapper(), documentNewerPositionMapper());
        }

        /**
         * Calling this builds every per-type document mapper listed, 21 in all, each with its own
         * sub-mappers. The cost is paid once per iDocumentsInteractor call.
         */
        private NewDocumentMapper newDocumentMapper() {
            return new NewDocumentMapper(customerOrderMapper(), invoiceInMapper(), inventoryMapper(),
                    invoiceOutMapper(), retailCashInMapper(), cashInMapper(), documentDemandMapper(), cashOutMapper(),
                    purchaseOrderMapper(), retailCashOutMapper(), paymentInMapper(), paymentOutMapper(),
                    documentSalesReturnMapper(), moveMapper(), documentPrepaymentMapper(),
                    documentPrepaymentReturnMapper(), supplyMapper(), enterMapper(), lossMapper(),
                    retailSalesReturnMapper(), retailDemandMapper());
        }

        /**
         * Current user and Gson come from application-level providers and are shared. The casts
         * assume those providers yield these types; if they do not, the call fails with
         * ClassCastException.
         */
        private IDocumentsInteractor iDocumentsInteractor() {
            return InteractorModule_DocumentsInteractorFactory.documentsInteractor(interactorModule,
                    appComponentImpl.applicationContext, (CurrentUser) appComponentImpl.currentUserProvider.get(),
                    (Gson) appComponentImpl.gsonProvider.get(), documentNewerPositionMapper(), templateMapper(),
                    templateListMapper(), newerDocumentShortMapper(), retailCashOutMapper(), retailCashInMapper(),
                    documentTemplateMapper(), newDocumentMapper());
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
         * dictionaryRepositoryProvider caches its value, so every dictionary interactor built by
         * this subcomponent shares one repository. The list mappers passed here are created fresh.
         */
        private IDictionaryInteractor iDictionaryInteractor() {
            return InteractorModule_DictionaryInteractorFactory.dictionaryInteractor(interactorModule,
                    (NewRemoteApiManager) appComponentImpl.newApiManagerProvider.get(),
                    (CurrentUser) appComponentImpl.currentUserProvider.get(), dictionaryRepositoryProvider.get(),
                    newEmployeesMapper(), newContractMapper(), expenseItemListMapper(), newProjectsMapper(),
                    newOrganizationsMapper(), customEntitiesMapper(), storesMapper(), productFoldersListMapper());
        }

        /**
         * The position scanner holder and the scanned-assortments manager come from
         * application-level providers. A new PartialToTrackingCodeMapper is created for each
         * interactor.
         */
        private IAssortmentScannerInteractor iAssortmentScannerInteractor() {
            return InteractorModule_AssortmentScannerInteractorFactory.assortmentScannerInteractor(interactorModule,
                    (AbstractObjectManagerHolder) appComponentImpl.documentPositionScannerModelHolderProvider.get(),
                    (AbstractAssortmentScannedManager) appComponentImpl.scannedAssortmentsManagerProvider.get(),
                    new PartialToTrackingCodeMapper());
        }

        /**
         * Builds all three interactors eagerly, even if the presenter never uses one of them. The
         * reducer, current user, context and tracking-code holder are the shared application-level
         * instances.
         */
        private TradeDocumentEditorPresenterFabric tradeDocumentEditorPresenterFabric() {
            return PresenterModule_TradeDocumentEditorPresenterFabricFactory.tradeDocumentEditorPresenterFabric(presenterModule,
                    iDocumentsInteractor(), iDictionaryInteractor(), iAssortmentScannerInteractor(),
                    (TradeDocEditorReducer) appComponentImpl.tradeDocEditorReducerProvider.get(),
                    (CurrentUser) appComponentImpl.currentUserProvider.get(), appComponentImpl.applicationContext,
                    (DocumentTrackingCodeListHolder) appComponentImpl.documentCodeListHolderProvider.get());
        }

        /**
         * Every assignment order below matters, because later providers capture earlier fields by
         * reference at creation time.
         */
        private void initialize(PresenterModule presenterModule, InteractorModule interactorModule, DocumentEditorFragment fragment) {
            // newCurrencyMapperProvider is assigned inside this expression. It must exist before
            // the buy-price and min-price providers below capture it; otherwise they would capture
            // null.
            newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create()));
            // NewerSingleAssortmentMapper depends on NewerBundleComponentMapper, and the bundle
            // mapper depends back on the single-assortment mapper. A DelegateFactory placeholder
            // is created first, so the bundle provider can hold a reference before the real
            // provider exists. Calling get() on it before setDelegate throws
            // IllegalStateException.
            newerSingleAssortmentMapperProvider = new DelegateFactory<>();
            // Captures the placeholder, not a finished provider. The cycle resolves only after
            // setDelegate below.
            newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(),
                    newerSingleAssortmentMapperProvider);
            newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
            newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(),
                    newImageMapperProvider);
            newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
            newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
            newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
            newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
            // Closes the cycle by installing the real single-assortment provider into the
            // placeholder. It must run after every provider it captures has been assigned, and
            // only once per placeholder, since DelegateFactory rejects a second delegate.
            DelegateFactory.setDelegate(newerSingleAssortmentMapperProvider,
                    NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(),
                    newerSalePriceMapperProvider, newerBundleComponentMapperProvider, newEmployeeMapperProvider,
                    newGroupMapperProvider, newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(),
                    newerBuyPriceMapperProvider, newerMinPriceMapperProvider));
            // SingleCheck memoizes the repository after the first get(). Later calls within this
            // subcomponent return the same instance instead of rebuilding it from the repository
            // module.
            dictionaryRepositoryProvider = SingleCheck.provider(RepositoryModule_DictionaryRepositoryFactory.create(appComponentImpl.repositoryModule,
                    appComponentImpl.newApiManagerProvider, appComponentImpl.currentUserProvider));
        }

        /**
         * Entry point used by the fragment's injector. It only forwards, so the two injection
         * steps stay in one place.
         */
        @Override
        public void inject(DocumentEditorFragment fragment) {
            injectDocumentEditorFragment(fragment);
        }

        /**
         * The presenter factory is built before the argument holder is fetched. Either step can
         * fail independently, and no injected field is rolled back if the second one throws.
         */
        private DocumentEditorFragment injectDocumentEditorFragment(DocumentEditorFragment fragment) {
            // A new TradeDocumentEditorPresenterFabric is created per injection. Re-injecting the
            // same fragment therefore replaces its factory and interactors.
            DocumentEditorFragment_MembersInjector.injectMPresenterConstructor(fragment,
                    tradeDocumentEditorPresenterFabric());
            // The argument holder comes from an application-level provider, so the fragment sees
            // the same holder that other screens write into.
            DocumentEditorFragment_MembersInjector.injectPositionEditorActivityArgumentHolder(fragment,
                    (PositionEditorActivityArgumentHolder) appComponentImpl.positionEditorActivityArgumentHolderProvider.get());
            return fragment;
        }
    }

    /**
     * Injects the monetary document editor. It declares the same set of mapper providers as the
     * trade editor subcomponent. These fields belong to this instance only, so no mapper provider
     * is shared between the two subcomponents.
     */
    private static final class MonetaryDocumentEditorFragmentSubcomponentImpl
            implements FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent {
        /**
         * As in the trade editor subcomponent, these fields stay null until initialized. Anything
         * that reads them must run afterwards.
         */
        private Provider<IDictionaryRepository> dictionaryRepositoryProvider;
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
        /**
         * Refers to this same object, so it adds no separate state.
         */
        private final MonetaryDocumentEditorFragmentSubcomponentImpl monetaryDocumentEditorFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final PresenterModule presenterModule;
        private final InteractorModule interactorModule;
    }
}
