/*
 * Builds the starting filter lists for the app's filter screens, and maps those screens to
 * analytics event names. provideFilters picks one private builder per screen family; each builder
 * returns new Filter objects whose dictionary values are empty payload lists and whose input and
 * date values are empty strings. Document screens share the mutable list from
 * provideDocumentFilters and then insert or append the filters that set them apart.
 * provideDocBindFilters and getDefaultFiltersForDocument instead fill their filters from the
 * entities or types they are given. No state is kept between calls, so each call returns new lists
 * that the caller may change.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentFilters
import com.evdano.moysklad.mobile.domain.model.filters.AssortmentSelectFilters
import com.evdano.moysklad.mobile.domain.model.filters.CounterpartyFilters
import com.evdano.moysklad.mobile.domain.model.filters.CustomerOrderDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.DateRangeFilter
import com.evdano.moysklad.mobile.domain.model.filters.DemandDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.EnterDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.FilterScreenType
import com.evdano.moysklad.mobile.domain.model.filters.FilterType
import com.evdano.moysklad.mobile.domain.model.filters.InputFilter
import com.evdano.moysklad.mobile.domain.model.filters.InventoryDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.InvoiceInDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.InvoiceOutDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.LossDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.MonetaryDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.MoveDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.MultiSelectPayLoad
import com.evdano.moysklad.mobile.domain.model.filters.PayLoad
import com.evdano.moysklad.mobile.domain.model.filters.PurchaseOrderDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.RetailShiftFilters
import com.evdano.moysklad.mobile.domain.model.filters.SalesReturnDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilter
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilterSelection
import com.evdano.moysklad.mobile.domain.model.filters.SelectPayLoad
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsMoneyFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsProductSalesFilters
import com.evdano.moysklad.mobile.domain.model.filters.StatisticsRetailStoreFilters
import com.evdano.moysklad.mobile.domain.model.filters.SupplyDocumentFilters
import com.evdano.moysklad.mobile.domain.model.filters.TaskFilters
import com.evdano.moysklad.mobile.domain.model.filters.TaskOperationFilters
import com.evdano.moysklad.mobile.domain.model.filters.UnknownFilters
import kotlin.jvm.JvmStatic

/**
 * A singleton with no fields, so each function depends only on its arguments and on the providers
 * it calls.
 */
object FiltersProvider {

    /**
     * Returns a single ASSORTMENT_TYPE filter, preselected with every type
     * SupportedAssortmentTypes allows for this document. The document type is passed as documentType.
     */
    fun getDefaultFiltersForDocument(documentType: EntityType): List<Filter> {
        return listOf(
                DictFilter(FilterType.ASSORTMENT_TYPE, isMandatory = false, isSelected = true, value = SupportedAssortmentTypes.getEntityTypes(documentType).map {
                    // Each supported type becomes one payload: its id is the enum's toString(),
                    // its label is the full name or "" when getFullNameForType returns null, and
                    // the EntityType itself is kept as the payload object.
                    MultiSelectPayLoad(it.toString(), SupportedAssortmentTypes.getFullNameForType(it)
                            ?: "", it)
                }, entityType = EntityType.ASSORTMENT_TYPE, documentType = documentType)
        )
    }

