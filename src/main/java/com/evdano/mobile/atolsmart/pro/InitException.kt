package com.evdano.mobile.atolsmart.pro

/**
 * Не удалось инициализировать сканер
 * */

class InitException(cause: Throwable? = null) : SmartProException(cause)
