/*
 * Builds a plain-text revision report from a list of positions. Each incomplete position adds a
 * localized block with planned, actual and difference quantities. Marked positions also add lines
 * for tracking codes whose status is not complete. The main function collects the two kinds of
 * text separately and wraps them in a combined template only when tracking-code text exists.
 * Helpers nest from position to code to status, and each level returns an empty string when it has
 * nothing to report, which the level above treats as skip.
 */
package com.evdano.moysklad.mobile.domain.providers.revise

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.domain.model.assortment.proto.INotModification
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseStatus
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser
import java.math.BigDecimal

/**
 * Empty result that every helper returns to mean nothing to report.
 */
const val EMPTY_STRING = ""

fun provideReviseFormattedText(
    context: Context,
    list: List<RevisePosition>,
    cisFormatter: TrackingCodeParser
): String? {
    val builder = StringBuilder()
    // Accumulated report text and whether any incomplete position was added to it
    var reportResultPair = EMPTY_STRING to false
    list.forEach { position ->
        val (reportResult, needsAddReportResult) = reportResultPair
        (position as? RevisePosition.MarkedRevisePosition)?.let {
            // Tracking codes are checked before the completeness test, so code-level mismatches
            // are reported even for a complete position.
            val formattedMarkedPart = provideMarkedPositionFormattedText(it, context, cisFormatter)
            if (formattedMarkedPart.isNotEmpty()) {
                builder.append(formattedMarkedPart)
            }
        }
        // A complete position adds no quantity block and leaves the accumulated pair as it was.
        if (position.isComplete) {
            reportResultPair = reportResult to needsAddReportResult
            return@forEach
        }
        val planed = position.documentQuantity
        // The bracketed unit appears only for INotModification assortments that have a uom name;
        // otherwise it is empty.
        val measureName = (position.genericPosition.assortment as? INotModification)?.uom?.name?.let { " [$it]" } ?: ""
        val fact = position.reviseQuantity
        val discrepancy = position.diff
        val reportResultStatusAddition = when (position.diffStatus) {
            ReviseStatus.SURPLUS -> context.getString(R.string.revise_report_surplus)
            ReviseStatus.SHORTAGE -> context.getString(R.string.revise_report_shortage)
            ReviseStatus.DISCREPANCY -> context.getString(R.string.revise_report_discrepancy)
            ReviseStatus.COMPLETE -> EMPTY_STRING
        }
        // Every block after the first is preceded by a separator line, so two incomplete positions
        // A and B give "A\n——\nB". The flag turns true once any block is added.
        reportResultPair = "$reportResult${if (reportResult != EMPTY_STRING) "\n——\n" else ""}${
            context.getString(
                R.string.revise_report_template,
                position.genericPosition.assortment.name,
                measureName,
                reportResultStatusAddition,
                format(planed),
                format(fact),
                format(discrepancy)
            )
        }" to true
    }
    val reportResult = reportResultPair.first
    return when {
        // Null only when no incomplete position and no tracking-code text were found. With
        // tracking text but no incomplete position, the template still gets the empty report part.
        !reportResultPair.second && builder.isEmpty() -> null
        builder.isNotEmpty() -> context.getString(R.string.revise_report_tracking_codes_template, reportResult, builder.toString())
        else -> reportResult
    }
}

private fun provideMarkedPositionFormattedText(
    position: RevisePosition.MarkedRevisePosition,
    context: Context,
    cisFormatter: TrackingCodeParser
): String {
    var trackingCodesBlock = EMPTY_STRING
    position.trackingCodes.forEach { trackingCode ->
        trackingCodesBlock += provideFullCodeString(trackingCode, context, cisFormatter)
    }
    // A position with no reportable codes yields an empty string, so the caller appends nothing
    // for it.
    val positionBlock = if (trackingCodesBlock.isEmpty()) {
        null
    } else {
        context.getString(R.string.revise_report_tracking_position_template, position.genericPosition.assortment.name, trackingCodesBlock)
    }
    return positionBlock ?: EMPTY_STRING
}

private fun provideFullCodeString(code: ReviseTrackingCode, context: Context, cisFormatter: TrackingCodeParser): String {
    var codeBlock = provideCodeString(code, context, R.string.revise_report_first_level_code_template, cisFormatter)
    // Nested codes of a pack are listed only when the pack's own status produced a line, so a
    // complete pack hides its nested codes.
    if (codeBlock.isNotEmpty() && code is ReviseTrackingCode.RevisePackTrackingCode && code.nestedTrackingCode.isNotEmpty()) {
        code.nestedTrackingCode.forEach { nestedCode ->
            codeBlock += provideCodeString(
                nestedCode,
                context,
                R.string.revise_report_second_level_code_template,
                cisFormatter
            )
        }
    }
    return codeBlock
}

private fun provideCodeString(code: ReviseTrackingCode, context: Context, codeLevelTemplate: Int, cisFormatter: TrackingCodeParser): String {
    return provideStatusString(code, context)
        .let { status ->
            if (status.isEmpty()) null else {
                // The formatted cis and its status form one line, which is then wrapped in the
                // first- or second-level template passed by the caller.
                context.getString(R.string.revise_report_tracking_code_template, cisFormatter.formatCisWithParenthesis(code.trackingCis), status)
            }
        }
        ?.let { context.getString(codeLevelTemplate, it) }
        ?: EMPTY_STRING
}

private fun provideStatusString(code: ReviseTrackingCode, context: Context): String =
    when (code.diffStatus) {
        ReviseStatus.SURPLUS, ReviseStatus.DISCREPANCY -> context.getString(
            R.string.revise_report_tracking_code_not_matched,
            format(code.expectedQuantity),
            format(code.actualQuantity)
        )
        ReviseStatus.SHORTAGE -> {
            // A shortage whose actual quantity is ZERO shows the plain shortage text; any other
            // actual value shows expected against actual.
            if (code.actualQuantity != BigDecimal.ZERO) {
                context.getString(
                    R.string.revise_report_tracking_code_not_matched,
                    format(code.expectedQuantity),
                    format(code.actualQuantity)
                )
            } else {
                context.getString(R.string.revise_report_tracking_code_shortage)
            }
        }
        // Complete codes give an empty status, which makes provideCodeString drop the code
        // entirely.
        ReviseStatus.COMPLETE -> EMPTY_STRING
    }
