/*
 * Recognizes tracking codes by length and regular expression. An 18-character string can only be a
 * transport pack, strings of 21 or more characters are tried against the product patterns in turn,
 * and other lengths are rejected. Each result keeps the extracted GTIN and serial next to the
 * cleaned source string. formatCisWithParenthesis works on its own and only rewrites 25-, 31- and
 * 38-character codes.
 */
package com.evdano.moysklad.mobile.domain.parsers

import com.evdano.moysklad.mobile.common.utils.trimAndRemoveAsciiControlCharacters
import com.evdano.moysklad.mobile.domain.model.trackingscanner.OtherGroupsTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PhotoElectronicsTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TobaccoPackTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TobaccoUnitTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TransportPack

class TrackingCodeParser {

    fun parseString(inputStr: String): PartialTrackingCode? {
        val value = inputStr.trimAndRemoveAsciiControlCharacters().ifEmpty { null } ?: return null
        // The first non-null parser wins, so order decides the type. A 25-character 01+14
        // digits+21+7 characters code already fits TOBACCO_UNIT_PATTERN (14 digits, 7 and 4
        // characters) and never reaches parseTobaccoPack.
        return when (value.length) {
            // Once this branch is taken, an 18-character string that is not all digits yields null
            // without trying the other parsers.
            TRANSPORT_PACK_CODE_LENGTH -> parsePack(value)
            in TRACKING_CODE_MIN_LENGTH..Int.MAX_VALUE -> parseTobaccoUnit(value)
                ?: parseShoes(value)
                ?: parseTobaccoPack(value)
                ?: parsePhoto(value)
                ?: parseOtherGroups(value)
            else -> null
        }
    }

    private fun parseShoes(sourceStr: String): PartialTrackingCode? {
        // Only groups 1 and 2 are kept as GTIN and serial; the optional tail group is matched but
        // dropped.
        val match = SHOES_PATTERN.matchEntire(sourceStr) ?: return null
        val gtin = match.groupValues.getOrNull(1) ?: return null
        val serial = match.groupValues.getOrNull(2) ?: return null
        return OtherGroupsTrackingCode(gtin, serial, sourceStr)
    }

    private fun parseTobaccoUnit(sourceStr: String): PartialTrackingCode? {
        val match = TOBACCO_UNIT_PATTERN.matchEntire(sourceStr) ?: return null
        val gtin = match.groupValues.getOrNull(1) ?: return null
        val serial = match.groupValues.getOrNull(2) ?: return null
        return TobaccoUnitTrackingCode(gtin, serial, sourceStr)
    }

    private fun parseTobaccoPack(sourceStr: String): PartialTrackingCode? {
        val match = TOBACCO_BLOCK_PATTERN.matchEntire(sourceStr) ?: return null
        val gtin = match.groupValues.getOrNull(1) ?: return null
        val serial = match.groupValues.getOrNull(2) ?: return null
        return TobaccoPackTrackingCode(gtin, serial, sourceStr)
    }

    private fun parsePack(sourceStr: String): PartialTrackingCode? {
        // Because of matchEntire, MatchResult.value equals the whole input, so the pack carries
        // the 18 digits twice.
        return TRANSPORT_PACK_PATTERN.matchEntire(sourceStr)?.run {
            TransportPack(value, sourceStr)
        }
    }

    fun formatCisWithParenthesis(cis: String): String {
        val pattern: Regex? = when (cis.length) {
            CIS_25_LENGTH -> CIS_25
            CIS_31_LENGTH -> CIS_31
            CIS_38_LENGTH -> CIS_38
            else -> null
        }
        // The inner return leaves the function, so a length with no pattern gives cis back
        // unchanged, and so does a failed match. For example, a matching 25-character code becomes
        // "(01)" + the 14-digit GTIN + "(21)" + the 7-character serial.
        return (pattern ?: return cis).matchEntire(cis)?.let {
            val gtin = it.groupValues.getOrNull(1) ?: return@let null
            val serial = it.groupValues.getOrNull(2) ?: return@let null
            "($ID_GTIN)$gtin($ID_SERIAL)$serial"
        } ?: cis
    }

