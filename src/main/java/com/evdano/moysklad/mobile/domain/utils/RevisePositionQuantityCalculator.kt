/*
 * Recalculates revised (counted) quantities of revise positions, always returning new copies and
 * never changing the input objects. A plain position only gets a new quantity, a difference from
 * its document quantity and a status. A marked position also carries tracking codes, and a pack
 * code can hold nested unit codes. Each CIS-based operation first resolves the CIS through
 * findCode into a FoundedCode variant. It then rebuilds the affected code inside a copied list and
 * finally recomputes the position's quantity, difference and aggregated status through
 * complexReviseStatus.
 */
package com.evdano.moysklad.mobile.domain.utils

import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseStatus
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import java.math.BigDecimal

class RevisePositionQuantityCalculator {

    /**
     * Sets an absolute counted quantity and leaves tracking codes untouched. The difference is
     * measured against the document quantity; for example, document 5 and quantity 7 give a diff
     * of 2. A marked position with no codes uses the simple per-value status, while one with codes
     * gets the status aggregated over them.
     */
    fun setQuantity(position: RevisePosition, quantity: BigDecimal): RevisePosition {
        val diffQuantity =
            quantity.minus(position.documentQuantity)
        return when (position) {
            is RevisePosition.NotMarkedRevisePosition -> {
                position.copy(
                    reviseQuantity = quantity,
                    diff = diffQuantity,
                    diffStatus = diffStatus(diffQuantity)
                )
            }
            is RevisePosition.MarkedRevisePosition -> {
                position.copy(
                    reviseQuantity = quantity,
                    diff = diffQuantity,
                    diffStatus = if (position.trackingCodes.isEmpty()) {
                        diffStatus(diffQuantity)
                    } else {
                        complexReviseStatus(position.trackingCodes, diffQuantity)
                    }
                )
            }
        }
    }

    /**
     * Adds to the current counted quantity and delegates to setQuantity; for example, a current 3
     * plus 2 sets 5.
     */
    fun addQuantity(position: RevisePosition, quantity: BigDecimal): RevisePosition {
        val newQuantity =
            position.reviseQuantity.plus(quantity)
        return setQuantity(position, newQuantity)
    }

    /**
     * The quantity becomes the new actual quantity of the single code named by the CIS, not of the
     * whole position. An unknown CIS is appended as a new unit code. Naming a pack that holds
     * nested units throws.
     */
    @Throws(AddingPackCodeThisUnitCodesException::class)
    fun setQuantity(
        trackingCodeCis: String,
        position: RevisePosition.MarkedRevisePosition,
        quantity: BigDecimal
    ): Result {
        val foundedCode = findCode(position, trackingCodeCis)
        return setQuantity(foundedCode, position, quantity)
    }

    @Throws(AddingPackCodeThisUnitCodesException::class)
    fun addQuantity(
        trackingCodeCis: String,
        position: RevisePosition.MarkedRevisePosition,
        quantity: BigDecimal
    ): Result {
        val foundedCode = findCode(position, trackingCodeCis)
        // Starting value for the increment is the matched code's own actual quantity. For a nested
        // unit this is the unit's quantity rather than the pack's, and an unknown code starts from
        // zero.
        val actualQuantity = when (foundedCode) {
            is FoundedCode.Unit -> foundedCode.code.actualQuantity
            is FoundedCode.EmptyPack -> foundedCode.packCode.actualQuantity
            is FoundedCode.NotEmptyPack -> foundedCode.unitCode.code.actualQuantity
            is FoundedCode.Empty -> BigDecimal.ZERO
        }
        return setQuantity(foundedCode, position, actualQuantity.plus(quantity))
    }

