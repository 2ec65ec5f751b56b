// Replacement of the app's remote API for local runs and tests: documents (sums, templates,
// positions, print, publication), assortment with stock, and reports computed from the store.
package stubserver;

import com.google.gson.*;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.*;

import static stubserver.Store.*;

final class Docs {
    static final Set<String> POSITIONAL = Set.of("customerorder", "invoiceout", "demand", "purchaseorder", "invoicein", "supply",
            "move", "inventory", "loss", "enter", "salesreturn", "purchasereturn", "internalorder", "retaildemand",
            "retailsalesreturn", "prepayment", "prepaymentreturn");
    static final Set<String> MONEY = Set.of("paymentin", "paymentout", "cashin", "cashout", "retaildrawercashin", "retaildrawercashout");
    static final Set<String> NEEDS_AGENT = Set.of("customerorder", "invoiceout", "demand", "purchaseorder", "invoicein", "supply",
            "salesreturn", "purchasereturn", "paymentin", "paymentout", "cashin", "cashout");
    static final Set<String> STOCK_IN = Set.of("supply", "enter", "salesreturn", "retailsalesreturn");
    static final Set<String> STOCK_OUT = Set.of("demand", "loss", "retaildemand", "purchasereturn");
    static final List<String> BASE_FIELDS = List.of("agent", "organization", "contract", "project", "agentAccount",
            "organizationAccount", "rate", "vatEnabled", "vatIncluded", "store");

    static boolean isDocument(String type) { return POSITIONAL.contains(type) || MONEY.contains(type); }

    private final Store store;

    Docs(Store store) { this.store = store; }

    // ------------------------------------------------------------------ sums and saving

    static void computeSums(Store store, String type, JsonObject o) {
        boolean vatEnabled = bool(o, "vatEnabled", true), vatIncluded = bool(o, "vatIncluded", true);
        double sum = 0, vatSum = 0;
        for (JsonElement e : arr(o, "positions")) {
            JsonObject p = e.getAsJsonObject();
            double price = num(p, "price"), line = price * num(p, "quantity") * (1 - num(p, "discount") / 100);
            if (type.equals("inventory")) {
                if (!p.has("calculatedQuantity")) p.addProperty("calculatedQuantity", number(store.stockAt(refId(p.get("assortment")), refId(o.get("store")), null)[0]));
                double corr = num(p, "quantity") - num(p, "calculatedQuantity");
                p.addProperty("correctionAmount", number(corr));
                p.addProperty("correctionSum", number(Math.round(corr * price)));
                sum += Math.round(corr * price);
                continue;
            }
            double vat = vatEnabled ? (vatIncluded ? line * num(p, "vat") / (100 + num(p, "vat")) : line * num(p, "vat") / 100) : 0;
            if (vatEnabled && !vatIncluded) line += vat;
            sum += line;
            vatSum += vat;
        }
        o.addProperty("sum", Math.round(sum));
        o.addProperty("vatSum", Math.round(vatSum));
    }

