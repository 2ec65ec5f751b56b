/*
 * Declares, as a Retrofit interface, the HTTP calls the app makes to the remap 1.2 service, so
 * each method only describes a request and Retrofit builds the implementation. Every relative path
 * shares the same version prefix, either through REMAP_API or the same literal text, and resolves
 * against the base URL of the Retrofit instance that creates this interface. List endpoints take
 * offset and limit query values and return DataList pages, while single-entity calls return one
 * DTO. Writes send either prebuilt JSON text or DTO bodies. Results come back as RxJava Single,
 * Observable or Completable streams, and the request is made only when one is subscribed.
 */
package com.evdano.moysklad.mobile.data.api

import com.google.gson.JsonObject
import com.evdano.moysklad.mobile.data.api.dto.CompanySettingsTO
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyPropertyTO
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyReportTO
import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.EntityMetadataTO
import com.evdano.moysklad.mobile.data.api.dto.NewContractTO
import com.evdano.moysklad.mobile.data.api.dto.NewDocumentTO
import com.evdano.moysklad.mobile.data.api.dto.NewOrganizationTO
import com.evdano.moysklad.mobile.data.api.dto.NewProductFolderTO
import com.evdano.moysklad.mobile.data.api.dto.RequestPrintDocTO
import com.evdano.moysklad.mobile.data.api.dto.RequestPublishedDocTO
import com.evdano.moysklad.mobile.data.api.dto.ResponsePublishedDocTO
import com.evdano.moysklad.mobile.data.api.dto.StockByStoreRowTO
import com.evdano.moysklad.mobile.data.api.dto.StockItemTO
import com.evdano.moysklad.mobile.data.api.dto.TemplateTO
import com.evdano.moysklad.mobile.data.api.dto.common.AccountProperty
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.data.api.dto.common.CustomEntityTO
import com.evdano.moysklad.mobile.data.api.dto.common.DeleletedMetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewEmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.NewProjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.RetailStoreTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.NewExpenseItemTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.NewInventoryPositionTO
import com.evdano.moysklad.mobile.data.api.dto.firebasetoken.TokenTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.ContextEmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewAssortmentTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewBundleTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCounterpartyTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCountryTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewNoteTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewProductTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewServiceTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewStoreTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewTaskTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewVariantTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NoteTO
import com.evdano.moysklad.mobile.data.api.dto.notificationsettings.NotificationSettingsGroupsTO
import com.evdano.moysklad.mobile.data.api.dto.outputTO.CounterpartiesReportTO
import com.evdano.moysklad.mobile.data.api.dto.reports.MoneyReportTO
import com.evdano.moysklad.mobile.data.api.dto.reports.RetailStoreReportTO
import com.evdano.moysklad.mobile.data.api.dto.reports.SalesByProductTO
import com.evdano.moysklad.mobile.data.api.dto.retailstore.RetailShiftPositionTO
import com.evdano.moysklad.mobile.data.api.dto.statistics.MoneyStatisticsTO
import com.evdano.moysklad.mobile.data.api.dto.statistics.RetailShiftStatisticTO
import com.evdano.moysklad.mobile.data.api.dto.statistics.StatisticsTO

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Holds no state; a Retrofit instance turns each annotated method into a call. A query parameter
 * passed as null is left out of the URL, while an empty string is sent as an empty value, which
 * matters for the many "" defaults below.
 */
interface NewMoySkladApi {

    /**
     * Private constants only, so REMAP_API is visible just inside this interface.
     */
    companion object {
        /**
         * The prefix has no leading slash, so it is appended to the base URL path rather than
         * replacing it. Several methods spell out the same "remap/1.2" text directly, and both
         * forms produce the same URL.
         */
        private const val REMAP_API = "remap/1.2"
    }

