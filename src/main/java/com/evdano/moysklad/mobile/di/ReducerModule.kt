/*
 * Supplies the trade and monetary document editor reducers as @Singleton, so in one singleton
 * component every presenter fabric that injects a reducer gets the same instance.
 */
package com.evdano.moysklad.mobile.di

import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocEditorReducer
import com.evdano.moysklad.mobile.view.document.edit.trade.TradeDocEditorReducer

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ReducerModule {
    @Provides
    @Singleton
    fun tradeDocEditorReducer(): TradeDocEditorReducer = TradeDocEditorReducer()

    @Provides
    @Singleton
    fun monetaryDocEditorReducer(): MonetaryDocEditorReducer = MonetaryDocEditorReducer()
}
