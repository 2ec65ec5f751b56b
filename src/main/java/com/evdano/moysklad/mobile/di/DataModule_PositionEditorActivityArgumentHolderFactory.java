/*
 * Supplies the concrete PositionEditorActivityArgumentHolder from
 * DataModule.positionEditorActivityArgumentHolder(); get() forwards to the static method, which
 * rejects a null result with NullPointerException.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.view.document.edit.common.PositionEditorActivityArgumentHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_PositionEditorActivityArgumentHolderFactory implements Factory<PositionEditorActivityArgumentHolder> {
  private final DataModule module;

  public DataModule_PositionEditorActivityArgumentHolderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public PositionEditorActivityArgumentHolder get() {
    // Each call reaches the module again, so whether callers share one holder is decided by the
    // module method or by scoping around this factory, not here.
    return positionEditorActivityArgumentHolder(module);
  }

  public static DataModule_PositionEditorActivityArgumentHolderFactory create(DataModule module) {
    return new DataModule_PositionEditorActivityArgumentHolderFactory(module);
  }

  public static PositionEditorActivityArgumentHolder positionEditorActivityArgumentHolder(
      DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.positionEditorActivityArgumentHolder());
  }
}
