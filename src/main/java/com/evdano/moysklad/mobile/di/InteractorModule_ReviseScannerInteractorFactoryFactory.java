/*
 * Supplies a ReviseScannerInteractorFactory, which is itself a factory type rather than a finished
 * interactor. It does so by passing a dictionary repository, a scanned-assortment manager typed
 * for ReviseAssortment and an Analytics instance to
 * InteractorModule.reviseScannerInteractorFactory. The providers are held unresolved until get(),
 * which resolves them in parameter order and delegates to the static method of the same name. That
 * static method rejects a null module result.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.interactors.ReviseScannerInteractorFactory;
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see InteractorModule#reviseScannerInteractorFactory
 */
public final class InteractorModule_ReviseScannerInteractorFactoryFactory implements Factory<ReviseScannerInteractorFactory> {
  private final InteractorModule module;

  private final Provider<IDictionaryRepository> dictionaryRepositoryProvider;

  /**
   * The generic argument is part of the requested type: only a binding for
   * IAssortmentScannedManager<ReviseAssortment> satisfies this provider, not a manager typed for
   * another assortment class.
   */
  private final Provider<IAssortmentScannedManager<ReviseAssortment>> scannedPositionManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  public InteractorModule_ReviseScannerInteractorFactoryFactory(InteractorModule module,
      Provider<IDictionaryRepository> dictionaryRepositoryProvider,
      Provider<IAssortmentScannedManager<ReviseAssortment>> scannedPositionManagerProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.dictionaryRepositoryProvider = dictionaryRepositoryProvider;
    this.scannedPositionManagerProvider = scannedPositionManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReviseScannerInteractorFactory get() {
    // Resolves the repository, then the scanned manager, then analytics; an exception from an
    // earlier provider stops the later ones. No instance is cached, so each call produces whatever
    // the module returns afresh.
    return reviseScannerInteractorFactory(module, dictionaryRepositoryProvider.get(), scannedPositionManagerProvider.get(), analyticsProvider.get());
  }

  public static InteractorModule_ReviseScannerInteractorFactoryFactory create(
      InteractorModule module,
      Provider<IDictionaryRepository> dictionaryRepositoryProvider,
      Provider<IAssortmentScannedManager<ReviseAssortment>> scannedPositionManagerProvider,
      Provider<Analytics> analyticsProvider) {
    return new InteractorModule_ReviseScannerInteractorFactoryFactory(module, dictionaryRepositoryProvider, scannedPositionManagerProvider, analyticsProvider);
  }

  /**
   * Lets callers supply already built dependencies and skip the providers. The result is still
   * checked for null before it is returned.
   */
  public static ReviseScannerInteractorFactory reviseScannerInteractorFactory(
      InteractorModule instance, IDictionaryRepository dictionaryRepository,
      IAssortmentScannedManager<ReviseAssortment> scannedPositionManager, Analytics analytics) {
    // A null from the module method turns into a NullPointerException here, so get() cannot hand
    // out a null factory.
    return Preconditions.checkNotNullFromProvides(instance.reviseScannerInteractorFactory(dictionaryRepository, scannedPositionManager, analytics));
  }
}
