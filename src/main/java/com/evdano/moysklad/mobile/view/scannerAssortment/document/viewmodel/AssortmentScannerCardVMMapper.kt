/*
 * Declares mappers as RxJava Functions turning a State, a subtype of AssortmentScannerState, into
 * an RxWrapper holding an AssortmentScannerCardVM.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel

import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentScannerState
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import io.reactivex.functions.Function

interface AssortmentScannerCardVMMapper<State : AssortmentScannerState> : Function<State, RxWrapper<out AssortmentScannerCardVM>>
