/*
 * Supplies a LoginProtocol.LoginPresenter to Dagger, which PresenterModule builds from seven
 * dependencies: a Context, app preferences, the auth and FCM interactors, the current user, a
 * FirebasePerformance instance and a host manager. Here the bound type is the presenter itself
 * rather than a factory or fabric of presenters. get() resolves every stored provider and then
 * calls the static loginPresenter method, which invokes the module and rejects null.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.google.firebase.perf.FirebasePerformance;
import com.evdano.moysklad.mobile.common.AppPreferences;
import com.evdano.moysklad.mobile.data.managers.hostmanager.IHostManager;
import com.evdano.moysklad.mobile.domain.interactors.IAuthInteractor;
import com.evdano.moysklad.mobile.domain.interactors.fcm.IFCMInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.login.LoginProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_LoginPresenterFactory implements Factory<LoginProtocol.LoginPresenter> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<IAuthInteractor> authInteractorProvider;

  private final Provider<IFCMInteractor> fcmInteractorProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<FirebasePerformance> firebasePerformanceProvider;

  private final Provider<IHostManager> hostManagerProvider;

  /**
   * Only stores the module and the providers. No preferences, user or auth object is requested
   * until get() is called.
   */
  public PresenterModule_LoginPresenterFactory(
    PresenterModule module,
    Provider<Context> contextProvider,
    Provider<AppPreferences> preferencesProvider,
    Provider<IAuthInteractor> authInteractorProvider,
    Provider<IFCMInteractor> fcmInteractorProvider,
    Provider<CurrentUser> currentUserProvider,
    Provider<FirebasePerformance> firebasePerformanceProvider,
    Provider<IHostManager> hostManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
    this.authInteractorProvider = authInteractorProvider;
    this.fcmInteractorProvider = fcmInteractorProvider;
    this.currentUserProvider = currentUserProvider;
    this.firebasePerformanceProvider = firebasePerformanceProvider;
    this.hostManagerProvider = hostManagerProvider;
  }

  @Override
  public LoginProtocol.LoginPresenter get() {
    // Every call resolves all seven providers in argument order and asks the module for a result.
    // Whether the same presenter comes back each time depends only on what the module method
    // returns.
    return loginPresenter(module, contextProvider.get(), preferencesProvider.get(), authInteractorProvider.get(), fcmInteractorProvider.get(), currentUserProvider.get(), firebasePerformanceProvider.get(), hostManagerProvider.get());
  }

  public static PresenterModule_LoginPresenterFactory create(
      PresenterModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<IAuthInteractor> authInteractorProvider,
      Provider<IFCMInteractor> fcmInteractorProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<FirebasePerformance> firebasePerformanceProvider,
      Provider<IHostManager> hostManagerProvider) {
    return new PresenterModule_LoginPresenterFactory(module, contextProvider, preferencesProvider, authInteractorProvider, fcmInteractorProvider, currentUserProvider, firebasePerformanceProvider, hostManagerProvider);
  }

  /**
   * Static construction path that takes already resolved values. checkNotNullFromProvides throws a
   * NullPointerException if the module returns null, so get() never yields null.
   */
  public static LoginProtocol.LoginPresenter loginPresenter(PresenterModule instance, Context context,
      AppPreferences preferences, IAuthInteractor authInteractor, IFCMInteractor fcmInteractor,
      CurrentUser currentUser, FirebasePerformance firebasePerformance,
      IHostManager hostManager) {
    return Preconditions.checkNotNullFromProvides(instance.loginPresenter(context, preferences, authInteractor, fcmInteractor, currentUser, firebasePerformance, hostManager));
  }
}
