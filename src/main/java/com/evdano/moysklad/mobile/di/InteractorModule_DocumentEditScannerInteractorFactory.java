/*
 * Supplies an IDocumentEditScannerInteractor by calling
 * InteractorModule.documentEditScannerInteractor with a holder of AddedAssortment<Assortment>
 * objects, an assortment scanned manager and a PartialToTrackingCodeMapper. The three providers
 * are stored at construction, and on every get() each is asked for one value, in field order,
 * before the module is called. The static documentEditScannerInteractor method is where the module
 * is called, and it throws NullPointerException if the module returns null.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentEditScannerInteractor;
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_DocumentEditScannerInteractorFactory implements Factory<IDocumentEditScannerInteractor> {
  private final InteractorModule module;

  /**
   * Same holder type that the assortment validation factory takes as its document-side holder;
   * whether both receive one shared object depends on how that binding is provided.
   */
  private final Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerHolderProvider;

  /**
   * Manager for scanned Assortment positions, passed as the second module argument.
   */
  private final Provider<AbstractAssortmentScannedManager<Assortment>> scannedPositionManagerProvider;

  private final Provider<PartialToTrackingCodeMapper> partialToTrackingCodeMapperProvider;

  public InteractorModule_DocumentEditScannerInteractorFactory(InteractorModule module,
      Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerHolderProvider,
      Provider<AbstractAssortmentScannedManager<Assortment>> scannedPositionManagerProvider, Provider<PartialToTrackingCodeMapper> partialToTrackingCodeMapperProvider) {  
    this.module = module;  
    this.documentPositionScannerHolderProvider = documentPositionScannerHolderProvider;  
    this.scannedPositionManagerProvider = scannedPositionManagerProvider;  
    this.partialToTrackingCodeMapperProvider = partialToTrackingCodeMapperProvider;
  }

  @Override
  public IDocumentEditScannerInteractor get() {  
    // Each call resolves all three providers again and invokes the module anew; this factory keeps
    // no built instance.
    return documentEditScannerInteractor(module, documentPositionScannerHolderProvider.get(), scannedPositionManagerProvider.get(), partialToTrackingCodeMapperProvider.get());
  }

  public static InteractorModule_DocumentEditScannerInteractorFactory create(InteractorModule module,
      Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerHolderProvider,
      Provider<AbstractAssortmentScannedManager<Assortment>> scannedPositionManagerProvider, Provider<PartialToTrackingCodeMapper> partialToTrackingCodeMapperProvider) {  
    // Only wraps the constructor; no provider is resolved here.
    return new InteractorModule_DocumentEditScannerInteractorFactory(module, documentPositionScannerHolderProvider, scannedPositionManagerProvider, partialToTrackingCodeMapperProvider);
  }

  public static IDocumentEditScannerInteractor documentEditScannerInteractor(InteractorModule instance,
      AbstractObjectManagerHolder<AddedAssortment<Assortment>> documentPositionScannerHolder,
      AbstractAssortmentScannedManager<Assortment> scannedPositionManager, PartialToTrackingCodeMapper partialToTrackingCodeMapper) {
    return Preconditions.checkNotNullFromProvides(instance.documentEditScannerInteractor(documentPositionScannerHolder, scannedPositionManager, partialToTrackingCodeMapper));
  }
}
