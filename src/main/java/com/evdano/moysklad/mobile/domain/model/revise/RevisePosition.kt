package com.evdano.moysklad.mobile.domain.model.revise

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import java.math.BigDecimal

/**
 * documentQuantity, searchIndex and isComplete are read from genericPosition and diffStatus on
 * each access, so they always match the constructor values.
 */
sealed class RevisePosition : MsEntity {

    /**
     * Both variants return genericPosition.id, so a revise position shares its id with the
     * document position it wraps.
     */
    abstract val id: Id

    /**
     * Позиция в документе
     */
    abstract val genericPosition: GenericPosition

    /**
     * Ревизия позиции
     */
    abstract val reviseQuantity: BigDecimal

    /**
     * Значение разницы между сканированием и кол-вом на складе
     */
    abstract val diff: BigDecimal

    /**
     * Статус разницы товара
     */
    abstract val diffStatus: ReviseStatus

    /***
     * Кол-во товара в документе
     */
    val documentQuantity: BigDecimal
        get() = genericPosition.quantity

    /**
     * Индекс позиции для поиска
     */
    val searchIndex: String
        get() = genericPosition.assortment.searchIndex

    /**
     * Позиция ровно сошлась с учетной системой
     */
    val isComplete: Boolean
        get() = diffStatus == ReviseStatus.COMPLETE

    /**
     * Для позиций без маркировки
     */
    data class NotMarkedRevisePosition(
        override val genericPosition: GenericPosition,
        override val reviseQuantity: BigDecimal,
        override val diff: BigDecimal,
        override val diffStatus: ReviseStatus
    ) : RevisePosition() {
        /**
         * A getter outside the constructor, so equals, hashCode and copy leave it out, but it
         * still follows genericPosition.
         */
        override val id: Id
            get() = genericPosition.id
    }

    /**
     * Для позиций с маркировкой
     */
    data class MarkedRevisePosition(
        override val genericPosition: GenericPosition,
        override val reviseQuantity: BigDecimal,
        val trackingCodes: List<ReviseTrackingCode> = emptyList(),
        override val diff: BigDecimal,
        override val diffStatus: ReviseStatus
    ) : RevisePosition() {
        override val id: Id
            get() = genericPosition.id
    }
}
