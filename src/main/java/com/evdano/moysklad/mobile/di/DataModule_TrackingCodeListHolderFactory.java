package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.holders.PositionTrackingCodeListHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_TrackingCodeListHolderFactory implements Factory<PositionTrackingCodeListHolder> {
  private final DataModule module;

  public DataModule_TrackingCodeListHolderFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public PositionTrackingCodeListHolder get() {
    return trackingCodeListHolder(module);
  }

  public static DataModule_TrackingCodeListHolderFactory create(DataModule module) {
    return new DataModule_TrackingCodeListHolderFactory(module);
  }

  /**
   * Each call goes back to the module's trackingCodeListHolder. This class keeps no holder, and a
   * null return throws instead of being injected.
   */
  public static PositionTrackingCodeListHolder trackingCodeListHolder(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.trackingCodeListHolder());
  }
}
