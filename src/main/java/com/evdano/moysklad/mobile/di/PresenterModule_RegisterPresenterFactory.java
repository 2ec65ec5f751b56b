/*
 * Supplies a RegistrationProtocol.IFactory to Dagger, which PresenterModule builds from a Context,
 * an IRegisterInteractor and a Gson instance. Although the method is named registerPresenter, the
 * bound type is the IFactory interface. get() resolves the three providers in that order and calls
 * the static registerPresenter method, which invokes the module and rejects a null result.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.google.gson.Gson;
import com.evdano.moysklad.mobile.domain.interactors.IRegisterInteractor;
import com.evdano.moysklad.mobile.view.registration.RegistrationProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_RegisterPresenterFactory implements Factory<RegistrationProtocol.IFactory> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IRegisterInteractor> registerInteractorProvider;

  /**
   * A Gson instance is resolved from the graph on each get() and passed to the module as it is.
   */
  private final Provider<Gson> gsonProvider;

  public PresenterModule_RegisterPresenterFactory(
    PresenterModule module,
    Provider<Context> contextProvider,
    Provider<IRegisterInteractor> registerInteractorProvider,
    Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.registerInteractorProvider = registerInteractorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RegistrationProtocol.IFactory get() {
    return registerPresenter(module, contextProvider.get(), registerInteractorProvider.get(), gsonProvider.get());
  }

  public static PresenterModule_RegisterPresenterFactory create(
      PresenterModule module, Provider<Context> contextProvider,
      Provider<IRegisterInteractor> registerInteractorProvider,
      Provider<Gson> gsonProvider) {
    return new PresenterModule_RegisterPresenterFactory(module, contextProvider, registerInteractorProvider, gsonProvider);
  }

  /**
   * Usable with ready values instead of providers. A null from the module becomes a
   * NullPointerException through checkNotNullFromProvides.
   */
  public static RegistrationProtocol.IFactory registerPresenter(PresenterModule instance, Context context,
      IRegisterInteractor registerInteractor, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.registerPresenter(context, registerInteractor, gson));
  }
}
