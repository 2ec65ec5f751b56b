/*
 * Supplies NewImageMapper objects whose single dependency, a NewMetaMapper, is fetched from the
 * stored provider on each get call; create makes a new factory each time and newInstance skips the
 * provider.
 */
package com.evdano.moysklad.mobile.domain.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewImageMapper_Factory implements Factory<NewImageMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewImageMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public NewImageMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewImageMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewImageMapper_Factory(metaMapperProvider);
  }

  public static NewImageMapper newInstance(NewMetaMapper metaMapper) {
    return new NewImageMapper(metaMapper);
  }
}
