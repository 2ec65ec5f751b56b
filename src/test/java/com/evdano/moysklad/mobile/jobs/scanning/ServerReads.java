/*
 * Test helpers that look for a good among a server document's positions by reading the server's
 * JSON through AppHost.serverGet. Both methods first list the documents of the type whose name
 * matches the filter. They then fetch each document's positions with the assortment expanded, so
 * every position carries its good's name, and compare that name exactly with the given good.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import com.evdano.moysklad.mobile.start.AppHost;
import com.google.gson.JsonObject;

import stubserver.StubServer;

/** Reads documents' positions from the replacement server over HTTPS, as the app does. */
final class ServerReads {
    private ServerReads() {
    }

    /** The quantity of the good's position in the document of that type and name (0 without one). */
    static double positionQuantity(StubServer server, String type, String name, String good) {
        // Every matching document is scanned in turn, and the first position with the good, in
        // server order, decides the result.
        for (com.google.gson.JsonElement doc : AppHost.serverGet(server, "entity/" + type + "?filter=name=" + name).getAsJsonArray("rows")) {
            String id = doc.getAsJsonObject().get("id").getAsString();
            for (com.google.gson.JsonElement p : AppHost.serverGet(server, "entity/" + type + "/" + id + "/positions?expand=assortment")
                    .getAsJsonArray("rows")) {
                JsonObject position = p.getAsJsonObject();
                if (good.equals(position.getAsJsonObject("assortment").get("name").getAsString())) {
                    // Only the first matching position counts, so a good held in two positions
                    // gives the first one's quantity.
                    return position.get("quantity").getAsDouble();
                }
            }
        }
        // Zero when no document or no position matches, which is the same value a position of
        // quantity 0 gives.
        return 0;
    }

    /** Whether the document of that type and name has a position of the good. */
    static boolean hasPosition(StubServer server, String type, String name, String good) {
        for (com.google.gson.JsonElement doc : AppHost.serverGet(server, "entity/" + type + "?filter=name=" + name).getAsJsonArray("rows")) {
            String id = doc.getAsJsonObject().get("id").getAsString();
            for (com.google.gson.JsonElement p : AppHost.serverGet(server, "entity/" + type + "/" + id + "/positions?expand=assortment")
                    .getAsJsonArray("rows")) {
                if (good.equals(p.getAsJsonObject().getAsJsonObject("assortment").get("name").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
