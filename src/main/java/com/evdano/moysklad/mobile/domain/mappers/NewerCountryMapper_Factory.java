/*
 * Supplies NewerCountryMapper objects built around one NewMetaMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewerCountryMapper_Factory implements Factory<NewerCountryMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public NewerCountryMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  /**
   * Asks the provider for a NewMetaMapper on every call, so whether country mappers share one meta
   * mapper depends on the provider passed in.
   */
  @Override
  public NewerCountryMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static NewerCountryMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new NewerCountryMapper_Factory(metaMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold a meta mapper.
   */
  public static NewerCountryMapper newInstance(NewMetaMapper metaMapper) {
    return new NewerCountryMapper(metaMapper);
  }
}
