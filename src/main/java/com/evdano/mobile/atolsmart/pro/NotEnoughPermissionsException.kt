package com.evdano.mobile.atolsmart.pro

/**
 * При подключении сканера не хватило прав
 * */

class NotEnoughPermissionsException(cause: Throwable? = null) : SmartProException(cause)
