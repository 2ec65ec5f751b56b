/*
 * Lets StoreDocumentEditor be injected through dagger.android by binding the nested subcomponent's
 * factory into the class-keyed map of injector factories. Each injection builds one subcomponent
 * that uses PresenterModule.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeStoreDocumentEditor.StoreDocumentEditorSubcomponent.class)
public abstract class FragmentModule_ContributeStoreDocumentEditor {
    private FragmentModule_ContributeStoreDocumentEditor() {
    }

    @Binds
    @IntoMap
    @ClassKey(StoreDocumentEditor.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(StoreDocumentEditorSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface StoreDocumentEditorSubcomponent extends AndroidInjector<StoreDocumentEditor> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StoreDocumentEditor> {
        }
    }
}
