package com.evdano.moysklad.mobile.di;

import android.content.Context;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;
import com.evdano.mobile.atolsmart.DeviceType;
import com.evdano.mobile.atolsmart.SmartScannerFactory;
import com.evdano.moysklad.mobile.common.ActivityContextHolder;
import com.evdano.moysklad.mobile.common.AppPreferences;
import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager;
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager;
import com.evdano.moysklad.mobile.data.managers.hostmanager.HostManager;
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder;
import com.evdano.moysklad.mobile.domain.holders.PositionTrackingCodeListHolder;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition;
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment;
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment;
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser;
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocEditorReducer;
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocEditorReducer;
import dagger.internal.Preconditions;
import java.util.Set;

import javax.inject.Provider;

import kotlin.reflect.KClass;
import com.evdano.moysklad.mobile.MainActivity;
import com.evdano.moysklad.mobile.view.account.AccountEditorActivity;
import com.evdano.moysklad.mobile.view.base.baselist.ListActivity;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonBaseActivity;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorFragment;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.MultiSelectorActivity;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.edit.bind.DocumentBindActivity;
import com.evdano.moysklad.mobile.view.document.edit.bind.filter.LinkedDocsActivity;
import com.evdano.moysklad.mobile.view.document.edit.common.IPositionEditorActivityArgumentHolder;
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorFragment;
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
import com.evdano.moysklad.mobile.view.utils.PdtEditTextProcessorInitializer;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Map;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.evdano.moysklad.mobile.MoySkladApp;
import com.evdano.moysklad.mobile.MoySkladApp_MembersInjector;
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
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerFragment_MembersInjector;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IPositionsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.EnterMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.LossMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.SupplyMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper_Factory;
import com.evdano.moysklad.mobile.domain.mappers.scanner.FoundAssortmentsReviseMapper;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerPresenterFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.SingleCheck;
import com.evdano.moysklad.mobile.common.print.CustomPrintManager;
import com.evdano.moysklad.mobile.common.print.CustomPrintManager_Factory;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.view.document.view.DocumentViewPresenterFactory;
import com.evdano.moysklad.mobile.view.document.view.DocumentViewFragment2_MembersInjector;
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryPresenterFactory;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListPresenterFactory;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.mappers.entity.CustomEntityMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.CustomEntitiesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ExpenseItemListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewEmployeesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewOrganizationsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewProjectsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ProductFoldersListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.StoresMapper;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditorPresenterFactory;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor_MembersInjector;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionPresenterFactory;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentEditScannerInteractor;
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.revise.reviselist.RevisePresenterFactory;
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorPresenterFabric;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListPresenterFabric;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerPresenterFactory;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.scannertrackingcode.presenter.TrackingScannerPresenterFabric;
import com.evdano.moysklad.mobile.view.document.edit.trade.DocumentEditorFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocumentEditorPresenterFabric;
import com.evdano.moysklad.mobile.di.activity.DeleteAccountActivityModule_ContributeDeleteAccountFragment;
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountFragment;
import com.evdano.moysklad.mobile.view.document.edit.monetary.IMonetaryDocumentEditorPresenterFabric;
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountFragment_MembersInjector;
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountProtocol;
import com.android.installreferrer.api.InstallReferrerClient;
import com.evdano.moysklad.mobile.domain.interactors.IAuthInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IRegisterInteractor;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.login.LoginActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.login.LoginProtocol;
import com.evdano.moysklad.mobile.view.registration.RegistrationActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.registration.RegistrationProtocol;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

/**
 * Entry point for building the application-wide AppComponent. The private constructor below means
 * the only way in is factory().
 */
public final class DaggerAppComponent {
  /**
   * Never instantiated; the class only groups the static factory and its nested types.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call returns a new Factory. Each create() on it builds a separate object graph, so
   * anything held by one component is not shared with another.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a component from the two values the caller must supply. Every module is created here
   * with its no-argument constructor, so callers cannot pass in their own module instances.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context applicationContext,
        ActivityContextHolder activityContextHolder) {
      // Fails at creation time with a NullPointerException instead of later, when some provider
      // first needs the context.
      Preconditions.checkNotNull(applicationContext);
      // Same rule as above: the holder must be non-null when the component is created.
      Preconditions.checkNotNull(activityContextHolder);
      // The argument order must match the AppComponentImpl constructor parameters exactly, since
      // several of them would otherwise be easy to swap.
      return new AppComponentImpl(new DataModule(), new ApiModule(), new AnalyticsModule(), new Converters(), new ReducerModule(), new AlertModule(), new RepositoryModule(), new PdtModule(), new ActivityQualifiersModule(), applicationContext, activityContextHolder);
    }
  }

  /**
   * Holds the whole graph for one component instance. Only the modules and values kept in final
   * fields stay reachable after construction. The rest are used only while initialize runs.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept because it was supplied by the caller rather than built here.
     */
    private final ActivityContextHolder activityContextHolder;

    private final DataModule dataModule;

    private final Context applicationContext;

    private final PdtModule pdtModule;

    private final RepositoryModule repositoryModule;

    /**
     * Refers to the same object as this.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * The providers are not final and are not set at declaration. They stay null until initialize
     * assigns them, so none may be read before the constructor finishes.
     */
    private Provider<AbstractObjectManagerHolder<RevisePosition>> revisePositionObjectManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<FirebasePerformance> firebasePerformanceMonitorProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    /**
     * Each subcomponent factory provider builds the per-screen graph for one activity or fragment
     * type.
     */
    private Provider<ActivityModule_ContributeListActivity.ListActivitySubcomponent.Factory> listActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeSelectActivity.SelectActivitySubcomponent.Factory> selectActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeSelectTabsActivity.SelectTabsActivitySubcomponent.Factory> selectTabsActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeUserAccountFragment.UserAccountFragmentSubcomponent.Factory> userAccountFragmentSubcomponentFactoryProvider;

    /**
     * Every factory provider of this kind must also be registered under its class in the map
     * below. A provider that is declared but not registered leaves its activity or fragment
     * without an injector.
     */
    private Provider<ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent.Factory> accountEditorActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent.Factory> filterSettingsActivitySubcomponentFactoryProvider;

    /**
     * Read only when a PdtEditTextProcessorInitializer is built. Each build asks the provider
     * again, so changing what it supplies changes every initializer created after that.
     */
    private Provider<SmartScannerFactory> smartProDeviceProvider;

    private Provider<ClipboardHelper> clipBoardHelperProvider;

    private Provider<FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent.Factory> documentViewFragment2SubcomponentFactoryProvider;

    private Provider<DocumentTrackingCodeListHolder> documentCodeListHolderProvider;

    private Provider<PositionTrackingCodeListHolder> trackingCodeListHolderProvider;

    /**
     * Unlike most fields here, this provider is not memoized. Callers must not assume two get()
     * calls return the same value.
     */
    private Provider<DeviceType> deviceTypeProvider;

    private Provider<ActivityModule_ContributeTrackingCodeScannerActivity.TrackingCodeScannerActivitySubcomponent.Factory> trackingCodeScannerActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeTrackingCodeScannerFragment.TrackingCodeScannerFragmentSubcomponent.Factory> trackingCodeScannerFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDocumentPositionEditor.DocumentPositionEditorSubcomponent.Factory> documentPositionEditorSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeTaskEditActivity.TaskEditActivitySubcomponent.Factory> taskEditActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeTaskViewActivity.TaskViewActivitySubcomponent.Factory> taskViewActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeLinkedDocsActivity.LinkedDocsActivitySubcomponent.Factory> linkedDocsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeBarcodeScannerActivity.BarcodeScannerActivitySubcomponent.Factory> barcodeScannerActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeBarcodeScannerFragment.BarcodeScannerFragmentSubcomponent.Factory> barcodeScannerFragmentSubcomponentFactoryProvider;

    private Provider<NewRemoteApiManager> newApiManagerProvider;

    private Provider<CurrentUser> currentUserProvider;

    private Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider;

    private Provider<FragmentModule_ContributePositionEditor.PositionEditorFragmentSubcomponent.Factory> positionEditorFragmentSubcomponentFactoryProvider;

    private Provider<RevisePositionQuantityCalculator> reviseQuantityCalculatorProvider;

    private Provider<ActivityModule_ContributeDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory> deleteAccountActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributePositionEditorActivity.PositionEditorActivitySubcomponent.Factory> positionEditorActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeRetailStoreStatActivity.RetailStoreStatActivitySubcomponent.Factory> retailStoreStatActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    /**
     * The holder is keyed on AddedAssortment of Assortment. A consumer injecting it receives the
     * single memoized instance, not a copy.
     */
    private Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerModelHolderProvider;

    private Provider<ActivityModule_ContributeMultiSelectorActivity.MultiSelectorActivitySubcomponent.Factory> multiSelectorActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeReviseFragment.ReviseFragmentSubcomponent.Factory> reviseFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent.Factory> inventoryFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDocumentBindActivity.DocumentBindActivitySubcomponent.Factory> documentBindActivitySubcomponentFactoryProvider;

    private Provider<AbstractAssortmentScannedManager<Assortment>> scannedAssortmentsManagerProvider;

    private Provider<FragmentModule_ContributeRevisePositionFragment.RevisePositionFragmentSubcomponent.Factory> revisePositionFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeRevisePositionActivity.RevisePositionActivitySubcomponent.Factory> revisePositionActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeReviseActivity.ReviseActivitySubcomponent.Factory> reviseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributePositionsListActivity.PositionsListActivitySubcomponent.Factory> positionsListActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeRegistrationActivity.RegistrationActivitySubcomponent.Factory> registrationActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeCounterpartyBaseActivity.CounterpartyBaseActivitySubcomponent.Factory> counterpartyBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeGoodBaseActivity.GoodBaseActivitySubcomponent.Factory> goodBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeContactPersonBaseActivity.ContactPersonBaseActivitySubcomponent.Factory> contactPersonBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent.Factory> codeListActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory> notificationSettingsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDocumentBaseActivity.DocumentBaseActivitySubcomponent.Factory> documentBaseActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent.Factory> documentAssortmentScannerFragmentSubcomponentFactoryProvider;

    private Provider<IAssortmentScannedManager<ReviseAssortment>> reviseScannedAssortmentsManagerProvider;

    private Provider<FragmentModule_ContributeReviseAssortmentScannerFragment.ReviseAssortmentScannerFragmentSubcomponent.Factory> reviseAssortmentScannerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent.Factory> inventoryEditPositionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent.Factory> monetaryDocumentEditorFragmentSubcomponentFactoryProvider;

    private Provider<MonetaryDocEditorReducer> monetaryDocEditorReducerProvider;

    private Provider<TradeDocEditorReducer> tradeDocEditorReducerProvider;

    /**
     * Exposes the caller's application context as a provider, separate from the plain
     * applicationContext field.
     */
    private Provider<Context> applicationContextProvider;

    private Provider<ActivityModule_ContributeAssortmentScannerActivity.AssortmentScannerActivitySubcomponent.Factory> assortmentScannerActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeBarcodeTypeSelectorFragment.BarcodeTypeSelectorFragmentSubcomponent.Factory> barcodeTypeSelectorFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributePositionsListFragment.PositionsListFragmentSubcomponent.Factory> positionsListFragmentSubcomponentFactoryProvider;

    /**
     * Fragment subcomponent factory providers, following the same rule as the activity ones:
     * nothing is cached, and each get() creates a new factory tied to this component.
     */
    private Provider<FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent.Factory> documentEditorFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeCodeListFragment.CodeListFragmentSubcomponent.Factory> codeListFragmentSubcomponentFactoryProvider;

    private Provider<IAlertManager> alertManagerProvider;

    private Provider<TrackingCodeParser> trackingCodeParserProvider;

    private Provider<HostManager> provideHostManagerProvider;

    private Provider<FragmentModule_ContributeStoreDocumentEditor.StoreDocumentEditorSubcomponent.Factory> storeDocumentEditorSubcomponentFactoryProvider;

    /**
     * Set of activity classes, keyed by KClass, for which PDT scanning is treated as not
     * supported.
     */
    private Provider<Set<KClass<? extends BaseAppActivity>>> notSupportedPdtScanSetProvider;

    /**
     * All eleven arguments come from Factory.create. The nine modules are always fresh instances,
     * and the last two are the caller's non-null values.
     */
    private AppComponentImpl(DataModule dataModuleParam, ApiModule apiModuleParam,
        AnalyticsModule analyticsModuleParam, Converters convertersParam,
        ReducerModule reducerModuleParam, AlertModule alertModuleParam,
        RepositoryModule repositoryModuleParam, PdtModule pdtModuleParam,
        ActivityQualifiersModule activityQualifiersModuleParam, Context applicationContextParam,
        ActivityContextHolder activityContextHolderParam) {
      // These fields are assigned before initialize is called, so they are already set while the
      // providers are being built.
      this.activityContextHolder = activityContextHolderParam;
      this.dataModule = dataModuleParam;
      this.applicationContext = applicationContextParam;
      this.pdtModule = pdtModuleParam;
      this.repositoryModule = repositoryModuleParam;
      // Receives every module, including the ones not stored in fields, because the providers are
      // wired from them only during this call.
      initialize(dataModuleParam, apiModuleParam, analyticsModuleParam, convertersParam, reducerModuleParam, alertModuleParam, repositoryModuleParam, pdtModuleParam, activityQualifiersModuleParam, applicationContextParam, activityContextHolderParam);

    }