    /**
     * Reads one page of the operation journal; through the Kotlin defaults, expand, search, filter
     * and order are sent as empty values, not omitted. Here limit comes before offset, while
     * getDocs takes offset first, so positional arguments are easy to swap. getMonetaryDocuments
     * uses the same path but parses rows as NewDocumentTO.
     */
    @GET(REMAP_API + "/entity/operation")
    fun getAllDocuments(@Query("limit") count: Int, @Query("offset") offset: Int,
                        @Query("expand") expand: String = "", @Query("search") search: String = "", @Query("filter") filter: String = "",
                        @Query("order") order: String = ""): Single<DataList<DocumentTO>>

    /**
     * Same paging pattern for tasks, but with no search parameter, so narrowing happens only
     * through filter.
     */
    @GET(REMAP_API + "/entity/task")
    fun getTasks(@Query("limit") count: Int, @Query("offset") offset: Int,
                 @Query("expand") expand: String = "", @Query("filter") filter: String = "",
                 @Query("order") order: String = ""): Single<DataList<NewTaskTO>>

    /**
     * docType fills the entity segment, so one method lists any document kind whose name is placed
     * in the path. All seven parameters are required, so callers pass empty strings for unused
     * ones, and those still go out as empty query values.
     */
    @GET(REMAP_API + "/entity/{docType}")
    fun getDocs(@Path("docType") docType: String, @Query("offset") offset: Int, @Query("limit") limit: Int,
                @Query("order") order: String, @Query("search") search: String, @Query("filter") filter: String,
                @Query("expand") expand: String): Observable<DataList<NewerDocumentTO>>

    /**
     * Both type and id are path segments, so goodType selects the collection the id is deleted
     * from. Result wraps either the HTTP response or the network failure, so the Single succeeds
     * even when the request fails, and callers must inspect the Result for errors.
     */
    @DELETE(REMAP_API + "/entity/{goodType}/{goodId}")
    @Headers("Content-Type: application/json")
    fun deleteGood(@Path("goodType") goodType: String, @Path("goodId") goodId: String): Single<Result<String>>

    /**
     * Deletes one task by id; as with deleteGood, failures arrive inside the Result instead of
     * through onError.
     */
    @DELETE(REMAP_API + "/entity/task/{id}")
    fun deleteTask(@Path("id") taskId: String): Single<Result<String>>


    /**
     * Removal is a POST to a delete sub-resource that carries the metas of the positions to drop,
     * so several positions go in one request. An empty list still sends a request.
     */
    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/entity/{type}/{id}/positions/delete/")
    fun deletePosition(@Path("type") type: String, @Path("id") id: String, @Body positionsMeta: List<DeleletedMetaTO>,
                       @Query("expand") expand: String = ""): Single<Result<String>>

    /*
    * Создание задачи
    * */

    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/entity/task")
    fun createTask(@Body taskJson: String, @Query("expand") expand: String): Single<NewTaskTO>

    /**
     * Replaces fields of an existing task with the prebuilt JSON text. The expand string shapes
     * the returned NewTaskTO in the same way as in createTask.
     */
    @Headers("Content-Type: application/json")
    @PUT(REMAP_API + "/entity/task/{id}")
    fun updateTask(@Path("id") taskId: String, @Query("expand") expand: String, @Body taskJson: String): Single<NewTaskTO>

    /*
    * Получение списка товаров/услуг
    *
    * @param offset {Int} - офсет
    *         limit {Int} - лимит
    *         filter {String} - фильтр
    * */
    @GET(REMAP_API + "/entity/assortment/")
    fun getAssortments(@Query("offset") offset: Int, @Query("limit") limit: Int,
                       @Query("expand") expand: String = "", @Query("filter") filter: String = "",
                       @Query("order") order: String = ""): Observable<DataList<NewAssortmentTO>>

    /**
     * Same endpoint as getAssortments with extra stock options. stockstore, scope and stockmoment
     * are nullable, so a null drops them from the URL, while the "" defaults still send empty
     * expand, filter and order values.
     */
    @GET("remap/1.2/entity/assortment/")
    fun getAssortmentsExtended(@Query("offset") offset: Int, @Query("limit") limit: Int,
                       @Query("expand") expand: String = "", @Query("filter") filter: String = "",
                       @Query("stockstore") stockstore: String?, @Query("scope") scope: String?,
                       @Query("stockmoment") stockmoment: String?,
                       @Query("order") order: String = ""): Observable<DataList<NewAssortmentTO>>

