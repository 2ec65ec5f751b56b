package com.evdano.moysklad.mobile.di;
import com.evdano.mobile.atolsmart.SmartScannerFactory;
import com.evdano.moysklad.mobile.MainActivity;
import com.evdano.moysklad.mobile.view.account.AccountEditorActivity;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity;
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
import java.util.Set;

import javax.inject.Provider;

import kotlin.reflect.KClass;

public final class DaggerAppComponent {
  /**
   * Holds one provider per subcomponent factory and assembles the injector map, the PDT processor
   * and the argument holder from them on demand.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Every factory provider of this kind must also be registered under its class in the map
     * below. A provider that is declared but not registered leaves its activity or fragment
     * without an injector.
     */
    private Provider<ActivityModule_ContributeAccountEditorActivity.AccountEditorActivitySubcomponent.Factory> accountEditorActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeAssortmentScannerActivity.AssortmentScannerActivitySubcomponent.Factory> assortmentScannerActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeBarcodeScannerActivity.BarcodeScannerActivitySubcomponent.Factory> barcodeScannerActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeBarcodeScannerFragment.BarcodeScannerFragmentSubcomponent.Factory> barcodeScannerFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeBarcodeTypeSelectorFragment.BarcodeTypeSelectorFragmentSubcomponent.Factory> barcodeTypeSelectorFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent.Factory> codeListActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeCodeListFragment.CodeListFragmentSubcomponent.Factory> codeListFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeContactPersonBaseActivity.ContactPersonBaseActivitySubcomponent.Factory> contactPersonBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeCounterpartyBaseActivity.CounterpartyBaseActivitySubcomponent.Factory> counterpartyBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDeleteAccountActivity.DeleteAccountActivitySubcomponent.Factory> deleteAccountActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent.Factory> documentAssortmentScannerFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDocumentBaseActivity.DocumentBaseActivitySubcomponent.Factory> documentBaseActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDocumentBindActivity.DocumentBindActivitySubcomponent.Factory> documentBindActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent.Factory> documentEditorFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeDocumentPositionEditor.DocumentPositionEditorSubcomponent.Factory> documentPositionEditorSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent.Factory> documentViewFragment2SubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeFilterActivity.FilterActivitySubcomponent.Factory> filterActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeFilterSettingsActivity.FilterSettingsActivitySubcomponent.Factory> filterSettingsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeGoodBaseActivity.GoodBaseActivitySubcomponent.Factory> goodBaseActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent.Factory> inventoryEditPositionFragmentSubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent.Factory> inventoryFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeLinkedDocsActivity.LinkedDocsActivitySubcomponent.Factory> linkedDocsActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeListActivity.ListActivitySubcomponent.Factory> listActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeLoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeMainActivity.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent.Factory> monetaryDocumentEditorFragmentSubcomponentFactoryProvider;

    private Provider<ActivityModule_ContributeMultiSelectorActivity.MultiSelectorActivitySubcomponent.Factory> multiSelectorActivitySubcomponentFactoryProvider;

    /**
     * Read only when a PdtEditTextProcessorInitializer is built. Each build asks the provider
     * again, so changing what it supplies changes every initializer created after that.
     */
    private Provider<SmartScannerFactory> smartProDeviceProvider;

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
  }
}
