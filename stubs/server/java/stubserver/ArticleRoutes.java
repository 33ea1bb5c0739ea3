/*
 * The stand-in server's routes for articles (micro-reading, today in history, safety five minutes)
 * and rankings (not the real backend's).
 *
 * Articles: "articleTypes" is the safe_5m dictionary ({label, value}) the articles tab shows as its
 * category strip; "knowledgeArticles" holds {articleId, type (micro_reading | today_in_history |
 * safe_5m), typeItem (a dictionary value), title, text, eventDate "MM-dd" (history only)}. An
 * article's page (its title and text) is h5/detail?id=<articleId> under the server's address, handed
 * out as its "content"; a home banner's ("homeBanners" {id, title, text}) is h5/detail?id=<id>.
 *
 * Rankings, computed from the records the server holds: "pointRecords" ({userId, addPoint,
 * scoreType, createTime "yyyy-MM-dd HH:mm:ss", or daysAgo in the seed}) for the points boards,
 * "challengeRecords" for the weekly challenge board. "scoreTypes" ({code, desc}) are the boards'
 * point kinds: code 1 counts every record, another code the records of that scoreType.
 * "departments" ({id, companyId, name, parentId, "0" at the top}) with "userDepartments"
 * ({userId, deptId}), "keyCounties" ({code, name}) with "companyCounties" ({companyId, countyCode,
 * serviceType}). Rules: higher first; equal values share a rank (1, 1, 3) and list by id; a
 * person is ranked only with more than 0 in the period; the top 100 rows are sent.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Refusal;

final class ArticleRoutes {

    private static final int TOP = 100;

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

        // An article's or a banner's page, as the app's WebView opens it: its title and text.
        s.route("GET", "h5/detail", Auth.NONE, c -> {
            String id = c.param("id", "");
            JsonObject a = db.find("knowledgeArticles", "articleId", id);
            JsonObject o = a != null ? a : db.find("homeBanners", "id", id);
            if (o == null) {
                throw new Refusal("404", "not found: h5/detail?id=" + id);
            }
            return new StubServer.Raw("<html><head><meta charset=\"utf-8\"><title>" + Store.str(o, "title") + "</title></head><body><h3>"
                    + Store.str(o, "title") + "</h3><p>" + Store.str(o, "text") + "</p></body></html>");
        });

        s.route("GET", "api/share/chartRank/scoreTypes", Auth.USER, c -> db.list("scoreTypes"));

        s.route("GET", "api/share/appuserpoints/todayScore", Auth.USER, c -> {
            Map<String, Integer> o = new LinkedHashMap<>();
            o.put("todayScore", points(db, c.userId(), "1", db.today, db.today));
            o.put("totalScore", points(db, c.userId(), "1", LocalDate.MIN, LocalDate.MAX));
            return o;
        });

        // The user's company and its key county; companyDeptId is the company's id, under which
        // dept/{id} lists the top departments (as the company-joining screens use it).
        s.route("GET", "api/admin/appuser/userCompanyInfo", Auth.USER, c -> {
            Map<String, String> o = new LinkedHashMap<>();
            JsonObject company = company(db, c.user);
            if (company != null) {
                String companyId = Store.str(company, "id");
                JsonObject link = db.find("companyCounties", "companyId", companyId);
                JsonObject county = link == null ? null : db.find("keyCounties", "code", Store.str(link, "countyCode"));
                o.put("companyId", companyId);
                o.put("companyName", Store.str(company, "name"));
                o.put("companyDeptId", companyId);
                o.put("keyCounty", county == null ? "" : Store.str(county, "code"));
                o.put("keyCountyName", county == null ? "" : Store.str(county, "name"));
                o.put("companyServiceType", link == null ? "" : Store.str(link, "serviceType"));
            }
            return o;
        });

        s.route("GET", "api/admin/keycounty/list", Auth.USER, c -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject k : db.list("keyCounties")) {
                Map<String, String> r = new LinkedHashMap<>();
                r.put("areaCode", Store.str(k, "code"));
                r.put("areaName", Store.str(k, "name"));
                out.add(r);
            }
            return out;
        });

        // The members of the user's company by all the points they have, with the user's own rank.
        s.route("GET", "api/share/chartRank/companyUserScore", Auth.USER, c -> {
            JsonObject company = company(db, c.user);
            List<Row> rows = new ArrayList<>();
            for (JsonObject u : company == null ? new ArrayList<JsonObject>() : members(db, Store.str(company, "id"))) {
                rows.add(new Row(u, points(db, Store.str(u, "id"), "1", LocalDate.MIN, LocalDate.MAX)));
            }
            Map<String, Object> o = mine(c.user, rank(rows, true), r -> {
                Map<String, Object> m = person(r);
                m.put("growPoints", r.value.intValue());
                return m;
            });
            o.put("companyName", company == null ? "" : Store.str(company, "name"));
            o.put("myPoint", points(db, c.userId(), "1", LocalDate.MIN, LocalDate.MAX));
            return o;
        });

        // Everyone by the most questions answered right in one challenge this week (Monday to Sunday).
        s.route("GET", "api/share/chartRank/challengeScore", Auth.USER, c -> {
            LocalDate monday = db.today.with(DayOfWeek.MONDAY);
            List<Row> rows = new ArrayList<>();
            for (JsonObject u : db.list("users")) {
                int best = 0;
                for (JsonObject r : db.where("challengeRecords", r -> Store.str(u, "id").equals(Store.str(r, "userId")))) {
                    LocalDate day = db.day(r);
                    if (!day.isBefore(monday) && !day.isAfter(monday.plusDays(6))) {
                        best = Math.max(best, Store.intOf(r, "rightNum"));
                    }
                }
                rows.add(new Row(u, best));
            }
            Map<String, Object> o = mine(c.user, rank(rows, true), r -> {
                Map<String, Object> m = person(r);
                JsonObject company = company(db, r.o);
                m.put("companyName", company == null ? "" : Store.str(company, "name"));
                m.put("maxScore", r.value.intValue());
                return m;
            });
            JsonObject company = company(db, c.user);
            o.put("myCompanyName", company == null ? "" : Store.str(company, "name"));
            return o;
        });

        // chartRank/{scoreType}/userRank | deptRank | companyRank | keyCountyRank: points of a kind
        // in a year (year, default this one) or one of its months (month), for the members of an
        // approved company only.
        s.route("GET", "api/share/chartRank", Auth.USER, c -> {
            String scoreType = c.seg(0);
            String board = c.seg(1);
            JsonObject company = company(db, c.user);
            if (company == null) {
                throw new Refusal("请先加入企业");
            }
            String companyId = Store.str(company, "id");
            int year = c.intParam("year", db.today.getYear());
            int month = c.intParam("month", 0);
            LocalDate from = month >= 1 && month <= 12 ? LocalDate.of(year, month, 1) : LocalDate.of(year, 1, 1);
            LocalDate to = month >= 1 && month <= 12 ? from.plusMonths(1).minusDays(1) : from.plusYears(1).minusDays(1);
            List<Row> rows = new ArrayList<>();
            switch (board) {
                case "userRank": {
                    for (JsonObject u : members(db, companyId)) {
                        rows.add(new Row(u, points(db, Store.str(u, "id"), scoreType, from, to)));
                    }
                    Map<String, Object> o = mine(c.user, rank(rows, true), r -> {
                        Map<String, Object> m = person(r);
                        m.put("scoreSum", r.value.intValue());
                        return m;
                    });
                    o.put("myPoint", points(db, c.userId(), scoreType, from, to));
                    return o;
                }
                case "deptRank": {
                    String parent = c.param("parentDeptId", "0");
                    for (JsonObject d : db.where("departments", d -> companyId.equals(Store.str(d, "companyId")) && parent.equals(Store.str(d, "parentId")))) {
                        rows.add(new Row(d, average(db, deptMembers(db, Store.str(d, "id")), scoreType, from, to)));
                    }
                    return rows(rank(rows, false), r -> {
                        Map<String, Object> m = group(r);
                        m.put("deptId", Store.str(r.o, "id"));
                        m.put("deptName", Store.str(r.o, "name"));
                        m.put("hasChild", db.find("departments", "parentId", Store.str(r.o, "id")) == null ? "0" : "1");
                        return m;
                    });
                }
                case "companyRank": {
                    JsonObject link = db.find("companyCounties", "companyId", companyId);
                    String county = c.param("keyCounty", link == null ? "" : Store.str(link, "countyCode"));
                    for (JsonObject l : db.where("companyCounties", l -> county.equals(Store.str(l, "countyCode")))) {
                        JsonObject co = db.find("companies", "id", Store.str(l, "companyId"));
                        if (co != null) {
                            rows.add(new Row(co, average(db, members(db, Store.str(co, "id")), scoreType, from, to)));
                        }
                    }
                    return rows(rank(rows, false), r -> {
                        Map<String, Object> m = group(r);
                        m.put("companyName", Store.str(r.o, "name"));
                        return m;
                    });
                }
                case "keyCountyRank": {
                    for (JsonObject k : db.list("keyCounties")) {
                        List<JsonObject> people = new ArrayList<>();
                        for (JsonObject l : db.where("companyCounties", l -> Store.str(k, "code").equals(Store.str(l, "countyCode")))) {
                            people.addAll(members(db, Store.str(l, "companyId")));
                        }
                        rows.add(new Row(k, average(db, people, scoreType, from, to)));
                    }
                    return rows(rank(rows, false), r -> {
                        Map<String, Object> m = group(r);
                        m.put("keyCountyCode", Store.str(r.o, "code"));
                        m.put("keyCountyName", Store.str(r.o, "name"));
                        return m;
                    });
                }
                default:
                    throw new Refusal("排行类型错误");
            }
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

    /** One thing ranked (a user, department, company or county) and its value. */
    private static class Row {
        final JsonObject o;
        final BigDecimal value;
        int rank;

        Row(JsonObject o, Number value) {
            this.o = o;
            this.value = new BigDecimal(value.toString());
        }
    }

    /**
     * Sorts higher first, equal values by id, and numbers them so that equal values share a rank
     * (1, 1, 3); with onlyAbove0, rows of 0 are left out.
     */
    private static List<Row> rank(List<Row> rows, boolean onlyAbove0) {
        List<Row> out = new ArrayList<>();
        for (Row r : rows) {
            if (!onlyAbove0 || r.value.signum() > 0) {
                out.add(r);
            }
        }
        out.sort((a, b) -> a.value.compareTo(b.value) != 0 ? b.value.compareTo(a.value) : id(a.o).compareTo(id(b.o)));
        for (int i = 0; i < out.size(); i++) {
            out.get(i).rank = i > 0 && out.get(i).value.compareTo(out.get(i - 1).value) == 0 ? out.get(i - 1).rank : i + 1;
        }
        return out;
    }

    private static String id(JsonObject o) {
        String id = Store.str(o, "id");
        return id != null ? id : Store.str(o, "code");
    }

    private static List<Map<String, Object>> rows(List<Row> ranked, Function<Row, Map<String, Object>> shape) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Row r : ranked.subList(0, Math.min(TOP, ranked.size()))) {
            out.add(shape.apply(r));
        }
        return out;
    }

    /** A TopBean: the top rows and the signed-in user's name, avatar and rank (0 when not ranked). */
    private static Map<String, Object> mine(JsonObject me, List<Row> ranked, Function<Row, Map<String, Object>> shape) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("myName", Store.str(me, "name"));
        o.put("myAvatar", Store.str(me, "avatar"));
        int myRank = 0;
        for (Row r : ranked) {
            if (Store.str(me, "id").equals(Store.str(r.o, "id"))) {
                myRank = r.rank;
                o.put("myScore", r.value.intValue());
            }
        }
        o.put("myRank", myRank);
        o.put("top100", rows(ranked, shape));
        return o;
    }

    private static Map<String, Object> person(Row r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rank", r.rank);
        m.put("name", Store.str(r.o, "name"));
        m.put("avatar", Store.str(r.o, "avatar"));
        return m;
    }

    private static Map<String, Object> group(Row r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rank", r.rank);
        m.put("scoreAvg", r.value.stripTrailingZeros().toPlainString());
        return m;
    }

    /** The user's company when the user is an approved member of it ("2"), else null. */
    private static JsonObject company(Store db, JsonObject user) {
        String id = Store.str(user, "companyId");
        return id == null || !"2".equals(Store.str(user, "companyStatu")) ? null : db.find("companies", "id", id);
    }

    private static List<JsonObject> members(Store db, String companyId) {
        return db.where("users", u -> companyId.equals(Store.str(u, "companyId")) && "2".equals(Store.str(u, "companyStatu")));
    }

    /** The users of a department and of the departments under it. */
    private static List<JsonObject> deptMembers(Store db, String deptId) {
        Set<String> depts = new HashSet<>();
        depts.add(deptId);
        for (int before = 0; before != depts.size(); ) {
            before = depts.size();
            for (JsonObject d : db.list("departments")) {
                if (depts.contains(Store.str(d, "parentId"))) {
                    depts.add(Store.str(d, "id"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : db.list("userDepartments")) {
            JsonObject u = db.find("users", "id", Store.str(link, "userId"));
            if (u != null && depts.contains(Store.str(link, "deptId")) && !out.contains(u)) {
                out.add(u);
            }
        }
        return out;
    }

    /** The points of a kind a user got between two days, both included. */
    private static int points(Store db, String userId, String scoreType, LocalDate from, LocalDate to) {
        int sum = 0;
        for (JsonObject r : db.where("pointRecords", r -> userId.equals(Store.str(r, "userId")))) {
            LocalDate day = Store.str(r, "createTime") != null ? LocalDate.parse(Store.str(r, "createTime").substring(0, 10)) : db.day(r);
            if (("1".equals(scoreType) || scoreType.equals(Store.str(r, "scoreType"))) && !day.isBefore(from) && !day.isAfter(to)) {
                sum += Store.intOf(r, "addPoint");
            }
        }
        return sum;
    }

    /** The points per person of a group, two decimals at most; 0 for nobody. */
    private static BigDecimal average(Store db, List<JsonObject> people, String scoreType, LocalDate from, LocalDate to) {
        int sum = 0;
        for (JsonObject u : people) {
            sum += points(db, Store.str(u, "id"), scoreType, from, to);
        }
        return people.isEmpty() ? BigDecimal.ZERO : BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(people.size()), 2, RoundingMode.HALF_UP);
    }

}
