/*
 * Supplies a CodeListPresenterFabric to Dagger by asking PresenterModule to build one from a
 * Context and an ITrackingCodeEditInteractor. The fields hold the module and two providers. get()
 * resolves both providers, then hands their values to the static codeListPresenterFabric method,
 * which calls the module and rejects a null result.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListPresenterFabric;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_CodeListPresenterFabricFactory implements Factory<CodeListPresenterFabric> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ITrackingCodeEditInteractor> interactorProvider;

  public PresenterModule_CodeListPresenterFabricFactory(
    PresenterModule module,
    Provider<Context> contextProvider,
    Provider<ITrackingCodeEditInteractor> interactorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public CodeListPresenterFabric get() {
    // Each call resolves both providers again, context first, so nothing is cached here; repeated
    // get() calls return whatever the module method builds each time.
    return codeListPresenterFabric(module, contextProvider.get(), interactorProvider.get());
  }

  public static PresenterModule_CodeListPresenterFabricFactory create(
      PresenterModule module, Provider<Context> contextProvider,
      Provider<ITrackingCodeEditInteractor> interactorProvider) {
    return new PresenterModule_CodeListPresenterFabricFactory(module, contextProvider, interactorProvider);
  }

  public static CodeListPresenterFabric codeListPresenterFabric(
      PresenterModule instance, Context context, ITrackingCodeEditInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(instance.codeListPresenterFabric(context, interactor));
  }
}
