/*
 * Supplies an IFCMInteractor from the argument-free InteractorModule.fcmInteractor and throws
 * NullPointerException if that method returns null.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.interactors.fcm.IFCMInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_FcmInteractorFactory implements Factory<IFCMInteractor> {
  private final InteractorModule module;

  public InteractorModule_FcmInteractorFactory(InteractorModule module) {  
    this.module = module;
  }

  @Override
  public IFCMInteractor get() {  
    // Each call reaches the module again; this factory holds no built instance.
    return fcmInteractor(module);
  }

  public static InteractorModule_FcmInteractorFactory create(InteractorModule module) {  
    // Only wraps the constructor.
    return new InteractorModule_FcmInteractorFactory(module);
  }

  public static IFCMInteractor fcmInteractor(InteractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.fcmInteractor());
  }
}
