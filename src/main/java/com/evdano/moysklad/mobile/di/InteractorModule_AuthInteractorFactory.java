/*
 * Supplies an IAuthInteractor by passing the NewRemoteApiManager taken from its provider to
 * InteractorModule.authInteractor and rejecting a null result; each get() calls the provider and
 * the module again.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.domain.interactors.IAuthInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_AuthInteractorFactory implements Factory<IAuthInteractor> {
  private final InteractorModule module;

  private final Provider<NewRemoteApiManager> newRemoteApiManagerProvider;

  public InteractorModule_AuthInteractorFactory(InteractorModule module,
      Provider<NewRemoteApiManager> newRemoteApiManagerProvider) {  
    this.module = module;  
    this.newRemoteApiManagerProvider = newRemoteApiManagerProvider;
  }

  @Override
  public IAuthInteractor get() {  
    // The manager is fetched per call, so a provider that returns fresh instances gives each
    // interactor its own manager.
    return authInteractor(module, newRemoteApiManagerProvider.get());
  }

  public static InteractorModule_AuthInteractorFactory create(InteractorModule module,
      Provider<NewRemoteApiManager> newRemoteApiManagerProvider) {  
    return new InteractorModule_AuthInteractorFactory(module, newRemoteApiManagerProvider);
  }

  public static IAuthInteractor authInteractor(InteractorModule instance,
      NewRemoteApiManager newRemoteApiManager) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.authInteractor(newRemoteApiManager));
  }
}
