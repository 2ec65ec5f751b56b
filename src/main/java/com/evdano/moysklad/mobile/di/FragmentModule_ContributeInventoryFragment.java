/*
 * Lets InventoryFragment be injected by class lookup. The subcomponent factory bound into the map
 * creates a fragment-scoped subcomponent each time the fragment is injected, and that subcomponent
 * draws its bindings from PresenterModule.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeInventoryFragment.InventoryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeInventoryFragment {
    private FragmentModule_ContributeInventoryFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(InventoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InventoryFragmentSubcomponent.Factory builder);

    /**
     * Scoped bindings are created once per subcomponent, so a recreated fragment gets new scoped
     * instances.
     */
    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface InventoryFragmentSubcomponent extends AndroidInjector<InventoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InventoryFragment> {
        }
    }
}
