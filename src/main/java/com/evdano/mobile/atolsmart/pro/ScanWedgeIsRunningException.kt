package com.evdano.mobile.atolsmart.pro

/**
 * сканер занят, потому что запущен системный сканер
 * */

class ScanWedgeIsRunningException(cause: Throwable? = null) : SmartProException(cause)
