/*
 * Fills the injectable fields of a LoginActivity. injectMembers asks each of three providers for a
 * value and writes them in a fixed order: the Android injector through the support-library helper,
 * then the edit-text processor initializer through the base-activity injector, and last the login
 * presenter. The providers are kept from construction and asked again on every injectMembers call,
 * so whether an activity gets a shared or a fresh instance depends on how each provider is bound.
 */
package com.evdano.moysklad.mobile.view.login;

import com.evdano.moysklad.mobile.view.base.BaseAppActivity_MembersInjector;
import com.evdano.moysklad.mobile.view.utils.PdtEditTextProcessorInitializer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PdtEditTextProcessorInitializer> processorInitializerProvider;

  private final Provider<LoginProtocol.LoginPresenter> mPresenterProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdtEditTextProcessorInitializer> processorInitializerProvider,
      Provider<LoginProtocol.LoginPresenter> mPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.processorInitializerProvider = processorInitializerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Builds the same injector as the constructor, with the providers in the same order.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PdtEditTextProcessorInitializer> processorInitializerProvider,
      Provider<LoginProtocol.LoginPresenter> mPresenterProvider) {
    return new LoginActivity_MembersInjector(
        androidInjectorProvider, processorInitializerProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseAppActivity_MembersInjector.injectProcessorInitializer(instance, processorInitializerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      LoginActivity instance, LoginProtocol.LoginPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must stay visible from this package for this to
    // compile.
    instance.mPresenter = mPresenter;
  }
}
