/*
 * Sets the two injected fields of a StoreDocumentEditor from Dagger providers. injectMembers asks
 * each provider once per call and writes the presenter factory before the argument holder. The
 * static inject methods each set one field, so a caller or test can supply values directly. create
 * is a plain factory that keeps the providers for later injectMembers calls.
 */
package com.evdano.moysklad.mobile.view.document.edit.store;

import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreDocumentEditor_MembersInjector implements MembersInjector<StoreDocumentEditor> {
  private final Provider<StoreDocumentEditorPresenterFactory> presenterFactoryProvider;

  private final Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider;

  public StoreDocumentEditor_MembersInjector(
      Provider<StoreDocumentEditorPresenterFactory> presenterFactoryProvider,
      Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.positionEditorActivityArgumentHolderProvider = positionEditorActivityArgumentHolderProvider;
  }

  public static MembersInjector<StoreDocumentEditor> create(
      Provider<StoreDocumentEditorPresenterFactory> presenterFactoryProvider,
      Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider) {
    return new StoreDocumentEditor_MembersInjector(
        presenterFactoryProvider, positionEditorActivityArgumentHolderProvider);
  }

  @Override
  public void injectMembers(StoreDocumentEditor instance) {
    // get() is called on every injection, so whether editors share one factory depends on how the
    // provider is scoped.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPositionEditorActivityArgumentHolder(
        instance, positionEditorActivityArgumentHolderProvider.get());
  }

  public static void injectPresenterFactory(
      StoreDocumentEditor instance, StoreDocumentEditorPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectPositionEditorActivityArgumentHolder(
      StoreDocumentEditor instance,
      PositionEditorActivityArgumentHolder positionEditorActivityArgumentHolder) {
    instance.positionEditorActivityArgumentHolder = positionEditorActivityArgumentHolder;
  }
}
