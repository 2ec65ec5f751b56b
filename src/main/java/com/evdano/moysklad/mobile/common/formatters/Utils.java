/*
 * Constant holder whose integer document type codes index the DOC_TYPE array; for example,
 * DOC_TYPE[DOC_TYPE_DEMAND] is "demand".
 */
package com.evdano.moysklad.mobile.common.formatters;

@Deprecated
public class Utils {
    private static final String TAG = "Utils";

    @Deprecated
    public final static int DOC_TYPE_CUSTOMERORDER = 0;
    @Deprecated
    public final static int DOC_TYPE_INVOICEOUT = 1;
    @Deprecated
    public final static int DOC_TYPE_DEMAND = 2;
    @Deprecated
    public static final String[] DOC_TYPE = new String[]{"customerorder", "invoiceout", "demand"};
}
