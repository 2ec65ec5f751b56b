/*
 * Supplies an IBarcodeTypeInteractor by calling InteractorModule.barcodeTypeInteractor, which
 * takes no dependencies, and throwing NullPointerException if that call returns null.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.interactors.IBarcodeTypeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_BarcodeTypeInteractorFactory implements Factory<IBarcodeTypeInteractor> {
  private final InteractorModule module;

  public InteractorModule_BarcodeTypeInteractorFactory(InteractorModule module) {  
    this.module = module;
  }

  @Override
  public IBarcodeTypeInteractor get() {  
    // No caching here: every call goes back to the module method.
    return barcodeTypeInteractor(module);
  }

  public static InteractorModule_BarcodeTypeInteractorFactory create(InteractorModule module) {  
    // Only wraps the constructor; the module is not called until get().
    return new InteractorModule_BarcodeTypeInteractorFactory(module);
  }

  public static IBarcodeTypeInteractor barcodeTypeInteractor(InteractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.barcodeTypeInteractor());
  }
}
