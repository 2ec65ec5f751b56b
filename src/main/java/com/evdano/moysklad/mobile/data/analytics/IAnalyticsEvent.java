/*
 * Defines one send method for each kind of analytics event. AnalyticsEvent implements it, and the
 * Analytics facade forwards every call to that implementation.
 */
package com.evdano.moysklad.mobile.data.analytics;

public interface IAnalyticsEvent {
    void sendSimpleEvent(String type);
    void sendMenuEvent(String type);
    void sendFilterEvent(String type);
    /**
     * The implementation caps positionsCount, reporting any value above 100 as 101.
     */
    void sendDocumentEvent(String type, String operation, int positionsCount);
    void sendAddPositionByScannerEvent(String type, String device);
    void sendCounterpartyEvent(String operation);
    void sendTaskEvent(AnalyticConstants.TaskOperation operation);
    void sendAssortmentEvent(String type, String operation);
    /**
     * The implementation takes the second argument as a "type" parameter, despite its name here.
     */
    void sendNotificationEvent(AnalyticConstants.NotificationFeedEvent event,String operation, String action);
    void sendInventoryEvent(AnalyticConstants.InventoryEvent event, Integer positionsCount);
    void sendRevisionEvent(AnalyticConstants.RevisionOperation operation, AnalyticConstants.RevisionResult result);
    void sendAuthorizationEvent(AnalyticConstants.AuthorizationEvent event, String host, String errorMessage);
}
