package com.evdano.moysklad.mobile.domain.utils

import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import java.math.BigDecimal

/**
 * Нижняя и верхняя границы количества отсканированной позиции
 */
val countDecrementLimit: BigDecimal = BigDecimal.ZERO
/**
 * Accepted scanned quantities lie above the lower limit and at most at the upper one: 999 passes,
 * 999.5 and 1000 fail.
 */
val countIncrementLimit: BigDecimal = BigDecimal.valueOf(999)

/**
 * Логика валидации добавления ассортиментов для документов
 * @param documentType - тип документа
 * @param assortment - добавляемый ассортимент
 * @param isRevise - флаг, обозначающий что инвенторизация используется в составе документа пересчета
 */
fun validateAssortmentForDocument(
    documentType: EntityType,
    assortment: IAssortment,
    isRevise: Boolean
): AssortmentAddedType {
    // The first matching branch wins, so order matters. Service and bundle checks come before
    // serial checks, and document-type checks come before the revise checks. For example, a serial
    // item in INVENTORY with isRevise gives INVENTORY_SERIAL_TRACKABLE, not
    // SERIAL_TRACKABLE_IN_REVISE.
    return when {
        // Входящие документы
        documentType == EntityType.SUPPLY && assortment.id.type == EntityType.BUNDLE ->
            AssortmentAddedType.INCOMING_SUPPLY_BUNDLE

        documentType == EntityType.PURCHASE_ORDER && assortment.id.type == EntityType.BUNDLE ->
            AssortmentAddedType.INCOMING_PURCHASE_ORDER_BUNDLE

        documentType == EntityType.INVOICE_IN && assortment.id.type == EntityType.BUNDLE ->
            AssortmentAddedType.INCOMING_INVOICE_IN_BUNDLE

        // A service in MOVE is classified as MOVE_SERVICE before the serial check for MOVE is
        // reached.
        documentType == EntityType.MOVE && assortment.id.type == EntityType.SERVICE ->
            AssortmentAddedType.MOVE_SERVICE

        documentType == EntityType.MOVE && assortment.id.type == EntityType.BUNDLE ->
            AssortmentAddedType.MOVE_BUNDLE

        documentType == EntityType.LOSS && assortment.id.type == EntityType.SERVICE ->
            AssortmentAddedType.LOSS_SERVICE

        documentType == EntityType.LOSS && assortment.id.type == EntityType.BUNDLE ->
            AssortmentAddedType.LOSS_BUNDLE

        documentType == EntityType.ENTER && assortment.id.type == EntityType.SERVICE ->
            AssortmentAddedType.ENTER_SERVICE

        documentType == EntityType.ENTER && assortment.id.type == EntityType.BUNDLE ->
            AssortmentAddedType.ENTER_BUNDLE

        // перемещение
        documentType == EntityType.MOVE && assortment.haveSerial() ->
            AssortmentAddedType.MOVE_SERIAL_TRACKABLE

        // Расходные документы
        documentType == EntityType.DEMAND && assortment.haveSerial() ->
            AssortmentAddedType.DEMAND_SERIAL_TRACKBALE

        //Приемки
        documentType == EntityType.SUPPLY && assortment.haveSerial() ->
            AssortmentAddedType.SUPPLY_SERIAL_TRACKBALE

        // Инвентаризация
        documentType == EntityType.INVENTORY && assortment.id.type == EntityType.SERVICE ->
            AssortmentAddedType.INVENTORY_SERVICE

        documentType == EntityType.INVENTORY && assortment.id.type == EntityType.BUNDLE ->
            AssortmentAddedType.INVENTORY_BUNDLE

        // This is reached only for assortments that are neither a service nor a bundle.
        documentType == EntityType.INVENTORY && assortment.haveSerial() ->
            AssortmentAddedType.INVENTORY_SERIAL_TRACKABLE

        documentType == EntityType.SALES_RETURN && assortment.haveSerial() ->
            AssortmentAddedType.SALES_RETURN_SERIAL_TRACKABLE

        // Пересчет
        isRevise && assortment.haveSerial() ->
            AssortmentAddedType.SERIAL_TRACKABLE_IN_REVISE

        // A serial service in revise mode gets SERIAL_TRACKABLE_IN_REVISE, because that check
        // comes first.
        isRevise && assortment.id.type == EntityType.SERVICE ->
            AssortmentAddedType.SERVICE_IN_REVISE

        // Обычное добавление ассортимента
        else -> AssortmentAddedType.NORMAL
    }
}

/**
 * Определяет, относится ли текущий документ к входящим
 * @param documentType - тип текущего документа
 * @return true - если документ входящий
 */
fun isIncomingDocumentType(documentType: EntityType): Boolean {
    return when (documentType) {
        // MOVE, LOSS and ENTER count as incoming here. These are the same six types that reject
        // bundles in validateAssortmentForDocument.
        EntityType.SUPPLY, EntityType.PURCHASE_ORDER, EntityType.INVOICE_IN,
        EntityType.MOVE, EntityType.LOSS, EntityType.ENTER -> true
        else -> false
    }
}

/**
 * Определяет, можно ли редактировать коды маркировки для позиции
 * @return true - если да
 */
fun EntityType.isTrackingCodesEditSupported(): Boolean {
    // Only SUPPLY and DEMAND allow editing; every other type returns false.
    return this == EntityType.SUPPLY || this == EntityType.DEMAND
}

/**
 * Валидация количества отсканированной позиции
 * @param quantity - количество позиции
 * @return true - если количество в допустимых границах и не равно нулю
 */
fun validateScannedPositionQuantity(quantity: BigDecimal): Boolean =
    quantity <= countIncrementLimit
            && quantity >= countDecrementLimit
            && quantity.compareTo(countDecrementLimit) != 0

/**
 * Проверка на наличие ассортимента в исходных или отсканированных позициях документа
 * @param assortment - ассортимент, который сканируется
 * @return true - если да
 */
fun <T : IAssortment> checkAssortmentContains(
    assortment: T,
    initialPositions: List<T>,
    scannedPositions: List<T>
): Boolean =
    (initialPositions.any { it.id == assortment.id }) or scannedPositions.any { it.id == assortment.id }

/**
 * Проверка количества позиций документа, если это не инвентаризация
 * @return лимит позиций, если он достигнут, иначе null
 */
fun <T : IAssortment> getErrorMaxPositionCountOrNull(
    documentType: EntityType,
    initialPositions: List<T>,
    scannedPosition: List<T>,
    notProvidedDocumentPositionCount: Int
): Int? {
    // Inventory has no position limit.
    if (documentType == EntityType.INVENTORY) {
        return null
    }

    // Scanned positions whose id is already among the initial ones are not counted again. Example:
    // 90 initial, 5 scanned of which 2 are already present, and 7 not provided gives 90 + 3 + 7 =
    // 100, which reaches the limit.
    var documentPositionCount = initialPositions.size

    scannedPosition.forEach { assortment ->
        if (!initialPositions.any { assortment.id == it.id }) {
            documentPositionCount += 1
        }
    }

    // The limit is inclusive: a total of exactly 100 already returns 100.
    return if (notProvidedDocumentPositionCount + documentPositionCount >= 100) {
        100
    } else {
        null
    }
}
