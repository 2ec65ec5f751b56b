/*
 * Builds presenters and presenter factories for login, registration, user account, document
 * editing and viewing, revise, scanners and barcode type selection, taking Context, CurrentUser,
 * interactors and other shared objects from the graph. No provider here is scoped, so each
 * injection point receives a freshly built object. Some providers also build helpers inline, such
 * as the tracking code interactors and an AlertManager, instead of requesting them, so each helper
 * belongs only to the object built with it. Arguments go to constructors by position, and in some
 * providers that order differs from the order of the provider's own parameters.
 */
package com.evdano.moysklad.mobile.di

import android.content.Context

import com.google.firebase.perf.FirebasePerformance
import com.google.gson.Gson
import com.evdano.moysklad.mobile.common.AppPreferences
import com.evdano.moysklad.mobile.common.print.CustomPrintManager
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.managers.hostmanager.IHostManager
import com.evdano.moysklad.mobile.data.managers.sound.AlertManager
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager
import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder
import com.evdano.moysklad.mobile.domain.holders.PositionTrackingCodeListHolder
import com.evdano.moysklad.mobile.domain.interactors.DocumentTrackingCodeInteractor
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor
import com.evdano.moysklad.mobile.domain.interactors.IAuthInteractor
import com.evdano.moysklad.mobile.domain.interactors.IBarcodeTypeInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentEditScannerInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsCreateInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor
import com.evdano.moysklad.mobile.domain.interactors.IRegisterInteractor
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor
import com.evdano.moysklad.mobile.domain.interactors.ReviseScannerInteractorFactory
import com.evdano.moysklad.mobile.domain.interactors.TrackingCodeInteractor
import com.evdano.moysklad.mobile.domain.interactors.fcm.IFCMInteractor
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.mappers.scanner.FoundAssortmentsReviseMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter
import com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype.BarcodeTypeSelectorPresenter
import com.evdano.moysklad.mobile.view.document.edit.monetary.IMonetaryDocumentEditorPresenterFabric
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocEditorReducer
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorPresenterFabric
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditorPresenterFactory
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocEditorReducer
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocumentEditorPresenterFabric
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListPresenterFactory
import com.evdano.moysklad.mobile.view.document.view.DocumentViewPresenterFactory
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryPresenterFactory
import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorPresenterFabric
import com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.CodeListPresenterFabric
import com.evdano.moysklad.mobile.view.login.LoginPresenter
import com.evdano.moysklad.mobile.view.login.LoginProtocol
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountPresenter
import com.evdano.moysklad.mobile.view.notifications.useraccount.UserAccountProtocol
import com.evdano.moysklad.mobile.view.registration.RegisterPresenterFactory
import com.evdano.moysklad.mobile.view.registration.RegistrationProtocol
import com.evdano.moysklad.mobile.view.revise.reviselist.RevisePresenterFactory
import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionPresenterFactory
import com.evdano.moysklad.mobile.view.scannerAssortment.document.DocumentAssortmentScannerPresenterFactory
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.ReviseAssortmentScannerPresenterFactory
import com.evdano.moysklad.mobile.view.scannertrackingcode.presenter.TrackingScannerPresenterFabric

import dagger.Module
import dagger.Provides

/**
 * Including InteractorModule brings its bindings into every component that installs this module.
 */
@Module(includes = [InteractorModule::class])
class PresenterModule {
    /**
     * Bound to RegistrationProtocol.IFactory, so injection sites must request that interface
     * rather than RegisterPresenterFactory.
     */
    @Provides
    fun registerPresenter(context: Context, registerInteractor: IRegisterInteractor, gson: Gson)
            : RegistrationProtocol.IFactory {
        return RegisterPresenterFactory(context, registerInteractor, gson)
    }

    /**
     * The call passes currentUser before preferences, which differs from the parameter order
     * above; because arguments are positional, any reordering must follow LoginPresenter's
     * constructor, not this signature.
     */
    @Provides
    fun loginPresenter(context: Context, preferences: AppPreferences,
                       authInteractor: IAuthInteractor, fcmInteractor: IFCMInteractor,
                       currentUser: CurrentUser, firebasePerformance: FirebasePerformance,
                       hostManager: IHostManager)
            : LoginProtocol.LoginPresenter {
        return LoginPresenter(context,
                currentUser,
                preferences,
                authInteractor,
                fcmInteractor,
                firebasePerformance,
                hostManager)
    }

