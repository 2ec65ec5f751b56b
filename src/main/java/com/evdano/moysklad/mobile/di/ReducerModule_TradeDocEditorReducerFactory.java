/*
 * Supplies a TradeDocEditorReducer by calling ReducerModule.tradeDocEditorReducer on each get().
 * The module is its only input, and a null result is rejected.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocEditorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_TradeDocEditorReducerFactory implements Factory<TradeDocEditorReducer> {
  private final ReducerModule module;

  public ReducerModule_TradeDocEditorReducerFactory(ReducerModule module) {
    this.module = module;
  }

  @Override
  public TradeDocEditorReducer get() {
    // No caching happens here, so each call asks the module again.
    return tradeDocEditorReducer(module);
  }

  public static ReducerModule_TradeDocEditorReducerFactory create(ReducerModule module) {
    return new ReducerModule_TradeDocEditorReducerFactory(module);
  }

  public static TradeDocEditorReducer tradeDocEditorReducer(ReducerModule instance) {
    // A null result from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.tradeDocEditorReducer());
  }
}
