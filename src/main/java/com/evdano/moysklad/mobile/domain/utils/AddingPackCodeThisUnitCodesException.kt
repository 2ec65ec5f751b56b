/*
 * Exception whose message is the code passed to its constructor.
 */
package com.evdano.moysklad.mobile.domain.utils

class AddingPackCodeThisUnitCodesException(code:String):Exception(code)
