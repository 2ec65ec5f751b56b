package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.evdano.moysklad.mobile.MainActivity;
import com.evdano.moysklad.mobile.common.ActivityContextHolder;
import com.evdano.moysklad.mobile.domain.interactors.IAuthInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IRegisterInteractor;
import com.evdano.moysklad.mobile.view.account.AccountEditorActivity;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonBaseActivity;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorFragment;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.edit.bind.DocumentBindActivity;
import com.evdano.moysklad.mobile.view.editors.DocumentPositionEditor;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivity;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListActivity;
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.InventoryEditPositionFragment;
import com.evdano.moysklad.mobile.view.login.LoginActivity;
import com.evdano.moysklad.mobile.view.login.LoginActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.login.LoginProtocol;
import com.evdano.moysklad.mobile.view.registration.RegistrationActivity;
import com.evdano.moysklad.mobile.view.registration.RegistrationActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.registration.RegistrationProtocol;
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScannerActivity;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerActivity;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerFragment;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Root wiring for the app graph. Each nested type either fills one screen's members or builds the
 * per-screen subcomponent that does so; all of them read shared dependencies through the
 * AppComponentImpl they hold.
 */
public final class DaggerAppComponent {
  /**
   * Every create call builds a separate AppComponentImpl with its own fresh module instances, so
   * nothing held in module fields is shared between two components.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(
        Context applicationContext,
        ActivityContextHolder activityContextHolder) {
      // Both arguments are required: a null fails here with a NullPointerException instead of
      // later, when a screen first asks for the context or the holder.
      Preconditions.checkNotNull(applicationContext);
      Preconditions.checkNotNull(activityContextHolder);
      // The module order must match the AppComponentImpl constructor's parameter order, because
      // several parameters share no type that would catch a swap at compile time only if the types
      // differ.
      return new AppComponentImpl(
          new DataModule(),
          new ApiModule(),
          new AnalyticsModule(),
          new Converters(),
          new ReducerModule(),
          new AlertModule(),
          new RepositoryModule(),
          new PdtModule(),
          new ActivityQualifiersModule(),
          applicationContext,
          activityContextHolder);
    }
  }

  /**
   * Subcomponent for the inventory position fragment; it keeps the app component but reads nothing
   * from it.
   */
  private static final class InventoryEditPositionFragmentSubcomponentImpl implements FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent {
    private final InventoryEditPositionFragmentSubcomponentImpl inventoryEditPositionFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private InventoryEditPositionFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        InventoryEditPositionFragment fragment) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Leaves the fragment untouched; it receives nothing from this graph.
     */
    @Override
    public void inject(InventoryEditPositionFragment fragment) {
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

  private static final class CodeListActivitySubcomponentImpl implements ActivityModule_ContributeCodeListActivity.CodeListActivitySubcomponent {
    private final CodeListActivitySubcomponentImpl codeListActivitySubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private CodeListActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        CodeListActivity activity) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(CodeListActivity activity) {
      injectCodeListActivity(activity);
    }

    private CodeListActivity injectCodeListActivity(CodeListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponentImpl.dispatchingAndroidInjectorOfObject());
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
}
