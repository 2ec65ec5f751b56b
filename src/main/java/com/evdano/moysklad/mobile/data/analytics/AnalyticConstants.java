/*
 * Groups enums whose constants each carry a fixed string sent to the analytics services as an
 * event name or parameter value. Every enum keeps that string in a final field set by its
 * constructor and returns it from a getter. The senders in AnalyticsEvent read these strings
 * through getName, or through getType for AuthorizationEvent, so changing a string changes what
 * the dashboards receive and not the Java constant.
 */
package com.evdano.moysklad.mobile.data.analytics;

public class AnalyticConstants {

    /**
     * Its name becomes the "result" parameter of the "listcheck" event. sendRevisionEvent leaves
     * the parameter out when the result is null.
     */
    public enum RevisionResult {
        SUCCESS("success"),
        CORRECT_PARENT("correct_parent");

        private final String mName ;

        RevisionResult(String name){this.mName = name;}

        public String getName(){return mName;}
    }

    /**
     * Its name becomes the "operation" parameter of the same "listcheck" event that RevisionResult
     * feeds.
     */
    public enum RevisionOperation{
        OPEN("Open"),
        COPY_DIFF("CopyDiff"),
        CLOSE("Close");

        private final String mName ;

        RevisionOperation(String name){this.mName = name;}

        public String getName(){return mName;}
    }

    /**
     * Its name goes into the "operation" parameter of a fixed "Inventory" event, not into the
     * event name.
     */
    public enum InventoryEvent{
        LIST("List"),
        OPEN("Open"),
        CREATE("Create"),
        UPDATE("Update"),
        DELETE("Delete"),
        PRINT("Print");

        private final String mName;

        InventoryEvent(String name){this.mName = name;}

        public String getName(){return mName;}
    }

    /**
     * Unlike most enums here, these strings are used as the event names themselves.
     * sendNotificationEvent only sends constants it lists in its switch, so a new constant also
     * needs a case there, or nothing is sent for it.
     */
    public enum NotificationFeedEvent {
        SHOWLIST("feed_ShowList"),
        OPEN("feed_Open"),
        ON("feed_On"),
        OFF("feed_Off"),
        DELETE("feed_Delete"),
        SETUP("feed_SetUp");

        private final String mName ;

        NotificationFeedEvent(String name){this.mName = name;}

        public String getName(){return mName;}
    }

    public enum AssortmentOperation {
        OPEN("Open"),
        UPDATE("Update"),
        CREATE("Create"),
        DELETE("Delete"),
        LIST("List");

        private final String mName ;

        AssortmentOperation(String name){this.mName = name;}

        public String getName(){return mName;}
    }

    /**
     * Its name is sent as the "operation" of the "Task" event. Some values differ from the
     * constant names: for example, COUNTERPARTY sends "OpenCounterparty" and PHONE sends "Call".
     */
    public enum TaskOperation {
        OPEN("Open"),
        UPDATE("Update"),
        CREATE("Create"),
        DELETE("Delete"),
        COMPLETE("Complete"),
        RENEW("Renew"),
        COUNTERPARTY("OpenCounterparty"),
        EMAIL("Email"),
        PHONE("Call"),
        CREATEDOCUMENT("CreateDocument"),
        CANCEL("Cancel");

        private final String mName ;

        TaskOperation(String name){this.mName = name;}

        public String getName(){return mName;}
    }

    /**
     * VIEW maps to "Open", so the sent value does not match the constant name.
     */
    public enum CounterpartyEventsOperation{
        LIST("List"),
        VIEW("Open"),
        UPDATE("Update"),
        CREATE("Create"),
        DELETE("Delete");

        private final String mName;

        CounterpartyEventsOperation(String name){this.mName = name;}

        public String getName(){return mName;}
    }

    public enum EditorOperation {
        OPEN("Open"),
        UPDATE("Update"),
        CREATE("Create"),
        DELETE("Delete"),
        CANCEL("Cancel");

        private final String mName;

        EditorOperation(String name){this.mName = name;}

        public String getName() {
            return mName;
        }
    }

    /**
     * Some values contain spaces, such as "Sales Orders", and are sent exactly as written.
     */
    public enum MenuEvent{
        DASHBOARD("Dashboard"),
        PRODUCTS("Products"),
        COUNTERPARTY("Counterparty"),
        SALES_ORDERS("Sales Orders"),
        SALES_INVOICES("Sales Invoices"),
        DEMANDS("Demands");

        private final String mName;

        MenuEvent(String name){this.mName = name;}

        public String getName(){return mName;}
    }

    public enum FilterEvent{
        CUSTOMER_ORDER("Customer Order"),
        INVOICE_OUT("Invoice Out"),
        DEMAND("Demand"),

        PURCHASE_ORDER("Purchase Order"),
        INVOICE_IN("Invoice In"),
        SUPPLY("Supply"),

        PRODUCT("Product"),
        MOVE("Move"),
        /**
         * This value is lower case and made of two words, unlike the capitalised names around it.
         */
        MONEY_DOCUMENT("payment docs"),
        TASK("Task"),
        COUNTERPARTY("Counterparty"),

        /**
         * This value is not the same as the constant's name.
         */
        UNKNOWN("NotImplementedInAnalytics");

        private final String mName;

        FilterEvent(String name){this.mName = name;}

        public String getName(){return mName;}
    }

    /**
     * The string is read through getType rather than getName. sendAuthorizationEvent uses it as
     * the event name, so login and registration are logged as separate events.
     */
    public enum AuthorizationEvent{
        LOGIN("authorization"),
        REGISTRATION("registration");

        private final String mType;

        AuthorizationEvent(String type){this.mType = type;}

        public String getType() {
            return mType;
        }
    }
}
