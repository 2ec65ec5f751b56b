package com.evdano.moysklad.mobile.di;

import android.content.Context;
import com.google.firebase.perf.FirebasePerformance;
import com.google.gson.Gson;
import com.evdano.mobile.atolsmart.DeviceType;
import com.evdano.moysklad.mobile.common.ActivityContextHolder;
import com.evdano.moysklad.mobile.common.AppPreferences;
import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper;
import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Outer holder for the component implementation. It is final so the component type cannot be
 * subclassed.
 */
public final class DaggerAppComponent {
  /**
   * Holds one Provider per binding. The fields start out null and are filled in by initialize.
   * Subcomponent factories reach them through appComponentImpl, so they are read only after
   * initialize has assigned them.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<Analytics> analyticsProvider;

    private Provider<Context> applicationContextProvider;

    /**
     * Unlike most fields here, this provider is not memoized. Callers must not assume two get()
     * calls return the same value.
     */
    private Provider<DeviceType> deviceTypeProvider;

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<CurrentUser> currentUserProvider;

    private Provider<FirebasePerformance> firebasePerformanceMonitorProvider;

    private Provider<Gson> gsonProvider;

    /**
     * The holder is keyed on AddedAssortment of Assortment. A consumer injecting it receives the
     * single memoized instance, not a copy.
     */
    private Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerModelHolderProvider;

    private Provider<DocumentTrackingCodeListHolder> documentCodeListHolderProvider;

    private Provider<IAlertManager> alertManagerProvider;

    private Provider<ClipboardHelper> clipBoardHelperProvider;

    /**
     * Activity subcomponent factory providers. Each is set to an anonymous Provider that creates a
     * fresh factory per get().
     */
    private Provider<ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent.Factory> accountEditorActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeAssortmentScannerActivity.AssortmentScannerActivitySubcomponent.Factory> assortmentScannerActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeBarcodeScannerActivity.BarcodeScannerActivitySubcomponent.Factory> barcodeScannerActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent.Factory> codeListActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeContactPersonBaseActivity.ContactPersonBaseActivitySubcomponent.Factory> contactPersonBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeCounterpartyBaseActivity.CounterpartyBaseActivitySubcomponent.Factory> counterpartyBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDocumentBaseActivity.DocumentBaseActivitySubcomponent.Factory> documentBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDocumentBindActivity.DocumentBindActivitySubcomponent.Factory> documentBindActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDocumentPositionEditor.DocumentPositionEditorSubcomponent.Factory> documentPositionEditorSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent.Factory> filterSettingsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeGoodBaseActivity.GoodBaseActivitySubcomponent.Factory> goodBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeLinkedDocsActivity.LinkedDocsActivitySubcomponent.Factory> linkedDocsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeListActivity.ListActivitySubcomponent.Factory> listActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory> deleteAccountActivitySubcomponentFactoryProvider;

    /**
     * Fragment subcomponent factory providers, following the same rule as the activity ones:
     * nothing is cached, and each get() creates a new factory tied to this component.
     */
    private Provider<FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent.Factory> documentEditorFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeCodeListFragment.CodeListFragmentSubcomponent.Factory> codeListFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent.Factory> documentAssortmentScannerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent.Factory> inventoryFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent.Factory> documentViewFragment2SubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent.Factory> inventoryEditPositionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeBarcodeScannerFragment.BarcodeScannerFragmentSubcomponent.Factory> barcodeScannerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeBarcodeTypeSelectorFragment.BarcodeTypeSelectorFragmentSubcomponent.Factory> barcodeTypeSelectorFragmentSubcomponentFactoryProvider;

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

  }

}
