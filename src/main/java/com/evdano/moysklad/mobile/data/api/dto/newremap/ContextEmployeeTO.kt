/*
 * Describes an employee record with its metadata, owner, group, name variants and permissions.
 * Required fields come first, and the trailing optional ones default to null, so they can be left
 * out when constructing it.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.Cashier
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO

/**
 * The updated and created timestamps are plain strings, and nothing here parses or checks their
 * format.
 */
data class ContextEmployeeTO(
    val meta: MetaTO,
    val id: String,
    val accountId: String,
    val owner: EmployeeTO,
    val shared: Boolean,
    val group: GroupTO?,
    val updated: String,
    val name: String,
    val externalCode: String,
    val archived: Boolean,
    val created: String,
    val uid: String,
    val lastName: String, //Фамилия
    val fullName: String, //ФИО
    val shortFio: String, // Фио сокращенно
    val permissions: PermissionsTO,
    val attributes: List<AttributesItemTO>? = null,
    val cashier: Cashier? = null,
    val email: String? = null,
    val phone: String? = null,
    val image: ImageTO? = null,
    val middleName: String? = null,
    val inn: String? = null,
    val position: String? = null,
)
