/*
 * Loads, saves, prints, shares and deletes documents and their positions through the remote API,
 * and turns the DTOs into domain models with mappers built once per instance. create() must run
 * before any request, because it sets mNewRemoteApi from the current user's credentials and every
 * other method builds its request on that client. Reads send a fixed expand string so related
 * entities arrive inline, then map the rows through the shared mappers. Saves serialize the
 * document with a Gson serializer chosen by document kind, and position writes are sent in chunks
 * of 100. Most chains are composed through the inherited scheduler helpers, while the
 * position-batch methods set their own schedulers and observe on the Android main thread.
 */
package com.evdano.moysklad.mobile.domain.interactors;

import android.accounts.AuthenticatorException;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evdano.moysklad.mobile.common.FilterBuilder;
import com.evdano.moysklad.mobile.common.FilterBuilderKt;
import com.evdano.moysklad.mobile.common.filters.FilterRepresentationUtils;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.utils.SortingUtils;
import com.evdano.moysklad.mobile.common.utils.Utils;
import com.evdano.moysklad.mobile.data.DataLayerUtils;
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager;
import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.RequestPrintDocTO;
import com.evdano.moysklad.mobile.data.api.dto.RequestPublishedDocTO;
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO;
import com.evdano.moysklad.mobile.domain.mappers.DocUrlMapper;
import com.evdano.moysklad.mobile.domain.mappers.DocUrlMapperFromResponseDoc;
import com.evdano.moysklad.mobile.domain.mappers.DocumentTemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewerCountryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGdtMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOperationCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerBuyPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerDocumentShortMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateListMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.TemplateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.NewerPositionExtrasMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CustomerOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.EnterMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InventoryMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.LossMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.MoveMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PurchaseOrderMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailDemandMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailSalesReturnMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.SupplyMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentShortsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.InventoryDocumentNewPositionsMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.OperationDataListMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.StocksMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewBarcodesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewDocumentShortsMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerBundleComponentMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerMinPriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSalePriceMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.DocumentLinkTOMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.DocumentPositionsTOMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.GenericPositionToNewPositionTOMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.InventoryMetaTOMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.NewInventoryPositionTOMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.OperationsLinkTOMapper;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.SortingRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.Authorization;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.documents.Template;
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.retail.IRetailPositionableDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation;
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider;
import com.evdano.moysklad.mobile.domain.serializers.MonetaryDocumentSerializer;
import com.evdano.moysklad.mobile.domain.serializers.StoreDocumentSerializer;
import com.evdano.moysklad.mobile.domain.serializers.TradeDocumentSerializer;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.NotSerializableException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import retrofit2.HttpException;

/**
 * One instance serves both the document and the position interfaces, so both share the same
 * mappers and the same API client that create() assigns.
 */
public class DocumentsInteractor extends BaseInteractor implements IDocumentsInteractor, IPositionsInteractor {

    //====================================================================================================
    // CONSTS
    //====================================================================================================
    private final static String BASE_DOCS_EXPAND = "agent,rate.currency,state";
    /**
     * Store documents are listed with organization expanded in place of agent; getDocuments picks
     * between this and BASE_DOCS_EXPAND through MsSupportedTypesProvider.isStoreDocument.
     */
    private final static String STORE_DOCS_EXPAND = "organization,rate.currency,state";
    /**
     * Expand for single-document reads, blank templates, save responses and monetary or operation
     * lists. It inlines linked documents and nested operation fields but no positions, so
     * getDocumentFull fetches positions in a separate request.
     */
    private static final String DOCUMENT_EXPAND = "state,contract,store,rate.currency,agent,agent.accounts,agent.contactpersons,agentAccount,project,owner,group,organization,organization.accounts,organizationAccount,invoicesOut,invoicesIn,customerOrder,customerOrders,purchaseOrder,supplies,demands,payments,returns,purchaseOrders,operations,consignee,carrier, contract.organizationAccount, contract.agentAccount,factureOut,factureIn,expenseItem,operations.agent,operations.state,operations.rate.currency,operations.organization,sourceStore,targetStore,losses,enters,inventory,salesReturn,demand";
    /**
     * DOCUMENT_EXPAND followed by the positions.* paths. Only getDocumentTemplate uses it, when it
     * has a source document, so the templated document comes back with its positions inline.
     */
    private static final String DOCUMENT_EXPAND_WITH_POSITIONS = "state,contract,store,rate.currency,agent,agent.accounts,agent.contactpersons,agentAccount,project,owner,group,organization,organization.accounts,organizationAccount,invoicesOut,invoicesIn,customerOrder,customerOrders,purchaseOrder,supplies,demands,payments,returns,purchaseOrders,operations,consignee,carrier, contract.organizationAccount, contract.agentAccount,factureOut,factureIn,expenseItem,operations.agent,operations.state,operations.rate.currency,operations.organization,sourceStore,targetStore,losses,enters,inventory,salesReturn,demand,positions.uom,positions.assortment,positions.productFolder,positions.product.productFolder,positions.assortment.productFolder,positions.assortment.minPrice,positions.assortment.salePrices,positions.assortment.salePrices.currency,positions.assortment.product,positions.assortment.components,positions.gdt,positions.country";
    /**
     * Position paths prefixed with positions. for use inside a document request; they match the
     * tail of DOCUMENT_EXPAND_WITH_POSITIONS.
     */
    private static final String POSITIONS_IN_DOC_EXPAND = "positions.uom,positions.assortment,positions.productFolder,positions.product.productFolder,positions.assortment.productFolder,positions.assortment.minPrice,positions.assortment.salePrices,positions.assortment.salePrices.currency,positions.assortment.product,positions.assortment.components,positions.gdt,positions.country";
    /**
     * Expand for the standalone positions endpoint, where every path starts at the position
     * itself. Generic position reads and writes and deletePosition use it.
     */
    private static final String POSITIONS_STANDALONE = "uom,assortment,assortment.uom,productFolder,product.productFolder,assortment.minPrice,assortment.salePrices,assortment.salePrices.currency,assortment.components,assortment.productFolder,assortment.product.productFolder,assortment.components.assortment,assortment.product,country,gdt,assortment.product.uom,assortment.images,assortment.product.images";
    /**
     * Retail variant of DOCUMENT_EXPAND. It adds cashier, cashier.employee, description and
     * prepayment and drops losses, enters, inventory and salesReturn. The retail document reads
     * and the drawer cash-in and cash-out reads use it.
     */
    private static final String DOCUMENT_EXPAND_RETAIL = "state,contract,store,rate.currency,agent,agent.accounts,agent.contactpersons,agentAccount,project,owner,group,organization,organization.accounts,organizationAccount,invoicesOut,invoicesIn,customerOrder,customerOrders,purchaseOrder,supplies,demands,payments,returns,purchaseOrders,operations,consignee,carrier, contract.organizationAccount, contract.agentAccount,factureOut,factureIn,expenseItem,operations.agent,operations.state,operations.rate.currency,operations.organization,sourceStore,targetStore,cashier, cashier.employee,description,demand,prepayment";
    /**
     * Expand for inventory position pages and inventory position writes; it inlines only the
     * assortment and its units.
     */
    public static final String INVENTORY_POSITIONS_EXPAND = "assortment.assortment,assortment.product.uom,assortment.uom";


