package com.evdano.moysklad.mobile.jobs.scanning;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;

/** Reads the replacement server's data over HTTPS as admin@stub, as the app does. */
final class ServerReads {
    private ServerReads() {
    }

    /** GET remap/1.2/{path}, parsed. */
    static JsonObject get(StubServer server, String path) {
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL(server.baseUrl() + "remap/1.2/" + path).openConnection();
            c.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString("admin@stub:Admin-123".getBytes(StandardCharsets.UTF_8)));
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new AssertionError("GET " + path, e);
        }
    }

    /** The quantity of the good's position in the document of that type and name (0 without one). */
    static double positionQuantity(StubServer server, String type, String name, String good) {
        for (com.google.gson.JsonElement doc : get(server, "entity/" + type + "?filter=name=" + name).getAsJsonArray("rows")) {
            String id = doc.getAsJsonObject().get("id").getAsString();
            for (com.google.gson.JsonElement p : get(server, "entity/" + type + "/" + id + "/positions?expand=assortment")
                    .getAsJsonArray("rows")) {
                JsonObject position = p.getAsJsonObject();
                if (good.equals(position.getAsJsonObject("assortment").get("name").getAsString())) {
                    return position.get("quantity").getAsDouble();
                }
            }
        }
        return 0;
    }
}
