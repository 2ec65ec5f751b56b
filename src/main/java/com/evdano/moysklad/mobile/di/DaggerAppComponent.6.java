package com.evdano.moysklad.mobile.di;
import com.google.gson.Gson;
import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper;
import com.evdano.moysklad.mobile.common.print.CustomPrintManager;
import com.evdano.moysklad.mobile.common.print.CustomPrintManager_Factory;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IPositionsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper;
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
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.SupplyMapper;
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
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator;
import com.evdano.moysklad.mobile.view.document.view.DocumentViewFragment2;
import com.evdano.moysklad.mobile.view.document.view.DocumentViewPresenterFactory;
import dagger.internal.DelegateFactory;

import javax.inject.Provider;

public final class DaggerAppComponent {

    /**
     * Object graph for one DocumentViewFragment2. Mappers used outside the assortment cycle are
     * built by plain methods, so every call returns a fresh instance. Shared application-level
     * objects such as the context, current user, Gson and holders come from appComponentImpl.
     */
    private static final class DocumentViewFragment2SubcomponentImpl implements FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent {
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
         * Parent component, read for application-wide providers and contexts. The two modules are
         * passed to every module factory call below.
         */
        private final AppComponentImpl appComponentImpl;
        private final PresenterModule presenterModule;
        private final InteractorModule interactorModule;

        /**
         * Each call builds a new contract mapper with its own NewMetaMapper. Every document mapper
         * that asks for one therefore gets a separate instance.
         */
        private NewContractMapper newContractMapper() {
            return new NewContractMapper(new NewMetaMapper(), newBankAccountMapper());
        }

        /**
         * The retail cash-out and cash-in mappers take the same five collaborators in the same
         * order. Changing one constructor means checking the other.
         */
        private RetailCashOutMapper retailCashOutMapper() {
            return new RetailCashOutMapper(
                    new NewMetaMapper(), newContractMapper(),
                    newStateMapper(), newCurrencyMapper(),
                    newerCounterpartyMapper()
            );
        }

        private RetailCashInMapper retailCashInMapper() {
            return new RetailCashInMapper(
                    new NewMetaMapper(), newContractMapper(),
                    newStateMapper(), newCurrencyMapper(),
                    newerCounterpartyMapper()
            );
        }

        private NewStoreMapper newStoreMapper() {
            return new NewStoreMapper(new NewMetaMapper());
        }

        private NewProjectMapper newProjectMapper() {
            return new NewProjectMapper(new NewMetaMapper());
        }

        /**
         * Wraps the shared position mapper. Several document mappers (prepayment, prepayment
         * return, enter, loss) and the template mapper each receive their own wrapper from a
         * separate call.
         */
        private NewDocumentPositionsMapper newDocumentPositionsMapper() {
            return new NewDocumentPositionsMapper(documentNewerPositionMapper());
        }

        /**
         * Needs both the operation currency mapper and the organization mapper. It is rebuilt for
         * every caller: template, invoice in/out, cash in/out and payment in/out.
         */
        private NewerOperationMapper newerOperationMapper() {
            return new NewerOperationMapper(
                    new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newOperationCurrencyMapper(), newOrganizationMapper()
            );
        }

        private NewExpenseItemMapper newExpenseItemMapper() {
            return new NewExpenseItemMapper(new NewMetaMapper());
        }

        private NewDocumentMetaMapper newDocumentMetaMapper() {
            return new NewDocumentMetaMapper(new NewMetaMapper());
        }