    // Maps each injectable activity and fragment class to its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 47 is the map's expected size and equals the number of put calls below. Adding or
      // removing a class means changing it too, or the map is sized for the wrong count. Each key
      // is matched against the exact runtime class of the object being injected, so a subclass of
      // a listed activity or fragment is not covered and needs its own entry. The raw Provider
      // casts are needed because Java generics are invariant. A provider of one specific
      // subcomponent factory is not a Provider<AndroidInjector.Factory<?>>, even though the
      // factory implements that interface. The map stores providers, not factories, so building it
      // creates no subcomponent; a factory is obtained only when its class is actually injected.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(47).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(PositionEditorActivity.class, (Provider) positionEditorActivitySubcomponentFactoryProvider).put(RegistrationActivity.class, (Provider) registrationActivitySubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider).put(AccountEditorActivity.class, (Provider) accountEditorActivitySubcomponentFactoryProvider).put(AssortmentScannerActivity.class, (Provider) assortmentScannerActivitySubcomponentFactoryProvider).put(BarcodeScannerActivity.class, (Provider) barcodeScannerActivitySubcomponentFactoryProvider).put(CodeListActivity.class, (Provider) codeListActivitySubcomponentFactoryProvider).put(ContactPersonBaseActivity.class, (Provider) contactPersonBaseActivitySubcomponentFactoryProvider).put(CounterpartyBaseActivity.class, (Provider) counterpartyBaseActivitySubcomponentFactoryProvider).put(DocumentBaseActivity.class, (Provider) documentBaseActivitySubcomponentFactoryProvider).put(DocumentBindActivity.class, (Provider) documentBindActivitySubcomponentFactoryProvider).put(DocumentPositionEditor.class, (Provider) documentPositionEditorSubcomponentFactoryProvider).put(FilterActivity.class, (Provider) filterActivitySubcomponentFactoryProvider).put(FilterSettingsActivity.class, (Provider) filterSettingsActivitySubcomponentFactoryProvider).put(GoodBaseActivity.class, (Provider) goodBaseActivitySubcomponentFactoryProvider).put(LinkedDocsActivity.class, (Provider) linkedDocsActivitySubcomponentFactoryProvider).put(ListActivity.class, (Provider) listActivitySubcomponentFactoryProvider).put(MultiSelectorActivity.class, (Provider) multiSelectorActivitySubcomponentFactoryProvider).put(NotificationSettingsActivity.class, (Provider) notificationSettingsActivitySubcomponentFactoryProvider).put(PositionsListActivity.class, (Provider) positionsListActivitySubcomponentFactoryProvider).put(RetailStoreStatActivity.class, (Provider) retailStoreStatActivitySubcomponentFactoryProvider).put(ReviseActivity.class, (Provider) reviseActivitySubcomponentFactoryProvider).put(RevisePositionActivity.class, (Provider) revisePositionActivitySubcomponentFactoryProvider).put(SelectActivity.class, (Provider) selectActivitySubcomponentFactoryProvider).put(SelectTabsActivity.class, (Provider) selectTabsActivitySubcomponentFactoryProvider).put(TaskEditActivity.class, (Provider) taskEditActivitySubcomponentFactoryProvider).put(TaskViewActivity.class, (Provider) taskViewActivitySubcomponentFactoryProvider).put(TrackingCodeScannerActivity.class, (Provider) trackingCodeScannerActivitySubcomponentFactoryProvider).put(DeleteAccountActivity.class, (Provider) deleteAccountActivitySubcomponentFactoryProvider).put(UserAccountFragment.class, (Provider) userAccountFragmentSubcomponentFactoryProvider).put(MonetaryDocumentEditorFragment.class, (Provider) monetaryDocumentEditorFragmentSubcomponentFactoryProvider).put(DocumentEditorFragment.class, (Provider) documentEditorFragmentSubcomponentFactoryProvider).put(CodeListFragment.class, (Provider) codeListFragmentSubcomponentFactoryProvider).put(TrackingCodeScannerFragment.class, (Provider) trackingCodeScannerFragmentSubcomponentFactoryProvider).put(PositionEditorFragment.class, (Provider) positionEditorFragmentSubcomponentFactoryProvider).put(DocumentAssortmentScannerFragment.class, (Provider) documentAssortmentScannerFragmentSubcomponentFactoryProvider).put(ReviseFragment.class, (Provider) reviseFragmentSubcomponentFactoryProvider).put(RevisePositionFragment.class, (Provider) revisePositionFragmentSubcomponentFactoryProvider).put(StoreDocumentEditor.class, (Provider) storeDocumentEditorSubcomponentFactoryProvider).put(PositionsListFragment.class, (Provider) positionsListFragmentSubcomponentFactoryProvider).put(InventoryFragment.class, (Provider) inventoryFragmentSubcomponentFactoryProvider).put(DocumentViewFragment2.class, (Provider) documentViewFragment2SubcomponentFactoryProvider).put(ReviseAssortmentScannerFragment.class, (Provider) reviseAssortmentScannerFragmentSubcomponentFactoryProvider).put(InventoryEditPositionFragment.class, (Provider) inventoryEditPositionFragmentSubcomponentFactoryProvider).put(BarcodeScannerFragment.class, (Provider) barcodeScannerFragmentSubcomponentFactoryProvider).put(BarcodeTypeSelectorFragment.class, (Provider) barcodeTypeSelectorFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // The second map is for injectors keyed by class name; it is empty because every binding
      // here is keyed by Class. A new map and a new injector are built on every call, and no
      // instance is kept between calls.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Collects the activity classes supplied by notSupportedPdtScanSetProvider into one set for
     * the PDT processor.
     */
    private Set<KClass<? extends BaseAppActivity>> namedSetOfKClassOf() {
      // The 1 is only a capacity hint for the builder. addAll copies every class the provider
      // returns, however many there are, so an empty provider set gives an empty result rather
      // than an error.
      return SetBuilder.<KClass<? extends BaseAppActivity>>newSetBuilder(1).addAll(notSupportedPdtScanSetProvider.get()).build();
    }

    /**
     * Builds a new initializer on each call from the smart scanner factory, the excluded activity
     * classes and the device type.
     */
    private PdtEditTextProcessorInitializer pdtEditTextProcessorInitializer() {
      // The module method receives a fresh copy of the class set and a fresh device-type value on
      // each call. Nothing is cached in this method, so callers that need one shared initializer
      // must hold on to the result themselves.
      return PdtModule_SmartProEditTextProcessorFactory.smartProEditTextProcessor(pdtModule, smartProDeviceProvider.get(), namedSetOfKClassOf(), DataModule_DeviceTypeFactory.deviceType(dataModule));
    }

    /**
     * Exposes the position editor argument holder through its interface type.
     */
    private IPositionEditorActivityArgumentHolder iPositionEditorActivityArgumentHolder() {
      // The provider's value is passed through the data module rather than returned directly. This
      // lets the module decide what object stands behind the IPositionEditorActivityArgumentHolder
      // interface. The provider is queried on every call.
      return DataModule_PositionEditorActivityArgumentHolderImplFactory.positionEditorActivityArgumentHolderImpl(dataModule, positionEditorActivityArgumentHolderProvider.get());
    }

