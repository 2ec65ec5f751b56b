/*
 * Turns each tracking-scanner card state into a TrackingScannerCardVM, whose eleven positional
 * values are filled from string, colour and drawable resources looked up through the held Context.
 * Welcome and Hidden give cards with no text or icon. The success states (added, pack added, added
 * without GTIN, deleted) show a black title, a success icon and the scanned code's cis. The error
 * states show the shared error title in red, the mistake icon, the raw code text and an
 * explanation in the cosmos colour. As an RxJava Function it can be applied to a stream of states,
 * giving one card per state.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode.viewmodel

import android.content.Context

import androidx.core.content.ContextCompat

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.CodeAdded
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.CodeAddedGtinNotPresented
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.CodeCannotAddAlreadyPresented
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.CodeCannotAddWrongCodeFormat
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.CodeCannotAddWrongGtinFormat
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.CodeCannotDeleteNotFound
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.CodeCannotDeleteWrongCodeFormat
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.CodeDeleted
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.CodePackAdded
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.Hidden
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TrackingScannerCardState.Welcome

import io.reactivex.functions.Function

/**
 * Holds the Context for its whole life, so each mapping reads resources in that context's current
 * configuration. Colours are resolved to colour ints by ContextCompat.getColor, while icons are
 * passed as drawable resource ids.
 */
class TrackingScannerCardVMMapper(val context: Context) :
    Function<TrackingScannerCardState, TrackingScannerCardVM> {

    /**
     * The when has no else branch, so it compiles only while every state is matched, and a new
     * state needs its own branch. Success states pass trackingCode.cis and true as the tenth
     * value; error states pass trackingCode itself and false. Every state except Welcome and
     * Hidden passes true as the second, fifth and last values. CodeAdded and CodePackAdded yield
     * identical cards, and CodeCannotAddWrongGtinFormat reuses the wrong-code-format message. Only
     * CodeAddedGtinNotPresented fills the detail text on success, formatting its gtin into the
     * message with the karry colour.
     */
    override fun apply(
        t: TrackingScannerCardState
    ): TrackingScannerCardVM = when (t) {
        // Welcome differs from Hidden only in its first value being true; every text is null,
        // every numeric slot is zero and every later flag is false.
        Welcome -> TrackingScannerCardVM(
            true,
            false,
            null,
            0,
            false,
            0,
            null,
            null,
            0,
            false,
            false)
        // Hidden has all flags false, null texts and zero numbers, so no resource is looked up for
        // it.
        Hidden -> TrackingScannerCardVM(
            false,
            false,
            null,
            0,
            false,
            0,
            null,
            null,
            0,
            false,
            false)
        is CodeAdded -> TrackingScannerCardVM(
            false,
            true,
            context.getString(R.string.tracking_scanner_code_added),
            ContextCompat.getColor(
                context,
                R.color.docTxtBlack),
            true,
            R.drawable.ic_code_added,
            t.trackingCode.cis,
            null,
            0,
            true,
            true)
        is CodePackAdded -> TrackingScannerCardVM(
            false,
            true,
            context.getString(R.string.tracking_scanner_code_added),
            ContextCompat.getColor(
                context,
                R.color.docTxtBlack),
            true,
            R.drawable.ic_code_added,
            t.trackingCode.cis,
            null,
            0,
            true,
            true)
        is CodeCannotAddAlreadyPresented -> TrackingScannerCardVM(
            false,
            true,
            context.getString(R.string.tracking_scanner_title_error),
            ContextCompat.getColor(context, R.color.red),
            true,
            R.drawable.ic_code_mistake,
            t.trackingCode,
            context.getString(
                R.string.tracking_scanner_code_already_presented),
            ContextCompat.getColor(
                context,
                R.color.cosmos),
            false,
            true
        )
        is CodeCannotAddWrongCodeFormat -> TrackingScannerCardVM(
            false,
            true,
            context.getString(R.string.tracking_scanner_title_error),
            ContextCompat.getColor(context, R.color.red),
            true,
            R.drawable.ic_code_mistake,
            t.trackingCode,
            context.getString(
                R.string.tracking_scanner_wrong_code_format),
            ContextCompat.getColor(
                context,
                R.color.cosmos),
            false,
            true
        )
        is CodeAddedGtinNotPresented -> TrackingScannerCardVM(
            false,
            true,
            context.getString(R.string.tracking_scanner_code_added),
            ContextCompat.getColor(
                context,
                R.color.docTxtBlack),
            true,
            R.drawable.ic_code_added,
            t.trackingCode.cis,
            context.getString(
                R.string.format_tracking_scanner_gtin_miss, t.gtin),
            ContextCompat.getColor(
                context,
                R.color.karry),
            true,
            true
        )
        is CodeCannotAddWrongGtinFormat -> TrackingScannerCardVM(
            false,
            true,
            context.getString(R.string.tracking_scanner_title_error),
            ContextCompat.getColor(context, R.color.red),
            true,
            R.drawable.ic_code_mistake,
            t.trackingCode,
            context.getString(
                R.string.tracking_scanner_wrong_code_format),
            ContextCompat.getColor(
                context,
                R.color.cosmos),
            false,
            true
        )
        is CodeDeleted -> TrackingScannerCardVM(
            false,
            true,
            context.getString(R.string.tracking_scanner_code_deleted),
            ContextCompat.getColor(
                context,
                R.color.docTxtBlack),
            true,
            R.drawable.ic_code_deleted,
            t.trackingCode.cis,
            null,
            0,
            true,
            true)
        is CodeCannotDeleteNotFound -> TrackingScannerCardVM(
            false,
            true,
            context.getString(R.string.tracking_scanner_title_error),
            ContextCompat.getColor(context, R.color.red),
            true,
            R.drawable.ic_code_mistake,
            t.trackingCode,
            context.getString(
                R.string.tracking_scanner_code_not_found),
            ContextCompat.getColor(
                context,
                R.color.cosmos),
            false,
            true
        )
        is CodeCannotDeleteWrongCodeFormat -> TrackingScannerCardVM(
            false,
            true,
            context.getString(R.string.tracking_scanner_title_error),
            ContextCompat.getColor(context, R.color.red),
            true,
            R.drawable.ic_code_mistake,
            t.trackingCode,
            context.getString(
                R.string.tracking_scanner_wrong_code_format),
            ContextCompat.getColor(
                context,
                R.color.cosmos),
            false,
            true
        )
    }
}
