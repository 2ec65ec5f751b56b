/*
 * Sends each event to both Firebase Analytics and AppMetrica, building the same parameters twice:
 * a Bundle for Firebase and a Map for AppMetrica, so both services receive matching names and
 * values. Most methods use a fixed event name and put their arguments under "type" and "operation"
 * keys. Notification and authorization events take their event name from the enum's string
 * instead. Position counts above 100 are reported as 101. Some methods drop null parameters or
 * skip sending altogether.
 */
package com.evdano.moysklad.mobile.data.analytics.events;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants;
import com.evdano.moysklad.mobile.data.analytics.IAnalyticsEvent;
import com.yandex.metrica.YandexMetrica;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvent implements IAnalyticsEvent {
    /**
     * Obtained once in the constructor from the given context and used by every send method.
     */
    private final FirebaseAnalytics mFirebaseAnalytics;

    private static final String TYPE_KEY = "type";
    private static final String OPERATION_KEY = "operation";
    public AnalyticsEvent(Context context) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    @Override
    public void sendSimpleEvent(String type) {
        // A null Bundle logs the event with no parameters, and AppMetrica receives the same name
        // without a map.
        mFirebaseAnalytics.logEvent(type, null);
        YandexMetrica.reportEvent(type);
    }

    @Override
    public void sendMenuEvent(String type) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        bundle.putSerializable(TYPE_KEY, type);
        map.put(TYPE_KEY, type);

        mFirebaseAnalytics.logEvent("Menu", bundle);
        YandexMetrica.reportEvent("Menu", map);
    }

    @Override
    public void sendFilterEvent(String type) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        bundle.putSerializable(TYPE_KEY, type);
        map.put(TYPE_KEY, type);

        mFirebaseAnalytics.logEvent("Filter", bundle);
        YandexMetrica.reportEvent("Filter", map);
    }

    @Override
    public void sendDocumentEvent(String type, String operation, int positionsCount) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        bundle.putSerializable(TYPE_KEY, type);
        map.put(TYPE_KEY, type);
        bundle.putSerializable(OPERATION_KEY, operation);
        map.put(OPERATION_KEY, operation);
        // For example, 250 positions are reported as 101, while exactly 100 stays 100, so 101
        // stands for "more than 100". Values of 100 or less, including negative ones, pass through
        // unchanged.
        if(positionsCount > 100) {
            positionsCount = 101;
        }
        bundle.putInt("positions", positionsCount);
        map.put("positions", positionsCount);

        mFirebaseAnalytics.logEvent("Document", bundle);
        YandexMetrica.reportEvent("Document", map);
    }

    @Override
    public void sendCounterpartyEvent(String operation) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        bundle.putSerializable(OPERATION_KEY, operation);
        map.put(OPERATION_KEY, operation);

        mFirebaseAnalytics.logEvent("Counterparty", bundle);
        YandexMetrica.reportEvent("Counterparty", map);
    }

    @Override
    public void sendTaskEvent(AnalyticConstants.TaskOperation operation) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        bundle.putSerializable(OPERATION_KEY, operation.getName());
        map.put(OPERATION_KEY, operation.getName());

        mFirebaseAnalytics.logEvent("Task", bundle);
        YandexMetrica.reportEvent("Task", map);
    }

    @Override
    public void sendAssortmentEvent(String type, String operation) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        // A null or empty type leaves out the "type" parameter. The event is still sent with
        // only the operation.
        if(type != null && !type.isEmpty()) {
            bundle.putSerializable(TYPE_KEY, type);
            map.put(TYPE_KEY, type);
        }
        bundle.putSerializable(OPERATION_KEY, operation);
        map.put(OPERATION_KEY, operation);

        mFirebaseAnalytics.logEvent("Assortment", bundle);
        YandexMetrica.reportEvent("Assortment", map);
    }

    @Override
    public void sendNotificationEvent(AnalyticConstants.NotificationFeedEvent event, String type, String action) {
        // Both stay null for SHOWLIST and whenever a required argument is missing, and the event
        // is still sent with no parameters. For example, OPEN with a null type still sends
        // "feed_Open", just without a type.
        Bundle bundle = null;
        Map<String, Object> map = null;

        switch (event) {
            case SHOWLIST:
                break;

            case OPEN:
            case ON:
            case OFF:
            case DELETE:
                if (type == null) break;

                bundle = new Bundle();
                map = new HashMap<>();
                bundle.putSerializable(TYPE_KEY, type);
                map.put(TYPE_KEY, type);
                break;

            case SETUP:
                // Both type and action are needed. If either is null, no parameters are sent at
                // all, never a partial set.
                if (type == null || action == null) break;

                bundle = new Bundle();
                map = new HashMap<>();
                bundle.putSerializable(TYPE_KEY, type);
                map.put(TYPE_KEY, type);
                bundle.putSerializable("action", action);
                map.put("action", action);
                break;

            // None of the current constants reach this branch. A constant added to the enum
            // without a case here returns before sending, so nothing is logged for it.
            default:
                return;
        }

        mFirebaseAnalytics.logEvent(event.getName(), bundle);
        YandexMetrica.reportEvent(event.getName(), map);
    }

    @Override
    public void sendInventoryEvent(AnalyticConstants.InventoryEvent event, Integer positionsCount) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        bundle.putString(OPERATION_KEY, event.getName());
        map.put(OPERATION_KEY, event.getName());

        if(positionsCount != null) {
            // The cap works the same way as in sendDocumentEvent. A null count, as from the
            // one-argument overload in Analytics, leaves "positions" out.
            if(positionsCount > 100) positionsCount = 101;
            bundle.putInt("positions", positionsCount);
            map.put("positions", positionsCount);
        }

        mFirebaseAnalytics.logEvent("Inventory", bundle);
        YandexMetrica.reportEvent("Inventory", map);
    }

    @Override
    public void sendAddPositionByScannerEvent(String type, String device) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();
        bundle.putSerializable(TYPE_KEY, type);
        map.put(TYPE_KEY, type);
        bundle.putSerializable("device", device);
        map.put("device", device);

        // The event name is fixed, and the scanner device's display name travels in the "device"
        // parameter.
        mFirebaseAnalytics.logEvent("barcode_AddDoc", bundle);
        YandexMetrica.reportEvent("barcode_AddDoc", map);
    }

    @Override
    public void sendRevisionEvent(AnalyticConstants.RevisionOperation operation, AnalyticConstants.RevisionResult result) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();

        // Each parameter is optional, and the Bundle and Map are always filled together.
        if(operation != null) {
            bundle.putString(OPERATION_KEY, operation.getName());
            map.put(OPERATION_KEY, operation.getName());
        }

        if(result != null) {
            bundle.putString("result", result.getName());
            map.put("result", result.getName());
        }

        // When both arguments are null, the Bundle is empty and nothing is sent to either service.
        // Checking only the Bundle is enough, because the Map mirrors it.
        if(!bundle.isEmpty()) {
            mFirebaseAnalytics.logEvent("listcheck", bundle);
            YandexMetrica.reportEvent("listcheck", map);
        }
    }

    @Override
    public void sendAuthorizationEvent(AnalyticConstants.AuthorizationEvent event, String host, String errorMessage) {
        Bundle bundle = new Bundle();
        Map<String, Object> map = new HashMap<>();

        // The error message is added only when one is given. The host is added every time, even
        // when it is null.
        if(errorMessage != null){
            bundle.putString("error_message", errorMessage);
            map.put("error_message", errorMessage);
        }

        bundle.putString("host",host);
        map.put("host", host);

        // The enum's type string is the event name, so a login is logged as "authorization" and a
        // sign-up as "registration".
        mFirebaseAnalytics.logEvent(event.getType(),bundle);
        YandexMetrica.reportEvent(event.getType(),map);
    }
}
