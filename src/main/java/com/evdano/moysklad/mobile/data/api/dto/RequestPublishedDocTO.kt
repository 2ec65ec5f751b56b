/*
 * Request body carrying only the template for a published document.
 */
package com.evdano.moysklad.mobile.data.api.dto

data class RequestPublishedDocTO (
        val template: TemplateTO
)
