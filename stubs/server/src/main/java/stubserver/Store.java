// Replacement of the app's remote API for local runs and tests: the in-memory store.
// Entities are Gson JsonObjects kept per type; hrefs are stored relative to <base>/api/remap/1.2/
// and made absolute when a response is rendered.
package stubserver;

import com.google.gson.*;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {
    static final String JSON = "application/json";
    static final ZoneId MOSCOW = ZoneId.of("Europe/Moscow");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Nested collections sent as {meta, rows}, with the meta type of their items. */
    static final Map<String, String> COLLECTIONS = Map.of("accounts", "account", "contactpersons", "contactperson",
            "positions", "position", "notes", "tasknote", "images", "image", "components", "bundlecomponent", "files", "files");
    static final Set<String> ASSORTMENT = Set.of("product", "service", "bundle", "variant");

    final Map<String, LinkedHashMap<String, JsonObject>> entities = new LinkedHashMap<>();
    /** Every object carrying an id (entities, nested rows, states, attribute definitions) by uuid. */
    final Map<String, JsonObject> byId = new HashMap<>();
    final Map<String, JsonObject> metadata = new LinkedHashMap<>();
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, Download> downloads = new HashMap<>();
    JsonObject companySettings;
    JsonObject subscription;
    String accountId;

    record Download(String filename, String contentType, byte[] body) { }

    // ------------------------------------------------------------------ loading

    static Store load(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        Store s = new Store();
        s.accountId = uuid("account").toString();
        Map<String, JsonObject> keys = new HashMap<>();
        JsonObject ents = root.getAsJsonObject("entities");
        for (String type : ents.keySet()) {
            for (JsonElement e : ents.getAsJsonArray(type)) {
                JsonObject o = e.getAsJsonObject();
                String key = o.get("id").getAsString();
                String id = uuid(key).toString();
                o.addProperty("id", id);
                o.add("meta", meta(hrefOf(type, id, o), metaType(type, o)));
                o.remove("ntype");
                keys.put(key, o);
                for (String c : COLLECTIONS.keySet()) {
                    String itemType = c.equals("positions") ? type + "position" : COLLECTIONS.get(c);
                    for (JsonElement r : arr(o, c)) {
                        JsonObject item = r.getAsJsonObject();
                        if (!item.has("id")) continue;
                        String ik = item.get("id").getAsString(), iid = uuid(ik).toString();
                        item.addProperty("id", iid);
                        item.add("meta", meta(hrefOf(type, id, o) + "/" + c + "/" + iid, itemType));
                        keys.put(ik, item);
                    }
                }
                s.entities.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(id, o);
            }
        }
        JsonObject md = root.getAsJsonObject("metadata");
        for (String type : md.keySet()) {
            JsonObject src = md.getAsJsonObject(type), m = new JsonObject();
            m.add("meta", meta("entity/" + type + "/metadata", type));
            JsonArray attrs = new JsonArray(), states = new JsonArray(), chars = new JsonArray();
            for (JsonElement e : arr(src, "attributes")) attrs.add(keyed(e, "entity/" + type + "/metadata/attributes/", "attributemetadata", keys));
            for (JsonElement e : arr(src, "states")) states.add(keyed(e, "entity/" + type + "/metadata/states/", "state", keys));
            for (JsonElement e : arr(src, "characteristics")) chars.add(keyed(e, "entity/" + type + "/metadata/characteristics/", "attributemetadata", keys));
            JsonObject attrList = new JsonObject();
            attrList.add("meta", listMeta("entity/" + type + "/metadata/attributes", "attributemetadata", attrs.size()));
            attrList.add("rows", attrs);
            m.add("attributes", attrList);
            m.add("states", states);
            if (chars.size() > 0) m.add("characteristics", chars);
            m.addProperty("createShared", !src.has("createShared") || src.get("createShared").getAsBoolean());
            s.metadata.put(type, m);
        }
        for (String k : keys.keySet()) s.byId.put(keys.get(k).get("id").getAsString(), keys.get(k));
        s.companySettings = root.getAsJsonObject("companysettings");
        s.companySettings.add("meta", meta("context/companysettings", "companysettings"));
        s.subscription = root.getAsJsonObject("subscription");
        for (JsonElement e : root.getAsJsonArray("users")) s.users.add(e.getAsJsonObject());
        // second pass: "@key" strings become references, nested arrays become {meta, rows}
        JsonElement resolved = s.resolveKeys(root, keys);
        root = resolved.getAsJsonObject();
        s.companySettings = root.getAsJsonObject("companysettings");
        s.users.clear();
        for (JsonElement e : root.getAsJsonArray("users")) s.users.add(e.getAsJsonObject());
        for (String type : s.entities.keySet()) {
            JsonArray list = root.getAsJsonObject("entities").getAsJsonArray(type);
            LinkedHashMap<String, JsonObject> map = new LinkedHashMap<>();
            for (JsonElement e : list) {
                JsonObject o = e.getAsJsonObject();
                s.fillDefaults(type, o, null);
                map.put(o.get("id").getAsString(), o);
            }
            s.entities.put(type, map);
        }
        for (String type : md.keySet()) s.metadata.put(type, s.resolveKeys(s.metadata.get(type), keys).getAsJsonObject());
        for (String type : s.entities.keySet()) for (JsonObject o : s.entities.get(type).values()) s.index(o);
        for (JsonObject m : s.metadata.values()) {
            for (JsonElement a : m.getAsJsonObject("attributes").getAsJsonArray("rows")) s.byId.put(str(a, "id"), a.getAsJsonObject());
            for (JsonElement a : m.getAsJsonArray("states")) s.byId.put(str(a, "id"), a.getAsJsonObject());
            for (JsonElement a : arr(m, "characteristics")) s.byId.put(str(a, "id"), a.getAsJsonObject());
        }
        for (String type : s.entities.keySet()) for (JsonObject o : s.entities.get(type).values()) s.afterChange(type, o);
        return s;
    }

    private static JsonObject keyed(JsonElement e, String prefix, String metaType, Map<String, JsonObject> keys) {
        JsonObject o = e.getAsJsonObject();
        String key = o.get("id").getAsString(), id = uuid(key).toString();
        o.addProperty("id", id);
        o.add("meta", meta(prefix + id, metaType));
        keys.put(key, o);
        return o;
    }

    private static final Pattern RELATIVE_DATE = Pattern.compile("^T-(\\d+) (\\d\\d:\\d\\d)$");

    private JsonElement resolveKeys(JsonElement e, Map<String, JsonObject> keys) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) { // "T-2 10:30": two days ago at 10:30, Moscow time
            Matcher m = RELATIVE_DATE.matcher(e.getAsString());
            if (m.matches()) return new JsonPrimitive(ZonedDateTime.now(MOSCOW).toLocalDate().minusDays(Long.parseLong(m.group(1))) + " " + m.group(2) + ":00");
            if (e.getAsString().startsWith("#")) return new JsonPrimitive(uuid(e.getAsString().substring(1)).toString()); // "#key": the key's uuid
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("@")) {
            JsonObject target = keys.get(e.getAsString().substring(1));
            if (target == null) throw new IllegalStateException("unknown key " + e.getAsString());
            return ref(target);
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(resolveKeys(x, keys));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), resolveKeys(x.getValue(), keys));
            for (String k : List.of("meta", "customEntityMeta")) // "meta": "@key" gives the meta itself
                if (out.get(k) instanceof JsonObject m && m.size() == 1 && m.has("meta")) out.add(k, m.get("meta"));
            if (out.has("def") && out.get("def").isJsonObject()) { // attribute value: copy the definition
                JsonObject def = keys.get(key(e.getAsJsonObject().get("def").getAsString()));
                out.remove("def");
                for (String k : List.of("meta", "id", "name", "type")) out.add(k, def.get(k).deepCopy());
            }
            return out;
        }
        return e;
    }

    private static String key(String at) { return at.substring(1); }

    // ------------------------------------------------------------------ entity helpers

    static UUID uuid(String key) { return UUID.nameUUIDFromBytes(("stub:" + key).getBytes(StandardCharsets.UTF_8)); }

    static String hrefOf(String type, String id, JsonObject o) {
        switch (type) {
            case "notification": return "notification/" + id;
            case "embeddedtemplate": case "customtemplate": return "entity/" + str(o, "entity") + "/metadata/" + type + "/" + id;
            default: return "entity/" + type + "/" + id;
        }
    }

    static String metaType(String type, JsonObject o) {
        return o.has("ntype") ? str(o, "ntype") : type;
    }

    static JsonObject meta(String href, String type) {
        JsonObject m = new JsonObject();
        m.addProperty("href", href);
        m.addProperty("type", type);
        m.addProperty("mediaType", JSON);
        return m;
    }

    static JsonObject listMeta(String href, String type, int size) {
        JsonObject m = meta(href, type);
        m.addProperty("size", size);
        m.addProperty("limit", 1000);
        m.addProperty("offset", 0);
        return m;
    }

    static JsonObject ref(JsonObject target) {
        JsonObject r = new JsonObject();
        JsonObject m = target.getAsJsonObject("meta").deepCopy();
        m.remove("size");
        r.add("meta", m);
        return r;
    }

    static String now() { return ZonedDateTime.now(MOSCOW).format(DATE); }

    /** "updated" carries milliseconds: the app reads a counterparty's with them. */
    static String stamp() { return ZonedDateTime.now(MOSCOW).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS")); }

    static String str(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return null;
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static double num(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() || !v.isJsonPrimitive() ? 0 : v.getAsDouble();
    }

    static boolean bool(JsonObject o, String key, boolean def) {
        JsonElement v = o == null ? null : o.get(key);
        return v == null || v.isJsonNull() ? def : v.getAsBoolean();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement v = o == null ? null : o.get(key);
        if (v != null && v.isJsonObject() && v.getAsJsonObject().has("rows")) return v.getAsJsonObject().getAsJsonArray("rows");
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static Number number(double d) {
        return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Number) (long) d : (Number) BigDecimal.valueOf(d).stripTrailingZeros();
    }

    /** The uuid at the end of an href (query stripped), or the value itself. */
    static String lastSegment(String href) {
        if (href == null) return null;
        int q = href.indexOf('?');
        if (q >= 0) href = href.substring(0, q);
        return href.substring(href.lastIndexOf('/') + 1);
    }

    /** Id of a reference object {meta:{href}} or null. */
    static String refId(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonElement m = e.getAsJsonObject().get("meta");
        return m != null && m.isJsonObject() ? lastSegment(str(m, "href")) : null;
    }

    JsonObject get(String type, String id) {
        Map<String, JsonObject> m = entities.get(type);
        return m == null ? null : m.get(id);
    }

    JsonObject resolve(JsonElement ref) {
        String id = refId(ref);
        return id == null ? null : byId.get(id);
    }

    List<JsonObject> all(String type) {
        return new ArrayList<>(entities.getOrDefault(type, new LinkedHashMap<>()).values());
    }

    String nameOf(JsonElement ref) {
        JsonObject o = resolve(ref);
        return o == null ? null : str(o, "name");
    }

    /** Puts an entity in the store and in the id index (with its nested rows). */
    void put(String type, JsonObject o) {
        entities.computeIfAbsent(type, t -> new LinkedHashMap<>()).put(str(o, "id"), o);
        index(o);
    }

    void remove(String type, String id) {
        JsonObject o = entities.getOrDefault(type, new LinkedHashMap<>()).remove(id);
        if (o != null) unindex(o);
    }

    void index(JsonObject o) {
        byId.put(str(o, "id"), o);
        for (String c : COLLECTIONS.keySet()) for (JsonElement r : arr(o, c)) if (r.isJsonObject() && r.getAsJsonObject().has("id")) byId.put(str(r, "id"), r.getAsJsonObject());
    }

    void unindex(JsonObject o) {
        byId.remove(str(o, "id"));
        for (String c : COLLECTIONS.keySet()) for (JsonElement r : arr(o, c)) if (r.isJsonObject()) byId.remove(str(r, "id"));
    }

    /** Sets what the server owns on an entity: id, meta, dates, account, nested collections. */
    void fillDefaults(String type, JsonObject o, JsonObject employee) {
        if (!o.has("id")) o.addProperty("id", UUID.randomUUID().toString());
        String id = str(o, "id");
        if (!o.has("meta")) o.add("meta", meta(hrefOf(type, id, o), type));
        String href = str(o.get("meta"), "href");
        o.addProperty("accountId", accountId);
        if (!o.has("created")) o.addProperty("created", now());
        if (!o.has("updated")) o.addProperty("updated", str(o, "created") + ".000");
        if (!o.has("externalCode")) o.addProperty("externalCode", id.substring(0, 8));
        if (employee != null && !o.has("owner") && !type.equals("employee") && !type.equals("notification")) {
            o.add("owner", ref(employee));
            if (employee.has("group")) o.add("group", employee.get("group").deepCopy());
        }
        for (String c : COLLECTIONS.keySet()) {
            JsonElement v = o.get(c);
            if (v == null) {
                if (c.equals("positions") && Docs.POSITIONAL.contains(type)) v = new JsonArray();
                else if (c.equals("files") && Docs.isDocument(type)) v = new JsonArray();
                else continue;
            }
            if (v.isJsonObject()) v = v.getAsJsonObject().get("rows");
            if (v == null || !v.isJsonArray()) continue;
            String itemType = c.equals("positions") ? type + "position" : COLLECTIONS.get(c);
            JsonArray rows = new JsonArray();
            for (JsonElement r : v.getAsJsonArray()) rows.add(collectionItem(href + "/" + c, itemType, r.getAsJsonObject()));
            JsonObject coll = new JsonObject();
            coll.add("meta", listMeta(href + "/" + c, itemType, rows.size()));
            coll.add("rows", rows);
            o.add(c, coll);
        }
    }

    JsonObject collectionItem(String collHref, String itemType, JsonObject r) {
        String rid = r.has("id") && !r.get("id").isJsonNull() ? str(r, "id") : null;
        if (rid == null && r.has("meta")) rid = lastSegment(str(r.get("meta"), "href"));
        if (rid == null || rid.length() < 32) rid = rid == null ? UUID.randomUUID().toString() : uuid(rid).toString();
        r.addProperty("id", rid);
        r.addProperty("accountId", accountId);
        r.add("meta", meta(collHref + "/" + rid, itemType));
        if (itemType.equals("tasknote") && !r.has("moment")) r.addProperty("moment", now());
        if (itemType.equals("image") && r.has("content")) { // an uploaded image is served as a file
            String token = UUID.randomUUID().toString(), name = r.has("filename") ? str(r, "filename") : "image.png";
            byte[] bytes = Base64.getMimeDecoder().decode(str(r, "content"));
            downloads.put(token, new Download(name, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes));
            r.remove("content");
            r.addProperty("title", name);
            r.addProperty("size", bytes.length);
            r.addProperty("updated", stamp());
            r.getAsJsonObject("meta").addProperty("downloadHref", "download/" + token);
            for (String k : List.of("miniature", "tiny")) {
                JsonObject link = new JsonObject();
                link.addProperty("href", "download/" + token);
                link.addProperty("type", "image");
                link.addProperty("mediaType", name.endsWith(".png") ? "image/png" : "image/jpeg");
                r.add(k, link);
            }
        }
        return r;
    }

    /** Recomputes derived values (document sums, position sizes) after an entity changed. */
    void afterChange(String type, JsonObject o) {
        for (String c : COLLECTIONS.keySet()) {
            JsonElement v = o.get(c);
            if (v != null && v.isJsonObject() && v.getAsJsonObject().has("rows"))
                v.getAsJsonObject().getAsJsonObject("meta").addProperty("size", v.getAsJsonObject().getAsJsonArray("rows").size());
        }
        if (Docs.POSITIONAL.contains(type)) Docs.computeSums(this, type, o);
    }

    // ------------------------------------------------------------------ stock

    /** assortment id -> store id -> {stock, reserve, inTransit}, from the initial stock and the applicable documents up to moment. */
    Map<String, Map<String, double[]>> stock(String moment) {
        Map<String, Map<String, double[]>> out = new HashMap<>();
        for (JsonObject s : all("stock")) add(out, refId(s.get("assortment")), refId(s.get("store")), 0, num(s, "quantity"));
        for (String type : entities.keySet()) {
            if (!Docs.POSITIONAL.contains(type)) continue;
            for (JsonObject d : all(type)) {
                if (!bool(d, "applicable", true) || moment != null && str(d, "moment").compareTo(moment) > 0) continue;
                for (JsonElement e : arr(d, "positions")) {
                    JsonObject p = e.getAsJsonObject();
                    String a = refId(p.get("assortment"));
                    double q = num(p, "quantity");
                    if (Docs.STOCK_IN.contains(type)) add(out, a, refId(d.get("store")), 0, q);
                    else if (Docs.STOCK_OUT.contains(type)) add(out, a, refId(d.get("store")), 0, -q);
                    else if (type.equals("move")) { add(out, a, refId(d.get("sourceStore")), 0, -q); add(out, a, refId(d.get("targetStore")), 0, q); }
                    else if (type.equals("customerorder")) add(out, a, refId(d.get("store")), 1, num(p, "reserve"));
                    else if (type.equals("purchaseorder")) add(out, a, refId(d.get("store")), 2, num(p, "inTransit"));
                }
            }
        }
        return out;
    }

    private static void add(Map<String, Map<String, double[]>> m, String assortment, String store, int i, double q) {
        if (assortment == null || store == null || q == 0) return;
        m.computeIfAbsent(assortment, k -> new HashMap<>()).computeIfAbsent(store, k -> new double[3])[i] += q;
    }

    /** {stock, reserve, inTransit} of one assortment at one store, or at all stores when storeId is null. */
    double[] stockAt(String assortmentId, String storeId, String moment) {
        double[] out = new double[3];
        for (Map.Entry<String, double[]> e : stock(moment).getOrDefault(assortmentId, Map.of()).entrySet())
            if (storeId == null || storeId.equals(e.getKey())) for (int i = 0; i < 3; i++) out[i] += e.getValue()[i];
        return out;
    }

    // ------------------------------------------------------------------ request bodies

    /** Makes incoming hrefs relative and cuts known references down to {meta}. */
    JsonElement normalize(JsonElement e, boolean root) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(normalize(x, false));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject(), out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : o.entrySet()) {
            if (x.getKey().equals("href") && x.getValue().isJsonPrimitive()) out.addProperty("href", relative(x.getValue().getAsString()));
            else out.add(x.getKey(), normalize(x.getValue(), false));
        }
        if (!root && out.has("meta") && out.get("meta").isJsonObject() && !out.has("value") && !out.has("linkedSum")) {
            JsonObject target = resolve(out);
            if (target != null && !COLLECTIONS.containsValue(str(out.get("meta"), "type")) && !str(out.get("meta"), "type").endsWith("position")) return ref(target);
        }
        // a linked operation keeps only its reference and its linked sum
        if (!root && out.has("meta") && out.get("meta").isJsonObject() && out.has("linkedSum") && resolve(out) != null) {
            JsonObject link = ref(resolve(out));
            link.add("linkedSum", out.get("linkedSum"));
            return link;
        }
        return out;
    }

    static String relative(String href) {
        int i = href.indexOf("/remap/1.2/");
        if (i >= 0) href = href.substring(i + "/remap/1.2/".length());
        int q = href.indexOf('?');
        return q >= 0 ? href.substring(0, q) : href;
    }

    // ------------------------------------------------------------------ rendering

    /** A deep copy with the given expand paths applied. */
    JsonElement expand(JsonElement e, Set<String> paths, String prefix) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(whole(x, paths.contains(prefix)), paths, prefix));
            return out;
        }
        if (!e.isJsonObject()) return e.deepCopy();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            String path = prefix.isEmpty() ? x.getKey() : prefix + "." + x.getKey();
            JsonElement v = x.getValue();
            if (x.getKey().equals("meta")) { out.add(x.getKey(), v.deepCopy()); continue; }
            // paths not asked for are walked too, so their price types come whole
            v = whole(v, wanted(paths, path));
            if (v.isJsonObject() && v.getAsJsonObject().has("rows")) {
                JsonObject coll = v.getAsJsonObject().deepCopy();
                coll.add("rows", expand(coll.get("rows"), paths, path));
                out.add(x.getKey(), coll);
            } else out.add(x.getKey(), expand(v, paths, path));
        }
        // a document that payments link (a trade document with an agent) carries what they pay of it
        String type = str(out.get("meta"), "type");
        if (type != null && Docs.POSITIONAL.contains(type) && Docs.NEEDS_AGENT.contains(type) && out.has("id")) out.addProperty("payedSum", new Docs(this).paid(out));
        return out;
    }

    /** "a.b" expands a too. */
    private static boolean wanted(Set<String> paths, String path) {
        for (String p : paths) if (p.equals(path) || p.startsWith(path + ".")) return true;
        return false;
    }

    /**
     * The object that a bare reference points to, when it is wanted or is a price type (those always come
     * whole), keeping the reference's linked sum; anything else as it is.
     */
    private JsonElement whole(JsonElement v, boolean wanted) {
        if (!v.isJsonObject() || !isBareRef(v.getAsJsonObject())) return v;
        JsonObject target = wanted || "pricetype".equals(str(v.getAsJsonObject().get("meta"), "type")) ? resolve(v) : null;
        if (target == null) return v;
        JsonObject full = target.deepCopy();
        JsonObject m = v.getAsJsonObject().getAsJsonObject("meta");
        if (m.has("linkedSum")) full.add("linkedSum", m.get("linkedSum"));
        for (String k : v.getAsJsonObject().keySet()) if (!k.equals("meta")) full.add(k, v.getAsJsonObject().get(k));
        return full;
    }

    static boolean isBareRef(JsonObject o) {
        for (String k : o.keySet()) if (!k.equals("meta") && !k.equals("linkedSum")) return false;
        return o.has("meta") && o.get("meta").isJsonObject() && o.getAsJsonObject("meta").has("href");
    }

    static Set<String> expandPaths(String expand) {
        Set<String> s = new HashSet<>();
        if (expand != null) for (String p : expand.split(",")) if (!p.trim().isEmpty()) s.add(p.trim());
        return s;
    }

    /** Makes every relative href absolute. */
    static void absolutize(JsonElement e, String base) {
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) absolutize(x, base);
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> x : o.entrySet()) {
            JsonElement v = x.getValue();
            if ((x.getKey().equals("href") || x.getKey().equals("metadataHref") || x.getKey().equals("downloadHref")) && v.isJsonPrimitive() && !v.getAsString().startsWith("http"))
                x.setValue(new JsonPrimitive(base + v.getAsString()));
            else absolutize(v, base);
        }
    }

    // ------------------------------------------------------------------ lists: filter, search, order, paging

    private static final Pattern CLAUSE = Pattern.compile("^\\s*([A-Za-z_.]+)\\s*(!=|>=|<=|=|~|>|<)(.*)$");
    static final Map<String, String> ALIASES = Map.of("productid", "product");

    record Clause(String key, String op, String value) { }

    static List<Clause> parseFilter(String filter) {
        List<Clause> out = new ArrayList<>();
        if (filter == null) return out;
        for (String part : filter.split(";")) {
            if (part.isBlank()) continue;
            Matcher m = CLAUSE.matcher(part);
            if (!m.matches()) throw new ApiError(400, 1002, "Неизвестный фильтр: " + part, "filter");
            out.add(new Clause(ALIASES.getOrDefault(m.group(1), m.group(1)), m.group(2), m.group(3)));
        }
        return out;
    }

    /** Filters rows by clauses: "=" values of one key are OR-ed, everything else is AND-ed. Skipped keys are left to the caller. */
    boolean matches(JsonObject o, List<Clause> clauses, Set<String> skip) {
        Map<String, List<Clause>> eq = new LinkedHashMap<>();
        for (Clause c : clauses) {
            if (skip.contains(c.key)) continue;
            if (c.op.equals("=")) { eq.computeIfAbsent(c.key, k -> new ArrayList<>()).add(c); continue; }
            if (!test(o, c)) return false;
        }
        for (List<Clause> any : eq.values()) {
            boolean ok = false;
            for (Clause c : any) ok |= test(o, c);
            if (!ok) return false;
        }
        return true;
    }

    private boolean test(JsonObject o, Clause c) {
        JsonElement v = path(o, c.key);
        String want = c.value;
        if (c.key.equals("type")) v = o.getAsJsonObject("meta").get("type");
        List<String> have = new ArrayList<>();
        if (v != null && v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) have.add(scalar(x));
        else have.add(scalar(v));
        boolean isRef = want.contains("/") || (v != null && (v.isJsonObject() || v.isJsonArray()));
        if (isRef) want = lastSegment(want);
        switch (c.op) {
            case "=": return have.contains(want) || (want.isEmpty() && have.contains(null)) || ("false".equals(want) && have.contains(null));
            case "!=": return !have.contains(want);
            case "~": for (String h : have) if (h != null && h.toLowerCase().contains(want.toLowerCase())) return true; return false;
            default:
                for (String h : have) {
                    if (h == null) continue;
                    int cmp = compare(h, want);
                    if (c.op.equals(">=") ? cmp >= 0 : c.op.equals("<=") ? cmp <= 0 : c.op.equals(">") ? cmp > 0 : cmp < 0) return true;
                }
                return false;
        }
    }

    static JsonElement path(JsonObject o, String dotted) {
        JsonElement v = o;
        for (String k : dotted.split("\\.")) {
            if (v == null || !v.isJsonObject()) return null;
            v = v.getAsJsonObject().get(k);
        }
        return v;
    }

    private static String scalar(JsonElement v) {
        if (v == null || v.isJsonNull()) return null;
        if (v.isJsonObject()) return refId(v);
        if (v.getAsJsonPrimitive().isNumber()) return BigDecimal.valueOf(v.getAsDouble()).stripTrailingZeros().toPlainString();
        return v.getAsString();
    }

    static int compare(String a, String b) {
        try { return new BigDecimal(a).compareTo(new BigDecimal(b)); } catch (NumberFormatException e) { return a.compareToIgnoreCase(b); }
    }

    static final List<String> SEARCH_FIELDS = List.of("name", "code", "article", "description", "externalCode", "inn", "phone", "email", "legalTitle", "uid", "isoCode");

    boolean searchMatches(JsonObject o, String search) {
        if (search == null || search.isEmpty()) return true;
        String s = search.toLowerCase();
        for (String f : SEARCH_FIELDS) { String v = str(o, f); if (v != null && v.toLowerCase().contains(s)) return true; }
        for (JsonElement b : arr(o, "barcodes")) for (Map.Entry<String, JsonElement> x : b.getAsJsonObject().entrySet()) if (x.getValue().getAsString().contains(search)) return true;
        String agent = nameOf(o.get("agent"));
        return agent != null && agent.toLowerCase().contains(s);
    }

    void order(List<JsonObject> rows, String order) {
        if (order == null || order.isBlank()) return;
        Comparator<JsonObject> cmp = null;
        for (String part : order.split(";")) {
            String[] fd = part.split(",");
            String field = fd[0].trim();
            boolean desc = fd.length > 1 && fd[1].trim().equalsIgnoreCase("desc");
            Comparator<JsonObject> c = Comparator.comparing((JsonObject o) -> sortKey(o, field), Comparator.nullsFirst(Store::compare));
            if (desc) c = c.reversed();
            cmp = cmp == null ? c : cmp.thenComparing(c);
        }
        rows.sort(cmp);
    }

    private String sortKey(JsonObject o, String field) {
        JsonElement v = path(o, field);
        if (v != null && v.isJsonObject()) return nameOf(v);
        return scalar(v);
    }

    /** {meta, context, rows} for a page of already filtered rows. */
    JsonObject page(String href, String type, List<JsonObject> rows, Map<String, String> q, JsonObject employee, Set<String> expand) {
        int offset = intParam(q, "offset", 0), limit = intParam(q, "limit", 1000);
        if (limit < 0 || limit > 1000) throw new ApiError(400, 1002, "Параметр limit должен быть от 0 до 1000", "limit");
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, offset); i < rows.size() && i < offset + limit; i++) out.add(expand(rows.get(i), expand, ""));
        JsonObject list = new JsonObject();
        JsonObject meta = listMeta(href, type, rows.size());
        meta.addProperty("limit", limit);
        meta.addProperty("offset", offset);
        list.add("meta", meta);
        JsonObject ctx = new JsonObject();
        if (employee != null) ctx.add("employee", ref(employee));
        list.add("context", ctx);
        list.add("rows", out);
        return list;
    }

    static int intParam(Map<String, String> q, String key, int def) {
        String v = q.get(key);
        try { return v == null || v.isEmpty() ? def : Integer.parseInt(v); }
        catch (NumberFormatException e) { throw new ApiError(400, 1002, "Неверное значение параметра " + key, key); }
    }
}
