// Replacement of the app's remote API for local runs and tests: requests made as the app makes them.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import static org.junit.Assert.*;

public class StubServerTest {
    private static StubServer server;
    private static SSLContext ssl;
    private static final String ADMIN = auth("admin@stub", "Admin-123");

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(0);
        KeyStore ts = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(StubServer.trustStorePath())) { ts.load(in, StubServer.STORE_PASSWORD.toCharArray()); }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ts);
        ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
    }

    @AfterClass
    public static void stop() { server.stop(); }

    /** The app's header: Base64 URL_SAFE | NO_WRAP. */
    static String auth(String login, String password) {
        // Unlike Android's Base64 with URL_SAFE | NO_WRAP, which still pads with '=', this encoder
        // drops the padding; for example, "admin@stub:Admin-123" is 20 bytes, 20 mod 3 is 2, so
        // Android would end the header with one '=' and this method sends it without.
        return "Basic " + Base64.getUrlEncoder().withoutPadding().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    static final class Resp {
        int code;
        String body;
        HttpsURLConnection c;
        JsonObject obj() { return JsonParser.parseString(body).getAsJsonObject(); }
        JsonArray arr() { return JsonParser.parseString(body).getAsJsonArray(); }
    }

    static Resp call(String method, String path, String body, String auth) throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(server.baseUrl() + "remap/1.2/" + path).openConnection();
        c.setSSLSocketFactory(ssl.getSocketFactory());
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod(method);
        if (auth != null) c.setRequestProperty("Authorization", auth);
        c.setRequestProperty("Content-Type", body == null ? "application/x-www-form-urlencoded" : "application/json");
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        Resp r = new Resp();
        r.c = c;
        r.code = c.getResponseCode();
        InputStream in = r.code < 400 ? c.getInputStream() : c.getErrorStream();
        r.body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return r;
    }

    static Resp get(String path) throws Exception { return call("GET", path, null, ADMIN); }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }

    static String id(JsonElement e) {
        String href = e.getAsJsonObject().getAsJsonObject("meta").get("href").getAsString();
        return href.substring(href.lastIndexOf('/') + 1);
    }

    static JsonObject refTo(JsonObject entity) {
        JsonObject r = new JsonObject();
        r.add("meta", entity.get("meta"));
        return r;
    }

    @Test
    public void wrongPasswordGets401WithErrorsBody() throws Exception {
        Resp r = call("GET", "context/employee/", null, auth("admin@stub", "nope"));
        assertEquals(401, r.code);
        assertEquals(1056, r.obj().getAsJsonArray("errors").get(0).getAsJsonObject().get("code").getAsInt());
        assertEquals(401, call("GET", "context/employee/", null, null).code);
    }

    @Test
    public void loginAnswersWhatTheAppNeeds() throws Exception {
        JsonObject settings = get("context/companysettings/").obj();
        assertEquals("RUB", settings.getAsJsonObject("currency").get("isoCode").getAsString());
        JsonObject emp = get("context/employee/").obj();
        assertEquals("admin@stub", emp.get("uid").getAsString());
        assertEquals("ALL", emp.getAsJsonObject("permissions").getAsJsonObject("currency").get("view").getAsString());
        JsonObject seller = JsonParser.parseString(call("GET", "context/employee/", null, auth("seller@stub", "Seller-456")).body).getAsJsonObject();
        assertEquals("NO", seller.getAsJsonObject("permissions").getAsJsonObject("supply").get("view").getAsString());
        assertEquals(403, call("GET", "entity/supply", null, auth("seller@stub", "Seller-456")).code);
        JsonObject md = get("entity/metadata?expand=attributes&offset=0&limit=100").obj();
        assertTrue(md.getAsJsonObject("customerorder").getAsJsonArray("states").size() > 0);
        assertEquals(201, call("POST", "notification/token/android", "{\"deviceId\":\"d1\",\"token\":\"t1\"}", ADMIN).code);
    }

    @Test
    public void filterSearchOrderAndPaging() throws Exception {
        JsonObject all = get("entity/assortment/?offset=0&limit=100&expand=&filter=" + enc("type=product;type=variant;") + "&order=" + enc("name,desc")).obj();
        JsonArray rows = all.getAsJsonArray("rows");
        assertTrue(rows.size() >= 5);
        for (JsonElement e : rows) assertTrue(e.getAsJsonObject().getAsJsonObject("meta").get("type").getAsString().matches("product|variant"));
        for (int i = 1; i < rows.size(); i++)
            assertTrue(rows.get(i - 1).getAsJsonObject().get("name").getAsString().compareToIgnoreCase(rows.get(i).getAsJsonObject().get("name").getAsString()) >= 0);
        JsonObject page = get("entity/assortment/?offset=1&limit=2&expand=&filter=&order=").obj();
        assertEquals(2, page.getAsJsonArray("rows").size());
        int allRows = get("entity/assortment/?offset=0&limit=100&expand=&filter=&order=").obj().getAsJsonArray("rows").size();
        assertEquals(allRows, page.getAsJsonObject("meta").get("size").getAsInt());
        JsonObject bySearch = get("entity/assortment/?offset=0&limit=20&expand=&filter=" + enc("search=4601234567893;") + "&order=").obj();
        assertEquals(1, bySearch.getAsJsonArray("rows").size());
        JsonObject cp = get("entity/counterparty/?offset=0&limit=20&expand=accounts,contactpersons&search=" + enc("Покупатель")).obj();
        JsonObject buyer = cp.getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(2, buyer.getAsJsonObject("contactpersons").getAsJsonArray("rows").size());
    }

    @Test
    public void createdDocumentShowsInListStockAndStatistics() throws Exception {
        JsonObject org = get("entity/organization/?offset=0&limit=1&expand=accounts").obj().getAsJsonArray("rows").get(0).getAsJsonObject();
        JsonObject agent = get("entity/counterparty/?offset=0&limit=1&search=" + enc("Петров")).obj().getAsJsonArray("rows").get(0).getAsJsonObject();
        JsonObject tea = get("entity/assortment/?offset=0&limit=1&expand=&filter=" + enc("search=TEA-100;") + "&order=").obj().getAsJsonArray("rows").get(0).getAsJsonObject();
        JsonObject store = get("entity/store/?offset=0&limit=1&expand=&search=").obj().getAsJsonArray("rows").get(0).getAsJsonObject();
        double stockBefore = get("report/stock/all?filter=" + enc("product=" + tea.getAsJsonObject("meta").get("href").getAsString()))
                .obj().getAsJsonArray("rows").get(0).getAsJsonObject().get("stock").getAsDouble();
        String fmt = "yyyy-MM-dd HH:mm:ss";
        LocalDateTime now = LocalDateTime.now(ZoneId.of("Europe/Moscow"));
        String stats = "report/sales/plotseries?momentFrom=" + enc(now.minusDays(1).withHour(0).format(DateTimeFormatter.ofPattern(fmt)))
                + "&momentTo=" + enc(now.plusDays(1).withHour(0).format(DateTimeFormatter.ofPattern(fmt))) + "&interval=day";
        long salesBefore = sum(get(stats).obj());

        JsonObject template = call("PUT", "entity/demand/new?expand=organization", null, ADMIN).obj();
        assertFalse(template.has("id"));
        JsonObject body = new JsonObject();
        body.add("organization", refTo(org));
        body.add("agent", refTo(agent));
        body.add("store", refTo(store));
        body.addProperty("moment", now.format(DateTimeFormatter.ofPattern(fmt)));
        JsonArray positions = new JsonArray();
        JsonObject p = new JsonObject();
        p.addProperty("quantity", 3);
        p.addProperty("price", 25000);
        p.addProperty("discount", 0);
        p.addProperty("vat", 20);
        p.add("assortment", refTo(tea));
        positions.add(p);
        body.add("positions", positions);
        Resp created = call("POST", "entity/demand?expand=agent,positions.assortment", body.toString(), ADMIN);
        assertEquals(created.body, 200, created.code);
        JsonObject demand = created.obj();
        assertEquals(75000, demand.get("sum").getAsLong());
        String demandId = id(demand);

        boolean listed = false;
        for (JsonElement e : get("entity/demand?offset=0&limit=100&order=" + enc("moment,desc") + "&expand=agent").obj().getAsJsonArray("rows"))
            listed |= id(e).equals(demandId);
        assertTrue(listed);
        assertEquals(salesBefore + 75000, sum(get(stats).obj()));
        double stockAfter = get("report/stock/all?filter=" + enc("product=" + tea.getAsJsonObject("meta").get("href").getAsString()))
                .obj().getAsJsonArray("rows").get(0).getAsJsonObject().get("stock").getAsDouble();
        assertEquals(stockBefore - 3, stockAfter, 1e-9);

        // positions: add one, change it, delete it
        JsonArray batch = new JsonArray();
        JsonObject p2 = p.deepCopy();
        p2.addProperty("quantity", 1);
        batch.add(p2);
        JsonObject added = call("POST", "entity/demand/" + demandId + "/positions/", batch.toString(), ADMIN).arr().get(0).getAsJsonObject();
        added.addProperty("quantity", 2);
        JsonArray upd = new JsonArray();
        upd.add(added);
        call("POST", "entity/demand/" + demandId + "/positions/", upd.toString(), ADMIN);
        assertEquals(125000, get("entity/demand/" + demandId).obj().get("sum").getAsLong());
        JsonArray del = new JsonArray();
        del.add(refTo(added));
        assertEquals(200, call("POST", "entity/demand/" + demandId + "/positions/delete/", del.toString(), ADMIN).code);
        assertEquals(1, get("entity/demand/" + demandId + "/positions?offset=0&limit=100").obj().getAsJsonArray("rows").size());

        // changed fields only
        JsonObject change = new JsonObject();
        change.addProperty("description", "changed");
        JsonObject updated = call("PUT", "entity/demand/" + demandId, change.toString(), ADMIN).obj();
        assertEquals("changed", updated.get("description").getAsString());
        assertEquals(75000, updated.get("sum").getAsLong());

        // print: 303 with Location, then a file with the Content-Disposition the app parses
        String tpl = get("entity/demand/metadata/embeddedtemplate").obj().getAsJsonArray("rows").get(0).toString();
        Resp export = call("POST", "entity/demand/" + demandId + "/export", "{\"template\":" + tpl + ",\"extension\":\"pdf\"}", ADMIN);
        assertEquals(303, export.code);
        String location = export.c.getHeaderField("Location");
        HttpsURLConnection file = (HttpsURLConnection) new URL(location).openConnection();
        file.setSSLSocketFactory(ssl.getSocketFactory());
        assertEquals(200, file.getResponseCode());
        assertTrue(file.getHeaderField("Content-Disposition").matches(".*filename=\"(.*?)\";.*"));
        assertTrue(new String(file.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("%PDF"));

        assertEquals(200, call("DELETE", "entity/demand/" + demandId, null, ADMIN).code);
        assertEquals(404, get("entity/demand/" + demandId).code);
        assertEquals(salesBefore, sum(get(stats).obj()));
    }

    @Test
    public void templateFromBaseDocumentCopiesPositions() throws Exception {
        JsonObject order = get("entity/customerorder?offset=0&limit=100&order=" + enc("name,asc") + "&expand=").obj().getAsJsonArray("rows").get(0).getAsJsonObject();
        JsonObject link = new JsonObject();
        link.add("customerOrder", refTo(order));
        JsonObject demand = call("PUT", "entity/demand/new?expand=positions.assortment", link.toString(), ADMIN).obj();
        assertEquals(order.getAsJsonObject("positions").getAsJsonObject("meta").get("size").getAsInt(), demand.getAsJsonObject("positions").getAsJsonArray("rows").size());
        assertEquals(order.get("sum").getAsLong(), demand.get("sum").getAsLong());
        assertTrue(demand.getAsJsonObject("positions").getAsJsonArray("rows").get(0).getAsJsonObject().getAsJsonObject("assortment").has("name"));
        JsonObject ops = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(refTo(order));
        ops.add("operations", list);
        JsonObject payment = call("PUT", "entity/paymentin/new", ops.toString(), ADMIN).obj();
        assertEquals(1, payment.getAsJsonArray("operations").size());
    }

    @Test
    public void registerCreatesAUserThatCanLogIn() throws Exception {
        HttpsURLConnection c = (HttpsURLConnection) new URL(server.baseUrl() + "remap/1.2/register/?partner=msgoogleplay").openConnection();
        c.setSSLSocketFactory(ssl.getSocketFactory());
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) { out.write("email=new.user%40mail.example&source=MSAndroid_msgplay&phone=%2B79000000000".getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
        JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        Resp emp = call("GET", "context/employee/", null, auth(reply.get("uid").getAsString(), reply.get("password").getAsString()));
        assertEquals(200, emp.code);
        assertEquals(reply.get("uid").getAsString(), emp.obj().get("uid").getAsString());
    }

    @Test
    public void taskNotesAndErrors() throws Exception {
        JsonObject task = get("entity/task?limit=10&offset=0&expand=notes&filter=&order=" + enc("dueToDate,asc")).obj().getAsJsonArray("rows").get(0).getAsJsonObject();
        String tid = id(task);
        JsonArray notes = call("POST", "entity/task/" + tid + "/notes?expand=author", "{\"text\":\"hello\"}", ADMIN).arr();
        assertEquals("hello", notes.get(0).getAsJsonObject().get("text").getAsString());
        assertTrue(notes.get(0).getAsJsonObject().getAsJsonObject("author").has("name"));
        assertEquals(200, call("DELETE", "entity/task/" + tid + "/notes/" + id(notes.get(0)), null, ADMIN).code);
        Resp bad = call("POST", "entity/demand", "{\"name\":\"x1\"}", ADMIN);
        assertEquals(412, bad.code);
        assertEquals("agent", bad.obj().getAsJsonArray("errors").get(0).getAsJsonObject().get("parameter").getAsString());
    }

    private static long sum(JsonObject series) {
        long s = 0;
        for (JsonElement e : series.getAsJsonArray("series")) s += e.getAsJsonObject().get("sum").getAsLong();
        return s;
    }
}
