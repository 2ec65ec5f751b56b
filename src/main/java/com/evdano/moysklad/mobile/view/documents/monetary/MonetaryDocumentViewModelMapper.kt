/*
 * Converts slim documents into list rows for RxJava chains, inserting a date group title before
 * each run of documents that share a formatted date. Each document becomes a MonetaryDocumentItem.
 * Its sum, currency and title text are built from the current user's settings and the given short
 * names.
 */
package com.evdano.moysklad.mobile.view.documents.monetary

import android.accounts.AuthenticatorException
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.common.utils.provideItemTitle
import com.evdano.moysklad.mobile.common.utils.provideItemTitleWithTime
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim
import com.evdano.moysklad.mobile.domain.providers.MiscProvider
import com.evdano.moysklad.mobile.view.documents.DateRepresentation
import io.reactivex.functions.Function
import java.util.Date

class MonetaryDocumentViewModelMapper(private val shortNames: Map<EntityType, String>, private val dateRepresentation: DateRepresentation) : Function<List<IDocSlim>, List<DocListItem>> {

    override fun apply(docs: List<IDocSlim>): List<DocListItem> {
        // Fails with AuthenticatorException before any row is built, even for an empty list, when
        // there are no current user settings.
        val settings = CurrentUser.settings ?: throw AuthenticatorException()

        var moneyDocsSectionTitle = ""
        return mutableListOf<DocListItem>().also {
            for (doc in docs) {
                // With DATE the header comes from the document moment; otherwise the formatter is
                // given null.
                val sectionTitle = DateFormatter.dateFormat(chooseDateToShow(doc), "dd MMMM yyyy")

                // A header is added whenever the title differs from the previous document's, so
                // input order matters. Dates A, A, B give header A, two rows, header B, one row,
                // while A, B, A give three headers. An empty title on the first document adds no
                // header.
                if ((it.isEmpty() && sectionTitle.isNotBlank()) || sectionTitle != moneyDocsSectionTitle) {
                    it.add(DocumentGroupTitleItem(sectionTitle))
                }
                val sumWithColor = StringFormatter.formatJustPriceDividedByHundred(doc.sum)
                val currency = MiscProvider.ForDocument.provideWorkingCurrency(doc.currency, settings.companyCurrency).name
                // Outgoing payments and cash get a leading minus, so the row shows "-" + sum +
                // currency name.
                val showMinus = doc.id?.type == EntityType.PAYMENT_OUT || doc.id?.type == EntityType.CASH_OUT
                val counterparty = doc.counterparty?.displayName ?: ""
                // Falls back to an empty short name when the id, its type or the map entry is
                // missing.
                val typeNumberTime = doc.id?.type?.let { shortNames[it] } ?: ""
                val typeNumberTimeFormatted = if (dateRepresentation == DateRepresentation.DATE) doc.provideItemTitleWithTime(typeNumberTime) else (doc as IDocBase).provideItemTitle(typeNumberTime)
                // Each input document must also implement IDocBase, since these casts throw
                // ClassCastException otherwise.
                it.add(MonetaryDocumentItem(doc as IDocBase, counterparty, (if (showMinus) "-" else "") + sumWithColor + currency, typeNumberTimeFormatted, doc.state))
                moneyDocsSectionTitle = sectionTitle
            }
        }
    }

    private fun chooseDateToShow(doc: IDocSlim): Date? = if (dateRepresentation == DateRepresentation.DATE) doc.moment else null
}
