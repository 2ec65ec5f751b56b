/*
 * Binds the IPositionEditorActivityArgumentHolder interface: get() first obtains the concrete
 * PositionEditorActivityArgumentHolder from implProvider, then lets
 * DataModule.positionEditorActivityArgumentHolderImpl() return it in interface form. The concrete
 * holder must be resolvable before the interface can be, because get() needs it as an argument.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.view.document.edit.common.IPositionEditorActivityArgumentHolder;
import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_PositionEditorActivityArgumentHolderImplFactory implements Factory<IPositionEditorActivityArgumentHolder> {
  private final DataModule module;

  /**
   * Source of the concrete holder; it is asked on every get(), not once at construction.
   */
  private final Provider<PositionEditorActivityArgumentHolder> implProvider;

  public DataModule_PositionEditorActivityArgumentHolderImplFactory(
      DataModule module,
      Provider<PositionEditorActivityArgumentHolder> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public IPositionEditorActivityArgumentHolder get() {
    return positionEditorActivityArgumentHolderImpl(module, implProvider.get());
  }

  public static DataModule_PositionEditorActivityArgumentHolderImplFactory create(
      DataModule module,
      Provider<PositionEditorActivityArgumentHolder> implProvider) {
    return new DataModule_PositionEditorActivityArgumentHolderImplFactory(module, implProvider);
  }

  public static IPositionEditorActivityArgumentHolder positionEditorActivityArgumentHolderImpl(
      DataModule instance, PositionEditorActivityArgumentHolder impl) {
    // A null interface result throws NullPointerException; whatever the module returns is passed
    // on unchanged.
    return Preconditions.checkNotNullFromProvides(instance.positionEditorActivityArgumentHolderImpl(impl));
  }
}