    // Получение информации о стране товара
    @GET(REMAP_API + "/entity/country/")
    fun getCountryFiltered(@Query("offset") offset: Int, @Query("limit") limit: Int,
                           @Query("expand") expand: String = "",
                           @Query("search") search: String): Observable<DataList<NewCountryTO>>

    // Получение единицы измерения товара
    @GET(REMAP_API + "/entity/uom/")
    fun getUomFiltered(@Query("offset") offset: Int, @Query("limit") limit: Int,
                           @Query("expand") expand: String = "",
                           @Query("search") search: String): Observable<DataList<UomTO>>

    /**
     * filter and expand default to null here, so they are omitted unless given. momentFrom and
     * momentTo are required and are sent exactly as the caller formats them.
     */
    @GET("remap/1.2/report/profit/byproduct")
    fun getSalesByProduct(
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("momentFrom") momentFrom: String,
            @Query("momentTo") momentTo: String,
            @Query("filter") filter: String? = null,
            @Query("expand") expand: String? = null
    ): Single<DataList<SalesByProductTO>>

    /**
     * expand is nullable, so a null skips the expand parameter entirely instead of sending an
     * empty value.
     */
    @GET("remap/1.2/entity/product/{productId}")
    fun getProduct(@Path("productId") productId: String, @Query("expand") expand: String?): Single<NewProductTO>

    /**
     * Unlike getProduct and getVariant, this read also sends a required limit query value.
     */
    @GET("remap/1.2/entity/bundle/{bundleId}")
    fun getBundle(@Path("bundleId") bundleId: String, @Query("expand") expand: String?, @Query("limit") limit: Int): Single<NewBundleTO>

    /**
     * Fetches one variant by id with an optional expand and parses it as NewVariantTO.
     */
    @GET("remap/1.2/entity/variant/{variantId}")
    fun getVariant(@Path("variantId") variantId: String, @Query("expand") expand: String?): Single<NewVariantTO>

    /**
     * Lists the variants that match filter but parses them as NewAssortmentTO rows, so callers get
     * the assortment shape rather than NewVariantTO. All three query values are required.
     */
    @GET("remap/1.2/entity/variant")
    fun getVariants(@Query("filter") filter: String, @Query("expand") expand: String,
                    @Query("limit") limit: Int): Single<DataList<NewAssortmentTO>>

    /**
     * Same single-read shape as getProduct, for services.
     */
    @GET("remap/1.2/entity/service/{serviceId}")
    fun getService(@Path("serviceId") serviceId: String, @Query("expand") expand: String?): Single<NewServiceTO>

    /*
    * Создание и изменение товара
    * */
    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/entity/{assortmentType}")
    fun newAssortment(@Path("assortmentType") assortmentType: String, @Body dataToSend: String,
                      @Query("expand") expand: String ): Single<NewAssortmentTO>

    /**
     * Both segments form the URL, so assortmentType chooses the collection in which assortmentId
     * is updated. The body is sent as the prebuilt text, and the reply is parsed as
     * NewAssortmentTO whatever the type.
     */
    @Headers("Content-Type: application/json")
    @PUT(REMAP_API + "/entity/{assortmentType}/{assortmentId}")
    fun putAssortment(@Path("assortmentType") assortmentType: String, @Path("assortmentId") assortmentId: String,
                      @Body dataToSend: String,
                      @Query("expand") expand: String ): Single<NewAssortmentTO>
    /*
    * Получение шаблонов документа
    * */

    @Headers("Content-Type: application/json")
    @PUT(REMAP_API + "/entity/{docType}/new")
    fun documentTemplate(@Path("docType") docType: String,
                         @Query("expand") expand: String): Observable<NewerDocumentTO>

    /**
     * Same PUT to the "new" sub-path as documentTemplate, but with a body; documentTemplate sends
     * no body at all.
     */
    @Headers("Content-Type: application/json")
    @PUT(REMAP_API + "/entity/{docType}/new")
    fun documentBasedTemplate(@Path("docType") docType: String, @Query("expand") expand: String,
                              @Body dataToSend: String): Observable<NewerDocumentTO>

