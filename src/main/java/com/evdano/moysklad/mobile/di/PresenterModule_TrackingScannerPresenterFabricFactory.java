/*
 * Supplies a TrackingScannerPresenterFabric. On each get() it takes a Context and an
 * ITrackingCodeEditInteractor from their providers and passes them to
 * PresenterModule.trackingScannerPresenterFabric, whose result must not be null.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor;
import com.evdano.moysklad.mobile.view.scannertrackingcode.presenter.TrackingScannerPresenterFabric;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_TrackingScannerPresenterFabricFactory implements Factory<TrackingScannerPresenterFabric> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  /**
   * Interactor provider. It is read only inside get(), after contextProvider.
   */
  private final Provider<ITrackingCodeEditInteractor> codeEditInteractorProvider;

  public PresenterModule_TrackingScannerPresenterFabricFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<ITrackingCodeEditInteractor> codeEditInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.codeEditInteractorProvider = codeEditInteractorProvider;
  }

  @Override
  public TrackingScannerPresenterFabric get() {
    // Both providers are queried again on every call, and the module method is invoked again each
    // time.
    return trackingScannerPresenterFabric(module, contextProvider.get(), codeEditInteractorProvider.get());
  }

  public static PresenterModule_TrackingScannerPresenterFabricFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<ITrackingCodeEditInteractor> codeEditInteractorProvider) {
    return new PresenterModule_TrackingScannerPresenterFabricFactory(module, contextProvider, codeEditInteractorProvider);
  }

  public static TrackingScannerPresenterFabric trackingScannerPresenterFabric(PresenterModule instance, Context context, ITrackingCodeEditInteractor codeEditInteractor) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.trackingScannerPresenterFabric(context, codeEditInteractor));
  }
}
