/*
 * Lets Dagger build TemplateMapper. Each get() call asks the stored provider for a NewMetaMapper
 * and passes it to newInstance, which calls the constructor, and create wraps a given provider in
 * a new factory.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateMapper_Factory implements Factory<TemplateMapper> {
  private final Provider<NewMetaMapper> metaMapperProvider;

  public TemplateMapper_Factory(Provider<NewMetaMapper> metaMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
  }

  @Override
  public TemplateMapper get() {
    return newInstance(metaMapperProvider.get());
  }

  public static TemplateMapper_Factory create(Provider<NewMetaMapper> metaMapperProvider) {
    return new TemplateMapper_Factory(metaMapperProvider);
  }

  public static TemplateMapper newInstance(NewMetaMapper metaMapper) {
    return new TemplateMapper(metaMapper);
  }
}
