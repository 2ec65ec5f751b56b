/*
 * Resolves a StoreDocumentEditorPresenterFactory from PresenterModule, feeding it a Context plus
 * the documents, assortment-scanner and dictionary interactors. The providers are stored at
 * construction and queried only inside get(), in field order. The static helper then calls the
 * module and turns a null result into an exception. Calling the static helper directly bypasses
 * the providers entirely.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditorPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_StoreDocumentEditorPresenterFactoryFactory implements Factory<StoreDocumentEditorPresenterFactory> {
  /**
   * Module that builds the result. The same instance serves every get() of this factory.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IDocumentsInteractor> documentsInteractorProvider;

  private final Provider<IAssortmentScannerInteractor> assortmentScannerInteractorProvider;

  private final Provider<IDictionaryInteractor> dictionaryInteractorProvider;

  public PresenterModule_StoreDocumentEditorPresenterFactoryFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<IDocumentsInteractor> documentsInteractorProvider,
      Provider<IAssortmentScannerInteractor> assortmentScannerInteractorProvider,
      Provider<IDictionaryInteractor> dictionaryInteractorProvider) {
    // No provider is touched during construction. Resolution is deferred until get().
    this.module = module;
    this.contextProvider = contextProvider;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.assortmentScannerInteractorProvider = assortmentScannerInteractorProvider;
    this.dictionaryInteractorProvider = dictionaryInteractorProvider;
  }

  @Override
  public StoreDocumentEditorPresenterFactory get() {
    // Providers are queried left to right: Context, documents, assortment scanner, dictionary. An
    // exception from any of them aborts the call before the module is reached.
    return storeDocumentEditorPresenterFactory(module, contextProvider.get(), documentsInteractorProvider.get(), assortmentScannerInteractorProvider.get(), dictionaryInteractorProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order. It performs no validation
   * of its arguments.
   */
  public static PresenterModule_StoreDocumentEditorPresenterFactoryFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<IDocumentsInteractor> documentsInteractorProvider, Provider<IAssortmentScannerInteractor> assortmentScannerInteractorProvider, Provider<IDictionaryInteractor> dictionaryInteractorProvider) {
    return new PresenterModule_StoreDocumentEditorPresenterFactoryFactory(module, contextProvider, documentsInteractorProvider, assortmentScannerInteractorProvider, dictionaryInteractorProvider);
  }

  public static StoreDocumentEditorPresenterFactory storeDocumentEditorPresenterFactory(PresenterModule instance, Context context, IDocumentsInteractor documentsInteractor, IAssortmentScannerInteractor assortmentScannerInteractor, IDictionaryInteractor dictionaryInteractor) {
    // Throws a NullPointerException if storeDocumentEditorPresenterFactory returns null.
    return Preconditions.checkNotNullFromProvides(instance.storeDocumentEditorPresenterFactory(context, documentsInteractor, assortmentScannerInteractor, dictionaryInteractor));
  }
}