    @Throws(AddingPackCodeThisUnitCodesException::class)
    private fun setQuantity(
        foundedCode: FoundedCode,
        position: RevisePosition.MarkedRevisePosition,
        quantity: BigDecimal
    ): Result {

        // Old quantity of the code, read before any change, so that the position can later be
        // shifted by only this code's delta.
        val oldCodeQuantity = when (foundedCode) {
            is FoundedCode.Unit -> foundedCode.code.actualQuantity
            is FoundedCode.EmptyPack -> foundedCode.packCode.actualQuantity
            is FoundedCode.NotEmptyPack -> foundedCode.unitCode.code.actualQuantity
            is FoundedCode.Empty -> BigDecimal.ZERO
        }

        // Every updater writes into this copy, so the list held by the incoming position stays
        // unchanged.
        val newTrackingCodes = position.trackingCodes.toMutableList()
        // Each branch returns the updated code list together with the single code that was changed
        // or created, and that code is reported in Result.
        val (trackingCodes, newTrackingCode: ReviseTrackingCode) = when (foundedCode) {
            is FoundedCode.Unit -> {
                setQuantityUnitTrackingCode(newTrackingCodes, foundedCode, quantity)
            }
            is FoundedCode.NotEmptyPack -> {
                setQuantityUnitPackTrackingCode(newTrackingCodes, foundedCode, quantity)
            }
            is FoundedCode.EmptyPack -> {
                setQuantityPackTrackingCode(newTrackingCodes, foundedCode, quantity)
            }
            is FoundedCode.Empty -> {
                calculateNewTrackingCode(newTrackingCodes, foundedCode.trackingCodeCis, quantity)
            }
        }

        // Sums only the top-level codes. A pack contributes its own actual quantity, which the
        // nested-unit updater already adjusts when a unit changes.
        fun calculateTrackingCodesSumTotalQuantity() = trackingCodes.fold(BigDecimal.ZERO) { acc, trackingCode ->
            acc.plus(trackingCode.actualQuantity)
        }

        // Shifts the position by the code's delta; for example, position 10 with a code going from
        // 3 to 5 becomes 12.
        var reviseQuantity = quantity.minus(oldCodeQuantity).let {
            position.reviseQuantity.plus(it)
        }

        // A decrease must not bring the position below the sum of its codes' actual quantities
        if (quantity.minus(oldCodeQuantity) < BigDecimal.ZERO &&
            reviseQuantity < calculateTrackingCodesSumTotalQuantity()
        ) {
            // Only the position quantity is kept; the code's new quantity is still stored in
            // trackingCodes. For example, position 3 with codes 3 and 2: lowering the first to 2
            // gives 2, which is below the sum 4, so the position stays 3.
            reviseQuantity = position.reviseQuantity
        }

        // Diff and status are computed from the already updated code list, so the new code's
        // status takes part in the aggregation.
        val reviseDiff = reviseQuantity.minus(position.documentQuantity)
        val status = complexReviseStatus(trackingCodes, reviseDiff)
        return Result(
            position = position.copy(
                reviseQuantity = reviseQuantity,
                trackingCodes = trackingCodes,
                diff = reviseDiff,
                diffStatus = status
            ),
            trackingCode = newTrackingCode
        )

    }

    /**
     * Updates a unit nested in a pack and keeps the pack's actual quantity consistent. The pack is
     * adjusted by the unit's new quantity minus its old one; for example, pack 6 with a unit going
     * from 2 to 3 becomes 7. The old unit value must be read before the list slot is overwritten
     * below, otherwise the new value would be subtracted.
     */
    private fun setQuantityUnitPackTrackingCode(
        trackingCodes: MutableList<ReviseTrackingCode>,
        foundedCode: FoundedCode.NotEmptyPack,
        quantity: BigDecimal
    ): Pair<MutableList<ReviseTrackingCode>, ReviseTrackingCode.ReviseUnitTrackingCode> {
        val packCode = foundedCode.packCode
        val packCodeIndex = foundedCode.packCodeIndex
        val unitCodeCode = foundedCode.unitCode.code
        val unitCodeCodeIndex = foundedCode.unitCode.codeIndex

        val unitTrackingCodes = packCode.nestedTrackingCode.toMutableList()
        var actualPackQuantity = packCode.actualQuantity.plus(quantity)
        actualPackQuantity =
            actualPackQuantity.minus(unitTrackingCodes[unitCodeCodeIndex].actualQuantity)

        // Despite its name, this holds the unit's difference from its expected quantity.
        val unitComplete = quantity.minus(unitTrackingCodes[unitCodeCodeIndex].expectedQuantity)
        val newUnitTrackingCode = unitCodeCode.copy(
            actualQuantity = quantity,
            diff = unitComplete,
            diffStatus = diffStatus(unitComplete)
        )
        unitTrackingCodes[unitCodeCodeIndex] = newUnitTrackingCode

        // The pack's status is aggregated over its updated nested units, using the pack's own
        // difference as the total.
        val packComplete = actualPackQuantity.minus(packCode.expectedQuantity)
        val newPackTrackingCode = packCode.copy(
            actualQuantity = actualPackQuantity,
            diff = packComplete,
            diffStatus = complexReviseStatus(
                codeList = unitTrackingCodes,
                total = packComplete
            ),
            nestedTrackingCode = unitTrackingCodes
        )
        trackingCodes[packCodeIndex] = newPackTrackingCode
        return Pair(trackingCodes, newUnitTrackingCode)
    }

