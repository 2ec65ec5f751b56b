/*
 * Checked exception with no fields or constructors of its own; callers must catch or declare it.
 */
package com.evdano.moysklad.mobile.common.exception;

public class CurrencyPermissionException extends Exception {
}
