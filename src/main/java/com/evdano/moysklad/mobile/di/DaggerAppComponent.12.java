package com.evdano.moysklad.mobile.di;
import com.google.gson.Gson;
import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager;
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentEditScannerInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IPositionsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.CustomEntityMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.EnterMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.LossMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.MoveMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentOutMapper;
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
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper_Factory;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator;
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment;
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.revise.reviselist.RevisePresenterFactory;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerFragment;
import dagger.internal.DelegateFactory;

import javax.inject.Provider;

public final class DaggerAppComponent {

    /**
     * Subcomponent that builds the scanner fragment's dependencies. Each private method below
     * constructs a new object graph on every call; nothing is cached between calls.
     */
    private static final class DocumentAssortmentScannerFragmentSubcomponentImpl implements FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent {
        /**
         * iDictionaryInteractor dereferences this field, so it has to be set before that method is
         * called.
         */
        private Provider<IDictionaryRepository> dictionaryRepositoryProvider;
        private final DocumentAssortmentScannerFragmentSubcomponentImpl documentAssortmentScannerFragmentSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final PresenterModule presenterModule;
        private final InteractorModule interactorModule;

        private DocumentAssortmentScannerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, PresenterModule presenterModule, InteractorModule interactorModule, DocumentAssortmentScannerFragment fragment) {
            this.appComponentImpl = appComponentImpl;
            this.presenterModule = presenterModule;
            this.interactorModule = interactorModule;
            // Runs only after the three fields above are set, so initialize can read them.
            this.initialize(presenterModule, interactorModule, fragment);
        }

        /**
         * Each call creates its own NewMetaMapper, so mappers built through here never share one.
         */
        private NewImageMapper newImageMapper() {
            return new NewImageMapper(new NewMetaMapper());
        }

        private NewEmployeeMapper newEmployeeMapper() {
            return new NewEmployeeMapper(new NewMetaMapper(), this.newImageMapper());
        }

        private NewEmployeesMapper newEmployeesMapper() {
            return new NewEmployeesMapper(this.newEmployeeMapper());
        }

        private NewBankAccountMapper newBankAccountMapper() {
            return new NewBankAccountMapper(new NewMetaMapper());
        }

        private NewContractMapper newContractMapper() {
            return new NewContractMapper(new NewMetaMapper(), this.newBankAccountMapper());
        }

        private NewExpenseItemMapper newExpenseItemMapper() {
            return new NewExpenseItemMapper(new NewMetaMapper());
        }

        private ExpenseItemListMapper expenseItemListMapper() {
            return new ExpenseItemListMapper(this.newExpenseItemMapper());
        }

        private NewProjectMapper newProjectMapper() {
            return new NewProjectMapper(new NewMetaMapper());
        }

        private NewProjectsMapper newProjectsMapper() {
            return new NewProjectsMapper(this.newProjectMapper());
        }

        private NewOrganizationMapper newOrganizationMapper() {
            // Gets a separate NewBankAccountMapper from the one passed to the contract mapper,
            // because each call builds a new one.
            return new NewOrganizationMapper(new NewMetaMapper(), this.newBankAccountMapper());
        }

        private NewOrganizationsMapper newOrganizationsMapper() {
            return new NewOrganizationsMapper(this.newOrganizationMapper());
        }

        private CustomEntityMapper customEntityMapper() {
            return new CustomEntityMapper(new NewMetaMapper());
        }

        private CustomEntitiesMapper customEntitiesMapper() {
            return new CustomEntitiesMapper(this.customEntityMapper());
        }

        private NewStoreMapper newStoreMapper() {
            return new NewStoreMapper(new NewMetaMapper());
        }

        private StoresMapper storesMapper() {
            return new StoresMapper(this.newStoreMapper());
        }

        private NewProductFolderMapper newProductFolderMapper() {
            return new NewProductFolderMapper(new NewMetaMapper());
        }

        private ProductFoldersListMapper productFoldersListMapper() {
            return new ProductFoldersListMapper(this.newProductFolderMapper());
        }

