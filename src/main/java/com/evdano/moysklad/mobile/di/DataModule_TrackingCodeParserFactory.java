package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_TrackingCodeParserFactory implements Factory<TrackingCodeParser> {
  private final DataModule module;

  public DataModule_TrackingCodeParserFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public TrackingCodeParser get() {
    return trackingCodeParser(module);
  }

  public static DataModule_TrackingCodeParserFactory create(DataModule module) {
    return new DataModule_TrackingCodeParserFactory(module);
  }

  /**
   * The parser is requested from the module on every get and is not stored here. A null result
   * raises NullPointerException.
   */
  public static TrackingCodeParser trackingCodeParser(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.trackingCodeParser());
  }
}