    /*
    * Сохранение нового документа
    * */
    @Headers("Content-Type: application/json", "X-Evdano-Precision: true")
    @POST("remap/1.2/entity/{docType}")
    fun newDocument(@Path("docType") docType: String, @Body dataToSend: String,
                    @Query("expand") expand: String = ""): Observable<NewerDocumentTO>

    /*
    * Добавление позиций в инвентаризацию
    * */

    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/entity/inventory/{id}/positions/")
    fun newInventoryPosition(@Path("id") invetoryId: String, @Body positionTO: List<NewInventoryPositionTO>,
                    @Query("expand") expand: String = ""): Single<List<NewPositionTO>>


    /*
    * Добавление новой позиции в документ
    * */

    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/entity/{docType}/{id}/positions/")
    fun newPosition(@Path("docType") docType: String, @Path("id") id: String, @Body positionTO: List<NewPositionTO>,
                    @Query("expand") expand: String = ""): Single<List<NewPositionTO>>

    /*
    * Изменение уже созданного документа
    * */

    @Headers("Content-Type: application/json", "X-Evdano-Precision: true")
    @PUT("remap/1.2/entity/{docType}/{docId}")
    fun putDocument(@Path("docType") docType: String, @Path("docId") docId: String, @Body dataToSend: String,
                    @Query("expand") expand: String): Observable<NewerDocumentTO>

    /**
     * Produces the same request as newPosition: a POST of a position list to the positions path,
     * with the same return type.
     */
    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/entity/{docType}/{id}/positions/")
    fun putPosition(@Path("docType") docType: String, @Path("id") id: String, @Body positionTO: List<NewPositionTO>,
                    @Query("expand") expand: String = ""): Single<List<NewPositionTO>>


    /*
    * Пересчет расчетного количества в инвентаризации
    * */

    @Headers("Content-Type: application/json")
    @PUT(REMAP_API + "/rpc/inventory/{id}/recalcCalculatedQuantity/")
    fun recalcCalculatedQuantity(@Path("id") inventoryId: String): Completable


    /*
    * Получение одного документа
    * */

    @GET(REMAP_API + "/entity/{docType}/{docId}")
    fun getDocument(@Path("docType") docType: String, @Path("docId") docId: String,
                    @Query("expand") expand: String = ""): Observable<NewerDocumentTO>


    /*
    * Удаление документа
    * */

    @Headers("Content-Type: application/json")
    @DELETE(REMAP_API + "/entity/{docType}/{docId}")
    fun deleteDocument(@Path("docType") docType: String, @Path("docId") docId: String): Observable<Result<String>>

    /*
    * Контрагенты
    * */

    @GET(REMAP_API + "/entity/counterparty/")
    fun getCounterpartyFiltered(@Query("offset") offset: Int, @Query("limit") limit: Int,
                                @Query("expand") expand: String? = "", @Query("search") search: String? = "",
                                @Query("filter") filter: String? = "", @Query("order") order: String? = ""): Observable<DataList<NewCounterpartyTO>>

    /**
     * The value named agentHref is bound to the filter query parameter and sent as given, so the
     * caller builds the whole filter text. null omits it, and the "" default sends it empty.
     */
    @GET(REMAP_API + "/entity/contract/")
    fun getContractsFilteredByAgent(@Query("offset") offset: Int, @Query("limit") limit: Int,
                                @Query("expand") expand: String? = "", @Query("search") search: String? = "",
                                @Query("filter") agentHref: String? = ""): Observable<DataList<NewContractTO>>

    /**
     * search has no default and is not nullable, so every call sends it; an empty string gives an
     * empty search value.
     */
    @GET(REMAP_API + "/entity/employee")
    fun getEmployeeList(@Query("offset") offset: Int, @Query("limit") limit: Int,
                        @Query("expand") expand: String = "", @Query("search") search: String): Observable<DataList<NewEmployeeTO>>

