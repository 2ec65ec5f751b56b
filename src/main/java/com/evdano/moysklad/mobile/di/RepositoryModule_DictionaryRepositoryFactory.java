/*
 * Builds the IDictionaryRepository binding. On each get() it passes a NewRemoteApiManager and the
 * CurrentUser, resolved from their providers, to RepositoryModule.dictionaryRepository. The static
 * helper also serves callers that already hold both values, and it throws rather than return null.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_DictionaryRepositoryFactory implements Factory<IDictionaryRepository> {
  private final RepositoryModule module;

  /**
   * Resolved only inside get(), before currentUserProvider.
   */
  private final Provider<NewRemoteApiManager> newRemoteApiManagerProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public RepositoryModule_DictionaryRepositoryFactory(
      RepositoryModule module,
      Provider<NewRemoteApiManager> newRemoteApiManagerProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.newRemoteApiManagerProvider = newRemoteApiManagerProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public IDictionaryRepository get() {
    // Both providers are queried on every call. The repository returned depends on what the module
    // method does each time it is invoked.
    return dictionaryRepository(module, newRemoteApiManagerProvider.get(), currentUserProvider.get());
  }

  public static RepositoryModule_DictionaryRepositoryFactory create(RepositoryModule module, Provider<NewRemoteApiManager> newRemoteApiManagerProvider, Provider<CurrentUser> currentUserProvider) {
    // Static alternative to the constructor. It does no null checks, so a null provider fails only
    // when get() runs.
    return new RepositoryModule_DictionaryRepositoryFactory(module, newRemoteApiManagerProvider, currentUserProvider);
  }

  public static IDictionaryRepository dictionaryRepository(RepositoryModule instance, NewRemoteApiManager newRemoteApiManager, CurrentUser currentUser) {
    // checkNotNullFromProvides throws a NullPointerException if dictionaryRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.dictionaryRepository(newRemoteApiManager, currentUser));
  }
}
