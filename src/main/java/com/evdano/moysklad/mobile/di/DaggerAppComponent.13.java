package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewerCountryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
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
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CustomerOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InventoryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceInMapper;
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
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;
import com.evdano.moysklad.mobile.view.document.edit.trade.DocumentEditorFragment;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorFragment;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorPresenterFabric;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListFragment;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListPresenterFabric;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerFragment;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerPresenterFactory;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerFragment;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.scannertrackingcode.presenter.TrackingScannerPresenterFabric;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

// Dagger component; the nested subcomponents build presenters and inject them into fragments.
public final class DaggerAppComponent {
  private static final class DocumentAssortmentScannerFragmentSubcomponentImpl implements FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent {
    private Provider<IDictionaryRepository> dictionaryRepositoryProvider;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    /**
     * Only the repository provider is prepared here. The presenter factory and the interactors are
     * built fresh on each call instead.
     */
    private void initialize(PresenterModule presenterModule, InteractorModule interactorModule,
        DocumentAssortmentScannerFragment fragment) {
      // SingleCheck keeps the first repository it builds, so every later get() in this
      // subcomponent returns that same instance. It does not lock, so two threads asking for the
      // first time at once may each build one.
      this.dictionaryRepositoryProvider = SingleCheck.provider(RepositoryModule_DictionaryRepositoryFactory.create(appComponentImpl.repositoryModule, appComponentImpl.newApiManagerProvider, appComponentImpl.currentUserProvider));
    }

    @Override
    public void inject(DocumentAssortmentScannerFragment fragment) {
      injectDocumentAssortmentScannerFragment(fragment);
    }

    private DocumentAssortmentScannerPresenterFactory documentAssortmentScannerPresenterFactory(
        ) {
      // The current user, alert manager and analytics are read with get() at this call. The
      // presenter factory receives the values present at injection time, not providers it could
      // query later.
      return PresenterModule_DocumentAssortmentScannerPresenterFactoryFactory.documentAssortmentScannerPresenterFactory(presenterModule, appComponentImpl.applicationContext, appComponentImpl.currentUserProvider.get(), iDictionaryInteractor(), appComponentImpl.alertManagerProvider.get(), appComponentImpl.analyticsProvider.get(), iDocumentEditScannerInteractor(), iAssortmentValidationInteractor());
    }

    private DocumentAssortmentScannerFragment injectDocumentAssortmentScannerFragment(
        DocumentAssortmentScannerFragment instance) {
      // A new presenter factory is built for each injected fragment, so two fragment instances
      // never share one.
      DocumentAssortmentScannerFragment_MembersInjector.injectPresenterFactory(instance, documentAssortmentScannerPresenterFactory());
      DocumentAssortmentScannerFragment_MembersInjector.injectSmartScannerFactory(instance, appComponentImpl.smartProDeviceProvider.get());
      return instance;
    }
  }

  private static final class TrackingCodeScannerFragmentSubcomponentImpl implements FragmentModule_ContributeTrackingCodeScannerFragment.TrackingCodeScannerFragmentSubcomponent {
    private final TrackingCodeScannerFragmentSubcomponentImpl trackingCodeScannerFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private TrackingCodeScannerFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModule, InteractorModule interactorModule,
        TrackingCodeScannerFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModule;
      this.interactorModule = interactorModule;
    }

    @Override
    public void inject(TrackingCodeScannerFragment fragment) {
      injectTrackingCodeScannerFragment(fragment);
    }

    private ITrackingCodeEditInteractor iTrackingCodeEditInteractor() {
      // The interactor is built from two holders taken from the app component, not from this
      // subcomponent. The code list subcomponent builds the same interactor from the same two
      // providers. Both screens see the same holder state whenever those providers return a shared
      // instance.
      return InteractorModule_TrackingCodeEditInteractorFactory.trackingCodeEditInteractor(interactorModule, appComponentImpl.trackingCodeListHolderProvider.get(), appComponentImpl.documentCodeListHolderProvider.get());
    }

    private TrackingScannerPresenterFabric trackingScannerPresenterFabric() {
      return PresenterModule_TrackingScannerPresenterFabricFactory.trackingScannerPresenterFabric(presenterModule, appComponentImpl.applicationContext, iTrackingCodeEditInteractor());
    }

