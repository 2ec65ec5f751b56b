/*
 * Makes DocumentViewFragment2 injectable through dagger.android by binding its subcomponent
 * factory into the class-keyed map of injector factories. The lookup uses the fragment's exact
 * runtime class, so a subclass would need its own entry.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.FragmentScope;
import com.evdano.moysklad.mobile.view.document.view.DocumentViewFragment2;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeDocumentViewFragment2.DocumentViewFragment2Subcomponent.class)
public abstract class FragmentModule_ContributeDocumentViewFragment2 {
    private FragmentModule_ContributeDocumentViewFragment2() {
    }

    @Binds
    @IntoMap
    @ClassKey(DocumentViewFragment2.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DocumentViewFragment2Subcomponent.Factory builder);

    @FragmentScope
    @Subcomponent(modules = PresenterModule.class)
    public interface DocumentViewFragment2Subcomponent extends AndroidInjector<DocumentViewFragment2> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DocumentViewFragment2> {
        }
    }
}