        private IDictionaryInteractor iDictionaryInteractor() {
            // Arguments are positional and must follow the factory method's parameter order. Every
            // call builds all eight list mappers again. The casts narrow the app-level provider
            // results and throw ClassCastException if a provider returns a different type.
            return InteractorModule_DictionaryInteractorFactory.dictionaryInteractor(this.interactorModule, (NewRemoteApiManager) this.appComponentImpl.newApiManagerProvider.get(), (CurrentUser) this.appComponentImpl.currentUserProvider.get(), this.dictionaryRepositoryProvider.get(), this.newEmployeesMapper(), this.newContractMapper(), this.expenseItemListMapper(), this.newProjectsMapper(), this.newOrganizationsMapper(), this.customEntitiesMapper(), this.storesMapper(), this.productFoldersListMapper());
        }

        private IDocumentEditScannerInteractor iDocumentEditScannerInteractor() {
            // A new PartialToTrackingCodeMapper is created on every call. The holder and the
            // scanned manager come from app-level providers.
            return InteractorModule_DocumentEditScannerInteractorFactory.documentEditScannerInteractor(this.interactorModule, (AbstractObjectManagerHolder) this.appComponentImpl.documentPositionScannerModelHolderProvider.get(), (AbstractAssortmentScannedManager) this.appComponentImpl.scannedAssortmentsManagerProvider.get(), new PartialToTrackingCodeMapper());
        }