    private TrackingCodeScannerFragment injectTrackingCodeScannerFragment(
        TrackingCodeScannerFragment instance) {
      // The presenter factory is created anew on every injection. The smart scanner factory comes
      // from the app component's provider.
      TrackingCodeScannerFragment_MembersInjector.injectPresenterFabric(instance, trackingScannerPresenterFabric());
      TrackingCodeScannerFragment_MembersInjector.injectSmartScannerFactory(instance, appComponentImpl.smartProDeviceProvider.get());
      return instance;
    }
  }

  private static final class PositionEditorFragmentSubcomponentImpl implements FragmentModule_ContributePositionEditor.PositionEditorFragmentSubcomponent {
    private final PositionEditorFragmentSubcomponentImpl positionEditorFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private PositionEditorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModule, PositionEditorFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModule;
    }

    @Override
    public void inject(PositionEditorFragment fragment) {
      injectPositionEditorFragment(fragment);
    }

    private PositionEditorPresenterFabric positionEditorPresenterFabric() {
      // The position editor gets only the tracking code list holder, not the document code list
      // holder that the interactors above also use.
      return PresenterModule_PositionEditorPresenterFabricFactory.positionEditorPresenterFabric(presenterModule, appComponentImpl.applicationContext, appComponentImpl.trackingCodeListHolderProvider.get());
    }

    private PositionEditorFragment injectPositionEditorFragment(PositionEditorFragment instance) {
      PositionEditorFragment_MembersInjector.injectPresenterFabric(instance, positionEditorPresenterFabric());
      return instance;
    }
  }

  private static final class CodeListFragmentSubcomponentImpl implements FragmentModule_ContributeCodeListFragment.CodeListFragmentSubcomponent {
    private final CodeListFragmentSubcomponentImpl codeListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private CodeListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModule, InteractorModule interactorModule,
        CodeListFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModule;
      this.interactorModule = interactorModule;
    }

    @Override
    public void inject(CodeListFragment fragment) {
      injectCodeListFragment(fragment);
    }

    private ITrackingCodeEditInteractor iTrackingCodeEditInteractor() {
      // Same construction as in the tracking code scanner subcomponent. Any change to the
      // interactor's arguments has to be made in both places to keep the two screens consistent.
      return InteractorModule_TrackingCodeEditInteractorFactory.trackingCodeEditInteractor(interactorModule, appComponentImpl.trackingCodeListHolderProvider.get(), appComponentImpl.documentCodeListHolderProvider.get());
    }

    private CodeListPresenterFabric codeListPresenterFabric() {
      return PresenterModule_CodeListPresenterFabricFactory.codeListPresenterFabric(presenterModule, appComponentImpl.applicationContext, iTrackingCodeEditInteractor());
    }

    private CodeListFragment injectCodeListFragment(CodeListFragment instance) {
      CodeListFragment_MembersInjector.injectPresenterBuilder(instance, codeListPresenterFabric());
      return instance;
    }
  }

  /**
   * Holds providers for the mappers that take part in the assortment cycle. All other mappers are
   * built by plain method calls on demand.
   */
  private static final class DocumentEditorFragmentSubcomponentImpl implements FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent {
    private Provider<IDictionaryRepository> dictionaryRepositoryProvider;

    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private final DocumentEditorFragmentSubcomponentImpl documentEditorFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private DocumentEditorFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModule, InteractorModule interactorModule,
        DocumentEditorFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModule;
      this.interactorModule = interactorModule;
      // Must stay after the three field assignments. The providers set up in initialize read
      // appComponentImpl, and it would still be null if initialize ran first.
      initialize(presenterModule, interactorModule, fragment);
    }

    /**
     * None of these mapper methods caches its result. Every call returns a new mapper with a new
     * NewMetaMapper.
     */
    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      return new NewerSalePriceMapper(newCurrencyMapper());
    }

    /**
     * Building this mapper calls newerSingleAssortmentMapper(), which calls back into this method.
     * Calling newerSingleAssortmentMapper() directly here would therefore recurse without end. The
     * lazy wrapper asks newerSingleAssortmentMapperProvider only on its first get() and keeps that
     * instance after. The provider field must be set in initialize before any get() runs.
     */
    private NewerBundleComponentMapper newerBundleComponentMapper() {
      // The assortment mapper is taken lazily because it depends on this mapper in turn.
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
      // This method builds three separate NewCurrencyMapper instances, for the sale, buy and min
      // price mappers. Each one gets its own NewMetaMapper. It also pulls in
      // newerBundleComponentMapper(), so building it arms the lazy link back to this mapper's
      // provider.
      return new NewerSingleAssortmentMapper(new NewMetaMapper(), newerSalePriceMapper(), newerBundleComponentMapper(), newEmployeeMapper(), newGroupMapper(), newProductFolderMapper(), new NewBarcodesMapper(), newerBuyPriceMapper(), newerMinPriceMapper());
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
    }

    private DocumentNewerPositionMapper documentNewerPositionMapper() {
      // Building a position mapper also builds the full assortment mapper chain: prices, bundle
      // components, employee, group, folder and barcodes. This makes it one of the heavier trees
      // here.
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
      // The employee mapper passed here brings its own NewImageMapper. Every counterparty mapper
      // therefore carries an image mapper as well.
      return new NewerCounterpartyMapper(new NewMetaMapper(), newBankAccountMapper(), newStateMapper(), newContactPersonMapper(), newDocumentAttributesMapper(), newGroupMapper(), newEmployeeMapper());
    }

    private NewOrganizationMapper newOrganizationMapper() {
      return new NewOrganizationMapper(new NewMetaMapper(), newBankAccountMapper());
    }

    private NewOperationCurrencyMapper newOperationCurrencyMapper() {
      return new NewOperationCurrencyMapper(new NewMetaMapper());
    }

    private NewerDocumentShortMapper newerDocumentShortMapper() {
      // Builds its own counterparty and organization mappers rather than reusing ones made
      // elsewhere in this subcomponent.
      return new NewerDocumentShortMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newOrganizationMapper(), newOperationCurrencyMapper());
    }

    private NewContractMapper newContractMapper() {
      return new NewContractMapper(new NewMetaMapper(), newBankAccountMapper());
    }

    private RetailCashOutMapper retailCashOutMapper() {
      // RetailCashOutMapper and RetailCashInMapper are wired from the same set of dependencies in
      // the same order. Keep the two in step when one changes.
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
      // Each call builds a new position mapper, and with it a new assortment chain.
      return new NewDocumentPositionsMapper(documentNewerPositionMapper());
    }

    private NewerOperationMapper newerOperationMapper() {
      // Contains its own counterparty and organization mappers. Every mapper that takes an
      // operation mapper therefore builds those twice.
      return new NewerOperationMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newOperationCurrencyMapper(), newOrganizationMapper());
    }

    private NewExpenseItemMapper newExpenseItemMapper() {
      return new NewExpenseItemMapper(new NewMetaMapper());
    }

    private NewDocumentMetaMapper newDocumentMetaMapper() {
      return new NewDocumentMetaMapper(new NewMetaMapper());
    }

    private DocumentTemplateMapper documentTemplateMapper() {
      // One call builds the whole dependency tree again, with nothing shared. For example, it
      // creates six separate NewBankAccountMapper instances: one passed directly, and one each
      // inside the counterparty, contract and organization mappers. The other two come from the
      // counterparty and organization mappers inside newerOperationMapper().
      return new DocumentTemplateMapper(newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(), newDocumentPositionsMapper(), newerOperationMapper(), newExpenseItemMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
    }

    private CustomerOrderMapper customerOrderMapper() {
      // Unlike DocumentTemplateMapper, this mapper is not given a positions mapper or an operation
      // mapper.
      return new CustomerOrderMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newBankAccountMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newDocumentMetaMapper());
    }

    private InvoiceInMapper invoiceInMapper() {
      // The bank account mapper comes after the operation mapper here, a different position than
      // in customerOrderMapper(). The order must follow the InvoiceInMapper constructor.
      return new InvoiceInMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newerOperationMapper(), newBankAccountMapper(), newStoreMapper(), newDocumentMetaMapper());
    }

    private InventoryMapper inventoryMapper() {
      // Same dependencies as invoiceInMapper(), but without the operation mapper and the bank
      // account mapper.
      return new InventoryMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newStoreMapper(), newDocumentMetaMapper());
    }
  }
}