    /**
     * A new UserAccountPresenter is made on every request, so no two injection sites share
     * presenter state.
     */
    @Provides
    fun userAccountPresenter(context: Context, fcmInteractor: IFCMInteractor, currentUser: CurrentUser)
            : UserAccountProtocol.UserAccountPresenter =
            UserAccountPresenter(context, fcmInteractor, currentUser)

    @Provides
    fun tradeDocumentEditorPresenterFabric(docInteractor: IDocumentsInteractor,
                                           dictInteractor: IDictionaryInteractor,
                                           assortScanInteractor: IAssortmentScannerInteractor,
                                           reducer: TradeDocEditorReducer,
                                           currentUser: CurrentUser,
                                           context: Context,
                                           listHolderDocument: DocumentTrackingCodeListHolder):
            TradeDocumentEditorPresenterFabric =
            TradeDocumentEditorPresenterFabric(context,
                    docInteractor,
                    currentUser,
                    dictInteractor,
                    reducer,
                    assortScanInteractor,
                    DocumentTrackingCodeInteractor(listHolderDocument))

    /**
     * Bound to IMonetaryDocumentEditorPresenterFabric, unlike the trade fabric, which is exposed
     * as its concrete class, so callers must inject the interface. Arguments reach the constructor
     * as context, docInteractor, dictInteractor, reducer, currentUser.
     */
    @Provides
    fun monetaryDocumentEditorPresenterFabric(docInteractor: IDocumentsInteractor,
                                              dictInteractor: IDictionaryInteractor,
                                              reducer: MonetaryDocEditorReducer,
                                              currentUser: CurrentUser,
                                              context: Context):
            IMonetaryDocumentEditorPresenterFabric =
            MonetaryDocumentEditorPresenterFabric(context, docInteractor, dictInteractor,
                    reducer, currentUser)

    /**
     * Takes the same ITrackingCodeEditInteractor binding as the tracking scanner fabric below;
     * whether both receive one instance depends on how that interactor is scoped.
     */
    @Provides
    fun codeListPresenterFabric(context: Context, interactor: ITrackingCodeEditInteractor):
            CodeListPresenterFabric =
            CodeListPresenterFabric(context, interactor)

    /**
     * Each call creates a new AlertManager from the context instead of using the IAlertManager
     * binding that the scanner factories below inject, so this fabric's AlertManager is never
     * shared with them.
     */
    @Provides
    fun trackingScannerPresenterFabric(context: Context, codeEditInteractor: ITrackingCodeEditInteractor):
            TrackingScannerPresenterFabric =
            TrackingScannerPresenterFabric(context, AlertManager(context), codeEditInteractor)


    /**
     * TrackingCodeInteractor is built inline around the position-level holder, so it is a separate
     * object from the DocumentTrackingCodeInteractor given to the trade fabric.
     */
    @Provides
    fun positionEditorPresenterFabric(context: Context, listHolderPosition: PositionTrackingCodeListHolder):
            PositionEditorPresenterFabric =
            PositionEditorPresenterFabric(context, TrackingCodeInteractor(listHolderPosition))

    /**
     * Parameters are passed on in declaration order, so adding a dependency means changing both
     * lists the same way.
     */
    @Provides
    fun documentAssortmentScannerPresenterFactory(context: Context,
                                                  currentUser: CurrentUser,
                                                  dictInteractor: IDictionaryInteractor,
                                                  alertManager: IAlertManager,
                                                  analytics: Analytics,
                                                  documentEditScannerInteractor: IDocumentEditScannerInteractor,
                                                  assortmentValidationInteractor: IAssortmentValidationInteractor):
            DocumentAssortmentScannerPresenterFactory =
            DocumentAssortmentScannerPresenterFactory(context,
                    currentUser,
                    dictInteractor,
                    alertManager,
                    analytics,
                    documentEditScannerInteractor,
                    assortmentValidationInteractor)

