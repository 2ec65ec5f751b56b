/*
 * Supplies Gson objects by calling Converters.gson() on the stored module each time get() runs;
 * create() and the constructor only store that module.
 */
package com.evdano.moysklad.mobile.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Converters_GsonFactory implements Factory<Gson> {
  private final Converters module;

  public Converters_GsonFactory(Converters module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return gson(module);
  }

  public static Converters_GsonFactory create(Converters module) {
    return new Converters_GsonFactory(module);
  }

  public static Gson gson(Converters instance) {
    // A null return fails fast with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.gson());
  }
}
