/*
 * Supplies ClipboardHelper objects by fetching a Context from contextProvider and handing it to
 * DataModule.clipBoardHelper(); the static clipBoardHelper() takes the same route with a Context
 * passed in directly.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ClipBoardHelperFactory implements Factory<ClipboardHelper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ClipBoardHelperFactory(
      DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardHelper get() {
    return clipBoardHelper(module, contextProvider.get());
  }

  public static DataModule_ClipBoardHelperFactory create(
      DataModule module, Provider<Context> contextProvider) {
    return new DataModule_ClipBoardHelperFactory(module, contextProvider);
  }

  public static ClipboardHelper clipBoardHelper(DataModule instance, Context context) {
    // A null ClipboardHelper from the module throws NullPointerException, so injected code never
    // receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.clipBoardHelper(context));
  }
}
