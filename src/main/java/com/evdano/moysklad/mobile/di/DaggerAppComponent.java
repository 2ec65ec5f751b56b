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

    private Provider<ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent.Factory> accountEditorActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent.Factory> filterSettingsActivitySubcomponentFactoryProvider;

    private Provider<SmartScannerFactory> smartProDeviceProvider;

    private Provider<ClipboardHelper> clipBoardHelperProvider;

    private Provider<FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent.Factory> documentViewFragment2SubcomponentFactoryProvider;

    private Provider<DocumentTrackingCodeListHolder> documentCodeListHolderProvider;

    private Provider<PositionTrackingCodeListHolder> trackingCodeListHolderProvider;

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

  }
}
