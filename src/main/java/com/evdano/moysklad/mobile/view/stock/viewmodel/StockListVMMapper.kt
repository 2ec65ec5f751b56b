/*
 * Turns a list of assortment items into stock view models in the same order, passing each item
 * through one shared StockVMMapper.
 */
package com.evdano.moysklad.mobile.view.stock.viewmodel

import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment

import io.reactivex.functions.Function

class StockListVMMapper : Function<List<IAssortment>, List<StockViewModel>> {

    private val stockVMMapper = StockVMMapper()

    override fun apply(assortmentList: List<IAssortment>): List<StockViewModel> {
        return assortmentList.map { stockVMMapper.apply(it) }
    }
}