    /**
     * Largest number of distinct product ids put into one stock filter; above it
     * getStockByProductId sends a second request.
     */
    private final int thresholdSize = 40;

    //====================================================================================================
    // CONSTRUCTORS
    //====================================================================================================
    private final Context mContext;
    /**
     * Holds the authorization that create() reads to build the API client.
     */
    private final CurrentUser currentUser;
    /**
     * Plain Gson, used only to serialize the link bodies for template requests; saves build their
     * own Gson with a serializer registered.
     */
    private final Gson gson;
    /**
     * Passed to every document serializer that documentToJsonString registers.
     */
    private final FileDataTOMapper fileMapper;
    private final TemplateMapper templateMapper;
    private final TemplateListMapper templateListMapper;
    /**
     * Maps position DTOs to GenericPosition or to DocumentPosition, depending on which method the
     * caller uses, always with the owning document's type.
     */
    private final DocumentNewerPositionMapper positionMapper;
    private final NewerDocumentShortMapper documentShortMapper;
    private final RetailCashOutMapper retailCashOutMapper;
    private final RetailCashInMapper retailCashInMapper;
    /**
     * Maps full document DTOs for getDocument, the retail document reads and both save responses.
     */
    private final NewDocumentMapper documentMapper;
    private final DocumentTemplateMapper documentTemplateMapper;

