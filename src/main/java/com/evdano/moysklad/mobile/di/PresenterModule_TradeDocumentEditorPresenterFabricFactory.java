/*
 * Produces a TradeDocumentEditorPresenterFabric through PresenterModule from seven dependencies:
 * three interactors, a TradeDocEditorReducer, the CurrentUser, a Context and a
 * DocumentTrackingCodeListHolder. The Context comes sixth, matching the module method's parameter
 * list. Each get() resolves all seven providers and passes them to the static helper. The helper
 * forwards them to the module and throws if the module returns null.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocEditorReducer;
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocumentEditorPresenterFabric;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_TradeDocumentEditorPresenterFabricFactory implements Factory<TradeDocumentEditorPresenterFabric> {
  private final PresenterModule module;

  private final Provider<IDocumentsInteractor> docInteractorProvider;

  private final Provider<IDictionaryInteractor> dictInteractorProvider;

  private final Provider<IAssortmentScannerInteractor> assortScanInteractorProvider;

  /**
   * Supplies the TradeDocEditorReducer. get() queries it on every call, so whether successive
   * fabrics share a reducer depends on how this provider was bound.
   */
  private final Provider<TradeDocEditorReducer> reducerProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the DocumentTrackingCodeListHolder, which the module receives last as
   * listHolderDocument.
   */
  private final Provider<DocumentTrackingCodeListHolder> listHolderDocumentProvider;

  public PresenterModule_TradeDocumentEditorPresenterFabricFactory(
      PresenterModule module,
      Provider<IDocumentsInteractor> docInteractorProvider,
      Provider<IDictionaryInteractor> dictInteractorProvider,
      Provider<IAssortmentScannerInteractor> assortScanInteractorProvider,
      Provider<TradeDocEditorReducer> reducerProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<Context> contextProvider,
      Provider<DocumentTrackingCodeListHolder> listHolderDocumentProvider) {
    // Assignments only. The providers stay unresolved until get().
    this.module = module;
    this.docInteractorProvider = docInteractorProvider;
    this.dictInteractorProvider = dictInteractorProvider;
    this.assortScanInteractorProvider = assortScanInteractorProvider;
    this.reducerProvider = reducerProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
    this.listHolderDocumentProvider = listHolderDocumentProvider;
  }

  @Override
  public TradeDocumentEditorPresenterFabric get() {
    // Arguments are evaluated left to right: documents, dictionary and assortment-scanner
    // interactors, then reducer, user, context and list holder. A provider that throws stops the
    // later ones from being queried.
    return tradeDocumentEditorPresenterFabric(module, docInteractorProvider.get(), dictInteractorProvider.get(), assortScanInteractorProvider.get(), reducerProvider.get(), currentUserProvider.get(), contextProvider.get(), listHolderDocumentProvider.get());
  }

  /**
   * Parameter order must line up with the constructor's. Every provider has a distinct type, so a
   * misordering would fail to compile rather than misroute a dependency.
   */
  public static PresenterModule_TradeDocumentEditorPresenterFabricFactory create(PresenterModule module, Provider<IDocumentsInteractor> docInteractorProvider, Provider<IDictionaryInteractor> dictInteractorProvider, Provider<IAssortmentScannerInteractor> assortScanInteractorProvider, Provider<TradeDocEditorReducer> reducerProvider, Provider<CurrentUser> currentUserProvider, Provider<Context> contextProvider, Provider<DocumentTrackingCodeListHolder> listHolderDocumentProvider) {
    return new PresenterModule_TradeDocumentEditorPresenterFabricFactory(module, docInteractorProvider, dictInteractorProvider, assortScanInteractorProvider, reducerProvider, currentUserProvider, contextProvider, listHolderDocumentProvider);
  }

  public static TradeDocumentEditorPresenterFabric tradeDocumentEditorPresenterFabric(PresenterModule instance, IDocumentsInteractor docInteractor, IDictionaryInteractor dictInteractor, IAssortmentScannerInteractor assortScanInteractor, TradeDocEditorReducer reducer, CurrentUser currentUser, Context context, DocumentTrackingCodeListHolder listHolderDocument) {
    // checkNotNullFromProvides turns a null fabric from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.tradeDocumentEditorPresenterFabric(docInteractor, dictInteractor, assortScanInteractor, reducer, currentUser, context, listHolderDocument));
  }
}
