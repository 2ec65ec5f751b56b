/*
 * Supplies an IDictionaryInteractor from InteractorModule.dictionaryInteractor, which needs eleven
 * inputs: the remote API manager, the current user, a dictionary repository and eight mappers
 * (employees, contract, expense items, projects, organizations, custom entities, stores, product
 * folders). The constructor only stores the module and the eleven providers, and nothing is
 * resolved until get(). Each get() asks every provider for one value in the order the fields are
 * declared and hands them to the static dictionaryInteractor method. That method calls the module
 * and throws NullPointerException if it returns null. The argument lists of the constructor,
 * create, get and dictionaryInteractor correspond position for position, so a dependency change
 * touches all four in the same order.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.CustomEntitiesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ExpenseItemListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewEmployeesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewOrganizationsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewProjectsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.ProductFoldersListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.StoresMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InteractorModule_DictionaryInteractorFactory implements Factory<IDictionaryInteractor> {
  /**
   * Module instance whose dictionaryInteractor method does the actual construction.
   */
  private final InteractorModule module;

  private final Provider<NewRemoteApiManager> newRemoteApiManagerProvider;

  /**
   * Provider of CurrentUser; it is resolved on each get(), so an interactor built later receives
   * whatever CurrentUser the binding supplies at that later time.
   */
  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Repository dependency, passed through unchanged as the third module argument.
   */
  private final Provider<IDictionaryRepository> dictionaryRepositoryProvider;

  /**
   * First of eight mapper providers; each is passed straight through to the module, and the
   * factory never uses them itself.
   */
  private final Provider<NewEmployeesMapper> employeesMapperProvider;

  private final Provider<NewContractMapper> contractMapperProvider;

  private final Provider<ExpenseItemListMapper> expenseItemListMapperProvider;

  private final Provider<NewProjectsMapper> projectsMapperProvider;

  private final Provider<NewOrganizationsMapper> organizationsMapperProvider;

  private final Provider<CustomEntitiesMapper> customEntitiesMapperProvider;

  private final Provider<StoresMapper> storesMapperProvider;

  private final Provider<ProductFoldersListMapper> productFoldersListMapperProvider;

  /**
   * The parameter order here is the order in which the values are stored and later passed to the
   * module; create repeats the same list.
   */
  public InteractorModule_DictionaryInteractorFactory(InteractorModule module,
      Provider<NewRemoteApiManager> newRemoteApiManagerProvider, Provider<CurrentUser> currentUserProvider,
      Provider<IDictionaryRepository> dictionaryRepositoryProvider,
      Provider<NewEmployeesMapper> employeesMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<ExpenseItemListMapper> expenseItemListMapperProvider,
      Provider<NewProjectsMapper> projectsMapperProvider,
      Provider<NewOrganizationsMapper> organizationsMapperProvider,
      Provider<CustomEntitiesMapper> customEntitiesMapperProvider, Provider<StoresMapper> storesMapperProvider, Provider<ProductFoldersListMapper> productFoldersListMapperProvider) {  
    this.module = module;  
    this.newRemoteApiManagerProvider = newRemoteApiManagerProvider;  
    this.currentUserProvider = currentUserProvider;  
    this.dictionaryRepositoryProvider = dictionaryRepositoryProvider;  
    this.employeesMapperProvider = employeesMapperProvider;  
    this.contractMapperProvider = contractMapperProvider;  
    this.expenseItemListMapperProvider = expenseItemListMapperProvider;  
    this.projectsMapperProvider = projectsMapperProvider;  
    this.organizationsMapperProvider = organizationsMapperProvider;  
    this.customEntitiesMapperProvider = customEntitiesMapperProvider;  
    this.storesMapperProvider = storesMapperProvider;  
    this.productFoldersListMapperProvider = productFoldersListMapperProvider;
  }

  @Override
  public IDictionaryInteractor get() {  
    // Left-to-right argument evaluation resolves the providers in field order; if one of them
    // throws, the later ones are not called and no interactor is built.
    return dictionaryInteractor(module, newRemoteApiManagerProvider.get(), currentUserProvider.get(), dictionaryRepositoryProvider.get(), employeesMapperProvider.get(), contractMapperProvider.get(), expenseItemListMapperProvider.get(), projectsMapperProvider.get(), organizationsMapperProvider.get(), customEntitiesMapperProvider.get(), storesMapperProvider.get(), productFoldersListMapperProvider.get());
  }

  public static InteractorModule_DictionaryInteractorFactory create(InteractorModule module,
      Provider<NewRemoteApiManager> newRemoteApiManagerProvider, Provider<CurrentUser> currentUserProvider,
      Provider<IDictionaryRepository> dictionaryRepositoryProvider,
      Provider<NewEmployeesMapper> employeesMapperProvider,
      Provider<NewContractMapper> contractMapperProvider,
      Provider<ExpenseItemListMapper> expenseItemListMapperProvider,
      Provider<NewProjectsMapper> projectsMapperProvider,
      Provider<NewOrganizationsMapper> organizationsMapperProvider,
      Provider<CustomEntitiesMapper> customEntitiesMapperProvider, Provider<StoresMapper> storesMapperProvider, Provider<ProductFoldersListMapper> productFoldersListMapperProvider) {  
    // Only wraps the constructor, so a Factory can exist before any dependency is resolved.
    return new InteractorModule_DictionaryInteractorFactory(module, newRemoteApiManagerProvider, currentUserProvider, dictionaryRepositoryProvider, employeesMapperProvider, contractMapperProvider, expenseItemListMapperProvider, projectsMapperProvider, organizationsMapperProvider, customEntitiesMapperProvider, storesMapperProvider, productFoldersListMapperProvider);
  }

  public static IDictionaryInteractor dictionaryInteractor(InteractorModule instance,
      NewRemoteApiManager newRemoteApiManager, CurrentUser currentUser,
      IDictionaryRepository dictionaryRepository, NewEmployeesMapper employeesMapper,
      NewContractMapper contractMapper,
      ExpenseItemListMapper expenseItemListMapper, NewProjectsMapper projectsMapper, NewOrganizationsMapper organizationsMapper, CustomEntitiesMapper customEntitiesMapper, StoresMapper storesMapper, ProductFoldersListMapper productFoldersListMapper) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so a
    // returned interactor is never null.
    return Preconditions.checkNotNullFromProvides(instance.dictionaryInteractor(newRemoteApiManager, currentUser, dictionaryRepository, employeesMapper, contractMapper, expenseItemListMapper, projectsMapper, organizationsMapper, customEntitiesMapper, storesMapper, productFoldersListMapper));
  }
}
