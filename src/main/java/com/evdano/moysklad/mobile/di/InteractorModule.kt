/*
 * Tells Dagger how to build each domain interactor behind its interface, usually by passing
 * injected mappers, managers and holders into a concrete constructor. No provider has a scope
 * annotation, so Dagger runs the method again for every injection request and returns a new
 * interactor each time. Any state shared between interactors comes only from the injected
 * dependencies, such as the scanner holders and scanned-position managers. A few helpers are
 * created directly with constructors instead of being injected. The module also supplies the
 * InstallReferrerClient that registration depends on.
 */
package com.evdano.moysklad.mobile.di

import android.content.Context

import com.android.installreferrer.api.InstallReferrerClient
import com.google.gson.Gson
import com.evdano.moysklad.mobile.common.clipboard.ClipboardHelper
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.data.managers.AbstractAssortmentScannedManager
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager
import com.evdano.moysklad.mobile.data.managers.hostmanager.IHostManager
import com.evdano.moysklad.mobile.domain.holders.AbstractObjectManagerHolder
import com.evdano.moysklad.mobile.domain.holders.DocumentTrackingCodeListHolder
import com.evdano.moysklad.mobile.domain.holders.PositionTrackingCodeListHolder
import com.evdano.moysklad.mobile.domain.interactors.AssortmentLoadInteractor
import com.evdano.moysklad.mobile.domain.interactors.AssortmentScannerInteractor
import com.evdano.moysklad.mobile.domain.interactors.AssortmentValidationInteractor
import com.evdano.moysklad.mobile.domain.interactors.AuthInteractor
import com.evdano.moysklad.mobile.domain.interactors.BarcodeTypeInteractor
import com.evdano.moysklad.mobile.domain.interactors.DictionaryInteractor
import com.evdano.moysklad.mobile.domain.interactors.DocumentWorkFlowInteractor
import com.evdano.moysklad.mobile.domain.interactors.DocumentsCreateInteractor
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.FilesInteractor
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentLoadInteractor
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor
import com.evdano.moysklad.mobile.domain.interactors.IAuthInteractor
import com.evdano.moysklad.mobile.domain.interactors.IBarcodeTypeInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentEditScannerInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentWorkFlowInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsCreateInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor
import com.evdano.moysklad.mobile.domain.interactors.IPositionsInteractor
import com.evdano.moysklad.mobile.domain.interactors.IRegisterInteractor
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.interactors.ITrackingCodeEditInteractor
import com.evdano.moysklad.mobile.domain.interactors.RegisterInteractor
import com.evdano.moysklad.mobile.domain.interactors.ReviseScannerInteractorFactory
import com.evdano.moysklad.mobile.domain.interactors.ReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.interactors.TrackingCodeEditInteractor
import com.evdano.moysklad.mobile.domain.interactors.fcm.FCMInteractor
import com.evdano.moysklad.mobile.domain.interactors.fcm.IFCMInteractor
import com.evdano.moysklad.mobile.domain.managers.PositionCodeListManagerImpl
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerDocumentShortMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateListMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.CustomEntitiesMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.ExpenseItemListMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewEmployeesMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewOrganizationsMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewProjectsMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.ProductFoldersListMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.RevisePositionBarcodeMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.RevisePositionTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.StoresMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository
import com.evdano.moysklad.mobile.domain.utils.RevisePositionQuantityCalculator

import dagger.Module
import dagger.Provides

/**
 * Instantiated by Dagger, not by hand. Two concrete classes, DocumentsInteractor and
 * AssortmentScannerInteractor, are each bound to two interfaces through separate methods. Each
 * method builds its own object, so an injection of one interface and an injection of the other
 * never share an instance.
 */
@Module
class InteractorModule {

    @Provides
    fun fcmInteractor(): IFCMInteractor = FCMInteractor()

    /**
     * Combines the remote API manager, the install-referrer client from provideInstallReferer and
     * the host manager. The client comes from a new provider call, so each RegisterInteractor gets
     * its own client.
     */
    @Provides
    fun registerInteractor(
        apiManager: NewRemoteApiManager,
        installRefererClient: InstallReferrerClient,
        hostManager: IHostManager
    ): IRegisterInteractor {
        return RegisterInteractor(apiManager, installRefererClient, hostManager)
    }

    @Provides
    fun authInteractor(
        newRemoteApiManager: NewRemoteApiManager
    ) : IAuthInteractor {
        return AuthInteractor(newRemoteApiManager)
    }

