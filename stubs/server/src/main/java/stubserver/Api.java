// Replacement of the app's remote API for local runs and tests: routing, auth and the generic
// entity endpoints (list, get, create, update, delete) plus context, metadata, tasks, notifications.
package stubserver;

import com.google.gson.*;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

import static stubserver.Store.*;

/**
 * Turns each parsed request into a JSON response backed by the in-memory Store. route picks a
 * handler from the path segments and the method, and every request except downloads and a POST to
 * register first passes authenticate, which attaches the matching user and employee to the
 * request. Entity handlers check rights through permissions, check and visible, then read or
 * change Store objects and expand the references named in the expand query. Create and update
 * share dropNulls and mergeAttributes, and both end with fillDefaults, afterChange and put on the
 * store. Failures leave as ApiError, which carries an HTTP status, an error code and a message.
 */
final class Api {
    /**
     * Entity types whose rights carry view, create, update, delete, approve and print; permissions
     * builds one rights object for each name here.
     */
    static final List<String> ENTITY_PERMISSIONS = List.of("currency", "uom", "productfolder", "product", "bundle", "service",
            "consignment", "variant", "store", "counterparty", "organization", "employee", "contract", "project", "country",
            "customentity", "demand", "customerorder", "internalorder", "invoiceout", "invoicein", "paymentin", "paymentout",
            "cashin", "cashout", "supply", "salesreturn", "purchasereturn", "retailstore", "receipttemplate", "retailshift",
            "retaildemand", "retailsalesreturn", "retaildrawercashin", "retaildrawercashout", "prepayment", "prepaymentreturn",
            "purchaseorder", "move", "enter", "loss", "facturein", "factureout", "commissionreportin", "commissionreportout",
            "pricelist", "processingplanfolder", "processingplan", "processing", "processingorder", "assortment", "inventory",
            "bonustransaction", "crptorder", "webhook");
    /**
     * Rights that carry only a view flag.
     */
    static final List<String> BINARY_PERMISSIONS = List.of("dashboard", "stock", "customAttributes", "pnl", "company_crm",
            "tariff_crm", "audit_dashboard", "admin", "dashboardMoney");

    final Store store;
    final Docs docs;
    /**
     * Source of the generated passwords in register.
     */
    private final SecureRandom random = new SecureRandom();

    Api(Store store) {
        this.store = store;
        this.docs = new Docs(store);
    }

    StubServer.Res route(StubServer.Req r) {
        List<String> s = r.seg;
        String m = r.method;
        // Downloads and registration are matched before authenticate, so they need no
        // Authorization header.
        if (s.size() >= 2 && s.get(0).equals("download")) return docs.download(s.get(1));
        if (s.size() == 1 && s.get(0).equals("register") && m.equals("POST")) return register(r);
        authenticate(r);
        String head = s.isEmpty() ? "" : s.get(0);
        // A context path other than companysettings or employee passes every later test and ends
        // in the 404 below.
        if (head.equals("context") && s.size() == 2 && m.equals("GET")) {
            if (s.get(1).equals("companysettings")) return ok(store.expand(store.companySettings, Set.of("currency", "priceTypes"), ""));
            if (s.get(1).equals("employee")) return ok(contextEmployee(r));
        }
        if (head.equals("entity") && s.size() >= 2) return entity(r);
        if (head.equals("report")) return docs.report(r);
        if (head.equals("notification")) return notification(r);
        if (head.equals("suggest") && s.size() == 2) return docs.suggest(r);
        // Only the second segment is checked; the fourth may be anything.
        if (head.equals("rpc") && s.size() == 4 && s.get(1).equals("inventory") && m.equals("PUT")) return docs.recalc(r, s.get(2));
        throw new ApiError(404, 1005, "Неизвестный путь: " + String.join("/", s), null);
    }

    static StubServer.Res ok(JsonElement e) { return StubServer.Res.json(200, e); }

    // ------------------------------------------------------------------ auth and permissions