    /**
     * search is nullable with an "" default: null omits it, and the default sends it empty.
     */
    @GET(REMAP_API + "/entity/organization/")
    fun getOrganizationListFiltered(@Query("offset") offset: Int,
                                    @Query("limit") limit: Int,
                                    @Query("expand") expand: String = "",
                                    @Query("search") search: String? = ""): Observable<DataList<NewOrganizationTO>>

    /**
     * Reads one retail store as a Single, while most other single reads here return Observable.
     */
    @GET(REMAP_API + "/entity/retailstore/{id}")
    fun getRetailStore(@Path("id") retailsStoreId: String,
                          @Query("expand") expand: String): Single<RetailStoreTO>


    /**
     * Retail cash-in documents are read through their own entity path but parsed into the shared
     * NewerDocumentTO type.
     */
    @GET("remap/1.2/entity/retaildrawercashin/{id}")
    fun getRetailCashIn(@Path("id") cashInId: String,
                               @Query("expand") expand: String): Observable<NewerDocumentTO>

    /**
     * Mirror of getRetailCashIn for cash-out documents, with the same required expand.
     */
    @GET("remap/1.2/entity/retaildrawercashout/{id}")
    fun getRetailCashOut(@Path("id") cashOutId: String,
                        @Query("expand") expand: String): Observable<NewerDocumentTO>

    /**
     * Same paging and nullable search rules as getOrganizationListFiltered, for projects.
     */
    @GET(REMAP_API + "/entity/project/")
    fun getProjectListFiltered(@Query("offset") offset: Int,
                               @Query("limit") limit: Int,
                               @Query("expand") expand: String = "",
                               @Query("search") search: String? = ""): Observable<DataList<NewProjectTO>>

    /**
     * Same paging and nullable search rules, for stores.
     */
    @GET(REMAP_API + "/entity/store/")
    fun getStoresFiltered(@Query("offset") offset: Int,
                          @Query("limit") limit: Int,
                          @Query("expand") expand: String = "",
                          @Query("search") search: String? = ""): Observable<DataList<NewStoreTO>>


    /**
     * Has no expand parameter, so the group comes back only as the server returns it by default.
     */
    @GET(REMAP_API + "/entity/group/{id}")
    fun getGroup(@Path("id") id: String): Observable<GroupTO>

    /**
     * Group list with the shared offset, limit, expand and nullable search pattern.
     */
    @GET(REMAP_API + "/entity/group/")
    fun getGroupListFiltered(@Query("offset") offset: Int,
                             @Query("limit") limit: Int,
                             @Query("expand") expand: String = "",
                             @Query("search") search: String? = ""): Observable<DataList<GroupTO>>

    /**
     * offset and limit are nullable, so passing null leaves them out of the URL; filter is always
     * sent.
     */
    @GET(REMAP_API + "/report/stock/all")
    fun getStocks(@Query("offset") offset: Int?,
                  @Query("limit") limit: Int?,
                  @Query("filter") filter: String): Observable<DataList<StockItemTO>>

    /*
    * Получение шаблонов документа
    * */

    @GET(REMAP_API + "/entity/{type}/metadata/customtemplate")
    fun getCustomTemplates(@Path("type") docType: String): Observable<DataList<TemplateTO>>

    /**
     * Counterpart to getCustomTemplates that reads the embedded templates for the same document
     * type.
     */
    @GET(REMAP_API + "/entity/{type}/metadata/embeddedtemplate")
    fun getDefaultTemplates(@Path("type") docType: String): Observable<DataList<TemplateTO>>

    /*
    * Печать документа
    *
    * */

    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/entity/{type}/{id}/export")
    fun printDocument(@Path("type") docType: String, @Path("id") id: String,
                      @Body docTO: RequestPrintDocTO): Observable<Result<String>>

    /*
    * Конечные приемники FCM-токена
    * */
    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/notification/token/android")
    fun sendToken(@Body token: TokenTO): Single<Result<Void>>


    /*
    * Получение статистической информации
    * */

    @GET("remap/1.2/report/stock/bystore")
    fun getStockByStore(@Query("filter") filter: String): Observable<DataList<StockByStoreRowTO>>

