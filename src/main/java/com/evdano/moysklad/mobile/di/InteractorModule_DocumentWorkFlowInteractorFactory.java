/*
 * Supplies an IDocumentWorkFlowInteractor from InteractorModule.documentWorkFlowInteractor, which
 * takes no arguments; a null result from the module becomes a NullPointerException.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.interactors.IDocumentWorkFlowInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_DocumentWorkFlowInteractorFactory implements Factory<IDocumentWorkFlowInteractor> {
  private final InteractorModule module;

  public InteractorModule_DocumentWorkFlowInteractorFactory(InteractorModule module) {  
    this.module = module;
  }

  @Override
  public IDocumentWorkFlowInteractor get() {  
    // Delegates to the static method so direct callers and get() share one path to the module.
    return documentWorkFlowInteractor(module);
  }

  public static InteractorModule_DocumentWorkFlowInteractorFactory create(InteractorModule module) {  
    // Only wraps the constructor; the module is not called until get().
    return new InteractorModule_DocumentWorkFlowInteractorFactory(module);
  }

  public static IDocumentWorkFlowInteractor documentWorkFlowInteractor(InteractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.documentWorkFlowInteractor());
  }
}
