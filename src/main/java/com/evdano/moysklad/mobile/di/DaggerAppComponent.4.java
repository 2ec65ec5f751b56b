package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.MoySkladApp;
import com.evdano.moysklad.mobile.MoySkladApp_MembersInjector;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.interactors.ReviseScannerInteractorFactory;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewerCountryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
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
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InventoryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.MoveMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PurchaseOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorFragment;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.InventoryEditPositionFragment;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerFragment;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerFragment;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the app-level component and the fragment subcomponents built on it. Fragment subcomponents
 * read app-wide providers straight from the AppComponentImpl they are given.
 */
public final class DaggerAppComponent {

  /**
   * Root graph for the application. The fragment subcomponents below reach into its provider
   * fields, such as analyticsProvider, so those fields must be set before any subcomponent is
   * used.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<Analytics> analyticsProvider;

    @Override
    public void inject(MoySkladApp app) {
      injectMoySkladApp(app);
    }

    /**
     * Both fields are filled on the same instance that is passed in. Analytics is fetched once
     * here, and the app keeps that object for its lifetime.
     */
    private MoySkladApp injectMoySkladApp(MoySkladApp instance) {
      MoySkladApp_MembersInjector.injectMDispatchingAndroidInjector(
          instance, dispatchingAndroidInjectorOfObject());
      MoySkladApp_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment graph for BarcodeTypeSelectorFragment. It keeps the modules it was built with so
   * every inject builds its presenter from the same module instances.
   */
  private static final class BarcodeTypeSelectorFragmentSubcomponentImpl
      implements FragmentModule_ContributeBarcodeTypeSelectorFragment.BarcodeTypeSelectorFragmentSubcomponent {
    private final BarcodeTypeSelectorFragmentSubcomponentImpl barcodeTypeSelectorFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private BarcodeTypeSelectorFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        PresenterModule presenterModuleParam,
        InteractorModule interactorModuleParam,
        BarcodeTypeSelectorFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModuleParam;
      this.interactorModule = interactorModuleParam;
    }

    /**
     * Each call builds a new interactor and presenter, so injecting the same fragment twice
     * replaces its presenter rather than reusing it.
     */
    private DictionaryBasePresenter<BarcodeType> dictionaryBasePresenterOfBarcodeType() {
      return PresenterModule_BarcodeTypeSelectorPresenterFactory.barcodeTypeSelectorPresenter(
          presenterModule,
          appComponentImpl.applicationContext,
          InteractorModule_BarcodeTypeInteractorFactory.barcodeTypeInteractor(interactorModule));
    }

    @Override
    public void inject(BarcodeTypeSelectorFragment fragment) {
      injectBarcodeTypeSelectorFragment(fragment);
    }

    private BarcodeTypeSelectorFragment injectBarcodeTypeSelectorFragment(
        BarcodeTypeSelectorFragment instance) {
      // The $moysklad_release suffix is how Kotlin exposes an internal member to Java. It is tied
      // to the module name, so renaming the module changes this method name.
      BarcodeTypeSelectorFragment_MembersInjector.injectInjectPresenter$moysklad_release(
          instance, dictionaryBasePresenterOfBarcodeType());
      return instance;
    }
  }

