/*
 * Carries the tapped product row's document that DemandSalesReturnProductPresenter hands to
 * showScreen.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.base.baselist.ScreenBundle

class SalesReturnProductBundle(val doc: IDocBase) : ScreenBundle
