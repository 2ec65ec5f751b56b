/*
 * Dagger module that makes DocumentPositionEditor injectable through dagger-android. It declares
 * an activity-scoped subcomponent for it and binds the subcomponent's factory into the injector
 * map under the class.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.di.scopes.ActivityScope;
import com.evdano.moysklad.mobile.view.editors.DocumentPositionEditor;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityModule_ContributeDocumentPositionEditor.DocumentPositionEditorSubcomponent.class)
public abstract class ActivityModule_ContributeDocumentPositionEditor {
  /**
   * The module is never instantiated; Dagger uses only its abstract binding and subcomponent
   * declarations.
   */
  private ActivityModule_ContributeDocumentPositionEditor() {}

  @Binds
  @IntoMap
  @ClassKey(DocumentPositionEditor.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DocumentPositionEditorSubcomponent.Factory builder);

  /**
   * A new subcomponent per editor instance, with no extra modules.
   */
  @ActivityScope
  @Subcomponent
  public interface DocumentPositionEditorSubcomponent
      extends AndroidInjector<DocumentPositionEditor> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentPositionEditor> {}
  }
}
