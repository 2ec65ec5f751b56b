/*
 * Fills the presenter factory field of MonetaryDocumentEditorFragment for Dagger. injectMembers
 * takes a value from the provider on each call and passes it to the static setter, which writes
 * the fragment's mPresenterConstructor field directly.
 */
package com.evdano.moysklad.mobile.view.document.edit.monetary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonetaryDocumentEditorFragment_MembersInjector implements MembersInjector<MonetaryDocumentEditorFragment> {
  private final Provider<IMonetaryDocumentEditorPresenterFabric> mPresenterConstructorProvider;

  public MonetaryDocumentEditorFragment_MembersInjector(Provider<IMonetaryDocumentEditorPresenterFabric> mPresenterConstructorProvider) {
    this.mPresenterConstructorProvider = mPresenterConstructorProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<MonetaryDocumentEditorFragment> create(Provider<IMonetaryDocumentEditorPresenterFabric> mPresenterConstructorProvider) {
      return new MonetaryDocumentEditorFragment_MembersInjector(mPresenterConstructorProvider);
  }

  @Override
  public void injectMembers(MonetaryDocumentEditorFragment instance) {
    injectMPresenterConstructor(instance, mPresenterConstructorProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenterConstructor must be visible from this package.
   */
  public static void injectMPresenterConstructor(MonetaryDocumentEditorFragment instance, IMonetaryDocumentEditorPresenterFabric mPresenterConstructor) {
    instance.mPresenterConstructor = mPresenterConstructor;
  }
}
