/*
 * Registers a Dagger Android subcomponent that injects DeleteAccountFragment. The factory is bound
 * into a map keyed by the fragment's class, so dagger.android's injector can find it by class.
 * Each fragment instance then gets its own subcomponent, built from DeleteAccountFragmentModule
 * and limited to DeleteAccountFragmentScope.
 */
package com.evdano.moysklad.mobile.di.activity;

import com.evdano.moysklad.mobile.di.fragment.DeleteAccountFragmentModule;
import com.evdano.moysklad.mobile.di.scopes.DeleteAccountFragmentScope;
import com.evdano.moysklad.mobile.view.deleteacc.DeleteAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents =
        DeleteAccountActivityModule_ContributeDeleteAccountFragment.DeleteAccountFragmentSubcomponent.class)
public abstract class DeleteAccountActivityModule_ContributeDeleteAccountFragment {
    /**
     * The module holds only abstract bindings, so it is never instantiated.
     */
    private DeleteAccountActivityModule_ContributeDeleteAccountFragment() {}

    @Binds
    @IntoMap
    @ClassKey(DeleteAccountFragment.class)
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(DeleteAccountFragmentSubcomponent.Factory builder);

    /**
     * Bindings in DeleteAccountFragmentScope live as long as one injected fragment's subcomponent.
     */
    @DeleteAccountFragmentScope
    @Subcomponent(modules = DeleteAccountFragmentModule.class)
    public interface DeleteAccountFragmentSubcomponent extends AndroidInjector<DeleteAccountFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DeleteAccountFragment> {}
    }
}
