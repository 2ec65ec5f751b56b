/*
 * Dagger Factory that builds AuthInteractor from a NewRemoteApiManager. get() asks the provider
 * for a manager on each call and wraps it, create() builds the factory from a provider, and
 * newInstance() constructs an AuthInteractor directly from a manager.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInteractor_Factory implements Factory<AuthInteractor> {
  private final Provider<NewRemoteApiManager> newRemoteApiManagerProvider;

  public AuthInteractor_Factory(Provider<NewRemoteApiManager> newRemoteApiManagerProvider) {  
    this.newRemoteApiManagerProvider = newRemoteApiManagerProvider;
  }

  @Override
  public AuthInteractor get() {  
    return new AuthInteractor(newRemoteApiManagerProvider.get());
  }

  public static AuthInteractor_Factory create(Provider<NewRemoteApiManager> newRemoteApiManagerProvider) {  
    return new AuthInteractor_Factory(newRemoteApiManagerProvider);
  }

  public static AuthInteractor newInstance(NewRemoteApiManager newRemoteApiManager) {
    return new AuthInteractor(newRemoteApiManager);}

}