    private fun parseOtherGroups(sourceStr: String): PartialTrackingCode? {
        val match = OTHER_GROUPS_PATTERN.matchEntire(sourceStr) ?: return null
        val gtin = match.groupValues.getOrNull(1) ?: return null
        val serial = match.groupValues.getOrNull(2) ?: return null
        return OtherGroupsTrackingCode(gtin, serial, sourceStr)
    }

    private fun parsePhoto(sourceStr: String): PartialTrackingCode? {
        val match = ELECTRONICS_PATTERN.matchEntire(sourceStr) ?: return null
        val gtin = match.groupValues.getOrNull(1) ?: return null
        val serial = match.groupValues.getOrNull(2) ?: return null
        return PhotoElectronicsTrackingCode(gtin, serial, sourceStr)
    }

    companion object {
        private const val ID_GTIN = "01"
        private const val ID_SERIAL = "21"
        private const val CIS_25_LENGTH = 25
        /**
         * Each CIS body is ID_GTIN, a 14-digit GTIN group, ID_SERIAL and a fixed-length serial
         * group. So 2+14+2+7 = 25, 2+14+2+13 = 31 and 2+14+2+20 = 38, which match the length
         * constants.
         */
        private const val CIS_25_REGEXP_BODY = "$ID_GTIN(\\d{14})$ID_SERIAL([\\x00-\\x7F]{7})"
        private const val CIS_31_LENGTH = 31
        private const val CIS_31_REGEXP_BODY = "$ID_GTIN(\\d{14})$ID_SERIAL([\\x21-\\x22\\x25-\\x2F\\x30-\\x39\\x3A-\\x3F\\x41-\\x5A\\x5F\\x61-\\x7A]{13})"
        private const val CIS_38_LENGTH = 38
        private const val CIS_38_REGEXP_BODY = "$ID_GTIN(\\d{14})$ID_SERIAL([\\x21-\\x22\\x25-\\x2F\\x30-\\x39\\x3A-\\x3F\\x41-\\x5A\\x5F\\x61-\\x7A]{20})"
        private const val TRACKING_CODE_MIN_LENGTH = 21
        private const val TRANSPORT_PACK_CODE_LENGTH = 18

        /**
         * The alternation accepts either the bare CIS, through the empty branch before $, or the
         * CIS followed by 91, four characters, 92 and a fixed-length block.
         */
        private val SHOES_PATTERN = "^$CIS_31_REGEXP_BODY(91.{4}92.{88}|$)".toRegex()
        private val ELECTRONICS_PATTERN = "^$CIS_38_REGEXP_BODY(91.{4}92.{44}|$)".toRegex()
        private val OTHER_GROUPS_PATTERN = "^$CIS_31_REGEXP_BODY(91.{4}92.{44}|$)".toRegex()
        /**
         * Unlike the others, this pattern has no 01/21 markers and accepts exactly 21, 25 or 29
         * characters.
         */
        private val TOBACCO_UNIT_PATTERN = "^(\\d{14})([\\x00-\\x7F]{7})([\\x00-\\x7F]{4}([\\x00-\\x7F]{4})?|$)".toRegex()
        private val TOBACCO_BLOCK_PATTERN = "^${CIS_25_REGEXP_BODY}8005.*$".toRegex()
        private val TRANSPORT_PACK_PATTERN = "^\\d{18}$".toRegex()
        private val CIS_25 = "^$CIS_25_REGEXP_BODY$".toRegex()
        private val CIS_31 = "^$CIS_31_REGEXP_BODY$".toRegex()
        private val CIS_38 = "^$CIS_38_REGEXP_BODY$".toRegex()
    }

}
