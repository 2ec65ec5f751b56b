/*
 * Supplies a ReviseAssortmentScannerPresenterFactory to the Dagger graph by asking PresenterModule
 * to build one from eight dependencies. The constructor or create stores the module and one
 * Provider per dependency. Each get() then pulls a value from every provider and hands them to the
 * static reviseAssortmentScannerPresenterFactory method, which calls the module and rejects a null
 * result. Callers that already hold all eight values can use the static method directly and skip
 * the providers. Nothing is cached here, so each get() returns whatever the module method returns
 * on that call.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.domain.interactors.ReviseScannerInteractorFactory;
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper;
import com.evdano.moysklad.mobile.domain.mappers.scanner.FoundAssortmentsReviseMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ReviseAssortmentScannerPresenterFactoryFactory implements Factory<ReviseAssortmentScannerPresenterFactory> {
  /**
   * Module whose reviseAssortmentScannerPresenterFactory method does the actual construction. Only
   * the reference is kept, so any state inside the module is shared by every get().
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<IAlertManager> alertManagerProvider;

  private final Provider<ReviseScannerInteractorFactory> reviseScannerInteractorFactoryProvider;

  /**
   * Despite the field name, this supplies an IReviseWorkflowInteractor.IFactory, not an
   * interactor. It is forwarded unchanged as the module's reviseWorkflowInteractorFactory
   * argument.
   */
  private final Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorProvider;

  private final Provider<PartialToTrackingCodeMapper> partialToTrackingCodeMapperProvider;

  private final Provider<FoundAssortmentsReviseMapper> foundAssortmentsReviseMapperProvider;

  private final Provider<IAssortmentValidationInteractor> assortmentValidationInteractorProvider;

  public PresenterModule_ReviseAssortmentScannerPresenterFactoryFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<IAlertManager> alertManagerProvider,
      Provider<ReviseScannerInteractorFactory> reviseScannerInteractorFactoryProvider,
      Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorProvider,
      Provider<PartialToTrackingCodeMapper> partialToTrackingCodeMapperProvider,
      Provider<FoundAssortmentsReviseMapper> foundAssortmentsReviseMapperProvider,
      Provider<IAssortmentValidationInteractor> assortmentValidationInteractorProvider) {
    // Only references are stored and no provider is invoked here, so dependencies are resolved
    // later, inside each get().
    this.module = module;
    this.contextProvider = contextProvider;
    this.currentUserProvider = currentUserProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.reviseScannerInteractorFactoryProvider = reviseScannerInteractorFactoryProvider;
    this.reviseWorkflowInteractorProvider = reviseWorkflowInteractorProvider;
    this.partialToTrackingCodeMapperProvider = partialToTrackingCodeMapperProvider;
    this.foundAssortmentsReviseMapperProvider = foundAssortmentsReviseMapperProvider;
    this.assortmentValidationInteractorProvider = assortmentValidationInteractorProvider;
  }

  @Override
  public ReviseAssortmentScannerPresenterFactory get() {
    // Java evaluates arguments left to right, so the providers are queried in this fixed order on
    // every call. If a provider throws, the call ends before the module method runs.
    return reviseAssortmentScannerPresenterFactory(module, contextProvider.get(), currentUserProvider.get(), alertManagerProvider.get(), reviseScannerInteractorFactoryProvider.get(), reviseWorkflowInteractorProvider.get(), partialToTrackingCodeMapperProvider.get(), foundAssortmentsReviseMapperProvider.get(), assortmentValidationInteractorProvider.get());
  }

  /**
   * Static equivalent of the constructor. It does no null checks on the module or the providers,
   * so a null shows up only when get() dereferences it.
   */
  public static PresenterModule_ReviseAssortmentScannerPresenterFactoryFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<CurrentUser> currentUserProvider, Provider<IAlertManager> alertManagerProvider, Provider<ReviseScannerInteractorFactory> reviseScannerInteractorFactoryProvider, Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorProvider, Provider<PartialToTrackingCodeMapper> partialToTrackingCodeMapperProvider, Provider<FoundAssortmentsReviseMapper> foundAssortmentsReviseMapperProvider, Provider<IAssortmentValidationInteractor> assortmentValidationInteractorProvider) {
    return new PresenterModule_ReviseAssortmentScannerPresenterFactoryFactory(module, contextProvider, currentUserProvider, alertManagerProvider, reviseScannerInteractorFactoryProvider, reviseWorkflowInteractorProvider, partialToTrackingCodeMapperProvider, foundAssortmentsReviseMapperProvider, assortmentValidationInteractorProvider);
  }

  public static ReviseAssortmentScannerPresenterFactory reviseAssortmentScannerPresenterFactory(PresenterModule instance, Context context, CurrentUser currentUser, IAlertManager alertManager, ReviseScannerInteractorFactory reviseScannerInteractorFactory, IReviseWorkflowInteractor.IFactory reviseWorkflowInteractorFactory, PartialToTrackingCodeMapper partialToTrackingCodeMapper, FoundAssortmentsReviseMapper foundAssortmentsReviseMapper, IAssortmentValidationInteractor assortmentValidationInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands null to its caller.
    return Preconditions.checkNotNullFromProvides(instance.reviseAssortmentScannerPresenterFactory(context, currentUser, alertManager, reviseScannerInteractorFactory, reviseWorkflowInteractorFactory, partialToTrackingCodeMapper, foundAssortmentsReviseMapper, assortmentValidationInteractor));
  }
}
