/*
 * Supplies an InventoryPresenterFactory, which PresenterModule builds from an
 * IDocumentsInteractor, an IFilesInteractor and a CustomPrintManager. The constructor stores the
 * three providers, and they are resolved only inside get(). get() forwards the values to the
 * static inventoryPresenterFactory method, which makes the module call and refuses a null result.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.common.print.CustomPrintManager;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor;
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_InventoryPresenterFactoryFactory implements Factory<InventoryPresenterFactory> {
  private final PresenterModule module;

  private final Provider<IDocumentsInteractor> documentsInteractorProvider;

  private final Provider<IFilesInteractor> filesInteractorProvider;

  private final Provider<CustomPrintManager> customPrintManagerProvider;

  public PresenterModule_InventoryPresenterFactoryFactory(
    PresenterModule module,
    Provider<IDocumentsInteractor> documentsInteractorProvider,
    Provider<IFilesInteractor> filesInteractorProvider,
    Provider<CustomPrintManager> customPrintManagerProvider) {
    this.module = module;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.filesInteractorProvider = filesInteractorProvider;
    this.customPrintManagerProvider = customPrintManagerProvider;
  }

  @Override
  public InventoryPresenterFactory get() {
    // Resolution order follows the argument list: the documents interactor, then the files
    // interactor, then the print manager. No value is kept between calls, so each get() asks every
    // provider again.
    return inventoryPresenterFactory(module, documentsInteractorProvider.get(), filesInteractorProvider.get(), customPrintManagerProvider.get());
  }

  public static PresenterModule_InventoryPresenterFactoryFactory create(
      PresenterModule module, Provider<IDocumentsInteractor> documentsInteractorProvider,
      Provider<IFilesInteractor> filesInteractorProvider,
      Provider<CustomPrintManager> customPrintManagerProvider) {
    return new PresenterModule_InventoryPresenterFactoryFactory(module, documentsInteractorProvider, filesInteractorProvider, customPrintManagerProvider);
  }

  /**
   * Callable with ready values instead of providers. A null from the module throws a
   * NullPointerException here rather than being handed to the caller.
   */
  public static InventoryPresenterFactory inventoryPresenterFactory(PresenterModule instance,
      IDocumentsInteractor documentsInteractor, IFilesInteractor filesInteractor,
      CustomPrintManager customPrintManager) {
    return Preconditions.checkNotNullFromProvides(instance.inventoryPresenterFactory(documentsInteractor, filesInteractor, customPrintManager));
  }
}
