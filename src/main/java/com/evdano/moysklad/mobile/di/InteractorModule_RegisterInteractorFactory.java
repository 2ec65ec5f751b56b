/*
 * Builds an IRegisterInteractor from an API manager, an InstallReferrerClient and a host manager,
 * leaving the construction itself to InteractorModule.registerInteractor. The three providers are
 * stored unresolved when the factory is made. They are asked for values only inside get(), one
 * after another in parameter order. The static registerInteractor then calls the module and turns
 * a null result into an exception.
 */
package com.evdano.moysklad.mobile.di;

import com.android.installreferrer.api.InstallReferrerClient;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.data.managers.hostmanager.IHostManager;
import com.evdano.moysklad.mobile.domain.interactors.IRegisterInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see InteractorModule#registerInteractor
 */
public final class InteractorModule_RegisterInteractorFactory implements Factory<IRegisterInteractor> {
  private final InteractorModule module;

  private final Provider<NewRemoteApiManager> apiManagerProvider;

  /**
   * The referrer client is requested after the API manager and before the host manager. If
   * obtaining it throws, the host manager provider is never called.
   */
  private final Provider<InstallReferrerClient> installRefererClientProvider;

  private final Provider<IHostManager> hostManagerProvider;

  public InteractorModule_RegisterInteractorFactory(InteractorModule module,
      Provider<NewRemoteApiManager> apiManagerProvider,
      Provider<InstallReferrerClient> installRefererClientProvider,
      Provider<IHostManager> hostManagerProvider) {
    this.module = module;
    this.apiManagerProvider = apiManagerProvider;
    this.installRefererClientProvider = installRefererClientProvider;
    this.hostManagerProvider = hostManagerProvider;
  }

  @Override
  public IRegisterInteractor get() {
    // No result is kept between calls: two get() calls resolve all three providers twice and call
    // the module method twice.
    return registerInteractor(module, apiManagerProvider.get(), installRefererClientProvider.get(), hostManagerProvider.get());
  }

  public static InteractorModule_RegisterInteractorFactory create(InteractorModule module,
      Provider<NewRemoteApiManager> apiManagerProvider,
      Provider<InstallReferrerClient> installRefererClientProvider,
      Provider<IHostManager> hostManagerProvider) {
    return new InteractorModule_RegisterInteractorFactory(module, apiManagerProvider, installRefererClientProvider, hostManagerProvider);
  }

  /**
   * Usable directly with ready-made dependencies. It adds only the non-null check to the module
   * call, so its behaviour otherwise equals the module method's.
   */
  public static IRegisterInteractor registerInteractor(InteractorModule instance,
      NewRemoteApiManager apiManager, InstallReferrerClient installRefererClient,
      IHostManager hostManager) {
    return Preconditions.checkNotNullFromProvides(instance.registerInteractor(apiManager, installRefererClient, hostManager));
  }
}