    @JvmStatic
    fun provideDocBindFilters(types: List<EntityType>?,
                              organization: Organization?,
                              counterparty: IAgentBase?,
                              source: EntityType): List<Filter> {
        // Payment flags only differ when binding a single retail shift
        val (linkedTypes: List<EntityType>?, isPaid: Boolean?, isPaidInCash: Boolean?) = when {
            // With null or empty types, the linked types come from MsRelationsProvider for the
            // source, ISPAID is "false" and ISPAIDINCASH is omitted. The provider's result can be
            // null, which drops the DOCUMENTTYPE filter below. Example: types = emptyList() gives
            // Triple(getLinkedDocTypes(source), false, null).
            types == null || types.isEmpty() -> Triple(MsRelationsProvider.getLinkedDocTypes(source), false, null)
            // Taken only when the list holds exactly one element and that element is RETAIL_SHIFT.
            // A list such as [RETAIL_SHIFT, DEMAND] falls to the final else branch instead, which
            // sets isPaid to false.
            types.size == 1 && types[0] == EntityType.RETAIL_SHIFT -> when (source) {
                // Example: types = [RETAIL_SHIFT] with source PAYMENT_IN yields an ISPAID filter
                // with value "false" and no ISPAIDINCASH filter.
                EntityType.PAYMENT_IN -> Triple(types, false, null)
                // For CASH_IN the roles swap: ISPAIDINCASH is "false" and ISPAID is left out. Any
                // other source produces neither payment filter.
                EntityType.CASH_IN -> Triple(types, null, false)
                else -> Triple(types, null, null)
            }
            else -> Triple(types, false, null)
        }

        // listOfNotNull drops the null results of the ?.let blocks while keeping the order of the
        // rest, so a missing organization simply shifts the later filters up.
        return listOfNotNull(
                organization?.let {
                    // The payload id comes from the entity's id href, or "" when the id or its
                    // href is null. The label is the name, or "" when it is null. The entity
                    // itself rides along as the payload object.
                    DictFilter(FilterType.ORGANIZATION, isMandatory = false, isSelected = true, value = listOf(
                            SelectPayLoad(it.id?.href
                                    ?: "", it.name ?: "", it)
                    ), entityType = EntityType.ORGANIZATION)
                },
                (if (!(linkedTypes!=null && linkedTypes.size == 1 &&
                                linkedTypes.first() == EntityType.RETAIL_SHIFT)) counterparty else null)?.let {
                    // Reached only when counterparty is non-null and linkedTypes is not exactly
                    // [RETAIL_SHIFT]. A null linkedTypes counts as "not a single shift", so the
                    // counterparty is kept in that case. Example: types = [RETAIL_SHIFT] with a
                    // counterparty given still returns no COUNTERPARTY filter.
                    DictFilter(FilterType.COUNTERPARTY, isMandatory = false, isSelected = true, value = listOf(
                            SelectPayLoad(it.id?.href
                                    ?: "", it.name ?: "", it)
                    ), entityType = EntityType.COUNTERPARTY)
                },
                isPaid?.let {
                    // The Boolean is stored as its string form, so the filter value is "false" (or
                    // "true"). The filter exists only when the when-block produced a non-null
                    // isPaid.
                    InputFilter(FilterType.ISPAID, isMandatory = false, isSelected = true, value = it.toString())
                },
                isPaidInCash?.let {
                    // The same string conversion as ISPAID. This filter appears only for the
                    // CASH_IN plus single RETAIL_SHIFT case above.
                    InputFilter(FilterType.ISPAIDINCASH, isMandatory = false, isSelected = true, value = it.toString())
                },
                linkedTypes?.takeIf { it.isNotEmpty() }?.let {
                    // Emitted only for a non-null, non-empty type list. Its entityType is the
                    // source type passed in, not a fixed dictionary type like the other filters
                    // here.
                    DictFilter(FilterType.DOCUMENTTYPE, isMandatory = false, isSelected = true, value = it.map {
                        // The document-type payloads carry an empty label. Only the enum's
                        // toString() serves as id, and the EntityType is kept as the payload
                        // object.
                        MultiSelectPayLoad(it.toString(), "", it)
                    }, entityType = source)
                }
        )
    }

