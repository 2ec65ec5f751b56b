/*
 * Supplies RevisePositionQuantityCalculator by calling DataModule.reviseQuantityCalculator() with
 * no inputs each time get() runs; this class stores only the module.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ReviseQuantityCalculatorFactory implements Factory<RevisePositionQuantityCalculator> {
  private final DataModule module;

  public DataModule_ReviseQuantityCalculatorFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public RevisePositionQuantityCalculator get() {
    return reviseQuantityCalculator(module);
  }

  public static DataModule_ReviseQuantityCalculatorFactory create(DataModule module) {
    return new DataModule_ReviseQuantityCalculatorFactory(module);
  }

  public static RevisePositionQuantityCalculator reviseQuantityCalculator(DataModule instance) {
    // A null calculator throws NullPointerException; no instance is kept here, so repeated calls
    // each reach the module again.
    return Preconditions.checkNotNullFromProvides(instance.reviseQuantityCalculator());
  }
}
