/*
 * Supplies an ITrackingCodeEditInteractor by passing two list holders to
 * InteractorModule.trackingCodeEditInteractor: one typed for position tracking codes and one for
 * document tracking codes. get() resolves the position holder before the document holder and
 * delegates to the static trackingCodeEditInteractor. That static method adds a null check on the
 * module's result.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder;
import com.evdano.moysklad.mobile.domain.holders.PositionTrackingCodeListHolder;
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see InteractorModule#trackingCodeEditInteractor
 */
public final class InteractorModule_TrackingCodeEditInteractorFactory implements Factory<ITrackingCodeEditInteractor> {
  private final InteractorModule module;

  /**
   * The two holder providers have distinct types, so the position and document holders cannot be
   * swapped by mistake at the call site.
   */
  private final Provider<PositionTrackingCodeListHolder> listHolderPositionProvider;

  private final Provider<DocumentTrackingCodeListHolder> listHolderDocumentProvider;

  public InteractorModule_TrackingCodeEditInteractorFactory(InteractorModule module,
      Provider<PositionTrackingCodeListHolder> listHolderPositionProvider,
      Provider<DocumentTrackingCodeListHolder> listHolderDocumentProvider) {
    this.module = module;
    this.listHolderPositionProvider = listHolderPositionProvider;
    this.listHolderDocumentProvider = listHolderDocumentProvider;
  }

  @Override
  public ITrackingCodeEditInteractor get() {
    // Both holders are requested anew on each call and the module method runs again, so this class
    // keeps no interactor between calls.
    return trackingCodeEditInteractor(module, listHolderPositionProvider.get(), listHolderDocumentProvider.get());
  }

  public static InteractorModule_TrackingCodeEditInteractorFactory create(InteractorModule module,
      Provider<PositionTrackingCodeListHolder> listHolderPositionProvider,
      Provider<DocumentTrackingCodeListHolder> listHolderDocumentProvider) {
    return new InteractorModule_TrackingCodeEditInteractorFactory(module, listHolderPositionProvider, listHolderDocumentProvider);
  }

  /**
   * Accepts ready holders in the order position then document. A null return from the module
   * method becomes a NullPointerException instead of being returned.
   */
  public static ITrackingCodeEditInteractor trackingCodeEditInteractor(InteractorModule instance,
      PositionTrackingCodeListHolder listHolderPosition,
      DocumentTrackingCodeListHolder listHolderDocument) {
    return Preconditions.checkNotNullFromProvides(instance.trackingCodeEditInteractor(listHolderPosition, listHolderDocument));
  }
}
