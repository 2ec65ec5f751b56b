/*
 * Provides a DocumentViewPresenterFactory to Dagger. PresenterModule builds it from the documents,
 * files and document-creation interactors, an IReviseWorkflowInteractor.IFactory and a
 * CustomPrintManager. The providers stay unresolved until get(), which pulls one value from each
 * and passes them through the static documentViewPresenterFactory method to the module. A null
 * result is rejected there.
 */
package com.evdano.moysklad.mobile.di;

import com.evdano.moysklad.mobile.common.print.CustomPrintManager;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsCreateInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor;
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor;
import com.evdano.moysklad.mobile.view.document.view.DocumentViewPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_DocumentViewPresenterFactoryFactory implements Factory<DocumentViewPresenterFactory> {
  private final PresenterModule module;

  private final Provider<IDocumentsInteractor> documentsInteractorProvider;

  private final Provider<IFilesInteractor> filesInteractorProvider;

  /**
   * The value supplied here has the nested IFactory type, not IReviseWorkflowInteractor itself,
   * because that is the type the module method's third parameter takes.
   */
  private final Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorFactoryProvider;

  private final Provider<IDocumentsCreateInteractor> documentsCreateInteractorProvider;

  private final Provider<CustomPrintManager> customPrintManagerProvider;

  public PresenterModule_DocumentViewPresenterFactoryFactory(
    PresenterModule module,
    Provider<IDocumentsInteractor> documentsInteractorProvider,
    Provider<IFilesInteractor> filesInteractorProvider,
    Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorFactoryProvider,
    Provider<IDocumentsCreateInteractor> documentsCreateInteractorProvider,
    Provider<CustomPrintManager> customPrintManagerProvider) {
    this.module = module;
    this.documentsInteractorProvider = documentsInteractorProvider;
    this.filesInteractorProvider = filesInteractorProvider;
    this.reviseWorkflowInteractorFactoryProvider = reviseWorkflowInteractorFactoryProvider;
    this.documentsCreateInteractorProvider = documentsCreateInteractorProvider;
    this.customPrintManagerProvider = customPrintManagerProvider;
  }

  @Override
  public DocumentViewPresenterFactory get() {
    // Each provider is called once per get(), in argument order. With five dependencies, a single
    // call makes five provider lookups before the module is asked for the result.
    return documentViewPresenterFactory(module, documentsInteractorProvider.get(), filesInteractorProvider.get(), reviseWorkflowInteractorFactoryProvider.get(), documentsCreateInteractorProvider.get(), customPrintManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same module and five providers in the same
   * order.
   */
  public static PresenterModule_DocumentViewPresenterFactoryFactory create(
      PresenterModule module,
      Provider<IDocumentsInteractor> documentsInteractorProvider,
      Provider<IFilesInteractor> filesInteractorProvider,
      Provider<IReviseWorkflowInteractor.IFactory> reviseWorkflowInteractorFactoryProvider,
      Provider<IDocumentsCreateInteractor> documentsCreateInteractorProvider,
      Provider<CustomPrintManager> customPrintManagerProvider) {
    return new PresenterModule_DocumentViewPresenterFactoryFactory(module, documentsInteractorProvider, filesInteractorProvider, reviseWorkflowInteractorFactoryProvider, documentsCreateInteractorProvider, customPrintManagerProvider);
  }

  /**
   * Runs the same construction without providers. checkNotNullFromProvides turns a null from the
   * module into a NullPointerException, so callers of this method and of get() never receive null.
   */
  public static DocumentViewPresenterFactory documentViewPresenterFactory(
      PresenterModule instance, IDocumentsInteractor documentsInteractor,
      IFilesInteractor filesInteractor, IReviseWorkflowInteractor.IFactory reviseWorkflowInteractorFactory,
      IDocumentsCreateInteractor documentsCreateInteractor,
      CustomPrintManager customPrintManager) {
    return Preconditions.checkNotNullFromProvides(instance.documentViewPresenterFactory(documentsInteractor, filesInteractor, reviseWorkflowInteractorFactory, documentsCreateInteractor, customPrintManager));
  }
}