    /**
     * statisticType fills a path segment, so it must be a single segment name. clientDate goes out
     * as the X-Evdano-Accept-Timezone header, not as a query value.
     */
    @GET("remap/1.2/report/{statisticType}/plotseries")
    fun getStatistics(
            @Path("statisticType") statisticType: String,
            @Query("momentFrom") momentFrom: String,
            @Query("momentTo") momentTo: String,
            @Query("interval") interval: String,
            @Query("filter") filter: String,
            @Header("X-Evdano-Accept-Timezone") clientDate: String
    ): Single<StatisticsTO>

    // Настройка уведомлений

    // Подписки
    @GET(REMAP_API + "/notification/subscription")
    fun getNotificationSettings(): Single<NotificationSettingsGroupsTO>

    /**
     * Sends the whole settings object back as the body. Completable only signals success or
     * failure, so no updated settings are returned.
     */
    @PUT(REMAP_API + "/notification/subscription")
    @Headers("Content-Type: application/json")
    fun putNotificationSettings(@Body notificationSettingsGroupsTO: NotificationSettingsGroupsTO): Completable

    /*
    * Категории товаров
    * */

    @GET(REMAP_API + "/entity/productfolder")
    fun getProductFoldersFiltered(@Query("offset") offset: Int, @Query("limit") limit: Int,
                                  @Query("search") search: String): Observable<DataList<NewProductFolderTO>>


    /**
     * A PUT with no body that still declares a JSON content type; completion means a successful
     * response came back.
     */
    @Headers("Content-Type: application/json")
    @PUT(REMAP_API + "/notification/markasreadall")
    fun notificationMarkAsReadAll(): Completable

    /**
     * Marks one notification by id. Non-2xx responses reach onError, because Completable does not
     * wrap results the way Result does.
     */
    @Headers("Content-Type: application/json")
    @PUT(REMAP_API + "/notification/{id}/markasread")
    fun notificationMarkAsRead(@Path("id") id: String): Completable

    /**
     * Deletes one notification by id, with the same Completable error behaviour as
     * notificationMarkAsRead.
     */
    @Headers("Content-Type: application/json")
    @DELETE(REMAP_API + "/notification/{id}")
    fun deleteNotification(@Path("id") id: String): Completable


    /**
     * Queries the notification list path with an id query value rather than an id path segment. It
     * returns a raw JsonObject, so callers read the fields themselves.
     */
    @GET(REMAP_API + "/notification")
    @Headers("Content-Type: application/json")
    fun getNotification(@Query("id") id: String): Single<JsonObject>

    // Получение уведомлений

    @GET(REMAP_API + "/notification")
    @Headers("Content-Type: application/json")
    fun getNotifications(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("order") order: String): Single<DataList<JsonObject>>


    /*
 * Задачи
 * */
    @GET(REMAP_API + "/entity/task/{id}")
    fun getTask(@Path("id") taskId: String, @Query("expand") expand: String): Single<NewTaskTO>


    /*
   * Получение журнала операций
   * */
    @GET(REMAP_API + "/entity/operation")
    fun getMonetaryDocuments(@Query("limit") count: Int, @Query("offset") offset: Int,
                             @Query("expand") expand: String, @Query("search") search: String?, @Query("filter") filter: String = "",
                             @Query("order") order: String = ""): Single<DataList<NewDocumentTO>>

    /*
    *
    * Запрос для трендов по деньгам
    * */


    @GET("remap/1.2/report/money/plotseries")
    fun getMoneyStatistics(
            @Query("momentFrom") momentFrom: String,
            @Query("momentTo") momentTo: String,
            @Query("interval") interval: String,
            @Query("filter") filter: String,
            @Header("X-Evdano-Accept-Timezone") clientDate: String
    ): Single<MoneyStatisticsTO>

    /**
     * Pages through the positions of one document named by docType and docId. Offset comes before
     * limit here, the reverse of the argument order in getAllDocuments.
     */
    @GET(REMAP_API + "/entity/{docType}/{docId}/positions")
    fun getDocumentPositions(
            @Path("docType") docType: String,
            @Path("docId") docId: String,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int,
            @Query("expand") expand: String = ""): Single<DataList<NewPositionTO>>