    /**
     * The when has no else branch, so the compiler requires it to cover every FilterScreenType
     * subtype, and adding one forces a case here. Several screens share a builder: invoice-out,
     * demand and sales return use the outcome list; purchase order, invoice-in and supply use the
     * income list; loss and enter share one list. UnknownFilters gets an empty list.
     */
    fun provideFilters(filterScreenType: FilterScreenType): List<Filter> = when (filterScreenType) {
        is AssortmentFilters -> provideAssortmentFilters()
        is AssortmentSelectFilters -> provideAssortmentSelectFilters(filterScreenType)
        is TaskFilters -> provideTaskFilters()
        is TaskOperationFilters -> provideTaskOperationFilters()
        is CounterpartyFilters -> provideCounterpartyFilters()
        is CustomerOrderDocumentFilters -> provideCustomerOrderFilters()
        is InvoiceOutDocumentFilters -> provideOutcomeDocumentFilters()
        is DemandDocumentFilters -> provideOutcomeDocumentFilters()
        is SalesReturnDocumentFilters -> provideOutcomeDocumentFilters()
        is PurchaseOrderDocumentFilters -> provideIncomeDocumentFilters()
        is InvoiceInDocumentFilters -> provideIncomeDocumentFilters()
        is SupplyDocumentFilters -> provideIncomeDocumentFilters()
        is MoveDocumentFilters -> provideMoveDocumentFilters()
        is InventoryDocumentFilters -> provideInventoryDocumentFilters()
        is LossDocumentFilters -> provideLossEnterDocumentFilters()
        is EnterDocumentFilters -> provideLossEnterDocumentFilters()
        is MonetaryDocumentFilters -> provideMonetaryDocumentFilters()
        is StatisticsMoneyFilters -> provideStatisticsMoneyFilters()
        is StatisticsFilters -> provideStatisticsDefaultFilters()
        is StatisticsRetailStoreFilters -> provideStatisticsPointOfSaleFilters()
        is StatisticsProductSalesFilters -> provideStatisticsProductSalesFilters()
        is RetailShiftFilters -> provideRetailShiftFilters()
        is UnknownFilters -> emptyList()
    }

