/*
 * Fills the injected fields of PositionEditorActivity from three providers: the Android injector
 * and the processor initializer through the base-class injectors, then the argument holder through
 * injectArgumentsHolder. Each injectMembers call asks every provider for a value once.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor;

import com.evdano.moysklad.mobile.view.base.BaseAppActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.document.edit.common.IPositionEditorActivityArgumentHolder;
import com.evdano.moysklad.mobile.view.utils.PdtEditTextProcessorInitializer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PositionEditorActivity_MembersInjector implements MembersInjector<PositionEditorActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PdtEditTextProcessorInitializer> processorInitializerProvider;

  private final Provider<IPositionEditorActivityArgumentHolder> argumentsHolderProvider;

  public PositionEditorActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdtEditTextProcessorInitializer> processorInitializerProvider,
      Provider<IPositionEditorActivityArgumentHolder> argumentsHolderProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.processorInitializerProvider = processorInitializerProvider;
    this.argumentsHolderProvider = argumentsHolderProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<PositionEditorActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdtEditTextProcessorInitializer> processorInitializerProvider,
      Provider<IPositionEditorActivityArgumentHolder> argumentsHolderProvider) {
    return new PositionEditorActivity_MembersInjector(androidInjectorProvider, processorInitializerProvider, argumentsHolderProvider);
  }

  @Override
  public void injectMembers(PositionEditorActivity instance) {
    // The inherited fields are set first and argumentsHolder last. Because get() is called on
    // every injection, a provider without a scope hands each activity a new instance.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, processorInitializerProvider.get());
    injectArgumentsHolder(instance, argumentsHolderProvider.get());
  }

  /**
   * Writes the field directly, which works because argumentsHolder in PositionEditorActivity is
   * package-visible and this class sits in the same package.
   */
  public static void injectArgumentsHolder(PositionEditorActivity instance,
      IPositionEditorActivityArgumentHolder argumentsHolder) {
    instance.argumentsHolder = argumentsHolder;
  }
}
