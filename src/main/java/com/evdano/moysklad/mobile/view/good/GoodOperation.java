/*
 * Chooses whether GoodBaseActivity shows the edit fragment or the view fragment.
 */
package com.evdano.moysklad.mobile.view.good;

import java.io.Serializable;

public enum GoodOperation implements Serializable {
    EDIT,
    VIEW;
}
