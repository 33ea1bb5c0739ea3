/*
 * The stand-in server's routes for tasks, sign-ins, points, energy, goods, orders and addresses
 * (not the real backend's).
 *
 * Data: "pointTasks" are the daily points tasks ({taskType, taskDesc, imgUrl, sucPoints, taskTimes
 * (a day's cap), sort, scoreType (a code of the rankings' "scoreTypes")}); "pointTaskDone" holds
 * one row per task done here ({userId, taskType, day "yyyy-MM-dd" or daysAgo in the seed}), so a
 * sign-in is a daily_sign row; the quiz tasks count the day's rows of "dailyExamRecords" and
 * "challengeRecords" instead. "pointRecords" holds one row per points change ({userId, addPoint,
 * itemDesc, createTime, scoreType}). Each task done here also grows an energy bubble in "powers" ({id, userId, powerValue,
 * powerDesc, createTime or minutesAgo in the seed}): ripe 24 hours after, gone 3*24 hours after.
 * Collecting one moves it to "powerRecords" ({id, userId, collectType 1 collected / 2 spent,
 * powerValue, collectDesc, createTime}); the balance is the sum of those. "goods" ({id, goodsName,
 * goodsImg, goodsNum (stock), powerNow (price), sort}), "goodsOrders" ({serialNum, userId, goods
 * fields, powerPaid, statu 0 to ship / 1 shipped / 2 done, createTime, receive* fields, courier*})
 * and "addresses" ({id, userId, receiveName, receivePhone, receiveArea, receiveAreaDetail,
 * isDefault 1 / 2}).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class PointsRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter SERIAL = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final long RIPE_HOURS = 24;
    private static final long GONE_HOURS = 3 * 24;

    private PointsRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // The week (Monday to Sunday) of the server's today: signed or not, and the sign-in streak.
        s.route("GET", "api/share/usersign/weekSginInfo", Auth.USER, c -> {
            JsonObject sign = task(db, "daily_sign");
            LocalDate monday = db.today.minusDays(db.today.getDayOfWeek().getValue() - 1);
            List<Map<String, Object>> week = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                LocalDate day = monday.plusDays(i);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("dayName", day.equals(db.today) ? "今天" : WEEKDAYS[i]);
                d.put("signScore", Store.str(sign, "sucPoints"));
                d.put("isToday", day.isBefore(db.today) ? 0 : day.equals(db.today) ? 1 : 2);
                d.put("day", day.getDayOfMonth());
                d.put("isSign", timesDone(db, c.userId(), "daily_sign", day) > 0 ? 1 : 0);
                week.add(d);
            }
            LocalDate day = timesDone(db, c.userId(), "daily_sign", db.today) > 0 ? db.today : db.today.minusDays(1);
            int streak = 0;
            while (timesDone(db, c.userId(), "daily_sign", day) > 0) {
                streak++;
                day = day.minusDays(1);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("continuousSign", String.valueOf(streak));
            o.put("weekInfo", week);
            return o;
        });

        // Once a day.
        s.route("POST", "api/share/usersign/sign", Auth.USER, c -> {
            if (!complete(db, c.userId(), "daily_sign")) {
                throw new Refusal("今日已签到");
            }
            return true;
        });

        // The tasks with today's count left; statu 2 = done for today, 1 = to do.
        s.route("GET", "api/share/userpointstask/list", Auth.USER, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject t : tasks(db)) {
                int times = Store.intOf(t, "taskTimes");
                int left = Math.max(0, times - timesDone(db, c.userId(), Store.str(t, "taskType"), db.today));
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("imgUrl", Store.str(t, "imgUrl"));
                o.put("taskDesc", Store.str(t, "taskDesc"));
                o.put("sucPoints", Store.intOf(t, "sucPoints"));
                o.put("taskTimes", times);
                o.put("lastTimes", left);
                o.put("taskType", Store.str(t, "taskType"));
                o.put("statu", left == 0 ? 2 : 1);
                o.put("sort", Store.intOf(t, "sort"));
                out.add(o);
            }
            return out;
        });

        // Does a task once more today: true, or false once today's cap is reached (no points). The
        // quiz tasks are done by handing in their quizzes.
        s.route("POST", "api/share/userpointstask/completeByType", Auth.USER, c -> {
            String type = c.seg(0);
            if (task(db, type) == null) {
                throw new Refusal("任务不存在");
            }
            if (type.endsWith("_exam")) {
                throw new Refusal("答题后自动完成");
            }
            return complete(db, c.userId(), type);
        });

        // Growth points (all earned), valid points (earned less spent) and the ranks by growth
        // points: overall, and in the user's company ("-2" outside one); "-1" with no points yet.
        s.route("GET", "api/share/appuserpoints/info", Auth.USER, c -> {
            JsonObject u = c.user;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("pointsGrow", String.valueOf(grown(db, c.userId())));
            o.put("pointsValid", String.valueOf(valid(db, c.userId())));
            o.put("rank", rank(db, u, db.list("users")));
            String companyId = Store.str(u, "companyId");
            o.put("companyRank", !"2".equals(Store.str(u, "companyStatu")) || companyId == null ? "-2"
                    : rank(db, u, db.where("users", x -> companyId.equals(Store.str(x, "companyId"))
                    && "2".equals(Store.str(x, "companyStatu")))));
            return o;
        });

        // The user's points records, newest first, paged by current/size.
        s.route("GET", "api/share/appuserpoints/items", Auth.USER, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject r : db.where("pointRecords", r -> c.userId().equals(Store.str(r, "userId")))) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("addPoint", Store.intOf(r, "addPoint"));
                o.put("createTime", timeOf(db, r));
                o.put("itemDesc", Store.str(r, "itemDesc"));
                rows.add(o);
            }
            rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("createTime")).reversed());
            return page(c, rows);
        });

        // Energy bubbles not yet collected or gone, oldest first, with the seconds until each
        // ripens and disappears.
        s.route("GET", "api/share/felicity/powerList", Auth.USER, c -> {
            LocalDateTime now = now(db);
            List<JsonObject> rows = db.where("powers", p -> c.userId().equals(Store.str(p, "userId"))
                    && grownAt(db, p).plusHours(GONE_HOURS).isAfter(now));
            rows.sort(Comparator.comparing(p -> grownAt(db, p)));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject p : rows) {
                LocalDateTime ripe = grownAt(db, p).plusHours(RIPE_HOURS);
                LocalDateTime gone = grownAt(db, p).plusHours(GONE_HOURS);
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", Store.str(p, "id"));
                o.put("powerValue", Store.intOf(p, "powerValue"));
                o.put("powerDesc", Store.str(p, "powerDesc"));
                o.put("ripeTime", ripe.format(TIME));
                o.put("disappearTime", gone.format(TIME));
                o.put("ripeLastSecond", Math.max(0, Duration.between(now, ripe).getSeconds()));
                o.put("disappearLastSecond", Duration.between(now, gone).getSeconds());
                out.add(o);
            }
            return out;
        });

        // Collects a ripe bubble into the user's energy.
        s.route("POST", "api/share/felicity/powerCollect", Auth.USER, c -> {
            JsonObject p = db.find("powers", "id", c.seg(0));
            LocalDateTime now = now(db);
            if (p == null || !c.userId().equals(Store.str(p, "userId")) || !grownAt(db, p).plusHours(GONE_HOURS).isAfter(now)) {
                throw new Refusal("能量不存在或已消失");
            }
            if (grownAt(db, p).plusHours(RIPE_HOURS).isAfter(now)) {
                throw new Refusal("能量还未成熟");
            }
            db.remove("powers", p);
            powerRecord(db, c.userId(), 1, Store.intOf(p, "powerValue"), Store.str(p, "powerDesc"));
            return true;
        });

        // Energy left (collected less spent), all collected and collected today.
        s.route("GET", "api/share/felicity/myPower", Auth.USER, c -> {
            int sum = 0;
            int last = 0;
            int today = 0;
            for (JsonObject r : db.where("powerRecords", r -> c.userId().equals(Store.str(r, "userId")))) {
                int v = Store.intOf(r, "powerValue");
                last += v;
                if (v > 0) {
                    sum += v;
                    if (Store.str(r, "createTime").startsWith(db.today.toString())) {
                        today += v;
                    }
                }
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("powerLast", String.valueOf(last));
            o.put("powerSum", String.valueOf(sum));
            o.put("todayCollect", String.valueOf(today));
            return o;
        });

        // Energy records, newest first: isAdd 0 all, 1 gains, 2 spending; paged.
        s.route("GET", "api/share/felicity/collectRecord", Auth.USER, c -> {
            String isAdd = c.param("isAdd", "0");
            List<JsonObject> rows = db.where("powerRecords", r -> c.userId().equals(Store.str(r, "userId"))
                    && ("1".equals(isAdd) ? Store.intOf(r, "powerValue") > 0 : !"2".equals(isAdd) || Store.intOf(r, "powerValue") < 0));
            rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "createTime")).reversed());
            return page(c, rows);
        });

        // Goods by price between powerMin and powerMax (0 or none = no bound), in their order; paged.
        s.route("GET", "api/share/felicity/goodsList", Auth.USER, c -> {
            int min = c.intParam("powerMin", 0);
            int max = c.intParam("powerMax", 0);
            List<JsonObject> rows = db.where("goods", g -> Store.intOf(g, "powerNow") >= min && (max <= 0 || Store.intOf(g, "powerNow") <= max));
            rows.sort(Comparator.comparing(g -> Store.intOf(g, "sort")));
            return page(c, rows);
        });

        // Exchanges goods for energy, shipped to one of the user's addresses: the stock and the
        // energy go down, the order is stored; its serial number is the reply.
        s.route("POST", "api/share/felicity/goodExchange", Auth.USER, c -> {
            JsonObject goods = db.require("goods", "id", c.param("goodsId", ""), "商品不存在");
            JsonObject address = db.find("addresses", "id", c.param("addressId", ""));
            if (address == null || !c.userId().equals(Store.str(address, "userId"))) {
                throw new Refusal("请选择收货地址");
            }
            if (Store.intOf(goods, "goodsNum") <= 0) {
                throw new Refusal("库存不足");
            }
            int price = Store.intOf(goods, "powerNow");
            if (balance(db, c.userId()) < price) {
                throw new Refusal("福气不足，请先多积攒福气值吧");
            }
            goods.addProperty("goodsNum", Store.intOf(goods, "goodsNum") - 1);
            powerRecord(db, c.userId(), 2, -price, "兑换 " + Store.str(goods, "goodsName"));
            JsonObject order = new JsonObject();
            String serial = "DH" + now(db).format(SERIAL) + db.nextId();
            order.addProperty("serialNum", serial);
            order.addProperty("userId", c.userId());
            order.addProperty("goodsId", Store.str(goods, "id"));
            order.addProperty("goodsName", Store.str(goods, "goodsName"));
            order.addProperty("goodsImg", Store.str(goods, "goodsImg"));
            order.addProperty("powerPaid", String.valueOf(price));
            order.addProperty("statu", 0);
            order.addProperty("createTime", now(db).format(TIME));
            for (String f : new String[]{"receiveName", "receivePhone", "receiveArea", "receiveAreaDetail"}) {
                order.addProperty(f, Store.str(address, f));
            }
            db.array("goodsOrders").add(order);
            return serial;
        });

        // The user's orders, newest first; paged.
        s.route("GET", "api/share/felicity/goodExchangeList", Auth.USER, c -> {
            List<JsonObject> rows = db.where("goodsOrders", o -> c.userId().equals(Store.str(o, "userId")));
            rows.sort(Comparator.comparing((JsonObject o) -> Store.str(o, "createTime")).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject o : rows) {
                Map<String, Object> r = new LinkedHashMap<>();
                for (String f : new String[]{"createTime", "goodsImg", "goodsName", "powerPaid", "serialNum", "statu"}) {
                    r.put(f, Store.str(o, f));
                }
                out.add(r);
            }
            return page(c, out);
        });

        // One of the user's orders by serial number; null when there is none.
        s.route("GET", "api/share/felicity/orderDetail", Auth.USER, c -> {
            JsonObject o = db.find("goodsOrders", "serialNum", c.seg(0));
            if (o == null || !c.userId().equals(Store.str(o, "userId"))) {
                return null;
            }
            JsonObject goods = db.find("goods", "id", Store.str(o, "goodsId"));
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("goodsImg", Store.str(o, "goodsImg"));
            detail.put("goodsName", Store.str(o, "goodsName"));
            detail.put("powerNow", goods == null ? Store.str(o, "powerPaid") : Store.str(goods, "powerNow"));
            Map<String, Object> r = new LinkedHashMap<>();
            for (String f : new String[]{"courierCompany", "courierNum", "createTime", "receiveArea", "receiveAreaDetail", "receiveName", "receivePhone"}) {
                r.put(f, Store.str(o, f));
            }
            r.put("goodsDetail", detail);
            r.put("statu", Store.intOf(o, "statu"));
            return r;
        });

        // Addresses: the default first, then in the order added; paged.
        s.route("GET", "api/share/address/list", Auth.USER, c -> {
            List<JsonObject> rows = addresses(db, c.userId());
            rows.sort(Comparator.comparing(a -> Store.intOf(a, "isDefault") == 1 ? 0 : 1));
            return page(c, rows);
        });

        s.route("GET", "api/share/address/detail", Auth.USER, c -> address(db, c, c.seg(0)));

        s.route("GET", "api/share/address/defaultAddress", Auth.USER, c -> {
            for (JsonObject a : addresses(db, c.userId())) {
                if (Store.intOf(a, "isDefault") == 1) {
                    return a;
                }
            }
            return null;
        });

        // A user's first address is the default; one saved as default takes the mark from the others.
        s.route("POST", "api/share/address/add", Auth.USER, c -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", db.nextId());
            a.addProperty("userId", c.userId());
            boolean first = addresses(db, c.userId()).isEmpty();
            fill(db, c, a, first);
            db.array("addresses").add(a);
            return a;
        });

        s.route("POST", "api/share/address/update", Auth.USER, c -> {
            JsonObject a = address(db, c, c.param("id", ""));
            if (a == null) {
                throw new Refusal("地址不存在");
            }
            fill(db, c, a, false);
            return a;
        });

        // Deleting the default passes the mark to the first address left.
        s.route("DELETE", "api/share/address/del", Auth.USER, c -> {
            JsonObject a = address(db, c, c.seg(0));
            if (a == null) {
                throw new Refusal("地址不存在");
            }
            db.remove("addresses", a);
            List<JsonObject> left = addresses(db, c.userId());
            if (Store.intOf(a, "isDefault") == 1 && !left.isEmpty()) {
                left.get(0).addProperty("isDefault", 1);
            }
            return true;
        });
    }

    /**
     * Does a task for a user once more today, if today's cap allows: records it, writes its points
     * row and grows an energy bubble of as many grams. False when the cap is reached.
     */
    private static boolean complete(Store db, String userId, String taskType) {
        JsonObject t = task(db, taskType);
        if (t == null || timesDone(db, userId, taskType, db.today) >= Store.intOf(t, "taskTimes")) {
            return false;
        }
        JsonObject done = new JsonObject();
        done.addProperty("userId", userId);
        done.addProperty("taskType", taskType);
        done.addProperty("day", db.today.toString());
        db.array("pointTaskDone").add(done);
        String time = now(db).format(TIME);
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("addPoint", Store.intOf(t, "sucPoints"));
        row.addProperty("itemDesc", Store.str(t, "taskDesc"));
        row.addProperty("createTime", time);
        row.addProperty("scoreType", Store.str(t, "scoreType"));
        db.array("pointRecords").add(row);
        JsonObject power = new JsonObject();
        power.addProperty("id", db.nextId());
        power.addProperty("userId", userId);
        power.addProperty("powerValue", Store.intOf(t, "sucPoints"));
        power.addProperty("powerDesc", Store.str(t, "taskDesc"));
        power.addProperty("createTime", time);
        db.array("powers").add(power);
        return true;
    }

    private static List<JsonObject> tasks(Store db) {
        List<JsonObject> tasks = db.list("pointTasks");
        tasks.sort(Comparator.comparing(t -> Store.intOf(t, "sort")));
        return tasks;
    }

    private static JsonObject task(Store db, String taskType) {
        return db.find("pointTasks", "taskType", taskType);
    }

    /** How often a user did a task on a day: quizzes by their records, other tasks by pointTaskDone. */
    private static int timesDone(Store db, String userId, String taskType, LocalDate day) {
        String records = "daily_exam".equals(taskType) ? "dailyExamRecords" : "challenge_exam".equals(taskType) ? "challengeRecords" : "pointTaskDone";
        int n = 0;
        for (JsonObject d : db.list(records)) {
            String on = Store.str(d, "day");
            LocalDate date = on != null ? LocalDate.parse(on) : db.today.minusDays(Store.intOf(d, "daysAgo"));
            if (userId.equals(Store.str(d, "userId")) && (!"pointTaskDone".equals(records) || taskType.equals(Store.str(d, "taskType")))
                    && date.equals(day)) {
                n++;
            }
        }
        return n;
    }

    /** A points row's time; a seed row may give daysAgo instead (the day's start). */
    private static String timeOf(Store db, JsonObject r) {
        String t = Store.str(r, "createTime");
        return t != null ? t : db.today.minusDays(Store.intOf(r, "daysAgo")) + " 00:00:00";
    }

    private static int grown(Store db, String userId) {
        int sum = 0;
        for (JsonObject r : db.where("pointRecords", r -> userId.equals(Store.str(r, "userId")))) {
            sum += Math.max(0, Store.intOf(r, "addPoint"));
        }
        return sum;
    }

    private static int valid(Store db, String userId) {
        int sum = 0;
        for (JsonObject r : db.where("pointRecords", r -> userId.equals(Store.str(r, "userId")))) {
            sum += Store.intOf(r, "addPoint");
        }
        return sum;
    }

    /** 1 + the number of the given users with more growth points; "-1" with none. */
    private static String rank(Store db, JsonObject user, List<JsonObject> among) {
        int mine = grown(db, Store.str(user, "id"));
        if (mine <= 0) {
            return "-1";
        }
        int rank = 1;
        for (JsonObject u : among) {
            if (grown(db, Store.str(u, "id")) > mine) {
                rank++;
            }
        }
        return String.valueOf(rank);
    }

    /** The server's now: its today (which a test may move) at the wall clock's time. */
    private static LocalDateTime now(Store db) {
        return db.today.atTime(LocalTime.now().withNano(0));
    }

    private static LocalDateTime grownAt(Store db, JsonObject power) {
        String t = Store.str(power, "createTime");
        return t != null ? LocalDateTime.parse(t, TIME) : now(db).minusMinutes(Store.intOf(power, "minutesAgo"));
    }

    private static int balance(Store db, String userId) {
        int sum = 0;
        for (JsonObject r : db.where("powerRecords", r -> userId.equals(Store.str(r, "userId")))) {
            sum += Store.intOf(r, "powerValue");
        }
        return sum;
    }

    private static void powerRecord(Store db, String userId, int type, int value, String desc) {
        JsonObject r = new JsonObject();
        r.addProperty("id", db.nextId());
        r.addProperty("userId", userId);
        r.addProperty("collectType", type);
        r.addProperty("powerValue", String.valueOf(value));
        r.addProperty("collectDesc", desc);
        r.addProperty("createTime", now(db).format(TIME));
        db.array("powerRecords").add(r);
    }

    private static List<JsonObject> addresses(Store db, String userId) {
        return db.where("addresses", a -> userId.equals(Store.str(a, "userId")));
    }

    /** One of the user's addresses; null for another's or none. */
    private static JsonObject address(Store db, Call c, String id) {
        JsonObject a = db.find("addresses", "id", id);
        return a != null && c.userId().equals(Store.str(a, "userId")) ? a : null;
    }

    private static void fill(Store db, Call c, JsonObject a, boolean isDefault) throws Refusal {
        String name = c.param("receiveName", "").trim();
        String phone = c.param("receivePhone", "").trim();
        if (name.isEmpty() || phone.isEmpty()) {
            throw new Refusal("请填写收货人和手机号");
        }
        a.addProperty("receiveName", name);
        a.addProperty("receivePhone", phone);
        a.addProperty("receiveArea", c.param("receiveArea", ""));
        a.addProperty("receiveAreaDetail", c.param("receiveAreaDetail", ""));
        if (isDefault || "1".equals(c.param("isDefault"))) {
            for (JsonObject other : addresses(db, c.userId())) {
                other.addProperty("isDefault", 2);
            }
            a.addProperty("isDefault", 1);
        } else {
            a.addProperty("isDefault", 2);
        }
    }

    /** The rows of page current (from 1) of size rows, and the total. */
    private static Map<String, Object> page(Call c, List<?> rows) {
        int size = Math.max(1, c.intParam("size", 10));
        int from = Math.min(rows.size(), (Math.max(1, c.intParam("current", 1)) - 1) * size);
        Map<String, Object> o = new HashMap<>();
        o.put("records", rows.subList(from, Math.min(rows.size(), from + size)));
        o.put("total", rows.size());
        return o;
    }

}
