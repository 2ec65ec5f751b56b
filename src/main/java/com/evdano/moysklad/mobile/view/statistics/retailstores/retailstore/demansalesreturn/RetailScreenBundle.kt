/*
 * Carries the tapped document that RetailStoreDocumentsPresenter hands to the view's showScreen
 * call.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.base.baselist.ScreenBundle

class RetailScreenBundle(val doc: IDocBase) : ScreenBundle
