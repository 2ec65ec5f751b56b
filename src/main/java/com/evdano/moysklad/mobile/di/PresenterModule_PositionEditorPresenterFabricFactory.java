/*
 * Supplies a PositionEditorPresenterFabric to Dagger, which PresenterModule builds from a Context
 * and a PositionTrackingCodeListHolder. get() resolves both stored providers and passes the values
 * to the static positionEditorPresenterFabric method. That method calls the module and throws a
 * NullPointerException if it returns null.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.holders.PositionTrackingCodeListHolder;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorPresenterFabric;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_PositionEditorPresenterFabricFactory implements Factory<PositionEditorPresenterFabric> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  /**
   * Each get() asks this provider for a holder. Whether fabrics built by repeated calls share one
   * holder depends on how PositionTrackingCodeListHolder is bound, not on this class.
   */
  private final Provider<PositionTrackingCodeListHolder> listHolderPositionProvider;

  public PresenterModule_PositionEditorPresenterFabricFactory(
    PresenterModule module,
    Provider<Context> contextProvider,
    Provider<PositionTrackingCodeListHolder> listHolderPositionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.listHolderPositionProvider = listHolderPositionProvider;
  }

  @Override
  public PositionEditorPresenterFabric get() {
    // The context is resolved first, then the holder. Both are fetched again on every call.
    return positionEditorPresenterFabric(module, contextProvider.get(), listHolderPositionProvider.get());
  }

  public static PresenterModule_PositionEditorPresenterFabricFactory create(
      PresenterModule module, Provider<Context> contextProvider,
      Provider<PositionTrackingCodeListHolder> listHolderPositionProvider) {
    return new PresenterModule_PositionEditorPresenterFabricFactory(module, contextProvider, listHolderPositionProvider);
  }

  public static PositionEditorPresenterFabric positionEditorPresenterFabric(
      PresenterModule instance, Context context, PositionTrackingCodeListHolder listHolder) {
    return Preconditions.checkNotNullFromProvides(instance.positionEditorPresenterFabric(context, listHolder));
  }
}
