/*
 * Supplies IAssortmentLoadInteractor by delegating to InteractorModule. get() pulls a CurrentUser
 * from its provider and passes it to the module's assortmentLoadInteractor method; this class does
 * no caching.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.domain.interactors.IAssortmentLoadInteractor;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_AssortmentLoadInteractorFactory implements Factory<IAssortmentLoadInteractor> {
    private final InteractorModule module;

    private final Provider<CurrentUser> currentUserProvider;

    public InteractorModule_AssortmentLoadInteractorFactory(InteractorModule module,
            Provider<CurrentUser> currentUserProvider) {
        this.module = module;
        this.currentUserProvider = currentUserProvider;
    }

    @Override
    public IAssortmentLoadInteractor get() {
        return assortmentLoadInteractor(module, currentUserProvider.get());
    }

    /**
     * The static create method and the static helper let the component either keep this factory as
     * a provider or call the module method directly with an already resolved user.
     */
    public static InteractorModule_AssortmentLoadInteractorFactory create(InteractorModule module,
            Provider<CurrentUser> currentUserProvider) {
        return new InteractorModule_AssortmentLoadInteractorFactory(module, currentUserProvider);
    }

    public static IAssortmentLoadInteractor assortmentLoadInteractor(InteractorModule instance,
            CurrentUser currentUser) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null.
        return Preconditions.checkNotNullFromProvides(instance.assortmentLoadInteractor(currentUser));
    }
}
