/*
 * Makes MonetaryDocumentEditorFragment injectable by class. Its nested subcomponent factory is
 * bound into the injector map, and injecting the fragment creates that subcomponent, which
 * supplies PresenterModule bindings under @FragmentScope.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeUserMonetaryDocumentEditor.MonetaryDocumentEditorFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeUserMonetaryDocumentEditor {
    private FragmentModule_ContributeUserMonetaryDocumentEditor() {
    }

    @Binds
    @IntoMap
    @ClassKey(MonetaryDocumentEditorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MonetaryDocumentEditorFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface MonetaryDocumentEditorFragmentSubcomponent extends AndroidInjector<MonetaryDocumentEditorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MonetaryDocumentEditorFragment> {
        }
    }
}
