/*
 * Supplies an IFilesInteractor by calling InteractorModule.filesInteractor, which takes no
 * dependencies, and rejecting a null result with NullPointerException.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InteractorModule_FilesInteractorFactory implements Factory<IFilesInteractor> {
  private final InteractorModule module;

  public InteractorModule_FilesInteractorFactory(InteractorModule module) {  
    this.module = module;
  }

  @Override
  public IFilesInteractor get() {  
    // Delegates to the static method, the one place where the module is called and its result
    // checked.
    return filesInteractor(module);
  }

  public static InteractorModule_FilesInteractorFactory create(InteractorModule module) {  
    // Only wraps the constructor; the module is not called here.
    return new InteractorModule_FilesInteractorFactory(module);
  }

  public static IFilesInteractor filesInteractor(InteractorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.filesInteractor());
  }
}
