/*
 * Holds the display state for one revised position: quantities as ready-made strings, image,
 * color, visibility flags and tracking codes. Each code is either a single code with its own
 * quantities and status, or a main code grouping subcodes.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition.viewmodel

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import java.math.BigDecimal

data class RevisePositionVM(
    val id: Id,
    val title: String,
    val imageRef: String?,
    val imageDescription: String,
    val reviseInfo: String?,
    val actualQuantity: String,
    val expectedQuantity: String,
    val inputActualQuantity: String,
    val diffQuantity: String,
    val color: Int,
    val codes: List<Code>,
    val isShowQuantityBlock: Boolean,
    val isShowCodes: Boolean,
    val singleCode: Code.SingleCode?,
    val doShowTrackedIcon: Boolean,
    val isKeyboardInput: Boolean
) {

    sealed class Code {

        /**
         * Quantities here are BigDecimal rather than strings, so they stay numeric for comparison.
         */
        data class SingleCode(
            val code: ReviseTrackingCode,
            val actualQuantity: BigDecimal,
            val expectedQuantity: BigDecimal,
            val status: Status
        ) : Code() {
            enum class Status {
                SHORTAGE,
                COMPLETE,
                SURPLUS,
                DISCREPANCY
            }
        }

        /**
         * Main code and each subcode carry their own quantities and status.
         */
        data class NestedCodes(
            val mainCode: SingleCode,
            val subcodes: List<SingleCode>
        ) : Code()
    }
}
