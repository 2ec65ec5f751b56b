// Replacement of the app's remote API for local runs and tests: report/... endpoints, computed
// from the stored documents and stock.
package stubserver;

import com.google.gson.*;

import java.time.LocalDateTime;
import java.util.*;

import static stubserver.Store.*;

final class Reports {
    private final Store store;
    private final Docs docs;

    Reports(Store store, Docs docs) {
        this.store = store;
        this.docs = docs;
    }

    StubServer.Res route(StubServer.Req r) {
        List<String> s = r.seg;
        String path = String.join("/", s.subList(1, s.size()));
        if (path.equals("stock/all")) return Api.ok(stockAll(r));
        if (path.equals("stock/bystore")) return Api.ok(stockByStore(r));
        if (s.size() == 3 && s.get(2).equals("plotseries")) {
            if (s.get(1).equals("money")) return Api.ok(moneySeries(r));
            if (s.get(1).equals("sales")) return Api.ok(series(r, Set.of("demand", "retaildemand")));
            if (s.get(1).equals("orders")) return Api.ok(series(r, Set.of("customerorder")));
        }
        if (path.equals("profit/byproduct")) return Api.ok(profit(r));
        if (path.equals("money/byaccount")) return Api.ok(byAccount(r));
        if (path.equals("counterparty") && r.method.equals("POST")) return Api.ok(counterparties(r));
        if (s.get(1).equals("retailstore")) {
            if (s.size() == 2) return Api.ok(retailStores(r));
            JsonObject rs = store.get("retailstore", s.get(2));
            if (rs == null) throw ApiError.notFound("retailstore " + s.get(2));
            if (s.size() == 4 && s.get(3).equals("retailshifts")) return Api.ok(shifts(r, rs));
            if (s.size() == 6 && s.get(3).equals("retailshifts")) return Api.ok(shiftPositions(r, s.get(4), s.get(5).equals("sales") ? "retaildemand" : "retailsalesreturn"));
        }
        throw new ApiError(404, 1005, "Неизвестный отчёт: " + path, null);
    }

    // ------------------------------------------------------------------ stock

    private record StockQuery(Set<String> ids, String store, String moment, String mode) { }

    private StockQuery stockQuery(StubServer.Req r) {
        Set<String> ids = new HashSet<>();
        String storeId = null, moment = null, mode = null;
        for (Clause c : parseFilter(r.q.get("filter"))) {
            switch (c.key()) {
                case "product": case "variant": case "consignment": ids.add(lastSegment(c.value())); break;
                case "store": storeId = lastSegment(c.value()); break;
                case "moment": moment = c.value(); break;
                case "stockMode": mode = c.value(); break;
                default: break;
            }
        }
        if (mode == null) mode = ids.isEmpty() ? "nonEmpty" : "all";
        return new StockQuery(ids, storeId, moment, mode);
    }

    private List<JsonObject> stockGoods(StockQuery sq) {
        List<JsonObject> goods = new ArrayList<>();
        for (String t : List.of("product", "variant")) for (JsonObject o : store.all(t)) if (sq.ids.isEmpty() || sq.ids.contains(str(o, "id"))) goods.add(o);
        return goods;
    }

    private static boolean keep(String mode, double stock) {
        switch (mode) {
            case "positiveOnly": return stock > 0;
            case "negativeOnly": return stock < 0;
            case "empty": return stock == 0;
            case "nonEmpty": return stock != 0;
            default: return true;
        }
    }

