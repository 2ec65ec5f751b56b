/*
 * Registers DocumentAssortmentScannerFragment with dagger.android. The @Binds method puts this
 * module's subcomponent factory into the injector map under the fragment's class. When the
 * fragment is injected, that factory builds a fragment-scoped subcomponent whose members injection
 * fills the fragment's fields from PresenterModule and parent bindings.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeDocumentAssortmentScannerFragment.DocumentAssortmentScannerFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeDocumentAssortmentScannerFragment {
    /**
     * The module has only abstract bindings, so Dagger never needs an instance and the constructor
     * stays private.
     */
    private FragmentModule_ContributeDocumentAssortmentScannerFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(DocumentAssortmentScannerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DocumentAssortmentScannerFragmentSubcomponent.Factory builder
    );

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface DocumentAssortmentScannerFragmentSubcomponent extends AndroidInjector<DocumentAssortmentScannerFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DocumentAssortmentScannerFragment> {
        }
    }
}