    /**
     * Sets a pack's quantity directly. This is allowed only when the pack has no nested units,
     * because their quantities would otherwise stop matching the pack's.
     */
    @Throws(AddingPackCodeThisUnitCodesException::class)
    private fun setQuantityPackTrackingCode(
        trackingCodes: MutableList<ReviseTrackingCode>,
        foundedCode: FoundedCode.EmptyPack,
        quantity: BigDecimal
    ): Pair<MutableList<ReviseTrackingCode>, ReviseTrackingCode.RevisePackTrackingCode> {
        val packCode = foundedCode.packCode
        val packCodeIndex = foundedCode.packCodeIndex
        if (packCode.nestedTrackingCode.isNotEmpty()) {
            throw AddingPackCodeThisUnitCodesException(packCode.trackingCis)
        }
        val quantityDiff = quantity.minus(packCode.expectedQuantity)
        val newTrackingCode = packCode.copy(
            actualQuantity = quantity,
            diffStatus = diffStatus(quantityDiff),
            diff = quantityDiff
        )
        trackingCodes[packCodeIndex] = newTrackingCode
        return Pair(trackingCodes, newTrackingCode)
    }

    /**
     * Replaces a top-level unit code in place, with its difference and status measured against its
     * expected quantity.
     */
    private fun setQuantityUnitTrackingCode(
        trackingCodes: MutableList<ReviseTrackingCode>,
        foundedCode: FoundedCode.Unit,
        quantity: BigDecimal
    ): Pair<MutableList<ReviseTrackingCode>, ReviseTrackingCode.ReviseUnitTrackingCode> {
        val unitTrackingCode = foundedCode.code
        val unitTrackingCodeIndex = foundedCode.codeIndex
        val quantityDiff =
            quantity.minus(unitTrackingCode.expectedQuantity)
        val newTrackingCode = unitTrackingCode.copy(
            actualQuantity = quantity,
            diffStatus = diffStatus(quantityDiff),
            diff = quantityDiff
        )
        trackingCodes[unitTrackingCodeIndex] = newTrackingCode
        return Pair(trackingCodes, newTrackingCode)
    }

