/*
 * Lets Dagger build TemplateListMapper. Each get() call takes a TemplateMapper from the stored
 * provider and passes it to newInstance, which calls the constructor, and create wraps a given
 * provider in a new factory.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateListMapper_Factory implements Factory<TemplateListMapper> {
  private final Provider<TemplateMapper> templateMapperProvider;

  public TemplateListMapper_Factory(Provider<TemplateMapper> templateMapperProvider) {
    this.templateMapperProvider = templateMapperProvider;
  }

  @Override
  public TemplateListMapper get() {
    return newInstance(templateMapperProvider.get());
  }

  public static TemplateListMapper_Factory create(Provider<TemplateMapper> templateMapperProvider) {
    return new TemplateListMapper_Factory(templateMapperProvider);
  }

  public static TemplateListMapper newInstance(TemplateMapper templateMapper) {
    return new TemplateListMapper(templateMapper);
  }
}