    /**
     * The constructor call below passes documentMapper before documentTemplateMapper, which is the
     * reverse of the parameter order here. Arguments follow the constructor's order, not this
     * list.
     */
    @Provides
    fun documentsInteractor(
        context: Context,
        currentUser: CurrentUser,
        gson: Gson,
        positionMapper: DocumentNewerPositionMapper,
        templateMapper: TemplateMapper,
        templateListMapper: TemplateListMapper,
        documentShortMapper: NewerDocumentShortMapper,
        retailCashOutMapper: RetailCashOutMapper,
        retailCashInMapper: RetailCashInMapper,
        documentTemplateMapper: DocumentTemplateMapper,
        documentMapper: NewDocumentMapper
    ) : IDocumentsInteractor {
        return DocumentsInteractor(
            context,
            currentUser,
            gson,
            positionMapper,
            templateMapper,
            templateListMapper,
            documentShortMapper,
            retailCashOutMapper,
            retailCashInMapper,
            documentMapper,
            documentTemplateMapper
        )
    }

    /**
     * Wires the API manager, dictionary repository and mappers for employees, contracts, expense
     * items, projects, organizations, custom entities, stores and product folders into one
     * DictionaryInteractor. Arguments follow the constructor's order.
     */
    @Provides
    fun dictionaryInteractor(
        newRemoteApiManager: NewRemoteApiManager,
        currentUser: CurrentUser,
        dictionaryRepository: IDictionaryRepository,
        employeesMapper: NewEmployeesMapper,
        contractMapper: NewContractMapper,
        expenseItemListMapper: ExpenseItemListMapper,
        projectsMapper: NewProjectsMapper,
        organizationsMapper: NewOrganizationsMapper,
        customEntitiesMapper: CustomEntitiesMapper,
        storesMapper: StoresMapper,
        productFoldersListMapper: ProductFoldersListMapper

    ) : IDictionaryInteractor =
            DictionaryInteractor(newRemoteApiManager,
                currentUser, dictionaryRepository, employeesMapper,
                contractMapper, expenseItemListMapper, projectsMapper, organizationsMapper,
                customEntitiesMapper, storesMapper, productFoldersListMapper)

    @Provides
    fun assortmentLoadInteractor(
        currentUser: CurrentUser
    ) : IAssortmentLoadInteractor = AssortmentLoadInteractor(currentUser)

    /**
     * The scanner reads from the holder of added assortment positions and from the
     * scanned-position manager for Assortment. documentEditScannerInteractor builds another
     * AssortmentScannerInteractor from the same three bindings. The two see the same scanned data
     * only if those bindings return a single shared instance.
     */
    @Provides
    fun assortmentScannerInteractor(
        documentPositionScannerHolder: AbstractObjectManagerHolder<AddedAssortment<Assortment>>,
        scannedPositionManager: AbstractAssortmentScannedManager<Assortment>,
        partialToTrackingCodeMapper: PartialToTrackingCodeMapper
    ) : IAssortmentScannerInteractor = AssortmentScannerInteractor(
        documentPositionScannerHolder,
        scannedPositionManager,
        partialToTrackingCodeMapper
    )

    /**
     * PositionCodeListManagerImpl is built here with the document holder first and the position
     * holder second, the reverse of the parameter order. The manager and a new TrackingCodeParser
     * are created for each provision rather than injected.
     */
    @Provides
    fun trackingCodeEditInteractor(
        listHolderPosition: PositionTrackingCodeListHolder,
        listHolderDocument: DocumentTrackingCodeListHolder
    ) : ITrackingCodeEditInteractor = TrackingCodeEditInteractor(
        PositionCodeListManagerImpl(listHolderDocument, listHolderPosition),
        TrackingCodeParser()
    )

    @Provides
    fun documentWorkFlowInteractor() : IDocumentWorkFlowInteractor = DocumentWorkFlowInteractor()

    /**
     * Builds a second, independent DocumentsInteractor exposed only as IPositionsInteractor. The
     * dependency list and constructor order match documentsInteractor, so a change to the
     * DocumentsInteractor constructor must be made in both methods.
     */
    @Provides
    fun positionsInteractor(
        context: Context,
        currentUser: CurrentUser,
        gson: Gson,
        positionMapper: DocumentNewerPositionMapper,
        templateMapper: TemplateMapper,
        templateListMapper: TemplateListMapper,
        documentShortMapper: NewerDocumentShortMapper,
        retailCashOutMapper: RetailCashOutMapper,
        retailCashInMapper: RetailCashInMapper,
        documentMapper: NewDocumentMapper,
        documentTemplateMapper: DocumentTemplateMapper
    ) : IPositionsInteractor = DocumentsInteractor(
        context,
        currentUser,
        gson,
        positionMapper,
        templateMapper,
        templateListMapper,
        documentShortMapper,
        retailCashOutMapper,
        retailCashInMapper,
        documentMapper,
        documentTemplateMapper
    )

