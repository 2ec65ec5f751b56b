/*
 * Provides a RevisePositionPresenterFactory. On each get() it fetches a Context and an
 * IReviseWorkflowInteractor.IFactory from their providers, passes them to
 * PresenterModule.revisePositionPresenterFactory, and rejects a null result.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_RevisePositionPresenterFactoryFactory implements Factory<RevisePositionPresenterFactory> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite the name, this holds the revise workflow IFactory. It is forwarded unchanged as the
   * module's second argument.
   */
  private final Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorProvider;

  public PresenterModule_RevisePositionPresenterFactoryFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.reviseWorkflowInteractorProvider = reviseWorkflowInteractorProvider;
  }

  @Override
  public RevisePositionPresenterFactory get() {
    // The Context is fetched before the workflow factory. Nothing is kept between calls, so every
    // get() invokes the module method again.
    return revisePositionPresenterFactory(module, contextProvider.get(), reviseWorkflowInteractorProvider.get());
  }

  public static PresenterModule_RevisePositionPresenterFactoryFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorProvider) {
    return new PresenterModule_RevisePositionPresenterFactoryFactory(module, contextProvider, reviseWorkflowInteractorProvider);
  }

  public static RevisePositionPresenterFactory revisePositionPresenterFactory(PresenterModule instance, Context context, IReviseWorkflowInteractor.IFactory reviseWorkflowInteractorFactory) {
    // If the module returns null, a NullPointerException is thrown here instead of a null factory
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.revisePositionPresenterFactory(context, reviseWorkflowInteractorFactory));
  }
}
