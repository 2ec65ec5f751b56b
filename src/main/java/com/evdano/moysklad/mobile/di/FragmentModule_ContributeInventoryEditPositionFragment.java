/*
 * Wires InventoryEditPositionFragment into the dagger.android injector map. The abstract @Binds
 * method exposes the nested subcomponent Factory as an AndroidInjector.Factory keyed by the
 * fragment class, and the subcomponent, built from PresenterModule, injects the fragment's
 * members.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.editors.positionEditor.inventoryPosition.InventoryEditPositionFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeInventoryEditPositionFragment.InventoryEditPositionFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeInventoryEditPositionFragment {
    private FragmentModule_ContributeInventoryEditPositionFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(InventoryEditPositionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InventoryEditPositionFragmentSubcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface InventoryEditPositionFragmentSubcomponent extends AndroidInjector<InventoryEditPositionFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<InventoryEditPositionFragment> {

        }
    }
}