    /**
     * Legacy constructor that builds all mappers manually.
     *
     * @param context - context of application
     */
    @Deprecated
    public DocumentsInteractor(Context context) {
        // The legacy path wires the whole mapper graph by hand. One NewMetaMapper and one instance
        // of each common mapper are shared by every document mapper built below.
        mContext = context;
        currentUser = CurrentUser.INSTANCE;
        // A default Gson is enough here because it only serializes link DTOs for template
        // requests.
        gson = new Gson();

        // Built from the context in both constructors, so the injector never supplies it.
        fileMapper = new FileDataTOMapper(context);

        // The template mappers get their own NewMetaMapper instance rather than the shared one
        // created just below.
        templateMapper = new TemplateMapper(new NewMetaMapper());
        templateListMapper = new TemplateListMapper(templateMapper);

        // Shared meta mapper handed to nearly every mapper that follows.
        final NewMetaMapper newMetaMapper = new NewMetaMapper();

        NewCurrencyMapper currencyMapper = new NewCurrencyMapper(newMetaMapper);
        final NewGroupMapper groupMapper = new NewGroupMapper(newMetaMapper);
        NewStateMapper stateMapper = new NewStateMapper(newMetaMapper);
        NewBankAccountMapper bankAccountMapper = new NewBankAccountMapper(newMetaMapper);

        // The counterparty mapper composes the bank account, state, contact person, attributes,
        // group and employee mappers; the short, operation, retail cash and document mappers below
        // reuse it.
        NewerCounterpartyMapper counterpartyMapper = new NewerCounterpartyMapper(
                newMetaMapper,
                bankAccountMapper,
                stateMapper,
                new NewContactPersonMapper(newMetaMapper),
                new NewDocumentAttributesMapper(newMetaMapper),
                groupMapper,
                new NewEmployeeMapper(newMetaMapper, new NewImageMapper(newMetaMapper))
        );

        NewOrganizationMapper organizationMapper = new NewOrganizationMapper(newMetaMapper, bankAccountMapper);

        // A one-slot array is used because the assortment mapper and the bundle component mapper
        // depend on each other. A local variable cannot be read inside its own initializer, but
        // the supplier lambda can read the array element later, once it has been assigned on the
        // next statement.
        final NewerSingleAssortmentMapper[] singleAssortmentMapper = new NewerSingleAssortmentMapper[1];

        // the bundle component mapper refers back to the assortment mapper lazily
        singleAssortmentMapper[0] = new NewerSingleAssortmentMapper(
                newMetaMapper,
                new NewerSalePriceMapper(currencyMapper),
                new NewerBundleComponentMapper(newMetaMapper, () -> singleAssortmentMapper[0]),
                new NewEmployeeMapper(newMetaMapper, new NewImageMapper(newMetaMapper)),
                groupMapper,
                new NewProductFolderMapper(newMetaMapper),
                new NewBarcodesMapper(),
                new NewerBuyPriceMapper(currencyMapper),
                new NewerMinPriceMapper(currencyMapper));

        // Position mapping reuses the same assortment mapper, so assortments inside positions map
        // the same way as standalone ones, bundle components included.
        positionMapper = new DocumentNewerPositionMapper(
                newMetaMapper,
                singleAssortmentMapper[0],
                new TrackingCodesMapper(),
                new NewerPositionExtrasMapper(),
                new NewGdtMapper(),
                new NewerCountryMapper(newMetaMapper));

        NewContractMapper contractMapper = new NewContractMapper(newMetaMapper, bankAccountMapper);
        NewEmployeeMapper employeeMapper = new NewEmployeeMapper(newMetaMapper, new NewImageMapper(newMetaMapper));
        NewDocumentAttributesMapper documentAttributesMapper = new NewDocumentAttributesMapper(newMetaMapper);
        NewStoreMapper storeMapper = new NewStoreMapper(newMetaMapper);
        NewProjectMapper projectMapper = new NewProjectMapper(newMetaMapper);
        NewDocumentMetaMapper documentMetaMapper = new NewDocumentMetaMapper(newMetaMapper);
        NewOperationCurrencyMapper operationCurrencyMapper = new NewOperationCurrencyMapper(newMetaMapper);
        NewerOperationMapper operationMapper = new NewerOperationMapper(newMetaMapper, stateMapper, counterpartyMapper, operationCurrencyMapper, organizationMapper);
        NewExpenseItemMapper expenseItemMapper = new NewExpenseItemMapper(newMetaMapper);
        NewOverheadMapper overheadMapper = new NewOverheadMapper();

        // Wraps positionMapper for the document mappers that embed position lists: prepayment,
        // prepayment return, enter, loss and the template mapper.
        NewDocumentPositionsMapper documentPositionsMapper = new NewDocumentPositionsMapper(positionMapper);
        documentShortMapper = new NewerDocumentShortMapper(
                newMetaMapper,
                stateMapper,
                counterpartyMapper,
                organizationMapper,
                operationCurrencyMapper);

        // Kept as a field as well as passed into documentMapper, because getRetailCashOut maps its
        // response with it directly.
        retailCashOutMapper = new RetailCashOutMapper(newMetaMapper, contractMapper, stateMapper, currencyMapper, counterpartyMapper);

        // Kept as a field for getRetailCashIn as well as passed into documentMapper.
        retailCashInMapper = new RetailCashInMapper(newMetaMapper, contractMapper, stateMapper, currencyMapper, counterpartyMapper);

        // The arguments are positional and must follow the NewDocumentMapper constructor's order;
        // the two retail drawer mappers are passed in by reference in their slots.
        documentMapper = new NewDocumentMapper(
                new CustomerOrderMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        bankAccountMapper,
                        contractMapper,
                        storeMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        documentMetaMapper),
                new InvoiceInMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        contractMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        operationMapper,
                        bankAccountMapper,
                        storeMapper,
                        documentMetaMapper),
                new InventoryMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        contractMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        storeMapper,
                        documentMetaMapper),
                new InvoiceOutMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        contractMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        operationMapper,
                        bankAccountMapper,
                        storeMapper,
                        documentMetaMapper),
                retailCashInMapper,
                new CashInMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        contractMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        operationMapper
                ),
                new DocumentDemandMapper(
                        newMetaMapper,
                        contractMapper,
                        storeMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        bankAccountMapper,
                        documentAttributesMapper,
                        stateMapper,
                        counterpartyMapper
                ),
                new CashOutMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        contractMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        expenseItemMapper,
                        operationMapper
                ),
                new PurchaseOrderMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        bankAccountMapper,
                        contractMapper,
                        storeMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        documentMetaMapper),
                retailCashOutMapper,
                new PaymentInMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        contractMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        bankAccountMapper,
                        operationMapper),
                new PaymentOutMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        contractMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        bankAccountMapper,
                        operationMapper,
                        expenseItemMapper),
                new DocumentSalesReturnMapper(
                        newMetaMapper,
                        contractMapper,
                        storeMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        bankAccountMapper,
                        documentAttributesMapper,
                        stateMapper,
                        counterpartyMapper,
                        documentMetaMapper),
                new MoveMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        contractMapper,
                        currencyMapper,
                        projectMapper,
                        organizationMapper,
                        employeeMapper,
                        groupMapper,
                        documentAttributesMapper,
                        storeMapper,
                        overheadMapper,
                        documentMetaMapper),
                new DocumentPrepaymentMapper(
                        newMetaMapper,
                        currencyMapper,
                        employeeMapper,
                        stateMapper,
                        counterpartyMapper,
                        documentPositionsMapper,
                        documentMetaMapper),
                new DocumentPrepaymentReturnMapper(
                        newMetaMapper,
                        currencyMapper,
                        employeeMapper,
                        stateMapper,
                        counterpartyMapper,
                        documentPositionsMapper,
                        documentMetaMapper),
                new SupplyMapper(
                        newMetaMapper,
                        stateMapper,
                        contractMapper,
                        projectMapper,
                        currencyMapper,
                        groupMapper,
                        organizationMapper,
                        storeMapper,
                        documentAttributesMapper,
                        counterpartyMapper,
                        employeeMapper,
                        bankAccountMapper,
                        documentMetaMapper,
                        overheadMapper),
                new EnterMapper(
                        newMetaMapper,
                        stateMapper,
                        contractMapper,
                        projectMapper,
                        currencyMapper,
                        groupMapper,
                        organizationMapper,
                        storeMapper,
                        documentAttributesMapper,
                        counterpartyMapper,
                        employeeMapper,
                        documentPositionsMapper,
                        documentMetaMapper,
                        overheadMapper),
                new LossMapper(
                        newMetaMapper,
                        stateMapper,
                        contractMapper,
                        projectMapper,
                        currencyMapper,
                        groupMapper,
                        organizationMapper,
                        storeMapper,
                        documentAttributesMapper,
                        counterpartyMapper,
                        employeeMapper,
                        documentPositionsMapper,
                        documentMetaMapper
                ),
                new RetailSalesReturnMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        currencyMapper,
                        employeeMapper,
                        documentMetaMapper,
                        positionMapper
                ),
                new RetailDemandMapper(
                        newMetaMapper,
                        stateMapper,
                        counterpartyMapper,
                        currencyMapper,
                        employeeMapper,
                        documentMetaMapper,
                        positionMapper
                )
        );

        // The template mapper gets the same shared sub-mappers, so templated documents map like
        // documents read with getDocument.
        documentTemplateMapper = new DocumentTemplateMapper(
                stateMapper,
                counterpartyMapper,
                contractMapper,
                storeMapper,
                currencyMapper,
                projectMapper,
                organizationMapper,
                employeeMapper,
                groupMapper,
                documentAttributesMapper,
                bankAccountMapper,
                documentPositionsMapper,
                operationMapper,
                expenseItemMapper,
                overheadMapper,
                documentMetaMapper
        );
    }

    /**
     * DI constructor for injector.
     */
    public DocumentsInteractor(
            final Context mContext,
            final CurrentUser currentUser,
            final Gson gson,
            final DocumentNewerPositionMapper positionMapper,
            final TemplateMapper templateMapper,
            final TemplateListMapper templateListMapper,
            final NewerDocumentShortMapper mapper,
            final RetailCashOutMapper retailCashOutMapper,
            final RetailCashInMapper retailCashInMapper,
            final NewDocumentMapper documentMapper,
            final DocumentTemplateMapper documentTemplateMapper
    ) {
        // Takes the prebuilt mappers from the injector; fileMapper is still built here from the
        // context.
        this.mContext = mContext;
        this.currentUser = currentUser;
        this.gson = gson;
        this.fileMapper = new FileDataTOMapper(mContext);

        this.positionMapper = positionMapper;
        this.templateMapper = templateMapper;
        this.templateListMapper = templateListMapper;
        // The parameter named mapper becomes documentShortMapper.
        this.documentShortMapper = mapper;
        this.retailCashOutMapper = retailCashOutMapper;
        this.retailCashInMapper = retailCashInMapper;
        this.documentMapper = documentMapper;
        this.documentTemplateMapper = documentTemplateMapper;
    }

    //====================================================================================================
    // INTERACTOR INTERFACE
    //====================================================================================================
    @Override
    public Observable<List<IDocSlim>> getDocuments(EntityType type, int offset, int limit, SortingRepresentation sorting, String search, String filter) {
        // Store document types use the organization expand and all others use the agent one. Null
        // rows are dropped before mapping, so the list can be shorter than the returned row count.
        return mNewRemoteApi.getDocs(type.toString(), offset, limit, SortingUtils.sortingRepresentationToString(sorting), search, filter, MsSupportedTypesProvider.isStoreDocument(type) ? STORE_DOCS_EXPAND : BASE_DOCS_EXPAND)
                .map(response ->
                        response.getRows().stream().filter(Objects::nonNull).map(documentShortMapper::fromNetwork).collect(Collectors.toList())
                )
                .compose(this.applySchedulers(SchedulerType.IO));
    }

    @Override
    public Single<List<IDocSlim>> getShortDocumentsList(int offset, int limit, FilterRepresentation filter, String search) {
        // If create() has not set a client, the Single fails with AuthenticatorException instead
        // of calling the API.
        if (mNewRemoteApi != null) {
            // Expand and order are sent as empty strings, and a null or empty search becomes an
            // empty string. DocumentShortsMapper converts the whole response into the list.
            return mNewRemoteApi.getAllDocuments(limit, offset, "", TextUtils.isEmpty(search) ? "" : search, FilterRepresentationUtils.toFilterString(filter), "")
                    .map(new DocumentShortsMapper())
                    .compose(this.applySingleSchedulers(SchedulerType.IO));
        } else {
            return Single.error(new AuthenticatorException());
        }
    }

    @Override
    public Single<List<IDocSlim>> getMonetaryDocuments(int offset, int fetchLimit, FilterRepresentation filter, SortingRepresentation sortings, String query) {
        if (mNewRemoteApi != null) {
            // Uses the monetary filter format and DOCUMENT_EXPAND; NewDocumentShortsMapper maps
            // the response into short documents.
            return mNewRemoteApi.getMonetaryDocuments(fetchLimit, offset, DOCUMENT_EXPAND, TextUtils.isEmpty(query) ? "" : query, FilterRepresentationUtils.toMonetaryFilterString(filter), SortingUtils.sortingRepresentationToString(sortings))
                    .map(new NewDocumentShortsMapper())
                    .compose(this.applySingleSchedulers(SchedulerType.IO));
        } else {
            return Single.error(new AuthenticatorException());
        }
    }

    @Override
    public Single<List<IOperation>> getOperations(EntityType type, int offset, int limit, FilterRepresentation filter, SortingRepresentation sortings, String query) {
        if (mNewRemoteApi != null) {
            // Calls the same monetary endpoint as getMonetaryDocuments, but the filter goes
            // through toFilterString and OperationDataListMapper, built for the requested type,
            // turns the rows into operations.
            return mNewRemoteApi.getMonetaryDocuments(limit, offset, DOCUMENT_EXPAND, TextUtils.isEmpty(query) ? "" : query, FilterRepresentationUtils.toFilterString(filter), SortingUtils.sortingRepresentationToString(sortings))
                    .map(new OperationDataListMapper(type))
                    .compose(this.applySingleSchedulers(SchedulerType.IO));
        } else {
            return Single.error(new AuthenticatorException());
        }
    }

    @Override
    @Deprecated
    public Observable<List<GenericPosition>> getPositionsByDo(Id id, int start, int limit, String q) {
        // Always requests offset 0 and 100 rows with the standalone expand and maps each row as a
        // GenericPosition of the id's type. The Single is converted to an Observable to fit the
        // interface.
        return mNewRemoteApi.getDocumentPositions(id.getType().toString(), id.getMsId().toString(), 0, 100, POSITIONS_STANDALONE)
                .map(dto -> dto.getRows().stream().map(p -> positionMapper.genericPositionFromNetwork(p, id.getType())).collect(Collectors.toList()))
                .compose(applySingleSchedulers(SchedulerType.IO))
                .toObservable();
    }

    /**
     * String-id overload used by getDocumentFull; like the deprecated one, it requests the first
     * 100 positions at offset 0.
     */
    private Observable<List<GenericPosition>> getPositionsByDo(EntityType type, String id, int start, int limit, String q) {
        return mNewRemoteApi.getDocumentPositions(type.toString(), id, 0, 100, POSITIONS_STANDALONE)
                .map(dto -> dto.getRows().stream().map(p -> positionMapper.genericPositionFromNetwork(p, type)).collect(Collectors.toList()))
                .compose(applySingleSchedulers(SchedulerType.IO))
                .toObservable();
    }

    @Override
    public Single<List<DocumentPosition>> getAllDocumentPositions(final EntityType type, Id documentId, int size) {
        switch (type) {
            case INVENTORY:
                // One page start for every 100 positions. A size of 250 gives starts 0, 100 and
                // 200; a size of 0 gives none, so the Single completes at once with an empty list.
                ArrayList<Integer> pages = new ArrayList<>();
                for (int i = 0; i < size; i += 100) {
                    pages.add(i);
                }
                // Pre-sized result array. Each page writes only its own index range, so pages may
                // finish in any order and the list still keeps server order; any slot a page does
                // not fill stays null.
                final DocumentPosition[] innerPositions = new DocumentPosition[size];
                // Returned empty after each page's writes, so nothing flows downstream; only
                // completion of all pages matters.
                final Maybe<Object> nestedMaybe = Maybe.empty();
                // Two-thread pool created for this call alone. Each page request subscribes on it,
                // and doFinally shuts it down once the Single terminates or is disposed.
                final ExecutorService executor = Executors.newFixedThreadPool(2);
                // ignoreElements waits until every page has completed, then toSingle wraps the
                // filled array with Arrays.asList, a fixed-size view backed by that array. The
                // result is observed on the Android main thread.
                final Scheduler scheduler = Schedulers.from(executor);
                // pages are loaded in parallel and written into their slots of the shared array
                return Flowable.fromIterable(pages)
                        .flatMap(start -> mNewRemoteApi
                                .getDocumentPositions(type.toString(), documentId.getMsId().toString(), start, 100, INVENTORY_POSITIONS_EXPAND)
                                .flatMapMaybe(resp -> Maybe.defer(() -> {
                                    // Runs on the computation scheduler and maps the page's rows
                                    // to DocumentPosition for the INVENTORY type.
                                    List<DocumentPosition> documentPositions = resp.getRows().stream()
                                            .map(p -> positionMapper.documentPositionFromNetwork(p, type))
                                            .collect(Collectors.toList());
                                    // Row j of a page goes to index start + j. For the page
                                    // starting at 200 with 50 rows, indices 200 to 249 are filled.
                                    for (int i = start, j = 0; i < start + documentPositions.size(); i++, j++) {
                                        innerPositions[i] = documentPositions.get(j);
                                    }
                                    return nestedMaybe;
                                }).subscribeOn(Schedulers.computation()))
                                .subscribeOn(scheduler)
                                .toFlowable()
                        )
                        .ignoreElements()
                        .toSingle(() -> Arrays.asList(innerPositions))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(executor::shutdown);
        }
        // Reached for every type other than INVENTORY.
        return null;
    }

    /**
     * This call has no positions! It is more optimised call for loading only document itself.
     *
     * @param type need doc type
     * @param id   need doc id
     */
    @Override
    public Observable<IDocument> getDocument(EntityType type, String id) {
        // Positions are not requested here; getDocumentFull adds them for the types that carry
        // them.
        return mNewRemoteApi.getDocument(type.toString(), id, DOCUMENT_EXPAND)
                .map(documentMapper::fromNetwork)
                .compose(this.applySchedulers(SchedulerType.IO));

    }

    @Override
    public Observable<IDocument> getRetailCashIn(String id) {
        // Uses the retail expand and the dedicated cash-in mapper instead of documentMapper.
        return mNewRemoteApi.getRetailCashIn(id, DOCUMENT_EXPAND_RETAIL)
                .map(retailCashInMapper::fromNetwork)
                .compose(this.applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<IDocument> getRetailCashOut(String id) {
        // Uses the retail expand and the dedicated cash-out mapper instead of documentMapper.
        return mNewRemoteApi.getRetailCashOut(id, DOCUMENT_EXPAND_RETAIL)
                .map(retailCashOutMapper::fromNetwork)
                .compose(this.applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<IDocument> getDocumentTemplate(EntityType type, Id id) {
        // With a source id, a link body is posted so the server builds the template from that
        // document. Without one, a blank template of the type is fetched.
        if (id != null) {
            String json = null;
            try {
                // Monetary target types get an operations link list holding the single source id.
                // Other types get one document link built from both the source id's type and the
                // target type.
                if (MsSupportedTypesProvider.getSupportedMonetaryDocTypes().contains(type)) {
                    List<Id> ids = new ArrayList<>();
                    ids.add(id);
                    json = gson.toJson(new OperationsLinkTOMapper().apply(ids));
                } else {
                    json = gson.toJson(new DocumentLinkTOMapper(id.getType(), type).apply(id));
                }
            } catch (Throwable throwable) {
                // A serialization failure is only logged; json stays null for the request below.
                Log.e(getClass().getSimpleName(), "can't format document for template request", throwable);
            }
            // The expand with positions brings the templated document back with its positions;
            // documentTemplateMapper receives the target type along with the DTO.
            return mNewRemoteApi.documentBasedTemplate(type.toString(), DOCUMENT_EXPAND_WITH_POSITIONS, json)
                    .map(dto -> documentTemplateMapper.fromNetwork(type, dto))
                    .compose(applySchedulers(SchedulerType.IO));
        } else {
            // A blank template uses DOCUMENT_EXPAND, since there are no source positions to
            // inline.
            return mNewRemoteApi.documentTemplate(type.toString(), DOCUMENT_EXPAND)
                    .map(dto -> documentTemplateMapper.fromNetwork(type, dto))
                    .compose(this.applySchedulers(SchedulerType.IO));
        }
    }

    @Override
    public Observable<IDocument> getDocumentFull(EntityType type, String id) {
        // The type decides how positions are loaded. Trade and store documents zip the document
        // with its first 100 standalone positions, retail ones do the same through the retail
        // expand, and the remaining listed types return the document alone.
        switch (type) {
            //docs with positions (trade docs)
            case INVOICE_IN:
            case INVOICE_OUT:
            case DEMAND:
            case SUPPLY:
            case CUSTOMER_ORDER:
            case PURCHASE_ORDER:
            case SALES_RETURN:
                // zip waits for both the document and its positions, then sets the positions on
                // the document. The cast requires documentMapper to yield an ITradeDocument for
                // these types.
                return Observable.zip(getDocument(type, id),
                        getPositionsByDo(type, id, 0, 100, ""),
                        (document, positions) -> {
                            ((ITradeDocument) document).setPositions(positions);
                            return document;
                        }
                );
            //docs with store positions (Enter, Loss, Move)
            case ENTER:
            case LOSS:
            case MOVE:
                // The same zip as for trade documents, but the result is cast to IStoreDocument,
                // which Enter, Loss and Move documents must map to.
                return Observable.zip(getDocument(type, id),
                        getPositionsByDo(type, id, 0, 100, ""),
                        (document, positions) -> {
                            ((IStoreDocument) document).setPositions(positions);
                            return document;
                        }
                );
            //docs loaded without positions
            case INVENTORY:
            case PAYMENT_IN:
            case PAYMENT_OUT:
            case CASH_IN:
            case CASH_OUT:
                // These types come back as getDocument returns them, without a positions request.
                return getDocument(type, id);
            case RETAIL_DEMAND:
            case RETAIL_SALES_RETURN:
            case PREPAYMENT:
            case PREPAYMENT_RETURN:
                // Both retail requests emit AuthenticatorException if create() has not set a
                // client, and zip then fails as a whole.
                return Observable.zip(getRetailDocument(type, id),
                        getRetailDocumentPositions(type, id, 0, 100),
                        (retailDocument, retailDocumentPositions) -> {
                            ((IRetailPositionableDocument) retailDocument).setPositions(retailDocumentPositions);
                            return retailDocument;
                        }
                );
            // The drawer cash documents have their own endpoints and mappers.
            case RETAIL_DRAWER_CASH_IN:
                return getRetailCashIn(id);
            case RETAIL_DRAWER_CASH_OUT:
                return getRetailCashOut(id);
        }
        // Any type not listed in the switch yields null rather than an Observable.
        return null;
    }

    private Observable<IDocument> getRetailDocument(EntityType type, String id) {
        // Retail document read with DOCUMENT_EXPAND_RETAIL, mapped by the shared documentMapper.
        return mNewRemoteApi != null ? mNewRemoteApi
                .getDocument(type.toString(), id, DOCUMENT_EXPAND_RETAIL)
                .map(documentMapper::fromNetwork)
                .compose(this.applySchedulers(SchedulerType.IO)) : Observable.error(new AuthenticatorException());
    }

    private Observable<List<GenericPosition>> getRetailDocumentPositions(EntityType type, String id, int pageOffset, int pageLimit) {
        // Standalone positions page for retail documents; here the page offset and limit are
        // passed through to the request as given.
        return mNewRemoteApi != null ? mNewRemoteApi.getDocumentPositions(type.toString(), id, pageOffset, pageLimit, POSITIONS_STANDALONE)
                .map(dto -> dto.getRows().stream().map(p -> positionMapper.genericPositionFromNetwork(p, type)).collect(Collectors.toList()))
                .compose(applySingleSchedulers(SchedulerType.IO))
                .toObservable() : Observable.error(new AuthenticatorException());
    }

    /**
     * When more than 40 products are requested, the stock request is split into two requests
     * and their rows are merged into one list.
     */
    @Override
    @Deprecated
    public Observable<List<Stock>> getStockByProductId(int offset, int limit, Id store, List<Id> products, Date date) {
        // Duplicates are removed first, so the threshold counts distinct products.
        List<Id> filteredProducts = Utils.Companion.removeDuplicates(products);
        Observable stockListObservable;
        // Split example: 95 distinct ids give a first filter with ids 0 to 39 and a second with
        // ids 40 to 94; 40 or fewer ids give a single request. There are never more than two
        // requests, so the second filter takes every id past the first 40.
        if (filteredProducts.size() > thresholdSize) {
            // Each filter also carries the server-formatted moment, the store href without
            // arguments and quantityMode all. A null date or store passes null to filterBy for
            // that key.
            String filter1 = FilterBuilderKt.filterStockReportByAssortments(new FilterBuilder(), filteredProducts.subList(0, thresholdSize))
                    .filterBy("moment", date == null ? null : DateFormatter.dateServerFormat(date))
                    .filterBy("store", store == null ? null : store.getHrefWithoutArgs())
                    .filterBy("quantityMode", "all")
                    .toString();
            String filter2 = FilterBuilderKt.filterStockReportByAssortments(new FilterBuilder(), filteredProducts.subList(thresholdSize, filteredProducts.size()))
                    .filterBy("moment", date == null ? null : DateFormatter.dateServerFormat(date))
                    .filterBy("store", store == null ? null : store.getHrefWithoutArgs())
                    .filterBy("quantityMode", "all")
                    .toString();
            // zip waits for both stock responses. Rows are concatenated, first list then second,
            // and a null row list is skipped. Meta and context come from the first response only.
            stockListObservable = Observable.zip(
                    mNewRemoteApi.getStocks(offset, limit, filter1),
                    mNewRemoteApi.getStocks(offset, limit, filter2),
                    (first, secod) -> {
                        List rows = new ArrayList<>();
                        if (first.getRows() != null) {
                            rows.addAll(first.getRows());
                        }
                        if (secod.getRows() != null) {
                            rows.addAll(secod.getRows());
                        }
                        return new DataList<>(first.getMeta(), first.getContext(), rows);
                    }
            );
        } else {
            String filter = FilterBuilderKt.filterStockReportByAssortments(new FilterBuilder(), filteredProducts)
                    .filterBy("moment", date == null ? null : DateFormatter.dateServerFormat(date))
                    .filterBy("store", store == null ? null : store.getHrefWithoutArgs())
                    .filterBy("quantityMode", "all")
                    .toString();
            // Single request when the distinct ids fit in one filter.
            stockListObservable = mNewRemoteApi.getStocks(offset, limit, filter);
        }
        // StocksMapper converts either the single response or the merged DataList.
        return stockListObservable.map(new StocksMapper()).compose(this.applySchedulers(SchedulerType.IO));
    }


    @Override
    public Observable<List<Template>> getTemplates(EntityType type) {
        // Default and custom templates are requested and zipped; defaults come first in the list,
        // then customs, each mapped by templateListMapper.
        return mNewRemoteApi
                .getDefaultTemplates(type.toString())
                .zipWith(mNewRemoteApi.getCustomTemplates(type.toString()),
                        (defaults, customs) -> {
                            List<Template> templates = new ArrayList<>();
                            templates.addAll(templateListMapper.fromNetwork(defaults));
                            templates.addAll(templateListMapper.fromNetwork(customs));
                            return templates;
                        }
                )
                .compose(this.applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<String> createPrintTask(EntityType type, Id id, Template template) {
        // Asks the server to print the document as pdf with the chosen template mapped back to its
        // network form; DocUrlMapper turns the response into the emitted String.
        return mNewRemoteApi.printDocument(type.toString(), id.getMsId().toString(), new RequestPrintDocTO(templateMapper.toNetwork(template), "pdf"))
                .map(new DocUrlMapper())
                .compose(this.applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<String> createShareTask(EntityType type, Id id, Template template) {
        // Publishes the document with the chosen template; DocUrlMapperFromResponseDoc turns the
        // response into the emitted String.
        return mNewRemoteApi.shareDocument(type.toString(), id.getMsId().toString(), new RequestPublishedDocTO(templateMapper.toNetwork(template)))
                .map(new DocUrlMapperFromResponseDoc())
                .compose(this.applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<IDocument> saveDocument(final IDocument document, final IDocument oldDocument, boolean isNewDocument) {
        // New documents are sent with newDocument to the type's collection, and existing ones with
        // putDocument using the document's msId. Serialization runs inside Single.fromCallable, so
        // a NotSerializableException becomes an error signal instead of a throw from this method.
        if (isNewDocument) {
            return Single.fromCallable(() -> documentToJsonString(document, oldDocument, true))
                    .flatMapObservable(json ->
                            mNewRemoteApi.newDocument(document.getId().getType().toString(), json, DOCUMENT_EXPAND)
                                    .map(documentMapper::fromNetwork)
                    )
                    .compose(this.applySchedulers(SchedulerType.IO));
        } else {
            // The update path passes false, so documentToJsonString turns on serializeNulls for
            // the body.
            return Single.fromCallable(() -> documentToJsonString(document, oldDocument, false))
                    .flatMapObservable(json ->
                            mNewRemoteApi.putDocument(document.getId().getType().toString(), document.getId().getMsId().toString(), json, DOCUMENT_EXPAND)
                                    .map(documentMapper::fromNetwork)
                    )
                    .compose(this.applySchedulers(SchedulerType.IO));
        }
    }

    /**
     * Picks a serializer by document kind and registers it for the document's runtime class. The
     * old document, the new-or-update flag and fileMapper are handed to that serializer.
     */
    private String documentToJsonString(IDocument document, IDocument oldDocument, boolean isNewDocument) throws NotSerializableException {
        GsonBuilder gsonBuilder = null;

        // Checked in this order, so a document that implements more than one of these interfaces
        // gets the first matching serializer.
        if (document instanceof ITradeDocument) {
            gsonBuilder = new GsonBuilder()
                    .registerTypeAdapter(document.getClass(), new TradeDocumentSerializer((ITradeDocument) oldDocument, isNewDocument, fileMapper));
        } else if (document instanceof IMonetaryDocument) {
            gsonBuilder = new GsonBuilder()
                    .registerTypeAdapter(document.getClass(), new MonetaryDocumentSerializer(oldDocument, isNewDocument, fileMapper));
        } else if (document instanceof IStoreDocument) {
            // Store documents turn on serializeNulls even when they are new.
            gsonBuilder = new GsonBuilder()
                    .serializeNulls()
                    .registerTypeAdapter(document.getClass(), new StoreDocumentSerializer((IStoreDocument) oldDocument, isNewDocument, fileMapper));
        }

        // Any other document kind cannot be saved and ends the save with an error.
        if (gsonBuilder == null) {
            throw new NotSerializableException();
        }

        // Updates turn on serializeNulls for every kind; new trade and monetary documents leave it
        // off.
        if (!isNewDocument) {
            gsonBuilder.serializeNulls();
        }

        // A builder is made on each call because the registered serializer holds this call's old
        // document and flag.
        Gson gsonWithSerializers = gsonBuilder.create();
        return gsonWithSerializers.toJson(document);
    }

    @Override
    public Observable<String> deleteDocument(Id id) {
        // The response is checked in turn: a transport error is rethrown, an unsuccessful response
        // that has an error body becomes HttpException, and otherwise an empty string is emitted.
        return mNewRemoteApi.deleteDocument(id.getType().toString(), id.getMsId().toString())
                .map(result -> {
                    if (result == null) {
                        return null;
                    }
                    if (result.error() != null) {
                        throw (Exception) result.error();
                    }
                    // Only a response that is both unsuccessful and carries an error body is
                    // treated as a failure.
                    if (!result.response().isSuccessful() && result.response().errorBody() != null) {
                        throw new HttpException(result.response());
                    }
                    return "";
                })
                .compose(this.applySchedulers(SchedulerType.IO));
    }

    @Override
    public DocumentsInteractor create() {
        // Reads the current authorization on each call, so calling create() again rebuilds the
        // client from whatever credentials are current.
        Authorization authorization = currentUser.getAuth();
        if (authorization != null) {
            // User and password are Base64-encoded by DataLayerUtils for the API manager; without
            // an authorization the client is requested with null.
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(DataLayerUtils.getB64Auth(authorization.user, authorization.password));
        } else {
            mNewRemoteApi = NewRemoteApiManager.INSTANCE.getApiInterface(null);
        }
        // Returns this so that create() can be chained into the first request.
        return this;
    }

    @Override
    public Observable<List<DocumentPosition>> putDocumentPosition(Id documentId, List<DocumentPosition> positions) {
        // Positions are grouped first and each group of domain objects is mapped to DTOs as a
        // whole; the responses map back through the inventory position mapper.
        DocumentPositionsTOMapper dtoMapper = new DocumentPositionsTOMapper();
        InventoryDocumentNewPositionsMapper mapper = new InventoryDocumentNewPositionsMapper();
        // buffer(100, 100) cuts the list into chunks of 100, so 250 positions become 100, 100 and
        // 50, each sent as one PUT. flatMap may run the chunk requests together and emits each
        // result as it arrives, so the order of emissions can differ from input order. An empty
        // list completes without any request. The subscribeOn nearest the source, computation,
        // decides where chunking and mapping run.
        return Observable.fromIterable(positions)
                .buffer(100, 100)
                .map(dtoMapper::apply)
                .subscribeOn(Schedulers.computation())
                .flatMap(dtoSources -> mNewRemoteApi
                        .putPosition(documentId.getType().toString(), documentId.getMsId().toString(), dtoSources, INVENTORY_POSITIONS_EXPAND)
                        .toObservable())
                .map(mapper::apply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<DocumentPosition>> newInventoryPosition(Id documentId, List<DocumentPosition> positions) {
        // Unlike putDocumentPosition, each position is mapped to its DTO before buffering. Chunks
        // go to the inventory-only endpoint, which takes just the document's msId.
        NewInventoryPositionTOMapper dtoMapper = new NewInventoryPositionTOMapper();
        InventoryDocumentNewPositionsMapper mapper = new InventoryDocumentNewPositionsMapper();
        return Observable.fromIterable(positions)
                .map(dtoMapper::apply)
                .buffer(100, 100)
                .subscribeOn(Schedulers.computation())
                .flatMap(dtoSources -> mNewRemoteApi
                        .newInventoryPosition(documentId.getMsId().toString(), dtoSources, INVENTORY_POSITIONS_EXPAND)
                        .toObservable())
                .map(mapper::apply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Completable recalcCalculatedQuantity(Id id) {
        // Sends the recalculation request for the document's msId and completes without a value.
        return mNewRemoteApi.recalcCalculatedQuantity(id.getMsId().toString())
                .compose(applyCompletableSchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<GenericPosition>> putGenericPosition(Id documentId, List<GenericPosition> positions) {
        // Chunks of 100 DTOs are sent with putPosition to the standalone positions endpoint, and
        // each response is mapped back with a mapper bound to the document's type.
        GenericPositionToNewPositionTOMapper dtoMapper = new GenericPositionToNewPositionTOMapper();
        DocumentNewPositionMapper mapper = new DocumentNewPositionMapper(documentId.getType());
        return Observable.fromIterable(positions)
                .map(dtoMapper::apply)
                .buffer(100, 100)
                .flatMap(dtoSources -> mNewRemoteApi
                        .putPosition(documentId.getType().toString(), documentId.getMsId().toString(), dtoSources, POSITIONS_STANDALONE)
                        .toObservable())
                .map(response -> {
                    // Builds one list for each chunk response, so the caller receives one emission
                    // per chunk rather than a single merged list.
                    List<GenericPosition> positions1 = new ArrayList<>();
                    for (NewPositionTO newPositionTO : response) {
                        positions1.add(mapper.apply(newPositionTO));
                    }
                    return positions1;
                })
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<List<GenericPosition>> newGenericPosition(Id documentId, List<GenericPosition> positions) {
        // Same chunking as putGenericPosition, but through newPosition, so the server creates the
        // positions instead of updating them.
        GenericPositionToNewPositionTOMapper dtoMapper = new GenericPositionToNewPositionTOMapper();
        DocumentNewPositionMapper mapper = new DocumentNewPositionMapper(documentId.getType());
        return Observable.fromIterable(positions)
                .map(dtoMapper::apply)
                .buffer(100, 100)
                .flatMap(dtoSources -> mNewRemoteApi
                        .newPosition(documentId.getType().toString(), documentId.getMsId().toString(), dtoSources, POSITIONS_STANDALONE)
                        .toObservable())
                .map(response -> {
                    // Each chunk's created positions are emitted as a separate list.
                    List<GenericPosition> positions1 = new ArrayList<>();
                    for (NewPositionTO newPositionTO : response) {
                        positions1.add(mapper.apply(newPositionTO));
                    }
                    return positions1;
                })
                .compose(applySchedulers(SchedulerType.IO));
    }

    @Override
    public Observable<Integer> deletePosition(Id documentId, List<Id> positions) {
        // Position ids become meta DTOs, grouped into chunks of 100 for the delete endpoint.
        InventoryMetaTOMapper dtoMapper = new InventoryMetaTOMapper();
        return Observable.fromIterable(positions)
                .map(dtoMapper::apply)
                .buffer(100, 100)
                .subscribeOn(Schedulers.computation())
                .flatMap(dtoSources -> mNewRemoteApi.deletePosition(documentId.getType().toString(), documentId.getMsId().toString(), dtoSources, POSITIONS_STANDALONE)
                        .toObservable()
                        .flatMap(result -> {
                            if (result == null) {
                                return null;
                            }
                            if (result.error() != null) {
                                return Observable.error(result.error());
                            }
                            // The response is checked for null first, and only a response that is
                            // unsuccessful and has an error body counts as a failure.
                            if (result.response() != null && !result.response().isSuccessful() && result.response().errorBody() != null) {
                                return Observable.error(new HttpException(result.response()));
                            }
                            return Observable.just(dtoSources.size());
                        }))
                .compose(applySchedulers(SchedulerType.IO));
    }
}