  /**
   * Per-fragment graph for BarcodeScannerFragment. It needs nothing but the app component.
   */
  private static final class BarcodeScannerFragmentSubcomponentImpl
      implements FragmentModule_ContributeBarcodeScannerFragment.BarcodeScannerFragmentSubcomponent {
    private final BarcodeScannerFragmentSubcomponentImpl barcodeScannerFragmentSubcomponentImpl =
        this;

    private final AppComponentImpl appComponentImpl;

    private BarcodeScannerFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl, BarcodeScannerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(BarcodeScannerFragment fragment) {
      injectBarcodeScannerFragment(fragment);
    }

    private BarcodeScannerFragment injectBarcodeScannerFragment(BarcodeScannerFragment instance) {
      // The fragment gets whatever smartProDeviceProvider yields on each inject, which is a shared
      // instance only if that provider is scoped.
      BarcodeScannerFragment_MembersInjector.injectSmartScannerFactory(
          instance, appComponentImpl.smartProDeviceProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment graph for InventoryEditPositionFragment.
   */
  private static final class InventoryEditPositionFragmentSubcomponentImpl
      implements FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent {
    private final InventoryEditPositionFragmentSubcomponentImpl
        inventoryEditPositionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InventoryEditPositionFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        InventoryEditPositionFragment inventoryEditPositionFragment) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * No members are injected, so this is a no-op. The binding still lets dagger.android resolve
     * this fragment type, instead of throwing because no injector factory is bound.
     */
    @Override
    public void inject(InventoryEditPositionFragment inventoryEditPositionFragment) {}
  }

  /**
   * Per-fragment graph for ReviseAssortmentScannerFragment. Apart from the provider fields, every
   * mapper below is built fresh on each call, so no two consumers ever share a mapper instance.
   */
  private static final class ReviseAssortmentScannerFragmentSubcomponentImpl
      implements FragmentModule_ContributeReviseAssortmentScannerFragment.ReviseAssortmentScannerFragmentSubcomponent {
    private final ReviseAssortmentScannerFragmentSubcomponentImpl
        reviseAssortmentScannerFragmentSubcomponentImpl = this;

    /**
     * These provider fields are assigned only in initialize and stay null until then. Methods that
     * read them must not run before construction finishes.
     */
    private Provider<IDictionaryRepository> dictionaryRepositoryProvider;

    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private ReviseAssortmentScannerFragmentSubcomponentImpl(
        AppComponentImpl appComponentImpl,
        PresenterModule presenterModuleParam,
        InteractorModule interactorModuleParam,
        ReviseAssortmentScannerFragment reviseAssortmentScannerFragment) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModuleParam;
      this.interactorModule = interactorModuleParam;
      // Runs last, after the module fields are set, so the provider fields exist before any
      // factory method below reads them.
      initialize(presenterModuleParam, interactorModuleParam, reviseAssortmentScannerFragment);
    }

    /**
     * Builds a new factory per call. The repository, manager and analytics come from providers, so
     * they are shared only if those providers are scoped.
     */
    private ReviseScannerInteractorFactory reviseScannerInteractorFactory() {
      return InteractorModule_ReviseScannerInteractorFactoryFactory.reviseScannerInteractorFactory(
          interactorModule,
          dictionaryRepositoryProvider.get(),
          (IAssortmentScannedManager) appComponentImpl.reviseScannedAssortmentsManagerProvider.get(),
          appComponentImpl.analyticsProvider.get());
    }

    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      return new NewerSalePriceMapper(newCurrencyMapper());
    }

    /**
     * NewerSingleAssortmentMapper needs this mapper, and this mapper needs
     * NewerSingleAssortmentMapper back. Passing a Lazy breaks the loop. Calling
     * newerSingleAssortmentMapper() directly here would recurse without end. DoubleCheck.lazy
     * rejects a null provider, so newerSingleAssortmentMapperProvider must already be assigned
     * when this runs. The Lazy also caches its first value, so one bundle mapper always sees the
     * same assortment mapper.
     */
    private NewerBundleComponentMapper newerBundleComponentMapper() {
      return new NewerBundleComponentMapper(
          new NewMetaMapper(), DoubleCheck.lazy(newerSingleAssortmentMapperProvider));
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
     * One call creates nine NewMetaMapper instances: its own 1, sale price 1, bundle 1, employee 2
     * (with its image mapper), group 1, folder 1, buy price 1 and min price 1. The bundle's
     * assortment mapper is not built until the Lazy is first read.
     */
    private NewerSingleAssortmentMapper newerSingleAssortmentMapper() {
      return new NewerSingleAssortmentMapper(
          new NewMetaMapper(),
          newerSalePriceMapper(),
          newerBundleComponentMapper(),
          newEmployeeMapper(),
          newGroupMapper(),
          newProductFolderMapper(),
          new NewBarcodesMapper(),
          newerBuyPriceMapper(),
          newerMinPriceMapper());
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
    }

    /**
     * Pulls in a full assortment mapper tree on every call, so each position mapper carries its
     * own copy.
     */
    private DocumentNewerPositionMapper documentNewerPositionMapper() {
      return new DocumentNewerPositionMapper(
          new NewMetaMapper(),
          newerSingleAssortmentMapper(),
          new TrackingCodesMapper(),
          new NewerPositionExtrasMapper(),
          new NewGdtMapper(),
          newerCountryMapper());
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
     * One call creates eight NewMetaMapper instances: its own 1, bank account 1, state 1, contact
     * person 1, attributes 1, group 1 and employee 2.
     */
    private NewerCounterpartyMapper newerCounterpartyMapper() {
      return new NewerCounterpartyMapper(
          new NewMetaMapper(),
          newBankAccountMapper(),
          newStateMapper(),
          newContactPersonMapper(),
          newDocumentAttributesMapper(),
          newGroupMapper(),
          newEmployeeMapper());
    }

    private NewOrganizationMapper newOrganizationMapper() {
      return new NewOrganizationMapper(new NewMetaMapper(), newBankAccountMapper());
    }

    private NewOperationCurrencyMapper newOperationCurrencyMapper() {
      return new NewOperationCurrencyMapper(new NewMetaMapper());
    }

    /**
     * Shares no instances with other document mappers. Its state, counterparty and organization
     * mappers are separate copies.
     */
    private NewerDocumentShortMapper newerDocumentShortMapper() {
      return new NewerDocumentShortMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newOrganizationMapper(),
          newOperationCurrencyMapper());
    }

    private NewContractMapper newContractMapper() {
      return new NewContractMapper(new NewMetaMapper(), newBankAccountMapper());
    }

    /**
     * RetailCashOutMapper and RetailCashInMapper take the same dependency list in the same order.
     * A change to one constructor does not carry over to the other.
     */
    private RetailCashOutMapper retailCashOutMapper() {
      return new RetailCashOutMapper(
          new NewMetaMapper(),
          newContractMapper(),
          newStateMapper(),
          newCurrencyMapper(),
          newerCounterpartyMapper());
    }

    private RetailCashInMapper retailCashInMapper() {
      return new RetailCashInMapper(
          new NewMetaMapper(),
          newContractMapper(),
          newStateMapper(),
          newCurrencyMapper(),
          newerCounterpartyMapper());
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

    /**
     * Builds the whole tree on every call. That is 23 NewMetaMapper instances: its own 1, state 1,
     * counterparty 8, bank account 1, contract 2, store 1, currency 1, project 1, organization 2,
     * employee 2, group 1, attributes 1 and document meta 1.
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

    /**
     * Called from several document mappers. Each of them gets its own operation mapper along with
     * its own counterparty tree.
     */
    private NewerOperationMapper newerOperationMapper() {
      return new NewerOperationMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newOperationCurrencyMapper(),
          newOrganizationMapper());
    }

    /**
     * InvoiceInMapper and InvoiceOutMapper take identical argument lists. Keep them aligned with
     * their constructors separately, since a swap between two mappers of the same type would still
     * compile.
     */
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

    private NewExpenseItemMapper newExpenseItemMapper() {
      return new NewExpenseItemMapper(new NewMetaMapper());
    }

    /**
     * Only the cash-out and payment-out mappers receive an expense item mapper. Their argument
     * order differs: expense item comes before operation here and after it in paymentOutMapper.
     */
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

    /**
     * NewOverheadMapper takes no dependencies and is created inline, once per call.
     */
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
  }
}
