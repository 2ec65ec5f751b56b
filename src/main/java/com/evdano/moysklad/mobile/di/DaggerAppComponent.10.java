package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewerCountryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGdtMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOperationCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerDocumentShortMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateListMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.NewerPositionExtrasMapper;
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
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor_MembersInjector;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionFragment;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/*
 * Nested subcomponent implementations for the store document editor and the revise position
 * fragment, which inject their dependencies and build the mappers they need.
 */
public final class DaggerAppComponent {

  /**
   * Injects a StoreDocumentEditor with a presenter factory and with an argument holder taken from
   * the app component.
   */
  private static final class StoreDocumentEditorSubcomponentImpl implements FragmentModule_ContributeStoreDocumentEditor.StoreDocumentEditorSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private StoreDocumentEditor injectStoreDocumentEditor(StoreDocumentEditor instance) {
      // A fresh presenter factory is made for every editor injected.
      StoreDocumentEditor_MembersInjector.injectPresenterFactory(instance, storeDocumentEditorPresenterFactory());
      // The holder comes from the app component, so how long it lives, and whether editors share
      // it, follows that provider rather than this subcomponent. It is fetched again on each
      // injection.
      StoreDocumentEditor_MembersInjector.injectPositionEditorActivityArgumentHolder(instance, appComponentImpl.positionEditorActivityArgumentHolderProvider.get());
      return instance;
    }
  }

  /**
   * Holds the mapper graph for a RevisePositionFragment. The private methods below make mappers on
   * demand; the Provider fields hold what has to be reached later or through a Lazy.
   */
  private static final class RevisePositionFragmentSubcomponentImpl implements FragmentModule_ContributeRevisePositionFragment.RevisePositionFragmentSubcomponent {
    private final RevisePositionFragmentSubcomponentImpl revisePositionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    /**
     * This is the only provider read in the methods below: it closes the cycle between
     * NewerSingleAssortmentMapper and NewerBundleComponentMapper through a Lazy. It is not final
     * and holds null until assigned, and every Lazy made from it depends on that assignment having
     * happened.
     */
    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private RevisePositionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModuleParam, InteractorModule interactorModuleParam,
        RevisePositionFragment arg) {
      // The parent component and the modules are stored before initialize runs, so anything built
      // there can already reach them.
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModuleParam;
      this.interactorModule = interactorModuleParam;

      initialize(presenterModuleParam, interactorModuleParam, arg);
    }

    /**
     * Every factory method in this class returns a new object on each call, with new children too.
     * For example, newerSalePriceMapper() creates three objects: the sale price mapper, a
     * NewCurrencyMapper and a NewMetaMapper. Mappers that look shared are therefore separate
     * instances.
     */
    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      return new NewerSalePriceMapper(newCurrencyMapper());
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

    private NewerBundleComponentMapper newerBundleComponentMapper() {
      // The assortment mapper and the bundle component mapper need each other, so this side takes
      // a Lazy over the provider instead of a built instance. DoubleCheck.lazy rejects a null
      // provider at once, so this method must only run after the provider field has been assigned.
      // The first get() builds one NewerSingleAssortmentMapper, and every later get() on the same
      // Lazy returns that same one.
      return new NewerBundleComponentMapper(new NewMetaMapper(), DoubleCheck.lazy(newerSingleAssortmentMapperProvider));
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
    }

    private NewerSingleAssortmentMapper newerSingleAssortmentMapper() {
      // A fresh graph is built on every call. The bundle component mapper does not build another
      // assortment mapper right away, and that is what keeps this call from recursing without end.
      // The arguments are passed by position, so their order has to match the constructor.
      return new NewerSingleAssortmentMapper(new NewMetaMapper(), newerSalePriceMapper(), newerBundleComponentMapper(), newEmployeeMapper(), newGroupMapper(), newProductFolderMapper(), new NewBarcodesMapper(), newerBuyPriceMapper(), newerMinPriceMapper());
    }

    private DocumentNewerPositionMapper documentNewerPositionMapper() {
      // This pulls in a full NewerSingleAssortmentMapper, so each position mapper carries its own
      // copy of the whole assortment graph.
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

    private NewerCounterpartyMapper newerCounterpartyMapper() {
      // The counterparty mapper gets its own employee and group mappers. A document mapper that
      // takes both a counterparty mapper and an employee mapper therefore holds two unrelated
      // employee mappers.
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

    private NewDocumentMetaMapper newDocumentMetaMapper() {
      return new NewDocumentMetaMapper(new NewMetaMapper());
    }

    private CustomerOrderMapper customerOrderMapper() {
      return new CustomerOrderMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newBankAccountMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newDocumentMetaMapper());
    }

    private NewerOperationMapper newerOperationMapper() {
      return new NewerOperationMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newOperationCurrencyMapper(), newOrganizationMapper());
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

    private NewExpenseItemMapper newExpenseItemMapper() {
      return new NewExpenseItemMapper(new NewMetaMapper());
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

    private DocumentSalesReturnMapper documentSalesReturnMapper() {
      return new DocumentSalesReturnMapper(new NewMetaMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newBankAccountMapper(), newDocumentAttributesMapper(), newStateMapper(), newerCounterpartyMapper(), newDocumentMetaMapper());
    }

    private MoveMapper moveMapper() {
      return new MoveMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newStoreMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
    }

    private NewDocumentPositionsMapper newDocumentPositionsMapper() {
      // Each call builds its own position mapper, so the prepayment, prepayment return, enter and
      // loss mappers each get a separate one.
      return new NewDocumentPositionsMapper(documentNewerPositionMapper());
    }

    private DocumentPrepaymentMapper documentPrepaymentMapper() {
      return new DocumentPrepaymentMapper(new NewMetaMapper(), newCurrencyMapper(), newEmployeeMapper(), newStateMapper(), newerCounterpartyMapper(), newDocumentPositionsMapper(), newDocumentMetaMapper());
    }

    private DocumentPrepaymentReturnMapper documentPrepaymentReturnMapper() {
      return new DocumentPrepaymentReturnMapper(new NewMetaMapper(), newCurrencyMapper(), newEmployeeMapper(), newStateMapper(), newerCounterpartyMapper(), newDocumentPositionsMapper(), newDocumentMetaMapper());
    }

    private SupplyMapper supplyMapper() {
      return new SupplyMapper(new NewMetaMapper(), newStateMapper(), newContractMapper(), newProjectMapper(), newCurrencyMapper(), newGroupMapper(), newOrganizationMapper(), newStoreMapper(), newDocumentAttributesMapper(), newerCounterpartyMapper(), newEmployeeMapper(), newBankAccountMapper(), newDocumentMetaMapper(), new NewOverheadMapper());
    }

    private EnterMapper enterMapper() {
      return new EnterMapper(new NewMetaMapper(), newStateMapper(), newContractMapper(), newProjectMapper(), newCurrencyMapper(), newGroupMapper(), newOrganizationMapper(), newStoreMapper(), newDocumentAttributesMapper(), newerCounterpartyMapper(), newEmployeeMapper(), newDocumentPositionsMapper(), newDocumentMetaMapper(), new NewOverheadMapper());
    }

    private LossMapper lossMapper() {
      return new LossMapper(new NewMetaMapper(), newStateMapper(), newContractMapper(), newProjectMapper(), newCurrencyMapper(), newGroupMapper(), newOrganizationMapper(), newStoreMapper(), newDocumentAttributesMapper(), newerCounterpartyMapper(), newEmployeeMapper(), newDocumentPositionsMapper(), newDocumentMetaMapper());
    }

    private RetailSalesReturnMapper retailSalesReturnMapper() {
      return new RetailSalesReturnMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newCurrencyMapper(), newEmployeeMapper(), newDocumentMetaMapper(), documentNewerPositionMapper());
    }

    private RetailDemandMapper retailDemandMapper() {
      return new RetailDemandMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newCurrencyMapper(), newEmployeeMapper(), newDocumentMetaMapper(), documentNewerPositionMapper());
    }

    private NewDocumentMapper newDocumentMapper() {
      // The 21 document mappers are passed by position, so their order has to match the
      // NewDocumentMapper constructor. Each one is built anew along with all its children, which
      // makes this the costliest call in the class.
      return new NewDocumentMapper(customerOrderMapper(), invoiceInMapper(), inventoryMapper(), invoiceOutMapper(), retailCashInMapper(), cashInMapper(), documentDemandMapper(), cashOutMapper(), purchaseOrderMapper(), retailCashOutMapper(), paymentInMapper(), paymentOutMapper(), documentSalesReturnMapper(), moveMapper(), documentPrepaymentMapper(), documentPrepaymentReturnMapper(), supplyMapper(), enterMapper(), lossMapper(), retailSalesReturnMapper(), retailDemandMapper());
    }
  }
}
