/*
 * Parses hand-written samples of the server's JSON with a default Gson and checks that the DTO
 * getters see the nested values, then writes DTOs back. It covers a paged list whose meta carries
 * size, limit and offset, a retail store with nested environment and state objects, and a note
 * body built for sending. No custom adapters are registered, so the DTO fields must map these keys
 * as they stand.
 */
package com.evdano.moysklad.mobile.data.api.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evdano.moysklad.mobile.data.api.dto.common.NewAccountTO;
import com.evdano.moysklad.mobile.data.api.dto.common.RetailStoreTO;
import com.evdano.moysklad.mobile.data.api.dto.environment.EnvironmentTO;
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewNoteTO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;

/**
 * Samples of the server's JSON read into the DTOs and written back.
 */
public class ServerJsonToDtoTest {

    /**
     * Used only to build href values; no request is made.
     */
    private static final String HOST = "https://api.example.test/api/remap/1.2/";

    private final Gson gson = new Gson();

    @Test
    public void accountListReadsMetaAndRowsAndWritesThemBack() {
        String json = "{\"meta\":{\"href\":\"" + HOST + "entity/counterparty/7944ef04-f831-11e5-7a69-971500188b19/accounts\","
                + "\"type\":\"account\",\"mediaType\":\"application/json\",\"size\":1,\"limit\":1000,\"offset\":0},"
                + "\"rows\":[{\"meta\":{\"href\":\"" + HOST + "entity/counterparty/7944ef04-f831-11e5-7a69-971500188b19/accounts/"
                + "2cbf9a2a-f831-11e5-7a69-971500188b20\",\"type\":\"account\",\"mediaType\":\"application/json\"},"
                + "\"id\":\"2cbf9a2a-f831-11e5-7a69-971500188b20\",\"accountId\":\"1185513e-f831-11e5-7a69-971500188b00\","
                + "\"isDefault\":true,\"accountNumber\":\"40702810000000000001\",\"bankName\":\"Bank\","
                + "\"bankLocation\":\"Moscow\",\"correspondentAccount\":\"30101810400000000225\",\"bic\":\"044525225\"}]}";
        // The TypeToken keeps the generic argument, so Gson fills rows with NewAccountTO objects
        // instead of generic maps.
        Type type = new TypeToken<DataList<NewAccountTO>>() {}.getType();

        DataList<NewAccountTO> list = gson.fromJson(json, type);

        // The list's size comes back as an Integer object, so it is compared boxed.
        assertEquals(Integer.valueOf(1), list.getMeta().getSize());
        assertEquals("account", list.getMeta().getType());
        NewAccountTO account = list.getRows().get(0);
        assertEquals("044525225", account.getBic());
        assertEquals(Boolean.TRUE, account.isDefault());
        assertTrue(account.getMeta().getHref().endsWith("/2cbf9a2a-f831-11e5-7a69-971500188b20"));
        // A row's own meta has no size key, so the field stays null rather than becoming zero.
        assertNull(account.getMeta().getSize());

        // Writing an account and reading it back gives a different object, so this assert needs
        // NewAccountTO to compare by value, nested meta included.
        NewAccountTO again = gson.fromJson(gson.toJson(account), NewAccountTO.class);
        assertEquals(account, again);
    }

    @Test
    public void retailStoreReadsEnvironmentAndSyncState() {
        String json = "{\"meta\":{\"href\":\"" + HOST + "entity/retailstore/851ebd8e-f831-11e5-7a69-971500188b1a\",\"type\":\"retailstore\"},"
                + "\"name\":\"Shop 1\",\"environment\":{\"device\":\"POS\",\"os\":\"Android 9\","
                + "\"software\":{\"name\":\"Cashier\",\"vendor\":\"Vendor\",\"version\":\"2.1\"},"
                + "\"chequePrinter\":{\"vendor\":\"Atol\",\"name\":\"30F\",\"serial\":\"0001\",\"fiscalDataVersion\":\"1.05\","
                + "\"driver\":{\"name\":\"atol\",\"version\":\"10.4\"},\"fiscalMemory\":{\"fiscalDataVersion\":\"1.1\"}}},"
                + "\"state\":{\"sync\":{\"message\":\"ok\",\"lastAttempMoment\":\"2020-01-10 12:00:00\"},"
                + "\"lastCheckMoment\":\"2020-01-10 12:05:00\","
                + "\"fiscalMemory\":{\"error\":{\"code\":\"235\",\"message\":\"no paper\"},\"notSendDocCount\":3,"
                + "\"notSendFirstDocMoment\":\"2020-01-09 10:00:00\"}}}";

        RetailStoreTO store = gson.fromJson(json, RetailStoreTO.class);

        EnvironmentTO environment = store.getEnvironment();
        assertEquals("Android 9", environment.getOs());
        assertEquals("Cashier", environment.getSoftware().getName());
        assertEquals("10.4", environment.getChequePrinter().getDriver().getVersion());
        // The error code is a string in the JSON and is compared as a string.
        assertEquals("235", store.getState().getFiscalMemory().getError().getCode());
        assertEquals("no paper", store.getState().getFiscalMemory().getError().getMessage());
    }

    @Test
    public void noteBodyCarriesOnlyTheText() {
        // Only the text is given. The generic argument plays no part in the written body.
        JsonObject body = gson.toJsonTree(new NewNoteTO<Object>("call back")).getAsJsonObject();

        // Exactly one member is expected. Gson leaves out null fields by default, so every other
        // field of NewNoteTO must be null after this constructor.
        assertEquals(1, body.size());
        assertEquals("call back", body.get("text").getAsString());
    }
}