    private void authenticate(StubServer.Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        // The "Basic " prefix is matched ignoring case; a missing header and any other scheme both
        // give 401.
        if (h == null || !h.regionMatches(true, 0, "Basic ", 0, 6)) throw new ApiError(401, 1056, "Ошибка аутентификации: не указаны логин и пароль", null);
        String cred;
        try {
            // URL-safe Base64 is accepted too: '-' and '_' become '+' and '/', and '=' padding is
            // added up to a multiple of four, so a 6-character value gets two '=' to reach 8.
            String b = h.substring(6).trim().replace('-', '+').replace('_', '/');
            while (b.length() % 4 != 0) b += "=";
            cred = new String(Base64.getDecoder().decode(b), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(401, 1056, "Ошибка аутентификации: неверный заголовок Authorization", null);
        }
        // The split is at the first colon, so a password may itself contain colons; with no colon
        // the whole text is the login and the password is empty.
        int i = cred.indexOf(':');
        String login = i < 0 ? cred : cred.substring(0, i), password = i < 0 ? "" : cred.substring(i + 1);
        for (JsonObject u : store.users) {
            // The login is compared ignoring case and the password exactly; the first user that
            // matches wins.
            if (str(u, "login").equalsIgnoreCase(login) && str(u, "password").equals(password)) {
                r.user = u;
                r.employee = store.resolve(u.get("employee"));
                return;
            }
        }
        throw new ApiError(401, 1056, "Ошибка аутентификации: неверный логин или пароль", null);
    }

    /** The full PermissionsTO: "ALL" gives every right, an object overrides rights that default to NO. */
    JsonObject permissions(JsonObject user) {
        // Defaults are built first and then overlaid. With "ALL", every right is ALL. Otherwise
        // every right starts at NO, and each entry of the user's permissions object replaces the
        // matching right; for example {"product":{"view":"OWN"}} gives product.view OWN while
        // product.create stays NO. The object is rebuilt on every call.
        JsonElement p = user.get("permissions");
        boolean all = p.isJsonPrimitive() && p.getAsString().equals("ALL");
        String def = all ? "ALL" : "NO";
        JsonObject out = new JsonObject();
        for (String k : ENTITY_PERMISSIONS) {
            JsonObject e = new JsonObject();
            for (String a : List.of("view", "create", "update", "delete", "approve", "print")) e.addProperty(a, def);
            out.add(k, e);
        }
        JsonObject task = new JsonObject();
        // Task rights have done instead of approve and print.
        for (String a : List.of("view", "create", "update", "delete", "done")) task.addProperty(a, def);
        out.add("task", task);
        for (String k : BINARY_PERMISSIONS) {
            JsonObject e = new JsonObject();
            e.addProperty("view", def);
            out.add(k, e);
        }
        if (!all) for (Map.Entry<String, JsonElement> x : p.getAsJsonObject().entrySet())
            for (Map.Entry<String, JsonElement> a : x.getValue().getAsJsonObject().entrySet())
                out.getAsJsonObject(x.getKey()).add(a.getKey(), a.getValue());
        return out;
    }

    /** 403 unless the user may do action (view, create, update, delete) on entities of this type. */
    void check(StubServer.Req r, String type, String action) {
        JsonObject p = permissions(r.user);
        // An admin view of ALL passes every check.
        if ("ALL".equals(str(p.get("admin"), "view"))) return;
        JsonObject e = p.getAsJsonObject(type);
        // Only an explicit NO blocks. A type with no rights object, or an action that object
        // lacks, passes.
        if (e == null || !e.has(action) || !"NO".equals(str(e, action))) return;
        throw new ApiError(403, 1016, "Недостаточно прав для выполнения операции " + action + " над " + type, null);
    }

    /** Whether the view right (OWN, OWN_GROUP, AUTHOR, ASSIGNEE, ...) lets the user see this object. */
    boolean visible(StubServer.Req r, String type, JsonObject o) {
        JsonObject p = permissions(r.user);
        String view = str(p.get(type), "view"), me = str(r.employee, "id");
        // A type with no rights object, or a user whose admin view is ALL, sees everything.
        if (view == null || "ALL".equals(str(p.get("admin"), "view"))) return true;
        // shared only counts when the right's name contains SHARED and the object's shared flag is
        // true. So OWN hides another employee's shared object, while OWN_SHARED shows it.
        boolean own = me.equals(refId(o.get("owner"))), shared = view.contains("SHARED") && bool(o, "shared", false);
        // The group test needs both group ids present and equal.
        boolean group = refId(o.get("group")) != null && refId(o.get("group")).equals(refId(r.employee.get("group")));
        boolean author = me.equals(refId(o.get("author"))), assignee = me.equals(refId(o.get("assignee")));
        switch (view) {
            case "OWN": case "OWN_SHARED": return own || shared;
            case "OWN_GROUP": case "OWN_GROUP_SHARED": return own || group || shared;
            case "AUTHOR": return author;
            case "ASSIGNEE": return assignee;
            case "AUTHOR_OR_ASSIGNEE": return author || assignee;
            // Any other view value, ALL for one, shows the object.
            default: return true;
        }
    }

    private JsonObject contextEmployee(StubServer.Req r) {
        // Group and owner are expanded, then owner is replaced below by a plain reference to the
        // employee itself, and uid is set to the user's login.
        JsonObject e = (JsonObject) store.expand(r.employee, Set.of("group", "owner"), "");
        e.addProperty("uid", str(r.user, "login"));
        e.add("permissions", permissions(r.user));
        e.add("owner", ref(r.employee));
        return e;
    }

    private StubServer.Res register(StubServer.Req r) {
        // The email comes from the form, or from the query when the form has none.
        String email = r.form.getOrDefault("email", r.q.get("email"));
        // A missing email or one without '@' gives 400; an email a user already has, compared
        // ignoring case, gives 409.
        if (email == null || !email.contains("@")) throw new ApiError(400, 3000, "Неверный адрес электронной почты", "email");
        for (JsonObject u : store.users) if (email.equalsIgnoreCase(str(u, "email"))) throw new ApiError(409, 3001, "Пользователь с таким адресом уже зарегистрирован", "email");
        // The company part is the text before the first '@', lowercased, with everything but a-z
        // and 0-9 removed. For example "Ann.Lee@x" gives "annlee" and the login admin@annlee; if
        // that login is taken, admin@annlee2, then admin@annlee3, and so on.
        String company = email.substring(0, email.indexOf('@')).toLowerCase().replaceAll("[^a-z0-9]", "");
        if (company.isEmpty()) company = "company";
        String uid = "admin@" + company;
        for (int n = 2; loginTaken(uid); n++) uid = "admin@" + company + n;
        StringBuilder pw = new StringBuilder();
        // Ten characters are drawn from this alphabet, which leaves out l, o, I, O, 0 and 1.
        String abc = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 10; i++) pw.append(abc.charAt(random.nextInt(abc.length())));
        JsonObject emp = new JsonObject();
        // Every name field of the new employee is the part of the email before the '@'.
        emp.addProperty("name", email.substring(0, email.indexOf('@')));
        emp.addProperty("lastName", emp.get("name").getAsString());
        emp.addProperty("fullName", emp.get("name").getAsString());
        emp.addProperty("shortFio", emp.get("name").getAsString());
        emp.addProperty("email", email);
        if (r.form.containsKey("phone")) emp.addProperty("phone", r.form.get("phone"));
        emp.addProperty("uid", uid);
        emp.addProperty("shared", true);
        emp.addProperty("archived", false);
        store.fillDefaults("employee", emp, null);
        store.put("employee", emp);
        JsonObject user = new JsonObject();
        user.addProperty("login", uid);
        user.addProperty("password", pw.toString());
        user.addProperty("email", email);
        // With no source in the form, the property is stored as JSON null.
        user.addProperty("source", r.form.get("source"));
        user.add("employee", ref(emp));
        // A registered user gets every right.
        user.addProperty("permissions", "ALL");
        store.users.add(user);
        // The reply holds the new login and the plain password.
        JsonObject reply = new JsonObject();
        reply.addProperty("uid", uid);
        reply.addProperty("password", pw.toString());
        return ok(reply);
    }

