/*
 * Three document operations: reading, editing and creating.
 */
package com.evdano.moysklad.mobile.view.document;

import java.io.Serializable;

public enum DocumentOperation implements Serializable {
    READ, EDIT, NEW
}
