/*
 * Builds a DocumentAssortmentScannerPresenterFactory for Dagger by passing seven dependencies,
 * taken from their providers, to PresenterModule's matching method. The constructor only stores
 * the module and the providers, so none of the dependencies is created until get() runs. get()
 * then resolves every provider in constructor order and forwards the values to the static
 * documentAssortmentScannerPresenterFactory method. That method makes the module call and throws
 * if the module returns null.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentEditScannerInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_DocumentAssortmentScannerPresenterFactoryFactory implements Factory<DocumentAssortmentScannerPresenterFactory> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<IDictionaryInteractor> dictInteractorProvider;

  private final Provider<IAlertManager> alertManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<IDocumentEditScannerInteractor> documentEditScannerInteractorProvider;

  private final Provider<IAssortmentValidationInteractor> assortmentValidationInteractorProvider;

  /**
   * Keeps references only and calls no provider, so the dependency graph can be wired up before
   * any of these objects is built.
   */
  public PresenterModule_DocumentAssortmentScannerPresenterFactoryFactory(
    PresenterModule module,
    Provider<Context> contextProvider,
    Provider<CurrentUser> currentUserProvider,
    Provider<IDictionaryInteractor> dictInteractorProvider,
    Provider<IAlertManager> alertManagerProvider,
    Provider<Analytics> analyticsProvider,
    Provider<IDocumentEditScannerInteractor> documentEditScannerInteractorProvider,
    Provider<IAssortmentValidationInteractor> assortmentValidationInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currentUserProvider = currentUserProvider;
    this.dictInteractorProvider = dictInteractorProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.documentEditScannerInteractorProvider = documentEditScannerInteractorProvider;
    this.assortmentValidationInteractorProvider = assortmentValidationInteractorProvider;
  }

  @Override
  public DocumentAssortmentScannerPresenterFactory get() {
    // Java evaluates these arguments left to right, so the providers run in this order, context
    // before currentUser and so on. An exception from any one of them stops the rest, and the
    // module method is reached only after all seven values exist.
    return documentAssortmentScannerPresenterFactory(module, contextProvider.get(), currentUserProvider.get(), dictInteractorProvider.get(), alertManagerProvider.get(), analyticsProvider.get(), documentEditScannerInteractorProvider.get(), assortmentValidationInteractorProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eight arguments in the same order and
   * returning a new instance that holds them.
   */
  public static PresenterModule_DocumentAssortmentScannerPresenterFactoryFactory create(
      PresenterModule module, Provider<Context> contextProvider,
      Provider<CurrentUser> currentUserProvider, Provider<IDictionaryInteractor> dictInteractorProvider,
      Provider<IAlertManager> alertManagerProvider, Provider<Analytics> analyticsProvider,
      Provider<IDocumentEditScannerInteractor> documentEditScannerInteractorProvider,
      Provider<IAssortmentValidationInteractor> assortmentValidationInteractorProvider) {
    return new PresenterModule_DocumentAssortmentScannerPresenterFactoryFactory(module, contextProvider, currentUserProvider, dictInteractorProvider, alertManagerProvider, analyticsProvider, documentEditScannerInteractorProvider, assortmentValidationInteractorProvider);
  }

  /**
   * Performs the actual construction without any Provider: it calls the module with already
   * resolved values and passes the result through checkNotNullFromProvides. A null from the module
   * therefore surfaces here as a NullPointerException instead of later, where the factory is used.
   */
  public static DocumentAssortmentScannerPresenterFactory documentAssortmentScannerPresenterFactory(
      PresenterModule instance, Context context, CurrentUser currentUser,
      IDictionaryInteractor dictInteractor, IAlertManager alertManager, Analytics analytics,
      IDocumentEditScannerInteractor documentEditScannerInteractor,
      IAssortmentValidationInteractor assortmentValidationInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.documentAssortmentScannerPresenterFactory(context, currentUser, dictInteractor, alertManager, analytics, documentEditScannerInteractor, assortmentValidationInteractor));
  }
}
