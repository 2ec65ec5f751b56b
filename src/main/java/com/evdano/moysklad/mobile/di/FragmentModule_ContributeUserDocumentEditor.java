/*
 * Exposes an injector for DocumentEditorFragment. The @Binds method adds the subcomponent factory
 * to the class-keyed factory map, and the factory builds one @FragmentScope subcomponent per
 * fragment instance to inject it.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.document.edit.trade.DocumentEditorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeUserDocumentEditor.DocumentEditorFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeUserDocumentEditor {
    private FragmentModule_ContributeUserDocumentEditor() {
    }

    @Binds
    @IntoMap
    @ClassKey(DocumentEditorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentEditorFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface DocumentEditorFragmentSubcomponent extends AndroidInjector<DocumentEditorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DocumentEditorFragment> {
        }
    }
}
