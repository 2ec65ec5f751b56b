/*
 * Builds IAssortmentScannerInteractor through InteractorModule from three dependencies: the holder
 * of scanned AddedAssortment entries, the scanned-assortment manager and the
 * partial-to-tracking-code mapper. The factory stores only providers, so nothing is resolved until
 * get(). Each get() asks every provider again and calls the module method again; any reuse of
 * instances depends on how those providers are scoped.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager;
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder;
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor;
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_AssortmentScannerInteractorFactory implements Factory<IAssortmentScannerInteractor> {
    private final InteractorModule module;

    /**
     * The binding key includes the full generic arguments, so a binding for a holder with a
     * different type argument would not satisfy it.
     */
    private final Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerHolderProvider;

    private final Provider<AbstractAssortmentScannedManager<Assortment>> scannedPositionManagerProvider;

    private final Provider<PartialToTrackingCodeMapper> partialToTrackingCodeMapperProvider;

    public InteractorModule_AssortmentScannerInteractorFactory(InteractorModule module,
            Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerHolderProvider,
            Provider<AbstractAssortmentScannedManager<Assortment>> scannedPositionManagerProvider,
            Provider<PartialToTrackingCodeMapper> partialToTrackingCodeMapperProvider) {
        this.module = module;
        this.documentPositionScannerHolderProvider = documentPositionScannerHolderProvider;
        this.scannedPositionManagerProvider = scannedPositionManagerProvider;
        this.partialToTrackingCodeMapperProvider = partialToTrackingCodeMapperProvider;
    }

    @Override
    public IAssortmentScannerInteractor get() {
        // Java evaluates arguments left to right, so the holder provider is queried first, then
        // the manager, then the mapper; this order matches the module method's parameter order.
        return assortmentScannerInteractor(module, documentPositionScannerHolderProvider.get(), scannedPositionManagerProvider.get(), partialToTrackingCodeMapperProvider.get());
    }

    public static InteractorModule_AssortmentScannerInteractorFactory create(InteractorModule module,
            Provider<AbstractObjectManagerHolder<AddedAssortment<Assortment>>> documentPositionScannerHolderProvider,
            Provider<AbstractAssortmentScannedManager<Assortment>> scannedPositionManagerProvider,
            Provider<PartialToTrackingCodeMapper> partialToTrackingCodeMapperProvider) {
        return new InteractorModule_AssortmentScannerInteractorFactory(module, documentPositionScannerHolderProvider, scannedPositionManagerProvider, partialToTrackingCodeMapperProvider);
    }

    /**
     * Usable without providers when the caller already has the three instances; the result is
     * rejected with a NullPointerException if the module returns null.
     */
    public static IAssortmentScannerInteractor assortmentScannerInteractor(InteractorModule instance,
            AbstractObjectManagerHolder<AddedAssortment<Assortment>> documentPositionScannerHolder,
            AbstractAssortmentScannedManager<Assortment> scannedPositionManager,
            PartialToTrackingCodeMapper partialToTrackingCodeMapper) {
        return Preconditions.checkNotNullFromProvides(instance.assortmentScannerInteractor(documentPositionScannerHolder, scannedPositionManager, partialToTrackingCodeMapper));
    }
}
