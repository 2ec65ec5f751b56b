package com.evdano.moysklad.mobile.di;

import android.content.Context;
import com.evdano.moysklad.mobile.MainActivity;
import com.evdano.moysklad.mobile.common.ActivityContextHolder;
import com.evdano.moysklad.mobile.view.account.AccountEditorActivity;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.base.baselist.ListActivity;
import com.evdano.moysklad.mobile.view.contactperson.ContactPersonBaseActivity;
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity;
import com.evdano.moysklad.mobile.view.dictionaies.multiselector.MultiSelectorActivity;
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity;
import com.evdano.moysklad.mobile.view.document.edit.bind.DocumentBindActivity;
import com.evdano.moysklad.mobile.view.document.edit.bind.filter.LinkedDocsActivity;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListActivity;
import com.evdano.moysklad.mobile.view.editors.DocumentPositionEditor;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivity;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListActivity;
import com.evdano.moysklad.mobile.view.filter.FilterActivity;
import com.evdano.moysklad.mobile.view.filter.settings.FilterSettingsActivity;
import com.evdano.moysklad.mobile.view.good.GoodBaseActivity;
import com.evdano.moysklad.mobile.view.login.LoginActivity;
import com.evdano.moysklad.mobile.view.notifications.settings.NotificationSettingsActivity;
import com.evdano.moysklad.mobile.view.registration.RegistrationActivity;
import com.evdano.moysklad.mobile.view.revise.ReviseActivity;
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScannerActivity;
import com.evdano.moysklad.mobile.view.scannerBarcode.BarcodeScannerActivity;
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.RetailStoreStatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds one factory class per activity. Each factory keeps a reference to the app-wide
 * AppComponentImpl and, for every activity instance, builds a subcomponent that draws its bindings
 * from that shared parent. Adding a new activity means adding a factory here, and usually a
 * matching SubcomponentImpl.
 */
public final class DaggerAppComponent {
  /**
   * Entry point for building the whole graph. It takes the application context and the activity
   * context holder as bound instances rather than module-provided values.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context ctx, ActivityContextHolder ctxActivityHolder) {
      // Fails with NullPointerException right at graph creation, so a missing context cannot
      // surface later as a confusing failure deep inside some provider.
      Preconditions.checkNotNull(ctx);
      Preconditions.checkNotNull(ctxActivityHolder);
      // Every call creates a new AppComponentImpl with fresh module instances, so two calls never
      // share that component object. The module list and order must match the constructor
      // parameters of AppComponentImpl.
      return new AppComponentImpl(new DataModule(), new ApiModule(), new AnalyticsModule(), new Converters(), new ReducerModule(), new AlertModule(), new RepositoryModule(), new PdtModule(), new ActivityQualifiersModule(), ctx, ctxActivityHolder);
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
    public void inject(CodeListActivity instance) {
      injectCodeListActivity(instance);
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
