/*
 * Sets the presenter of a UserAccountFragment. injectMembers takes one value from the provider
 * kept since construction and passes it to the static injectUserAccountPresenter, which can also
 * be called on its own to set a presenter.
 */
package com.evdano.moysklad.mobile.view.notifications.useraccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAccountFragment_MembersInjector
    implements MembersInjector<UserAccountFragment> {
  private final Provider<UserAccountProtocol.UserAccountPresenter> userAccountPresenterProvider;

  public UserAccountFragment_MembersInjector(
      Provider<UserAccountProtocol.UserAccountPresenter> userAccountPresenterProvider) {
    this.userAccountPresenterProvider = userAccountPresenterProvider;
  }

  public static MembersInjector<UserAccountFragment> create(
      Provider<UserAccountProtocol.UserAccountPresenter> userAccountPresenterProvider) {
    return new UserAccountFragment_MembersInjector(userAccountPresenterProvider);
  }

  @Override
  public void injectMembers(UserAccountFragment instance) {
    injectUserAccountPresenter(instance, userAccountPresenterProvider.get());
  }

  public static void injectUserAccountPresenter(
      UserAccountFragment instance,
      UserAccountProtocol.UserAccountPresenter userAccountPresenter) {
    // Direct field assignment, so userAccountPresenter must stay visible from this package.
    instance.userAccountPresenter = userAccountPresenter;
  }
}
