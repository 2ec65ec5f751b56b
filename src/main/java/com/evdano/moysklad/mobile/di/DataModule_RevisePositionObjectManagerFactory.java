/*
 * Supplies an AbstractObjectManagerHolder typed to RevisePosition from
 * DataModule.revisePositionObjectManager(); get() and the static method share that call, which
 * takes no arguments.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_RevisePositionObjectManagerFactory implements Factory<AbstractObjectManagerHolder<RevisePosition>> {
  private final DataModule module;

  public DataModule_RevisePositionObjectManagerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AbstractObjectManagerHolder<RevisePosition> get() {
    return revisePositionObjectManager(module);
  }

  public static DataModule_RevisePositionObjectManagerFactory create(DataModule module) {
    return new DataModule_RevisePositionObjectManagerFactory(module);
  }

  public static AbstractObjectManagerHolder<RevisePosition> revisePositionObjectManager(
      DataModule instance) {
    // A null from the module throws NullPointerException; because the generic argument is part of
    // the bound type, this holder is distinct from holders of other element types.
    return Preconditions.checkNotNullFromProvides(instance.revisePositionObjectManager());
  }
}
