/*
 * Shared static helpers for the course tests. click moves the clock on before each click. call and
 * ids send HTTP requests to the test server with the signed-in user's Authorization header and
 * parse the JSON envelope. requested searches the server's request log from a recorded size. text
 * reads a TextView's text under a view or an activity's window.
 */
package com.galbetor.anxuewang.course;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galbetor.anxuewang.CApplication;
import com.galbetor.anxuewang.utils.Config;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** What the course tests do on a screen: click past the double-click guard, follow a start, read texts. */
final class Steps {

    private Steps() {
    }

    /** A click a second after the last one, so OnClickFastListener takes it. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Calls the stand-in as the signed-in user; returns the reply's envelope. */
    static JsonObject call(String method, String pathAndQuery, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(Config.url + pathAndQuery).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("Authorization", CApplication.sInstance.getAuthorization());
            if (json != null) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                http.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The ids of a page of records (or of a list) the stand-in returns for a GET. */
    static List<String> ids(String pathAndQuery, String idField) {
        JsonElement data = call("GET", pathAndQuery, null).get("data");
        // data is either the array of rows itself or a page object whose rows are under records.
        // Both shapes yield the same id list.
        JsonArray rows = data.isJsonArray() ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray("records");
        List<String> out = new ArrayList<>();
        for (JsonElement row : rows) {
            out.add(row.getAsJsonObject().get(idField).getAsString());
        }
        return out;
    }

    /** Whether the stand-in logged a request starting so since the given log size. */
    static boolean requested(int since, String start) {
        try {
            StubServer server = StubServer.shared();
            // Scans while holding the server's monitor, since subList is a view backed by the live
            // log. since must not exceed the log's current size.
            synchronized (server) {
                return server.log.subList(since, server.log.size()).stream().anyMatch(l -> l.startsWith(start));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static String text(View root, int id) {
        // Fails with a ClassCastException if the id is not a TextView, or a NullPointerException
        // if it is not under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches the activity's whole window, not just its content view.
        return text(activity.getWindow().getDecorView(), id);
    }
}
