/*
 * Supplies AbstractAssortmentScannedManager typed to Assortment from
 * DataModule.scannedAssortmentsManager(); it is bound under this abstract class, not under
 * IAssortmentScannedManager, so injection points must request this exact type.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ScannedAssortmentsManagerFactory implements Factory<AbstractAssortmentScannedManager<Assortment>> {
  private final DataModule module;

  public DataModule_ScannedAssortmentsManagerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public AbstractAssortmentScannedManager<Assortment> get() {
    return scannedAssortmentsManager(module);
  }

  public static DataModule_ScannedAssortmentsManagerFactory create(DataModule module) {
    return new DataModule_ScannedAssortmentsManagerFactory(module);
  }

  public static AbstractAssortmentScannedManager<Assortment> scannedAssortmentsManager(
      DataModule instance) {
    // A null manager throws NullPointerException, and each call asks the module again rather than
    // reusing a stored instance.
    return Preconditions.checkNotNullFromProvides(instance.scannedAssortmentsManager());
  }
}
