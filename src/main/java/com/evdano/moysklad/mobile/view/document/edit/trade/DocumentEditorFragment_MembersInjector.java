/*
 * Fills the two injected fields of DocumentEditorFragment from the providers given at
 * construction: a TradeDocumentEditorPresenterFabric and a PositionEditorActivityArgumentHolder.
 * injectMembers reads each provider once per call and hands the value to a static setter that
 * writes the fragment field directly.
 */
package com.evdano.moysklad.mobile.view.document.edit.trade;

import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * create and the constructor only store the providers, so nothing is fetched until injectMembers
 * runs.
 */
public final class DocumentEditorFragment_MembersInjector implements MembersInjector<DocumentEditorFragment> {
  private final Provider<TradeDocumentEditorPresenterFabric> mPresenterConstructorProvider;

  private final Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider;

  public DocumentEditorFragment_MembersInjector(
      Provider<TradeDocumentEditorPresenterFabric> mPresenterConstructorProvider,
      Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider) {
    this.mPresenterConstructorProvider = mPresenterConstructorProvider;
    this.positionEditorActivityArgumentHolderProvider = positionEditorActivityArgumentHolderProvider;
  }

  public static MembersInjector<DocumentEditorFragment> create(
      Provider<TradeDocumentEditorPresenterFabric> mPresenterConstructorProvider,
      Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider) {
    return new DocumentEditorFragment_MembersInjector(
        mPresenterConstructorProvider, positionEditorActivityArgumentHolderProvider);
  }

  /**
   * Calls get() on each provider every time it runs. Whether a fragment receives a shared or a new
   * object depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(DocumentEditorFragment instance) {
    injectMPresenterConstructor(instance, mPresenterConstructorProvider.get());
    injectPositionEditorActivityArgumentHolder(
        instance, positionEditorActivityArgumentHolderProvider.get());
  }

  /**
   * Assigns the field directly from another class in the same package, so the fragment fields it
   * writes must not be private.
   */
  public static void injectMPresenterConstructor(DocumentEditorFragment instance,
      TradeDocumentEditorPresenterFabric mPresenterConstructor) {
    instance.mPresenterConstructor = mPresenterConstructor;
  }

  public static void injectPositionEditorActivityArgumentHolder(DocumentEditorFragment instance,
      PositionEditorActivityArgumentHolder positionEditorActivityArgumentHolder) {
    instance.positionEditorActivityArgumentHolder = positionEditorActivityArgumentHolder;
  }
}