    /** Defaults and checks of a document about to be created (existing == null) or updated. */
    void beforeSave(String type, JsonObject body, JsonObject existing) {
        if (existing == null) {
            if (!body.has("name")) body.addProperty("name", nextName(type));
            for (JsonObject other : store.all(type))
                if (str(other, "name").equals(str(body, "name")))
                    throw new ApiError(412, 3006, "Документ с номером " + str(body, "name") + " уже существует", "name");
            if (!body.has("moment") || body.get("moment").isJsonNull()) body.addProperty("moment", now());
            for (String k : List.of("applicable", "vatEnabled", "vatIncluded", "shared")) if (!body.has(k) || body.get(k).isJsonNull()) body.addProperty(k, true);
            body.addProperty("printed", false);
            body.addProperty("published", false);
            if (!body.has("organization") || body.get("organization").isJsonNull()) body.add("organization", ref(store.all("organization").get(0)));
            if (!body.has("rate") || body.get("rate").isJsonNull() || !body.getAsJsonObject("rate").has("currency")) body.add("rate", rate());
            if (MONEY.contains(type) && !body.has("sum")) body.addProperty("sum", 0);
            if (NEEDS_AGENT.contains(type) && (!body.has("agent") || body.get("agent").isJsonNull()))
                throw new ApiError(412, 3000, "Ошибка сохранения документа: поле 'agent' не может быть пустым", "agent");
        } else if (NEEDS_AGENT.contains(type) && body.has("agent") && body.get("agent").isJsonNull())
            throw new ApiError(412, 3000, "Ошибка сохранения документа: поле 'agent' не может быть пустым", "agent");
        if (body.has("moment") && !body.get("moment").isJsonNull() && !str(body, "moment").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d(\\.\\d{1,3})?"))
            throw new ApiError(400, 2016, "Неверный формат даты: " + str(body, "moment"), "moment");
    }

    /** The number after the highest numeric name of the type, as five digits. */
    private String nextName(String type) {
        long max = 0;
        for (JsonObject o : store.all(type)) if (str(o, "name") != null && str(o, "name").matches("\\d{1,18}")) max = Math.max(max, Long.parseLong(str(o, "name")));
        return String.format("%05d", max + 1);
    }

    private JsonObject rate() {
        JsonObject rate = new JsonObject();
        rate.add("currency", store.companySettings.get("currency").deepCopy());
        rate.addProperty("value", 1);
        return rate;
    }

    /** A blank unsaved document, or one filled from the base documents the link body names. */
    JsonObject template(StubServer.Req r, String type) {
        if (!isDocument(type)) throw new ApiError(400, 1005, "Шаблон для типа " + type + " не поддерживается", null);
        JsonObject d = new JsonObject();
        d.addProperty("name", nextName(type));
        d.addProperty("moment", now());
        d.addProperty("applicable", true);
        JsonObject md = store.metadata.get(type);
        d.addProperty("shared", md == null || bool(md, "createShared", true));
        d.addProperty("vatEnabled", true);
        d.addProperty("vatIncluded", true);
        d.addProperty("printed", false);
        d.addProperty("published", false);
        d.add("organization", ref(store.all("organization").get(0)));
        // the organization's default account and the type's first state, as for a new document in the web editor
        for (JsonElement a : arr(store.all("organization").get(0), "accounts"))
            if (bool(a.getAsJsonObject(), "isDefault", false)) d.add("organizationAccount", ref(a.getAsJsonObject()));
        if (md != null && arr(md, "states").size() > 0) d.add("state", ref(arr(md, "states").get(0).getAsJsonObject()));
        d.add("owner", ref(r.employee));
        if (r.employee.has("group")) d.add("group", r.employee.get("group").deepCopy());
        d.add("rate", rate());
        // outgoing money always carries an expense item: the first one by default
        if (type.equals("cashout") || type.equals("paymentout")) d.add("expenseItem", ref(store.all("expenseitem").get(0)));
        if (type.equals("move")) d.add("sourceStore", ref(store.all("store").get(0)));
        else if (POSITIONAL.contains(type)) d.add("store", ref(store.all("store").get(0)));
        JsonArray positions = new JsonArray();
        JsonElement body;
        try {
            body = r.body.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(r.body);
        } catch (JsonParseException e) {
            throw new ApiError(400, 2014, "Ошибка формата JSON: " + e.getMessage(), null);
        }
        if (body.isJsonObject()) {
            JsonObject links = store.normalize(body, true).getAsJsonObject();
            JsonArray ops = new JsonArray();
            long opsSum = 0;
            for (Map.Entry<String, JsonElement> x : links.entrySet()) {
                JsonArray bases = x.getValue().isJsonArray() ? x.getValue().getAsJsonArray() : Api.single(x.getValue());
                for (JsonElement b : bases) {
                    JsonObject base = store.resolve(b);
                    if (base == null) throw ApiError.notFound("base document " + refId(b));
                    String baseType = str(base.get("meta"), "type");
                    for (String k : BASE_FIELDS) if (base.has(k) && (!k.equals("store") || d.has("store"))) d.add(k, base.get(k).deepCopy());
                    if (MONEY.contains(type)) {
                        JsonObject op = ref(base);
                        long linked = (long) num(base, "sum") - paid(base);
                        op.addProperty("linkedSum", linked);
                        ops.add(op);
                        opsSum += linked;
                        continue;
                    }
                    for (JsonElement pe : arr(base, "positions")) {
                        JsonObject p = pe.getAsJsonObject(), n = new JsonObject();
                        double q = num(p, "quantity");
                        if (baseType.equals("inventory")) {
                            q = num(p, "correctionAmount");
                            if (type.equals("enter") ? q <= 0 : q >= 0) continue;
                            q = Math.abs(q);
                        }
                        n.addProperty("quantity", number(q));
                        for (String k : List.of("price", "discount", "vat", "assortment", "country", "gtd")) if (p.has(k)) n.add(k, p.get(k).deepCopy());
                        if (!n.has("discount")) n.addProperty("discount", 0);
                        if (!n.has("vat")) n.addProperty("vat", 0);
                        positions.add(n);
                    }
                }
                d.add(x.getKey(), x.getValue().deepCopy());
            }
            if (MONEY.contains(type)) {
                d.remove("store");
                d.add("operations", ops);
                d.addProperty("sum", opsSum);
            }
        }
        if (MONEY.contains(type) && !d.has("sum")) d.addProperty("sum", 0);
        JsonObject coll = new JsonObject();
        coll.add("meta", listMeta("entity/" + type + "/new/positions", type + "position", positions.size()));
        coll.add("rows", positions);
        d.add("positions", coll);
        if (POSITIONAL.contains(type)) computeSums(store, type, d);
        else d.remove("positions");
        return d;
    }

    /** What payments already linked to a document cover. */
    long paid(JsonObject doc) {
        long paid = 0;
        String id = str(doc, "id");
        for (String t : MONEY) for (JsonObject m : store.all(t)) for (JsonElement op : arr(m, "operations"))
            if (id.equals(refId(op))) paid += op.getAsJsonObject().has("linkedSum") ? (long) num(op.getAsJsonObject(), "linkedSum") : (long) num(m, "sum");
        return paid;
    }

    void variantName(JsonObject v) {
        JsonObject product = store.resolve(v.get("product"));
        if (product == null) throw new ApiError(412, 3000, "Модификация должна ссылаться на товар", "product");
        if (!v.has("name")) {
            StringBuilder b = new StringBuilder(str(product, "name"));
            List<String> values = new ArrayList<>();
            for (JsonElement c : arr(v, "characteristics")) values.add(str(c, "value"));
            if (!values.isEmpty()) b.append(" (").append(String.join(", ", values)).append(")");
            v.addProperty("name", b.toString());
        }
        for (JsonElement c : arr(v, "characteristics")) {
            JsonObject ch = c.getAsJsonObject();
            JsonObject def = store.resolve(ch);
            if (def == null && ch.has("id")) def = store.byId.get(str(ch, "id"));
            if (def != null) { ch.add("meta", def.get("meta").deepCopy()); ch.add("id", def.get("id")); ch.add("name", def.get("name")); }
        }
    }

    // ------------------------------------------------------------------ positions

    StubServer.Res positions(StubServer.Req r, String type, JsonObject doc, Set<String> expand) {
        if (!POSITIONAL.contains(type)) throw new ApiError(404, 1005, "У документа " + type + " нет позиций", null);
        List<String> s = r.seg;
        JsonObject coll = doc.getAsJsonObject("positions");
        String collHref = str(coll.get("meta"), "href");
        if (s.size() == 4 && r.method.equals("GET"))
            return Api.ok(store.page(collHref, type + "position", Api.asList(coll.getAsJsonArray("rows")), r.q, r.employee, expand));
        new Api(store).check(r, type, "update");
        JsonArray out = new JsonArray();
        if (s.size() == 4 && r.method.equals("POST")) {
            JsonElement body = new Api(store).parseBody(r);
            JsonArray items = body.isJsonArray() ? body.getAsJsonArray() : Api.single(body);
            if (items.size() > 1000) throw new ApiError(413, 1009, "Слишком много позиций в запросе", null);
            List<JsonObject> changed = new ArrayList<>();
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                String id = str(item, "id") != null ? str(item, "id") : refId(item);
                JsonObject prev = id == null ? null : position(coll, id);
                if (id != null && prev == null) throw ApiError.notFound("position " + id);
                if (prev == null) {
                    if (!item.has("assortment") || store.resolve(item.get("assortment")) == null)
                        throw new ApiError(412, 3000, "Позиция должна ссылаться на товар", "assortment");
                    item.remove("meta");
                    if (!item.has("discount")) item.addProperty("discount", 0);
                    if (!item.has("vat")) item.addProperty("vat", 0);
                    if (!item.has("price")) item.addProperty("price", 0);
                    Api.dropNulls(item);
                    store.collectionItem(collHref, type + "position", item);
                    coll.getAsJsonArray("rows").add(item);
                    changed.add(item);
                } else {
                    item.remove("meta");
                    item.remove("id");
                    for (String k : item.keySet()) prev.add(k, item.get(k));
                    Api.dropNulls(prev);
                    if (type.equals("inventory") && item.has("calculatedQuantity") == false && item.has("assortment")) prev.remove("calculatedQuantity");
                    changed.add(prev);
                }
            }
            touch(type, doc);
            for (JsonObject p : changed) out.add(store.expand(p, expand, ""));
            return Api.ok(out);
        }
        if (s.size() == 5 && s.get(4).equals("delete") && r.method.equals("POST")) {
            JsonElement body = new Api(store).parseBody(r);
            for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : Api.single(body)) {
                JsonObject p = position(coll, refId(e) != null ? refId(e) : str(e, "id"));
                if (p == null) throw ApiError.notFound("position " + refId(e));
                coll.getAsJsonArray("rows").remove(p);
                store.byId.remove(str(p, "id"));
            }
            touch(type, doc);
            return Api.ok(new JsonObject());
        }
        JsonObject p = s.size() == 5 ? position(coll, s.get(4)) : null;
        if (p == null) throw ApiError.notFound("position");
        switch (r.method) {
            case "GET": return Api.ok(store.expand(p, expand, ""));
            case "PUT":
                JsonObject b = new Api(store).parseBody(r).getAsJsonObject();
                b.remove("meta");
                b.remove("id");
                for (String k : b.keySet()) p.add(k, b.get(k));
                Api.dropNulls(p);
                touch(type, doc);
                return Api.ok(store.expand(p, expand, ""));
            case "DELETE":
                coll.getAsJsonArray("rows").remove(p);
                touch(type, doc);
                return Api.ok(new JsonObject());
        }
        throw new ApiError(405, 1005, "Метод не поддерживается", null);
    }

    private static JsonObject position(JsonObject coll, String id) {
        for (JsonElement e : coll.getAsJsonArray("rows")) if (str(e, "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private void touch(String type, JsonObject doc) {
        doc.addProperty("updated", stamp());
        store.afterChange(type, doc);
        store.index(doc);
    }

    StubServer.Res recalc(StubServer.Req r, String id) {
        JsonObject inv = store.get("inventory", id);
        if (inv == null) throw ApiError.notFound("inventory " + id);
        for (JsonElement e : arr(inv, "positions")) e.getAsJsonObject().remove("calculatedQuantity");
        touch("inventory", inv);
        return Api.ok(new JsonObject());
    }

    List<JsonObject> operations() {
        List<JsonObject> all = new ArrayList<>();
        for (String t : store.entities.keySet()) if (isDocument(t)) all.addAll(store.all(t));
        return all;
    }

    // ------------------------------------------------------------------ assortment and stock

    JsonObject assortment(StubServer.Req r, Set<String> expand) {
        List<Clause> clauses = parseFilter(r.q.get("filter"));
        String search = r.q.get("search"), storeId = r.q.containsKey("stockstore") ? lastSegment(r.q.get("stockstore")) : null;
        String stockMode = null;
        for (Clause c : clauses) {
            if (c.key().equals("search")) search = StubServer.decode(c.value(), false);
            if (c.key().equals("stockStore")) storeId = lastSegment(c.value());
            if (c.key().equals("stockMode")) stockMode = c.value();
        }
        String scope = r.q.get("scope"), moment = r.q.get("stockmoment");
        List<JsonObject> rows = new ArrayList<>();
        for (String t : List.of("product", "service", "bundle", "variant")) {
            if (t.equals("variant") && "product".equals(scope)) continue;
            for (JsonObject o : store.all(t)) {
                if (!store.matches(o, clauses, Set.of("search", "stockStore", "stockMode", "quantityMode")) || !store.searchMatches(o, search)) continue;
                JsonObject row = o.deepCopy();
                if (!t.equals("service")) {
                    double[] st = t.equals("bundle") ? bundleStock(o, storeId, moment) : store.stockAt(str(o, "id"), storeId, moment);
                    row.addProperty("stock", number(st[0]));
                    row.addProperty("reserve", number(st[1]));
                    row.addProperty("inTransit", number(st[2]));
                    row.addProperty("quantity", number(st[0] - st[1] + st[2]));
                    if ("positiveOnly".equals(stockMode) && st[0] <= 0 || "negativeOnly".equals(stockMode) && st[0] >= 0) continue;
                }
                rows.add(row);
            }
        }
        store.order(rows, r.q.get("order"));
        return store.page("entity/assortment", "assortment", rows, r.q, r.employee, expand);
    }

    private double[] bundleStock(JsonObject bundle, String storeId, String moment) {
        double min = Double.MAX_VALUE;
        for (JsonElement c : arr(bundle, "components")) {
            double need = num(c.getAsJsonObject(), "quantity");
            double have = store.stockAt(refId(c.getAsJsonObject().get("assortment")), storeId, moment)[0];
            if (need > 0) min = Math.min(min, Math.floor(have / need));
        }
        return new double[]{min == Double.MAX_VALUE ? 0 : min, 0, 0};
    }

    // ------------------------------------------------------------------ templates, print, publish, files

    JsonObject templates(StubServer.Req r, String type, String kind) {
        if (!kind.equals("embeddedtemplate") && !kind.equals("customtemplate")) throw ApiError.notFound(kind);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.all(kind)) if (type.equals(str(t, "entity"))) rows.add(t);
        return store.page("entity/" + type + "/metadata/" + kind, kind, rows, r.q, r.employee, Set.of());
    }

    StubServer.Res export(StubServer.Req r, String type, JsonObject doc) {
        new Api(store).check(r, type, "view");
        JsonObject body = new Api(store).parseBody(r).getAsJsonObject();
        JsonObject template = store.resolve(body.get("template"));
        if (template == null) throw new ApiError(400, 3000, "Не указан шаблон печатной формы", "template");
        String ext = body.has("extension") ? str(body, "extension") : "pdf";
        if (!ext.equals("pdf") && !ext.equals("html")) throw new ApiError(400, 3000, "Формат " + ext + " не поддерживается", "extension");
        List<String> lines = printLines(type, doc, template);
        String filename = str(template, "name") + " " + str(doc, "name") + "." + ext;
        byte[] file = ext.equals("pdf") ? Pdf.of(lines) : html(lines);
        String token = UUID.randomUUID().toString();
        store.downloads.put(token, new Store.Download(filename, ext.equals("pdf") ? "application/pdf" : "text/html;charset=utf-8", file));
        doc.addProperty("printed", true);
        StubServer.Res res = new StubServer.Res();
        res.status = 303;
        res.headers.put("Location", r.base + "download/" + token);
        return res;
    }

    StubServer.Res publication(StubServer.Req r, String type, JsonObject doc) {
        JsonObject body = new Api(store).parseBody(r).getAsJsonObject();
        JsonObject template = store.resolve(body.get("template"));
        if (template == null) throw new ApiError(400, 3000, "Не указан шаблон печатной формы", "template");
        String token = UUID.randomUUID().toString();
        store.downloads.put(token, new Store.Download(str(doc, "name") + ".html", "text/html;charset=utf-8", html(printLines(type, doc, template))));
        doc.addProperty("published", true);
        JsonObject out = new JsonObject();
        out.add("meta", meta(str(doc.get("meta"), "href") + "/publication/" + token, "operationpublication"));
        out.add("template", template.deepCopy());
        out.addProperty("href", "download/" + token);
        return Api.ok(out);
    }

    StubServer.Res download(String token) {
        Store.Download d = store.downloads.get(token);
        if (d == null) throw ApiError.notFound("file " + token);
        StubServer.Res res = new StubServer.Res();
        res.bytes = d.body();
        res.contentType = d.contentType();
        res.headers.put("Content-Disposition", "attachment; filename=\"" + URLEncoder.encode(d.filename(), StandardCharsets.UTF_8).replace("+", "%20") + "\";");
        return res;
    }

    /**
     * The printed or published file holds only these plain lines, whichever template is chosen,
     * and the template adds nothing but its name to the heading, whereas the remote API lays the
     * document out by the template's own form.
     */
    private List<String> printLines(String type, JsonObject doc, JsonObject template) {
        List<String> l = new ArrayList<>();
        l.add(str(template, "name") + " / " + type + " " + str(doc, "name") + " / " + str(doc, "moment"));
        l.add("Организация: " + store.nameOf(doc.get("organization")));
        if (doc.has("agent")) l.add("Контрагент: " + store.nameOf(doc.get("agent")));
        int n = 1;
        for (JsonElement e : arr(doc, "positions")) {
            JsonObject p = e.getAsJsonObject();
            l.add(n++ + ". " + store.nameOf(p.get("assortment")) + "  " + number(num(p, "quantity")) + " x " + String.format(Locale.ROOT, "%.2f", num(p, "price") / 100));
        }
        l.add("Итого: " + String.format(Locale.ROOT, "%.2f", num(doc, "sum") / 100));
        return l;
    }

    private static byte[] html(List<String> lines) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>");
        for (String s : lines) b.append("<p>").append(s.replace("&", "&amp;").replace("<", "&lt;")).append("</p>");
        return b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ suggestions

    StubServer.Res suggest(StubServer.Req r) {
        String what = r.seg.get(1), search = r.q.getOrDefault("search", "");
        List<JsonObject> rows = new ArrayList<>();
        if (what.equals("counterparty")) {
            for (String t : List.of("counterparty", "organization")) for (JsonObject o : store.all(t)) {
                if (search.isEmpty() || !search.equals(str(o, "inn"))) continue;
                JsonObject s = new JsonObject();
                for (String k : List.of("name", "companyType", "legalTitle", "legalAddress", "inn", "okpo", "ogrnip", "ogrn", "kpp")) if (o.has(k)) s.add(k, o.get(k));
                rows.add(s);
            }
        } else if (what.equals("bank")) {
            Set<String> seen = new HashSet<>();
            for (String t : List.of("bank", "counterparty", "organization")) for (JsonObject o : store.all(t))
                for (JsonElement a : t.equals("bank") ? Api.single(o) : arr(o, "accounts")) {
                    if (!search.equals(str(a, "bic")) || !seen.add(str(a, "bic"))) continue;
                    JsonObject s = new JsonObject();
                    for (String k : List.of("bankName", "bankLocation", "correspondentAccount", "bic")) if (a.getAsJsonObject().has(k)) s.add(k, a.getAsJsonObject().get(k));
                    rows.add(s);
                }
        } else throw ApiError.notFound("suggest/" + what);
        return Api.ok(store.page("suggest/" + what, what, rows, r.q, r.employee, Set.of()));
    }

    // ------------------------------------------------------------------ reports

    StubServer.Res report(StubServer.Req r) {
        return new Reports(store, this).route(r);
    }

    static LocalDateTime parseMoment(String s, String param) {
        try {
            return LocalDateTime.parse(s.length() > 19 ? s.substring(0, 19) : s, DATE);
        } catch (RuntimeException e) {
            throw new ApiError(400, 2016, "Неверный формат даты в параметре " + param + ": " + s, param);
        }
    }

    static LocalDateTime bucket(LocalDateTime t, boolean hourly) {
        return hourly ? t.truncatedTo(ChronoUnit.HOURS) : t.truncatedTo(ChronoUnit.DAYS);
    }
}