        /**
         * Arguments are positional and must follow the constructor's parameter order.
         * NewOverheadMapper is created inline because it takes no collaborators.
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
                    newDocumentMetaMapper()
            );
        }

        /**
         * Customer order and purchase order mappers take identical argument lists. They differ
         * only by the class constructed.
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
                    newDocumentMetaMapper()
            );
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
                    newDocumentMetaMapper()
            );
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
                    newDocumentMetaMapper()
            );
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
                    newDocumentMetaMapper()
            );
        }

        private CashInMapper cashInMapper() {
            return new CashInMapper(
                    new NewMetaMapper(), newStateMapper(),
                    newerCounterpartyMapper(), newContractMapper(),
                    newCurrencyMapper(), newProjectMapper(),
                    newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newDocumentAttributesMapper(),
                    newerOperationMapper()
            );
        }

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
                    newerCounterpartyMapper()
            );
        }

        private CashOutMapper cashOutMapper() {
            return new CashOutMapper(
                    new NewMetaMapper(), newStateMapper(),
                    newerCounterpartyMapper(), newContractMapper(),
                    newCurrencyMapper(), newProjectMapper(),
                    newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newDocumentAttributesMapper(),
                    newExpenseItemMapper(), newerOperationMapper()
            );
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
                    newDocumentMetaMapper()
            );
        }

        private PaymentInMapper paymentInMapper() {
            return new PaymentInMapper(
                    new NewMetaMapper(), newStateMapper(),
                    newerCounterpartyMapper(), newContractMapper(),
                    newCurrencyMapper(), newProjectMapper(),
                    newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newDocumentAttributesMapper(),
                    newBankAccountMapper(), newerOperationMapper()
            );
        }

        private PaymentOutMapper paymentOutMapper() {
            return new PaymentOutMapper(
                    new NewMetaMapper(), newStateMapper(),
                    newerCounterpartyMapper(), newContractMapper(),
                    newCurrencyMapper(), newProjectMapper(),
                    newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newDocumentAttributesMapper(),
                    newBankAccountMapper(), newerOperationMapper(),
                    newExpenseItemMapper()
            );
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
                    newDocumentMetaMapper()
            );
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
                    newDocumentMetaMapper()
            );
        }

        /**
         * Prepayment and prepayment return mappers get the positions wrapper, while the retail
         * demand and retail sales return mappers get the raw position mapper.
         */
        private DocumentPrepaymentMapper documentPrepaymentMapper() {
            return new DocumentPrepaymentMapper(new NewMetaMapper(), newCurrencyMapper(), newEmployeeMapper(), newStateMapper(), newerCounterpartyMapper(), newDocumentPositionsMapper(), newDocumentMetaMapper());
        }

