/*
 * Request body pairing a print template with an output extension.
 */
package com.evdano.moysklad.mobile.data.api.dto

data class RequestPrintDocTO (
        val template: TemplateTO,
        val extension: String
)
