/*
 * A lazily created single instance forwards every analytics call to an AnalyticsEvent built in
 * init, which also activates AppMetrica. Until init has run, the sender field is null and each
 * send method drops its event without error, so init has to come first. Arguments pass through
 * unchanged, with two exceptions: the scanner method turns a DeviceType into its display name, and
 * the one-argument inventory overload passes a null count.
 */
package com.evdano.moysklad.mobile.data.analytics;

import android.app.Application;
import android.content.Context;

import com.evdano.mobile.atolsmart.DeviceType;
import com.evdano.moysklad.mobile.data.analytics.events.AnalyticsEvent;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class Analytics {

    /**
     * Created on the first getInstance call and then reused for the rest of the process.
     */
    private static Analytics mInstance;
    /**
     * Stays null until init runs. Every send method checks it before forwarding.
     */
    private AnalyticsEvent mAnalyticsEvent;

    @Deprecated
    public static Analytics getInstance(){
        if(mInstance == null){
            mInstance = new Analytics();
        }
        return mInstance;
    }

    /**
     * Builds the Firebase-backed sender first and then activates AppMetrica. If init is called
     * again, the sender is replaced with a new one.
     */
    public void init(Context context) {
        mAnalyticsEvent = new AnalyticsEvent(context);
        initAppMetrica(context);
    }

    private void initAppMetrica(Context context) {
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").build();
        YandexMetrica.activate(context, config);
        // The context is cast to Application here, so init must receive the application context;
        // an Activity context would throw ClassCastException.
        YandexMetrica.enableActivityAutoTracking((Application) context);
    }

    public void sendSimpleEvent(String eventName) {
        if (mAnalyticsEvent != null) {
            mAnalyticsEvent.sendSimpleEvent(eventName);
        }
    }

    public void sendMenuEvent(String type) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendMenuEvent(type);
        }
    }

    public void sendFilterEvent(String type) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendFilterEvent(type);
        }
    }

    public void sendDocumentEvent(String type, String operation, int positionsCount) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendDocumentEvent(type, operation, positionsCount);
        }
    }

    public void sendAddPositionByScannerEvent(String type, DeviceType device) {
        if(mAnalyticsEvent != null) {
            // Once init has run, device must not be null, because getDisplayName is called on it
            // before anything is forwarded.
            mAnalyticsEvent.sendAddPositionByScannerEvent(type, device.getDisplayName());
        }
    }

    public void sendCounterpartyEvent(String operation) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendCounterpartyEvent(operation);
        }
    }

    public void sendTaskEvent(AnalyticConstants.TaskOperation operation) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendTaskEvent(operation);
        }
    }

    public void sendAssortmentEvent(String type, String operation) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendAssortmentEvent(type, operation);
        }
    }

    public void sendNotificationEvent(AnalyticConstants.NotificationFeedEvent event, String type, String action) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendNotificationEvent(event, type, action);
        }
    }

    public void sendInventoryEvent(AnalyticConstants.InventoryEvent event, Integer positionsCount) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendInventoryEvent(event, positionsCount);
        }
    }

    /**
     * Passing a null count makes the sender leave the "positions" parameter out entirely.
     */
    public void sendInventoryEvent(AnalyticConstants.InventoryEvent event) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendInventoryEvent(event, null);
        }
    }

    public void sendRevisionEvent(AnalyticConstants.RevisionOperation operation, AnalyticConstants.RevisionResult result) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendRevisionEvent(operation, result);
        }
    }

    public void sendAuthorizationEvent(AnalyticConstants.AuthorizationEvent event, String host, String errorMessage) {
        if(mAnalyticsEvent != null) {
            mAnalyticsEvent.sendAuthorizationEvent(event, host, errorMessage);
        }
    }
}