    /**
     * Every provider field is assigned only here, so this must run to completion before anything
     * is requested from the component. Inside it, a binding that takes other providers has to be
     * assigned after them.
     */
    private void initialize(final DataModule dataModuleParam, final ApiModule apiModuleParam,
        final AnalyticsModule analyticsModuleParam, final Converters converters,
        final ReducerModule reducerModuleParam, final AlertModule alertModuleParam,
        final RepositoryModule repositoryModuleParam, final PdtModule pdtModuleParam,
        final ActivityQualifiersModule activityQualifiersModuleParam, final Context applicationContextParam,
        final ActivityContextHolder activityContextHolder) {
      // Creating this anonymous provider builds nothing. Each get() returns a new factory bound to
      // appComponentImpl, so the factory itself is never shared between calls. Because nothing
      // runs until get(), this may be assigned before the bindings below that its subcomponents
      // may use. It must still not be called before initialize returns.
      this.loginActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory get() {
          return new LoginActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.positionEditorActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributePositionEditorActivity.PositionEditorActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributePositionEditorActivity.PositionEditorActivitySubcomponent.Factory get() {
          return new PositionEditorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.registrationActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeRegistrationActivity.RegistrationActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeRegistrationActivity.RegistrationActivitySubcomponent.Factory get() {
          return new RegistrationActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
          return new MainActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.accountEditorActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent.Factory get() {
          return new AccountEditorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.assortmentScannerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeAssortmentScannerActivity.AssortmentScannerActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeAssortmentScannerActivity.AssortmentScannerActivitySubcomponent.Factory get() {
          return new AssortmentScannerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.barcodeScannerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeBarcodeScannerActivity.BarcodeScannerActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeBarcodeScannerActivity.BarcodeScannerActivitySubcomponent.Factory get() {
          return new BarcodeScannerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.codeListActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent.Factory get() {
          return new CodeListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.contactPersonBaseActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeContactPersonBaseActivity.ContactPersonBaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeContactPersonBaseActivity.ContactPersonBaseActivitySubcomponent.Factory get() {
          return new ContactPersonBaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.counterpartyBaseActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeCounterpartyBaseActivity.CounterpartyBaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeCounterpartyBaseActivity.CounterpartyBaseActivitySubcomponent.Factory get() {
          return new CounterpartyBaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.documentBaseActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeDocumentBaseActivity.DocumentBaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeDocumentBaseActivity.DocumentBaseActivitySubcomponent.Factory get() {
          return new DocumentBaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.documentBindActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeDocumentBindActivity.DocumentBindActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeDocumentBindActivity.DocumentBindActivitySubcomponent.Factory get() {
          return new DocumentBindActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.documentPositionEditorSubcomponentFactoryProvider = new Provider<ActivityModule_ContributeDocumentPositionEditor.DocumentPositionEditorSubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeDocumentPositionEditor.DocumentPositionEditorSubcomponent.Factory get() {
          return new DocumentPositionEditorSubcomponentFactory(appComponentImpl);
        }
      };
      this.filterActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory get() {
          return new FilterActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.filterSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent.Factory get() {
          return new FilterSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.goodBaseActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeGoodBaseActivity.GoodBaseActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeGoodBaseActivity.GoodBaseActivitySubcomponent.Factory get() {
          return new GoodBaseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.linkedDocsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeLinkedDocsActivity.LinkedDocsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeLinkedDocsActivity.LinkedDocsActivitySubcomponent.Factory get() {
          return new LinkedDocsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.listActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeListActivity.ListActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeListActivity.ListActivitySubcomponent.Factory get() {
          return new ListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.multiSelectorActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeMultiSelectorActivity.MultiSelectorActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeMultiSelectorActivity.MultiSelectorActivitySubcomponent.Factory get() {
          return new MultiSelectorActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.notificationSettingsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory get() {
          return new NotificationSettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.positionsListActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributePositionsListActivity.PositionsListActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributePositionsListActivity.PositionsListActivitySubcomponent.Factory get() {
          return new PositionsListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.retailStoreStatActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeRetailStoreStatActivity.RetailStoreStatActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeRetailStoreStatActivity.RetailStoreStatActivitySubcomponent.Factory get() {
          return new RetailStoreStatActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.reviseActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeReviseActivity.ReviseActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeReviseActivity.ReviseActivitySubcomponent.Factory get() {
          return new ReviseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.revisePositionActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeRevisePositionActivity.RevisePositionActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeRevisePositionActivity.RevisePositionActivitySubcomponent.Factory get() {
          return new RevisePositionActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.selectActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSelectActivity.SelectActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeSelectActivity.SelectActivitySubcomponent.Factory get() {
          return new SelectActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.selectTabsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeSelectTabsActivity.SelectTabsActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeSelectTabsActivity.SelectTabsActivitySubcomponent.Factory get() {
          return new SelectTabsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.taskEditActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeTaskEditActivity.TaskEditActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeTaskEditActivity.TaskEditActivitySubcomponent.Factory get() {
          return new TaskEditActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.taskViewActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeTaskViewActivity.TaskViewActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeTaskViewActivity.TaskViewActivitySubcomponent.Factory get() {
          return new TaskViewActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.trackingCodeScannerActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeTrackingCodeScannerActivity.TrackingCodeScannerActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeTrackingCodeScannerActivity.TrackingCodeScannerActivitySubcomponent.Factory get() {
          return new TrackingCodeScannerActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.deleteAccountActivitySubcomponentFactoryProvider = new Provider<ActivityModule_ContributeDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory>() {
        @Override
        public ActivityModule_ContributeDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory get() {
          return new DeleteAccountActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Same pattern as the activity factories: a new factory on every get(), bound to
      // appComponentImpl and evaluated only when requested.
      this.userAccountFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeUserAccountFragment.UserAccountFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeUserAccountFragment.UserAccountFragmentSubcomponent.Factory get() {
          return new UserAccountFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.monetaryDocumentEditorFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent.Factory get() {
          return new MonetaryDocumentEditorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.documentEditorFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent.Factory get() {
          return new DocumentEditorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.codeListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeCodeListFragment.CodeListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeCodeListFragment.CodeListFragmentSubcomponent.Factory get() {
          return new CodeListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.trackingCodeScannerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeTrackingCodeScannerFragment.TrackingCodeScannerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeTrackingCodeScannerFragment.TrackingCodeScannerFragmentSubcomponent.Factory get() {
          return new TrackingCodeScannerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.positionEditorFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePositionEditor.PositionEditorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributePositionEditor.PositionEditorFragmentSubcomponent.Factory get() {
          return new PositionEditorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.documentAssortmentScannerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent.Factory get() {
          return new DocumentAssortmentScannerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.reviseFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeReviseFragment.ReviseFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeReviseFragment.ReviseFragmentSubcomponent.Factory get() {
          return new ReviseFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.revisePositionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeRevisePositionFragment.RevisePositionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeRevisePositionFragment.RevisePositionFragmentSubcomponent.Factory get() {
          return new RevisePositionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.storeDocumentEditorSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeStoreDocumentEditor.StoreDocumentEditorSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeStoreDocumentEditor.StoreDocumentEditorSubcomponent.Factory get() {
          return new StoreDocumentEditorSubcomponentFactory(appComponentImpl);
        }
      };
      this.positionsListFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributePositionsListFragment.PositionsListFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributePositionsListFragment.PositionsListFragmentSubcomponent.Factory get() {
          return new PositionsListFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inventoryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent.Factory get() {
          return new InventoryFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.documentViewFragment2SubcomponentFactoryProvider = new Provider<FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent.Factory get() {
          return new DocumentViewFragment2SubcomponentFactory(appComponentImpl);
        }
      };
      this.reviseAssortmentScannerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeReviseAssortmentScannerFragment.ReviseAssortmentScannerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeReviseAssortmentScannerFragment.ReviseAssortmentScannerFragmentSubcomponent.Factory get() {
          return new ReviseAssortmentScannerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.inventoryEditPositionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent.Factory get() {
          return new InventoryEditPositionFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.barcodeScannerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeBarcodeScannerFragment.BarcodeScannerFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeBarcodeScannerFragment.BarcodeScannerFragmentSubcomponent.Factory get() {
          return new BarcodeScannerFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      this.barcodeTypeSelectorFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ContributeBarcodeTypeSelectorFragment.BarcodeTypeSelectorFragmentSubcomponent.Factory>() {
        @Override
        public FragmentModule_ContributeBarcodeTypeSelectorFragment.BarcodeTypeSelectorFragmentSubcomponent.Factory get() {
          return new BarcodeTypeSelectorFragmentSubcomponentFactory(appComponentImpl);
        }
      };
      // DoubleCheck runs the module method at most once, on the first get(), and returns that same
      // instance on every later call. This line must stay above the host manager binding, which
      // takes this provider.
      this.analyticsProvider = DoubleCheck.provider(AnalyticsModule_AnalyticsFactory.create(analyticsModuleParam));
      // Wraps the context passed in, so every get() returns that exact object without building
      // anything. It must be assigned before the device, preferences, alert manager and clipboard
      // helper bindings, which take it.
      this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
      // This is not wrapped in DoubleCheck, so every get() calls the module method again and may
      // yield a new value each time. Only consumers that are memoized themselves, such as
      // smartProDeviceProvider, keep the first result.
      this.deviceTypeProvider = DataModule_DeviceTypeFactory.create(dataModuleParam);
      // The factory keeps the provider references it is given at this moment. Both
      // applicationContextProvider and deviceTypeProvider are assigned on the lines just above. If
      // this line moved above either of them, the factory would hold null and the first get()
      // would fail. DoubleCheck builds the device once, reading the device type only at that first
      // get(). A different type returned later never reaches the cached device.
      this.smartProDeviceProvider = DoubleCheck.provider(DataModule_SmartProDeviceFactory.create(dataModuleParam, applicationContextProvider, deviceTypeProvider));
      // Memoized like the other module bindings. The set is produced once, and every consumer
      // receives that same set object.
      this.notSupportedPdtScanSetProvider = DoubleCheck.provider(ActivityQualifiersModule_NotSupportedPdtScanSetFactory.create(activityQualifiersModuleParam));
      // Takes applicationContextProvider, so it stays after that assignment. DoubleCheck makes
      // every injection point read and write the same preferences object.
      this.appPreferencesProvider = DoubleCheck.provider(DataModule_AppPreferencesFactory.create(dataModuleParam, applicationContextProvider));
      this.newApiManagerProvider = DoubleCheck.provider(ApiModule_NewApiManagerFactory.create(apiModuleParam));
      // One CurrentUser instance for the component. Changes made through it are seen by every
      // holder of the injected reference, because get() never builds a second one.
      this.currentUserProvider = DoubleCheck.provider(DataModule_CurrentUserFactory.create(dataModuleParam));
      this.firebasePerformanceMonitorProvider = DoubleCheck.provider(AnalyticsModule_FirebasePerformanceMonitorFactory.create(analyticsModuleParam));
      // Built from newApiManagerProvider and analyticsProvider, both assigned earlier in this
      // method. This line has to stay after both, or the factory captures a null provider. The
      // host manager is created once, on the first get(), with the API manager and analytics
      // instances cached at that point.
      this.provideHostManagerProvider = DoubleCheck.provider(ManagerModule_Companion_ProvideHostManagerFactory.create(newApiManagerProvider, analyticsProvider));
      this.positionEditorActivityArgumentHolderProvider = DoubleCheck.provider(DataModule_PositionEditorActivityArgumentHolderFactory.create(dataModuleParam));
      // A single Gson instance is reused for every injection, so any configuration applied in the
      // module method holds for all consumers.
      this.gsonProvider = DoubleCheck.provider(Converters_GsonFactory.create(converters));
      this.monetaryDocEditorReducerProvider = DoubleCheck.provider(ReducerModule_MonetaryDocEditorReducerFactory.create(reducerModuleParam));
      // Scoped to the component by DoubleCheck. Every screen that injects this holder gets the
      // same instance, so positions added by one activity or fragment are still there for the next
      // one. This lasts until the component itself is discarded, and nothing in this method clears
      // the holder.
      this.documentPositionScannerModelHolderProvider = DoubleCheck.provider(DataModule_DocumentPositionScannerModelHolderFactory.create(dataModuleParam));
      this.scannedAssortmentsManagerProvider = DoubleCheck.provider(DataModule_ScannedAssortmentsManagerFactory.create(dataModuleParam));
      this.tradeDocEditorReducerProvider = DoubleCheck.provider(ReducerModule_TradeDocEditorReducerFactory.create(reducerModuleParam));
      // One shared code list holder for the whole component. State left in it by one document
      // screen stays visible to the next screen that injects it.
      this.documentCodeListHolderProvider = DoubleCheck.provider(DataModule_DocumentCodeListHolderFactory.create(dataModuleParam));
      // Memoized like the document code list holder. Any screen that injects this shares one
      // instance, and its contents outlive the screen that filled them.
      this.trackingCodeListHolderProvider = DoubleCheck.provider(DataModule_TrackingCodeListHolderFactory.create(dataModuleParam));
      // Needs applicationContextProvider, which is assigned above. The alert manager is built once
      // and shared, so every screen plays alerts through the same object.
      this.alertManagerProvider = DoubleCheck.provider(AlertModule_AlertManagerFactory.create(alertModuleParam, applicationContextProvider));
      // The revise position manager, the revise scanned assortments manager and the quantity
      // calculator below are each cached once. Screens that inject them therefore operate on the
      // same objects.
      this.revisePositionObjectManagerProvider = DoubleCheck.provider(DataModule_RevisePositionObjectManagerFactory.create(dataModuleParam));
      this.reviseScannedAssortmentsManagerProvider = DoubleCheck.provider(DataModule_ReviseScannedAssortmentsManagerFactory.create(dataModuleParam));
      this.reviseQuantityCalculatorProvider = DoubleCheck.provider(DataModule_ReviseQuantityCalculatorFactory.create(dataModuleParam));
      // Also takes applicationContextProvider and must stay after it. The helper is created on the
      // first get() only.
      this.clipBoardHelperProvider = DoubleCheck.provider(DataModule_ClipBoardHelperFactory.create(dataModuleParam, applicationContextProvider));
      this.trackingCodeParserProvider = DoubleCheck.provider(DataModule_TrackingCodeParserFactory.create(dataModuleParam));
    }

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
        /**
         * Parent component, read for application-wide providers and contexts. The two modules are
         * passed to every module factory call below.
         */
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

        private DocumentViewFragment2 injectDocumentViewFragment2(DocumentViewFragment2 instance) {
            DocumentViewFragment2_MembersInjector.injectPresenterFactory(instance, documentViewPresenterFactory());
            return instance;
        }

  }

  /**
   * Builds the presenter factory for an InventoryFragment. Mapper providers are wired once in
   * initialize, and the interactor and print manager are rebuilt each time a presenter factory is
   * requested.
   */
  private static final class InventoryFragmentSubcomponentImpl implements FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent {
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

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private InventoryFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModuleParam, InteractorModule interactorModuleParam,
        InventoryFragment inventoryFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModuleParam;
      this.interactorModule = interactorModuleParam;
      initialize(presenterModuleParam, interactorModuleParam, inventoryFragmentParam);
    }

    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      return new NewerSalePriceMapper(newCurrencyMapper());
    }

    /**
     * The assortment mapper builds a bundle component mapper, and the bundle component mapper
     * needs an assortment mapper. Passing a Lazy breaks that loop at construction time. A direct
     * newerSingleAssortmentMapper() call here would recurse without end. DoubleCheck.lazy resolves
     * the provider on the first get and returns that same object afterwards, so the assortment
     * provider is only needed when the bundle mapper first uses it.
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
     * Constructor argument order must match NewerSingleAssortmentMapper's parameters and the
     * setDelegate wiring in the inventory subcomponent. Each call builds new sale, buy and min
     * price mappers, each with its own currency mapper: three currency mappers per assortment
     * mapper.
     */
    private NewerSingleAssortmentMapper newerSingleAssortmentMapper() {
      return new NewerSingleAssortmentMapper(new NewMetaMapper(), newerSalePriceMapper(), newerBundleComponentMapper(), newEmployeeMapper(), newGroupMapper(), newProductFolderMapper(), new NewBarcodesMapper(), newerBuyPriceMapper(), newerMinPriceMapper());
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
    }

    /**
     * Builds a full assortment mapper graph on every call, including the lazy bundle component
     * link. Callers such as newDocumentPositionsMapper each get an independent graph.
     */
    private DocumentNewerPositionMapper documentNewerPositionMapper() {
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

    /**
     * Every dependency is built fresh. One call creates 8 NewMetaMapper instances: its own, one
     * each for bank account, state, contact person, attributes and group, and two for employee,
     * which counts its image mapper.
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

    /**
     * This helper and each document mapper below call newerCounterpartyMapper, newStateMapper and
     * the others separately. A single document mapper therefore holds its own copies, and no
     * mapper is shared with the counterparty mapper's inner ones. Through
     * newDocumentPositionsMapper it also carries a complete assortment graph.
     */
    private DocumentTemplateMapper documentTemplateMapper() {
      return new DocumentTemplateMapper(newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(), newDocumentPositionsMapper(), newerOperationMapper(), newExpenseItemMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
    }

    private CustomerOrderMapper customerOrderMapper() {
      return new CustomerOrderMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newBankAccountMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newDocumentMetaMapper());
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

    /**
     * Builds a new interactor on every call and reads the current user and Gson providers at that
     * moment. Two calls therefore do not share an interactor or its mappers.
     */
    private IDocumentsInteractor iDocumentsInteractor() {
      return InteractorModule_DocumentsInteractorFactory.documentsInteractor(interactorModule, appComponentImpl.applicationContext, appComponentImpl.currentUserProvider.get(), appComponentImpl.gsonProvider.get(), documentNewerPositionMapper(), templateMapper(), templateListMapper(), newerDocumentShortMapper(), retailCashOutMapper(), retailCashInMapper(), documentTemplateMapper(), newDocumentMapper());
    }

    /**
     * A new print manager per call, bound to whatever activity context the holder carries.
     */
    private CustomPrintManager customPrintManager() {
      return CustomPrintManager_Factory.newInstance(appComponentImpl.activityContextHolder);
    }

    /**
     * Every call builds a new interactor, files interactor and print manager, so each injected
     * fragment gets its own set.
     */
    private InventoryPresenterFactory inventoryPresenterFactory() {
      return PresenterModule_InventoryPresenterFactoryFactory.inventoryPresenterFactory(presenterModule, iDocumentsInteractor(), InteractorModule_FilesInteractorFactory.filesInteractor(interactorModule), customPrintManager());
    }

    /**
     * Order matters: each create call keeps the provider it is given at that moment, so a provider
     * must be assigned before any factory that takes it.
     */
    private void initialize(PresenterModule presenterModuleParam, InteractorModule interactorModuleParam,
        InventoryFragment inventoryFragmentParam) {
      // The same currency provider object feeds the sale, buy and min price factories, so it has
      // to be assigned before those three lines.
      this.newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(newCurrencyMapperProvider);
      // Assortment and bundle component mappers depend on each other, so the assortment one is delegated
      this.newerSingleAssortmentMapperProvider = new DelegateFactory<>();
      // The bundle component factory keeps the delegate object passed here, so this line must come
      // after the DelegateFactory is created. Calling get on it before setDelegate runs would
      // fail, because the delegate is still empty.
      this.newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSingleAssortmentMapperProvider);
      this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(), newImageMapperProvider);
      this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
      this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
      // This must run last, once every provider it receives has been assigned. A field still null
      // at this point would be captured as null and fail only later, on get. Per Dagger's
      // DelegateFactory, a second setDelegate on the same instance throws. The argument order
      // matches the direct constructor call in newerSingleAssortmentMapper below.
      DelegateFactory.setDelegate(newerSingleAssortmentMapperProvider, NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(), newerSalePriceMapperProvider, newerBundleComponentMapperProvider, newEmployeeMapperProvider, newGroupMapperProvider, newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(), newerBuyPriceMapperProvider, newerMinPriceMapperProvider));
    }

    @Override
    public void inject(InventoryFragment inventoryFragment) {
      injectInventoryFragment(inventoryFragment);
    }

    /**
     * Injection only sets the presenter factory. The same instance is returned so callers can
     * chain it.
     */
    private InventoryFragment injectInventoryFragment(InventoryFragment instance) {
      InventoryFragment_MembersInjector.injectPresenterFactory(instance, inventoryPresenterFactory());
      return instance;
    }
  }

  /**
   * Builds the mapper graph for a PositionsListFragment by direct constructor calls. Each helper
   * returns a fresh object, and nested mappers are never shared between parents.
   */
  private static final class PositionsListFragmentSubcomponentImpl implements FragmentModule_ContributePositionsListFragment.PositionsListFragmentSubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private final DaggerAppComponent.PositionsListFragmentSubcomponentImpl positionsListFragmentSubcomponentImpl = this;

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
     * The modules are stored before initialize runs, so initialize and any helper it reaches can
     * already read them.
     */
    private PositionsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModuleParam, InteractorModule interactorModuleParam,
        PositionsListFragment positionsListFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModuleParam;
      this.interactorModule = interactorModuleParam;
      initialize(presenterModuleParam, interactorModuleParam, positionsListFragmentParam);

    }

    private NewCurrencyMapper newCurrencyMapper() {
      return new NewCurrencyMapper(new NewMetaMapper());
    }

    private NewerSalePriceMapper newerSalePriceMapper() {
      return new NewerSalePriceMapper(newCurrencyMapper());
    }

    /**
     * The assortment mapper builds a bundle component mapper, and the bundle component mapper
     * needs an assortment mapper. Passing a Lazy breaks that loop at construction time. A direct
     * newerSingleAssortmentMapper() call here would recurse without end. DoubleCheck.lazy resolves
     * the provider on the first get and returns that same object afterwards, so the assortment
     * provider is only needed when the bundle mapper first uses it.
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
     * Constructor argument order must match NewerSingleAssortmentMapper's parameters and the
     * setDelegate wiring in the inventory subcomponent. Each call builds new sale, buy and min
     * price mappers, each with its own currency mapper: three currency mappers per assortment
     * mapper.
     */
    private NewerSingleAssortmentMapper newerSingleAssortmentMapper() {
      return new NewerSingleAssortmentMapper(new NewMetaMapper(), newerSalePriceMapper(), newerBundleComponentMapper(), newEmployeeMapper(), newGroupMapper(), newProductFolderMapper(), new NewBarcodesMapper(), newerBuyPriceMapper(), newerMinPriceMapper());
    }

    private NewerCountryMapper newerCountryMapper() {
      return new NewerCountryMapper(new NewMetaMapper());
    }

    /**
     * Builds a full assortment mapper graph on every call, including the lazy bundle component
     * link. Callers such as newDocumentPositionsMapper each get an independent graph.
     */
    private DocumentNewerPositionMapper documentNewerPositionMapper() {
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

    /**
     * Every dependency is built fresh. One call creates 8 NewMetaMapper instances: its own, one
     * each for bank account, state, contact person, attributes and group, and two for employee,
     * which counts its image mapper.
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

    /**
     * This helper and each document mapper below call newerCounterpartyMapper, newStateMapper and
     * the others separately. A single document mapper therefore holds its own copies, and no
     * mapper is shared with the counterparty mapper's inner ones. Through
     * newDocumentPositionsMapper it also carries a complete assortment graph.
     */
    private DocumentTemplateMapper documentTemplateMapper() {
      return new DocumentTemplateMapper(newStateMapper(), newerCounterpartyMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(), newDocumentPositionsMapper(), newerOperationMapper(), newExpenseItemMapper(), new NewOverheadMapper(), newDocumentMetaMapper());
    }

    private CustomerOrderMapper customerOrderMapper() {
      return new CustomerOrderMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newBankAccountMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newDocumentMetaMapper());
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

    /**
     * Unscoped providers: each get() builds a new mapper. Only dictionaryRepositoryProvider reuses
     * its instance.
     */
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

    /**
     * Parent graph, the source of application-wide providers and the repository module used in
     * initialize.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Modules are kept so the module factory methods below can be invoked on them whenever an
     * interactor or presenter factory is requested.
     */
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

    /**
     * Wires the provider graph. Order matters: a provider must be assigned before another factory
     * captures it, because create() stores the field's current value, and a null captured here
     * stays null.
     */
    private void initialize(
        final PresenterModule presenterModuleParam,
        final InteractorModule interactorModuleParam,
        final StoreDocumentEditor storeDocumentEditorParam) {
      // The currency provider is assigned inside this argument so the sale, buy and min price
      // mappers all receive the same provider. It must stay ahead of the buy and min price lines,
      // which read the field.
      this.newerSalePriceMapperProvider =
          NewerSalePriceMapper_Factory.create(
              newCurrencyMapperProvider =
                  NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create()));
      // The single-assortment and bundle-component mappers depend on each other; the delegate breaks the cycle.
      this.newerSingleAssortmentMapperProvider = new DelegateFactory<>();
      // Receives the still-empty delegate. Calling get() on either mapper before setDelegate below
      // fails with an IllegalStateException.
      this.newerBundleComponentMapperProvider =
          NewerBundleComponentMapper_Factory.create(
              NewMetaMapper_Factory.create(), newerSingleAssortmentMapperProvider);
      // The image provider must exist before the employee mapper captures it on the next line.
      this.newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newEmployeeMapperProvider =
          NewEmployeeMapper_Factory.create(
              NewMetaMapper_Factory.create(), newImageMapperProvider);
      this.newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
      this.newProductFolderMapperProvider =
          NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
      // Reads newCurrencyMapperProvider, which the sale price assignment above has already set.
      this.newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
      this.newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
      // This must come last among the mapper providers, since every provider passed here has to be
      // assigned first. A second setDelegate on the same DelegateFactory throws, so the cycle is
      // closed exactly once.
      DelegateFactory.setDelegate(
          newerSingleAssortmentMapperProvider,
          NewerSingleAssortmentMapper_Factory.create(
              NewMetaMapper_Factory.create(),
              newerSalePriceMapperProvider,
              newerBundleComponentMapperProvider,
              newEmployeeMapperProvider,
              newGroupMapperProvider,
              newProductFolderMapperProvider,
              NewBarcodesMapper_Factory.create(),
              newerBuyPriceMapperProvider,
              newerMinPriceMapperProvider));
      // The repository is created on the first get() and the same instance is returned afterward
      // within this subcomponent. The repository module and the API and user providers come from
      // the parent graph.
      this.dictionaryRepositoryProvider =
          SingleCheck.provider(
              RepositoryModule_DictionaryRepositoryFactory.create(
                  appComponentImpl.repositoryModule,
                  appComponentImpl.newApiManagerProvider,
                  appComponentImpl.currentUserProvider));
    }

    /**
     * A fresh meta mapper is built on every call, as with every accessor in this class.
     */
    private NewDocumentMetaMapper newDocumentMetaMapper() {
      return new NewDocumentMetaMapper(new NewMetaMapper());
    }

    /**
     * Argument order is positional and must match the DocumentTemplateMapper constructor.
     * Neighbouring document mappers take their dependencies in different orders.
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
          newDocumentMetaMapper());
    }

    /**
     * Each document mapper takes its dependencies in its own constructor order. Compare with
     * DocumentDemandMapper, which passes state and counterparty last, before reordering anything.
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

    /**
     * Cash documents take the operation mapper last and have no store or document meta mapper.
     */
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

    /**
     * Unlike most document mappers here, this one receives no document meta mapper, and state and
     * counterparty come at the end.
     */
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

    /**
     * The prepayment mappers take a positions mapper instead of contract, store or organization
     * mappers.
     */
    private DocumentPrepaymentMapper documentPrepaymentMapper() {
      return new DocumentPrepaymentMapper(
          new NewMetaMapper(),
          newCurrencyMapper(),
          newEmployeeMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newDocumentPositionsMapper(),
          newDocumentMetaMapper());
    }

    private DocumentPrepaymentReturnMapper documentPrepaymentReturnMapper() {
      return new DocumentPrepaymentReturnMapper(
          new NewMetaMapper(),
          newCurrencyMapper(),
          newEmployeeMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newDocumentPositionsMapper(),
          newDocumentMetaMapper());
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
          new NewOverheadMapper());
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
          new NewOverheadMapper());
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
          newDocumentMetaMapper());
    }

    /**
     * The retail mappers take a position mapper last and only a small subset of the shared
     * mappers.
     */
    private RetailSalesReturnMapper retailSalesReturnMapper() {
      return new RetailSalesReturnMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newCurrencyMapper(),
          newEmployeeMapper(),
          newDocumentMetaMapper(),
          documentNewerPositionMapper());
    }

    private RetailDemandMapper retailDemandMapper() {
      return new RetailDemandMapper(
          new NewMetaMapper(),
          newStateMapper(),
          newerCounterpartyMapper(),
          newCurrencyMapper(),
          newEmployeeMapper(),
          newDocumentMetaMapper(),
          documentNewerPositionMapper());
    }

    /**
     * Every call eagerly builds all document mappers, each with its own set of sub-mappers. That
     * is twenty-one mappers and many more dependencies per call.
     */
    private NewDocumentMapper newDocumentMapper() {
      return new NewDocumentMapper(
          customerOrderMapper(),
          invoiceInMapper(),
          inventoryMapper(),
          invoiceOutMapper(),
          retailCashInMapper(),
          cashInMapper(),
          documentDemandMapper(),
          cashOutMapper(),
          purchaseOrderMapper(),
          retailCashOutMapper(),
          paymentInMapper(),
          paymentOutMapper(),
          documentSalesReturnMapper(),
          moveMapper(),
          documentPrepaymentMapper(),
          documentPrepaymentReturnMapper(),
          supplyMapper(),
          enterMapper(),
          lossMapper(),
          retailSalesReturnMapper(),
          retailDemandMapper());
    }

    /**
     * The app-level currentUser and gson providers are resolved with get() at the moment this
     * method runs. The retail cash in and out mappers passed here are separate instances from the
     * ones built inside newDocumentMapper.
     */
    private IDocumentsInteractor iDocumentsInteractor() {
      return InteractorModule_DocumentsInteractorFactory.documentsInteractor(
          interactorModule,
          appComponentImpl.applicationContext,
          appComponentImpl.currentUserProvider.get(),
          appComponentImpl.gsonProvider.get(),
          documentNewerPositionMapper(),
          templateMapper(),
          templateListMapper(),
          newerDocumentShortMapper(),
          retailCashOutMapper(),
          retailCashInMapper(),
          documentTemplateMapper(),
          newDocumentMapper());
    }

    /**
     * Holder and manager instances come from the parent providers at call time. The tracking code
     * mapper is new for each interactor.
     */
    private IAssortmentScannerInteractor iAssortmentScannerInteractor() {
      return InteractorModule_AssortmentScannerInteractorFactory.assortmentScannerInteractor(
          interactorModule,
          appComponentImpl.documentPositionScannerModelHolderProvider.get(),
          appComponentImpl.scannedAssortmentsManagerProvider.get(),
          new PartialToTrackingCodeMapper());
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

    private NewOrganizationsMapper newOrganizationsMapper() {
      return new NewOrganizationsMapper(newOrganizationMapper());
    }

    /**
     * The entity mapper gets its own meta mapper, so it shares no state with the list mapper that
     * wraps it.
     */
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

    /**
     * dictionaryRepositoryProvider.get() requires initialize to have run, otherwise the field is
     * null. Every other dependency is built fresh for this interactor.
     */
    private IDictionaryInteractor iDictionaryInteractor() {
      return InteractorModule_DictionaryInteractorFactory.dictionaryInteractor(
          interactorModule,
          appComponentImpl.newApiManagerProvider.get(),
          appComponentImpl.currentUserProvider.get(),
          dictionaryRepositoryProvider.get(),
          newEmployeesMapper(),
          newContractMapper(),
          expenseItemListMapper(),
          newProjectsMapper(),
          newOrganizationsMapper(),
          customEntitiesMapper(),
          storesMapper(),
          productFoldersListMapper());
    }

    /**
     * Each call builds three new interactors and their full mapper graphs, so the presenter
     * factory shares no interactor with any earlier call.
     */
    private StoreDocumentEditorPresenterFactory storeDocumentEditorPresenterFactory() {
      return PresenterModule_StoreDocumentEditorPresenterFactoryFactory.storeDocumentEditorPresenterFactory(
          presenterModule,
          appComponentImpl.applicationContext,
          iDocumentsInteractor(),
          iAssortmentScannerInteractor(),
          iDictionaryInteractor());
    }

    /**
     * Field injection of the editor is delegated to injectStoreDocumentEditor.
     */
    @Override
    public void inject(StoreDocumentEditor editor) {
      injectStoreDocumentEditor(editor);
    }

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
        /**
         * The provider fields are null until initialize has run. iDictionaryInteractor
         * dereferences dictionaryRepositoryProvider directly, so it must not be called before
         * initialization.
         */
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

        /**
         * A fresh InvoiceOutMapper and fresh sub-mappers are built on every call. Constructor
         * arguments are positional and must follow InvoiceOutMapper's parameter order.
         */
        private InvoiceOutMapper invoiceOutMapper() {
            // NewMetaMapper is constructed directly because it takes no dependencies.
            return new InvoiceOutMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newerOperationMapper(),
                    newBankAccountMapper(), newStoreMapper(), newDocumentMetaMapper());
        }

        private CashInMapper cashInMapper() {
            return new CashInMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newerOperationMapper());
        }

        private DocumentDemandMapper documentDemandMapper() {
            return new DocumentDemandMapper(new NewMetaMapper(), newContractMapper(), newStoreMapper(),
                    newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newBankAccountMapper(), newDocumentAttributesMapper(), newStateMapper(),
                    newerCounterpartyMapper());
        }

        private CashOutMapper cashOutMapper() {
            return new CashOutMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newExpenseItemMapper(),
                    newerOperationMapper());
        }

        private PurchaseOrderMapper purchaseOrderMapper() {
            return new PurchaseOrderMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newBankAccountMapper(), newContractMapper(), newStoreMapper(), newCurrencyMapper(),
                    newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(), newGroupMapper(),
                    newDocumentAttributesMapper(), newDocumentMetaMapper());
        }

        private PaymentInMapper paymentInMapper() {
            return new PaymentInMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(),
                    newerOperationMapper());
        }

        private PaymentOutMapper paymentOutMapper() {
            return new PaymentOutMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newContractMapper(), newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(),
                    newEmployeeMapper(), newGroupMapper(), newDocumentAttributesMapper(), newBankAccountMapper(),
                    newerOperationMapper(), newExpenseItemMapper());
        }

        private DocumentSalesReturnMapper documentSalesReturnMapper() {
            return new DocumentSalesReturnMapper(new NewMetaMapper(), newContractMapper(), newStoreMapper(),
                    newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newBankAccountMapper(), newDocumentAttributesMapper(), newStateMapper(),
                    newerCounterpartyMapper(), newDocumentMetaMapper());
        }

        private MoveMapper moveMapper() {
            return new MoveMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(), newContractMapper(),
                    newCurrencyMapper(), newProjectMapper(), newOrganizationMapper(), newEmployeeMapper(),
                    newGroupMapper(), newDocumentAttributesMapper(), newStoreMapper(), new NewOverheadMapper(),
                    newDocumentMetaMapper());
        }

        /**
         * The prepayment and prepayment-return mappers receive newDocumentPositionsMapper. They
         * take no store, contract or organization mapper, unlike the trade document mappers above.
         */
        private DocumentPrepaymentMapper documentPrepaymentMapper() {
            return new DocumentPrepaymentMapper(new NewMetaMapper(), newCurrencyMapper(), newEmployeeMapper(),
                    newStateMapper(), newerCounterpartyMapper(), newDocumentPositionsMapper(), newDocumentMetaMapper());
        }

        private DocumentPrepaymentReturnMapper documentPrepaymentReturnMapper() {
            return new DocumentPrepaymentReturnMapper(new NewMetaMapper(), newCurrencyMapper(), newEmployeeMapper(),
                    newStateMapper(), newerCounterpartyMapper(), newDocumentPositionsMapper(), newDocumentMetaMapper());
        }

        private SupplyMapper supplyMapper() {
            return new SupplyMapper(new NewMetaMapper(), newStateMapper(), newContractMapper(), newProjectMapper(),
                    newCurrencyMapper(), newGroupMapper(), newOrganizationMapper(), newStoreMapper(),
                    newDocumentAttributesMapper(), newerCounterpartyMapper(), newEmployeeMapper(),
                    newBankAccountMapper(), newDocumentMetaMapper(), new NewOverheadMapper());
        }

        private EnterMapper enterMapper() {
            return new EnterMapper(new NewMetaMapper(), newStateMapper(), newContractMapper(), newProjectMapper(),
                    newCurrencyMapper(), newGroupMapper(), newOrganizationMapper(), newStoreMapper(),
                    newDocumentAttributesMapper(), newerCounterpartyMapper(), newEmployeeMapper(),
                    newDocumentPositionsMapper(), newDocumentMetaMapper(), new NewOverheadMapper());
        }

        private LossMapper lossMapper() {
            return new LossMapper(new NewMetaMapper(), newStateMapper(), newContractMapper(), newProjectMapper(),
                    newCurrencyMapper(), newGroupMapper(), newOrganizationMapper(), newStoreMapper(),
                    newDocumentAttributesMapper(), newerCounterpartyMapper(), newEmployeeMapper(),
                    newDocumentPositionsMapper(), newDocumentMetaMapper());
        }

        /**
         * The retail demand and retail return mappers take documentNewerPositionMapper rather than
         * newDocumentPositionsMapper.
         */
        private RetailSalesReturnMapper retailSalesReturnMapper() {
            return new RetailSalesReturnMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newCurrencyMapper(), newEmployeeMapper(), newDocumentMetaMapper(), documentNewerPositionMapper());
        }

        private RetailDemandMapper retailDemandMapper() {
            return new RetailDemandMapper(new NewMetaMapper(), newStateMapper(), newerCounterpartyMapper(),
                    newCurrencyMapper(), newEmployeeMapper(), newDocumentMetaMapper(), documentNewerPositionMapper());
        }

        /**
         * Calling this builds every per-type document mapper listed, 21 in all, each with its own
         * sub-mappers. The cost is paid once per iDocumentsInteractor call.
         */
        private NewDocumentMapper newDocumentMapper() {
            return new NewDocumentMapper(customerOrderMapper(), invoiceInMapper(), inventoryMapper(),
                    invoiceOutMapper(), retailCashInMapper(), cashInMapper(), documentDemandMapper(), cashOutMapper(),
                    purchaseOrderMapper(), retailCashOutMapper(), paymentInMapper(), paymentOutMapper(),
                    documentSalesReturnMapper(), moveMapper(), documentPrepaymentMapper(),
                    documentPrepaymentReturnMapper(), supplyMapper(), enterMapper(), lossMapper(),
                    retailSalesReturnMapper(), retailDemandMapper());
        }

        /**
         * Current user and Gson come from application-level providers and are shared. The casts
         * assume those providers yield these types; if they do not, the call fails with
         * ClassCastException.
         */
        private IDocumentsInteractor iDocumentsInteractor() {
            return InteractorModule_DocumentsInteractorFactory.documentsInteractor(interactorModule,
                    appComponentImpl.applicationContext, (CurrentUser) appComponentImpl.currentUserProvider.get(),
                    (Gson) appComponentImpl.gsonProvider.get(), documentNewerPositionMapper(), templateMapper(),
                    templateListMapper(), newerDocumentShortMapper(), retailCashOutMapper(), retailCashInMapper(),
                    documentTemplateMapper(), newDocumentMapper());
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

        /**
         * dictionaryRepositoryProvider caches its value, so every dictionary interactor built by
         * this subcomponent shares one repository. The list mappers passed here are created fresh.
         */
        private IDictionaryInteractor iDictionaryInteractor() {
            return InteractorModule_DictionaryInteractorFactory.dictionaryInteractor(interactorModule,
                    (NewRemoteApiManager) appComponentImpl.newApiManagerProvider.get(),
                    (CurrentUser) appComponentImpl.currentUserProvider.get(), dictionaryRepositoryProvider.get(),
                    newEmployeesMapper(), newContractMapper(), expenseItemListMapper(), newProjectsMapper(),
                    newOrganizationsMapper(), customEntitiesMapper(), storesMapper(), productFoldersListMapper());
        }

        /**
         * The position scanner holder and the scanned-assortments manager come from
         * application-level providers. A new PartialToTrackingCodeMapper is created for each
         * interactor.
         */
        private IAssortmentScannerInteractor iAssortmentScannerInteractor() {
            return InteractorModule_AssortmentScannerInteractorFactory.assortmentScannerInteractor(interactorModule,
                    (AbstractObjectManagerHolder) appComponentImpl.documentPositionScannerModelHolderProvider.get(),
                    (AbstractAssortmentScannedManager) appComponentImpl.scannedAssortmentsManagerProvider.get(),
                    new PartialToTrackingCodeMapper());
        }

        /**
         * Builds all three interactors eagerly, even if the presenter never uses one of them. The
         * reducer, current user, context and tracking-code holder are the shared application-level
         * instances.
         */
        private TradeDocumentEditorPresenterFabric tradeDocumentEditorPresenterFabric() {
            return PresenterModule_TradeDocumentEditorPresenterFabricFactory.tradeDocumentEditorPresenterFabric(presenterModule,
                    iDocumentsInteractor(), iDictionaryInteractor(), iAssortmentScannerInteractor(),
                    (TradeDocEditorReducer) appComponentImpl.tradeDocEditorReducerProvider.get(),
                    (CurrentUser) appComponentImpl.currentUserProvider.get(), appComponentImpl.applicationContext,
                    (DocumentTrackingCodeListHolder) appComponentImpl.documentCodeListHolderProvider.get());
        }

        /**
         * Every assignment order below matters, because later providers capture earlier fields by
         * reference at creation time.
         */
        private void initialize(PresenterModule presenterModule, InteractorModule interactorModule, DocumentEditorFragment fragment) {
            // newCurrencyMapperProvider is assigned inside this expression. It must exist before
            // the buy-price and min-price providers below capture it; otherwise they would capture
            // null.
            newerSalePriceMapperProvider = NewerSalePriceMapper_Factory.create(newCurrencyMapperProvider = NewCurrencyMapper_Factory.create(NewMetaMapper_Factory.create()));
            // NewerSingleAssortmentMapper depends on NewerBundleComponentMapper, and the bundle
            // mapper depends back on the single-assortment mapper. A DelegateFactory placeholder
            // is created first, so the bundle provider can hold a reference before the real
            // provider exists. Calling get() on it before setDelegate throws
            // IllegalStateException.
            newerSingleAssortmentMapperProvider = new DelegateFactory<>();
            // Captures the placeholder, not a finished provider. The cycle resolves only after
            // setDelegate below.
            newerBundleComponentMapperProvider = NewerBundleComponentMapper_Factory.create(NewMetaMapper_Factory.create(),
                    newerSingleAssortmentMapperProvider);
            newImageMapperProvider = NewImageMapper_Factory.create(NewMetaMapper_Factory.create());
            newEmployeeMapperProvider = NewEmployeeMapper_Factory.create(NewMetaMapper_Factory.create(),
                    newImageMapperProvider);
            newGroupMapperProvider = NewGroupMapper_Factory.create(NewMetaMapper_Factory.create());
            newProductFolderMapperProvider = NewProductFolderMapper_Factory.create(NewMetaMapper_Factory.create());
            newerBuyPriceMapperProvider = NewerBuyPriceMapper_Factory.create(newCurrencyMapperProvider);
            newerMinPriceMapperProvider = NewerMinPriceMapper_Factory.create(newCurrencyMapperProvider);
            // Closes the cycle by installing the real single-assortment provider into the
            // placeholder. It must run after every provider it captures has been assigned, and
            // only once per placeholder, since DelegateFactory rejects a second delegate.
            DelegateFactory.setDelegate(newerSingleAssortmentMapperProvider,
                    NewerSingleAssortmentMapper_Factory.create(NewMetaMapper_Factory.create(),
                    newerSalePriceMapperProvider, newerBundleComponentMapperProvider, newEmployeeMapperProvider,
                    newGroupMapperProvider, newProductFolderMapperProvider, NewBarcodesMapper_Factory.create(),
                    newerBuyPriceMapperProvider, newerMinPriceMapperProvider));
            // SingleCheck memoizes the repository after the first get(). Later calls within this
            // subcomponent return the same instance instead of rebuilding it from the repository
            // module.
            dictionaryRepositoryProvider = SingleCheck.provider(RepositoryModule_DictionaryRepositoryFactory.create(appComponentImpl.repositoryModule,
                    appComponentImpl.newApiManagerProvider, appComponentImpl.currentUserProvider));
        }

        /**
         * Entry point used by the fragment's injector. It only forwards, so the two injection
         * steps stay in one place.
         */
        @Override
        public void inject(DocumentEditorFragment fragment) {
            injectDocumentEditorFragment(fragment);
        }

        /**
         * The presenter factory is built before the argument holder is fetched. Either step can
         * fail independently, and no injected field is rolled back if the second one throws.
         */
        private DocumentEditorFragment injectDocumentEditorFragment(DocumentEditorFragment fragment) {
            // A new TradeDocumentEditorPresenterFabric is created per injection. Re-injecting the
            // same fragment therefore replaces its factory and interactors.
            DocumentEditorFragment_MembersInjector.injectMPresenterConstructor(fragment,
                    tradeDocumentEditorPresenterFabric());
            // The argument holder comes from an application-level provider, so the fragment sees
            // the same holder that other screens write into.
            DocumentEditorFragment_MembersInjector.injectPositionEditorActivityArgumentHolder(fragment,
                    (PositionEditorActivityArgumentHolder) appComponentImpl.positionEditorActivityArgumentHolderProvider.get());
            return fragment;
        }
  }

    /**
     * Injects the monetary document editor. It declares the same set of mapper providers as the
     * trade editor subcomponent. These fields belong to this instance only, so no mapper provider
     * is shared between the two subcomponents.
     */
    private static final class MonetaryDocumentEditorFragmentSubcomponentImpl
            implements FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent {
        /**
         * As in the trade editor subcomponent, these fields stay null until initialized. Anything
         * that reads them must run afterwards.
         */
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
    /**
     * This field is not final and is not set in the constructor body. newerBundleComponentMapper
     * wraps whatever it holds, so it has to be assigned before that method, or any method that
     * reaches it, runs.
     */
    private Provider<NewerSingleAssortmentMapper> newerSingleAssortmentMapperProvider;
        /**
         * Refers to this same object, so it adds no separate state.
         */
        private final MonetaryDocumentEditorFragmentSubcomponentImpl monetaryDocumentEditorFragmentSubcomponentImpl = this;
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

    /**
     * The activity's own dispatching injector, built from the map above, so that its
     * DeleteAccountFragment is injected through this subcomponent.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    private void initialize(final DeleteAccountActivity activity) {
      this.deleteAccountFragmentSubcomponentFactoryProvider = new Provider<DeleteAccountActivityModule_ContributeDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory>() {
        @Override
        public DeleteAccountActivityModule_ContributeDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory get() {
          return new DeleteAccountFragmentSubcomponentFactory(appComponentImpl, deleteAccountActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(DeleteAccountActivity activity) {
      injectDeleteAccountActivity(activity);
    }

    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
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

  /**
   * Same shape as the other plain activity subcomponents below: the activity gets the dispatching
   * injector and the edit-text processor initializer, and nothing else.
   */
  private static final class DocumentPositionEditorSubcomponentImpl implements ActivityModule_ContributeDocumentPositionEditor.DocumentPositionEditorSubcomponent {
    private final DocumentPositionEditorSubcomponentImpl documentPositionEditorSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DocumentPositionEditorSubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentPositionEditor editor) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DocumentPositionEditor editor) {
      injectDocumentPositionEditor(editor);
    }

    /**
     * Both members come from the app component on each call, so the editor shares them with every
     * other screen rather than owning a copy.
     */
    private DocumentPositionEditor injectDocumentPositionEditor(DocumentPositionEditor instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class DocumentBindActivitySubcomponentImpl implements ActivityModule_ContributeDocumentBindActivity.DocumentBindActivitySubcomponent {
    private final DocumentBindActivitySubcomponentImpl documentBindActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DocumentBindActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentBindActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DocumentBindActivity activity) {
      injectDocumentBindActivity(activity);
    }

    private DocumentBindActivity injectDocumentBindActivity(DocumentBindActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class DocumentBaseActivitySubcomponentImpl implements ActivityModule_ContributeDocumentBaseActivity.DocumentBaseActivitySubcomponent {
    private final DocumentBaseActivitySubcomponentImpl documentBaseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private DocumentBaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        DocumentBaseActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(DocumentBaseActivity activity) {
      injectDocumentBaseActivity(activity);
    }

    private DocumentBaseActivity injectDocumentBaseActivity(DocumentBaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class CounterpartyBaseActivitySubcomponentImpl implements ActivityModule_ContributeCounterpartyBaseActivity.CounterpartyBaseActivitySubcomponent {
    private final CounterpartyBaseActivitySubcomponentImpl counterpartyBaseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CounterpartyBaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CounterpartyBaseActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CounterpartyBaseActivity activity) {
      injectCounterpartyBaseActivity(activity);
    }

    private CounterpartyBaseActivity injectCounterpartyBaseActivity(
        CounterpartyBaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class ContactPersonBaseActivitySubcomponentImpl implements ActivityModule_ContributeContactPersonBaseActivity.ContactPersonBaseActivitySubcomponent {
    private final ContactPersonBaseActivitySubcomponentImpl contactPersonBaseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ContactPersonBaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ContactPersonBaseActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(ContactPersonBaseActivity activity) {
      injectContactPersonBaseActivity(activity);
    }

    private ContactPersonBaseActivity injectContactPersonBaseActivity(
        ContactPersonBaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  /**
   * Injection for CodeListActivity uses only parent bindings. It needs no modules of its own and
   * keeps no per-activity state.
   */
  private static final class CodeListActivitySubcomponentImpl implements ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent {
    /**
     * Self-reference kept in the same form as the other subcomponents. Nothing in this class reads
     * it.
     */
    private final CodeListActivitySubcomponentImpl codeListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * The activity argument is accepted but not stored. Every injected value comes from
     * appComponentImpl, so the subcomponent holds no reference to the activity after construction.
     */
    private CodeListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CodeListActivity codeListActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(CodeListActivity activity) {
      injectCodeListActivity(activity);
    }

    /**
     * Sets the two fields that the activity base classes expect and returns the same instance.
     * Both must be set before the activity uses fragment injection or its edit-text processing.
     */
    private CodeListActivity injectCodeListActivity(CodeListActivity instance) {
      // Gives the activity the parent's dispatching injector. This lets DaggerAppCompatActivity
      // inject its fragments through the same app-wide graph.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The processor initializer is requested from the parent on every injection. Whether the
      // same object is shared between activities depends on how the parent provides it.
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class BarcodeScannerActivitySubcomponentImpl implements ActivityModule_ContributeBarcodeScannerActivity.BarcodeScannerActivitySubcomponent {
    private final BarcodeScannerActivitySubcomponentImpl barcodeScannerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private BarcodeScannerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BarcodeScannerActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(BarcodeScannerActivity activity) {
      injectBarcodeScannerActivity(activity);
    }

    private BarcodeScannerActivity injectBarcodeScannerActivity(BarcodeScannerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class AssortmentScannerActivitySubcomponentImpl implements ActivityModule_ContributeAssortmentScannerActivity.AssortmentScannerActivitySubcomponent {
    private final AssortmentScannerActivitySubcomponentImpl assortmentScannerActivitySubcomponentImpl =
          this;

    private final AppComponentImpl appComponentImpl;

    private AssortmentScannerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AssortmentScannerActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AssortmentScannerActivity activity) {
      injectAssortmentScannerActivity(activity);
    }

    private AssortmentScannerActivity injectAssortmentScannerActivity(
        AssortmentScannerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class AccountEditorActivitySubcomponentImpl implements ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent {
    private final AccountEditorActivitySubcomponentImpl accountEditorActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private AccountEditorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AccountEditorActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AccountEditorActivity activity) {
      injectAccountEditorActivity(activity);
    }

    private AccountEditorActivity injectAccountEditorActivity(AccountEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class MainActivitySubcomponentImpl implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent {
    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentImpl(AppComponentImpl appComponentImpl, MainActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  /**
   * Holds its own PresenterModule and InteractorModule, so presenter and interactor wiring for
   * registration is separate from the login screen's.
   */
  private static final class RegistrationActivitySubcomponentImpl implements ActivityModule_ContributeRegistrationActivity.RegistrationActivitySubcomponent {
    private final RegistrationActivitySubcomponentImpl registrationActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private RegistrationActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModule, InteractorModule interactorModule,
        RegistrationActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModule;
      this.interactorModule = interactorModule;


    }

    /**
     * Built from the application context, not the activity, so the referrer client does not keep
     * the registration activity alive.
     */
    private InstallReferrerClient installReferrerClient() {
      return InteractorModule_ProvideInstallRefererFactory.provideInstallReferer(interactorModule, appComponentImpl.applicationContext);
    }

    /**
     * A fresh interactor and referrer client are made on every call; only the API manager and host
     * manager come from the shared app providers.
     */
    private IRegisterInteractor iRegisterInteractor() {
      return InteractorModule_RegisterInteractorFactory.registerInteractor(interactorModule, appComponentImpl.newApiManagerProvider.get(), installReferrerClient(), appComponentImpl.provideHostManagerProvider.get());
    }

    /**
     * Called once per injection, so every injected RegistrationActivity gets its own presenter
     * factory and interactor chain.
     */
    private RegistrationProtocol.IFactory iFactory() {
      return PresenterModule_RegisterPresenterFactory.registerPresenter(presenterModule, appComponentImpl.applicationContext, iRegisterInteractor(), appComponentImpl.gsonProvider.get());
    }

    @Override
    public void inject(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }

    /**
     * Members are set in base-class-first order; the presenter factory is assigned last, after the
     * base members are already in place.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      RegistrationActivity_MembersInjector.injectMPresenterConstructor(instance, iFactory());
      return instance;
    }
  }

  /**
   * Unlike registration and login, this screen takes no modules of its own; its argument holder
   * comes from the app component.
   */
  private static final class PositionEditorActivitySubcomponentImpl implements ActivityModule_ContributePositionEditorActivity.PositionEditorActivitySubcomponent {
    private final PositionEditorActivitySubcomponentImpl positionEditorActivitySubcomponentImpl =
          this;

    private final AppComponentImpl appComponentImpl;

    private PositionEditorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PositionEditorActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(PositionEditorActivity activity) {
      injectPositionEditorActivity(activity);
    }

    private PositionEditorActivity injectPositionEditorActivity(PositionEditorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      // The argument holder is read from the app component, so whatever one caller stores there is
      // what this editor sees.
      PositionEditorActivity_MembersInjector.injectArgumentsHolder(instance, appComponentImpl.iPositionEditorActivityArgumentHolder());
      return instance;
    }
  }

  /**
   * Keeps its own PresenterModule and InteractorModule, so login wiring does not share module
   * state with registration.
   */
  private static final class LoginActivitySubcomponentImpl implements ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private final LoginActivitySubcomponentImpl loginActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PresenterModule presenterModule;

    private final InteractorModule interactorModule;

    private LoginActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PresenterModule presenterModule, InteractorModule interactorModule, LoginActivity activity) {
      this.appComponentImpl = appComponentImpl;
      this.presenterModule = presenterModule;
      this.interactorModule = interactorModule;


    }

    /**
     * Needs only the API manager; a new interactor is made on each call.
     */
    private IAuthInteractor iAuthInteractor() {
      return InteractorModule_AuthInteractorFactory.authInteractor(interactorModule, appComponentImpl.newApiManagerProvider.get());
    }

    /**
     * Builds a new presenter per call. The preferences, current user, performance monitor and host
     * manager come from app-wide providers, while the auth and FCM interactors are created here
     * for this presenter alone.
     */
    private LoginProtocol.LoginPresenter loginPresenter() {
      return PresenterModule_LoginPresenterFactory.loginPresenter(presenterModule, appComponentImpl.applicationContext, appComponentImpl.appPreferencesProvider.get(), iAuthInteractor(), InteractorModule_FcmInteractorFactory.fcmInteractor(interactorModule), appComponentImpl.currentUserProvider.get(), appComponentImpl.firebasePerformanceMonitorProvider.get(), appComponentImpl.provideHostManagerProvider.get());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * The presenter is assigned after the base members, and a new one is built on every inject
     * call, so re-injecting an activity replaces its presenter.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      LoginActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
      return instance;
    }
  }

  /**
   * Each fragment gets a subcomponent with brand-new PresenterModule and InteractorModule
   * instances, so two selector fragments never share module state.
   */
  private static final class BarcodeTypeSelectorFragmentSubcomponentFactory implements FragmentModule_ContributeBarcodeTypeSelectorFragment.BarcodeTypeSelectorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BarcodeTypeSelectorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeBarcodeTypeSelectorFragment.BarcodeTypeSelectorFragmentSubcomponent create(
        BarcodeTypeSelectorFragment fragment) {
      // A null fragment fails here with a NullPointerException before any subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new BarcodeTypeSelectorFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  /**
   * Makes a scanner-fragment subcomponent bound to this app component; no per-fragment modules are
   * needed.
   */
  private static final class BarcodeScannerFragmentSubcomponentFactory implements FragmentModule_ContributeBarcodeScannerFragment.BarcodeScannerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BarcodeScannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeBarcodeScannerFragment.BarcodeScannerFragmentSubcomponent create(
        BarcodeScannerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BarcodeScannerFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }

  /**
   * Builds the inventory fragment's subcomponent, which holds the app component but sets no
   * fragment members.
   */
  private static final class InventoryEditPositionFragmentSubcomponentFactory implements FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InventoryEditPositionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent create(
        InventoryEditPositionFragment fragment) {
      // A null fragment is rejected here, although the subcomponent constructor itself does not
      // use the fragment.
      Preconditions.checkNotNull(fragment);
      return new InventoryEditPositionFragmentSubcomponentImpl(appComponentImpl, fragment);
    }
  }
  /**
   * Child of a DeleteAccountActivitySubcomponentImpl, made only by
   * DeleteAccountFragmentSubcomponentFactory. It exists per fragment instance and is reached
   * through the activity's own subcomponent rather than through FragmentModule.
   */
  private static final class DeleteAccountFragmentSubcomponentImpl implements DeleteAccountActivityModule_ContributeDeleteAccountFragment.DeleteAccountFragmentSubcomponent {
    private final DeleteAccountFragmentSubcomponentImpl deleteAccountFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final DeleteAccountActivitySubcomponentImpl deleteAccountActivitySubcomponentImpl;

    /**
     * Both parents are kept, so this subcomponent can resolve bindings from the activity
     * subcomponent and from the app graph. The fragment itself is not stored.
     */
    private DeleteAccountFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        DeleteAccountActivitySubcomponentImpl deleteAccountActivitySubcomponentImpl,
        DeleteAccountFragment fragment) {
      this.appComponentImpl = appComponentImpl;
      this.deleteAccountActivitySubcomponentImpl = deleteAccountActivitySubcomponentImpl;



    }

    /**
     * This injects no members, so a DeleteAccountFragment gets nothing set from this graph. The
     * fragment argument is accepted only to satisfy the subcomponent contract.
     */
    @Override
    public void inject(DeleteAccountFragment fragment) {
    }
  }

  /**
   * Per-activity subcomponent for SelectActivity. It keeps only the app graph, so all its injected
   * values are app-level.
   */
  private static final class SelectActivitySubcomponentImpl implements ActivityModule_ContributeSelectActivity.SelectActivitySubcomponent {
    private final SelectActivitySubcomponentImpl selectActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SelectActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectActivity activity) {
      this.appComponentImpl = appComponentImpl;


    }

    @Override
    public void inject(SelectActivity activity) {
      injectSelectActivity(activity);
    }

    /**
     * Dagger sets supertype members before subtype members. So DaggerAppCompatActivity's injector
     * is assigned before the BaseAppActivity field. Keep that order if more injections are added
     * here, so subclass code can rely on the base fields.
     */
    private SelectActivity injectSelectActivity(SelectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      // The initializer comes from the app graph, so every SelectActivity receives it from the
      // same AppComponentImpl. None of it is created here.
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      // The same instance is returned for chaining. inject() ignores the return value.
      return instance;
    }
  }

  /**
   * Plain activity subcomponents like the one above: each activity gets the dispatching injector
   * and the edit-text processor initializer, and nothing else.
   */  private static final class TrackingCodeScannerActivitySubcomponentImpl implements ActivityModule_ContributeTrackingCodeScannerActivity.TrackingCodeScannerActivitySubcomponent {
    private final TrackingCodeScannerActivitySubcomponentImpl trackingCodeScannerActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TrackingCodeScannerActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TrackingCodeScannerActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TrackingCodeScannerActivity activity) {
      injectTrackingCodeScannerActivity(activity);
    }

    private TrackingCodeScannerActivity injectTrackingCodeScannerActivity(TrackingCodeScannerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class TaskViewActivitySubcomponentImpl implements ActivityModule_ContributeTaskViewActivity.TaskViewActivitySubcomponent {
    private final TaskViewActivitySubcomponentImpl taskViewActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TaskViewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TaskViewActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TaskViewActivity activity) {
      injectTaskViewActivity(activity);
    }

    private TaskViewActivity injectTaskViewActivity(TaskViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class TaskEditActivitySubcomponentImpl implements ActivityModule_ContributeTaskEditActivity.TaskEditActivitySubcomponent {
    private final TaskEditActivitySubcomponentImpl taskEditActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private TaskEditActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TaskEditActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(TaskEditActivity activity) {
      injectTaskEditActivity(activity);
    }

    private TaskEditActivity injectTaskEditActivity(TaskEditActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class SelectTabsActivitySubcomponentImpl implements ActivityModule_ContributeSelectTabsActivity.SelectTabsActivitySubcomponent {
    private final SelectTabsActivitySubcomponentImpl selectTabsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private SelectTabsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectTabsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectTabsActivity activity) {
      injectSelectTabsActivity(activity);
    }

    private SelectTabsActivity injectSelectTabsActivity(SelectTabsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class RevisePositionActivitySubcomponentImpl implements ActivityModule_ContributeRevisePositionActivity.RevisePositionActivitySubcomponent {
    private final RevisePositionActivitySubcomponentImpl revisePositionActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RevisePositionActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RevisePositionActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RevisePositionActivity activity) {
      injectRevisePositionActivity(activity);
    }

    private RevisePositionActivity injectRevisePositionActivity(RevisePositionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class FilterSettingsActivitySubcomponentImpl implements ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent {
    private final FilterSettingsActivitySubcomponentImpl filterSettingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FilterSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FilterSettingsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FilterSettingsActivity activity) {
      injectFilterSettingsActivity(activity);
    }

    private FilterSettingsActivity injectFilterSettingsActivity(FilterSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class GoodBaseActivitySubcomponentImpl implements ActivityModule_ContributeGoodBaseActivity.GoodBaseActivitySubcomponent {
    private final GoodBaseActivitySubcomponentImpl goodBaseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private GoodBaseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        GoodBaseActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GoodBaseActivity activity) {
      injectGoodBaseActivity(activity);
    }

    private GoodBaseActivity injectGoodBaseActivity(GoodBaseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class LinkedDocsActivitySubcomponentImpl implements ActivityModule_ContributeLinkedDocsActivity.LinkedDocsActivitySubcomponent {
    private final LinkedDocsActivitySubcomponentImpl linkedDocsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private LinkedDocsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        LinkedDocsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(LinkedDocsActivity activity) {
      injectLinkedDocsActivity(activity);
    }

    private LinkedDocsActivity injectLinkedDocsActivity(LinkedDocsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class MultiSelectorActivitySubcomponentImpl implements ActivityModule_ContributeMultiSelectorActivity.MultiSelectorActivitySubcomponent {
    private final MultiSelectorActivitySubcomponentImpl multiSelectorActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private MultiSelectorActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        MultiSelectorActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(MultiSelectorActivity activity) {
      injectMultiSelectorActivity(activity);
    }

    private MultiSelectorActivity injectMultiSelectorActivity(MultiSelectorActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class NotificationSettingsActivitySubcomponentImpl implements ActivityModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent {
    private final NotificationSettingsActivitySubcomponentImpl notificationSettingsActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private NotificationSettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        NotificationSettingsActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
      injectNotificationSettingsActivity(activity);
    }

    private NotificationSettingsActivity injectNotificationSettingsActivity(NotificationSettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class PositionsListActivitySubcomponentImpl implements ActivityModule_ContributePositionsListActivity.PositionsListActivitySubcomponent {
    private final PositionsListActivitySubcomponentImpl positionsListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private PositionsListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        PositionsListActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PositionsListActivity activity) {
      injectPositionsListActivity(activity);
    }

    private PositionsListActivity injectPositionsListActivity(PositionsListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class RetailStoreStatActivitySubcomponentImpl implements ActivityModule_ContributeRetailStoreStatActivity.RetailStoreStatActivitySubcomponent {
    private final RetailStoreStatActivitySubcomponentImpl retailStoreStatActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private RetailStoreStatActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        RetailStoreStatActivity activity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(RetailStoreStatActivity activity) {
      injectRetailStoreStatActivity(activity);
    }

    private RetailStoreStatActivity injectRetailStoreStatActivity(RetailStoreStatActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  /**
   * Each FragmentModule factory keeps only the app graph. These factories create fragment
   * subcomponents whose parent is the app component, not the hosting activity's subcomponent.
   */
  private static final class ReviseAssortmentScannerFragmentSubcomponentFactory implements FragmentModule_ContributeReviseAssortmentScannerFragment.ReviseAssortmentScannerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReviseAssortmentScannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeReviseAssortmentScannerFragment.ReviseAssortmentScannerFragmentSubcomponent create(
        ReviseAssortmentScannerFragment fragment) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on a null fragment. The
      // failure then happens here, before a subcomponent is built around a missing instance.
      Preconditions.<ReviseAssortmentScannerFragment>checkNotNull(fragment);
      // New PresenterModule and InteractorModule objects are created on every create() call. Any
      // state a module holds therefore belongs to one fragment instance and is never shared
      // between two fragments.
      return new ReviseAssortmentScannerFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class DocumentViewFragment2SubcomponentFactory implements FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DocumentViewFragment2SubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent create(
        DocumentViewFragment2 fragment) {
      Preconditions.<DocumentViewFragment2>checkNotNull(fragment);
      return new DocumentViewFragment2SubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class InventoryFragmentSubcomponentFactory implements FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private InventoryFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent create(
        InventoryFragment fragment) {
      Preconditions.<InventoryFragment>checkNotNull(fragment);
      return new InventoryFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class PositionsListFragmentSubcomponentFactory implements FragmentModule_ContributePositionsListFragment.PositionsListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PositionsListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributePositionsListFragment.PositionsListFragmentSubcomponent create(
        PositionsListFragment fragment) {
      Preconditions.<PositionsListFragment>checkNotNull(fragment);
      return new PositionsListFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class StoreDocumentEditorSubcomponentFactory implements FragmentModule_ContributeStoreDocumentEditor.StoreDocumentEditorSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private StoreDocumentEditorSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeStoreDocumentEditor.StoreDocumentEditorSubcomponent create(
        StoreDocumentEditor editor) {
      Preconditions.<StoreDocumentEditor>checkNotNull(editor);
      return new StoreDocumentEditorSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), editor);
    }
  }

  private static final class RevisePositionFragmentSubcomponentFactory implements FragmentModule_ContributeRevisePositionFragment.RevisePositionFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RevisePositionFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeRevisePositionFragment.RevisePositionFragmentSubcomponent create(
        RevisePositionFragment fragment) {
      Preconditions.<RevisePositionFragment>checkNotNull(fragment);
      return new RevisePositionFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class ReviseFragmentSubcomponentFactory implements FragmentModule_ContributeReviseFragment.ReviseFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReviseFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeReviseFragment.ReviseFragmentSubcomponent create(
        ReviseFragment fragment) {
      Preconditions.<ReviseFragment>checkNotNull(fragment);
      return new ReviseFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class DocumentAssortmentScannerFragmentSubcomponentFactory implements FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DocumentAssortmentScannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent create(
        DocumentAssortmentScannerFragment fragment) {
      Preconditions.<DocumentAssortmentScannerFragment>checkNotNull(fragment);
      return new DocumentAssortmentScannerFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class PositionEditorFragmentSubcomponentFactory implements FragmentModule_ContributePositionEditor.PositionEditorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PositionEditorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributePositionEditor.PositionEditorFragmentSubcomponent create(
        PositionEditorFragment fragment) {
      Preconditions.<PositionEditorFragment>checkNotNull(fragment);
      // PositionEditorFragment gets only a PresenterModule. Its subcomponent has no
      // InteractorModule, so it cannot use bindings that only that module provides.
      return new PositionEditorFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), fragment);
    }
  }

  private static final class TrackingCodeScannerFragmentSubcomponentFactory implements FragmentModule_ContributeTrackingCodeScannerFragment.TrackingCodeScannerFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TrackingCodeScannerFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeTrackingCodeScannerFragment.TrackingCodeScannerFragmentSubcomponent create(
        TrackingCodeScannerFragment fragment) {
      Preconditions.<TrackingCodeScannerFragment>checkNotNull(fragment);
      return new TrackingCodeScannerFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class CodeListFragmentSubcomponentFactory implements FragmentModule_ContributeCodeListFragment.CodeListFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CodeListFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeCodeListFragment.CodeListFragmentSubcomponent create(
        CodeListFragment fragment) {
      Preconditions.<CodeListFragment>checkNotNull(fragment);
      return new CodeListFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class DocumentEditorFragmentSubcomponentFactory implements FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DocumentEditorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent create(
        DocumentEditorFragment fragment) {
      Preconditions.<DocumentEditorFragment>checkNotNull(fragment);
      return new DocumentEditorFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class MonetaryDocumentEditorFragmentSubcomponentFactory implements FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MonetaryDocumentEditorFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent create(
        MonetaryDocumentEditorFragment fragment) {
      Preconditions.<MonetaryDocumentEditorFragment>checkNotNull(fragment);
      return new MonetaryDocumentEditorFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  private static final class UserAccountFragmentSubcomponentFactory implements FragmentModule_ContributeUserAccountFragment.UserAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private UserAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public FragmentModule_ContributeUserAccountFragment.UserAccountFragmentSubcomponent create(
        UserAccountFragment fragment) {
      Preconditions.<UserAccountFragment>checkNotNull(fragment);
      return new UserAccountFragmentSubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), fragment);
    }
  }

  /**
   * Unlike the FragmentModule factories, this one is bound to one
   * DeleteAccountActivitySubcomponentImpl. A delete-account fragment subcomponent is therefore
   * always a child of the activity subcomponent that created this factory, not of the app graph
   * directly.
   */
  private static final class DeleteAccountFragmentSubcomponentFactory implements DeleteAccountActivityModule_ContributeDeleteAccountFragment.DeleteAccountFragmentSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private final DeleteAccountActivitySubcomponentImpl deleteAccountActivitySubcomponentImpl;

    private DeleteAccountFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
        DeleteAccountActivitySubcomponentImpl deleteAccountActivitySubcomponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.deleteAccountActivitySubcomponentImpl = deleteAccountActivitySubcomponentImpl;
    }

    @Override
    public DeleteAccountActivityModule_ContributeDeleteAccountFragment.DeleteAccountFragmentSubcomponent create(
        DeleteAccountFragment fragment) {
      Preconditions.<DeleteAccountFragment>checkNotNull(fragment);
      // The activity subcomponent is passed down so the fragment subcomponent can reach bindings
      // of its parent activity as well as app-wide ones.
      return new DeleteAccountFragmentSubcomponentImpl(appComponentImpl, deleteAccountActivitySubcomponentImpl, fragment);
    }
  }

  private static final class DeleteAccountActivitySubcomponentFactory implements ActivityModule_ContributeDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DeleteAccountActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeDeleteAccountActivity.DeleteAccountActivitySubcomponent create(
        DeleteAccountActivity activity) {
      Preconditions.<DeleteAccountActivity>checkNotNull(activity);
      // Activity subcomponents receive no per-instance modules. Everything they inject comes from
      // AppComponentImpl and the activity passed in.
      return new DeleteAccountActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class TrackingCodeScannerActivitySubcomponentFactory implements ActivityModule_ContributeTrackingCodeScannerActivity.TrackingCodeScannerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TrackingCodeScannerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeTrackingCodeScannerActivity.TrackingCodeScannerActivitySubcomponent create(
        TrackingCodeScannerActivity activity) {
      Preconditions.<TrackingCodeScannerActivity>checkNotNull(activity);
      return new TrackingCodeScannerActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class TaskViewActivitySubcomponentFactory implements ActivityModule_ContributeTaskViewActivity.TaskViewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskViewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeTaskViewActivity.TaskViewActivitySubcomponent create(
        TaskViewActivity activity) {
      Preconditions.<TaskViewActivity>checkNotNull(activity);
      return new TaskViewActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class TaskEditActivitySubcomponentFactory implements ActivityModule_ContributeTaskEditActivity.TaskEditActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TaskEditActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeTaskEditActivity.TaskEditActivitySubcomponent create(
        TaskEditActivity activity) {
      Preconditions.<TaskEditActivity>checkNotNull(activity);
      return new TaskEditActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SelectTabsActivitySubcomponentFactory implements ActivityModule_ContributeSelectTabsActivity.SelectTabsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectTabsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeSelectTabsActivity.SelectTabsActivitySubcomponent create(
        SelectTabsActivity activity) {
      Preconditions.<SelectTabsActivity>checkNotNull(activity);
      return new SelectTabsActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class SelectActivitySubcomponentFactory implements ActivityModule_ContributeSelectActivity.SelectActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeSelectActivity.SelectActivitySubcomponent create(
        SelectActivity activity) {
      Preconditions.<SelectActivity>checkNotNull(activity);
      return new SelectActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  private static final class RevisePositionActivitySubcomponentFactory implements ActivityModule_ContributeRevisePositionActivity.RevisePositionActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RevisePositionActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeRevisePositionActivity.RevisePositionActivitySubcomponent create(
        RevisePositionActivity activity) {
      Preconditions.<RevisePositionActivity>checkNotNull(activity);
      return new RevisePositionActivitySubcomponentImpl(appComponentImpl, activity);
    }
  }

  /**
   * Creates a subcomponent for one BarcodeScannerActivity instance. The factory itself is
   * stateless apart from the parent reference, so one factory can serve any number of activity
   * instances.
   */
  private static final class BarcodeScannerActivitySubcomponentFactory implements ActivityModule_ContributeBarcodeScannerActivity.BarcodeScannerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BarcodeScannerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeBarcodeScannerActivity.BarcodeScannerActivitySubcomponent create(BarcodeScannerActivity instance) {
      // A null activity is rejected here, before any subcomponent is built.
      Preconditions.checkNotNull(instance);
      return new BarcodeScannerActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Same shape as the other per-activity factories: it checks the instance for null and wraps the
   * shared parent.
   */
  private static final class AccountEditorActivitySubcomponentFactory implements ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AccountEditorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent create(AccountEditorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AccountEditorActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class AssortmentScannerActivitySubcomponentFactory implements ActivityModule_ContributeAssortmentScannerActivity.AssortmentScannerActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AssortmentScannerActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeAssortmentScannerActivity.AssortmentScannerActivitySubcomponent create(AssortmentScannerActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AssortmentScannerActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class CodeListActivitySubcomponentFactory implements ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CodeListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent create(CodeListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CodeListActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class ContactPersonBaseActivitySubcomponentFactory implements ActivityModule_ContributeContactPersonBaseActivity.ContactPersonBaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ContactPersonBaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeContactPersonBaseActivity.ContactPersonBaseActivitySubcomponent create(ContactPersonBaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ContactPersonBaseActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class CounterpartyBaseActivitySubcomponentFactory implements ActivityModule_ContributeCounterpartyBaseActivity.CounterpartyBaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private CounterpartyBaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeCounterpartyBaseActivity.CounterpartyBaseActivitySubcomponent create(CounterpartyBaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CounterpartyBaseActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class DocumentBaseActivitySubcomponentFactory implements ActivityModule_ContributeDocumentBaseActivity.DocumentBaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DocumentBaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeDocumentBaseActivity.DocumentBaseActivitySubcomponent create(DocumentBaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DocumentBaseActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class DocumentBindActivitySubcomponentFactory implements ActivityModule_ContributeDocumentBindActivity.DocumentBindActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DocumentBindActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeDocumentBindActivity.DocumentBindActivitySubcomponent create(DocumentBindActivity instance) {
      Preconditions.checkNotNull(instance);
      return new DocumentBindActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class DocumentPositionEditorSubcomponentFactory implements ActivityModule_ContributeDocumentPositionEditor.DocumentPositionEditorSubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private DocumentPositionEditorSubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeDocumentPositionEditor.DocumentPositionEditorSubcomponent create(DocumentPositionEditor instance) {
      Preconditions.checkNotNull(instance);
      return new DocumentPositionEditorSubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class FilterActivitySubcomponentFactory implements ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FilterActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent create(FilterActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FilterActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Same two-field injection as CodeListActivity. FilterActivity gets no bindings beyond those of
   * the parent.
   */
  private static final class FilterActivitySubcomponentImpl implements ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent {
    private final FilterActivitySubcomponentImpl filterActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private FilterActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        FilterActivity filterActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(FilterActivity instance) {
      injectFilterActivity(instance);
    }

    /**
     * Injection order matches the other activities: the dispatching injector first, then the
     * processor initializer.
     */
    private FilterActivity injectFilterActivity(FilterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class FilterSettingsActivitySubcomponentFactory implements ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private FilterSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent create(FilterSettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new FilterSettingsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class GoodBaseActivitySubcomponentFactory implements ActivityModule_ContributeGoodBaseActivity.GoodBaseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private GoodBaseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeGoodBaseActivity.GoodBaseActivitySubcomponent create(GoodBaseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new GoodBaseActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class LinkedDocsActivitySubcomponentFactory implements ActivityModule_ContributeLinkedDocsActivity.LinkedDocsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LinkedDocsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeLinkedDocsActivity.LinkedDocsActivitySubcomponent create(LinkedDocsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new LinkedDocsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class ListActivitySubcomponentFactory implements ActivityModule_ContributeListActivity.ListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeListActivity.ListActivitySubcomponent create(ListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ListActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * ListActivity is injected exactly like the other plain activities. A new binding required by
   * ListActivity must be added here as well.
   */
  private static final class ListActivitySubcomponentImpl implements ActivityModule_ContributeListActivity.ListActivitySubcomponent {
    private final ListActivitySubcomponentImpl listActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ListActivity listActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ListActivity instance) {
      injectListActivity(instance);
    }

    /**
     * Returns the argument unchanged. The return value is not used by inject.
     */
    private ListActivity injectListActivity(ListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  private static final class MultiSelectorActivitySubcomponentFactory implements ActivityModule_ContributeMultiSelectorActivity.MultiSelectorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MultiSelectorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeMultiSelectorActivity.MultiSelectorActivitySubcomponent create(MultiSelectorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MultiSelectorActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class NotificationSettingsActivitySubcomponentFactory implements ActivityModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private NotificationSettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeNotificationSettingsActivity.NotificationSettingsActivitySubcomponent create(NotificationSettingsActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NotificationSettingsActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class PositionsListActivitySubcomponentFactory implements ActivityModule_ContributePositionsListActivity.PositionsListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PositionsListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributePositionsListActivity.PositionsListActivitySubcomponent create(PositionsListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PositionsListActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class RetailStoreStatActivitySubcomponentFactory implements ActivityModule_ContributeRetailStoreStatActivity.RetailStoreStatActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RetailStoreStatActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeRetailStoreStatActivity.RetailStoreStatActivitySubcomponent create(RetailStoreStatActivity instance) {
      Preconditions.checkNotNull(instance);
      return new RetailStoreStatActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  private static final class ReviseActivitySubcomponentFactory implements ActivityModule_ContributeReviseActivity.ReviseActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReviseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeReviseActivity.ReviseActivitySubcomponent create(ReviseActivity instance) {
      Preconditions.checkNotNull(instance);
      return new ReviseActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * ReviseActivity follows the same pattern and keeps no state beyond the parent reference.
   */
  private static final class ReviseActivitySubcomponentImpl implements ActivityModule_ContributeReviseActivity.ReviseActivitySubcomponent {
    private final ReviseActivitySubcomponentImpl reviseActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private ReviseActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        ReviseActivity reviseActivityParam) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(ReviseActivity instance) {
      injectReviseActivity(instance);
    }

    /**
     * Both fields come from appComponentImpl, so this activity sees the same graph as every other
     * activity built from that parent.
     */
    private ReviseActivity injectReviseActivity(ReviseActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, appComponentImpl.pdtEditTextProcessorInitializer());
      return instance;
    }
  }

  /**
   * MainActivity gets its own factory like any other screen. It receives no extra modules, unlike
   * login and registration.
   */
  private static final class MainActivitySubcomponentFactory implements ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private MainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeMainActivity.MainActivitySubcomponent create(MainActivity instance) {
      Preconditions.checkNotNull(instance);
      return new MainActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Registration builds its subcomponent with its own PresenterModule and InteractorModule, which
   * are passed in alongside the parent.
   */
  private static final class RegistrationActivitySubcomponentFactory implements ActivityModule_ContributeRegistrationActivity.RegistrationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private RegistrationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeRegistrationActivity.RegistrationActivitySubcomponent create(RegistrationActivity instance) {
      Preconditions.checkNotNull(instance);
      // A fresh PresenterModule and InteractorModule are created on every create call. Each
      // RegistrationActivity instance therefore gets module objects that are not shared with other
      // activities or with earlier instances.
      return new RegistrationActivitySubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), instance);
    }
  }

  /**
   * PositionEditorActivity uses parent bindings only. No extra modules are passed in.
   */
  private static final class PositionEditorActivitySubcomponentFactory implements ActivityModule_ContributePositionEditorActivity.PositionEditorActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PositionEditorActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributePositionEditorActivity.PositionEditorActivitySubcomponent create(PositionEditorActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PositionEditorActivitySubcomponentImpl(appComponentImpl, instance);
    }
  }

  /**
   * Login, like registration, needs presenter and interactor bindings that the parent does not
   * supply directly.
   */
  private static final class LoginActivitySubcomponentFactory implements ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private LoginActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent create(LoginActivity instance) {
      Preconditions.checkNotNull(instance);
      // New module instances per activity mean anything these modules hold lives only as long as
      // this subcomponent. It is not kept across login attempts that create a new activity.
      return new LoginActivitySubcomponentImpl(appComponentImpl, new PresenterModule(), new InteractorModule(), instance);
    }
  }
}