    /**
     * Removes the code named by the CIS and subtracts its actual quantity from the position. A
     * pack CIS that holds units resolves to EmptyPack, so the whole pack is removed together with
     * its units. An unknown CIS leaves codes and quantity unchanged, and only diff and status are
     * recomputed.
     */
    fun deleteTrackingCode(
        trackingCodeCis: String,
        position: RevisePosition.MarkedRevisePosition
    ): RevisePosition.MarkedRevisePosition {

        val foundedCode = findCode(position, trackingCodeCis)
        val newRevisePosition = when (foundedCode) {
            is FoundedCode.Unit -> {
                val newTrackingCodes = position.trackingCodes.toMutableList()
                val unitTrackingCode = newTrackingCodes.removeAt(foundedCode.codeIndex)
                val newReviseQuantity = position.reviseQuantity.minus(unitTrackingCode.actualQuantity)
                newTrackingCodes to newReviseQuantity
            }
            is FoundedCode.EmptyPack -> {
                val newTrackingCodes = position.trackingCodes.toMutableList()
                val packTrackingCode = newTrackingCodes.removeAt(foundedCode.packCodeIndex)
                val newReviseQuantity = position.reviseQuantity.minus(packTrackingCode.actualQuantity)
                newTrackingCodes to newReviseQuantity
            }
            is FoundedCode.NotEmptyPack -> {
                val packCode = foundedCode.packCode

                val unitTrackingCodes = packCode.nestedTrackingCode.toMutableList()
                val nestedTrackingCode = unitTrackingCodes.removeAt(foundedCode.unitCode.codeIndex)

                // Removing a nested unit lowers both the pack's expected and actual quantities by
                // the unit's values. For example, pack expected 10 and actual 8, minus a unit with
                // expected 2 and actual 1, gives 8 and 7 with diff -1.
                val packTrackingCodeExpectedQuantity = packCode.expectedQuantity.minus(nestedTrackingCode.expectedQuantity)
                val packTrackingCodeActualQuantity = packCode.actualQuantity.minus(nestedTrackingCode.actualQuantity)
                val diffQuantity = packTrackingCodeActualQuantity.minus(packTrackingCodeExpectedQuantity)

                val newTrackingCodes = position.trackingCodes.toMutableList()

                val newPackTrackingCode = packCode.copy(
                    expectedQuantity = packTrackingCodeExpectedQuantity,
                    actualQuantity = packTrackingCodeActualQuantity,
                    diffStatus = diffStatus(diffQuantity),
                    diff = diffQuantity,
                    nestedTrackingCode = unitTrackingCodes
                )
                newTrackingCodes[foundedCode.packCodeIndex] = newPackTrackingCode

                val newReviseQuantity = position.reviseQuantity.minus(nestedTrackingCode.actualQuantity)

                newTrackingCodes to newReviseQuantity
            }
            is FoundedCode.Empty -> {
                position.trackingCodes to position.reviseQuantity
            }
        }


        // The pair's first element is the resulting code list and its second element is the new
        // counted quantity.
        val newReviseQuantity = newRevisePosition.second

        val diffQuantity =
            newReviseQuantity.minus(position.documentQuantity)
        val status = complexReviseStatus(
            newRevisePosition.first,
            diffQuantity
        )

        return position.copy(
            reviseQuantity = newRevisePosition.second,
            trackingCodes = newRevisePosition.first,
            diff = diffQuantity,
            diffStatus = status
        )
    }

    /**
     * An unknown CIS becomes a unit with expected zero, its actual quantity equal to the given
     * quantity and a SURPLUS status, appended at the end of the list. Because its expected
     * quantity is zero, complexReviseStatus then reports the whole position as DISCREPANCY.
     */
    private fun calculateNewTrackingCode(
        trackingCodes: MutableList<ReviseTrackingCode>,
        trackingCodeCis: String,
        quantity: BigDecimal,
    ): Pair<List<ReviseTrackingCode>, ReviseTrackingCode.ReviseUnitTrackingCode> {
        val newTrackingCode = ReviseTrackingCode.ReviseUnitTrackingCode(
            trackingCis = trackingCodeCis,
            expectedQuantity = BigDecimal.ZERO,
            actualQuantity = quantity,
            diff = quantity,
            diffStatus = ReviseStatus.SURPLUS
        )
        val newTrackingCodes = trackingCodes.toMutableList()
        newTrackingCodes.add(newTrackingCode)
        return Pair(newTrackingCodes, newTrackingCode)
    }