    /*
    * Статистика на главной по сменам в кассах
    * */

    @GET("remap/1.2/report/retailstore")
    fun getRetailStoresReport(@Query("count") count: Int, @Query("offset") offset: Int): Observable<DataList<RetailStoreReportTO>>

    /**
     * The hyphenated placeholder name is valid for Retrofit, and both ids must be given to
     * complete the URL. limit precedes offset in the arguments.
     */
    @GET(REMAP_API + "/report/retailstore/{id}/retailshifts/{retailshift-id}/sales")
    fun getRetailShiftSales(@Path("id") retailStoreId: String,
                      @Path("retailshift-id") retailShiftId: String,
                      @Query("limit") limit: Int,
                      @Query("offset") offset: Int): Observable<DataList<RetailShiftPositionTO>>


    /**
     * Same path shape and argument order as getRetailShiftSales, ending in returns instead of
     * sales.
     */
    @GET(REMAP_API + "/report/retailstore/{id}/retailshifts/{retailshift-id}/returns")
    fun getRetailShiftReturns(@Path("id") retailStoreId: String,
                            @Path("retailshift-id") retailShiftId: String,
                            @Query("limit") limit: Int,
                            @Query("offset") offset: Int): Observable<DataList<RetailShiftPositionTO>>

    /*
    * Настройки компании и контекст сотрудника
    * */

    @GET(REMAP_API + "/context/companysettings/")
    fun getCompanySettings(): Single<CompanySettingsTO>

    /**
     * Takes no arguments and returns one ContextEmployeeTO, like getCompanySettings above.
     */
    @GET(REMAP_API + "/context/employee/")
    fun getContextEmployee(): Single<ContextEmployeeTO>
    /*
    * Статистика отчетов по смене на каждой кассе
    * */

    @GET(REMAP_API + "/report/retailstore/{id}/retailshifts")
    fun getRetailShiftsReports(@Path("id") retailStoreId: String,
                               @Query("limit") limit: Int,
                               @Query("offset") offset: Int): Single<DataList<RetailShiftStatisticTO>>



    /*
    * Отчет по контрагентам
    * */


    @POST(REMAP_API + "/report/counterparty")
    fun getCounterpartyReports(@Body counterpartiesReportT: CounterpartiesReportTO): Observable<DataList<CounterpartyReportTO>>

    /*
    * Статьи расходов
    * */

    @GET(REMAP_API + "/entity/expenseitem/")
    fun getExpenseItemListFiltered(@Query("offset") offset: Int, @Query("limit") limit: Int,
                                   @Query("expand") expand: String = "",
                                   @Query("search") search: String? = ""
    ): Observable<DataList<NewExpenseItemTO>>

    /**
     * expand is the only query value and there is no paging, so the reply is a single DataList.
     */
    @GET(REMAP_API + "/report/money/byaccount")
    fun getMoneyByAccount(@Query("expand") expand: String): Observable<DataList<MoneyReportTO>>

    /**
     * A null search is omitted, and the "" default sends an empty search.
     */
    @GET(REMAP_API + "/entity/customentity/{customentityId}")
    fun getCustomEntityFiltered(
            @Path("customentityId") customentityId: String,
            @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("expand") expand: String? = "",
            @Query("search") search: String? = ""
    ): Observable<DataList<CustomEntityTO>>

    /**
     * Single counterparty read; expand is non-null, so it is always sent, even when empty.
     */
    @GET(REMAP_API + "/entity/counterparty/{counterpartyId}")
    fun getCounterparty(@Path("counterpartyId") counterpartyId: String,
                        @Query("expand") expand: String): Observable<NewCounterpartyTO>

    /**
     * Creates a counterparty from prebuilt JSON text and returns the created entity, shaped by
     * expand.
     */
    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/entity/counterparty")
    fun createCounterparty(@Body counterpartyJson: String,
                           @Query("expand") expand: String): Observable<NewCounterpartyTO>

