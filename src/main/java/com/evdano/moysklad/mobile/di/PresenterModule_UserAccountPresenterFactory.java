/*
 * Provides a UserAccountProtocol.UserAccountPresenter directly, not a factory for one. On each
 * get() it passes a Context, an IFCMInteractor and the CurrentUser from their providers to
 * PresenterModule.userAccountPresenter. A null from the module is turned into an exception.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.interactors.fcm.IFCMInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_UserAccountPresenterFactory implements Factory<UserAccountProtocol.UserAccountPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the IFCMInteractor, passed to the module as its second argument.
   */
  private final Provider<IFCMInteractor> fcmInteractorProvider;

  private final Provider<CurrentUser> currentUserProvider;

  public PresenterModule_UserAccountPresenterFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<IFCMInteractor> fcmInteractorProvider,
      Provider<CurrentUser> currentUserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.fcmInteractorProvider = fcmInteractorProvider;
    this.currentUserProvider = currentUserProvider;
  }

  @Override
  public UserAccountProtocol.UserAccountPresenter get() {
    // Context, interactor and user are fetched in that order on every call. The module builds the
    // presenter again each time.
    return userAccountPresenter(module, contextProvider.get(), fcmInteractorProvider.get(), currentUserProvider.get());
  }

  public static PresenterModule_UserAccountPresenterFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<IFCMInteractor> fcmInteractorProvider, Provider<CurrentUser> currentUserProvider) {
    return new PresenterModule_UserAccountPresenterFactory(module, contextProvider, fcmInteractorProvider, currentUserProvider);
  }

  public static UserAccountProtocol.UserAccountPresenter userAccountPresenter(PresenterModule instance, Context context, IFCMInteractor fcmInteractor, CurrentUser currentUser) {
    // Throws a NullPointerException if userAccountPresenter returns null.
    return Preconditions.checkNotNullFromProvides(instance.userAccountPresenter(context, fcmInteractor, currentUser));
  }
}
