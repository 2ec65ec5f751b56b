/*
 * Wraps the JSON counterparties array as a list of CounterpartyMetaObj entries.
 */
package com.evdano.moysklad.mobile.data.api.dto.outputTO

import com.google.gson.annotations.SerializedName

class CounterpartiesReportTO(
  @SerializedName("counterparties")
  val counterparties : List<CounterpartyMetaObj>
)