    /**
     * Receives the factory types ReviseScannerInteractorFactory and
     * IReviseWorkflowInteractor.IFactory rather than ready interactors, so creating the
     * interactors is left to the presenter factory.
     */
    @Provides
    fun reviseAssortmentScannerPresenterFactory(context: Context,
                                                currentUser: CurrentUser,
                                                alertManager: IAlertManager,
                                                reviseScannerInteractorFactory: ReviseScannerInteractorFactory,
                                                reviseWorkflowInteractor: IReviseWorkflowInteractor.IFactory,
                                                partialToTrackingCodeMapper: PartialToTrackingCodeMapper,
                                                foundAssortmentsReviseMapper: FoundAssortmentsReviseMapper,
                                                assortmentValidationInteractor: IAssortmentValidationInteractor):
            ReviseAssortmentScannerPresenterFactory =
            ReviseAssortmentScannerPresenterFactory(context,
                    currentUser,
                    alertManager,
                    reviseScannerInteractorFactory,
                    reviseWorkflowInteractor,
                    partialToTrackingCodeMapper,
                    foundAssortmentsReviseMapper,
                    assortmentValidationInteractor)

    /**
     * Passes reviseWorkflowInteractor before currentUser, the reverse of the parameter list; the
     * constructor's positional order is what counts.
     */
    @Provides
    fun revisePresenterFactory(context: Context,
                               currentUser: CurrentUser,
                               reviseWorkflowInteractor: IReviseWorkflowInteractor.IFactory,
                               analytics: Analytics
    ): RevisePresenterFactory =
            RevisePresenterFactory(context, reviseWorkflowInteractor, currentUser, analytics)

    /**
     * Needs only the context and the revise workflow factory, the same IFactory binding the revise
     * list, revise scanner and document view factories take.
     */
    @Provides
    fun revisePositionPresenterFactory(
            context: Context,
            reviseWorkflowInteractor: IReviseWorkflowInteractor.IFactory
    ): RevisePositionPresenterFactory =
            RevisePositionPresenterFactory(context, reviseWorkflowInteractor)

    /**
     * Takes no Context, unlike most providers here, only the documents and assortment scanner
     * interactors.
     */
    @Provides
    fun positionsListPresenterFactory(interactor: IDocumentsInteractor,
                                      assortmentScanInteractor: IAssortmentScannerInteractor): PositionsListPresenterFactory =
            PositionsListPresenterFactory(interactor, assortmentScanInteractor)

    /**
     * Passes the context first and then the three interactors, in declaration order.
     */
    @Provides
    fun storeDocumentEditorPresenterFactory(context: Context,
                                            documentsInteractor: IDocumentsInteractor,
                                            assortmentScannerInteractor: IAssortmentScannerInteractor,
                                            dictionaryInteractor: IDictionaryInteractor
    ): StoreDocumentEditorPresenterFactory =
            StoreDocumentEditorPresenterFactory(context,
                    documentsInteractor,
                    assortmentScannerInteractor,
                    dictionaryInteractor)

    /**
     * The inventory and document view factories both take IFilesInteractor and CustomPrintManager;
     * the document view factory also gets the revise workflow factory and the document creation
     * interactor.
     */
    @Provides
    fun inventoryPresenterFactory(documentsInteractor: IDocumentsInteractor,
                                  filesInteractor: IFilesInteractor,
                                  customPrintManager: CustomPrintManager): InventoryPresenterFactory =
            InventoryPresenterFactory(documentsInteractor, filesInteractor, customPrintManager)

    @Provides
    fun documentViewPresenterFactory(documentsInteractor: IDocumentsInteractor,
                                     filesInteractor: IFilesInteractor,
                                     reviseWorkflowInteractorFactory: IReviseWorkflowInteractor.IFactory,
                                     documentsCreateInteractor: IDocumentsCreateInteractor,
                                     customPrintManager: CustomPrintManager)
            : DocumentViewPresenterFactory =
            DocumentViewPresenterFactory(documentsInteractor, filesInteractor,
                    reviseWorkflowInteractorFactory, documentsCreateInteractor, customPrintManager)

    /**
     * Bound to the generic DictionaryBasePresenter<BarcodeType>, so injection sites must request
     * exactly that parameterized type; another type argument would not match this binding.
     */
    @Provides
    fun barcodeTypeSelectorPresenter(context: Context, barcodeTypeInteractor: IBarcodeTypeInteractor):
        DictionaryBasePresenter<BarcodeType> =
            BarcodeTypeSelectorPresenter(context, barcodeTypeInteractor)
}
