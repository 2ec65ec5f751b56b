/*
 * Registers PositionEditorFragment with dagger.android by putting its subcomponent factory into
 * the class-keyed injector map. Injecting the fragment looks up that entry, creates the
 * subcomponent and uses it to fill the fragment's injected fields.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributePositionEditor.PositionEditorFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePositionEditor {
    private FragmentModule_ContributePositionEditor() {
    }

    /**
     * The key must be the exact fragment class passed to injection; otherwise the lookup finds no
     * factory and injection fails.
     */
    @Binds
    @IntoMap
    @ClassKey(PositionEditorFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        PositionEditorFragmentSubcomponent.Factory builder
    );

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface PositionEditorFragmentSubcomponent extends AndroidInjector<PositionEditorFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PositionEditorFragment> {
        }
    }
}
