/*
 * Converts a NewServiceTO network object into a Service domain model in a single apply call, so it
 * can be used as an RxJava Function. The required identity fields go into the Service constructor.
 * Optional parts such as UOM, folder, prices, attributes and barcodes are then set one by one
 * through helper mappers held as fields. Absent parts are either left unset or given a default.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.function.lazyThreadUnsafe
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewServiceTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.BuyPriceMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.EmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.GroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.ProductFolderMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.UomMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.model.assortment.Service
import com.evdano.moysklad.mobile.domain.model.common.Image
import com.evdano.moysklad.mobile.domain.model.common.Uom

import io.reactivex.functions.Function

import java.math.BigDecimal
import java.util.UUID

class NewServiceMapper : Function<NewServiceTO, Service> {

    private val idMapper = MetaMapper()
    private val groupMapper = GroupMapper()
    private val employeeMapper = EmployeeMapper()
    private val salePriceMapper by lazyThreadUnsafe { NewSalePriceMapper() }
    private val productFolderMapper by lazyThreadUnsafe { ProductFolderMapper() }
    private val buyPriceMapper by lazyThreadUnsafe { BuyPriceMapper() }
    private val minPriceMapper by lazyThreadUnsafe { NewMinPriceMapper() }
    private val documentAttributesMapper by lazyThreadUnsafe { DocumentAttributesMapper() }
    private val uomMapper by lazyThreadUnsafe { UomMapper() }
    private val barcodesMapper by lazyThreadUnsafe { BarcodesMapper() }

    override fun apply(t: NewServiceTO): Service {
        // The service meta is mandatory: if it maps to null, the whole conversion is aborted with
        // an exception.
        val serviceId = idMapper.apply(t.meta) ?: throw Exception("Service meta is null!")

        // Null rows are dropped. If images or its rows are null, the image list stays null rather
        // than becoming empty.
        val images = t.images?.rows?.filterNotNull()?.map {
            val tiny = it.tiny?.href
            val miniature = it.miniature?.href
            val timestamp = it.updated?.let(DateFormatter::parse)

            // The updated timestamp is parsed only when present, and the sixth Image argument is
            // always null here.
            Image(it.title, it.filename, miniature, tiny, timestamp, null, idMapper.apply(it.meta))
        }

        // A missing description becomes an empty string. id and accountId must be valid UUID
        // strings, because UUID.fromString throws IllegalArgumentException otherwise.
        val serviceModel = Service(
            serviceId,
            images,
            t.name,
            t.description ?: "",
            t.code,
            UUID.fromString(t.id),
            UUID.fromString(t.accountId)
        )

        t.uom?.let {
            // A present UOM whose meta maps to null throws here, even though this Uom is later
            // overwritten with the uomMapper result.
            serviceModel.uom = Uom(idMapper.apply(it.meta) ?: throw Exception("UOM meta is null"), it.name, it.description, it.code)
        }

        serviceModel.pathName = t.pathName

        t.productFolder?.let { serviceModel.productFolder = productFolderMapper.apply(it) }
        t.buyPrice?.let { serviceModel.buyPrice = buyPriceMapper.apply(it) }

        t.minPrice?.let { serviceModel.minPrice = minPriceMapper.apply(it) }
        serviceModel.newSalePrices = t.salePrices?.map(salePriceMapper::apply)
        // VAT falls back to zero when it is absent.
        serviceModel.vat = t.vat ?: BigDecimal.ZERO
        // group and owner are passed to their mappers without a null check, unlike the optional
        // fields above.
        serviceModel.group = groupMapper.apply(t.group)
        serviceModel.owner = employeeMapper.apply(t.owner)

        t.attributes?.let {
            serviceModel.attributes = documentAttributesMapper.apply(it)
        }

        t.barcodes?.let {
            serviceModel.newBarcodes = barcodesMapper.apply(it)
        }

        // Replaces the Uom built earlier, so the final uom always comes from uomMapper whenever a
        // UOM is present.
        t.uom?.let { serviceModel.uom = uomMapper.apply(it) }
        serviceModel.archived = t.archived
        serviceModel.shared = t.shared

        return serviceModel
    }
}
