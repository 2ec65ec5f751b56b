/*
 * Supplies a MonetaryDocEditorReducer by calling ReducerModule.monetaryDocEditorReducer on each
 * get(). It needs no inputs beyond the module itself and throws if the module returns null.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocEditorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReducerModule_MonetaryDocEditorReducerFactory implements Factory<MonetaryDocEditorReducer> {
  private final ReducerModule module;

  public ReducerModule_MonetaryDocEditorReducerFactory(ReducerModule module) {
    this.module = module;
  }

  @Override
  public MonetaryDocEditorReducer get() {
    // Nothing is cached, so every get() invokes the module method again.
    return monetaryDocEditorReducer(module);
  }

  public static ReducerModule_MonetaryDocEditorReducerFactory create(ReducerModule module) {
    return new ReducerModule_MonetaryDocEditorReducerFactory(module);
  }

  public static MonetaryDocEditorReducer monetaryDocEditorReducer(ReducerModule instance) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.monetaryDocEditorReducer());
  }
}
