/*
 * Dagger members injector that sets the presenterFactory field of an existing
 * RevisePositionFragment from a stored provider, resolving the provider once per injectMembers
 * call.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RevisePositionFragment_MembersInjector
    implements MembersInjector<RevisePositionFragment> {
  private final Provider<RevisePositionPresenterFactory> presenterFactoryProvider;

  public RevisePositionFragment_MembersInjector(
      Provider<RevisePositionPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<RevisePositionFragment> create(
      Provider<RevisePositionPresenterFactory> presenterFactoryProvider) {
    return new RevisePositionFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(RevisePositionFragment instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package; any earlier value
   * is overwritten, and a null argument is stored as is.
   */
  public static void injectPresenterFactory(
      RevisePositionFragment instance,
      RevisePositionPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