    /**
     * The five dictionary filters at the head (type, stock, folder, stock mode, quantity mode)
     * have isSelected = true, and all later ones false. The three segmented filters start at LEFT,
     * except ARCHIVED, which starts at MIDDLE.
     */
    private fun provideAssortmentFilters(): List<Filter> {
        return listOf(
                DictFilter(FilterType.ASSORTMENT_TYPE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ASSORTMENT_TYPE),
                DictFilter(FilterType.STOCK, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STORE),
                DictFilter(FilterType.PRODUCT_FOLDER, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.PRODUCT_FOLDER),
                DictFilter(FilterType.STOCK_MODE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STOCK_MODE),
                DictFilter(FilterType.QUANTITY_MODE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.QUANTITY_MODE),

                InputFilter(FilterType.CODE, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.ARTICLE, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.EXTERNAL_CODE, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.DESCRIPTION, isMandatory = false, isSelected = false, value = ""),

                SegmentedFilter(FilterType.WEIGHED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),

                DateRangeFilter(FilterType.UPDATED, isMandatory = false, isSelected = false, value = Pair("", "")),
                DictFilter(FilterType.UPDATED_BY, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                DictFilter(FilterType.EMPLOYEE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                DictFilter(FilterType.GROUP, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.GROUP),
                SegmentedFilter(FilterType.SHARED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.ARCHIVED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.MIDDLE)
        )
    }

    /**
     * This is the same list as provideAssortmentFilters in the same order, minus the STOCK filter.
     * A change to one list usually needs the same change in the other.
     */
    private fun provideAssortmentSelectFilters(assortmentSelectFilters: AssortmentSelectFilters): List<Filter> {
        return listOf(
                DictFilter(FilterType.ASSORTMENT_TYPE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ASSORTMENT_TYPE),
                DictFilter(FilterType.PRODUCT_FOLDER, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.PRODUCT_FOLDER),
                DictFilter(FilterType.STOCK_MODE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STOCK_MODE),
                DictFilter(FilterType.QUANTITY_MODE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.QUANTITY_MODE),

                InputFilter(FilterType.CODE, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.ARTICLE, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.EXTERNAL_CODE, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.DESCRIPTION, isMandatory = false, isSelected = false, value = ""),

                SegmentedFilter(FilterType.WEIGHED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),

                DateRangeFilter(FilterType.UPDATED, isMandatory = false, isSelected = false, value = Pair("", "")),
                DictFilter(FilterType.UPDATED_BY, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                DictFilter(FilterType.EMPLOYEE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                DictFilter(FilterType.GROUP, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.GROUP),
                SegmentedFilter(FilterType.SHARED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.ARCHIVED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.MIDDLE)
        )
    }

    /**
     * Organization, counterparty and money-document type start with isSelected = true. Everything
     * after them, from incoming number to UPDATED_BY, starts false. Unlike the goods-document
     * lists, this one has no STATE filter.
     */
    private fun provideMonetaryDocumentFilters(): List<Filter> {
        return listOf(
                DictFilter(FilterType.ORGANIZATION, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION),
                DictFilter(FilterType.COUNTERPARTY, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.COUNTERPARTY),
                DictFilter(FilterType.MONEY_DOCUMENT_TYPE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.MONEY_DOCUMENT_TYPE),

                InputFilter(FilterType.INCOMING_NUMBER, isMandatory = false, isSelected = false, value = ""),
                DateRangeFilter(FilterType.INCOMING_DATE, isMandatory = false, isSelected = false, value = Pair("", "")),
                DateRangeFilter(FilterType.UPDATED, isMandatory = false, isSelected = false, value = Pair("", "")),
                DictFilter(FilterType.EMPLOYEE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                SegmentedFilter(FilterType.SHARED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                DictFilter(FilterType.PROJECT, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.PROJECT),
                DictFilter(FilterType.GROUP, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.GROUP),
                DateRangeFilter(FilterType.MOMENT, isMandatory = false, isSelected = false, value = Pair("", "")),
                SegmentedFilter(FilterType.APPLICABLE, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                DictFilter(FilterType.UPDATED_BY, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE)
        )
    }

    /**
     * SOURCE_STORE and TARGET_STORE are separate filter types but both look up EntityType.STORE,
     * so they pick from the same dictionary. STATE and ORGANIZATION are the only entries with
     * isSelected = true.
     */
    private fun provideMoveDocumentFilters(): List<Filter> {
        return listOf(
                DictFilter(FilterType.STATE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STATE),
                DictFilter(FilterType.ORGANIZATION, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION),
                DictFilter(FilterType.EMPLOYEE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                DictFilter(FilterType.GROUP, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.GROUP),
                DateRangeFilter(FilterType.MOMENT, isMandatory = false, isSelected = false, value = Pair("", "")),
                DateRangeFilter(FilterType.UPDATED, isMandatory = false, isSelected = false, value = Pair("", "")),
                DictFilter(FilterType.SOURCE_STORE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.STORE),
                DictFilter(FilterType.TARGET_STORE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.STORE),
                DictFilter(FilterType.PROJECT, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.PROJECT),
                SegmentedFilter(FilterType.APPLICABLE, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.SHARED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.PRINTED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.PUBLISHED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                DictFilter(FilterType.UPDATED_BY, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE)
        )
    }

    /**
     * This matches the move list except that it has one STORE filter in place of the source and
     * target pair, and it has no APPLICABLE filter.
     */
    private fun provideInventoryDocumentFilters(): List<Filter> {
        return listOf(
                DictFilter(FilterType.STATE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STATE),
                DictFilter(FilterType.ORGANIZATION, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION),
                DictFilter(FilterType.EMPLOYEE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                DictFilter(FilterType.GROUP, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.GROUP),
                DateRangeFilter(FilterType.MOMENT, isMandatory = false, isSelected = false, value = Pair("", "")),
                DateRangeFilter(FilterType.UPDATED, isMandatory = false, isSelected = false, value = Pair("", "")),
                DictFilter(FilterType.STORE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.STORE),
                DictFilter(FilterType.PROJECT, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.PROJECT),
                SegmentedFilter(FilterType.SHARED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.PRINTED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.PUBLISHED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                DictFilter(FilterType.UPDATED_BY, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE)
        )
    }

    /**
     * This is the inventory list with APPLICABLE added before SHARED. Loss and enter screens both
     * receive it through provideFilters.
     */
    private fun provideLossEnterDocumentFilters(): List<Filter> {
        return listOf(
                DictFilter(FilterType.STATE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STATE),
                DictFilter(FilterType.ORGANIZATION, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION),
                DictFilter(FilterType.EMPLOYEE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                DictFilter(FilterType.GROUP, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.GROUP),
                DateRangeFilter(FilterType.MOMENT, isMandatory = false, isSelected = false, value = Pair("", "")),
                DateRangeFilter(FilterType.UPDATED, isMandatory = false, isSelected = false, value = Pair("", "")),
                DictFilter(FilterType.STORE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.STORE),
                DictFilter(FilterType.PROJECT, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.PROJECT),
                SegmentedFilter(FilterType.APPLICABLE, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.SHARED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.PRINTED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.PUBLISHED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                DictFilter(FilterType.UPDATED_BY, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE)
        )
    }

    /**
     * The insert at index 4 puts CUSTOMER just after GROUP in the base list. Example: base indices
     * 0 STATE, 1 ORGANIZATION, 2 EMPLOYEE, 3 GROUP, 4 CONTRACT become ..., 4 CUSTOMER, 5 CONTRACT.
     * apply returns the same mutable list, typed as List.
     */
    private fun provideCustomerOrderFilters(): List<Filter> {
        return provideDocumentFilters().apply {
            add(4, DictFilter(FilterType.CUSTOMER, isMandatory = false, isSelected = true, value = emptyArrayList(),
                    entityType = EntityType.COUNTERPARTY))
            // The add without an index appends, so DELIVERY_PLANNED_MOMENT lands after UPDATED_BY
            // as the last entry. Only customer-order screens get it.
            add(DateRangeFilter(FilterType.DELIVERY_PLANNED_MOMENT, isMandatory = false, isSelected = false, value = Pair("", "")))
        }
    }

    /**
     * This is the same CUSTOMER insertion as the customer-order list but without the delivery
     * date. It serves invoice-out, demand and sales-return screens.
     */
    private fun provideOutcomeDocumentFilters(): List<Filter> {
        return provideDocumentFilters().apply {
            add(4, DictFilter(FilterType.CUSTOMER, isMandatory = false, isSelected = true, value = emptyArrayList(),
                    entityType = EntityType.COUNTERPARTY))
        }
    }

    /**
     * It serves purchase-order, invoice-in and supply screens.
     */
    private fun provideIncomeDocumentFilters(): List<Filter> {
        return provideDocumentFilters().apply {
            // VENDOR takes index 4, the slot CUSTOMER uses in the sales lists, and it also looks
            // up EntityType.COUNTERPARTY. Only the filter type tells the two roles apart.
            add(4, DictFilter(FilterType.VENDOR, isMandatory = false, isSelected = true, value = emptyArrayList(),
                    entityType = EntityType.COUNTERPARTY))
        }
    }

    /**
     * Returns a new MutableList on each call, so the adds done by the customer, outcome and income
     * builders never leak into one another. Their index-4 inserts rely on the first four entries
     * staying STATE, ORGANIZATION, EMPLOYEE, GROUP; reordering them moves the role filter.
     */
    private fun provideDocumentFilters(): MutableList<Filter> {
        return mutableListOf(
                DictFilter(FilterType.STATE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STATE),
                DictFilter(FilterType.ORGANIZATION, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION),
                DictFilter(FilterType.EMPLOYEE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                DictFilter(FilterType.GROUP, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.GROUP),
                DictFilter(FilterType.CONTRACT, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.CONTRACT),
                DateRangeFilter(FilterType.MOMENT, isMandatory = false, isSelected = false, value = Pair("", "")),
                DateRangeFilter(FilterType.UPDATED, isMandatory = false, isSelected = false, value = Pair("", "")),
                DictFilter(FilterType.PROJECT, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.PROJECT),
                DictFilter(FilterType.STORE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.STORE),
                SegmentedFilter(FilterType.SHARED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.PRINTED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.APPLICABLE, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.PUBLISHED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                DictFilter(FilterType.UPDATED_BY, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE)
        )
    }

    /**
     * EMPLOYEE and STATE start with isSelected = true. Then come seven text inputs (code, phone,
     * INN, KPP, discount card and two addresses), followed by the remaining dictionary, date and
     * segmented filters, with ARCHIVED starting at MIDDLE.
     */
    private fun provideCounterpartyFilters(): List<Filter> {
        return listOf(
                DictFilter(FilterType.EMPLOYEE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                DictFilter(FilterType.STATE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STATE),

                InputFilter(FilterType.CODE, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.PHONE, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.INN, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.KPP, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.DISCOUNT_CARD, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.ACTUAL_ADDRESS, isMandatory = false, isSelected = false, value = ""),
                InputFilter(FilterType.LEGAL_ADDRESS, isMandatory = false, isSelected = false, value = ""),

                DictFilter(FilterType.GROUP, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.GROUP),
                DateRangeFilter(FilterType.UPDATED, isMandatory = false, isSelected = false, value = Pair("", "")),
                DictFilter(FilterType.UPDATED_BY, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.EMPLOYEE),
                SegmentedFilter(FilterType.SHARED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.ARCHIVED, isMandatory = false, isSelected = false, value = SegmentedFilterSelection.MIDDLE),
                DictFilter(FilterType.COUNTERPARTY_TYPE, isMandatory = false, isSelected = false, value = emptyArrayList(),
                        entityType = EntityType.COUNTERPARTY_TYPE)
        )
    }

    /**
     * Both segmented filters start with isSelected = true: TASK_ASSIGNED at LEFT and DONE at
     * RIGHT.
     */
    private fun provideTaskFilters(): List<Filter> {
        return listOf(
                SegmentedFilter(FilterType.TASK_ASSIGNED, isMandatory = false, isSelected = true, value = SegmentedFilterSelection.LEFT),
                SegmentedFilter(FilterType.DONE, isMandatory = false, isSelected = true, value = SegmentedFilterSelection.RIGHT)
        )
    }

    /**
     * Every entry starts with isSelected = true, including the MOMENT date range. OPERATION_TYPE
     * looks up EntityType.DOCUMENT_TYPE rather than a dedicated operation type.
     */
    private fun provideTaskOperationFilters(): List<Filter> {
        return listOf(
                DictFilter(FilterType.OPERATION_TYPE, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.DOCUMENT_TYPE),
                DictFilter(FilterType.ORGANIZATION, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION),
                DictFilter(FilterType.COUNTERPARTY, isMandatory = false, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.COUNTERPARTY),
                DateRangeFilter(FilterType.MOMENT, isMandatory = false, isSelected = true, value = Pair("", ""))
        )
    }

    /**
     * The statistics lists set isMandatory to true on every entry. Only STORE starts in the
     * all-selected mode here.
     */
    private fun provideStatisticsMoneyFilters(): List<Filter> {
        // The entries match provideStatisticsDefaultFilters except that STORE carries isHidden =
        // true. PERIOD comes first, as in every statistics list.
        return listOf(
                DateRangeFilter(FilterType.PERIOD, isMandatory = true, isSelected = true, value = Pair("", "")),
                DictFilter(FilterType.ORGANIZATION, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION),
                DictFilter(FilterType.STORE, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STORE, isHidden = true),
                DictFilter(FilterType.PROJECT, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.PROJECT)
        )
    }

    /**
     * This is the base statistics list: PERIOD plus three dictionaries, all mandatory, all with
     * isSelected = true, and none hidden.
     */
    private fun provideStatisticsDefaultFilters(): List<Filter> {
        return listOf(
                DateRangeFilter(FilterType.PERIOD, isMandatory = true, isSelected = true, value = Pair("", "")),
                DictFilter(FilterType.ORGANIZATION, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION),
                DictFilter(FilterType.STORE, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STORE),
                DictFilter(FilterType.PROJECT, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.PROJECT)
        )
    }

    /**
     * Here ORGANIZATION, STORE and PROJECT all carry isHidden = true, so PERIOD is the only entry
     * without that flag.
     */
    private fun provideStatisticsPointOfSaleFilters(): List<Filter> {
        return listOf(
                DateRangeFilter(FilterType.PERIOD, isMandatory = true, isSelected = true, value = Pair("", "")),
                DictFilter(FilterType.ORGANIZATION, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION, isHidden = true),
                DictFilter(FilterType.STORE, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STORE, isHidden = true),
                DictFilter(FilterType.PROJECT, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.PROJECT, isHidden = true)
        )
    }

    /**
     * The document type is passed explicitly as null on each dictionary filter. No filter starts in the
     * all-selected mode.
     */
    private fun provideStatisticsProductSalesFilters(): List<Filter> {
        // The same four entries as provideStatisticsDefaultFilters, all mandatory and none hidden.
        return listOf(
                DateRangeFilter(FilterType.PERIOD, isMandatory = true, isSelected = true, value = Pair("", "")),
                DictFilter(FilterType.ORGANIZATION, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.ORGANIZATION, documentType = null),
                DictFilter(FilterType.STORE, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.STORE, documentType = null),
                DictFilter(FilterType.PROJECT, isMandatory = true, isSelected = true, value = emptyArrayList(),
                        entityType = EntityType.PROJECT, documentType = null)
        )
    }

    /**
     * This is the only builder with a single filter, and its value is Kotlin's emptyList() rather
     * than emptyArrayList().
     */
    private fun provideRetailShiftFilters(): List<Filter> {
        return listOf(
                DictFilter(FilterType.RETAIL_SHIFT, isMandatory = false, isSelected = true, value = emptyList(),
                entityType = EntityType.RETAIL_SHIFT)
        )
    }


    /**
     * Returns a new ArrayList on each call, typed as List<PayLoad>, so no two filters share the
     * same value instance.
     */
    private fun emptyArrayList(): List<PayLoad> = arrayListOf()

    /**
     * Returns the analytics event name for a screen, or null when the screen has no event. Screens
     * without an event include sales return, loss, enter, inventory, task operations, retail
     * shifts, assortment selection and every statistics screen.
     */
    fun provideFilterEvent(filterScreenType: FilterScreenType): String? {
        // The else branch covers every screen not listed, so new FilterScreenType subtypes compile
        // here without change and yield null.
        val event: AnalyticConstants.FilterEvent? = when (filterScreenType) {
            is CustomerOrderDocumentFilters -> AnalyticConstants.FilterEvent.CUSTOMER_ORDER
            is PurchaseOrderDocumentFilters -> AnalyticConstants.FilterEvent.PURCHASE_ORDER
            is InvoiceInDocumentFilters -> AnalyticConstants.FilterEvent.INVOICE_IN
            is InvoiceOutDocumentFilters -> AnalyticConstants.FilterEvent.INVOICE_OUT
            is DemandDocumentFilters -> AnalyticConstants.FilterEvent.DEMAND
            is SupplyDocumentFilters -> AnalyticConstants.FilterEvent.SUPPLY
            is MoveDocumentFilters -> AnalyticConstants.FilterEvent.MOVE
            is MonetaryDocumentFilters -> AnalyticConstants.FilterEvent.MONEY_DOCUMENT
            is TaskFilters -> AnalyticConstants.FilterEvent.TASK
            is AssortmentFilters -> AnalyticConstants.FilterEvent.PRODUCT
            is CounterpartyFilters -> AnalyticConstants.FilterEvent.COUNTERPARTY
            else -> null
        }
        // Kotlin's lowercase() uses the root locale, so the enum name maps the same way on any
        // device. Example: CUSTOMER_ORDER becomes "customer_order", and a null event stays null.
        return event?.name?.lowercase()
    }

}
