/*
 * create wraps the holder provider once. get is what the graph calls each time it needs a
 * CustomPrintManager, and nothing is cached, so any scoping comes from the component. newInstance
 * skips the provider for callers that already hold a holder.
 */
package com.evdano.moysklad.mobile.common.print;

import com.evdano.moysklad.mobile.common.ActivityContextHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() builds a new CustomPrintManager on every call and asks the provider for the
 * holder each time.
 */
public final class CustomPrintManager_Factory implements Factory<CustomPrintManager> {
  private final Provider<ActivityContextHolder> activityContextHolderProvider;

  public CustomPrintManager_Factory(Provider<ActivityContextHolder> activityContextHolderProvider) {  
    this.activityContextHolderProvider = activityContextHolderProvider;
  }

  @Override
  public CustomPrintManager get() {  
    return new CustomPrintManager(activityContextHolderProvider.get());
  }

  public static CustomPrintManager_Factory create(Provider<ActivityContextHolder> activityContextHolderProvider) {  
    return new CustomPrintManager_Factory(activityContextHolderProvider);
  }

  /**
   * Builds a CustomPrintManager from a holder that is already resolved, without going through a
   * provider.
   */
  public static CustomPrintManager newInstance(ActivityContextHolder activityContextHolder) {
    return new CustomPrintManager(activityContextHolder);}

}
