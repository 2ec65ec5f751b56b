/*
 * Fills the injectable fields of a RegistrationActivity. injectMembers asks each of three
 * providers for a value and writes them in a fixed order: the Android injector through the
 * support-library helper, then the edit-text processor initializer through the base-activity
 * injector, and last the presenter factory. Each call asks the providers again, so their bindings
 * decide whether instances are shared.
 */
package com.evdano.moysklad.mobile.view.registration;

import com.evdano.moysklad.mobile.view.base.BaseAppActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.utils.PdtEditTextProcessorInitializer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PdtEditTextProcessorInitializer> processorInitializerProvider;

  private final Provider<RegistrationProtocol.IFactory> mPresenterConstructorProvider;

  public RegistrationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdtEditTextProcessorInitializer> processorInitializerProvider,
      Provider<RegistrationProtocol.IFactory> mPresenterConstructorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.processorInitializerProvider = processorInitializerProvider;
    this.mPresenterConstructorProvider = mPresenterConstructorProvider;
  }

  /**
   * Builds the same injector as the constructor, with the providers in the same order.
   */
  public static MembersInjector<RegistrationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdtEditTextProcessorInitializer> processorInitializerProvider,
      Provider<RegistrationProtocol.IFactory> mPresenterConstructorProvider) {
    return new RegistrationActivity_MembersInjector(
        androidInjectorProvider, processorInitializerProvider, mPresenterConstructorProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, processorInitializerProvider.get());
    // Only the factory is injected, not a presenter; the activity builds its presenter from it in
    // onCreate, using the email taken from the intent.
    injectMPresenterConstructor(instance, mPresenterConstructorProvider.get());
  }

  public static void injectMPresenterConstructor(
      RegistrationActivity instance,
      RegistrationProtocol.IFactory mPresenterConstructor) {
    // Assigns the field directly, so mPresenterConstructor must stay visible from this package.
    instance.mPresenterConstructor = mPresenterConstructor;
  }
}
