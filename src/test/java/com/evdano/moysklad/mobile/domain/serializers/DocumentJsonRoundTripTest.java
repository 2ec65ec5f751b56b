/*
 * Follows a money document from the server's JSON to a request body. Gson reads the sample into
 * NewerDocumentTO, CashInMapper turns it into the CashIn model, and MonetaryDocumentSerializer,
 * registered as the Gson adapter for CashIn, writes it back. The asserts compare the written
 * fields with the sample, so a field dropped or renamed at any of the three steps fails here. A
 * second test calls TrackingCodesSerializer directly and checks that units and packs get their
 * type names and that a pack carries its nested units. Robolectric supplies the application
 * context that FileDataTOMapper takes.
 */
package com.evdano.moysklad.mobile.domain.serializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO;
import com.evdano.moysklad.mobile.domain.mappers.NewImageMapper;
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOperationCurrencyMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper;
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashInMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper;
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.CashIn;
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

/**
 * A sample of the server's JSON (server-api.md §4.6, §4.7) read into the DTO, mapped to the model
 * and written back by the serializer that builds the request body.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentJsonRoundTripTest {

    /**
     * Every href below is built from this base and compared whole, so any change to an href on the
     * way through fails the asserts.
     */
    private static final String HOST = "https://api.example.test/api/remap/1.2/";
    private static final String CASH_IN = HOST + "entity/cashin/0a1b2c3d-0000-4000-8000-000000000001";
    private static final String AGENT = HOST + "entity/counterparty/0a1b2c3d-0000-4000-8000-000000000002";
    private static final String ORGANIZATION = HOST + "entity/organization/0a1b2c3d-0000-4000-8000-000000000003";
    private static final String GROUP = HOST + "entity/group/0a1b2c3d-0000-4000-8000-000000000004";
    private static final String ORDER = HOST + "entity/customerorder/0a1b2c3d-0000-4000-8000-000000000005";

    @Test
    public void cashInWithAPaidDocumentKeepsItsFieldsThroughMapperAndSerializer() {
        // The linked order has a sum of 200000, of which 150000 is linked to this cash-in. The
        // operation asserted below must carry that linked part.
        String json = "{\"meta\":{\"href\":\"" + CASH_IN + "\",\"type\":\"cashin\",\"mediaType\":\"application/json\"},"
                + "\"id\":\"0a1b2c3d-0000-4000-8000-000000000001\",\"accountId\":\"0a1b2c3d-0000-4000-8000-0000000000aa\","
                + "\"name\":\"00017\",\"moment\":\"2024-03-05 10:15:00\",\"updated\":\"2024-03-05 10:16:00\","
                + "\"applicable\":true,\"shared\":false,\"vatEnabled\":true,\"vatIncluded\":true,"
                + "\"sum\":150000,\"vatSum\":25000,\"paymentPurpose\":\"Payment for order 00005\","
                + "\"agent\":{\"meta\":{\"href\":\"" + AGENT + "\",\"type\":\"counterparty\"},\"name\":\"Buyer\"},"
                + "\"organization\":{\"meta\":{\"href\":\"" + ORGANIZATION + "\",\"type\":\"organization\"},\"name\":\"Seller\"},"
                + "\"group\":{\"meta\":{\"href\":\"" + GROUP + "\",\"type\":\"group\"},\"name\":\"Main\"},"
                + "\"attributes\":[],\"positions\":{\"meta\":{\"size\":0}},"
                + "\"operations\":[{\"meta\":{\"href\":\"" + ORDER + "\",\"type\":\"customerorder\"},"
                + "\"name\":\"00005\",\"moment\":\"2024-03-01 09:00:00\",\"applicable\":true,"
                + "\"group\":{\"meta\":{\"href\":\"" + GROUP + "\",\"type\":\"group\"}},"
                + "\"sum\":200000,\"payedSum\":150000,\"linkedSum\":150000}]}";
        // A plain Gson, so NewerDocumentTO must take the sample's keys as they are.
        NewerDocumentTO documentTO = new Gson().fromJson(json, NewerDocumentTO.class);

        // The mapper is built by hand in cashInMapper.
        CashIn document = cashInMapper().fromNetwork(documentTO);
        // The serializer gets the same document it is then asked to write.
        MonetaryDocumentSerializer serializer = new MonetaryDocumentSerializer(document, true,
                new FileDataTOMapper(RuntimeEnvironment.getApplication()));
        // registerTypeAdapter routes CashIn through the serializer instead of Gson's reflection,
        // so the body is exactly what the serializer builds.
        JsonObject body = new GsonBuilder().registerTypeAdapter(CashIn.class, serializer).create()
                .toJsonTree(document).getAsJsonObject();

        assertEquals("00017", body.get("name").getAsString());
        // The moment must come out in the same text form it was read in, so the formats of the
        // mapper and the serializer must agree.
        assertEquals("2024-03-05 10:15:00", body.get("moment").getAsString());
        assertTrue(body.get("applicable").getAsBoolean());
        // BigDecimal equals also compares scale, so a sum written as 150000.0 would fail even
        // though the value matches.
        assertEquals(new BigDecimal("150000"), body.get("sum").getAsBigDecimal());
        assertEquals(new BigDecimal("25000"), body.get("vatSum").getAsBigDecimal());
        assertEquals("Payment for order 00005", body.get("paymentPurpose").getAsString());
        // References are written as objects wrapping a meta. Only the href is checked, and it must
        // match the sample exactly.
        assertEquals(AGENT, meta(body.getAsJsonObject("agent")).get("href").getAsString());
        assertEquals(ORGANIZATION, meta(body.getAsJsonObject("organization")).get("href").getAsString());
        assertEquals(GROUP, meta(body.getAsJsonObject("group")).get("href").getAsString());
        JsonArray operations = body.getAsJsonArray("operations");
        assertEquals(1, operations.size());
        JsonObject operation = operations.get(0).getAsJsonObject();
        assertEquals(ORDER, meta(operation).get("href").getAsString());
        // The operation keeps its type as well as its href.
        assertEquals("customerorder", meta(operation).get("type").getAsString());
        // The expected value is the sample's linkedSum of 150000, not the order's sum of 200000.
        assertEquals(new BigDecimal("150000"), operation.get("linkedSum").getAsBigDecimal());
    }

    @Test
    public void trackingCodesAreWrittenAsUnitsAndPacksWithTheirNestedCodes() {
        TrackingCode unit = new TrackingCode.Unit("010460406000600021N4N57RSCBUZTQ");
        // A pack holds a list of nested codes, here a single unit.
        TrackingCode pack = new TrackingCode.Pack("(00)046070078000000016",
                Collections.singletonList(new TrackingCode.Unit("010460406000600021ABCDEFGH")));

        // serialize is called directly on the list, with no Gson instance involved.
        JsonArray codes = new TrackingCodesSerializer().serialize(Arrays.asList(unit, pack)).getAsJsonArray();

        JsonObject first = codes.get(0).getAsJsonObject();
        assertEquals("010460406000600021N4N57RSCBUZTQ", first.get("cis").getAsString());
        assertEquals("trackingcode", first.get("type").getAsString());
        // A unit is written with exactly two members, cis and type, so it has no trackingCodes
        // member at all.
        assertEquals(2, first.size());
        JsonObject second = codes.get(1).getAsJsonObject();
        // A pack is typed transportpack. Its nested codes go under trackingCodes, and each is
        // written as a standalone unit would be.
        assertEquals("transportpack", second.get("type").getAsString());
        JsonObject nested = second.getAsJsonArray("trackingCodes").get(0).getAsJsonObject();
        assertEquals("010460406000600021ABCDEFGH", nested.get("cis").getAsString());
        assertEquals("trackingcode", nested.get("type").getAsString());
    }

    /**
     * Every reference in the body wraps its href and type in a meta object.
     */
    private static JsonObject meta(JsonObject reference) {
        return reference.getAsJsonObject("meta");
    }

    /**
     * One NewMetaMapper is shared by every mapper. Child mappers are created before the mappers
     * that take them, so the order of these lines follows the constructors.
     */
    private static CashInMapper cashInMapper() {
        NewMetaMapper meta = new NewMetaMapper();
        NewBankAccountMapper accounts = new NewBankAccountMapper(meta);
        NewStateMapper states = new NewStateMapper(meta);
        NewGroupMapper groups = new NewGroupMapper(meta);
        NewEmployeeMapper employees = new NewEmployeeMapper(meta, new NewImageMapper(meta));
        NewDocumentAttributesMapper attributes = new NewDocumentAttributesMapper(meta);
        NewOrganizationMapper organizations = new NewOrganizationMapper(meta, accounts);
        // The same counterparty and organization mappers are passed to both CashInMapper and
        // NewerOperationMapper.
        NewerCounterpartyMapper counterparties = new NewerCounterpartyMapper(meta, accounts, states,
                new NewContactPersonMapper(meta), attributes, groups, employees);
        return new CashInMapper(meta, states, counterparties, new NewContractMapper(meta, accounts),
                new NewCurrencyMapper(meta), new NewProjectMapper(meta), organizations, employees, groups,
                attributes, new NewerOperationMapper(meta, states, counterparties,
                        new NewOperationCurrencyMapper(meta), organizations));
    }
}
