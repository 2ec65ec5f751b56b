/*
 * Provides a PositionsListPresenterFactory to Dagger, which PresenterModule builds from an
 * IDocumentsInteractor and an IAssortmentScannerInteractor. The constructor stores the two
 * providers unresolved. get() pulls one value from each and hands them to the static
 * positionsListPresenterFactory method, which calls the module and refuses a null result.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_PositionsListPresenterFactoryFactory implements Factory<PositionsListPresenterFactory> {
  private final PresenterModule module;

  /**
   * Despite its generic name, this provider yields the IDocumentsInteractor. The scanner
   * interactor comes from the separate field below.
   */
  private final Provider<IDocumentsInteractor> interactorProvider;

  private final Provider<IAssortmentScannerInteractor> assortmentScanInteractorProvider;

  public PresenterModule_PositionsListPresenterFactoryFactory(
    PresenterModule module,
    Provider<IDocumentsInteractor> interactorProvider,
    Provider<IAssortmentScannerInteractor> assortmentScanInteractorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.assortmentScanInteractorProvider = assortmentScanInteractorProvider;
  }

  @Override
  public PositionsListPresenterFactory get() {
    // The documents interactor is resolved before the scanner interactor, matching the module
    // method's parameter order.
    return positionsListPresenterFactory(module, interactorProvider.get(), assortmentScanInteractorProvider.get());
  }

  public static PresenterModule_PositionsListPresenterFactoryFactory create(
      PresenterModule module, Provider<IDocumentsInteractor> interactorProvider,
      Provider<IAssortmentScannerInteractor> assortmentScanInteractorProvider) {
    return new PresenterModule_PositionsListPresenterFactoryFactory(module, interactorProvider, assortmentScanInteractorProvider);
  }

  /**
   * Takes already resolved interactors, so it can be called without providers. The module's result
   * is checked for null before it is returned.
   */
  public static PositionsListPresenterFactory positionsListPresenterFactory(
      PresenterModule instance, IDocumentsInteractor documentsInteractor,
      IAssortmentScannerInteractor assortmentScanInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.positionsListPresenterFactory(documentsInteractor, assortmentScanInteractor));
  }
}
