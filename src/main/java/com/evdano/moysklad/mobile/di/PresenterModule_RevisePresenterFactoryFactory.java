/*
 * Yields a RevisePresenterFactory. On each get() it resolves a Context, the CurrentUser, an
 * IReviseWorkflowInteractor.IFactory and Analytics from their providers. It hands them, in that
 * order, to PresenterModule.revisePresenterFactory. The static helper wraps the module call so
 * that a null return fails at once.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.data.analytics.Analytics;
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.view.revise.reviselist.RevisePresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_RevisePresenterFactoryFactory implements Factory<RevisePresenterFactory> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorProvider;

  /**
   * Analytics is resolved only when get() runs, not when this factory is constructed.
   */
  private final Provider<Analytics> analyticsProvider;

  public PresenterModule_RevisePresenterFactoryFactory(
      PresenterModule module,
      Provider<Context> contextProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currentUserProvider = currentUserProvider;
    this.reviseWorkflowInteractorProvider = reviseWorkflowInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RevisePresenterFactory get() {
    // Each call queries all four providers again and invokes the module again. Whether the
    // returned object is reused therefore depends on how the providers and the module behave, not
    // on this class.
    return revisePresenterFactory(module, contextProvider.get(), currentUserProvider.get(), reviseWorkflowInteractorProvider.get(), analyticsProvider.get());
  }

  public static PresenterModule_RevisePresenterFactoryFactory create(PresenterModule module, Provider<Context> contextProvider, Provider<CurrentUser> currentUserProvider, Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorProvider, Provider<Analytics> analyticsProvider) {
    return new PresenterModule_RevisePresenterFactoryFactory(module, contextProvider, currentUserProvider, reviseWorkflowInteractorProvider, analyticsProvider);
  }

  public static RevisePresenterFactory revisePresenterFactory(PresenterModule instance, Context context, CurrentUser currentUser, IReviseWorkflowInteractor.IFactory reviseWorkflowInteractorFactory, Analytics analytics) {
    // A null from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.revisePresenterFactory(context, currentUser, reviseWorkflowInteractorFactory, analytics));
  }
}
