/*
 * Supplies an IDocumentsCreateInteractor from the argument-free
 * InteractorModule.documentsCreateInteractor, throwing NullPointerException if it returns null.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.interactors.IDocumentsCreateInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_DocumentsCreateInteractorFactory implements Factory<IDocumentsCreateInteractor> {
  private final InteractorModule module;

  public InteractorModule_DocumentsCreateInteractorFactory(InteractorModule module) {  
    this.module = module;
  }

  @Override
  public IDocumentsCreateInteractor get() {  
    // Goes back to the module method on every call; nothing is cached in this factory.
    return documentsCreateInteractor(module);
  }

  public static InteractorModule_DocumentsCreateInteractorFactory create(InteractorModule module) {  
    return new InteractorModule_DocumentsCreateInteractorFactory(module);
  }

  public static IDocumentsCreateInteractor documentsCreateInteractor(InteractorModule instance) {
    // The module result is checked for null before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.documentsCreateInteractor());
  }
}
