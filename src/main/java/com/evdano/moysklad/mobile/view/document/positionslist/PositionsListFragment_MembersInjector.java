/*
 * Dagger members injector that fills in a PositionsListFragment's presenter factory and position
 * editor argument holder. The constructor, or create, stores one Provider for each dependency.
 * Each call to injectMembers asks both providers for a value and writes it into the fragment
 * through the two static setters. Those setters can also be called directly with values that are
 * already built.
 */
package com.evdano.moysklad.mobile.view.document.positionslist;

import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PositionsListFragment_MembersInjector implements MembersInjector<PositionsListFragment> {
  private final Provider<PositionsListPresenterFactory> presenterFactoryProvider;

  private final Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider;

  public PositionsListFragment_MembersInjector(Provider<PositionsListPresenterFactory> presenterFactoryProvider, Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.positionEditorActivityArgumentHolderProvider = positionEditorActivityArgumentHolderProvider;
  }

  public static MembersInjector<PositionsListFragment> create(Provider<PositionsListPresenterFactory> presenterFactoryProvider, Provider<PositionEditorActivityArgumentHolder> positionEditorActivityArgumentHolderProvider) {
    return new PositionsListFragment_MembersInjector(presenterFactoryProvider, positionEditorActivityArgumentHolderProvider);
  }

  @Override
  public void injectMembers(PositionsListFragment instance) {
    // The presenter factory is set first, then the argument holder. Each get() runs at injection
    // time, so a provider may hand out a separate instance to each injected fragment.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectPositionEditorActivityArgumentHolder(instance, positionEditorActivityArgumentHolderProvider.get());
  }

  /**
   * Assigns the fragment field directly, so that field must be visible from this package. The
   * value is stored as given, with no null check.
   */
  public static void injectPresenterFactory(PositionsListFragment instance,
      PositionsListPresenterFactory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  /**
   * Works the same way as injectPresenterFactory, for the argument holder field.
   */
  public static void injectPositionEditorActivityArgumentHolder(PositionsListFragment instance,
      PositionEditorActivityArgumentHolder positionEditorActivityArgumentHolder) {
    instance.positionEditorActivityArgumentHolder = positionEditorActivityArgumentHolder;
  }
}
