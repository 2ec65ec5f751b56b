package com.evdano.moysklad.mobile.di;

import android.content.Context;
import com.evdano.moysklad.mobile.common.ActivityContextHolder;
import com.evdano.moysklad.mobile.di.activity.DeleteAccountActivityModule_ContributeDeleteAccountFragment;
import com.evdano.moysklad.mobile.view.base.BaseAppActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountActivity;
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountFragment;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity;
import com.evdano.moysklad.mobile.view.dictionaies.common.SelectTabsActivity;
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorFragment;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor;
import com.evdano.moysklad.mobile.view.document.edit.trade.DocumentEditorFragment;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListFragment;
import com.evdano.moysklad.mobile.view.document.view.DocumentViewFragment2;
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryFragment;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorFragment;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListFragment;
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountFragment;
import com.evdano.moysklad.mobile.view.revise.reviselist.ReviseFragment;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionActivity;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionFragment;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerFragment;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerFragment;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerActivity;
import com.evdano.moysklad.mobile.view.scannertrackingcode.TrackingCodeScannerFragment;
import com.evdano.moysklad.mobile.view.task.edit.TaskEditActivity;
import com.evdano.moysklad.mobile.view.task.view.TaskViewActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerAppComponent {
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
   * Root entry point for the app graph. Each create() call builds a separate AppComponentImpl with
   * its own module instances. Anything that AppComponentImpl keeps is not shared between two
   * graphs, so app-wide objects are shared only if create() is called once and the result is
   * reused.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context context, ActivityContextHolder holder) {
      // Context and holder are required. A null for either throws NullPointerException here,
      // before any module is constructed.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(holder);
      // The modules are created fresh in this call, and the context and holder become bound
      // instances of the new graph. The holder is passed by reference, so whatever it holds when a
      // binding reads it is what that binding sees.
      return new AppComponentImpl(new DataModule(), new ApiModule(), new AnalyticsModule(), new Converters(), new ReducerModule(), new AlertModule(), new RepositoryModule(), new PdtModule(), new ActivityQualifiersModule(), context, holder);
    }
  }
}
