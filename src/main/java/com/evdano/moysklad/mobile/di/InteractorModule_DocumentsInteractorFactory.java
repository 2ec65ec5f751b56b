/*
 * Supplies an IDocumentsInteractor from InteractorModule.documentsInteractor, which takes an
 * Android Context, the CurrentUser, a Gson instance and eight mappers: positions, templates,
 * template lists, short documents, retail cash-out, retail cash-in, document templates and
 * documents. The constructor stores the module and the eleven providers without calling any of
 * them. Every get() resolves all eleven in field order and passes them to the static
 * documentsInteractor method, which calls the module and throws NullPointerException on a null
 * result. The argument lists in the constructor, create, get and documentsInteractor correspond
 * one to one.
 */
package com.evdano.moysklad.mobile.di;

import android.content.Context;

import com.google.gson.Gson;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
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

public final class InteractorModule_DocumentsInteractorFactory implements Factory<IDocumentsInteractor> {
  private final InteractorModule module;

  /**
   * Provider of the Android Context handed to the module; like the other providers, it is resolved
   * on every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<CurrentUser> currentUserProvider;

  /**
   * Gson instance from the graph, passed through as the third module argument; the factory does
   * not use it.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * From here on the fields are mapper providers that this class only forwards to the module.
   */
  private final Provider<DocumentNewerPositionMapper> positionMapperProvider;

  private final Provider<TemplateMapper> templateMapperProvider;

  private final Provider<TemplateListMapper> templateListMapperProvider;

  private final Provider<NewerDocumentShortMapper> documentShortMapperProvider;

  /**
   * Cash-out and cash-in mappers have distinct types, so swapping their positions in any of the
   * argument lists fails to compile rather than misrouting them.
   */
  private final Provider<RetailCashOutMapper> retailCashOutMapperProvider;

  private final Provider<RetailCashInMapper> retailCashInMapperProvider;

  private final Provider<DocumentTemplateMapper> documentTemplateMapperProvider;

  private final Provider<NewDocumentMapper> documentMapperProvider;

  /**
   * Keeps the providers, not their values, so each built interactor gets dependencies resolved at
   * its own build time.
   */
  public InteractorModule_DocumentsInteractorFactory(InteractorModule module,
      Provider<Context> contextProvider, Provider<CurrentUser> currentUserProvider,
      Provider<Gson> gsonProvider, Provider<DocumentNewerPositionMapper> positionMapperProvider,
      Provider<TemplateMapper> templateMapperProvider,
      Provider<TemplateListMapper> templateListMapperProvider,
      Provider<NewerDocumentShortMapper> documentShortMapperProvider,
      Provider<RetailCashOutMapper> retailCashOutMapperProvider,
      Provider<RetailCashInMapper> retailCashInMapperProvider,
      Provider<DocumentTemplateMapper> documentTemplateMapperProvider, Provider<NewDocumentMapper> documentMapperProvider) {  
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
    this.documentTemplateMapperProvider = documentTemplateMapperProvider;  
    this.documentMapperProvider = documentMapperProvider;
  }

  @Override
  public IDocumentsInteractor get() {  
    // Argument evaluation is left to right, so a provider that throws stops the later ones from
    // being called and no interactor is built.
    return documentsInteractor(module, contextProvider.get(), currentUserProvider.get(), gsonProvider.get(), positionMapperProvider.get(), templateMapperProvider.get(), templateListMapperProvider.get(), documentShortMapperProvider.get(), retailCashOutMapperProvider.get(), retailCashInMapperProvider.get(), documentTemplateMapperProvider.get(), documentMapperProvider.get());
  }

  public static InteractorModule_DocumentsInteractorFactory create(InteractorModule module,
      Provider<Context> contextProvider, Provider<CurrentUser> currentUserProvider,
      Provider<Gson> gsonProvider, Provider<DocumentNewerPositionMapper> positionMapperProvider,
      Provider<TemplateMapper> templateMapperProvider,
      Provider<TemplateListMapper> templateListMapperProvider,
      Provider<NewerDocumentShortMapper> documentShortMapperProvider,
      Provider<RetailCashOutMapper> retailCashOutMapperProvider,
      Provider<RetailCashInMapper> retailCashInMapperProvider,
      Provider<DocumentTemplateMapper> documentTemplateMapperProvider, Provider<NewDocumentMapper> documentMapperProvider) {  
    // Only wraps the constructor; nothing is resolved until get().
    return new InteractorModule_DocumentsInteractorFactory(module, contextProvider, currentUserProvider, gsonProvider, positionMapperProvider, templateMapperProvider, templateListMapperProvider, documentShortMapperProvider, retailCashOutMapperProvider, retailCashInMapperProvider, documentTemplateMapperProvider, documentMapperProvider);
  }

  public static IDocumentsInteractor documentsInteractor(InteractorModule instance,
      Context context, CurrentUser currentUser, Gson gson,
      DocumentNewerPositionMapper positionMapper, TemplateMapper templateMapper,
      TemplateListMapper templateListMapper, NewerDocumentShortMapper documentShortMapper,
      RetailCashOutMapper retailCashOutMapper, RetailCashInMapper retailCashInMapper,
      DocumentTemplateMapper documentTemplateMapper, NewDocumentMapper documentMapper) {
    // checkNotNullFromProvides ensures the caller never receives null from this path.
    return Preconditions.checkNotNullFromProvides(instance.documentsInteractor(context, currentUser, gson, positionMapper, templateMapper, templateListMapper, documentShortMapper, retailCashOutMapper, retailCashInMapper, documentTemplateMapper, documentMapper));
  }
}