    private JsonObject stockAll(StubServer.Req r) {
        StockQuery sq = stockQuery(r);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : stockGoods(sq)) {
            double[] st = store.stockAt(str(o, "id"), sq.store, sq.moment);
            if (!keep(sq.mode, st[0])) continue;
            JsonObject row = new JsonObject();
            JsonObject m = meta(str(o.get("meta"), "href") + "?expand=supplier", str(o.get("meta"), "type"));
            row.add("meta", m);
            JsonObject product = str(m, "type").equals("variant") ? store.resolve(o.get("product")) : o;
            for (String k : List.of("name", "code", "article", "externalCode")) if (o.has(k)) row.add(k, o.get(k));
            row.addProperty("stock", number(st[0]));
            row.addProperty("reserve", number(st[1]));
            row.addProperty("inTransit", number(st[2]));
            row.addProperty("quantity", number(st[0] - st[1] + st[2]));
            row.addProperty("price", (long) num(product.getAsJsonObject("buyPrice"), "value"));
            JsonArray sale = arr(o, "salePrices").size() > 0 ? arr(o, "salePrices") : arr(product, "salePrices");
            row.addProperty("salePrice", sale.size() > 0 ? (long) num(sale.get(0).getAsJsonObject(), "value") : 0);
            if (product.has("uom")) row.add("uom", store.expand(product, Set.of("uom"), "").getAsJsonObject().get("uom"));
            rows.add(row);
        }
        return store.page("report/stock/all", "stock", rows, r.q, r.employee, Set.of());
    }

    private JsonObject stockByStore(StubServer.Req r) {
        StockQuery sq = stockQuery(r);
        List<JsonObject> rows = new ArrayList<>();
        Map<String, Map<String, double[]>> stock = store.stock(sq.moment);
        for (JsonObject o : stockGoods(sq)) {
            JsonArray byStore = new JsonArray();
            Map<String, double[]> at = stock.getOrDefault(str(o, "id"), Map.of());
            double total = 0;
            for (JsonObject st : store.all("store")) {
                if (sq.store != null && !sq.store.equals(str(st, "id"))) continue;
                double[] v = at.getOrDefault(str(st, "id"), new double[3]);
                total += Math.abs(v[0]) + Math.abs(v[1]) + Math.abs(v[2]);
                JsonObject item = new JsonObject();
                item.add("meta", st.get("meta").deepCopy());
                item.add("name", st.get("name"));
                item.addProperty("stock", number(v[0]));
                item.addProperty("reserve", number(v[1]));
                item.addProperty("inTransit", number(v[2]));
                byStore.add(item);
            }
            if (sq.mode.equals("nonEmpty") && total == 0) continue;
            JsonObject row = new JsonObject();
            row.add("meta", meta(str(o.get("meta"), "href") + "?expand=supplier", str(o.get("meta"), "type")));
            row.add("stockByStore", byStore);
            rows.add(row);
        }
        return store.page("report/stock/bystore", "stockbystore", rows, r.q, r.employee, Set.of());
    }

    // ------------------------------------------------------------------ plot series

    private boolean inFilter(JsonObject d, List<Clause> clauses) {
        for (Clause c : clauses) {
            String field = c.key().equals("retailStore") ? "retailStore" : c.key();
            if (!lastSegment(c.value()).equals(refId(d.get(field)))) return false;
        }
        return true;
    }

    private JsonObject series(StubServer.Req r, Set<String> types) {
        Period p = new Period(r);
        List<Clause> clauses = parseFilter(r.q.get("filter"));
        Map<LocalDateTime, double[]> buckets = p.buckets();
        for (String t : types) for (JsonObject d : store.all(t)) {
            if (!bool(d, "applicable", true) || !inFilter(d, clauses)) continue;
            LocalDateTime m = Docs.parseMoment(str(d, "moment"), "moment");
            if (m.isBefore(p.from) || m.isAfter(p.to)) continue;
            double[] b = buckets.get(Docs.bucket(m, p.hourly));
            b[0] += 1;
            b[1] += num(d, "sum");
        }
        JsonArray series = new JsonArray();
        for (Map.Entry<LocalDateTime, double[]> e : buckets.entrySet()) {
            JsonObject v = new JsonObject();
            v.addProperty("date", e.getKey().format(DATE));
            v.addProperty("quantity", number(e.getValue()[0]));
            v.addProperty("sum", Math.round(e.getValue()[1]));
            series.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("meta", meta("report/" + r.seg.get(1) + "/plotseries", r.seg.get(1)));
        out.add("series", series);
        return out;
    }

    private JsonObject moneySeries(StubServer.Req r) {
        Period p = new Period(r);
        List<Clause> clauses = parseFilter(r.q.get("filter"));
        Map<LocalDateTime, double[]> buckets = p.buckets();
        double credit = 0, debit = 0;
        for (String t : List.of("paymentin", "cashin", "paymentout", "cashout")) for (JsonObject d : store.all(t)) {
            if (!bool(d, "applicable", true) || !inFilter(d, clauses)) continue;
            boolean in = t.endsWith("in");
            double sum = num(d, "sum");
            LocalDateTime m = Docs.parseMoment(str(d, "moment"), "moment");
            if (m.isBefore(p.from) || m.isAfter(p.to)) continue;
            buckets.get(Docs.bucket(m, p.hourly))[in ? 0 : 1] += sum;
            if (in) credit += sum; else debit += sum;
        }
        JsonArray series = new JsonArray();
        for (Map.Entry<LocalDateTime, double[]> e : buckets.entrySet()) {
            JsonObject v = new JsonObject();
            v.addProperty("date", e.getKey().format(DATE));
            v.addProperty("credit", Math.round(e.getValue()[0]));
            v.addProperty("debit", Math.round(e.getValue()[1]));
            // each point's own balance, so that the points add up to the period's
            v.addProperty("balance", Math.round(e.getValue()[0] - e.getValue()[1]));
            series.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("meta", meta("report/money/plotseries", "moneyplotseries"));
        out.addProperty("credit", Math.round(credit));
        out.addProperty("debit", Math.round(debit));
        out.add("series", series);
        return out;
    }

    /** momentFrom..momentTo with an hour or day interval. */
    private static final class Period {
        final LocalDateTime from, to;
        final boolean hourly;

        Period(StubServer.Req r) {
            if (!r.q.containsKey("momentFrom") || !r.q.containsKey("momentTo")) throw new ApiError(400, 1002, "Нужны параметры momentFrom и momentTo", "momentFrom");
            from = Docs.parseMoment(r.q.get("momentFrom"), "momentFrom");
            to = Docs.parseMoment(r.q.get("momentTo"), "momentTo");
            String interval = r.q.getOrDefault("interval", "day");
            if (!interval.equals("hour") && !interval.equals("day") && !interval.equals("month")) throw new ApiError(400, 1002, "Неверный интервал " + interval, "interval");
            // The value month passes the check above but gives daily points here, the same as day.
            // The real report instead gives one point per month.
            hourly = interval.equals("hour");
            if (to.isBefore(from)) throw new ApiError(400, 1002, "momentTo раньше momentFrom", "momentTo");
            if (!hourly && from.plusYears(1).isBefore(to) || hourly && from.plusDays(31).isBefore(to)) throw new ApiError(400, 1002, "Слишком длинный период", "momentTo");
        }

        Map<LocalDateTime, double[]> buckets() {
            Map<LocalDateTime, double[]> m = new LinkedHashMap<>();
            for (LocalDateTime t = Docs.bucket(from, hourly); !t.isAfter(to); t = hourly ? t.plusHours(1) : t.plusDays(1)) m.put(t, new double[2]);
            return m;
        }
    }

    // ------------------------------------------------------------------ profit, money, counterparties

    private boolean inPeriod(JsonObject d, StubServer.Req r) {
        String m = str(d, "moment");
        String from = r.q.get("momentFrom"), to = r.q.get("momentTo");
        return bool(d, "applicable", true) && (from == null || m.compareTo(from) >= 0) && (to == null || m.compareTo(to) <= 0);
    }

    private JsonObject profit(StubServer.Req r) {
        List<Clause> clauses = parseFilter(r.q.get("filter"));
        Map<String, double[]> by = new LinkedHashMap<>(); // sellQty, sellSum, sellCost, retQty, retSum, retCost
        for (String t : List.of("demand", "retaildemand", "salesreturn", "retailsalesreturn")) for (JsonObject d : store.all(t)) {
            if (!inPeriod(d, r) || !inFilter(d, clauses)) continue;
            boolean ret = t.endsWith("return");
            for (JsonElement e : arr(d, "positions")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject a = store.resolve(p.get("assortment"));
                if (a == null) continue;
                double q = num(p, "quantity"), sum = num(p, "price") * q * (1 - num(p, "discount") / 100), cost = costOf(a) * q;
                double[] v = by.computeIfAbsent(str(a, "id"), k -> new double[6]);
                int o = ret ? 3 : 0;
                v[o] += q;
                v[o + 1] += sum;
                v[o + 2] += cost;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : by.entrySet()) {
            JsonObject a = store.byId.get(e.getKey());
            double[] v = e.getValue();
            JsonObject row = new JsonObject(), as = new JsonObject();
            as.add("meta", a.get("meta").deepCopy());
            for (String k : List.of("name", "code", "article")) if (a.has(k)) as.add(k, a.get(k));
            if (a.has("uom")) as.add("uom", store.expand(a, Set.of("uom"), "").getAsJsonObject().get("uom"));
            row.add("assortment", as);
            row.addProperty("sellQuantity", number(v[0]));
            row.addProperty("sellPrice", v[0] == 0 ? 0 : Math.round(v[1] / v[0]));
            row.addProperty("sellCost", v[0] == 0 ? 0 : Math.round(v[2] / v[0]));
            row.addProperty("sellSum", Math.round(v[1]));
            row.addProperty("sellCostSum", Math.round(v[2]));
            row.addProperty("returnQuantity", number(v[3]));
            row.addProperty("returnPrice", v[3] == 0 ? 0 : Math.round(v[4] / v[3]));
            row.addProperty("returnCost", v[3] == 0 ? 0 : Math.round(v[5] / v[3]));
            row.addProperty("returnSum", Math.round(v[4]));
            row.addProperty("returnCostSum", Math.round(v[5]));
            double profit = v[1] - v[2] - (v[4] - v[5]);
            row.addProperty("profit", Math.round(profit));
            row.addProperty("margin", v[1] == 0 ? 0 : number(Math.round(profit / v[1] * 10000) / 10000.0));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -num(o, "sellSum")));
        return store.page("report/profit/byproduct", "salesbyproduct", rows, r.q, r.employee, Set.of());
    }

    private double costOf(JsonObject a) {
        JsonObject base = "variant".equals(str(a.get("meta"), "type")) ? store.resolve(a.get("product")) : a;
        return num(base == null ? null : base.getAsJsonObject("buyPrice"), "value");
    }

    private JsonObject byAccount(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject org : store.all("organization")) {
            JsonArray accounts = arr(org, "accounts");
            String def = accounts.size() > 0 ? str(accounts.get(0), "id") : null;
            for (JsonElement a : accounts) if (bool(a.getAsJsonObject(), "isDefault", false)) def = str(a, "id");
            Map<String, Double> balance = new LinkedHashMap<>();
            balance.put(null, 0.0);
            for (JsonElement a : accounts) balance.put(str(a, "id"), 0.0);
            for (String t : List.of("paymentin", "paymentout", "cashin", "cashout")) for (JsonObject d : store.all(t)) {
                if (!bool(d, "applicable", true) || !str(org, "id").equals(refId(d.get("organization")))) continue;
                String acc = t.startsWith("cash") ? null : refId(d.get("organizationAccount")) != null ? refId(d.get("organizationAccount")) : def;
                if (!balance.containsKey(acc)) continue;
                balance.put(acc, balance.get(acc) + (t.endsWith("in") ? 1 : -1) * num(d, "sum"));
            }
            for (Map.Entry<String, Double> e : balance.entrySet()) {
                JsonObject row = new JsonObject();
                row.add("organization", org.deepCopy());
                if (e.getKey() != null) row.add("account", store.byId.get(e.getKey()).deepCopy());
                row.addProperty("balance", Math.round(e.getValue()));
                rows.add(row);
            }
        }
        return store.page("report/money/byaccount", "moneyreport", rows, r.q, r.employee, Set.of());
    }

    private JsonObject counterparties(StubServer.Req r) {
        JsonObject body = new Api(store).parseBody(r).getAsJsonObject();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : arr(body, "counterparties")) {
            JsonObject cp = store.resolve(e.getAsJsonObject().get("counterparty"));
            if (cp == null) throw ApiError.notFound("counterparty");
            String id = str(cp, "id");
            double paid = 0, shipped = 0, returns = 0, profit = 0;
            int demands = 0, returnsCount = 0;
            String first = null, last = null;
            for (String t : store.entities.keySet()) {
                if (!Docs.isDocument(t)) continue;
                for (JsonObject d : store.all(t)) {
                    if (!id.equals(refId(d.get("agent"))) || !bool(d, "applicable", true)) continue;
                    double sum = num(d, "sum");
                    switch (t) {
                        case "paymentin": case "cashin": paid += sum; break;
                        case "paymentout": case "cashout": paid -= sum; break;
                        case "supply": shipped -= sum; break;
                        case "demand":
                            shipped += sum;
                            demands++;
                            for (JsonElement p : arr(d, "positions")) {
                                JsonObject a = store.resolve(p.getAsJsonObject().get("assortment"));
                                if (a != null) profit += num(p.getAsJsonObject(), "price") * num(p.getAsJsonObject(), "quantity") - costOf(a) * num(p.getAsJsonObject(), "quantity");
                            }
                            if (first == null || str(d, "moment").compareTo(first) < 0) first = str(d, "moment");
                            if (last == null || str(d, "moment").compareTo(last) > 0) last = str(d, "moment");
                            break;
                        case "salesreturn": returns += sum; returnsCount++; shipped -= sum; break;
                        default: break;
                    }
                }
            }
            JsonObject row = new JsonObject();
            row.add("meta", meta("report/counterparty/" + id, "counterparty"));
            JsonObject who = ref(cp);
            for (String k : List.of("id", "name", "externalCode", "companyType")) if (cp.has(k)) who.add(k, cp.get(k));
            row.add("counterparty", who);
            row.addProperty("balance", Math.round(paid - shipped));
            row.addProperty("demandsCount", demands);
            row.addProperty("demandsSum", Math.round(shipped + returns));
            row.addProperty("averageReceipt", demands == 0 ? 0 : Math.round((shipped + returns) / demands));
            row.addProperty("returnsCount", returnsCount);
            row.addProperty("returnsSum", Math.round(returns));
            // This is always 0 in this stub, where the real report gives the counterparty's total
            // discount. The profit here also takes price times quantity and ignores each
            // position's discount.
            row.addProperty("discountsSum", 0);
            row.addProperty("profit", Math.round(profit));
            if (first != null) { row.addProperty("firstDemandDate", first); row.addProperty("lastDemandDate", last); }
            row.addProperty("updated", str(cp, "updated"));
            rows.add(row);
        }
        return store.page("report/counterparty", "counterparty", rows, r.q, r.employee, Set.of());
    }

    // ------------------------------------------------------------------ retail

    private List<JsonObject> shiftsOf(JsonObject rs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : store.all("retailshift")) if (str(rs, "id").equals(refId(s.get("retailStore")))) out.add(s);
        out.sort(Comparator.comparing((JsonObject s) -> str(s, "created")).reversed());
        return out;
    }

    private JsonObject shiftTO(JsonObject shift) {
        JsonObject t = new JsonObject();
        t.add("meta", shift.get("meta").deepCopy());
        t.add("name", shift.get("name"));
        t.add("created", shift.get("created"));
        if (shift.has("closeDate")) t.add("closeDate", shift.get("closeDate"));
        t.addProperty("state", shift.has("closeDate") ? "closed" : "open");
        JsonObject owner = store.resolve(shift.get("owner"));
        if (owner != null) {
            JsonObject o = new JsonObject();
            for (String k : List.of("meta", "name", "lastName", "firstName", "middleName", "fullName", "shortFio", "image")) if (owner.has(k)) o.add(k, owner.get(k).deepCopy());
            t.add("owner", o);
        }
        return t;
    }

    /** Sums of the retail documents of one shift, by type: {count, sum, cash, noCash}. */
    private Map<String, double[]> shiftSums(String shiftId) {
        Map<String, double[]> m = new HashMap<>();
        for (String t : List.of("retaildemand", "retailsalesreturn", "prepayment", "prepaymentreturn", "retaildrawercashin", "retaildrawercashout")) {
            double[] v = new double[4];
            for (JsonObject d : store.all(t)) {
                if (!shiftId.equals(refId(d.get("retailShift")))) continue;
                v[0]++;
                v[1] += num(d, "sum");
                v[2] += d.has("cashSum") ? num(d, "cashSum") : num(d, "sum") - num(d, "noCashSum");
                v[3] += num(d, "noCashSum");
            }
            m.put(t, v);
        }
        return m;
    }

    private JsonObject retailStores(StubServer.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rs : store.all("retailstore")) {
            JsonObject row = new JsonObject();
            row.add("retailstore", rs.deepCopy());
            if (rs.has("environment")) row.add("environment", rs.get("environment").deepCopy());
            if (rs.has("state")) row.add("state", rs.get("state").deepCopy());
            List<JsonObject> shifts = shiftsOf(rs);
            double proceed = 0, balance = 0;
            for (JsonObject s : shifts) {
                Map<String, double[]> sums = shiftSums(str(s, "id"));
                double cash = sums.get("retaildemand")[2] - sums.get("retailsalesreturn")[2] + sums.get("retaildrawercashin")[1] - sums.get("retaildrawercashout")[1];
                balance += cash;
                if (s == shifts.get(0)) proceed = sums.get("retaildemand")[1] - sums.get("retailsalesreturn")[1];
            }
            if (!shifts.isEmpty()) row.add("retailshift", shiftTO(shifts.get(0)));
            row.addProperty("proceed", Math.round(proceed));
            row.addProperty("balance", Math.round(balance));
            rows.add(row);
        }
        // this report pages with count (the page size) and offset
        return store.page("report/retailstore", "retailstore", rows, Map.of("offset", r.q.getOrDefault("offset", "0"),
                "limit", r.q.getOrDefault("count", "1000")), r.employee, Set.of());
    }

    private JsonObject shifts(StubServer.Req r, JsonObject rs) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : shiftsOf(rs)) {
            Map<String, double[]> m = shiftSums(str(s, "id"));
            JsonObject row = new JsonObject();
            row.add("retailShift", shiftTO(s));
            double[] sales = m.get("retaildemand"), ret = m.get("retailsalesreturn");
            row.addProperty("salesQuantity", number(sales[0]));
            row.addProperty("salesSum", Math.round(sales[1]));
            row.addProperty("cashSum", Math.round(sales[2]));
            row.addProperty("nocashSum", Math.round(sales[3]));
            row.addProperty("returnsQuantity", number(ret[0]));
            row.addProperty("returnsSum", Math.round(ret[1]));
            for (String[] k : new String[][]{{"prepayment", "prepayments"}, {"prepaymentreturn", "prepaymentReturns"}, {"retaildrawercashin", "retaildrawercashin"}, {"retaildrawercashout", "retaildrawercashout"}}) {
                row.addProperty(k[1] + "Quantity", number(m.get(k[0])[0]));
                row.addProperty(k[1] + "Sum", Math.round(m.get(k[0])[1]));
            }
            double cost = 0;
            for (JsonObject d : store.all("retaildemand")) if (str(s, "id").equals(refId(d.get("retailShift"))))
                for (JsonElement p : arr(d, "positions")) {
                    JsonObject a = store.resolve(p.getAsJsonObject().get("assortment"));
                    if (a != null) cost += costOf(a) * num(p.getAsJsonObject(), "quantity");
                }
            row.addProperty("proceed", Math.round(sales[1] - ret[1]));
            row.addProperty("profit", Math.round(sales[1] - ret[1] - cost));
            rows.add(row);
        }
        return store.page("report/retailstore/" + str(rs, "id") + "/retailshifts", "retailshift", rows, r.q, r.employee, Set.of());
    }

    private JsonObject shiftPositions(StubServer.Req r, String shiftId, String type) {
        if (store.get("retailshift", shiftId) == null) throw ApiError.notFound("retailshift " + shiftId);
        Map<String, double[]> by = new LinkedHashMap<>(); // quantity, total, discount
        for (JsonObject d : store.all(type)) {
            if (!shiftId.equals(refId(d.get("retailShift")))) continue;
            for (JsonElement e : arr(d, "positions")) {
                JsonObject p = e.getAsJsonObject();
                double q = num(p, "quantity"), full = num(p, "price") * q, disc = full * num(p, "discount") / 100;
                double[] v = by.computeIfAbsent(refId(p.get("assortment")), k -> new double[3]);
                v[0] += q;
                v[1] += full - disc;
                v[2] += disc;
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, double[]> e : by.entrySet()) {
            JsonObject a = store.byId.get(e.getKey());
            if (a == null) continue;
            double[] v = e.getValue();
            JsonObject row = new JsonObject(), as = new JsonObject();
            as.add("meta", a.get("meta").deepCopy());
            row.add("assortment", as);
            for (String k : List.of("name", "archived", "code", "article")) if (a.has(k)) row.add(k, a.get(k));
            JsonObject uom = store.resolve(a.get("uom"));
            if (uom != null) row.add("uom", uom.get("name"));
            row.addProperty("quantity", number(v[0]));
            row.addProperty("meanPrice", v[0] == 0 ? 0 : Math.round(v[1] / v[0]));
            row.addProperty("discountSum", Math.round(v[2]));
            row.addProperty("total", Math.round(v[1]));
            rows.add(row);
        }
        return store.page("report/retailstore/retailshifts/" + shiftId, type, rows, r.q, r.employee, Set.of());
    }
}
