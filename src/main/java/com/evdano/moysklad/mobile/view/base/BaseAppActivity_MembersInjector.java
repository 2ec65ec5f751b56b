/*
 * Sets the injected fields of a BaseAppActivity from two providers: the Android injector, through
 * DaggerAppCompatActivity's own member injector, and the text-input processor initializer.
 * Providers are held rather than values, so each injectMembers call asks them again.
 */
package com.evdano.moysklad.mobile.view.base;

import com.evdano.moysklad.mobile.view.utils.PdtEditTextProcessorInitializer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseAppActivity_MembersInjector implements MembersInjector<BaseAppActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PdtEditTextProcessorInitializer> processorInitializerProvider;

  public BaseAppActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdtEditTextProcessorInitializer> processorInitializerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.processorInitializerProvider = processorInitializerProvider;
  }

  public static MembersInjector<BaseAppActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdtEditTextProcessorInitializer> processorInitializerProvider) {
    return new BaseAppActivity_MembersInjector(androidInjectorProvider, processorInitializerProvider);
  }

  @Override
  public void injectMembers(BaseAppActivity instance) {
    // The superclass field is filled first, then this class's own field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProcessorInitializer(instance, processorInitializerProvider.get());
  }

  /**
   * Static so the field can be set on any instance without building an injector; it only assigns
   * the public field.
   */
  public static void injectProcessorInitializer(
      BaseAppActivity instance, PdtEditTextProcessorInitializer processorInitializer) {
    instance.processorInitializer = processorInitializer;
  }
}
