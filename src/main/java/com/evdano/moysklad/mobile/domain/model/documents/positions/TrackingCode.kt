package com.evdano.moysklad.mobile.domain.model.documents.positions

import java.io.Serializable

/**
 * Отслеживаемый код в конкретной позиции.
 */
sealed class TrackingCode private constructor(
        val cis: String
) : Serializable {
    /**
     * ЧЗ код отдельного экземпляра товара.
     */
    class Unit(cis: String) : TrackingCode(cis) {
        /**
         * Equality uses only cis; a Unit and a Pack sharing a cis are never equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is Unit && cis == other.cis
        }

        override fun hashCode(): Int {
            // The class hash term keeps Unit and Pack hashes apart for the same cis.
            return javaClass.hashCode() * 31 + cis.hashCode()
        }
    }

    /**
     * Первичный / вторичный ЧЗ код.
     *
     * @param trackingCodes Вложенные коды первичного отслеживаемого ЧЗ кода.
     */
    class Pack(
            cis: String,
            val trackingCodes: List<TrackingCode>
    ) : TrackingCode(cis) {
        /**
         * Nested trackingCodes are ignored, so two packs with one cis are equal whatever they
         * contain.
         */
        override fun equals(other: Any?): Boolean {
            return other is Pack && cis == other.cis
        }

        override fun hashCode(): Int {
            return javaClass.hashCode() * 31 + cis.hashCode()
        }
    }
}
