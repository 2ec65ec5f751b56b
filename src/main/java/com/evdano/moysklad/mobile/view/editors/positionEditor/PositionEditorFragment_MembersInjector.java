/*
 * Sets the presenterFabric field of PositionEditorFragment from a provider, calling get() once per
 * injectMembers call. The static injectPresenterFabric writes the package-visible field directly,
 * and create builds an injector around the provider.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PositionEditorFragment_MembersInjector implements MembersInjector<PositionEditorFragment> {
  private final Provider<PositionEditorPresenterFabric> presenterFabricProvider;

  public PositionEditorFragment_MembersInjector(
      Provider<PositionEditorPresenterFabric> presenterFabricProvider) {
    this.presenterFabricProvider = presenterFabricProvider;
  }

  public static MembersInjector<PositionEditorFragment> create(
      Provider<PositionEditorPresenterFabric> presenterFabricProvider) {
    return new PositionEditorFragment_MembersInjector(presenterFabricProvider);
  }

  @Override
  public void injectMembers(PositionEditorFragment instance) {
    injectPresenterFabric(instance, presenterFabricProvider.get());
  }

  public static void injectPresenterFabric(PositionEditorFragment instance,
      PositionEditorPresenterFabric presenterFabric) {
    instance.presenterFabric = presenterFabric;
  }
}
