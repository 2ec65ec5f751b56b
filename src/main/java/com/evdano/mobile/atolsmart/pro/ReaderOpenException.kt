package com.evdano.mobile.atolsmart.pro

/**
 * При открытии сканера вернулось плохое состояние
 * */

class ReaderOpenException(cause: Throwable? = null) : SmartProException(cause)
