/*
 * Provides an IMonetaryDocumentEditorPresenterFabric to Dagger. PresenterModule builds it from a
 * documents interactor, a dictionary interactor, a MonetaryDocEditorReducer, the current user and
 * a Context. The bound type is the interface, so consumers depend on
 * IMonetaryDocumentEditorPresenterFabric while the module decides what object backs it. The
 * providers are held until get(), which resolves them and routes the values through the static
 * monetaryDocumentEditorPresenterFabric method.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.document.edit.monetary.IMonetaryDocumentEditorPresenterFabric;
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocEditorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_MonetaryDocumentEditorPresenterFabricFactory implements Factory<IMonetaryDocumentEditorPresenterFabric> {
  private final PresenterModule module;

  private final Provider<IDocumentsInteractor> docInteractorProvider;

  private final Provider<IDictionaryInteractor> dictInteractorProvider;

  /**
   * The reducer comes through its own provider. Whether get() receives a fresh instance or a
   * shared one depends on how MonetaryDocEditorReducer is bound, not on this class.
   */
  private final Provider<MonetaryDocEditorReducer> reducerProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<Context> contextProvider;

  public PresenterModule_MonetaryDocumentEditorPresenterFabricFactory(
    PresenterModule module,
    Provider<IDocumentsInteractor> docInteractorProvider,
    Provider<IDictionaryInteractor> dictInteractorProvider,
    Provider<MonetaryDocEditorReducer> reducerProvider,
    Provider<CurrentUser> currentUserProvider,
    Provider<Context> contextProvider) {
    this.module = module;
    this.docInteractorProvider = docInteractorProvider;
    this.dictInteractorProvider = dictInteractorProvider;
    this.reducerProvider = reducerProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public IMonetaryDocumentEditorPresenterFabric get() {
    // The arguments follow the module method's parameter list, with Context last. The providers
    // are invoked in that order on every call, and a failure in an earlier one means the later
    // ones are never asked.
    return monetaryDocumentEditorPresenterFabric(module, docInteractorProvider.get(), dictInteractorProvider.get(), reducerProvider.get(), currentUserProvider.get(), contextProvider.get());
  }

  public static PresenterModule_MonetaryDocumentEditorPresenterFabricFactory create(
      PresenterModule module, Provider<IDocumentsInteractor> docInteractorProvider,
      Provider<IDictionaryInteractor> dictInteractorProvider,
      Provider<MonetaryDocEditorReducer> reducerProvider,
      Provider<CurrentUser> currentUserProvider, Provider<Context> contextProvider) {
    return new PresenterModule_MonetaryDocumentEditorPresenterFabricFactory(module, docInteractorProvider, dictInteractorProvider, reducerProvider, currentUserProvider, contextProvider);
  }

  /**
   * Makes the module call with already resolved values and passes the result through
   * checkNotNullFromProvides, which throws a NullPointerException on a null return instead of
   * letting it reach the editor code.
   */
  public static IMonetaryDocumentEditorPresenterFabric monetaryDocumentEditorPresenterFabric(
      PresenterModule instance, IDocumentsInteractor docInteractor,
      IDictionaryInteractor dictInteractor, MonetaryDocEditorReducer reducer,
      CurrentUser currentUser, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.monetaryDocumentEditorPresenterFabric(docInteractor, dictInteractor, reducer, currentUser, context));
  }
}