    // Looks the CIS up among top-level codes and among units nested in packs
    private fun findCode(
        position: RevisePosition.MarkedRevisePosition,
        trackingCodeCis: String
    ): FoundedCode {
        // These are written as a side effect for every non-empty pack whose own CIS differs. Since
        // indexOfFirst stops at the first match, they end up describing the matching pack.
        var foundUnitCode: ReviseTrackingCode.ReviseUnitTrackingCode? = null
        var foundUnitIndex = -1
        val index = position.trackingCodes.indexOfFirst { trackingCode ->
            when (trackingCode) {
                is ReviseTrackingCode.ReviseUnitTrackingCode -> {
                    trackingCode.trackingCis == trackingCodeCis
                }
                is ReviseTrackingCode.RevisePackTrackingCode -> {
                    // An empty pack matches by its own CIS. A non-empty pack is matched through a
                    // nested unit, or by its own CIS when that equals the one searched for.
                    if (trackingCode.nestedTrackingCode.isEmpty()) {
                        trackingCode.trackingCis == trackingCodeCis
                    } else if (trackingCode.trackingCis != trackingCodeCis) {
                        foundUnitIndex = trackingCode.nestedTrackingCode.indexOfFirst {
                            it.trackingCis == trackingCodeCis
                        }
                        foundUnitCode = trackingCode.nestedTrackingCode.getOrNull(foundUnitIndex)
                        foundUnitCode != null
                    } else {
                        true
                    }

                }
            }
        }
        val packCode = position.trackingCodes.getOrNull(index)
        val unitCode = foundUnitCode

        // With no match the CIS is reported as Empty. A matched pack becomes NotEmptyPack only
        // when a nested unit was found, and a pack matched by its own CIS becomes EmptyPack even
        // if it has units.
        if (index == -1) {
            return FoundedCode.Empty(trackingCodeCis)
        } else if (packCode is ReviseTrackingCode.ReviseUnitTrackingCode) {
            return FoundedCode.Unit(packCode, index)
        } else if (packCode is ReviseTrackingCode.RevisePackTrackingCode) {
            return if (unitCode != null) {
                FoundedCode.NotEmptyPack(
                    packCode,
                    index,
                    FoundedCode.Unit(unitCode, foundUnitIndex)
                )
            } else {
                FoundedCode.EmptyPack(packCode, index)
            }
        } else {
            return FoundedCode.Empty(trackingCodeCis)
        }
    }

    /**
     * Marks a position as fully counted: the counted quantity becomes the document quantity, the
     * diff becomes zero and the status becomes COMPLETE.
     */
    fun setPositionReviseComplete(position: RevisePosition): RevisePosition = when (position) {
        is RevisePosition.NotMarkedRevisePosition -> {
            position.copy(
                reviseQuantity = position.documentQuantity,
                diff = BigDecimal.ZERO,
                diffStatus = ReviseStatus.COMPLETE
            )
        }
        is RevisePosition.MarkedRevisePosition -> {
            // The smart cast selects the private MarkedRevisePosition overload, so this line does
            // not recurse.
            setPositionReviseComplete(position)
        }
    }

    /**
     * Every top-level code and every nested unit gets an actual quantity equal to its expected
     * quantity, along with a zero diff and COMPLETE status.
     */
    private fun setPositionReviseComplete(position: RevisePosition.MarkedRevisePosition): RevisePosition.MarkedRevisePosition {
        val complete = ReviseStatus.COMPLETE
        val diff = BigDecimal.ZERO
        val trackingCodes = position.trackingCodes.toMutableList().map {
            when (it) {
                is ReviseTrackingCode.ReviseUnitTrackingCode -> {
                    it.copy(
                        actualQuantity = it.expectedQuantity,
                        diffStatus = complete,
                        diff = diff
                    )
                }
                is ReviseTrackingCode.RevisePackTrackingCode -> {
                    it.copy(
                        actualQuantity = it.expectedQuantity,
                        diffStatus = complete,
                        diff = diff,
                        nestedTrackingCode = it.nestedTrackingCode.toMutableList().map { unitCode ->
                            unitCode.copy(
                                actualQuantity = unitCode.expectedQuantity,
                                diffStatus = complete,
                                diff = diff
                            )
                        }
                    )
                }
            }

        }
        return position.copy(
            reviseQuantity = position.documentQuantity,
            trackingCodes = trackingCodes,
            diff = BigDecimal.ZERO,
            diffStatus = complete
        )
    }

