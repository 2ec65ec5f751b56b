/*
 * Converts slim documents into list rows, placing a date group header before each new date and one
 * row per document. It is an RxJava Function, so it can serve as a map step, and it needs
 * CurrentUser.settings to be set. The dateRepresentation given at construction picks the date that
 * drives grouping and whether titles include the time.
 */
package com.evdano.moysklad.mobile.view.documents.trade

import android.accounts.AuthenticatorException
import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.common.utils.provideItemTitle
import com.evdano.moysklad.mobile.common.utils.provideItemTitleWithTime
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim
import com.evdano.moysklad.mobile.domain.providers.MiscProvider
import com.evdano.moysklad.mobile.view.documents.DateRepresentation
import com.evdano.moysklad.mobile.view.documents.monetary.DocListItem
import com.evdano.moysklad.mobile.view.documents.monetary.DocumentGroupTitleItem
import com.evdano.moysklad.mobile.view.documents.monetary.TradeDocumentItem
import io.reactivex.functions.Function
import java.util.Date

class TradeDocumentVMMapper(
        private val dateRepresentation: DateRepresentation,
        val context: Context) : Function<List<IDocSlim>, List<DocListItem>> {

    /**
     * A header is added only when the formatted date differs from the previous document's.
     * Documents must therefore arrive ordered by the chosen date for each date to form one group.
     */
    override fun apply(docs: List<IDocSlim>): List<DocListItem> {
        val companySettings = CurrentUser.settings
        // Company settings supply the fallback currency, and without them the whole mapping fails
        // with AuthenticatorException.
        if (companySettings == null) {
            throw AuthenticatorException()
        }

        // Starts empty so the first dated document always gets a header.
        var previousTitle: String? = ""
        val items = ArrayList<DocListItem>()
        docs.forEach {
            val docDate = DateFormatter.dateFormat(chooseDateToShow(it), "dd MMMM yyyy")
            // A blank date gets the no-planned-date header only in delivery-planned mode, and only
            // for the first item or after a dated document. Consecutive undated documents share
            // one header.
            if (!docDate.isBlank() && docDate != previousTitle) {
                items.add(DocumentGroupTitleItem(docDate))
            } else if (docDate.isBlank() && (items.isEmpty() || docDate != previousTitle)
                    && dateRepresentation == DateRepresentation.DELIVERY_PLANNED_MOMENT) {
                items.add(DocumentGroupTitleItem(this.context.getString(R.string.doc_without_shipping_planned_date)))
            }

            val sum = StringFormatter.formatJustPriceDividedByHundred(it.sum)
            val currency = MiscProvider.ForDocument.provideWorkingCurrency(it.currency, companySettings.companyCurrency).name
            // Outgoing payments and cash outflows show a minus. The amount text is the sign, the
            // formatted sum and the currency name joined with no separator.
            val sign = when {
                it.id?.type == EntityType.PAYMENT_OUT -> "-"
                it.id?.type == EntityType.CASH_OUT -> "-"
                else -> ""
            }

            // Moves, inventories, losses and enters show the organization as the subtitle instead
            // of the counterparty. A missing name becomes an empty string.
            val byOrganization = (it.id?.type == EntityType.MOVE
                            || it.id?.type == EntityType.INVENTORY
                            || it.id?.type == EntityType.LOSS
                            || it.id?.type == EntityType.ENTER)

            val subtitle = if (!byOrganization)
                it.counterparty?.displayName ?: ""
            else
                it.organization?.displayName ?: ""


            val title = if (dateRepresentation == DateRepresentation.DATE)
                it.provideItemTitleWithTime()
            else
                it.provideItemTitle("")

            items.add(TradeDocumentItem(it, subtitle, sign + sum + currency, title, it.state))
            // This is updated for blank dates too, which stops repeated no-date headers.
            previousTitle = docDate
        }
        return items
    }

    private fun chooseDateToShow(slim: IDocSlim): Date? {
        return when (dateRepresentation) {
            DateRepresentation.DATE -> slim.moment
            DateRepresentation.DELIVERY_PLANNED_MOMENT -> slim.deliveryPlannedMoment
            // NONE passes null to the formatter, so grouping then depends on what the formatter
            // returns for a missing date.
            DateRepresentation.NONE -> null
        }
    }

}
