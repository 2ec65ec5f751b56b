package com.evdano.moysklad.mobile.di;

import com.google.gson.Gson;
import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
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
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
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
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateListMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.NewerPositionExtrasMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CustomerOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InventoryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PurchaseOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper;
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
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser;
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator;
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionFragment;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionPresenterFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the per-fragment dependency graphs for the revise screens; each nested class builds its
 * own mapper objects and borrows app-level objects from its AppComponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Subcomponent for RevisePositionFragment. Its mapper providers are plain factories with no
   * caching, so every get() or helper call builds a fresh object tree.
   */
  private static final class RevisePositionFragmentSubcomponentImpl implements FragmentModule_ContributeRevisePositionFragment.RevisePositionFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    /**
     * NewOverheadMapper is built with no arguments, unlike its neighbours, which all receive a
     * meta mapper or other mappers.
     */
    private DocumentTemplateMapper documentTemplateMapper() {
      return new DocumentTemplateMapper(newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(), newDocumentPositionsMapper(), newerOperationMapper(), newExpenseItemMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
    }

    private IPositionsInteractor iPositionsInteractor() {
      // App-level objects are read through the app component's providers on every call. Everything
      // else in this list is built fresh, so a new positions interactor never shares mappers with
      // an earlier one.
      return InteractorModule_PositionsInteractorFactory.positionsInteractor(interactorModule, appComponentImpl.applicationContext, (CurrentUser) appComponentImpl.currentUserProvider.get(), (Gson) appComponentImpl.gsonProvider.get(), documentNewerPositionMapper(), templateMapper(), templateListMapper(), newerDocumentShortMapper(), retailCashOutMapper(), retailCashInMapper(), newDocumentMapper(), documentTemplateMapper());
    }

    private IReviseWorkflowInteractor.IFactory iFactory() {
      // Calls iPositionsInteractor() again, so each workflow factory gets its own positions
      // interactor rather than a shared one.
      return InteractorModule_ReviseWorkFlowInteractorFactory.reviseWorkFlowInteractor(interactorModule, appComponentImpl.applicationContext, iPositionsInteractor(), (AbstractObjectManagerHolder) appComponentImpl.revisePositionObjectManagerProvider.get(), (RevisePositionQuantityCalculator) appComponentImpl.reviseQuantityCalculatorProvider.get(), (ClipboardHelper) appComponentImpl.clipBoardHelperProvider.get(), (TrackingCodeParser) appComponentImpl.trackingCodeParserProvider.get());
    }

    private RevisePositionPresenterFactory revisePositionPresenterFactory() {
      // Builds the whole interactor chain on every call; a presenter factory is never reused
      // between injections.
      return PresenterModule_RevisePositionPresenterFactoryFactory.revisePositionPresenterFactory(presenterModule, appComponentImpl.applicationContext, iFactory());
    }

    /**
     * Provider wiring for the mapper graph. Assignment order matters: a factory can only capture a
     * provider field that has already been assigned, and would otherwise capture null.
     */
    private void initialize(final PresenterModule presenterModule,
        final InteractorModule interactorModule,
        final RevisePositionFragment revisePositionFragmentParam) {
      // The nested assignment stores the currency provider in the field while passing it on. The
      // buy and min price providers below reuse that same field, so this line must stay ahead of
      // them.
      this.newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(this.newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create()));
      // Assortment and bundle component mappers depend on each other, so the assortment provider is delegated
      this.newerSingleAssortmentMapperProvider = new DelegateFactory<>();
      // Captures the delegate before its target is set. This works because creating a factory does
      // not call get(); calling get() on the delegate before setDelegate runs throws
      // IllegalStateException.
      this.newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSingleAssortmentMapperProvider);
      this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(), newImageMapperProvider);
      this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
      this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
      // Must run last, once every provider it consumes is assigned. DelegateFactory accepts a
      // delegate only once, so a second setDelegate on the same field throws.
      DelegateFactory.setDelegate(newerSingleAssortmentMapperProvider, NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSalePriceMapperProvider, newerBundleComponentMapperProvider, newEmployeeMapperProvider, newGroupMapperProvider, newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(), newerBuyPriceMapperProvider, newerMinPriceMapperProvider));
    }

    @Override
    public void inject(RevisePositionFragment fragment) {
      injectRevisePositionFragment(fragment);
    }

    private RevisePositionFragment injectRevisePositionFragment(
        RevisePositionFragment instance) {
      // The fragment receives the presenter factory through a member injector; it is the only
      // field set here.
      RevisePositionFragment_MembersInjector.injectPresenterFactory(instance, revisePositionPresenterFactory());
      return instance;
    }
  }

  /**
   * Subcomponent for ReviseFragment. Mapper helpers below build new instances on every call, so
   * two callers never share a mapper, even within one graph.
   */
  private static final class ReviseFragmentSubcomponentImpl implements FragmentModule_ContributeReviseFragment.ReviseFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private final ReviseFragmentSubcomponentImpl reviseFragmentSubcomponentImpl = this;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private ReviseFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModule, InteractorModule interactorModule,
        ReviseFragment reviseFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModule;
      this.interactorModule = interactorModule;

      // Must run before any mapper helper is called, because newerBundleComponentMapper() reads
      // newerSingleAssortmentMapperProvider, which is only assigned during initialization.
      initialize(presenterModule, interactorModule, reviseFragmentParam);

    }

    private DocumentNewerPositionMapper documentNewerPositionMapper() {
      // Uses newerSingleAssortmentMapper() directly, so this position mapper gets an assortment
      // tree of its own, separate from the one behind the provider.
      return new DocumentNewerPositionMapper(new NewMetaMapper(), newerSingleAssortmentMapper(), new TrackingCodesMapper(), new NewerPositionExtrasMapper(), new NewGdtMapper(), newerCountryMapper());
    }

    private NewerSingleAssortmentMapper newerSingleAssortmentMapper() {
      // The assortment and bundle-component mappers need each other. Direct construction is
      // possible only because the bundle mapper takes its assortment mapper lazily; otherwise
      // these two helpers would recurse without end.
      return new NewerSingleAssortmentMapper(new NewMetaMapper(), newerSalePriceMapper(), newerBundleComponentMapper(), newEmployeeMapper(), newGroupMapper(), newProductFolderMapper(), new NewBarcodesMapper(), newerBuyPriceMapper(), newerMinPriceMapper());
    }

    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      // Each price mapper gets its own currency mapper; sale, buy and min price mappers never
      // share one.
      return new NewerSalePriceMapper(newCurrencyMapper());
    }

    private NewerBundleComponentMapper newerBundleComponentMapper() {
      // DoubleCheck.lazy postpones building the assortment mapper until the bundle mapper first
      // calls get(), which breaks the construction cycle. The result is cached inside this Lazy
      // only, so each bundle mapper builds its own. That instance comes from the provider chain,
      // not from newerSingleAssortmentMapper().
      return new NewerBundleComponentMapper(new NewMetaMapper(), DoubleCheck.lazy(newerSingleAssortmentMapperProvider));
    }

    private NewEmployeeMapper newEmployeeMapper() {
      // The employee mapper needs an image mapper, so every employee mapper brings along a second
      // meta mapper.
      return new NewEmployeeMapper(new NewMetaMapper(), newImageMapper());
    }

    private NewImageMapper newImageMapper() {
      return new NewImageMapper(new NewMetaMapper());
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

    private TemplateMapper templateMapper() {
      return new TemplateMapper(new NewMetaMapper());
    }

    private TemplateListMapper templateListMapper() {
      // Builds a separate TemplateMapper from the one passed next to it in iPositionsInteractor().
      return new TemplateListMapper(templateMapper());
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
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
      // Builds the deepest common subtree. For example, one call creates 8 NewMetaMapper objects:
      // 1 of its own, 1 each for bank account, state, contact person, attributes and group, and 2
      // for the employee with its image mapper.
      return new NewerCounterpartyMapper(new NewMetaMapper(), newBankAccountMapper(), newStateMapper(), newContactPersonMapper(), newDocumentAttributesMapper(), newGroupMapper(), newEmployeeMapper());
    }

    private NewOrganizationMapper newOrganizationMapper() {
      return new NewOrganizationMapper(new NewMetaMapper(), newBankAccountMapper());
    }

    private NewOperationCurrencyMapper newOperationCurrencyMapper() {
      return new NewOperationCurrencyMapper(new NewMetaMapper());
    }

    private NewerDocumentShortMapper newerDocumentShortMapper() {
      // Includes a full counterparty subtree, so each short-document mapper carries at least 8
      // meta mappers plus those of organization, state and operation currency.
      return new NewerDocumentShortMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newOrganizationMapper(), newOperationCurrencyMapper());
    }

    private NewContractMapper newContractMapper() {
      return new NewContractMapper(new NewMetaMapper(), newBankAccountMapper());
    }

    private RetailCashOutMapper retailCashOutMapper() {
      // The retail cash-in and cash-out mappers take identical argument lists, but each call still
      // builds separate trees.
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
      // The document mappers from here on repeat the same subtree helpers, so each one builds its
      // own counterparty, employee and organization mappers. Argument order differs between them
      // and must match each constructor.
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
  }
}
