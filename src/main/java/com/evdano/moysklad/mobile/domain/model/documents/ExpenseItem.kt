/*
 * Represents an expense item entity with a fixed Id plus the nullable name, description and code
 * kept by EntityBase.
 */
package com.evdano.moysklad.mobile.domain.model.documents

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.common.EntityBase
import com.evdano.moysklad.mobile.domain.model.common.Id

class ExpenseItem(val id: Id,
                  name: String?,
                  description: String?,
                  code: String?)
    : EntityBase(name, description, code), MsEntity
