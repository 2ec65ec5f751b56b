/*
 * Pins small domain rules that other code relies on: how the available stock per store is derived,
 * when a sync state counts as online, how notification types are looked up, how VAT rates compare
 * and which value a document type filters by. Each check builds the model directly, with no
 * Android or server involved.
 */
package com.evdano.moysklad.mobile.domain.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evdano.moysklad.mobile.domain.model.DocumentType;
import com.evdano.moysklad.mobile.domain.model.notifications.NotificationType;
import com.evdano.moysklad.mobile.domain.providers.SupportedOperationTypes;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ModelRulesTest {

    @Test
    public void availableStockPerStoreIsStockLessReservePlusInTransit() {
        // 10 in stock, 3 reserved and 2 in transit give 10 - 3 + 2 = 9. compareTo is used so that
        // the scale of the result does not matter.
        StockByStore stock = new StockByStore(null, "Main", new BigDecimal("10"), new BigDecimal("3"), new BigDecimal("2"));
        assertEquals(0, new BigDecimal("9").compareTo(stock.getQuantity()));

        // A null reserve and a null in-transit count as zero, so the quantity is the stock alone.
        StockByStore onlyStock = new StockByStore(null, "Main", new BigDecimal("4"), null, null);
        assertEquals(0, new BigDecimal("4").compareTo(onlyStock.getQuantity()));
    }

    @Test
    public void pointOfSaleIsOnlineOnlyWhileItsLastCheckIsRecent() {
        long now = System.currentTimeMillis();
        // A check one minute ago counts as online and one an hour ago does not, so the cut-off
        // lies between them. A missing check time is never online.
        assertTrue(new SyncState(null, new Date(now - TimeUnit.MINUTES.toMillis(1)), null).isOnline());
        assertFalse(new SyncState(null, new Date(now - TimeUnit.HOURS.toMillis(1)), null).isOnline());
        assertFalse(new SyncState(null, null, null).isOnline());
    }

    @Test
    public void notificationTypeIsFoundByItsServerNameOnly() {
        assertEquals(NotificationType.NotificationTaskAssigned, NotificationType.safeValueOf("NotificationTaskAssigned"));
        assertNull(NotificationType.safeValueOf("NotificationSomethingNew"));
        // The lookup is case-sensitive and gives null instead of throwing for names it does not
        // know.
        assertNull(NotificationType.safeValueOf("notificationtaskassigned"));
    }

    @Test
    public void vatRatesCompareByValue() {
        // The two rates are equal despite different BigDecimal scales, and their hash codes agree
        // too. So equals and hashCode must both ignore scale.
        assertEquals(new Vat("10%", new BigDecimal("10")), new Vat("10%", new BigDecimal("10.0")));
        assertEquals(new Vat("10%", new BigDecimal("10")).hashCode(), new Vat("10%", new BigDecimal("10.00")).hashCode());
        assertFalse(new Vat("10%", new BigDecimal("10")).equals(new Vat("20%", new BigDecimal("20"))));
    }

    @Test
    public void documentTypeFiltersByTheApiName() {
        // The filter value is the lower-case API name of the operation type, not the displayed
        // title.
        assertEquals("paymentin", new DocumentType(SupportedOperationTypes.PAYMENT_IN, "Входящий платеж").provideFilterValue());
    }
}
