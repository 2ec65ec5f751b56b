package com.evdano.moysklad.mobile.di;
import com.evdano.moysklad.mobile.MainActivity;
import com.evdano.moysklad.mobile.di.activity.DeleteAccountActivityModule_ContributeDeleteAccountFragment;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.CustomEntityMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.lists.CustomEntitiesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewOrganizationsMapper;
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
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;
import com.evdano.moysklad.mobile.view.account.AccountEditorActivity;
import com.evdano.moysklad.mobile.view.base.baselist.ListActivity;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonBaseActivity;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountActivity;
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorFragment;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.MultiSelectorActivity;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.edit.bind.DocumentBindActivity;
import com.evdano.moysklad.mobile.view.document.edit.bind.filter.LinkedDocsActivity;
import com.evdano.moysklad.mobile.view.document.edit.monetary.IMonetaryDocumentEditorPresenterFabric;
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorFragment;
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor;
import com.evdano.moysklad.mobile.view.document.edit.trade.DocumentEditorFragment;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListActivity;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListFragment;
import com.evdano.moysklad.mobile.view.document.view.DocumentViewFragment2;
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryFragment;
import com.evdano.moysklad.mobile.view.editors.DocumentPositionEditor;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivity;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorFragment;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListActivity;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListFragment;
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.InventoryEditPositionFragment;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.view.filter.settings.FilterSettingsActivity;
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity;
import com.evdano.moysklad.mobile.view.login.LoginActivity;
import com.evdano.moysklad.mobile.view.notifications.settings.NotificationSettingsActivity;
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountFragment;
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountProtocol;
import com.evdano.moysklad.mobile.view.registration.RegistrationActivity;
import com.evdano.moysklad.mobile.view.revise.ReviseActivity;
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionActivity;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionFragment;
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScannerActivity;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerFragment;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerFragment;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerActivity;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerFragment;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerActivity;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerFragment;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.RetailStoreStatActivity;
import com.evdano.moysklad.mobile.view.task.edit.TaskEditActivity;
import com.evdano.moysklad.mobile.view.task.view.TaskViewActivity;

