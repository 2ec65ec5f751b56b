/*
 * Supplies an IPositionsInteractor to the dependency graph by handing the module's
 * positionsInteractor method a context, the current user, a Gson instance and nine mappers.
 * Construction only stores the module and eleven providers. No dependency is created until get()
 * runs. get() resolves every provider, passes the values to the static positionsInteractor, and
 * that method calls the module and rejects a null result. The class keeps no built interactor, so
 * each get() call goes through the module again.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.google.gson.Gson;
import com.evdano.moysklad.mobile.domain.interactors.IPositionsInteractor;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerDocumentShortMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateListMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see InteractorModule#positionsInteractor
 */
public final class InteractorModule_PositionsInteractorFactory implements Factory<IPositionsInteractor> {
  /**
   * Module whose positionsInteractor method performs the real construction; it is held so that
   * get() can delegate to it later rather than at construction time.
   */
  private final InteractorModule module;

  /**
   * The providers from here down are stored unresolved; none is asked for a value until get()
   * runs, so creating this factory does not yet create a context, user, Gson or any mapper.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DocumentNewerPositionMapper> positionMapperProvider;

  private final Provider<TemplateMapper> templateMapperProvider;

  private final Provider<TemplateListMapper> templateListMapperProvider;

  private final Provider<NewerDocumentShortMapper> documentShortMapperProvider;

  private final Provider<RetailCashOutMapper> retailCashOutMapperProvider;

  private final Provider<RetailCashInMapper> retailCashInMapperProvider;

  private final Provider<NewDocumentMapper> documentMapperProvider;

  private final Provider<DocumentTemplateMapper> documentTemplateMapperProvider;

  /**
   * Only assigns fields and checks nothing, so a null provider is not noticed here; it surfaces as
   * a NullPointerException at the first get().
   */
  public InteractorModule_PositionsInteractorFactory(InteractorModule module,
      Provider<Context> contextProvider, Provider<CurrentUser> currentUserProvider,
      Provider<Gson> gsonProvider, Provider<DocumentNewerPositionMapper> positionMapperProvider,
      Provider<TemplateMapper> templateMapperProvider,
      Provider<TemplateListMapper> templateListMapperProvider,
      Provider<NewerDocumentShortMapper> documentShortMapperProvider,
      Provider<RetailCashOutMapper> retailCashOutMapperProvider,
      Provider<RetailCashInMapper> retailCashInMapperProvider,
      Provider<NewDocumentMapper> documentMapperProvider,
      Provider<DocumentTemplateMapper> documentTemplateMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.currentUserProvider = currentUserProvider;
    this.gsonProvider = gsonProvider;
    this.positionMapperProvider = positionMapperProvider;
    this.templateMapperProvider = templateMapperProvider;
    this.templateListMapperProvider = templateListMapperProvider;
    this.documentShortMapperProvider = documentShortMapperProvider;
    this.retailCashOutMapperProvider = retailCashOutMapperProvider;
    this.retailCashInMapperProvider = retailCashInMapperProvider;
    this.documentMapperProvider = documentMapperProvider;
    this.documentTemplateMapperProvider = documentTemplateMapperProvider;
  }

  @Override
  public IPositionsInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order and an
    // exception from one stops the rest. For example, if gsonProvider throws, no mapper provider
    // is ever called. Nothing is cached, so two get() calls resolve all eleven providers twice.
    return positionsInteractor(module, contextProvider.get(), currentUserProvider.get(), gsonProvider.get(), positionMapperProvider.get(), templateMapperProvider.get(), templateListMapperProvider.get(), documentShortMapperProvider.get(), retailCashOutMapperProvider.get(), retailCashInMapperProvider.get(), documentMapperProvider.get(), documentTemplateMapperProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It lets callers obtain a
   * factory without referring to the constructor.
   */
  public static InteractorModule_PositionsInteractorFactory create(InteractorModule module,
      Provider<Context> contextProvider, Provider<CurrentUser> currentUserProvider,
      Provider<Gson> gsonProvider, Provider<DocumentNewerPositionMapper> positionMapperProvider,
      Provider<TemplateMapper> templateMapperProvider,
      Provider<TemplateListMapper> templateListMapperProvider,
      Provider<NewerDocumentShortMapper> documentShortMapperProvider,
      Provider<RetailCashOutMapper> retailCashOutMapperProvider,
      Provider<RetailCashInMapper> retailCashInMapperProvider,
      Provider<NewDocumentMapper> documentMapperProvider,
      Provider<DocumentTemplateMapper> documentTemplateMapperProvider) {
    return new InteractorModule_PositionsInteractorFactory(module, contextProvider, currentUserProvider, gsonProvider, positionMapperProvider, templateMapperProvider, templateListMapperProvider, documentShortMapperProvider, retailCashOutMapperProvider, retailCashInMapperProvider, documentMapperProvider, documentTemplateMapperProvider);
  }

  /**
   * Takes already resolved values instead of providers, so the interactor can be built directly
   * when the dependencies are in hand. The only logic it adds to the module call is the null
   * check.
   */
  public static IPositionsInteractor positionsInteractor(InteractorModule instance,
      Context context, CurrentUser currentUser, Gson gson,
      DocumentNewerPositionMapper positionMapper, TemplateMapper templateMapper,
      TemplateListMapper templateListMapper, NewerDocumentShortMapper documentShortMapper,
      RetailCashOutMapper retailCashOutMapper, RetailCashInMapper retailCashInMapper,
      NewDocumentMapper documentMapper, DocumentTemplateMapper documentTemplateMapper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null
    // and otherwise returns the value unchanged, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.positionsInteractor(context, currentUser, gson, positionMapper, templateMapper, templateListMapper, documentShortMapper, retailCashOutMapper, retailCashInMapper, documentMapper, documentTemplateMapper));
  }
}
