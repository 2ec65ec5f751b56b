/*
 * Wires CodeListFragment into dagger.android injection: its subcomponent factory is added to the
 * injector map under the fragment class, and the subcomponent draws the fragment's dependencies
 * from PresenterModule.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentModule_ContributeCodeListFragment.CodeListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeCodeListFragment {
    /**
     * The class only declares bindings, so it is never instantiated.
     */
    private FragmentModule_ContributeCodeListFragment() {
    }

    /**
     * CodeListFragment.class is the map key that selects this factory; the parameter name builder
     * refers to the subcomponent Factory, not a builder type.
     */
    @Binds
    @IntoMap
    @ClassKey(CodeListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CodeListFragmentSubcomponent.Factory builder);

    /**
     * FragmentScope ties scoped presenter bindings to this subcomponent, which is created anew for
     * each injected CodeListFragment.
     */
    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface CodeListFragmentSubcomponent extends AndroidInjector<CodeListFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CodeListFragment> {
        }

    }
}
