/*
 * Builds ProductFoldersListMapper instances for Dagger: the factory keeps a Provider for the
 * element mapper, and each get() takes a value from it and hands that value to the constructor
 * through newInstance.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductFoldersListMapper_Factory implements Factory<ProductFoldersListMapper> {
  private final Provider<NewProductFolderMapper> productFolderMapperProvider;

  public ProductFoldersListMapper_Factory(
      Provider<NewProductFolderMapper> productFolderMapperProvider) {
    this.productFolderMapperProvider = productFolderMapperProvider;
  }

  @Override
  public ProductFoldersListMapper get() {
    // Provider.get() runs on every call, so separate list mappers share one NewProductFolderMapper
    // only if that provider returns the same object.
    return newInstance(productFolderMapperProvider.get());
  }

  public static ProductFoldersListMapper_Factory create(
      Provider<NewProductFolderMapper> productFolderMapperProvider) {
    return new ProductFoldersListMapper_Factory(productFolderMapperProvider);
  }

  public static ProductFoldersListMapper newInstance(NewProductFolderMapper productFolderMapper) {
    return new ProductFoldersListMapper(productFolderMapper);
  }
}
