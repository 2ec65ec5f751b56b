/*
 * Hands a DictionaryBasePresenter<BarcodeType> to a BarcodeTypeSelectorFragment for Dagger.
 * injectMembers takes one presenter from the stored Provider on each call and routes it through
 * the static helper, which calls the fragment's injectPresenter$moysklad_release method.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype;

import com.evdano.moysklad.mobile.domain.model.common.BarcodeType;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeTypeSelectorFragment_MembersInjector implements MembersInjector<BarcodeTypeSelectorFragment> {
  private final Provider<DictionaryBasePresenter<BarcodeType>> presenterProvider;

  public BarcodeTypeSelectorFragment_MembersInjector(
      Provider<DictionaryBasePresenter<BarcodeType>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BarcodeTypeSelectorFragment> create(
      Provider<DictionaryBasePresenter<BarcodeType>> presenterProvider) {
    return new BarcodeTypeSelectorFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BarcodeTypeSelectorFragment instance) {
    // get() runs once for each injectMembers call, so whether two fragments share one presenter
    // depends on how the provider was bound.
    injectInjectPresenter$moysklad_release(instance, presenterProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can inject it without going through a
   * Provider.
   */
  public static void injectInjectPresenter$moysklad_release(BarcodeTypeSelectorFragment instance,
      DictionaryBasePresenter<BarcodeType> presenter) {
    instance.injectPresenter$moysklad_release(presenter);
  }
}
