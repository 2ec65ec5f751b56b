// Replacement of the app's remote API for local runs and tests: an error answered in the API's JSON shape.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {
    final int status;
    final int code;
    final String parameter;

    ApiError(int status, int code, String message, String parameter) {
        super(message);
        this.status = status;
        this.code = code;
        this.parameter = parameter;
    }

    static ApiError notFound(String what) {
        return new ApiError(404, 1021, "Объект с указанным идентификатором не найден: " + what, null);
    }

    /** {"errors":[{"error", "code", "parameter", "moreInfo", "error_message"}]} as the app's Errors DTO reads it. */
    JsonObject body() {
        JsonObject e = new JsonObject();
        e.addProperty("error", getMessage());
        e.addProperty("code", code);
        if (parameter != null) e.addProperty("parameter", parameter);
        e.addProperty("moreInfo", "https://localhost/api/remap/1.2/doc#error-" + code);
        e.addProperty("error_message", getMessage());
        JsonArray list = new JsonArray();
        list.add(e);
        JsonObject o = new JsonObject();
        o.add("errors", list);
        return o;
    }
}
