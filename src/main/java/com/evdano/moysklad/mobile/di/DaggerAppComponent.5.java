package com.evdano.moysklad.mobile.di;
import com.google.gson.Gson;
import com.evdano.mobile.atolsmart.SmartScannerFactory;
import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper;
import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager;
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager;
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IPositionsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewerCountryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGdtMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOperationCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerDocumentShortMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateListMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.NewerPositionExtrasMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.EnterMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.LossMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.SupplyMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.scanner.FoundAssortmentsReviseMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator;
import com.evdano.moysklad.mobile.view.document.view.DocumentViewFragment2;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerFragment;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerPresenterFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent {

  /**
   * Builds the object graph for one ReviseAssortmentScannerFragment. Helper methods construct new
   * mappers on every call rather than caching them, so no two consumers share a mapper instance
   * unless it comes from a provider field.
   */
  private static final class ReviseAssortmentScannerFragmentSubcomponentImpl implements FragmentModule_ContributeReviseAssortmentScannerFragment.ReviseAssortmentScannerFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private Provider<IDictionaryRepository> dictionaryRepositoryProvider;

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
     * Returns a fresh position mapper graph on each call. The prepayment, enter and loss mappers
     * therefore each get their own copy.
     */
    private NewDocumentPositionsMapper newDocumentPositionsMapper() {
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
      // The arguments are positional, one mapper per document type (21 in all). Keep them in the
      // order of NewDocumentMapper's constructor, because reordering two arguments of the same
      // type would still compile but route documents to the wrong mapper.
      return new NewDocumentMapper(customerOrderMapper(), invoiceInMapper(), inventoryMapper(), invoiceOutMapper(), retailCashInMapper(), cashInMapper(), documentDemandMapper(), cashOutMapper(), purchaseOrderMapper(), retailCashOutMapper(), paymentInMapper(), paymentOutMapper(), documentSalesReturnMapper(), moveMapper(), documentPrepaymentMapper(), documentPrepaymentReturnMapper(), supplyMapper(), enterMapper(), lossMapper(), retailSalesReturnMapper(), retailDemandMapper());
    }

    private DocumentTemplateMapper documentTemplateMapper() {
      return new DocumentTemplateMapper(newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(), newDocumentPositionsMapper(), newerOperationMapper(), newExpenseItemMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
    }

    private IPositionsInteractor iPositionsInteractor() {
      // The app-level providers are read at call time, so each interactor gets whatever the
      // current user, Gson and context providers yield when the presenter factory is built.
      return InteractorModule_PositionsInteractorFactory.positionsInteractor(interactorModule, appComponentImpl.applicationContext, (CurrentUser) appComponentImpl.currentUserProvider.get(), (Gson) appComponentImpl.gsonProvider.get(), documentNewerPositionMapper(), templateMapper(), templateListMapper(), newerDocumentShortMapper(), retailCashOutMapper(), retailCashInMapper(), newDocumentMapper(), documentTemplateMapper());
    }

    private IReviseWorkflowInteractor.IFactory iFactory() {
      // This calls iPositionsInteractor(), which builds a second full mapper graph independent of
      // any other positions interactor. The same revisePositionObjectManagerProvider also feeds
      // the validation interactor below.
      return InteractorModule_ReviseWorkFlowInteractorFactory.reviseWorkFlowInteractor(interactorModule, appComponentImpl.applicationContext, iPositionsInteractor(), (AbstractObjectManagerHolder) appComponentImpl.revisePositionObjectManagerProvider.get(), (RevisePositionQuantityCalculator) appComponentImpl.reviseQuantityCalculatorProvider.get(), (ClipboardHelper) appComponentImpl.clipBoardHelperProvider.get(), (TrackingCodeParser) appComponentImpl.trackingCodeParserProvider.get());
    }

    private IAssortmentValidationInteractor iAssortmentValidationInteractor() {
      // Two arguments share the AbstractObjectManagerHolder type: the document-position scanner
      // holder comes first, the revise holder third. Swapping them compiles but mixes document and
      // revise state.
      return InteractorModule_AssortmentValidationInteractorFactory.assortmentValidationInteractor(interactorModule, (AbstractObjectManagerHolder) appComponentImpl.documentPositionScannerModelHolderProvider.get(), (AbstractAssortmentScannedManager) appComponentImpl.scannedAssortmentsManagerProvider.get(), (AbstractObjectManagerHolder) appComponentImpl.revisePositionObjectManagerProvider.get(), (IAssortmentScannedManager) appComponentImpl.reviseScannedAssortmentsManagerProvider.get());
    }

    private ReviseAssortmentScannerPresenterFactory reviseAssortmentScannerPresenterFactory() {
      // Runs on every injection, so each fragment instance gets a newly built presenter factory
      // and interactors.
      return PresenterModule_ReviseAssortmentScannerPresenterFactoryFactory.reviseAssortmentScannerPresenterFactory(presenterModule, appComponentImpl.applicationContext, (CurrentUser) appComponentImpl.currentUserProvider.get(), (IAlertManager) appComponentImpl.alertManagerProvider.get(), reviseScannerInteractorFactory(), iFactory(), new PartialToTrackingCodeMapper(), new FoundAssortmentsReviseMapper(), iAssortmentValidationInteractor());
    }

    /**
     * Order matters here. The single-assortment provider is created as an empty DelegateFactory
     * first, because the bundle component mapper needs it before it can exist. The delegate is set
     * only at the end, once every provider it depends on has been assigned.
     */
    private void initialize(final PresenterModule presenterModuleParam,
        final InteractorModule interactorModuleParam,
        final ReviseAssortmentScannerFragment reviseAssortmentScannerFragmentParam) {
      // SingleCheck caches the first repository created through this provider for the life of this
      // subcomponent. Concurrent first calls may create more than one instance.
      this.dictionaryRepositoryProvider = SingleCheck.provider(RepositoryModule_DictionaryRepositoryFactory.create(appComponentImpl.repositoryModule, appComponentImpl.newApiManagerProvider, appComponentImpl.currentUserProvider));
      // NewMetaMapper_Factory and the factories built from it are unscoped, so every get() yields
      // new mapper instances.
      this.newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(newCurrencyMapperProvider);
      // This placeholder breaks the cycle single-assortment → bundle component →
      // single-assortment. Calling get() on it before setDelegate throws IllegalStateException.
      this.newerSingleAssortmentMapperProvider = new DelegateFactory<>();
      this.newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSingleAssortmentMapperProvider);
      this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(), newImageMapperProvider);
      this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
      this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
      // DelegateFactory.setDelegate may be called only once per DelegateFactory. It must come
      // after the providers passed in are assigned, since a null here would surface only on first
      // get().
      DelegateFactory.setDelegate(newerSingleAssortmentMapperProvider, NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSalePriceMapperProvider, newerBundleComponentMapperProvider, newEmployeeMapperProvider, newGroupMapperProvider, newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(), newerBuyPriceMapperProvider, newerMinPriceMapperProvider));
    }

    @Override
    public void inject(ReviseAssortmentScannerFragment fragment) {
      injectReviseAssortmentScannerFragment(fragment);
    }

    /**
     * The presenter factory is injected before the smart scanner factory, so constructing the
     * presenter factory cannot rely on the scanner field being set.
     */
    private ReviseAssortmentScannerFragment injectReviseAssortmentScannerFragment(
        ReviseAssortmentScannerFragment instance) {
      ReviseAssortmentScannerFragment_MembersInjector.injectPresenterFactory(instance, reviseAssortmentScannerPresenterFactory());
      ReviseAssortmentScannerFragment_MembersInjector.injectSmartScannerFactory(instance, (SmartScannerFactory) appComponentImpl.smartProDeviceProvider.get());
      return instance;
    }
  }

  /**
   * Builds the object graph for one DocumentViewFragment2. Like the revise subcomponent, mappers
   * returned by the helper methods are new on each call.
   */
  private static final class DocumentViewFragment2SubcomponentImpl implements FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private final DocumentViewFragment2SubcomponentImpl documentViewFragment2SubcomponentImpl = this;

    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    /**
     * The module fields are assigned before initialize runs, so the provider setup and helper
     * methods can read them.
     */
    private DocumentViewFragment2SubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModuleParam, InteractorModule interactorModuleParam,
        DocumentViewFragment2 documentViewFragment2Param) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModuleParam;
      this.interactorModule = interactorModuleParam;
      initialize(presenterModuleParam, interactorModuleParam, documentViewFragment2Param);

    }

    /**
     * A new currency mapper is made per call. One newerSingleAssortmentMapper() call creates three
     * of them, one each for the sale, buy and min price mappers.
     */
    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      return new NewerSalePriceMapper(newCurrencyMapper());
    }

    /**
     * The bundle mapper takes a Lazy instead of calling newerSingleAssortmentMapper() directly. A
     * direct call would recurse back here without end and overflow the stack. DoubleCheck.lazy
     * resolves the single-assortment mapper on first get() and returns that same instance
     * afterwards, for this bundle mapper only.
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
     * One call constructs nine NewMetaMapper instances: its own, plus one each inside the sale,
     * buy and min currency mappers, the bundle mapper, the employee mapper, its image mapper, the
     * group mapper and the folder mapper. The bundle mapper's lazy single-assortment mapper is not
     * built until first used.
     */
    private NewerSingleAssortmentMapper newerSingleAssortmentMapper() {
      return new NewerSingleAssortmentMapper(new NewMetaMapper(), newerSalePriceMapper(), newerBundleComponentMapper(), newEmployeeMapper(), newGroupMapper(), newProductFolderMapper(), new NewBarcodesMapper(), newerBuyPriceMapper(), newerMinPriceMapper());
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
    }

    /**
     * Pulls in the whole single-assortment graph, so every position mapper carries its own full
     * set of price, employee and group mappers.
     */
    private DocumentNewerPositionMapper documentNewerPositionMapper() {
      return new DocumentNewerPositionMapper(new NewMetaMapper(), newerSingleAssortmentMapper(), new TrackingCodesMapper(), new NewerPositionExtrasMapper(), new NewGdtMapper(), newerCountryMapper());
    }

    private TemplateMapper templateMapper() {
      return new TemplateMapper(new NewMetaMapper());
    }

    private TemplateListMapper templateListMapper() {
      // Gets its own TemplateMapper, separate from any other templateMapper() result.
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
     * The state, group, employee and bank account mappers made here are separate instances from
     * those passed to document mappers alongside this counterparty mapper.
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

    /**
     * Builds its own counterparty and organization mappers, each with a separate bank account
     * mapper.
     */
    private NewerDocumentShortMapper newerDocumentShortMapper() {
      return new NewerDocumentShortMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newOrganizationMapper(), newOperationCurrencyMapper());
    }

  }
}