import dagger.android.AndroidInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerAppComponent {

  /**
   * This is the graph for one DeleteAccountActivity. It owns only the factory for its
   * DeleteAccountFragment and takes every other injector factory from the app component.
   */
  private static final class DeleteAccountActivitySubcomponentImpl implements ActivityModule_ContributeDeleteAccountActivity.DeleteAccountActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final DeleteAccountActivitySubcomponentImpl deleteAccountActivitySubcomponentImpl = this;

    /**
     * The injector map reads this field for the DeleteAccountFragment entry, so the fragment gets
     * this activity's factory rather than one from the app component.
     */
    private Provider<DeleteAccountActivityModule_ContributeDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory> deleteAccountFragmentSubcomponentFactoryProvider;

    private DeleteAccountActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DeleteAccountActivity activity) {
      this.appComponentImpl = appComponentImpl;

      initialize(activity);

    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // This builds a fresh map on every call. The size hint of 48 equals the number of entries,
      // so keep it in step when adding or removing one. Every entry but the last forwards to the
      // app component's factories. Only DeleteAccountFragment resolves to this activity's own
      // factory, so injection of that fragment inside this activity goes through this
      // subcomponent. The raw Provider casts are needed because a Provider of a concrete factory
      // type is not assignable to Provider<AndroidInjector.Factory<?>>.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(48).put(LoginActivity.class, (Provider) appComponentImpl.loginActivitySubcomponentFactoryProvider).put(PositionEditorActivity.class, (Provider) appComponentImpl.positionEditorActivitySubcomponentFactoryProvider).put(RegistrationActivity.class, (Provider) appComponentImpl.registrationActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) appComponentImpl.mainActivitySubcomponentFactoryProvider).put(AccountEditorActivity.class, (Provider) appComponentImpl.accountEditorActivitySubcomponentFactoryProvider).put(AssortmentScannerActivity.class, (Provider) appComponentImpl.assortmentScannerActivitySubcomponentFactoryProvider).put(BarcodeScannerActivity.class, (Provider) appComponentImpl.barcodeScannerActivitySubcomponentFactoryProvider).put(CodeListActivity.class, (Provider) appComponentImpl.codeListActivitySubcomponentFactoryProvider).put(ContactPersonBaseActivity.class, (Provider) appComponentImpl.contactPersonBaseActivitySubcomponentFactoryProvider).put(CounterpartyBaseActivity.class, (Provider) appComponentImpl.counterpartyBaseActivitySubcomponentFactoryProvider).put(DocumentBaseActivity.class, (Provider) appComponentImpl.documentBaseActivitySubcomponentFactoryProvider).put(DocumentBindActivity.class, (Provider) appComponentImpl.documentBindActivitySubcomponentFactoryProvider).put(DocumentPositionEditor.class, (Provider) appComponentImpl.documentPositionEditorSubcomponentFactoryProvider).put(FilterActivity.class, (Provider) appComponentImpl.filterActivitySubcomponentFactoryProvider).put(FilterSettingsActivity.class, (Provider) appComponentImpl.filterSettingsActivitySubcomponentFactoryProvider).put(GoodBaseActivity.class, (Provider) appComponentImpl.goodBaseActivitySubcomponentFactoryProvider).put(LinkedDocsActivity.class, (Provider) appComponentImpl.linkedDocsActivitySubcomponentFactoryProvider).put(ListActivity.class, (Provider) appComponentImpl.listActivitySubcomponentFactoryProvider).put(MultiSelectorActivity.class, (Provider) appComponentImpl.multiSelectorActivitySubcomponentFactoryProvider).put(NotificationSettingsActivity.class, (Provider) appComponentImpl.notificationSettingsActivitySubcomponentFactoryProvider).put(PositionsListActivity.class, (Provider) appComponentImpl.positionsListActivitySubcomponentFactoryProvider).put(RetailStoreStatActivity.class, (Provider) appComponentImpl.retailStoreStatActivitySubcomponentFactoryProvider).put(ReviseActivity.class, (Provider) appComponentImpl.reviseActivitySubcomponentFactoryProvider).put(RevisePositionActivity.class, (Provider) appComponentImpl.revisePositionActivitySubcomponentFactoryProvider).put(SelectActivity.class, (Provider) appComponentImpl.selectActivitySubcomponentFactoryProvider).put(SelectTabsActivity.class, (Provider) appComponentImpl.selectTabsActivitySubcomponentFactoryProvider).put(TaskEditActivity.class, (Provider) appComponentImpl.taskEditActivitySubcomponentFactoryProvider).put(TaskViewActivity.class, (Provider) appComponentImpl.taskViewActivitySubcomponentFactoryProvider).put(TrackingCodeScannerActivity.class, (Provider) appComponentImpl.trackingCodeScannerActivitySubcomponentFactoryProvider).put(DeleteAccountActivity.class, (Provider) appComponentImpl.deleteAccountActivitySubcomponentFactoryProvider).put(UserAccountFragment.class, (Provider) appComponentImpl.userAccountFragmentSubcomponentFactoryProvider).put(MonetaryDocumentEditorFragment.class, (Provider) appComponentImpl.monetaryDocumentEditorFragmentSubcomponentFactoryProvider).put(DocumentEditorFragment.class, (Provider) appComponentImpl.documentEditorFragmentSubcomponentFactoryProvider).put(CodeListFragment.class, (Provider) appComponentImpl.codeListFragmentSubcomponentFactoryProvider).put(TrackingCodeScannerFragment.class, (Provider) appComponentImpl.trackingCodeScannerFragmentSubcomponentFactoryProvider).put(PositionEditorFragment.class, (Provider) appComponentImpl.positionEditorFragmentSubcomponentFactoryProvider).put(DocumentAssortmentScannerFragment.class, (Provider) appComponentImpl.documentAssortmentScannerFragmentSubcomponentFactoryProvider).put(ReviseFragment.class, (Provider) appComponentImpl.reviseFragmentSubcomponentFactoryProvider).put(RevisePositionFragment.class, (Provider) appComponentImpl.revisePositionFragmentSubcomponentFactoryProvider).put(StoreDocumentEditor.class, (Provider) appComponentImpl.storeDocumentEditorSubcomponentFactoryProvider).put(PositionsListFragment.class, (Provider) appComponentImpl.positionsListFragmentSubcomponentFactoryProvider).put(InventoryFragment.class, (Provider) appComponentImpl.inventoryFragmentSubcomponentFactoryProvider).put(DocumentViewFragment2.class, (Provider) appComponentImpl.documentViewFragment2SubcomponentFactoryProvider).put(ReviseAssortmentScannerFragment.class, (Provider) appComponentImpl.reviseAssortmentScannerFragmentSubcomponentFactoryProvider).put(InventoryEditPositionFragment.class, (Provider) appComponentImpl.inventoryEditPositionFragmentSubcomponentFactoryProvider).put(BarcodeScannerFragment.class, (Provider) appComponentImpl.barcodeScannerFragmentSubcomponentFactoryProvider).put(BarcodeTypeSelectorFragment.class, (Provider) appComponentImpl.barcodeTypeSelectorFragmentSubcomponentFactoryProvider).put(DeleteAccountFragment.class, (Provider) deleteAccountFragmentSubcomponentFactoryProvider).build();
    }

  }

  /**
   * This is the graph for one MonetaryDocumentEditorFragment injection. All mappers are unscoped:
   * the methods below build a new instance on each call. Only the dictionary repository is cached.
   */
  private static final class MonetaryDocumentEditorFragmentSubcomponentImpl implements FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent {
    private final PresenterModule presenterModule;

    private final AppComponentImpl appComponentImpl;

    private final InteractorModule interactorModule;

    private Provider<IDictionaryRepository> dictionaryRepositoryProvider;

    private Provider<NewCurrencyMapper> newCurrencyMapperProvider;

    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;

    private Provider<NewEmployeeMapper> newEmployeeMapperProvider;

    private Provider<NewGroupMapper> newGroupMapperProvider;

    private Provider<NewProductFolderMapper> newProductFolderMapperProvider;

    private Provider<NewerBuyPriceMapper> newerBuyPriceMapperProvider;

    private Provider<NewerMinPriceMapper> newerMinPriceMapperProvider;

    private Provider<NewerSalePriceMapper> newerSalePriceMapperProvider;

    private Provider<NewerBundleComponentMapper> newerBundleComponentMapperProvider;

    private Provider<NewImageMapper> newImageMapperProvider;

    /**
     * Each of these helper methods returns a new mapper on every call. Nothing is shared between
     * two interactors except the providers set in initialize.
     */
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

    private IDictionaryInteractor iDictionaryInteractor() {
      // The app-level providers are read when this method runs, so the interactor gets the API
      // manager and the current user as they are at injection time.
      return InteractorModule_DictionaryInteractorFactory.dictionaryInteractor(interactorModule, appComponentImpl.newApiManagerProvider.get(), appComponentImpl.currentUserProvider.get(), dictionaryRepositoryProvider.get(), newEmployeesMapper(), newContractMapper(), expenseItemListMapper(), newProjectsMapper(), newOrganizationsMapper(), customEntitiesMapper(), storesMapper(), productFoldersListMapper());
    }

    private IMonetaryDocumentEditorPresenterFabric iMonetaryDocumentEditorPresenterFabric() {
      // This is called once per inject. Each injection therefore builds a new fabric with its own
      // document and dictionary interactors, while the reducer and user come from the app
      // component.
      return PresenterModule_MonetaryDocumentEditorPresenterFabricFactory.monetaryDocumentEditorPresenterFabric(presenterModule, iDocumentsInteractor(), iDictionaryInteractor(), appComponentImpl.monetaryDocEditorReducerProvider.get(), appComponentImpl.currentUserProvider.get(), appComponentImpl.applicationContext);
    }

    /**
     * The assignments below must stay in dependency order: a factory may only be created after
     * every provider field it receives has been assigned. The one exception is the single
     * assortment delegate.
     */
    private void initialize(final PresenterModule presenterModuleParam,
        final InteractorModule interactorModuleParam,
        final MonetaryDocumentEditorFragment fragment) {
      // Each factory captures the provider object it is given at create time. The currency
      // provider is assigned first because the sale, buy and min price factories below share it,
      // and a field read before assignment would hand them null.
      this.newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(newCurrencyMapperProvider);
      // The single assortment mapper and the bundle component mapper depend on each other; the delegate breaks the cycle.
      this.newerSingleAssortmentMapperProvider = new DelegateFactory<NewerSingleAssortmentMapper>();
      this.newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSingleAssortmentMapperProvider);
      this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
      // The image provider is assigned on the line above because the employee factory captures it
      // here.
      this.newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(), newImageMapperProvider);
      this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
      this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
      // The delegate must be set exactly once, after every factory that captured it has been
      // created and before any provider here is asked for a value. Dagger's DelegateFactory throws
      // IllegalStateException when get() runs before setDelegate or when a delegate is set twice.
      // Moving this call earlier would fail, because the bundle component factory it needs would
      // not exist yet.
      DelegateFactory.setDelegate(newerSingleAssortmentMapperProvider, NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSalePriceMapperProvider, newerBundleComponentMapperProvider, newEmployeeMapperProvider, newGroupMapperProvider, newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(), newerBuyPriceMapperProvider, newerMinPriceMapperProvider));
      // SingleCheck caches the first repository it builds, so every interactor created by this
      // subcomponent shares one repository. A new subcomponent, and so a new injection, gets a new
      // one.
      this.dictionaryRepositoryProvider = SingleCheck.provider(RepositoryModule_DictionaryRepositoryFactory.create(appComponentImpl.repositoryModule, appComponentImpl.newApiManagerProvider, appComponentImpl.currentUserProvider));
    }

    @Override
    public void inject(MonetaryDocumentEditorFragment fragment) {
      injectMonetaryDocumentEditorFragment(fragment);
    }

    private MonetaryDocumentEditorFragment injectMonetaryDocumentEditorFragment(
        MonetaryDocumentEditorFragment instance) {
      // The fabric is stored on the fragment's field. Injecting the same fragment again replaces
      // it with a newly built fabric.
      MonetaryDocumentEditorFragment_MembersInjector.injectMPresenterConstructor(instance, iMonetaryDocumentEditorPresenterFabric());
      return instance;
    }

  }

  /**
   * This is the graph for one UserAccountFragment injection. It keeps no providers of its own, so
   * everything the presenter needs is built or fetched when inject runs.
   */
  private static final class UserAccountFragmentSubcomponentImpl implements FragmentModule_ContributeUserAccountFragment.UserAccountFragmentSubcomponent {
    private final PresenterModule presenterModule;

    private final AppComponentImpl appComponentImpl;

    private final InteractorModule interactorModule;

    private final UserAccountFragmentSubcomponentImpl userAccountFragmentSubcomponentImpl = this;

    /**
     * Only the two modules and the app component are kept. They are all the presenter factory
     * below reads.
     */
    private UserAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModuleParam,
        InteractorModule interactorModuleParam, UserAccountFragment fragment) {
      this.appComponentImpl = appComponentImpl;

      this.presenterModule = presenterModuleParam;

      this.interactorModule = interactorModuleParam;


    }

    private UserAccountProtocol.UserAccountPresenter userAccountPresenter() {
      // A new FCM interactor is created for each presenter. The current user is read at injection
      // time, so a presenter injected after a user change sees the new user.
      return PresenterModule_UserAccountPresenterFactory.userAccountPresenter(presenterModule, appComponentImpl.applicationContext, InteractorModule_FcmInteractorFactory.fcmInteractor(interactorModule), appComponentImpl.currentUserProvider.get());
    }

    @Override
    public void inject(UserAccountFragment fragment) {
      injectUserAccountFragment(fragment);
    }

    private UserAccountFragment injectUserAccountFragment(UserAccountFragment instance) {
      // The presenter is assigned to the fragment's field. A repeated inject replaces the
      // fragment's presenter with a newly created one.
      UserAccountFragment_MembersInjector.injectUserAccountPresenter(instance, userAccountPresenter());
      return instance;
    }

  }
}
