/*
 * The stand-in server's state (not the real backend's): one JSON tree in memory, seeded from
 * data.json, with the signed-in sessions beside it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {

    public JsonObject root;
    /** Access token -> user id, refresh token -> user id. */
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** Phone -> SMS code last sent. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** The server's "today"; a test may move it. */
    public LocalDate today = LocalDate.now();
    private int nextId = 10000;

    public Store(JsonObject root) {
        this.root = root;
    }

    /** The seed that ships beside the server (data.json on the class path). */
    public static Store seeded() throws IOException {
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public static Store load(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    /** Back to the seed: the data of data.json, no sessions, no codes, today's date. */
    public void reset() throws IOException {
        root = seeded().root;
        tokens.clear();
        refreshTokens.clear();
        smsCodes.clear();
        today = LocalDate.now();
    }

    /** The named collection of the tree, created empty when the seed has none. */
    public JsonArray array(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    public List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(name)) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    public JsonObject find(String name, String field, String value) {
        for (JsonObject o : list(name)) {
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public JsonObject require(String name, String field, String value, String msg) throws StubServer.Refusal {
        JsonObject o = find(name, field, value);
        if (o == null) {
            throw new StubServer.Refusal(msg);
        }
        return o;
    }

    public boolean remove(String name, JsonObject o) {
        return array(name).remove(o);
    }

    public String nextId() {
        return String.valueOf(nextId++);
    }

    /** A field as an int; 0 when absent or empty. */
    public static int intOf(JsonObject o, String field) {
        String v = str(o, field);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    /** The day of a dated row: its "day", or daysAgo before the server's today (seed rows). */
    public LocalDate day(JsonObject o) {
        String day = str(o, "day");
        return day != null ? LocalDate.parse(day) : today.minusDays(intOf(o, "daysAgo"));
    }

    public static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }

    /** Signs a user in: a new access and refresh token. */
    public String[] issueTokens(String userId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        tokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        return new String[]{access, refresh};
    }

    public JsonObject userForToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    public void endSession(String token) {
        tokens.remove(token);
    }
}
