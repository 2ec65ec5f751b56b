/*
 * Sets a CodeListFragment's presenterBuilder from a Provider of CodeListPresenterFabric. create
 * wraps the provider in an injector. Each injectMembers call fetches a value from the provider and
 * hands it to the static injectPresenterBuilder, which callers can also use to assign a builder
 * directly.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeListFragment_MembersInjector implements MembersInjector<CodeListFragment> {
  private final Provider<CodeListPresenterFabric> presenterBuilderProvider;

  public CodeListFragment_MembersInjector(
      Provider<CodeListPresenterFabric> presenterBuilderProvider) {
    this.presenterBuilderProvider = presenterBuilderProvider;
  }

  public static MembersInjector<CodeListFragment> create(
      Provider<CodeListPresenterFabric> presenterBuilderProvider) {
    return new CodeListFragment_MembersInjector(presenterBuilderProvider);
  }

  @Override
  public void injectMembers(CodeListFragment instance) {
    injectPresenterBuilder(instance, presenterBuilderProvider.get());
  }

  public static void injectPresenterBuilder(
      CodeListFragment instance, CodeListPresenterFabric presenterBuilder) {
    instance.presenterBuilder = presenterBuilder;
  }
}
