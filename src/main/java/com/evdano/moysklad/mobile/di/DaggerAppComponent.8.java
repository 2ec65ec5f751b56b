package com.evdano.moysklad.mobile.di;
import com.google.gson.Gson;
import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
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
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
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
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateListMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.NewerPositionExtrasMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.EnterMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.LossMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.MoveMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.SupplyMapper;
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
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;
import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListFragment;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListPresenterFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Subcomponent for PositionsListFragment. It combines app-level objects from appComponentImpl
   * with mappers and interactors built per request from the modules it holds.
   */
  private static final class PositionsListFragmentSubcomponentImpl implements FragmentModule_ContributePositionsListFragment.PositionsListFragmentSubcomponent {
    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    /**
     * This and the document mappers below each receive freshly built dependency mappers. Two
     * mappers never share a NewMetaMapper, a counterparty mapper or any other dependency.
     */
    private DocumentSalesReturnMapper documentSalesReturnMapper() {
      return new DocumentSalesReturnMapper(new NewMetaMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newBankAccountMapper(), newDocumentAttributesMapper(), newStateMapper(), newerCounterpartyMapper(), newDocumentMetaMapper());
    }

    private MoveMapper moveMapper() {
      return new MoveMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newStoreMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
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
      // Each call builds all twenty-one document mappers, and each of those builds its own
      // dependency tree. Nothing is reused between calls or between the sub-mappers.
      return new NewDocumentMapper(customerOrderMapper(), invoiceInMapper(), inventoryMapper(), invoiceOutMapper(), retailCashInMapper(), cashInMapper(), documentDemandMapper(), cashOutMapper(), purchaseOrderMapper(), retailCashOutMapper(), paymentInMapper(), paymentOutMapper(), documentSalesReturnMapper(), moveMapper(), documentPrepaymentMapper(), documentPrepaymentReturnMapper(), supplyMapper(), enterMapper(), lossMapper(), retailSalesReturnMapper(), retailDemandMapper());
    }

    private IDocumentsInteractor iDocumentsInteractor() {
      // The current user and Gson are read from the app-level providers when the interactor is
      // built, not when it is used. The position, template, short-document and retail cash mappers
      // passed here are new instances, separate from the ones inside newDocumentMapper().
      return InteractorModule_DocumentsInteractorFactory.documentsInteractor(interactorModule, appComponentImpl.applicationContext, (CurrentUser) appComponentImpl.currentUserProvider.get(), (Gson) appComponentImpl.gsonProvider.get(), documentNewerPositionMapper(), templateMapper(), templateListMapper(), newerDocumentShortMapper(), retailCashOutMapper(), retailCashInMapper(), documentTemplateMapper(), newDocumentMapper());
    }

    private IAssortmentScannerInteractor iAssortmentScannerInteractor() {
      // The scanner model holder and scanned-assortments manager come from app-level providers.
      // The tracking-code mapper is created fresh for each interactor.
      return InteractorModule_AssortmentScannerInteractorFactory.assortmentScannerInteractor(interactorModule, (AbstractObjectManagerHolder) appComponentImpl.documentPositionScannerModelHolderProvider.get(), (AbstractAssortmentScannedManager) appComponentImpl.scannedAssortmentsManagerProvider.get(), new PartialToTrackingCodeMapper());
    }

    private PositionsListPresenterFactory positionsListPresenterFactory() {
      // Both interactors are rebuilt on every call, so each presenter factory gets its own pair.
      return PresenterModule_PositionsListPresenterFactoryFactory.positionsListPresenterFactory(presenterModule, iDocumentsInteractor(), iAssortmentScannerInteractor());
    }

    /**
     * Only the provider fields are set up here. The helper methods that build mappers directly do
     * not read these fields, apart from the lazy link in the bundle-component mapper.
     */
    private void initialize(final PresenterModule presenterModule,
        final InteractorModule interactorModule, final PositionsListFragment positionsListFragment) {
      // All providers here are plain factories with no caching. Every get() builds a fresh mapper
      // and a fresh NewMetaMapper, so no mapper instance is shared between consumers. The currency
      // provider must exist before the sale, buy and min price providers below, because they
      // capture it.
      this.newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(newCurrencyMapperProvider);
      this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(), newImageMapperProvider);
      this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
      this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
      // The single-assortment and bundle-component mappers depend on each other, so the former is delegated.
      this.newerSingleAssortmentMapperProvider = new DelegateFactory<NewerSingleAssortmentMapper>();
      this.newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSingleAssortmentMapperProvider);
      // The delegate is set only after the bundle-component provider has captured the empty
      // DelegateFactory, which closes the cycle between the two providers. Calling get() on the
      // single-assortment provider before this line fails, because a DelegateFactory has nothing
      // to return until its delegate is set, and setDelegate accepts only one delegate. Keep this
      // as the last step of initialize.
      DelegateFactory.setDelegate(newerSingleAssortmentMapperProvider, NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSalePriceMapperProvider, newerBundleComponentMapperProvider, newEmployeeMapperProvider, newGroupMapperProvider, newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(), newerBuyPriceMapperProvider, newerMinPriceMapperProvider));
    }

    @Override
    public void inject(PositionsListFragment fragment) {
      injectPositionsListFragment(fragment);
    }

    private PositionsListFragment injectPositionsListFragment(PositionsListFragment instance) {
      // A new presenter factory, with its own interactors and mapper graph, is built for every
      // injected fragment.
      PositionsListFragment_MembersInjector.injectPresenterFactory(instance, positionsListPresenterFactory());
      // The argument holder comes from the app-level provider rather than being built here.
      PositionsListFragment_MembersInjector.injectPositionEditorActivityArgumentHolder(instance, (PositionEditorActivityArgumentHolder) appComponentImpl.positionEditorActivityArgumentHolderProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for StoreDocumentEditor. It has the same mapper wiring as the positions-list
   * subcomponent, including the cycle between the single-assortment and bundle-component mappers.
   */
  private static final class StoreDocumentEditorSubcomponentImpl implements FragmentModule_ContributeStoreDocumentEditor.StoreDocumentEditorSubcomponent {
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

    private final StoreDocumentEditorSubcomponentImpl storeDocumentEditorSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    /**
     * The modules are kept in fields because the helper methods use them on later calls.
     * initialize only receives them as arguments.
     */
    private StoreDocumentEditorSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModule, InteractorModule interactorModule,
        StoreDocumentEditor storeDocumentEditor) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModule;
      this.interactorModule = interactorModule;
      initialize(presenterModule, interactorModule, storeDocumentEditor);
    }

    /**
     * Each helper below returns a new instance on every call. Callers that need one shared mapper
     * must hold on to the result themselves.
     */
    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      return new NewerSalePriceMapper(newCurrencyMapper());
    }

    private NewerBundleComponentMapper newerBundleComponentMapper() {
      // The bundle-component mapper gets a Lazy over the single-assortment provider rather than an
      // instance. That way, building it does not immediately build a single-assortment mapper,
      // which would need another bundle-component mapper, and so on without end. Each call wraps
      // the provider in a new Lazy, and each Lazy caches the first mapper it produces.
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
      // This mapper is built directly. The one its bundle-component mapper reaches lazily comes
      // from newerSingleAssortmentMapperProvider, so the two are separate instances.
      return new NewerSingleAssortmentMapper(new NewMetaMapper(), newerSalePriceMapper(), newerBundleComponentMapper(), newEmployeeMapper(), newGroupMapper(), newProductFolderMapper(), new NewBarcodesMapper(), newerBuyPriceMapper(), newerMinPriceMapper());
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
    }

    private DocumentNewerPositionMapper documentNewerPositionMapper() {
      // Every position mapper builds its own single-assortment mapper. That mapper in turn reaches
      // a separate single-assortment mapper through the lazy link in its bundle-component mapper.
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
      // The counterparty mapper gets its own bank-account, state, contact, attribute, group and
      // employee mappers. None of these are shared with sibling mappers such as the organization
      // or contract mapper.
      return new NewerCounterpartyMapper(new NewMetaMapper(), newBankAccountMapper(), newStateMapper(), newContactPersonMapper(), newDocumentAttributesMapper(), newGroupMapper(), newEmployeeMapper());
    }

    private NewOrganizationMapper newOrganizationMapper() {
      return new NewOrganizationMapper(new NewMetaMapper(), newBankAccountMapper());
    }

    private NewOperationCurrencyMapper newOperationCurrencyMapper() {
      return new NewOperationCurrencyMapper(new NewMetaMapper());
    }

    private NewerDocumentShortMapper newerDocumentShortMapper() {
      // This mapper builds its own counterparty mapper, so the whole counterparty subtree is
      // created again for each short-document mapper.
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
      // Positions are mapped through a new single-position mapper, so every positions mapper
      // carries its own assortment mapper graph.
      return new NewDocumentPositionsMapper(documentNewerPositionMapper());
    }

    private NewerOperationMapper newerOperationMapper() {
      // The operation mapper shares no instance with newerDocumentShortMapper, even though both
      // take the same kinds of dependencies.
      return new NewerOperationMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newOperationCurrencyMapper(), newOrganizationMapper());
    }

    private NewExpenseItemMapper newExpenseItemMapper() {
      return new NewExpenseItemMapper(new NewMetaMapper());
    }
  }
}
