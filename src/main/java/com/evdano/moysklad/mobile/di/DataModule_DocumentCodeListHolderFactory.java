/*
 * Supplies DocumentTrackingCodeListHolder by calling DataModule.documentCodeListHolder(), whose
 * name differs from the returned type; get() forwards to the static method, so both entry points
 * behave the same.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_DocumentCodeListHolderFactory implements Factory<DocumentTrackingCodeListHolder> {
  private final DataModule module;

  public DataModule_DocumentCodeListHolderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public DocumentTrackingCodeListHolder get() {
    return documentCodeListHolder(module);
  }

  public static DataModule_DocumentCodeListHolderFactory create(DataModule module) {
    return new DataModule_DocumentCodeListHolderFactory(module);
  }

  public static DocumentTrackingCodeListHolder documentCodeListHolder(DataModule instance) {
    // A null from the module throws NullPointerException, and each call reaches the module anew.
    return Preconditions.checkNotNullFromProvides(instance.documentCodeListHolder());
  }
}
