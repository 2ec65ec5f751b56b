/*
 * Static helpers that convert between Date and text. Server-style strings in "yyyy-MM-dd HH:mm:ss"
 * are parsed and produced in the Europe/Moscow zone, while display formatting uses the device's
 * default zone. The pattern constants are layouts for callers to pass in. A parse failure prints a
 * stack trace and yields null, and a null Date formats to an empty string.
 */
package com.evdano.moysklad.mobile.common.formatters;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormatter {

    /**
     * Also the fallback pattern when dateFormat receives a null format.
     */
    public static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String SERVER_FORMAT_EXTENDED = "yyyy-MM-dd HH:mm:ss.SSS";

    public static final String FILTER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String FILTER_DATE_FORMAT_DAY_START = "yyyy-MM-dd 00:00:00";
    public static final String FILTER_DATE_FORMAT_DAY_END = "yyyy-MM-dd 23:59:59";

    public static final String POINT_FORMAT_DDMMYYYY = "dd.MM.yyyy";
    public static final String POINT_FORMAT_DDMMYYYYHHMM = "dd.MM.yyyy HH:mm";
    public static final String POINT_FORMAT_DDMMYYYYHHMM_WITH_DIVIDER = "dd.MM.yyyy \u2022 HH:mm";
    public static final String POINT_FORMAT_DDMMYYHHMM = "dd:MM:yy HH:mm";

    public static final String LONG_DATE = "dd MMMM yyyy";
    public static final String LONG_DATE_TIME = "dd MMMM yyyy HH:mm";

    public static final String TIME = "HH:mm";

    public static final String NOTIFICATION_DATE_FORMAT = "dd MMMM HH:mm";
    public static final String RETAIL_STORE_SHIFT_DATE_FORMAT = "dd MMMM, HH:mm";

    public static final String CERTIFICATE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public static final String DEFAULT_TIME_FORMAT = "dd-MM-yyyy HH:mm";
    public static final String DEFAULT_TIMEZONE = "+0300";

    private static final String DIVIDER = " • ";

    private DateFormatter(){
    }

    public static Date parse(String date) {
        // Null or empty input returns null before any formatter is built.
        if (TextUtils.isEmpty(date)) return null;
        Date dateFromServer = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(SERVER_FORMAT, Locale.getDefault());
        // Server strings are read as Moscow wall-clock time, so the same text gives the same
        // instant whatever zone the device uses.
        dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
        try {
            dateFromServer = dateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateFromServer;
    }

    public static Date parse(String date, String dateFormat){
        return parse(date, dateFormat, Locale.getDefault());
    }
    public static Date parse(String date, String dateFormat, Locale locale){
        if (TextUtils.isEmpty(date)) return null;

        if (TextUtils.isEmpty(dateFormat)) {
            // An empty pattern falls back to the server format in the Moscow zone, and the locale
            // argument is then ignored.
            return parse(date);
        }

        Date parsed = null;
        // No zone is set here, so a custom pattern is read in the device's default zone, unlike
        // the server fallback.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, locale);

        try {
            parsed = dateFormatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }

    public static String dateFormat(Date date, String format){
        if (date == null) return "";

        String dateFormat = format == null ? SERVER_FORMAT : format;
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // Output follows the device zone. A server string parsed as 12:00 Moscow time shows as
        // 10:00 on a device two hours behind.
        dateFormatter.setTimeZone(TimeZone.getDefault());
        return dateFormatter.format(date);
    }

    public static String dateFormat(Date date, String format, Locale locale){
        if (date == null) return "";

        String dateFormat = format == null ? SERVER_FORMAT : format;
        SimpleDateFormat dateFormatter = new SimpleDateFormat(dateFormat, locale);
        dateFormatter.setTimeZone(TimeZone.getDefault());
        return dateFormatter.format(date);
    }

    public static String dateServerFormat(Date date){
        if (date == null) return "";

        SimpleDateFormat sf = new SimpleDateFormat(SERVER_FORMAT, Locale.getDefault());
        // Mirrors parse(String) in pattern and zone, so a well-formed server string parsed and
        // formatted back gives the same text.
        sf.setTimeZone(TimeZone.getTimeZone("Europe/Moscow"));
        return sf.format(date);
    }

}
