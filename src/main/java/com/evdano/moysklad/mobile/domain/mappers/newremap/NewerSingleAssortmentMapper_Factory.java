/*
 * Dagger factory that builds a NewerSingleAssortmentMapper from nine injected mapper dependencies.
 * Each dependency is held as a Provider. On each call, get() asks every provider for a value and
 * hands all nine to newInstance, which calls the mapper constructor in a fixed order. create()
 * wraps a set of providers in a new factory. newInstance() lets callers build the mapper straight
 * from ready instances, without providers.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap;

import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewerSingleAssortmentMapper_Factory implements Factory<NewerSingleAssortmentMapper> {
  /**
   * Providers are kept instead of resolved values, so each get() resolves its dependencies again;
   * whether that yields shared or fresh mappers depends on how each provider is bound.
   */
  private final Provider<NewMetaMapper> metaMapperProvider;

  private final Provider<NewerSalePriceMapper> salePriceMapperProvider;

  private final Provider<NewerBundleComponentMapper> bundleComponentMapperProvider;

  private final Provider<NewEmployeeMapper> employeeMapperProvider;

  private final Provider<NewGroupMapper> groupMapperProvider;

  private final Provider<NewProductFolderMapper> productFolderMapperProvider;

  private final Provider<NewBarcodesMapper> barcodesMapperProvider;

  private final Provider<NewerBuyPriceMapper> buyPriceMapperProvider;

  private final Provider<NewerMinPriceMapper> newMinPriceMapperProvider;

  /**
   * Only stores the providers; none of them is called until get(), so building the factory creates
   * no dependency.
   */
  public NewerSingleAssortmentMapper_Factory(Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewerSalePriceMapper> salePriceMapperProvider,
      Provider<NewerBundleComponentMapper> bundleComponentMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewProductFolderMapper> productFolderMapperProvider,
      Provider<NewBarcodesMapper> barcodesMapperProvider,
      Provider<NewerBuyPriceMapper> buyPriceMapperProvider,
      Provider<NewerMinPriceMapper> newMinPriceMapperProvider) {
    this.metaMapperProvider = metaMapperProvider;
    this.salePriceMapperProvider = salePriceMapperProvider;
    this.bundleComponentMapperProvider = bundleComponentMapperProvider;
    this.employeeMapperProvider = employeeMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.productFolderMapperProvider = productFolderMapperProvider;
    this.barcodesMapperProvider = barcodesMapperProvider;
    this.buyPriceMapperProvider = buyPriceMapperProvider;
    this.newMinPriceMapperProvider = newMinPriceMapperProvider;
  }

  @Override
  public NewerSingleAssortmentMapper get() {
    // Calls get() on every provider on each invocation and builds a new
    // NewerSingleAssortmentMapper each time; the factory caches nothing, so any reuse must come
    // from the providers' own scoping.
    return newInstance(
        metaMapperProvider.get(),
        salePriceMapperProvider.get(),
        bundleComponentMapperProvider.get(),
        employeeMapperProvider.get(),
        groupMapperProvider.get(),
        productFolderMapperProvider.get(),
        barcodesMapperProvider.get(),
        buyPriceMapperProvider.get(),
        newMinPriceMapperProvider.get());
  }

  /**
   * Returns a new factory for each call, because each call brings its own providers; the arguments
   * go straight to the constructor in the same order.
   */
  public static NewerSingleAssortmentMapper_Factory create(
      Provider<NewMetaMapper> metaMapperProvider,
      Provider<NewerSalePriceMapper> salePriceMapperProvider,
      Provider<NewerBundleComponentMapper> bundleComponentMapperProvider,
      Provider<NewEmployeeMapper> employeeMapperProvider,
      Provider<NewGroupMapper> groupMapperProvider,
      Provider<NewProductFolderMapper> productFolderMapperProvider,
      Provider<NewBarcodesMapper> barcodesMapperProvider,
      Provider<NewerBuyPriceMapper> buyPriceMapperProvider,
      Provider<NewerMinPriceMapper> newMinPriceMapperProvider) {
    return new NewerSingleAssortmentMapper_Factory(
        metaMapperProvider,
        salePriceMapperProvider,
        bundleComponentMapperProvider,
        employeeMapperProvider,
        groupMapperProvider,
        productFolderMapperProvider,
        barcodesMapperProvider,
        buyPriceMapperProvider,
        newMinPriceMapperProvider);
  }

  /**
   * Builds the mapper from already resolved instances; the argument order mirrors the
   * NewerSingleAssortmentMapper constructor, so adding or reordering a dependency there must be
   * matched here, in get() and in create().
   */
  public static NewerSingleAssortmentMapper newInstance(
      NewMetaMapper metaMapper,
      NewerSalePriceMapper salePriceMapper,
      NewerBundleComponentMapper bundleComponentMapper,
      NewEmployeeMapper employeeMapper,
      NewGroupMapper groupMapper,
      NewProductFolderMapper productFolderMapper,
      NewBarcodesMapper barcodesMapper,
      NewerBuyPriceMapper buyPriceMapper,
      NewerMinPriceMapper newMinPriceMapper) {
    return new NewerSingleAssortmentMapper(
        metaMapper,
        salePriceMapper,
        bundleComponentMapper,
        employeeMapper,
        groupMapper,
        productFolderMapper,
        barcodesMapper,
        buyPriceMapper,
        newMinPriceMapper);
  }
}
