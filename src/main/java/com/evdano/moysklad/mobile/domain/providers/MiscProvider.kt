/*
 * Small stateless helpers grouped in nested objects; the document helper picks the currency a
 * document works in.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.common.Currency

/**
 * Set of miscellaneous providers
 */
object MiscProvider {

  /**
   * Providers for documents
   */
  object ForDocument {

    @JvmStatic
    fun provideWorkingCurrency(documentCurrency: Currency?, companyCurrency: Currency): Currency {
      // The document currency wins when it is set; with null it falls back, so (null,
      // companyCurrency) returns companyCurrency.
      return documentCurrency ?: companyCurrency
    }
  }
}
