/*
 * Sealed base that lets each predicate be called like a function on an EntityType.
 */
package com.evdano.moysklad.mobile.domain.predicates

import com.evdano.moysklad.mobile.domain.model.EntityType

sealed class LinkedDocTypesPredicate : (EntityType) -> Boolean
