/*
 * Supplies the DictionaryBasePresenter<BarcodeType> binding by passing a Context and an
 * IBarcodeTypeInteractor to PresenterModule.barcodeTypeSelectorPresenter. get() resolves the
 * context before the interactor and delegates to the static barcodeTypeSelectorPresenter. That
 * static method returns the module's presenter after a null check.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.interactors.IBarcodeTypeInteractor;
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see PresenterModule#barcodeTypeSelectorPresenter
 */
public final class PresenterModule_BarcodeTypeSelectorPresenterFactory implements Factory<DictionaryBasePresenter<BarcodeType>> {
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  /**
   * The interactor is kept as a provider, so it is obtained only when a presenter is requested,
   * not when this factory is created.
   */
  private final Provider<IBarcodeTypeInteractor> barcodeTypeInteractorProvider;

  public PresenterModule_BarcodeTypeSelectorPresenterFactory(PresenterModule module,
      Provider<Context> contextProvider,
      Provider<IBarcodeTypeInteractor> barcodeTypeInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.barcodeTypeInteractorProvider = barcodeTypeInteractorProvider;
  }

  @Override
  public DictionaryBasePresenter<BarcodeType> get() {
    // No presenter is cached: each call resolves both providers and asks the module for a
    // presenter again.
    return barcodeTypeSelectorPresenter(module, contextProvider.get(), barcodeTypeInteractorProvider.get());
  }

  public static PresenterModule_BarcodeTypeSelectorPresenterFactory create(PresenterModule module,
      Provider<Context> contextProvider,
      Provider<IBarcodeTypeInteractor> barcodeTypeInteractorProvider) {
    return new PresenterModule_BarcodeTypeSelectorPresenterFactory(module, contextProvider, barcodeTypeInteractorProvider);
  }

  /**
   * The return type carries the BarcodeType argument, matching the generic presenter binding that
   * this factory supplies. A null from the module becomes a NullPointerException rather than a
   * null presenter.
   */
  public static DictionaryBasePresenter<BarcodeType> barcodeTypeSelectorPresenter(
      PresenterModule instance, Context context,
      IBarcodeTypeInteractor barcodeTypeInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.barcodeTypeSelectorPresenter(context, barcodeTypeInteractor));
  }
}
