/*
 * Turns one loaded assortment item, plus its per-store and total stock lists, into a
 * ProductViewModel for the product viewer, as an RxJava Function3 whose apply receives three
 * RxWrapper values. apply branches on the concrete type (Product, Variant, Bundle, Service) and
 * fills the view model's main section map, price list, info list and file list, and, depending on
 * the type, its stock, packs, bundle components or overhead. Attributes are routed through two
 * extension functions: those carrying a file become FileRepresentation fields, and all others
 * become string fields. A missing item or an unsupported type yields a wrapper holding null. Every
 * Field built here has editing switched off; only the view model's isEditable flag, taken from an
 * UPDATE permission check, signals that editing is allowed.
 */
package com.evdano.moysklad.mobile.view.good.productviewer.mappers

import com.evdano.moysklad.mobile.common.file.FileRepresentation
import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.common.formatters.formatQuantity
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.assortment.Product
import com.evdano.moysklad.mobile.domain.model.assortment.Service
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.common.StockByStore
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes
import com.evdano.moysklad.mobile.domain.providers.checkProductPermission
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import com.evdano.moysklad.mobile.view.good.common.Field
import com.evdano.moysklad.mobile.view.good.common.FieldId
import com.evdano.moysklad.mobile.view.good.productviewer.viewmodel.BundleComponentViewModel
import com.evdano.moysklad.mobile.view.good.productviewer.viewmodel.ProductViewModel

import io.reactivex.functions.Function3

import java.math.BigDecimal

/**
 * Builds a not-required Field with the given editability; Field's Java constructors take no named
 * arguments.
 */
private fun <V> Field(type: FieldId, name: String?, value: V, error: String?, isEditAvailable: Boolean): Field<V> =
        Field(type, name, value, error, false, isEditAvailable)

/**
 * Generic over the assortment type so one mapper can be combined with streams of any IAssortment
 * subtype; the branch that runs is still chosen at runtime by the when in apply.
 */
