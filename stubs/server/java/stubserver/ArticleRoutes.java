/*
 * The stand-in server's routes for articles (micro-reading, today in history, safety five minutes)
 * and rankings (not the real backend's).
 *
 * Articles: "articleTypes" is the safe_5m dictionary ({label, value}) the articles tab shows as its
 * category strip; "knowledgeArticles" holds {articleId, type (micro_reading | today_in_history |
 * safe_5m), typeItem (a dictionary value), title, eventDate "MM-dd" (history only)}. An article's
 * page is h5/detail?id=<articleId> under the server's address, handed out as its "content".
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Auth;

final class ArticleRoutes {

    private ArticleRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        s.route("GET", "api/admin/dict/type/safe_5m", Auth.USER, c -> db.list("articleTypes"));

        // One page (current/size) of the articles of a type, by typeItem or by the day of the
        // year ("3-7" or "03-07") for today_in_history.
        s.route("GET", "api/share/knowledgeArticle/page", Auth.USER, c -> {
            String type = c.param("type", "");
            String item = c.param("typeItem", "");
            String day = monthDay(c.param("eventDateStr", ""));
            List<JsonObject> found = db.where("knowledgeArticles", a -> type.equals(Store.str(a, "type"))
                    && (item.isEmpty() || item.equals(Store.str(a, "typeItem")))
                    && (!"today_in_history".equals(type) || day.equals(Store.str(a, "eventDate"))));
            int current = Math.max(1, c.intParam("current", 1));
            int size = Math.max(1, c.intParam("size", 10));
            List<Map<String, String>> records = new ArrayList<>();
            for (JsonObject a : found.subList(Math.min(found.size(), (current - 1) * size), Math.min(found.size(), current * size))) {
                Map<String, String> r = new LinkedHashMap<>();
                r.put("articleId", Store.str(a, "articleId"));
                r.put("title", Store.str(a, "title"));
                r.put("content", "http://" + c.header("Host") + "/h5/detail?id=" + Store.str(a, "articleId"));
                records.add(r);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", records);
            page.put("total", found.size());
            page.put("current", current);
            page.put("size", size);
            return page;
        });
    }

    /** "3-7" or "03-07" as "03-07"; "" when it isn't a month and a day. */
    private static String monthDay(String text) {
        String[] md = text.trim().split("-");
        try {
            return md.length == 2 ? String.format("%02d-%02d", Integer.parseInt(md[0]), Integer.parseInt(md[1])) : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
