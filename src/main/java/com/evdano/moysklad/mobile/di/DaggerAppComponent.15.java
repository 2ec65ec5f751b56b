package com.evdano.moysklad.mobile.di;

import com.google.gson.Gson;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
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
import com.evdano.moysklad.mobile.domain.mappers.lists.ExpenseItemListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewEmployeesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewProjectsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorFragment;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Only the monetary document editor fragment's subcomponent is kept here. It reaches
 * application-wide objects through AppComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Every mapper method below builds a new object graph on each call, and nothing is cached in the
   * subcomponent, so two callers never share a mapper instance. For example,
   * newerCounterpartyMapper() alone creates eight NewMetaMapper instances: its own, one each
   * inside the bank account, state, contact person, attributes and group mappers, and two inside
   * the employee mapper (one for the employee, one for its image mapper).
   */
  private static final class MonetaryDocumentEditorFragmentSubcomponentImpl implements FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent {
    /**
     * This field is not final and is not set in the constructor body. newerBundleComponentMapper
     * wraps whatever it holds, so it has to be assigned before that method, or any method that
     * reaches it, runs.
     */
    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    /**
     * iDocumentsInteractor reads the application context, the current user provider and the Gson
     * provider from here.
     */
    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    /**
     * Passed on to the documents interactor factory each time an interactor is built.
     */
    private final InteractorModule interactorModule;

    /**
     * The fields are assigned before initialize is called, so initialize can rely on them. The
     * fragment instance is handed only to initialize and is not kept in a field.
     */
    private MonetaryDocumentEditorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModuleParam, InteractorModule interactorModuleParam,
        MonetaryDocumentEditorFragment monetaryDocumentEditorFragment) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModuleParam;
      this.interactorModule = interactorModuleParam;
      initialize(presenterModuleParam, interactorModuleParam, monetaryDocumentEditorFragment);
    }

    /**
     * Used by the sale, buy and min price mappers and by most document mappers. Each of them
     * receives its own currency mapper instance.
     */
    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      return new NewerSalePriceMapper(newCurrencyMapper());
    }

    // The assortment mapper is passed lazily because it depends on this mapper in turn.
    private NewerBundleComponentMapper newerBundleComponentMapper() {
      // DoubleCheck.lazy defers the provider's get() until the first Lazy.get() and then reuses
      // that result. Each bundle component mapper therefore resolves its assortment mapper at most
      // once. Calling newerSingleAssortmentMapper() directly here would recurse without end, since
      // that method calls this one.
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

    private NewerSingleAssortmentMapper newerSingleAssortmentMapper() {
      // Nine collaborators, passed in the constructor's parameter order. The bundle component
      // mapper is the one that points back to this type, which is why it is the only one built
      // through a provider.
      return new NewerSingleAssortmentMapper(new NewMetaMapper(), newerSalePriceMapper(), newerBundleComponentMapper(), newEmployeeMapper(), newGroupMapper(), newProductFolderMapper(), new NewBarcodesMapper(), newerBuyPriceMapper(), newerMinPriceMapper());
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
    }

    private DocumentNewerPositionMapper documentNewerPositionMapper() {
      // Each position mapper gets its own complete assortment mapper tree, including three price
      // mappers with three separate currency mappers.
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
      // Wraps one position mapper. Retail demand and retail sales return take a position mapper
      // directly instead of this list form.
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

    private DocumentTemplateMapper documentTemplateMapper() {
      // Sixteen collaborators, each a fresh instance, even where the same mapper type is also
      // built again for NewDocumentMapper in the same interactor.
      return new DocumentTemplateMapper(newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(), newDocumentPositionsMapper(), newerOperationMapper(), newExpenseItemMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
    }

    private CustomerOrderMapper customerOrderMapper() {
      return new CustomerOrderMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newBankAccountMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newDocumentMetaMapper());
    }

    private InvoiceInMapper invoiceInMapper() {
      // Takes the same collaborators in the same order as invoiceOutMapper. Changing one
      // constructor does not change the other.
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

    private DocumentSalesReturnMapper documentSalesReturnMapper() {
      return new DocumentSalesReturnMapper(new NewMetaMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newBankAccountMapper(), newDocumentAttributesMapper(), newStateMapper(), newerCounterpartyMapper(), newDocumentMetaMapper());
    }

    private MoveMapper moveMapper() {
      return new MoveMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newStoreMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
    }

    private DocumentPrepaymentMapper documentPrepaymentMapper() {
      // The prepayment and prepayment return mappers take the same argument list, including a
      // positions mapper and therefore a full assortment mapper tree each.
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
      // Twenty-one document mappers, each built with its own full set of nested mappers. One call
      // constructs all of them, whichever document kinds are later mapped. Arguments follow the
      // NewDocumentMapper constructor's parameter order.
      return new NewDocumentMapper(customerOrderMapper(), invoiceInMapper(), inventoryMapper(), invoiceOutMapper(), retailCashInMapper(), cashInMapper(), documentDemandMapper(), cashOutMapper(), purchaseOrderMapper(), retailCashOutMapper(), paymentInMapper(), paymentOutMapper(), documentSalesReturnMapper(), moveMapper(), documentPrepaymentMapper(), documentPrepaymentReturnMapper(), supplyMapper(), enterMapper(), lossMapper(), retailSalesReturnMapper(), retailDemandMapper());
    }

    private IDocumentsInteractor iDocumentsInteractor() {
      // The current user and Gson are fetched from their providers on every call, so each
      // interactor built here gets what those providers return at that moment. The retail cash in
      // and out mappers are passed here and built again inside newDocumentMapper, so the
      // interactor holds two separate instances of each.
      return InteractorModule_DocumentsInteractorFactory.documentsInteractor(interactorModule, appComponentImpl.applicationContext, (CurrentUser) appComponentImpl.currentUserProvider.get(), (Gson) appComponentImpl.gsonProvider.get(), documentNewerPositionMapper(), templateMapper(), templateListMapper(), newerDocumentShortMapper(), retailCashOutMapper(), retailCashInMapper(), documentTemplateMapper(), newDocumentMapper());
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
  }
}