    /**
     * Aggregates code statuses in priority order. Any code with expected zero, or a pack
     * containing such a unit, gives DISCREPANCY. If every code is COMPLETE, including an empty
     * list, the sign of the total decides the result. Otherwise any DISCREPANCY wins. Shortages
     * with no surplus resolve by total: zero gives COMPLETE, positive gives SURPLUS and negative
     * gives SHORTAGE. Anything else, such as any surplus, gives DISCREPANCY. For example, codes
     * COMPLETE and SHORTAGE with a total of 0 give COMPLETE.
     */
    private fun complexReviseStatus(codeList: List<ReviseTrackingCode>, total: BigDecimal): ReviseStatus {
        var isUnrecognized = false
        var isCompleted = true
        var hasShortage = false
        var hasSurplus = false
        var hasDiscrepancy = false
        codeList.forEach {
            isUnrecognized = isUnrecognized || when (it) {
                is ReviseTrackingCode.ReviseUnitTrackingCode -> {
                    // compareTo is used because BigDecimal equality also compares scale, so 0.00
                    // would not equal ZERO.
                    it.expectedQuantity.compareTo(BigDecimal.ZERO) == 0
                }
                is ReviseTrackingCode.RevisePackTrackingCode -> {
                    if (it.nestedTrackingCode.isNotEmpty()) {
                        it.nestedTrackingCode.any { nestedUnit ->
                            nestedUnit.expectedQuantity.compareTo(BigDecimal.ZERO) == 0
                        }
                    } else {
                        it.expectedQuantity.compareTo(BigDecimal.ZERO) == 0
                    }
                }
            }
            isCompleted = isCompleted && it.diffStatus == ReviseStatus.COMPLETE
            hasShortage = hasShortage || it.diffStatus == ReviseStatus.SHORTAGE
            hasSurplus = hasSurplus || it.diffStatus == ReviseStatus.SURPLUS
            hasDiscrepancy = hasDiscrepancy || it.diffStatus == ReviseStatus.DISCREPANCY
        }
        return when {
            isUnrecognized -> ReviseStatus.DISCREPANCY
            isCompleted -> when {
                total < BigDecimal.ZERO -> ReviseStatus.SHORTAGE
                total > BigDecimal.ZERO -> ReviseStatus.SURPLUS
                else -> ReviseStatus.COMPLETE
            }
            hasDiscrepancy -> ReviseStatus.DISCREPANCY
            hasShortage && !hasSurplus && total.compareTo(
                    BigDecimal.ZERO) == 0 -> ReviseStatus.COMPLETE
            hasShortage && !hasSurplus && total >
                    BigDecimal.ZERO -> ReviseStatus.SURPLUS
            hasShortage && !hasSurplus -> ReviseStatus.SHORTAGE
            else -> ReviseStatus.DISCREPANCY
        }

    }

    /**
     * Holds the updated position and the code that was changed or created. For a nested unit this
     * is the unit itself, not its pack.
     */
    data class Result(
        val position: RevisePosition.MarkedRevisePosition,
        val trackingCode: ReviseTrackingCode
    )


    /**
     * Result of a CIS lookup. Pack and top-level unit indices refer to the position's code list,
     * while the Unit inside NotEmptyPack indexes the pack's nested list.
     */
    private sealed class FoundedCode {
        class Unit(
            val code: ReviseTrackingCode.ReviseUnitTrackingCode,
            val codeIndex: Int
        ) : FoundedCode()

        class EmptyPack(
            val packCode: ReviseTrackingCode.RevisePackTrackingCode,
            val packCodeIndex: Int
        ) : FoundedCode()

        class NotEmptyPack(
            val packCode: ReviseTrackingCode.RevisePackTrackingCode,
            val packCodeIndex: Int,
            val unitCode: Unit
        ) : FoundedCode()

        /**
         * Carries the CIS so that a new code can be created from it.
         */
        class Empty(val trackingCodeCis: String) : FoundedCode()
    }

}
