/*
 * Supplies an IAssortmentValidationInteractor to Dagger by delegating to
 * InteractorModule.assortmentValidationInteractor. The factory holds the module and four
 * providers. Two serve the document-scanning side: a holder of AddedAssortment<Assortment> objects
 * and an assortment scanned manager. Two serve the revise side: a holder of RevisePosition objects
 * and a scanned manager for ReviseAssortment. On each get() it pulls one value from every provider
 * and passes them, with the module, to the static assortmentValidationInteractor method, which
 * calls the module and rejects a null result.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager;
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition;
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment;
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_AssortmentValidationInteractorFactory implements Factory<IAssortmentValidationInteractor> {
  /**
   * Module whose provides method builds the interactor; it is kept so get() can call it later.
   */
  private final InteractorModule module;

  /**
   * Provider for the document-side holder; it is asked for a value on every get(), not once at
   * construction.
   */
  private final Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerHolderProvider;

  private final Provider<AbstractAssortmentScannedManager<Assortment>> documentScannedPositionManagerProvider;

  /**
   * Revise-side counterpart of the document holder provider, with RevisePosition instead of
   * AddedAssortment<Assortment> as the element type.
   */
  private final Provider<AbstractObjectManagerHolder<RevisePosition>> revisePositionScannerHolderProvider;

  private final Provider<IAssortmentScannedManager<ReviseAssortment>> reviseScannedPositionManagerProvider;

  public InteractorModule_AssortmentValidationInteractorFactory(InteractorModule module,
      Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerHolderProvider,
      Provider<AbstractAssortmentScannedManager<Assortment>> documentScannedPositionManagerProvider,
      Provider<AbstractObjectManagerHolder<RevisePosition>> revisePositionScannerHolderProvider, Provider<IAssortmentScannedManager<ReviseAssortment>> reviseScannedPositionManagerProvider) {  
    this.module = module;  
    this.documentPositionScannerHolderProvider = documentPositionScannerHolderProvider;  
    this.documentScannedPositionManagerProvider = documentScannedPositionManagerProvider;  
    this.revisePositionScannerHolderProvider = revisePositionScannerHolderProvider;  
    this.reviseScannedPositionManagerProvider = reviseScannedPositionManagerProvider;
  }

  @Override
  public IAssortmentValidationInteractor get() {  
    // Arguments are evaluated left to right, so the providers are resolved in field order:
    // document holder, document manager, revise holder, revise manager; nothing is cached between
    // calls.
    return assortmentValidationInteractor(module, documentPositionScannerHolderProvider.get(), documentScannedPositionManagerProvider.get(), revisePositionScannerHolderProvider.get(), reviseScannedPositionManagerProvider.get());
  }

  /**
   * Only wraps the constructor; no provider is called until get().
   */
  public static InteractorModule_AssortmentValidationInteractorFactory create(InteractorModule module,
      Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerHolderProvider,
      Provider<AbstractAssortmentScannedManager<Assortment>> documentScannedPositionManagerProvider,
      Provider<AbstractObjectManagerHolder<RevisePosition>> revisePositionScannerHolderProvider, Provider<IAssortmentScannedManager<ReviseAssortment>> reviseScannedPositionManagerProvider) {  
    return new InteractorModule_AssortmentValidationInteractorFactory(module, documentPositionScannerHolderProvider, documentScannedPositionManagerProvider, revisePositionScannerHolderProvider, reviseScannedPositionManagerProvider);
  }

  public static IAssortmentValidationInteractor assortmentValidationInteractor(InteractorModule instance,
      AbstractObjectManagerHolder<AddedAssortment<Assortment>> documentPositionScannerHolder,
      AbstractAssortmentScannedManager<Assortment> documentScannedPositionManager,
      AbstractObjectManagerHolder<RevisePosition> revisePositionScannerHolder, IAssortmentScannedManager<ReviseAssortment> reviseScannedPositionManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.assortmentValidationInteractor(documentPositionScannerHolder, documentScannedPositionManager, revisePositionScannerHolder, reviseScannedPositionManager));
  }
}
