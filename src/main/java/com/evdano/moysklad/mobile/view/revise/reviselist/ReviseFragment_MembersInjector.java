/*
 * Dagger members injector that assigns a RevisePresenterFactory to the revisePresenterFactory
 * field of an already-built ReviseFragment. The provider is stored at construction, and each
 * injectMembers call takes one value from it and passes it to the static setter.
 */
package com.evdano.moysklad.mobile.view.revise.reviselist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviseFragment_MembersInjector implements MembersInjector<ReviseFragment> {
  private final Provider<RevisePresenterFactory> revisePresenterFactoryProvider;

  public ReviseFragment_MembersInjector(Provider<RevisePresenterFactory> revisePresenterFactoryProvider) {
    this.revisePresenterFactoryProvider = revisePresenterFactoryProvider;
  }

  public static MembersInjector<ReviseFragment> create(Provider<RevisePresenterFactory> revisePresenterFactoryProvider) {
    return new ReviseFragment_MembersInjector(revisePresenterFactoryProvider);
  }

  @Override
  public void injectMembers(ReviseFragment instance) {
    // get() runs on every injection, so whether fragments share one factory depends on the
    // binding's scope.
    injectRevisePresenterFactory(instance, revisePresenterFactoryProvider.get());
  }

  public static void injectRevisePresenterFactory(ReviseFragment instance, RevisePresenterFactory revisePresenterFactory) {
    instance.revisePresenterFactory = revisePresenterFactory;
  }
}
