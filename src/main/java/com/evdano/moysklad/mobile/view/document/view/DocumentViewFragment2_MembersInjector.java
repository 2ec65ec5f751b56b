/*
 * Dagger members injector that sets the presenter factory on a DocumentViewFragment2. It keeps a
 * single Provider, passed to create or the constructor. injectMembers fetches a value from it on
 * every call and assigns it through the static injectPresenterFactory, which also accepts a ready
 * factory directly.
 */
package com.evdano.moysklad.mobile.view.document.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentViewFragment2_MembersInjector implements MembersInjector<DocumentViewFragment2> {
  private final Provider<DocumentViewPresenterFactory> presenterFactoryProvider;

  public DocumentViewFragment2_MembersInjector(
      Provider<DocumentViewPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<DocumentViewFragment2> create(
      Provider<DocumentViewPresenterFactory> presenterFactoryProvider) {
    return new DocumentViewFragment2_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(DocumentViewFragment2 instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  public static void injectPresenterFactory(DocumentViewFragment2 instance,
      DocumentViewPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