    /**
     * Failures arrive inside Result, so subscribers must check it rather than rely on onError.
     */
    @DELETE(REMAP_API + "/entity/counterparty/{cpId}")
    @Headers("Content-Type: application/json")
    fun deleteCounterparty(@Path("cpId") counterpartyId: String): Observable<Result<String>>

    /**
     * The body is the JSON text for the counterparty, and the id in the path picks which one is
     * changed.
     */
    @Headers("Content-Type: application/json")
    @PUT(REMAP_API + "/entity/counterparty/{id}")
    fun updateCounterparty(@Path("id") counterpartyId: String, @Body counterpartyJson: String,
                           @Query("expand") expand: String): Observable<NewCounterpartyTO>

    /*
    * Подсказки реквизитов банка и контрагента
    * */
    @GET(REMAP_API + "/suggest/bank")
    fun getBankAccountProperties(
            @Query("search") bik: String
    ): Observable<DataList<AccountProperty>>

    /**
     * The inn value is sent as the search query, just as getBankAccountProperties sends its bik.
     */
    @GET(REMAP_API + "/suggest/counterparty")
    fun getCounterpartyProperties(
            @Query("search") inn: String
    ): Observable<DataList<CounterpartyPropertyTO>>

    /*
    * Валюты
    * */
    @GET(REMAP_API + "/entity/currency/")
    fun getCurrencyListFiltered(@Query("offset") offset: Int, @Query("limit") limit: Int,
                                @Query("expand") expand: String = "",
                                @Query("search") search: String? = ""
    ): Observable<DataList<CurrencyTO>>

    /**
     * Sends only offset and limit, with no expand or search, unlike getCurrencyListFiltered on the
     * same path.
     */
    @GET(REMAP_API + "/entity/currency/")
    fun getCurrencyList(@Query("offset") offset: Int, @Query("limit") limit: Int
    ): Observable<DataList<CurrencyTO>>

    @GET
    @Streaming
    @Headers("Connection: close")
    fun downloadFile(@Url href: String): Single<Response<ResponseBody>>

    /**
     * Posts a publication request for one document and parses the reply as ResponsePublishedDocTO.
     */
    @Headers("Content-Type: application/json")
    @POST(REMAP_API + "/entity/{type}/{id}/publication")
    fun shareDocument(@Path("type") docType: String, @Path("id") id: String, @Body docTO: RequestPublishedDocTO): Observable<ResponsePublishedDocTO>

    /**
     * The filter value is marked encoded, so it is inserted as is and must already be URL-encoded
     * by the caller; null omits it. The reply is parsed as a map from string keys to
     * EntityMetadataTO values.
     */
    @GET(REMAP_API + "/entity/metadata")
    fun getEntityMetadata(
    @Query(value = "filter", encoded = true) entityType: String?,
            @Query("expand") expand: String,
            @Query("offset") offset: Int,
            @Query("limit") limit: Int
    ): Observable<Map<String, EntityMetadataTO>>


    /*
    * Комментарии к задачам
    * */

    @Headers("Content-Type: application/json")
    @POST("remap/1.2/entity/task/{taskId}/notes")
    fun createTaskNote(@Path("taskId") taskId: String, @Body taskNote: NewNoteTO<NewTaskTO>, @Query("expand") expand: String): Single<List<NoteTO>>

    /**
     * Changes one note of a task and returns that single note, while createTaskNote returns a
     * list.
     */
    @Headers("Content-Type: application/json")
    @PUT("remap/1.2/entity/task/{taskId}/notes/{tasknoteId}")
    fun editTaskNote(@Path("taskId") taskId: String, @Path("tasknoteId") noteId: String, @Body taskNote: NewNoteTO<NewTaskTO>, @Query("expand") expand: String): Single<NoteTO>

    /**
     * Removes one note of a task; failures arrive inside the Result rather than through onError.
     */
    @DELETE("remap/1.2/entity/task/{taskId}/notes/{tasknoteId}")
    fun deleteTaskNote(@Path("taskId") taskId: String, @Path("tasknoteId") tasknoteId: String): Single<Result<String>>
}