        private DocumentPrepaymentReturnMapper documentPrepaymentReturnMapper() {
            return new DocumentPrepaymentReturnMapper(
                    new NewMetaMapper(),
                    newCurrencyMapper(),
                    newEmployeeMapper(),
                    newStateMapper(),
                    newerCounterpartyMapper(),
                    newDocumentPositionsMapper(),
                    newDocumentMetaMapper()
            );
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
                    new NewOverheadMapper()
            );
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
                    new NewOverheadMapper()
            );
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
                    newDocumentMetaMapper()
            );
        }

        /**
         * Takes documentNewerPositionMapper() directly rather than the NewDocumentPositionsMapper
         * wrapper.
         */
        private RetailSalesReturnMapper retailSalesReturnMapper() {
            return new RetailSalesReturnMapper(
                    new NewMetaMapper(), newStateMapper(),
                    newerCounterpartyMapper(), newCurrencyMapper(),
                    newEmployeeMapper(), newDocumentMetaMapper(),
                    documentNewerPositionMapper()
            );
        }

        private RetailDemandMapper retailDemandMapper() {
            return new RetailDemandMapper(
                    new NewMetaMapper(), newStateMapper(),
                    newerCounterpartyMapper(), newCurrencyMapper(),
                    newEmployeeMapper(), newDocumentMetaMapper(),
                    documentNewerPositionMapper()
            );
        }

        /**
         * Builds all twenty-one document mappers on every call, each with its own collaborator
         * instances. Both interactors below call this, so each gets a separate full set.
         */
        private NewDocumentMapper newDocumentMapper() {
            return new NewDocumentMapper(customerOrderMapper(), invoiceInMapper(), inventoryMapper(),
                    invoiceOutMapper(), retailCashInMapper(), cashInMapper(), documentDemandMapper(),
                    cashOutMapper(), purchaseOrderMapper(), retailCashOutMapper(), paymentInMapper(),
                    paymentOutMapper(), documentSalesReturnMapper(), moveMapper(), documentPrepaymentMapper(),
                    documentPrepaymentReturnMapper(), supplyMapper(), enterMapper(), lossMapper(),
                    retailSalesReturnMapper(), retailDemandMapper()
            );
        }

        /**
         * The current user and Gson are read from the parent providers once, when the interactor
         * is built. The casts give the static types the factory expects, and a provider returning
         * another type fails here with ClassCastException.
         */
        private IDocumentsInteractor iDocumentsInteractor() {
            return InteractorModule_DocumentsInteractorFactory.documentsInteractor(
                    interactorModule, appComponentImpl.applicationContext,
                    (CurrentUser) appComponentImpl.currentUserProvider.get(),
                    (Gson) appComponentImpl.gsonProvider.get(),
                    documentNewerPositionMapper(),
                    templateMapper(),
                    templateListMapper(),
                    newerDocumentShortMapper(),
                    retailCashOutMapper(),
                    retailCashInMapper(),
                    documentTemplateMapper(),
                    newDocumentMapper()
            );
        }

        /**
         * The last two arguments appear in the opposite order from iDocumentsInteractor. Each call
         * follows its own factory's parameter list, so the two lists cannot be copied between
         * them.
         */
        private IPositionsInteractor iPositionsInteractor() {
            return InteractorModule_PositionsInteractorFactory.positionsInteractor(
                    interactorModule,appComponentImpl.applicationContext,
                    (CurrentUser) appComponentImpl.currentUserProvider.get(),
                    (Gson) appComponentImpl.gsonProvider.get(),
                    documentNewerPositionMapper(),
                    templateMapper(),
                    templateListMapper(),
                    newerDocumentShortMapper(),
                    retailCashOutMapper(),
                    retailCashInMapper(),
                    newDocumentMapper(),
                    documentTemplateMapper()
            );
        }

        /**
         * Builds its own positions interactor through iPositionsInteractor(), so it does not share
         * mapper instances with the documents interactor passed to the presenter factory.
         */
        private IReviseWorkflowInteractor.IFactory iFactory() {
            return InteractorModule_ReviseWorkFlowInteractorFactory.reviseWorkFlowInteractor(
                    interactorModule,
                    appComponentImpl.applicationContext,
                    iPositionsInteractor(),
                    (AbstractObjectManagerHolder) appComponentImpl.revisePositionObjectManagerProvider.get(),
                    (RevisePositionQuantityCalculator) appComponentImpl.reviseQuantityCalculatorProvider.get(),
                    (ClipboardHelper) appComponentImpl.clipBoardHelperProvider.get(),
                    (TrackingCodeParser) appComponentImpl.trackingCodeParserProvider.get()
            );
        }

        /**
         * A new print manager per call, tied to the parent's activity context holder rather than
         * the application context.
         */
        private CustomPrintManager customPrintManager() {
            return CustomPrintManager_Factory.newInstance(appComponentImpl.activityContextHolder);
        }

        /**
         * Every argument is created here on the spot. The files and documents-create interactors
         * need only the module, while the documents interactor and revise factory pull in the full
         * mapper graph built above.
         */
        private DocumentViewPresenterFactory documentViewPresenterFactory() {
            return PresenterModule_DocumentViewPresenterFactoryFactory.documentViewPresenterFactory(
                    presenterModule,
                    iDocumentsInteractor(),
                    InteractorModule_FilesInteractorFactory.filesInteractor(interactorModule),
                    iFactory(),
                    InteractorModule_DocumentsCreateInteractorFactory.documentsCreateInteractor(interactorModule),
                    customPrintManager()
            );
        }

        // The single assortment mapper is wired through a delegate because it and the bundle component mapper depend on each other.
        private void initialize(final PresenterModule presenterModuleParam, final InteractorModule interactorModuleParam, final DocumentViewFragment2 documentViewFragment2Parameter) {
            // Assignment order matters here. Each factory stores the provider fields it is given
            // at creation time, so the currency provider must be assigned before the sale, buy and
            // min price factories that take it. Otherwise they would capture null.
            this.newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create());
            // Sale, buy and min price factories all share the one currency provider built above
            // rather than each creating their own.
            this.newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(newCurrencyMapperProvider);
            // This empty delegate has to exist before the bundle component factory below is built,
            // because that factory captures this provider object. Calling get() on it before
            // setDelegate runs fails, so nothing may resolve an assortment mapper inside this
            // method.
            this.newerSingleAssortmentMapperProvider = new DelegateFactory<>();
            // The bundle component mapper reaches the single-assortment mapper only through the
            // delegate, so it works only after the delegate is set at the end of this method.
            this.newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSingleAssortmentMapperProvider);
            this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
            // The image mapper provider is assigned one line earlier for the same reason: the
            // employee factory captures it now, not at lookup time.
            this.newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(), newImageMapperProvider);
            this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
            this.newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
            this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
            this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
            // This closes the cycle: the real single-assortment factory gets the bundle component
            // provider, which already holds this same delegate. The delegate can be set only once,
            // so this must stay the single setDelegate call for this provider.
            DelegateFactory.setDelegate(newerSingleAssortmentMapperProvider, NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSalePriceMapperProvider, newerBundleComponentMapperProvider, newEmployeeMapperProvider, newGroupMapperProvider, newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(), newerBuyPriceMapperProvider, newerMinPriceMapperProvider));
        }

        /**
         * Injection entry point for the fragment; all member injection is done by
         * injectDocumentViewFragment2.
         */
        @Override
        public void inject(DocumentViewFragment2 documentViewFragment2) {
            injectDocumentViewFragment2(documentViewFragment2);
        }
    }
}
