/*
 * Supplies the IAssortmentScannedManager interface typed to ReviseAssortment, taken from
 * DataModule.reviseScannedAssortmentsManager(); the value is bound only under that interface type.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ReviseScannedAssortmentsManagerFactory implements Factory<IAssortmentScannedManager<ReviseAssortment>> {
  private final DataModule module;

  public DataModule_ReviseScannedAssortmentsManagerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public IAssortmentScannedManager<ReviseAssortment> get() {
    return reviseScannedAssortmentsManager(module);
  }

  public static DataModule_ReviseScannedAssortmentsManagerFactory create(DataModule module) {
    return new DataModule_ReviseScannedAssortmentsManagerFactory(module);
  }

  public static IAssortmentScannedManager<ReviseAssortment> reviseScannedAssortmentsManager(
      DataModule instance) {
    // A null from the module throws NullPointerException; a manager bound under another type, such
    // as AbstractAssortmentScannedManager<Assortment>, is a separate binding.
    return Preconditions.checkNotNullFromProvides(instance.reviseScannedAssortmentsManager());
  }
}
