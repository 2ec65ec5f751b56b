/*
 * Static helpers that convert between pattern strings, epoch milliseconds and Date, and compare
 * two instants by calendar day. Parsing and formatting here use the device's default locale, and
 * the default time zone where one applies. Conversion failures print a stack trace and come back
 * as 0 or null instead of throwing, but the two comparison methods throw on missing input.
 */
package com.evdano.moysklad.mobile.common.formatters;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Deprecated
public class DateFormatterNew {

    public static final String DATE_COMPARE_FORMAT = "yyyy.MM.dd";
    public static final String SERVER = "yyyy-MM-dd HH:mm:ss";

    public static final String LOCAL_FORMAT_DATE = "dd.MM.yyyy";
    public static final String LOCAL_FORMAT_DATE_TIME = "dd.MM.yyyy HH:mm";

    public static final String LIST_DATE_FORMAT = "dd MMMM yyyy";

    /**
     * A null or unparsable date gives 0; millisToString turns 0 back into "".
     */
    public static Long stringToMillis(String date, String format) {
        Long timeMillis = 0L;
        if (date == null) return 0L;

        try {
            String formatString = format == null ? SERVER : format;
            SimpleDateFormat currentDateAndTime = new SimpleDateFormat(formatString, Locale.getDefault());
            timeMillis = currentDateAndTime.parse(date).getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeMillis;
    }

    public static String millisToString(Long timeMillis, String format) {
        // 0 is treated as "no value", matching the failure result of stringToMillis.
        if (timeMillis == 0L) return "";

        String formatString = format == null ? LOCAL_FORMAT_DATE : format;
        SimpleDateFormat currentDateAndTime = new SimpleDateFormat(formatString, Locale.getDefault());
        currentDateAndTime.setTimeZone(TimeZone.getDefault());
        return currentDateAndTime.format(new Date(timeMillis));
    }

    public static String stringToString(String date, String inputFormat, String outputFormat) {
        if (date == null) return "";

        String timeString = null;
        try {
            SimpleDateFormat currentDateAndTime = new SimpleDateFormat(inputFormat, Locale.getDefault());
            currentDateAndTime.setTimeZone(TimeZone.getDefault());
            Date dateFromServer = currentDateAndTime.parse(date);
            // The same formatter is reused with a new pattern, so zone and locale carry over.
            // Example: SERVER in and LOCAL_FORMAT_DATE out turns "yyyy-MM-dd HH:mm:ss" text into
            // "dd.MM.yyyy" text.
            currentDateAndTime.applyPattern(outputFormat);
            timeString = currentDateAndTime.format(dateFromServer);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Null when parsing failed, but "" when date was null.
        return timeString;
    }

    public static boolean isDatesEquals(Date date1, Date date2) {
        if (date1 == null || date2 == null)
            throw new NullPointerException("No date provided");

        // Days are compared by formatting both to yyyy.MM.dd, so two instants on the same local
        // day but at different hours are equal.
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_COMPARE_FORMAT, Locale.getDefault());
        String dateCmp1 = formatter.format(date1.getTime());
        String dateCmp2 = formatter.format(date2);
        return dateCmp1.equals(dateCmp2);
    }

    public static boolean isDatesEquals(long date1, long date2) {
        // 0, which stringToMillis returns for missing or unparsable input, is rejected rather than
        // compared.
        if (date1 == 0L || date2 == 0L) {
            throw new IllegalArgumentException("Zero date value. Jan'1 1970?");
        }

        SimpleDateFormat formatter = new SimpleDateFormat(DATE_COMPARE_FORMAT, Locale.getDefault());
        String dateCmp1 = formatter.format(date1);
        String dateCmp2 = formatter.format(date2);
        return dateCmp1.equals(dateCmp2);
    }
}
