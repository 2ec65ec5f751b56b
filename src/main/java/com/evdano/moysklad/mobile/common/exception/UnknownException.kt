/*
 * A plain Exception with no message or fields that sits outside both sealed hierarchies.
 */
package com.evdano.moysklad.mobile.common.exception

class UnknownException : Exception()