    private boolean loginTaken(String uid) {
        for (JsonObject u : store.users) if (str(u, "login").equalsIgnoreCase(uid)) return true;
        return false;
    }

    // ------------------------------------------------------------------ entity/...

    private StubServer.Res entity(StubServer.Req r) {
        List<String> s = r.seg;
        String type = s.get(1), m = r.method;
        // The order of the tests below matters: fixed names such as metadata, assortment and
        // operation are matched before the generic type handlers.
        Set<String> expand = expandPaths(r.q.get("expand"));
        if (s.size() == 2 && type.equals("metadata")) return ok(metadata(r.q.get("filter")));
        if (s.size() == 2 && type.equals("assortment")) { check(r, "assortment", "view"); return ok(docs.assortment(r, expand)); }
        if (s.size() == 2 && type.equals("operation")) return ok(list(r, "entity/operation", "operation", docs.operations(), expand));
        // Lists the customentity objects whose entityMeta reference carries the id in the third
        // segment.
        if (type.equals("customentity") && s.size() == 3 && m.equals("GET")) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : store.all("customentity")) if (s.get(2).equals(refId(o.get("entityMeta")))) rows.add(o);
            return ok(list(r, "entity/customentity/" + s.get(2), "customentity", rows, expand));
        }
        if (s.size() == 4 && s.get(2).equals("metadata")) return ok(docs.templates(r, type, s.get(3)));
        // A PUT to entity/{type}/new needs the create right and returns the expanded template from
        // docs.
        if (s.size() == 3 && s.get(2).equals("new") && m.equals("PUT")) { check(r, type, "create"); return ok(store.expand(docs.template(r, type), expand, "")); }
        if (s.size() == 2 && m.equals("GET")) {
            check(r, type, "view");
            List<JsonObject> rows = new ArrayList<>();
            // Rows the user may not see are dropped before the filter, search, order and paging in
            // list.
            for (JsonObject o : store.all(type)) if (visible(r, type, o)) rows.add(o);
            return ok(list(r, "entity/" + type, type, rows, expand));
        }
        if (s.size() == 2 && m.equals("POST")) {
            check(r, type, "create");
            return ok(store.expand(create(r, type, parseBody(r).getAsJsonObject()), expand, ""));
        }
        // Every remaining path names an existing object in the third segment; an unknown id gives
        // 404.
        JsonObject o = store.get(type, s.get(2));
        if (o == null) throw ApiError.notFound(type + " " + s.get(2));
        if (s.size() == 3) {
            switch (m) {
                case "GET":
                    check(r, type, "view");
                    // Reading one object needs both the view right and visibility for that object;
                    // update and delete only check the right.
                    if (!visible(r, type, o)) throw new ApiError(403, 1016, "Недостаточно прав для просмотра объекта", null);
                    return ok(store.expand(o, expand, ""));
                case "PUT": check(r, type, "update"); return ok(store.expand(update(r, type, o, parseBody(r).getAsJsonObject()), expand, ""));
                case "DELETE":
                    check(r, type, "delete");
                    // The caller's own employee cannot be deleted (412); the identity test
                    // compares the stored object.
                    if (type.equals("employee") && o == r.employee) throw new ApiError(412, 1079, "Нельзя удалить текущего сотрудника", null);
                    store.remove(type, str(o, "id"));
                    return ok(new JsonObject());
            }
        }
        // Four or more segments address a part of the object, such as positions, export,
        // publication, or a task's notes.
        String sub = s.get(3);
        if (sub.equals("positions")) return docs.positions(r, type, o, expand);
        if (sub.equals("export") && m.equals("POST")) return docs.export(r, type, o);
        if (sub.equals("publication") && m.equals("POST")) return docs.publication(r, type, o);
        if (sub.equals("notes") && type.equals("task")) return notes(r, o, expand);
        throw new ApiError(404, 1005, "Неизвестный путь: " + String.join("/", s), null);
    }

    JsonElement parseBody(StubServer.Req r) {
        try {
            // A blank body is parsed as JSON null and is rejected as empty (400), as is malformed
            // JSON; a valid body goes through store.normalize.
            JsonElement e = JsonParser.parseString(r.body.isBlank() ? "null" : r.body);
            if (e.isJsonNull()) throw new ApiError(400, 2014, "Пустое тело запроса", null);
            return store.normalize(e, true);
        } catch (JsonParseException e) {
            throw new ApiError(400, 2014, "Ошибка формата JSON: " + e.getMessage(), null);
        }
    }

    /** A page of rows after filter, search, order: the generic list endpoint. */
    JsonObject list(StubServer.Req r, String href, String type, List<JsonObject> rows, Set<String> expand) {
        // Rows must match every filter clause and the search text before they are ordered and
        // handed to store.page.
        List<Clause> clauses = parseFilter(r.q.get("filter"));
        String search = r.q.get("search");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) if (store.matches(o, clauses, Set.of()) && store.searchMatches(o, search)) out.add(o);
        store.order(out, r.q.get("order"));
        return store.page(href, type, out, r.q, r.employee, expand);
    }

    JsonObject create(StubServer.Req r, String type, JsonObject body) {
        // A blank name is removed, so it counts as missing. A name is required for every type
        // except documents, tasks and variants (412).
        if (body.has("name") && body.get("name").isJsonPrimitive() && body.get("name").getAsString().isBlank()) body.remove("name");
        if (!body.has("name") && !Docs.isDocument(type) && !type.equals("task") && !type.equals("variant"))
            throw new ApiError(412, 3000, "Ошибка сохранения объекта: поле 'name' не может быть пустым", "name");
        // A client-sent id and meta are never kept.
        body.remove("id");
        body.remove("meta");
        if (Docs.isDocument(type)) docs.beforeSave(type, body, null);
        if (type.equals("task")) {
            // A task's author is always the caller. The assignee defaults to the caller, done
            // defaults to false, and notes start empty whatever the body held.
            body.add("author", ref(r.employee));
            if (!body.has("assignee") || body.get("assignee").isJsonNull()) body.add("assignee", ref(r.employee));
            if (!body.has("done") || body.get("done").isJsonNull()) body.addProperty("done", false);
            body.add("notes", new JsonArray());
        }
        if (ASSORTMENT.contains(type) || type.equals("counterparty")) {
            if (!body.has("archived")) body.addProperty("archived", false);
            if (!body.has("shared")) body.addProperty("shared", true);
        }
        if (type.equals("variant")) docs.variantName(body);
        // Attributes are rebuilt through mergeAttributes, so only those with a value are kept and
        // each gets its meta, name and type from the stored definition.
        if (body.has("attributes") && body.get("attributes").isJsonArray()) {
            JsonArray given = body.getAsJsonArray("attributes");
            body.remove("attributes");
            mergeAttributes(body, given);
        }
        // Nulls are dropped before fillDefaults, so a field sent as null counts as absent.
        dropNulls(body);
        store.fillDefaults(type, body, r.employee);
        store.afterChange(type, body);
        store.put(type, body);
        return body;
    }

    /** Changed fields only: a null removes the field; collections given are replaced, keeping the ids they name. */
    JsonObject update(StubServer.Req r, String type, JsonObject o, JsonObject body) {
        body.remove("id");
        body.remove("meta");
        if (Docs.isDocument(type)) docs.beforeSave(type, body, o);
        // The object leaves the store's index before any field changes and goes back through put
        // at the end.
        store.unindex(o);
        for (Map.Entry<String, JsonElement> x : body.entrySet()) {
            String k = x.getKey();
            JsonElement v = x.getValue();
            if (v.isJsonNull()) { o.remove(k); continue; }
            if (k.equals("attributes") && v.isJsonArray()) { mergeAttributes(o, v.getAsJsonArray()); continue; }
            // A collection that is given replaces the old one. Each row is matched by its id, or
            // by the id in its meta reference. A matched old row takes the row's fields and is
            // kept; an unmatched row is added with its meta and id stripped; old rows not given
            // are dropped. For example, old [a, b] and body [{id a, quantity 2}, {new row}] give
            // [a with quantity 2, new row].
            if (COLLECTIONS.containsKey(k) && v.isJsonArray()) {
                Map<String, JsonObject> old = new HashMap<>();
                for (JsonElement e : arr(o, k)) old.put(str(e, "id"), e.getAsJsonObject());
                JsonArray rows = new JsonArray();
                for (JsonElement e : v.getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    String id = str(item, "id") != null ? str(item, "id") : refId(item);
                    JsonObject prev = id == null ? null : old.get(id);
                    // dropNulls here lets a null field in a given row delete that field from the
                    // kept row.
                    if (prev != null) { for (String f : item.keySet()) prev.add(f, item.get(f)); dropNulls(prev); rows.add(prev); }
                    else { item.remove("meta"); item.remove("id"); rows.add(item); }
                }
                o.add(k, rows);
                continue;
            }
            o.add(k, v);
        }
        dropNulls(o);
        // Every update stamps updated, even when the body changes nothing.
        o.addProperty("updated", stamp());
        store.fillDefaults(type, o, null);
        store.afterChange(type, o);
        store.put(type, o);
        return o;
    }

    private void mergeAttributes(JsonObject o, JsonArray given) {
        // Each given attribute replaces any attribute with the same id. Its meta, name and type
        // are copied from the definition found in store.byId. A given attribute whose value is
        // null or missing is only removed. For example, [A=1, B=2] with [{id A, value null}] gives
        // [B=2].
        JsonArray attrs = o.has("attributes") ? o.getAsJsonArray("attributes") : new JsonArray();
        for (JsonElement g : given) {
            String id = str(g, "id") != null ? str(g, "id") : refId(g);
            JsonArray next = new JsonArray();
            for (JsonElement a : attrs) if (!Objects.equals(str(a, "id"), id)) next.add(a);
            JsonObject item = g.getAsJsonObject();
            if (id != null) item.addProperty("id", id);
            JsonObject def = id == null ? null : store.byId.get(id);
            if (def != null) for (String k : List.of("meta", "name", "type")) if (def.has(k)) item.add(k, def.get(k).deepCopy());
            if (item.has("value") && !item.get("value").isJsonNull()) next.add(item);
            attrs = next;
        }
        o.add("attributes", attrs);
    }

    /** A null field, in nested objects too, means no value; so does an alcoholic object with no fields. */
    static void dropNulls(JsonObject o) {
        // The key set is copied because fields are removed while looping.
        for (String k : new ArrayList<>(o.keySet())) {
            JsonElement v = o.get(k);
            if (v.isJsonObject()) dropNulls(v.getAsJsonObject());
            if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) dropNulls(x.getAsJsonObject());
            // The alcoholic test runs after the recursion, so {"alcoholic":{"x":null}} is first
            // emptied and then removed.
            if (v.isJsonNull() || k.equals("alcoholic") && v.isJsonObject() && v.getAsJsonObject().size() == 0) o.remove(k);
        }
    }

    private JsonObject metadata(String filter) {
        JsonObject out = new JsonObject();
        String only = null;
        // The last type clause in the filter wins; with none, every type's metadata is returned.
        for (Clause c : parseFilter(filter)) if (c.key().equals("type")) only = c.value();
        for (Map.Entry<String, JsonObject> e : store.metadata.entrySet())
            if (only == null || only.equals(e.getKey())) out.add(e.getKey(), e.getValue().deepCopy());
        // An unknown type in the filter gives 404. The metadata is returned as deep copies, so
        // callers never hold the stored objects.
        if (only != null && out.size() == 0) throw new ApiError(404, 1005, "Нет метаданных для типа " + only, "filter");
        return out;
    }

    // ------------------------------------------------------------------ tasks' notes

    private StubServer.Res notes(StubServer.Req r, JsonObject task, Set<String> expand) {
        List<String> s = r.seg;
        JsonObject coll = task.getAsJsonObject("notes");
        JsonArray rows = coll.getAsJsonArray("rows");
        String collHref = str(coll.get("meta"), "href");
        // notes/ with GET pages the task's notes through the collection's own href.
        if (s.size() == 4 && r.method.equals("GET")) return ok(store.page(collHref, "tasknote", asList(rows), r.q, r.employee, expand));
        if (s.size() == 4 && r.method.equals("POST")) {
            JsonElement b = parseBody(r);
            JsonArray out = new JsonArray();
            // The body may be one note or an array; single wraps one note so both go through the
            // same loop.
            for (JsonElement e : b.isJsonArray() ? b.getAsJsonArray() : single(b)) {
                JsonObject n = e.getAsJsonObject();
                // Each note needs non-blank text (412). The moment and author are always set by
                // the server, and the note is added to the rows and to store.byId.
                if (str(n, "text") == null || str(n, "text").isBlank()) throw new ApiError(412, 3000, "Текст комментария не может быть пустым", "text");
                n.addProperty("moment", now());
                n.add("author", ref(r.employee));
                store.collectionItem(collHref, "tasknote", n);
                rows.add(n);
                store.byId.put(str(n, "id"), n);
                out.add(store.expand(n, expand, ""));
            }
            // afterChange runs once for the task, after all notes are added.
            store.afterChange("task", task);
            return ok(out);
        }
        JsonObject note = null;
        // A single note is addressed by its id in the fifth segment; otherwise the result is 404.
        if (s.size() == 5) for (JsonElement e : rows) if (s.get(4).equals(str(e, "id"))) note = e.getAsJsonObject();
        if (note == null) throw ApiError.notFound("tasknote");
        switch (r.method) {
            case "GET": return ok(store.expand(note, expand, ""));
            case "PUT":
                JsonObject b = parseBody(r).getAsJsonObject();
                // PUT changes only the text; other fields in the body are ignored.
                if (b.has("text")) note.add("text", b.get("text"));
                return ok(store.expand(note, expand, ""));
            case "DELETE":
                // A deleted note leaves both the task's rows and store.byId.
                rows.remove(note);
                store.byId.remove(str(note, "id"));
                store.afterChange("task", task);
                return ok(new JsonObject());
        }
        throw new ApiError(405, 1005, "Метод не поддерживается", null);
    }

    static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /**
     * Throws if any element is not a JSON object.
     */
    static List<JsonObject> asList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    // ------------------------------------------------------------------ notification/...

    private StubServer.Res notification(StubServer.Req r) {
        List<String> s = r.seg;
        String m = r.method;
        if (s.size() == 1 && m.equals("GET")) {
            // An id in the query returns that one notification as a copy; without one, all
            // notifications go through list with no expand.
            if (r.q.containsKey("id")) {
                JsonObject n = store.get("notification", r.q.get("id"));
                if (n == null) throw ApiError.notFound("notification");
                return ok(n.deepCopy());
            }
            return ok(list(r, "notification", "notification", store.all("notification"), Set.of()));
        }
        if (s.size() == 2 && s.get(1).equals("markasreadall") && m.equals("PUT")) {
            // Marks every stored notification as read.
            for (JsonObject n : store.all("notification")) n.addProperty("read", true);
            return ok(new JsonObject());
        }
        if (s.size() == 2 && s.get(1).equals("subscription")) {
            if (m.equals("GET")) return ok(store.subscription.deepCopy());
            if (m.equals("PUT")) {
                JsonObject b = parseBody(r).getAsJsonObject();
                JsonObject groups = b.getAsJsonObject("groups");
                if (groups == null) throw new ApiError(400, 2014, "Нет поля groups", "groups");
                // Only the groups given are replaced; the others keep their stored values.
                for (String k : groups.keySet()) store.subscription.getAsJsonObject("groups").add(k, groups.get(k));
                return ok(store.subscription.deepCopy());
            }
        }
        // notification/token/{anything}: keeps a deviceId-to-token map on the user, so a device
        // that sends again replaces its token, and answers 201.
        if (s.size() == 3 && s.get(1).equals("token") && m.equals("POST")) {
            JsonObject b = parseBody(r).getAsJsonObject();
            if (str(b, "token") == null || str(b, "deviceId") == null) throw new ApiError(400, 2014, "Нужны поля token и deviceId", "token");
            JsonObject tokens = r.user.has("tokens") ? r.user.getAsJsonObject("tokens") : new JsonObject();
            tokens.addProperty(str(b, "deviceId"), str(b, "token"));
            r.user.add("tokens", tokens);
            return StubServer.Res.json(201, new JsonObject());
        }
        // Every remaining path needs an existing notification id in the second segment; an unknown
        // id gives 404.
        JsonObject n = s.size() >= 2 ? store.get("notification", s.get(1)) : null;
        if (n == null) throw ApiError.notFound("notification");
        if (s.size() == 2 && m.equals("DELETE")) { store.remove("notification", s.get(1)); return ok(new JsonObject()); }
        if (s.size() == 3 && s.get(2).equals("markasread") && m.equals("PUT")) { n.addProperty("read", true); return ok(new JsonObject()); }
        throw new ApiError(404, 1005, "Неизвестный путь", null);
    }
}