class ProductViewModelMapper<T : IAssortment> :
    Function3<RxWrapper<out T?>, RxWrapper<out List<StockByStore>?>, RxWrapper<out List<Stock>?>, RxWrapper<ProductViewModel?>> {

    // Reads each wrapper's value once. The stock lists may be null independently of the item, and
    // are then simply skipped. A null view model is returned wrapped, not thrown.
    override fun apply(
        assortmentWrapper: RxWrapper<out T?>,
        stockByStoreListWrapper: RxWrapper<out List<StockByStore>?>,
        stockListWrapper: RxWrapper<out List<Stock>?>
    ): RxWrapper<ProductViewModel?> {
        // Without an item there is nothing to show, so an empty wrapper is returned before any
        // view model is created.
        val assortment: T = assortmentWrapper.value ?: return RxWrapper(null)
        val stockByStoreList = stockByStoreListWrapper.value
        val stockList = stockListWrapper.value

        // Inside with, bare names such as mainSection, prices and info refer to the new view
        // model. The block's last expression, the wrapper built at the end, is what apply returns.
        return with(ProductViewModel()) {
            // Any other IAssortment subtype falls to the else branch, which returns an empty
            // wrapper straight out of apply and discards the half-built view model.
            when (assortment) {
                is Product -> {
                    // Editability comes from the current user's UPDATE permission for products,
                    // not from the item itself.
                    isEditable = checkProductPermission(EntityType.PRODUCT, EntityPermissionTypes.UPDATE)
                    mainSection[FieldId.NAME] = assortment.generateTitleString()
                    mainSection[FieldId.PATH] = assortment.folder
                    // Only the first image's miniature is used; getOrNull keeps an empty image
                    // list from throwing and leaves the slot null.
                    mainSection[FieldId.IMAGE] = assortment.images?.getOrNull(0)?.miniatureHref
                    // The modification count appears only when positive: a count of 3 becomes "3",
                    // while 0 or a missing count stores null.
                    mainSection[FieldId.MODIFICATION] =
                        assortment.modificationsCount?.takeIf { it > BigDecimal.ZERO }?.toString()

                    // Stock is copied only for products and variants; bundles and services leave
                    // both stock lists empty.
                    stockByStoreList?.let { stock.addAll(it) }
                    stockList?.let { totalStock.addAll(it) }
                    costprice = StringFormatter.formatWithCurrencyDivideByHundred(assortment.costPrice?.value)

                    // Prices are appended in a fixed order: minimum price, then purchase price,
                    // then the sale prices.
                    assortment.minPrice?.let { price ->
                        prices.add(
                            Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                        )
                    }
                    assortment.buyPrice?.let { price ->
                        prices.add(
                            Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                        )
                    }

                    // The ?: fallback runs only when salePrices is null or empty, because the let
                    // block returns Unit, which is non-null, whenever it ran. newSalePrices
                    // carries its price type as an object, hence the ?.name below.
                    assortment.salePrices
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { salePrices ->
                            salePrices.forEach { price ->
                                prices.add(
                                    Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                                )
                            }
                        } ?: run {
                                assortment.newSalePrices
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { salePrices ->
                                        salePrices.forEach { price ->
                                            prices.add(
                                                Field(FieldId.PRICE, price.priceType?.name, price.valueString, "", isEditAvailable = false)
                                            )
                                        }
                                    }
                            }

                    // Description, country and unit are added even when their value is null;
                    // weight, volume and minimum balance are added only when present.
                    info.add(Field(FieldId.DESCRIPTION, "", assortment.provideDescription(), "", isEditAvailable = false))
                    info.add(Field(FieldId.COUNTRY, "", assortment.country?.name, "", isEditAvailable = false))
                    info.add(Field(FieldId.UOM, "", assortment.uom?.name, "", isEditAvailable = false))
                    assortment.weight?.let { weight ->
                        info.add(Field(FieldId.WEIGHT, "", weight.toString(), "", isEditAvailable = false))
                    }
                    assortment.volume?.let { volume ->
                        info.add(Field(FieldId.VOLUME, "", volume.toString(), "", isEditAvailable = false))
                    }
                    // VAT is shown as a percentage string; for example, a vat of 20 gives "20%".
                    info.add(Field(FieldId.VAT, "", assortment.vat.toString() + "%", "", isEditAvailable = false))
                    assortment.minimumBalance?.let { minBalance ->
                        info.add(Field(FieldId.MINIMUM_BALANCE, "", format(minBalance), "", isEditAvailable = false))
                    }
                    info.add(Field(FieldId.SUPPLIER, "", assortment.supplier?.name, "", isEditAvailable = false))
                    // Attributes are split in two passes over the same list. Ones without a file
                    // go to info, and file attributes go to files, so each attribute lands in
                    // exactly one list.
                    assortment.attributes?.let { attributes ->
                        info.addAll(attributes
                            .filter { attribute -> attribute !is AttributeWithFile }
                            .map { attribute -> attribute.toField() }
                        )
                    }
                    assortment.attributes?.let { attributes ->
                        files.addAll(attributes
                            .filterIsInstance<AttributeWithFile>()
                            .map { attribute ->
                                attribute.toFileField()
                            }
                        )
                    }
                    // The weighed entry is added only when true, so its displayed value is always
                    // "true"; the same holds for serial tracking below.
                    if (assortment.weighed)
                        info.add(Field(FieldId.WEIGHTED, "", assortment.weighed.toString(), "", isEditAvailable = false))
                    // Any alcoholic data marks the item as alcoholic with "true". Excise, type,
                    // strength and volume (shown as capacity) are then each added only when set.
                    assortment.alcoholic?.let {
                        info.add(Field(FieldId.ALCHOHOLIC, "", "true", "", isEditAvailable = false))
                        assortment.alcoholic?.excise?.let { excise ->
                            info.add(Field(FieldId.EXCISE, "", excise.toString(), "", isEditAvailable = false))
                        }
                        assortment.alcoholic?.type?.let { type ->
                            info.add(Field(FieldId.TYPE, "", type.toString(), "", isEditAvailable = false))
                        }
                        assortment.alcoholic?.strength?.let { strength ->
                            info.add(Field(FieldId.STRENGTH, "", strength.toString(), "", isEditAvailable = false))
                        }
                        assortment.alcoholic?.volume?.let { volume ->
                            info.add(Field(FieldId.CAPACITY, "", volume.toString(), "", isEditAvailable = false))
                        }
                    }
                    if (assortment.isSerialTrackable) {
                        info.add(Field(FieldId.SERIAL_TRACKABLE, "", assortment.isSerialTrackable.toString(), "", isEditAvailable = false))
                    }
                    // Each pack is labelled with its own unit and valued in the product's base
                    // unit. For example, qty 12 with base unit pcs gives the formatted quantity, a
                    // space and "pcs"; a null qty leaves only the space and the unit.
                    assortment.packs?.forEach { pack ->
                        packs.add(Field(FieldId.PACK, pack.uom?.name, "${formatPackQuantity(pack.qty)} ${assortment.uom?.name}", "", isEditAvailable = false))
                    }
                }
                is Variant -> {
                    // Variants take editability from the variant permission. Most descriptive data
                    // comes from the parent product, so with no parent loaded those fields hold
                    // null.
                    isEditable = checkProductPermission(EntityType.VARIANT, EntityPermissionTypes.UPDATE)
                    mainSection[FieldId.NAME] = assortment.generateTitleString()
                    mainSection[FieldId.PATH] = assortment.product?.folder
                    mainSection[FieldId.IMAGE] = assortment.images?.getOrNull(0)?.miniatureHref
                    // The parent product's id is stored as a string; it is null when the variant
                    // has no loaded product or the id is missing.
                    mainSection[FieldId.PARENT_PRODUCT] = assortment.product?.id?.msId?.toString()

                    stockByStoreList?.let { stock.addAll(it) }
                    stockList?.let { totalStock.addAll(it) }
                    costprice = StringFormatter.formatWithCurrencyDivideByHundred(assortment.costPrice?.value)

                    assortment.minPrice?.let { price ->
                        prices.add(
                            Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                        )
                    }
                    assortment.buyPrice?.let { price ->
                        prices.add(
                            Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                        )
                    }

                    // Same sale-price fallback as in the product branch: newSalePrices is used
                    // only when salePrices is null or empty.
                    assortment.salePrices
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { salePrices ->
                            salePrices.forEach { price ->
                                prices.add(
                                    Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                                )
                            }
                        } ?: run {
                                assortment.newSalePrices
                                    ?.takeIf { it.isNotEmpty() }
                                    ?.let { salePrices ->
                                        salePrices.forEach { price ->
                                            prices.add(
                                                Field(FieldId.PRICE, price.priceType?.name, price.valueString, "", isEditAvailable = false)
                                            )
                                        }
                                    }
                            }

                    info.add(Field(FieldId.DESCRIPTION, "", assortment.provideDescription(), "", isEditAvailable = false))
                    info.add(Field(FieldId.COUNTRY, "", assortment.product?.country?.name, "", isEditAvailable = false))
                    // Unlike the product branch, weight and volume are added even when missing,
                    // with a null value. VAT becomes null rather than a "%" string when the parent
                    // has none.
                    info.add(Field(FieldId.WEIGHT, "", assortment.product?.weight?.toString(), "", isEditAvailable = false))
                    info.add(Field(FieldId.VOLUME, "", assortment.product?.volume?.toString(), "", isEditAvailable = false))
                    info.add(Field(FieldId.VAT, "", assortment.product?.vat?.let { "$it%" }, "", isEditAvailable = false))
                    info.add(Field(FieldId.SUPPLIER, "", assortment.product?.supplier?.name, "", isEditAvailable = false))
                    assortment.product?.attributes?.let { attributes ->
                        info.addAll(attributes
                            .filter { attribute -> attribute !is AttributeWithFile }
                            .map { attribute -> attribute.toField() }
                        )
                    }
                    assortment.product?.attributes?.let { attributes ->
                        files.addAll(attributes
                            .filterIsInstance<AttributeWithFile>()
                            .map { attribute ->
                                attribute.toFileField()
                            }
                        )
                    }
                    // weighed is read through a nullable parent, so only an explicit true adds the
                    // entry.
                    if (assortment.product?.weighed == true)
                        info.add(Field(FieldId.WEIGHTED, "", assortment.product?.weighed.toString(), "", isEditAvailable = false))
                    // Variants show only the alcoholic entry and its type; excise, strength and
                    // volume are not copied.
                    if (assortment.product?.alcoholic != null) {
                        info.add(Field(FieldId.ALCHOHOLIC, "", assortment.product?.alcoholic.toString(), "", isEditAvailable = false))
                        assortment.product?.alcoholic?.type?.let { type ->
                            info.add(Field(FieldId.TYPE, "", type.toString(), "", isEditAvailable = false))
                        }
                    }
                    // Serial tracking is added whenever the parent exists, as "true" or "false";
                    // the product branch adds it only when true.
                    assortment.product?.let { product ->
                        info.add(Field(FieldId.SERIAL_TRACKABLE, "", product.isSerialTrackable.toString(), "", isEditAvailable = false))
                    }
                    // The unit is added after the attributes here, so its position in info differs
                    // from the product branch.
                    info.add(Field(FieldId.UOM, "", assortment.product?.uom?.name, "", isEditAvailable = false))
                    assortment.product?.packs?.forEach { pack ->
                        packs.add(Field(FieldId.PACK, pack.uom?.name, "${formatPackQuantity(pack.qty)} ${assortment.product?.uom?.name}", "", isEditAvailable = false))
                    }
                }
                is Bundle -> {
                    // Bundles list their components instead of stock and have no modifications, so
                    // the modification slot is cleared explicitly.
                    isEditable = checkProductPermission(EntityType.BUNDLE, EntityPermissionTypes.UPDATE)
                    mainSection[FieldId.NAME] = assortment.generateTitleString()
                    mainSection[FieldId.PATH] = assortment.folder
                    mainSection[FieldId.IMAGE] = assortment.images?.getOrNull(0)?.miniatureHref
                    mainSection[FieldId.MODIFICATION] = null

                    // Each component is shown with its first image miniature, title, entity type,
                    // quantity as a string and name; component.assortment is read without a null
                    // check.
                    assortment.components.forEach { component ->
                        components.add(
                            BundleComponentViewModel(
                                component.assortment.images?.getOrNull(0)?.miniatureHref,
                                component.assortment.generateTitleString(), component.assortmentId.type, component.quantity.toString(), component.assortment.name
                            )
                        )
                    }

                    // Bundles get no purchase price here: only the minimum price precedes the sale
                    // prices.
                    assortment.minPrice?.let { price ->
                        prices.add(
                            Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                        )
                    }

                    assortment.salePrices
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { salePrices ->
                            salePrices.forEach { price ->
                                prices.add(
                                    Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                                )
                            }
                        } ?: run {
                            assortment.newSalePrices
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { salePrices ->
                                    salePrices.forEach { price ->
                                        prices.add(
                                            Field(FieldId.PRICE, price.priceType?.name, price.valueString, "", isEditAvailable = false)
                                        )
                                    }
                                }
                        }

                    // also only names the overhead. Inside it, the parameter shadows the view
                    // model's overhead field, hence this.overhead for the assignments.
                    assortment.overhead.also { overhead ->
                        // Without a currency name on the overhead, look it up among the employee's currencies by id
                        val currencyName: String? = overhead?.currency?.name
                            ?: CurrentUser.getEmployee()?.currencies?.firstOrNull { currency ->
                                currency.id?.msId == overhead?.currency?.id?.msId
                            }?.name
                        // Overhead is shown only when positive. The stored value is divided by 100
                        // before formatting, so 12345 becomes 123.45 before toFinancialString.
                        // Dividing by 100 always gives a terminating decimal, so divide without a
                        // scale cannot throw here.
                        this.overhead = overhead?.value
                            ?.takeIf { it > BigDecimal.ZERO }
                            ?.let { StringFormatter.toFinancialString(it.divide(BigDecimal(100))) }
                        // The currency name is appended after a space only if both a formatted
                        // overhead and a name exist. A zero or missing overhead stays null even
                        // when the currency is known.
                        currencyName?.let { currency -> this.overhead = this.overhead?.let { "$it $currency" } }
                    }

                    info.add(Field(FieldId.DESCRIPTION, "", assortment.provideDescription(), "", isEditAvailable = false))
                    info.add(Field(FieldId.COUNTRY, "", assortment.country?.name, "", isEditAvailable = false))
                    assortment.weight?.let { weight ->
                        info.add(Field(FieldId.WEIGHT, "", weight.toString(), "", isEditAvailable = false))
                    }
                    assortment.volume?.let { volume ->
                        info.add(Field(FieldId.VOLUME, "", volume.toString(), "", isEditAvailable = false))
                    }
                    info.add(Field(FieldId.VAT, "", assortment.vat.toString() + "%", "", isEditAvailable = false))
                    info.add(Field(FieldId.SUPPLIER, "", assortment.supplier?.name, "", isEditAvailable = false))
                    assortment.attributes?.let { attributes ->
                        info.addAll(attributes
                            .filter { attribute -> attribute !is AttributeWithFile }
                            .map { attribute -> attribute.toField() }
                        )
                    }
                    assortment.attributes?.let { attributes ->
                        this.files.addAll(attributes
                            .filterIsInstance<AttributeWithFile>()
                            .map { attribute ->
                                attribute.toFileField()
                            }
                        )
                    }
                }
                is Service -> {
                    // Services get no images, modifications, stock, packs or purchase price, and
                    // their folder path comes from pathName.
                    isEditable = checkProductPermission(EntityType.SERVICE, EntityPermissionTypes.UPDATE)
                    mainSection[FieldId.NAME] = assortment.generateTitleString()
                    mainSection[FieldId.PATH] = assortment.pathName
                    mainSection[FieldId.MODIFICATION] = null
                    mainSection[FieldId.IMAGE] = null

                    assortment.minPrice?.let { price ->
                        prices.add(
                            Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                        )
                    }

                    assortment.salePrices
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { salePrices ->
                            salePrices.forEach { price ->
                                prices.add(
                                    Field(FieldId.PRICE, price.priceType, price.valueString, "", isEditAvailable = false)
                                )
                            }
                        } ?: run {
                            assortment.newSalePrices
                                ?.takeIf { it.isNotEmpty() }
                                ?.let { salePrices ->
                                    salePrices.forEach { price ->
                                        prices.add(
                                            Field(FieldId.PRICE, price.priceType?.name, price.valueString, "", isEditAvailable = false)
                                        )
                                    }
                                }
                        }

                    // A service's info list holds only description, VAT and the non-file
                    // attributes.
                    info.add(Field(FieldId.DESCRIPTION, "", assortment.provideDescription(), "", isEditAvailable = false))
                    info.add(Field(FieldId.VAT, "", assortment.vat.toString() + "%", "", isEditAvailable = false))
                    assortment.attributes?.let { attributes ->
                        info.addAll(attributes
                            .filter { attribute -> attribute !is AttributeWithFile }
                            .map { attribute -> attribute.toField() }
                        )
                    }
                    assortment.attributes?.let { attributes ->
                        files.addAll(attributes
                            .filterIsInstance<AttributeWithFile>()
                            .map { attribute -> attribute.toFileField() }
                        )
                    }
                }
                else -> return RxWrapper(null)
            }
            // Reached only for the four handled types; it wraps the filled view model as the
            // result of with.
            RxWrapper(this)
        }
    }

    // Boolean attributes show "Да" for true and "Нет" for false. The cast requires a Boolean value
    // and throws on anything else, including null. All other types use the value's toString.
    fun Attribute<*>.toField(): Field<String> = if(type == AttributeType.BOOLEAN)
        Field(FieldId.ATTRIBUTE, name, if (value as Boolean) "Да" else "Нет", "", false)
    else
        Field(FieldId.ATTRIBUTE, name, value.toString(), "", false)

    // Requires fileRepresentation to be set on every file attribute. Otherwise !! throws
    // NullPointerException, which propagates out of apply.
    fun AttributeWithFile.toFileField(): Field<FileRepresentation> = Field(FieldId.ATTRIBUTE, name, fileRepresentation!!, "", false)

    // A null quantity becomes an empty string; otherwise the quantity is passed to formatQuantity
    // with 6.
    private fun formatPackQuantity(qty: BigDecimal?) = qty?.let { it.formatQuantity(6) } ?: ""
}
