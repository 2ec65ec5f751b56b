/*
 * Supplies an AbstractObjectManagerHolder typed to AddedAssortment<Assortment>, taken from
 * DataModule.documentPositionScannerModelHolder(); the full generic type is the binding key, so a
 * holder with any other type argument is a separate binding that this class does not serve.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_DocumentPositionScannerModelHolderFactory implements Factory<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> {
  private final DataModule module;

  public DataModule_DocumentPositionScannerModelHolderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AbstractObjectManagerHolder<AddedAssortment<Assortment>> get() {
    return documentPositionScannerModelHolder(module);
  }

  public static DataModule_DocumentPositionScannerModelHolderFactory create(DataModule module) {
    return new DataModule_DocumentPositionScannerModelHolderFactory(module);
  }

  public static AbstractObjectManagerHolder<AddedAssortment<Assortment>> documentPositionScannerModelHolder(
      DataModule instance) {
    // A null holder throws NullPointerException, and every call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.documentPositionScannerModelHolder());
  }
}
