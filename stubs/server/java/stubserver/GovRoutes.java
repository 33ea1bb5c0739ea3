/*
 * The stand-in server's regulator (gov group) routes (not the real backend's): today's figures,
 * the daily trend, the monthly company ranking and the challenge score ranking of a gov group,
 * all computed from the daily-quiz and challenge records of the users of the group's companies.
 *
 * Data: "govGroupCompanies" links groups to companies ({govGroupId, companyId}); users belong to
 * a company by their companyId. "dailyExamRecords" holds one row per daily quiz a user handed in
 * ({userId, day "yyyy-MM-dd", questionNum, rightNum, score}); "challengeRecords" one row per
 * finished challenge ({userId, day, questionNum, rightNum, score}). Seed rows may give daysAgo
 * (days before the server's today) instead of day, so the seed stays current.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class GovRoutes {

    private static final DateTimeFormatter LABEL = DateTimeFormatter.ofPattern("MM-dd");

    private GovRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // Today's figures of the group, with the change against yesterday ("cha") and this month.
        s.route("GET", "api/share/govdaydata/today", Auth.USER, c -> {
            JsonObject group = group(db, c);
            List<JsonObject> users = users(db, group);
            LocalDate today = db.today;
            Figures t = figures(db, users, "dailyExamRecords", today, today);
            Figures y = figures(db, users, "dailyExamRecords", today.minusDays(1), today.minusDays(1));
            Figures m = figures(db, users, "dailyExamRecords", today.withDayOfMonth(1), today);
            Map<String, String> o = new LinkedHashMap<>();
            o.put("govGroupId", Store.str(group, "id"));
            o.put("govGroupName", Store.str(group, "name"));
            o.put("companyNum", String.valueOf(companyIds(db, group).size()));
            o.put("totalUserNum", String.valueOf(users.size()));
            o.put("todayPartUserNum", String.valueOf(t.partUsers));
            o.put("todayPartRate", num(t.partRate(users.size())));
            o.put("todayRightRate", num(t.rightRate()));
            o.put("chaPartUserNum", String.valueOf(t.partUsers - y.partUsers));
            o.put("chaPartRate", num(t.partRate(users.size()).subtract(y.partRate(users.size()))));
            o.put("chaRightRate", num(t.rightRate().subtract(y.rightRate())));
            o.put("curMonthPartUserNum", String.valueOf(m.partUsers));
            o.put("curMonthPartNum", String.valueOf(m.records));
            o.put("curMonthPartRate", num(m.partRate(users.size())));
            o.put("curMonthRightRate", num(m.rightRate()));
            return o;
        });

        // One point a day for the last `days` days (default 7, at most 31), oldest first.
        s.route("GET", "api/share/govdaydata/trend", Auth.USER, c -> {
            JsonObject group = group(db, c);
            List<JsonObject> users = users(db, group);
            int days = Math.max(1, Math.min(31, c.intParam("days", 7)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int i = days - 1; i >= 0; i--) {
                LocalDate day = db.today.minusDays(i);
                Figures f = figures(db, users, "dailyExamRecords", day, day);
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("day", day.format(LABEL));
                p.put("partUserNum", f.partUsers);
                p.put("rightRate", f.rightRate().floatValue());
                out.add(p);
            }
            return out;
        });

        // The group's companies for a month (year/month, default the current one), ranked by
        // participation rate, then right rate.
        s.route("GET", "api/share/govdaydata/companyMonthRank", Auth.USER, c -> {
            JsonObject group = group(db, c);
            LocalDate first = month(db, c);
            LocalDate last = first.plusMonths(1).minusDays(1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String companyId : companyIds(db, group)) {
                JsonObject company = db.find("companies", "id", companyId);
                List<JsonObject> staff = db.where("users", u -> companyId.equals(Store.str(u, "companyId")));
                Figures f = figures(db, staff, "dailyExamRecords", first, last);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("companyId", companyId);
                r.put("companyName", company == null ? null : Store.str(company, "name"));
                r.put("year", String.valueOf(first.getYear()));
                r.put("month", String.valueOf(first.getMonthValue()));
                r.put("userNum", String.valueOf(staff.size()));
                r.put("partUserNum", String.valueOf(f.partUsers));
                r.put("partRate", num(f.partRate(staff.size())));
                r.put("rightRate", num(f.rightRate()));
                r.put("scoreSum", String.valueOf(f.scoreSum));
                r.put("scoreAvg", num(f.records == 0 ? BigDecimal.ZERO
                        : BigDecimal.valueOf(f.scoreSum).divide(BigDecimal.valueOf(f.records), 2, RoundingMode.HALF_UP)));
                rows.add(r);
            }
            rows.sort((a, b) -> {
                int byPart = new BigDecimal((String) b.get("partRate")).compareTo(new BigDecimal((String) a.get("partRate")));
                return byPart != 0 ? byPart
                        : new BigDecimal((String) b.get("rightRate")).compareTo(new BigDecimal((String) a.get("rightRate")));
            });
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).put("rank", String.valueOf(i + 1));
            }
            return rows;
        });

        // Users of the group's companies by their best challenge score in a month (default the
        // current one), best first; `size` rows at most (default 10).
        s.route("GET", "api/share/govdaydata/challengeScoreRank", Auth.USER, c -> {
            JsonObject group = group(db, c);
            LocalDate first = month(db, c);
            LocalDate last = first.plusMonths(1).minusDays(1);
            Map<String, JsonObject> byId = new HashMap<>();
            for (JsonObject u : users(db, group)) {
                byId.put(Store.str(u, "id"), u);
            }
            Map<String, Integer> best = new HashMap<>();
            for (JsonObject r : db.list("challengeRecords")) {
                String userId = Store.str(r, "userId");
                LocalDate day = db.day(r);
                if (byId.containsKey(userId) && !day.isBefore(first) && !day.isAfter(last)) {
                    best.merge(userId, Store.intOf(r, "score"), Math::max);
                }
            }
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(best.entrySet());
            sorted.sort((a, b) -> a.getValue().equals(b.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
            int size = Math.max(1, c.intParam("size", 10));
            List<Map<String, String>> out = new ArrayList<>();
            for (Map.Entry<String, Integer> e : sorted.subList(0, Math.min(size, sorted.size()))) {
                JsonObject u = byId.get(e.getKey());
                JsonObject company = db.find("companies", "id", Store.str(u, "companyId"));
                Map<String, String> r = new LinkedHashMap<>();
                r.put("name", Store.str(u, "name"));
                r.put("companyName", company == null ? null : Store.str(company, "name"));
                r.put("maxScore", String.valueOf(e.getValue()));
                out.add(r);
            }
            return out;
        });
    }

    /** The group named by govGroupId; only its members may read it. */
    private static JsonObject group(Store db, Call c) throws Refusal {
        JsonObject group = db.require("govGroups", "id", c.param("govGroupId", ""), "监管组不存在");
        if (!group.getAsJsonArray("members").contains(c.user.get("id"))) {
            throw new Refusal("无权查看该监管组");
        }
        return group;
    }

    private static List<String> companyIds(Store db, JsonObject group) {
        List<String> ids = new ArrayList<>();
        for (JsonObject link : db.where("govGroupCompanies", l -> Store.str(group, "id").equals(Store.str(l, "govGroupId")))) {
            if (!ids.contains(Store.str(link, "companyId"))) {
                ids.add(Store.str(link, "companyId"));
            }
        }
        return ids;
    }

    /** The users of the group's companies. */
    private static List<JsonObject> users(Store db, JsonObject group) {
        List<String> ids = companyIds(db, group);
        return db.where("users", u -> ids.contains(Store.str(u, "companyId")));
    }

    /** First day of the month asked for by year/month, or of the server's current month. */
    private static LocalDate month(Store db, Call c) {
        int year = c.intParam("year", db.today.getYear());
        int month = c.intParam("month", db.today.getMonthValue());
        return month >= 1 && month <= 12 ? LocalDate.of(year, month, 1) : db.today.withDayOfMonth(1);
    }

    /** Rates are percentages with at most two decimals, e.g. "66.67", "-12.5", "0". */
    private static String num(BigDecimal v) {
        BigDecimal r = v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return r.signum() == 0 ? "0" : r.toPlainString();
    }

    /** Sums of the given users' records in one collection between two days, both included. */
    private static Figures figures(Store db, List<JsonObject> users, String records, LocalDate from, LocalDate to) {
        Set<String> ids = new HashSet<>();
        for (JsonObject u : users) {
            ids.add(Store.str(u, "id"));
        }
        Figures f = new Figures();
        Set<String> part = new HashSet<>();
        for (JsonObject r : db.list(records)) {
            LocalDate day = db.day(r);
            if (ids.contains(Store.str(r, "userId")) && !day.isBefore(from) && !day.isAfter(to)) {
                part.add(Store.str(r, "userId"));
                f.records++;
                f.questions += Store.intOf(r, "questionNum");
                f.rights += Store.intOf(r, "rightNum");
                f.scoreSum += Store.intOf(r, "score");
            }
        }
        f.partUsers = part.size();
        return f;
    }

    private static class Figures {
        int partUsers;
        int records;
        int questions;
        int rights;
        int scoreSum;

        BigDecimal partRate(int total) {
            return percent(partUsers, total);
        }

        BigDecimal rightRate() {
            return percent(rights, questions);
        }

        private static BigDecimal percent(int part, int whole) {
            return whole == 0 ? BigDecimal.ZERO
                    : BigDecimal.valueOf(part * 100L).divide(BigDecimal.valueOf(whole), 2, RoundingMode.HALF_UP);
        }
    }
}
