/*
 * Marker interface with no members; implementors become java.io.Serializable.
 */
package com.evdano.moysklad.mobile.domain.model

import java.io.Serializable

interface MsEntity : Serializable