    /**
     * Supplies a factory rather than an interactor. The factory receives these six dependencies
     * when it is constructed. The positionsInteractor argument is itself produced by
     * positionsInteractor above, so every factory holds a new DocumentsInteractor. The same
     * TrackingCodeParser type is injected here, while trackingCodeEditInteractor creates its own.
     */
    @Provides
    fun reviseWorkFlowInteractor(
        context: Context,
        positionsInteractor: IPositionsInteractor,
        positionHolder: AbstractObjectManagerHolder<RevisePosition>,
        calculatorPosition: RevisePositionQuantityCalculator,
        clipboardHelper: ClipboardHelper,
        trackingCodeParser: TrackingCodeParser
    ): IReviseWorkflowInteractor.IFactory = ReviseWorkflowInteractor.Companion.Factory(
        context,
        positionsInteractor,
        positionHolder,
        calculatorPosition,
        clipboardHelper,
        trackingCodeParser
    )

    /**
     * Same construction as assortmentScannerInteractor, exposed through the document-edit scanner
     * interface. Callers that inject both interfaces receive two separate
     * AssortmentScannerInteractor objects.
     */
    @Provides
    fun documentEditScannerInteractor(
        documentPositionScannerHolder: AbstractObjectManagerHolder<AddedAssortment<Assortment>>,
        scannedPositionManager: AbstractAssortmentScannedManager<Assortment>,
        partialToTrackingCodeMapper: PartialToTrackingCodeMapper
    ): IDocumentEditScannerInteractor = AssortmentScannerInteractor(
        documentPositionScannerHolder,
        scannedPositionManager,
        partialToTrackingCodeMapper
    )

    @Provides
    fun filesInteractor(): IFilesInteractor = FilesInteractor()

    @Provides
    fun documentsCreateInteractor(): IDocumentsCreateInteractor = DocumentsCreateInteractor()

    /**
     * The barcode mapper, the tracking-code mapper and its inner PartialToTrackingCodeMapper are
     * created here with constructors. They are therefore separate from the injected
     * PartialToTrackingCodeMapper used by the assortment scanner providers. Only the repository,
     * the ReviseAssortment scanned manager and analytics come from the graph.
     */
    @Provides
    fun reviseScannerInteractorFactory(
        dictionaryRepository: IDictionaryRepository,
        scannedPositionManager: IAssortmentScannedManager<ReviseAssortment>,
        analytics: Analytics
    ): ReviseScannerInteractorFactory {
        return ReviseScannerInteractorFactory(
            dictionaryRepository,
            scannedPositionManager,
            analytics,
            RevisePositionBarcodeMapper(),
            RevisePositionTrackingCodeMapper(PartialToTrackingCodeMapper())
        )
    }

    /**
     * Receives the holder and scanned manager from both flows, document scanning (Assortment) and
     * revise scanning (ReviseAssortment). It therefore depends on the same four bindings the two
     * scanner interactors use.
     */
    @Provides
    fun assortmentValidationInteractor(
        documentPositionScannerHolder: AbstractObjectManagerHolder<AddedAssortment<Assortment>>,
        documentScannedPositionManager: AbstractAssortmentScannedManager<Assortment>,
        revisePositionScannerHolder: AbstractObjectManagerHolder<RevisePosition>,
        reviseScannedPositionManager: IAssortmentScannedManager<ReviseAssortment>
    ) : IAssortmentValidationInteractor = AssortmentValidationInteractor(
        documentPositionScannerHolder,
        documentScannedPositionManager,
        revisePositionScannerHolder,
        reviseScannedPositionManager
    )

    @Provides
    fun barcodeTypeInteractor(): IBarcodeTypeInteractor = BarcodeTypeInteractor()

    /**
     * build() only creates the client. With the Play Install Referrer library, startConnection
     * must complete before the referrer can be read, and the client should be closed with
     * endConnection afterwards.
     */
    @Provides
    fun provideInstallReferer(
        context: Context
    ): InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()

}