        private IAssortmentValidationInteractor iAssortmentValidationInteractor() {
            // Takes two holder and manager pairs: the document scanner pair first, then the revise
            // pair. Swapping the two holders would still compile, since both are cast to
            // AbstractObjectManagerHolder.
            return InteractorModule_AssortmentValidationInteractorFactory.assortmentValidationInteractor(this.interactorModule, (AbstractObjectManagerHolder) this.appComponentImpl.documentPositionScannerModelHolderProvider.get(), (AbstractAssortmentScannedManager) this.appComponentImpl.scannedAssortmentsManagerProvider.get(), (AbstractObjectManagerHolder) this.appComponentImpl.revisePositionObjectManagerProvider.get(), (IAssortmentScannedManager) this.appComponentImpl.reviseScannedAssortmentsManagerProvider.get());
        }

    }

    /**
     * Subcomponent that injects ReviseFragment. The document and template mappers below are
     * rebuilt on each call and take no values from the provider fields filled in initialize.
     */
    private static final class ReviseFragmentSubcomponentImpl implements FragmentModule_ContributeReviseFragment.ReviseFragmentSubcomponent {
        private Provider<NewEmployeeMapper> newEmployeeMapperProvider;
        private Provider<NewProductFolderMapper> newProductFolderMapperProvider;
        private Provider<NewImageMapper> newImageMapperProvider;
        private Provider<NewCurrencyMapper> newCurrencyMapperProvider;
        private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;
        private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;
        private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;
        private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;
        private Provider<NewGroupMapper> newGroupMapperProvider;
        private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;
        private final AppComponentImpl appComponentImpl;
        private final PresenterModule presenterModule;
        private final InteractorModule interactorModule;

        private PaymentOutMapper paymentOutMapper() {
            return new PaymentOutMapper(new NewMetaMapper(), this.newStateMapper(), this.newerCounterpartyMapper(), this.newContractMapper(), this.newCurrencyMapper(), this.newProjectMapper(), this.newOrganizationMapper(), this.newEmployeeMapper(), this.newGroupMapper(), this.newDocumentAttributesMapper(), this.newBankAccountMapper(), this.newerOperationMapper(), this.newExpenseItemMapper());
        }

        private DocumentSalesReturnMapper documentSalesReturnMapper() {
            return new DocumentSalesReturnMapper(new NewMetaMapper(), this.newContractMapper(), this.newStoreMapper(), this.newCurrencyMapper(), this.newProjectMapper(), this.newOrganizationMapper(), this.newEmployeeMapper(), this.newGroupMapper(), this.newBankAccountMapper(), this.newDocumentAttributesMapper(), this.newStateMapper(), this.newerCounterpartyMapper(), this.newDocumentMetaMapper());
        }

        private MoveMapper moveMapper() {
            return new MoveMapper(new NewMetaMapper(), this.newStateMapper(), this.newerCounterpartyMapper(), this.newContractMapper(), this.newCurrencyMapper(), this.newProjectMapper(), this.newOrganizationMapper(), this.newEmployeeMapper(), this.newGroupMapper(), this.newDocumentAttributesMapper(), this.newStoreMapper(), new NewOverheadMapper(), this.newDocumentMetaMapper());
        }

        /**
         * Wraps the single position mapper so that positions are mapped as a list for the document
         * mappers that take this type.
         */
        private NewDocumentPositionsMapper newDocumentPositionsMapper() {
            return new NewDocumentPositionsMapper(this.documentNewerPositionMapper());
        }

        private DocumentPrepaymentMapper documentPrepaymentMapper() {
            return new DocumentPrepaymentMapper(new NewMetaMapper(), this.newCurrencyMapper(), this.newEmployeeMapper(), this.newStateMapper(), this.newerCounterpartyMapper(), this.newDocumentPositionsMapper(), this.newDocumentMetaMapper());
        }

        private DocumentPrepaymentReturnMapper documentPrepaymentReturnMapper() {
            return new DocumentPrepaymentReturnMapper(new NewMetaMapper(), this.newCurrencyMapper(), this.newEmployeeMapper(), this.newStateMapper(), this.newerCounterpartyMapper(), this.newDocumentPositionsMapper(), this.newDocumentMetaMapper());
        }

        private SupplyMapper supplyMapper() {
            return new SupplyMapper(new NewMetaMapper(), this.newStateMapper(), this.newContractMapper(), this.newProjectMapper(), this.newCurrencyMapper(), this.newGroupMapper(), this.newOrganizationMapper(), this.newStoreMapper(), this.newDocumentAttributesMapper(), this.newerCounterpartyMapper(), this.newEmployeeMapper(), this.newBankAccountMapper(), this.newDocumentMetaMapper(), new NewOverheadMapper());
        }

        private EnterMapper enterMapper() {
            return new EnterMapper(new NewMetaMapper(), this.newStateMapper(), this.newContractMapper(), this.newProjectMapper(), this.newCurrencyMapper(), this.newGroupMapper(), this.newOrganizationMapper(), this.newStoreMapper(), this.newDocumentAttributesMapper(), this.newerCounterpartyMapper(), this.newEmployeeMapper(), this.newDocumentPositionsMapper(), this.newDocumentMetaMapper(), new NewOverheadMapper());
        }

        private LossMapper lossMapper() {
            return new LossMapper(new NewMetaMapper(), this.newStateMapper(), this.newContractMapper(), this.newProjectMapper(), this.newCurrencyMapper(), this.newGroupMapper(), this.newOrganizationMapper(), this.newStoreMapper(), this.newDocumentAttributesMapper(), this.newerCounterpartyMapper(), this.newEmployeeMapper(), this.newDocumentPositionsMapper(), this.newDocumentMetaMapper());
        }

        private RetailSalesReturnMapper retailSalesReturnMapper() {
            return new RetailSalesReturnMapper(new NewMetaMapper(), this.newStateMapper(), this.newerCounterpartyMapper(), this.newCurrencyMapper(), this.newEmployeeMapper(), this.newDocumentMetaMapper(), this.documentNewerPositionMapper());
        }

        private RetailDemandMapper retailDemandMapper() {
            return new RetailDemandMapper(new NewMetaMapper(), this.newStateMapper(), this.newerCounterpartyMapper(), this.newCurrencyMapper(), this.newEmployeeMapper(), this.newDocumentMetaMapper(), this.documentNewerPositionMapper());
        }

        private NewDocumentMapper newDocumentMapper() {
            // Takes one mapper per document type, so one call builds every document mapper in the
            // list and their own dependencies. Each mapper has its own class, so passing them in
            // the wrong positions fails to compile.
            return new NewDocumentMapper(this.customerOrderMapper(), this.invoiceInMapper(), this.inventoryMapper(), this.invoiceOutMapper(), this.retailCashInMapper(), this.cashInMapper(), this.documentDemandMapper(), this.cashOutMapper(), this.purchaseOrderMapper(), this.retailCashOutMapper(), this.paymentInMapper(), this.paymentOutMapper(), this.documentSalesReturnMapper(), this.moveMapper(), this.documentPrepaymentMapper(), this.documentPrepaymentReturnMapper(), this.supplyMapper(), this.enterMapper(), this.lossMapper(), this.retailSalesReturnMapper(), this.retailDemandMapper());
        }

        private DocumentTemplateMapper documentTemplateMapper() {
            // Reuses the same document field mappers as the individual document mappers, but as
            // separate instances built for this call.
            return new DocumentTemplateMapper(this.newStateMapper(), this.newerCounterpartyMapper(), this.newContractMapper(), this.newStoreMapper(), this.newCurrencyMapper(), this.newProjectMapper(), this.newOrganizationMapper(), this.newEmployeeMapper(), this.newGroupMapper(), this.newDocumentAttributesMapper(), this.newBankAccountMapper(), this.newDocumentPositionsMapper(), this.newerOperationMapper(), this.newExpenseItemMapper(), new NewOverheadMapper(), this.newDocumentMetaMapper());
        }

        private IPositionsInteractor iPositionsInteractor() {
            // Each call builds a full NewDocumentMapper and DocumentTemplateMapper graph, which
            // makes this the most expensive method in the class to call.
            return InteractorModule_PositionsInteractorFactory.positionsInteractor(this.interactorModule, this.appComponentImpl.applicationContext, (CurrentUser) this.appComponentImpl.currentUserProvider.get(), (Gson) this.appComponentImpl.gsonProvider.get(), this.documentNewerPositionMapper(), this.templateMapper(), this.templateListMapper(), this.newerDocumentShortMapper(), this.retailCashOutMapper(), this.retailCashInMapper(), this.newDocumentMapper(), this.documentTemplateMapper());
        }

        private IReviseWorkflowInteractor.IFactory iFactory() {
            // Every call creates a new positions interactor for the factory it returns. The revise
            // holder, quantity calculator, clipboard helper and tracking code parser come from the
            // app-level providers.
            return InteractorModule_ReviseWorkFlowInteractorFactory.reviseWorkFlowInteractor(this.interactorModule, this.appComponentImpl.applicationContext, this.iPositionsInteractor(), (AbstractObjectManagerHolder) this.appComponentImpl.revisePositionObjectManagerProvider.get(), (RevisePositionQuantityCalculator) this.appComponentImpl.reviseQuantityCalculatorProvider.get(), (ClipboardHelper) this.appComponentImpl.clipBoardHelperProvider.get(), (TrackingCodeParser) this.appComponentImpl.trackingCodeParserProvider.get());
        }

        private RevisePresenterFactory revisePresenterFactory() {
            // Reached only through injectReviseFragment, so a fresh presenter factory and
            // interactor chain is built once per injection.
            return PresenterModule_RevisePresenterFactoryFactory.revisePresenterFactory(this.presenterModule, this.appComponentImpl.applicationContext, (CurrentUser) this.appComponentImpl.currentUserProvider.get(), this.iFactory(), (Analytics) this.appComponentImpl.analyticsProvider.get());
        }

        /**
         * Builds the provider graph for the assortment mappers. Each
         * NewMetaMapper_Factory.create() call is a separate factory, and none of these providers
         * is scoped, so every get() creates a new mapper instance.
         */
        private void initialize(PresenterModule module, InteractorModule module1, ReviseFragment fragment) {
            // Built first because the sale, buy and min price providers below all take it as
            // input.
            this.newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create());
            this.newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(this.newCurrencyMapperProvider);
            // Single assortment and bundle component mappers depend on each other; the delegate is set below.
            this.newerSingleAssortmentMapperProvider = new DelegateFactory<>();
            // Receives the DelegateFactory rather than a real single assortment factory. This is
            // what lets the two mappers refer to each other without an endless construction loop.
            this.newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(), this.newerSingleAssortmentMapperProvider);
            this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
            this.newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(), this.newImageMapperProvider);
            this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
            this.newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
            this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(this.newCurrencyMapperProvider);
            this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(this.newCurrencyMapperProvider);
            // Runs last, after every provider it takes has been assigned above. Moved earlier, it
            // would capture the still-null fields. It must run exactly once and before any get()
            // on the delegate: DelegateFactory throws if get() is called with no delegate set, or
            // if setDelegate is called a second time.
            DelegateFactory.setDelegate(this.newerSingleAssortmentMapperProvider, NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(), this.newerSalePriceMapperProvider, this.newerBundleComponentMapperProvider, this.newEmployeeMapperProvider, this.newGroupMapperProvider, this.newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(), this.newerBuyPriceMapperProvider, this.newerMinPriceMapperProvider));
        }

        @Override
        public void inject(ReviseFragment fragment) {
            // Injecting the same fragment again builds a new presenter factory and replaces the
            // one set before.
            this.injectReviseFragment(fragment);
        }

        /**
         * Sets the presenter factory on the fragment and returns the same instance that was passed
         * in.
         */
        private ReviseFragment injectReviseFragment(ReviseFragment instance) {
            ReviseFragment_MembersInjector.injectRevisePresenterFactory(instance, this.revisePresenterFactory());
            return instance;
        }

    }
}
