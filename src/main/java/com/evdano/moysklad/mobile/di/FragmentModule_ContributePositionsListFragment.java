/*
 * Provides the injector for PositionsListFragment. A class-keyed map entry points to this
 * subcomponent's factory, and the subcomponent, annotated @FragmentScope and built with
 * PresenterModule, performs members injection on the fragment.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributePositionsListFragment.PositionsListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePositionsListFragment {

    /**
     * Not instantiable; Dagger reads only the annotations and abstract methods.
     */
    private FragmentModule_ContributePositionsListFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(PositionsListFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            PositionsListFragmentSubcomponent.Factory builder
    );

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface PositionsListFragmentSubcomponent extends AndroidInjector<PositionsListFragment> {
        /**
         * Factory.create receives the fragment instance, which becomes available as a binding
         * inside the subcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PositionsListFragment> {
        }
    }
}
