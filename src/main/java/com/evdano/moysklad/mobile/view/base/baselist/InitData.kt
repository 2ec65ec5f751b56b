/*
 * Marker for list start parameters; being Serializable lets it be stored in a Bundle.
 */
package com.evdano.moysklad.mobile.view.base.baselist

import java.io.Serializable

interface InitData : Serializable
