/*
 * The stand-in server's routes for courses, course types, wares, study progress, evaluations,
 * discussions, questions and answers (home, categories, course, my study, course study) (not the
 * real backend's).
 *
 * Data: "courseTypes" (categories with sub-types, courseSource 0 system / 1 company); "courses"
 * (typeId = a sub-type; company courses carry companyId and are seen only by that company's staff;
 * catalogs = a tree of chapters whose leaves name a ware); "courseWares" (type "1" a deck of images,
 * "2" a video of avTime seconds); "courseJoins" ({userId, courseId, studyTime or studyDaysAgo,
 * lastWareId}) and "courseWareProgress" ({userId, courseId, wareId, wareProgress 0..1, lastSeconds,
 * lastIndex}); the old section study: "courseSections" (resources revealed one by one),
 * "courseSectionProgress" ({userId, sectionId, studiedIndex}), "courseSectionExams" (a quiz on an
 * exam resource) and "courseSectionExamRecords" (graded submissions); "courseEvaluations",
 * "courseDiscussions" (a reply has mainId, a reply to a reply toId), "courseDoubts" and their
 * "...Likes"; "coursePopularKeywords" (counted per search); "homeBanners".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class CourseRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd");

    private CourseRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // ---- home ----
        s.route("GET", "api/share/appbanner/list", Auth.USER, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject b : db.list("homeBanners")) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", Store.str(b, "id"));
                o.put("imgUrl", Store.str(b, "imgUrl"));
                o.put("title", Store.str(b, "title"));
                out.add(o);
            }
            return out;
        });
        // The sections of the user's courses, most recently studied course first.
        s.route("GET", "api/share/user/class/page", Auth.USER, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject join : joins(db, c.userId())) {
                JsonObject course = db.find("courses", "id", Store.str(join, "courseId"));
                for (JsonObject section : db.where("courseSections", x -> Store.str(course, "id").equals(Store.str(x, "courseId")))) {
                    Map<String, Object> o = record(db, c.user, course);
                    int n = section.getAsJsonArray("resources").size();
                    o.put("id", Store.str(section, "id"));
                    o.put("courseName", Store.str(section, "title"));
                    o.put("courseProgress", String.valueOf(n == 0 ? 0 : (studiedIndex(db, c.userId(), section) + 1) * 100 / n));
                    rows.add(o);
                }
            }
            return page(rows, c, 10);
        });
        s.route("GET", "api/share/course/v2/recommend/week", Auth.USER, c -> {
            for (JsonObject course : db.list("courses")) {
                if (course.has("weekRecommend") && visible(course, c.user)) {
                    return detail(db, c.user, course);
                }
            }
            return null;
        });
        // Recommended system courses of a category (typeId), for its banner.
        s.route("GET", "api/share/course/v2/system", Auth.USER, c -> {
            Set<String> types = typeIds(db, c.param("typeId", ""));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject course : db.list("courses")) {
                if ("0".equals(Store.str(course, "courseSource")) && course.has("recommendImg") && types.contains(Store.str(course, "typeId"))) {
                    rows.add(record(db, c.user, course));
                }
            }
            return page(rows, c, 3);
        });
        s.route("GET", "api/share/classtype/list", Auth.USER, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject t : db.list("courseTypes")) {
                List<Map<String, Object>> children = new ArrayList<>();
                for (JsonElement e : t.getAsJsonArray("children")) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("id", Store.str(e.getAsJsonObject(), "id"));
                    o.put("subjectTitle", Store.str(e.getAsJsonObject(), "name"));
                    o.put("subjectImg", Store.str(e.getAsJsonObject(), "img"));
                    children.add(o);
                }
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", Store.str(t, "id"));
                o.put("subjectTitle", Store.str(t, "name"));
                o.put("childType", children);
                out.add(o);
            }
            return out;
        });
        // The most searched keywords, at most 10.
        s.route("GET", "api/share/classpopularsearch/page", Auth.NONE, c -> {
            List<JsonObject> words = db.list("coursePopularKeywords");
            words.sort((a, b) -> b.get("count").getAsInt() - a.get("count").getAsInt());
            List<String> out = new ArrayList<>();
            for (JsonObject w : words.subList(0, Math.min(10, words.size()))) {
                out.add(Store.str(w, "keyword"));
            }
            return out;
        });
        // Points the user gained on each of the last 7 days, oldest first.
        s.route("GET", "api/share/appuserpoints/growthList", Auth.USER, c -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                String day = db.today.minusDays(i).toString();
                int sum = 0;
                for (JsonObject r : db.where("pointRecords", x -> c.userId().equals(Store.str(x, "userId")))) {
                    String time = Store.str(r, "createTime");
                    if (time != null && time.startsWith(day)) {
                        sum += r.get("addPoint").getAsInt();
                    }
                }
                Map<String, String> o = new LinkedHashMap<>();
                o.put("dayName", db.today.minusDays(i).format(DAY));
                o.put("addScore", String.valueOf(sum));
                out.add(o);
            }
            return out;
        });

        // ---- courses ----
        // Visible courses filtered by keyword, company, types (a category stands for its
        // sub-types) and source; a first-page keyword search counts towards the popular keywords.
        s.route("GET", "api/share/course/v2/search", Auth.USER, c -> {
            String keyword = c.param("keyword", "").trim();
            String companyId = c.param("companyId", "");
            String source = c.param("courseSource", "");
            Set<String> types = new HashSet<>();
            for (String t : c.param("courseTypes", "").split(",")) {
                types.addAll(typeIds(db, t.trim()));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject course : db.list("courses")) {
                if (visible(course, c.user)
                        && (keyword.isEmpty() || Store.str(course, "courseName").contains(keyword) || Store.str(course, "briefIntro").contains(keyword))
                        && (companyId.isEmpty() || companyId.equals(Store.str(course, "companyId")))
                        && (source.isEmpty() || source.equals(Store.str(course, "courseSource")))
                        && (types.isEmpty() || types.contains(Store.str(course, "typeId")))) {
                    rows.add(record(db, c.user, course));
                }
            }
            if (!keyword.isEmpty() && c.intParam("current", 1) == 1) {
                JsonObject word = db.find("coursePopularKeywords", "keyword", keyword);
                if (word == null) {
                    word = new JsonObject();
                    word.addProperty("keyword", keyword);
                    word.addProperty("count", 0);
                    db.array("coursePopularKeywords").add(word);
                }
                word.addProperty("count", word.get("count").getAsInt() + 1);
            }
            return page(rows, c, 10);
        });
        s.route("GET", "api/share/course/type", Auth.USER, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject t : db.list("courseTypes")) {
                List<Map<String, String>> children = new ArrayList<>();
                for (JsonElement e : t.getAsJsonArray("children")) {
                    Map<String, String> o = new LinkedHashMap<>();
                    o.put("id", Store.str(e.getAsJsonObject(), "id"));
                    o.put("name", Store.str(e.getAsJsonObject(), "name"));
                    children.add(o);
                }
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", Store.str(t, "id"));
                o.put("name", Store.str(t, "name"));
                o.put("courseSource", t.get("courseSource").getAsInt());
                o.put("children", children);
                out.add(o);
            }
            return out;
        });
        // A course the user may not see, or none, is null: the app says the course does not exist.
        s.route("GET", "api/share/course/v2", Auth.USER, c -> {
            JsonObject course = db.find("courses", "id", c.seg(0));
            return course == null || !visible(course, c.user) ? null : detail(db, c.user, course);
        });
        s.route("GET", "api/share/course/ware", Auth.USER, c -> {
            JsonObject ware = db.require("courseWares", "id", c.seg(0), "课件不存在");
            List<Map<String, String>> urls = new ArrayList<>();
            for (JsonElement e : ware.getAsJsonArray("urls")) {
                Map<String, String> o = new LinkedHashMap<>();
                o.put("fileUrl", e.getAsString());
                urls.add(o);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("type", Store.str(ware, "type"));
            o.put("avTime", ware.get("avTime").getAsInt());
            o.put("wareUrl", urls);
            return o;
        });
        // With a course id: its catalogue with the user's progress; without: the user's courses,
        // filtered by completion (hasComplete 0/1) and types (classTypes).
        s.route("GET", "api/share/user/course/progress", Auth.USER, c -> {
            if (!c.rest.isEmpty()) {
                return catalogue(db, c.user, visibleCourse(db, c));
            }
            String hasComplete = c.param("hasComplete", "");
            Set<String> types = new HashSet<>();
            for (String t : c.param("classTypes", "").split(",")) {
                types.addAll(typeIds(db, t.trim()));
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject join : joins(db, c.userId())) {
                JsonObject course = db.find("courses", "id", Store.str(join, "courseId"));
                boolean complete = complete(db, c.userId(), course);
                if ((hasComplete.isEmpty() || hasComplete.equals(complete ? "1" : "0"))
                        && (types.isEmpty() || types.contains(Store.str(course, "typeId")))) {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("classId", Store.str(course, "id"));
                    o.put("className", Store.str(course, "courseName"));
                    o.put("coverImg", Store.str(course, "coverImg"));
                    o.put("courseProgress", String.valueOf(percent(db, c.userId(), course)));
                    rows.add(o);
                }
            }
            return page(rows, c, 20);
        });
        // Joins a course (again is fine).
        s.route("POST", "api/share/user/course/progress", Auth.USER, c -> {
            JsonObject course = visibleCourse(db, c);
            if (join(db, c.userId(), Store.str(course, "id")) == null) {
                JsonObject join = new JsonObject();
                join.addProperty("userId", c.userId());
                join.addProperty("courseId", Store.str(course, "id"));
                join.addProperty("studyTime", now(db));
                db.array("courseJoins").add(join);
            }
            return true;
        });
        // The user's courses by last study, marked within a week or before.
        s.route("GET", "api/share/user/course/progress/record", Auth.USER, c -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject join : joins(db, c.userId())) {
                JsonObject course = db.find("courses", "id", Store.str(join, "courseId"));
                LocalDateTime studied = studied(db, join);
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("classId", Store.str(course, "id"));
                o.put("className", Store.str(course, "courseName"));
                o.put("courseSource", Store.str(course, "courseSource"));
                o.put("coverImg", Store.str(course, "coverImg"));
                o.put("studyDateType", studied.toLocalDate().isAfter(db.today.minusDays(7)) ? "study_week" : "study_before");
                o.put("updateTime", studied.format(TIME));
                rows.add(o);
            }
            return page(rows, c, 20);
        });
        // A ware's progress only ever grows; the ware becomes the course's last studied one.
        s.route("PUT", "api/share/user/course/ware/progress", Auth.USER, c -> {
            JsonObject course = db.require("courses", "id", c.param("courseId", ""), "课程不存在");
            String wareId = c.param("wareId", "");
            if (catalogOf(course, wareId) == null) {
                throw new Refusal("课件不属于该课程");
            }
            JsonObject join = join(db, c.userId(), Store.str(course, "id"));
            if (join == null) {
                throw new Refusal("请先加入课程");
            }
            double value;
            try {
                value = Math.max(0, Math.min(1, Double.parseDouble(c.param("wareProgress", ""))));
            } catch (NumberFormatException e) {
                throw new Refusal("进度无效");
            }
            JsonObject row = progressRow(db, c.userId(), Store.str(course, "id"), wareId);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("userId", c.userId());
                row.addProperty("courseId", Store.str(course, "id"));
                row.addProperty("wareId", wareId);
                row.addProperty("wareProgress", 0);
                db.array("courseWareProgress").add(row);
            }
            if (value > row.get("wareProgress").getAsDouble()) {
                row.addProperty("wareProgress", value);
                for (String key : new String[]{"lastSeconds", "lastIndex"}) {
                    if (c.param(key) != null) {
                        row.addProperty(key, c.param(key));
                    }
                }
            }
            join.addProperty("lastWareId", wareId);
            join.addProperty("studyTime", now(db));
            return true;
        });

        // ---- evaluations, discussions, questions ----
        s.route("GET", "api/share/course/evaluate/dimension", Auth.USER, c -> {
            visibleCourse(db, c);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : db.array("courseEvaluateDimensions")) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("name", e.getAsString());
                o.put("star", 0);
                out.add(o);
            }
            return out;
        });
        s.route("GET", "api/share/course/evaluate", Auth.USER, c -> {
            String courseId = Store.str(visibleCourse(db, c), "id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject e : newestFirst(db, "courseEvaluations", x -> courseId.equals(Store.str(x, "courseId")))) {
                List<Map<String, String>> aspects = new ArrayList<>();
                int sum = 0;
                for (JsonElement d : e.getAsJsonArray("dimensions")) {
                    Map<String, String> a = new LinkedHashMap<>();
                    a.put("name", Store.str(d.getAsJsonObject(), "name"));
                    a.put("star", Store.str(d.getAsJsonObject(), "star"));
                    aspects.add(a);
                    sum += d.getAsJsonObject().get("star").getAsInt();
                }
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("username", Store.str(e, "username"));
                o.put("avatar", Store.str(e, "avatar"));
                o.put("createTime", Store.str(e, "createTime"));
                o.put("evaluateText", Store.str(e, "evaluateText"));
                o.put("aveStar", aspects.isEmpty() ? 0 : Math.round((float) sum / aspects.size()));
                o.put("aspectList", aspects);
                rows.add(o);
            }
            return page(rows, c, 20);
        });
        // One evaluation per user, once the course is completed, with 1-5 stars on every dimension.
        s.route("POST", "api/share/course/evaluate", Auth.USER, c -> {
            JsonObject course = db.require("courses", "id", c.param("courseId", ""), "课程不存在");
            String courseId = Store.str(course, "id");
            if (!complete(db, c.userId(), course)) {
                throw new Refusal("课程完成后才能评价");
            }
            if (!db.where("courseEvaluations", e -> courseId.equals(Store.str(e, "courseId")) && c.userId().equals(Store.str(e, "userId"))).isEmpty()) {
                throw new Refusal("您已评价过该课程");
            }
            String text = c.param("evaluateText", "").trim();
            if (text.isEmpty()) {
                throw new Refusal("请输入评价内容");
            }
            JsonArray given = c.body != null && c.body.has("dimensions") ? c.body.getAsJsonArray("dimensions") : new JsonArray();
            JsonArray dimensions = new JsonArray();
            for (JsonElement name : db.array("courseEvaluateDimensions")) {
                int star = 0;
                for (JsonElement g : given) {
                    if (name.getAsString().equals(Store.str(g.getAsJsonObject(), "name"))) {
                        star = g.getAsJsonObject().get("star").getAsInt();
                    }
                }
                if (star < 1 || star > 5) {
                    throw new Refusal("请为" + name.getAsString() + "打分");
                }
                JsonObject d = new JsonObject();
                d.add("name", name);
                d.addProperty("star", star);
                dimensions.add(d);
            }
            JsonObject e = new JsonObject();
            e.addProperty("id", db.nextId());
            e.addProperty("courseId", courseId);
            e.addProperty("userId", c.userId());
            e.addProperty("username", Store.str(c.user, "name"));
            e.addProperty("avatar", Store.str(c.user, "avatar"));
            e.addProperty("createTime", now(db));
            e.addProperty("evaluateText", text);
            e.add("dimensions", dimensions);
            db.array("courseEvaluations").add(e);
            return true;
        });
        // Threads, newest first, each with its replies oldest first.
        s.route("GET", "api/share/course/discuss", Auth.USER, c -> {
            String courseId = Store.str(visibleCourse(db, c), "id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject d : newestFirst(db, "courseDiscussions", x -> courseId.equals(Store.str(x, "courseId")) && !x.has("mainId"))) {
                String id = Store.str(d, "id");
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", id);
                o.put("fromUsername", Store.str(d, "fromUsername"));
                o.put("avatarUrl", Store.str(d, "avatarUrl"));
                o.put("createTime", Store.str(d, "createTime"));
                o.put("discussContent", Store.str(d, "discussContent"));
                o.put("likeCount", db.where("courseDiscussLikes", l -> id.equals(Store.str(l, "discussId"))).size());
                o.put("like", liked(db, "courseDiscussLikes", "discussId", id, c.userId()));
                o.put("children", replies(db, d));
                rows.add(o);
            }
            return page(rows, c, 20);
        });
        // A new thread, or a reply (mainId = the thread, toId = the reply answered); the thread's
        // replies come back.
        s.route("POST", "api/share/course/discuss", Auth.USER, c -> {
            JsonObject course = visibleCourse(db, c.param("courseId", ""), c);
            if (!course.get("openDiscuss").getAsBoolean()) {
                throw new Refusal("该课程未开放讨论");
            }
            String content = c.param("discussContent", "").trim();
            if (content.isEmpty()) {
                throw new Refusal("请先输入内容");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", db.nextId());
            d.addProperty("courseId", Store.str(course, "id"));
            d.addProperty("userId", c.userId());
            d.addProperty("fromUsername", Store.str(c.user, "name"));
            d.addProperty("avatarUrl", Store.str(c.user, "avatar"));
            d.addProperty("createTime", now(db));
            d.addProperty("discussContent", content);
            JsonObject thread = d;
            String mainId = c.param("mainId", "");
            if (!mainId.isEmpty()) {
                thread = db.find("courseDiscussions", "id", mainId);
                if (thread == null || thread.has("mainId") || !Store.str(course, "id").equals(Store.str(thread, "courseId"))) {
                    throw new Refusal("讨论不存在");
                }
                String toId = c.param("toId", "");
                if (!toId.isEmpty()) {
                    JsonObject to = db.find("courseDiscussions", "id", toId);
                    if (to == null || !mainId.equals(Store.str(to, "mainId"))) {
                        throw new Refusal("回复的评论不存在");
                    }
                    d.addProperty("toId", toId);
                }
                d.addProperty("mainId", mainId);
                d.addProperty("discussType", toId.isEmpty() ? 1 : 2);
            }
            db.array("courseDiscussions").add(d);
            return replies(db, thread);
        });
        likes(s, db, "api/share/course/discuss/like", "courseDiscussions", "courseDiscussLikes", "discussId");
        s.route("GET", "api/share/course/doubt", Auth.USER, c -> {
            String courseId = Store.str(visibleCourse(db, c), "id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject d : newestFirst(db, "courseDoubts", x -> courseId.equals(Store.str(x, "courseId")))) {
                String id = Store.str(d, "id");
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", id);
                o.put("doubtQuestion", Store.str(d, "doubtQuestion"));
                o.put("doubtAnswer", Store.str(d, "doubtAnswer"));
                o.put("likeCount", String.valueOf(db.where("courseDoubtLikes", l -> id.equals(Store.str(l, "doubtId"))).size()));
                o.put("isLike", liked(db, "courseDoubtLikes", "doubtId", id, c.userId()));
                rows.add(o);
            }
            return page(rows, c, 20);
        });
        // A question waits for the teacher's answer (doubtAnswer stays empty until then).
        s.route("POST", "api/share/course/doubt", Auth.USER, c -> {
            JsonObject course = visibleCourse(db, c.param("courseId", ""), c);
            if (!course.get("openDoubt").getAsBoolean()) {
                throw new Refusal("该课程未开放答疑");
            }
            String question = c.param("doubtQuestion", "").trim();
            if (question.isEmpty()) {
                throw new Refusal("请先输入内容");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", db.nextId());
            d.addProperty("courseId", Store.str(course, "id"));
            d.addProperty("userId", c.userId());
            d.addProperty("createTime", now(db));
            d.addProperty("doubtQuestion", question);
            db.array("courseDoubts").add(d);
            return true;
        });
        likes(s, db, "api/share/course/doubt/like", "courseDoubts", "courseDoubtLikes", "doubtId");

        // ---- section study (old v1) and its quiz ----
        // The section with the resources the user has reached (at least the first).
        s.route("GET", "api/share/userCourse/resources", Auth.USER, c -> {
            JsonObject section = db.require("courseSections", "id", c.seg(0), "章节不存在");
            if (join(db, c.userId(), Store.str(section, "courseId")) == null) {
                throw new Refusal("请先加入课程");
            }
            int current = Math.max(0, studiedIndex(db, c.userId(), section));
            List<Map<String, Object>> resources = new ArrayList<>();
            String currentId = null;
            JsonArray all = section.getAsJsonArray("resources");
            for (int i = 0; i < all.size(); i++) {
                JsonObject r = all.get(i).getAsJsonObject();
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", Store.str(r, "id"));
                o.put("resourceType", Store.str(r, "resourceType"));
                o.put("content", Store.str(r, "content"));
                o.put("resourceIndex", r.get("resourceIndex").getAsInt());
                o.put("nextResource", i + 1 < all.size() ? Store.str(all.get(i + 1).getAsJsonObject(), "id") : null);
                resources.add(o);
                if (r.get("resourceIndex").getAsInt() == current) {
                    currentId = Store.str(r, "id");
                }
            }
            String recordId = null;
            for (JsonObject rec : db.where("courseSectionExamRecords", r -> c.userId().equals(Store.str(r, "userId"))
                    && Store.str(section, "id").equals(Store.str(r, "sectionId")))) {
                recordId = Store.str(rec, "id");
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("title", Store.str(section, "title"));
            o.put("teacherAvatar", Store.str(section, "teacherAvatar"));
            o.put("teacherGender", Store.str(section, "teacherGender"));
            o.put("sectionExamId", recordId);
            o.put("currentResourceIndex", current);
            o.put("currentResourceId", currentId);
            o.put("sectionCatalogs", section.get("catalogs"));
            o.put("resources", resources);
            return o;
        });
        // The user has studied up to this resource (never back).
        s.route("POST", "api/share/userCourse/updateProgress", Auth.USER, c -> {
            String resourceId = c.seg(0);
            for (JsonObject section : db.list("courseSections")) {
                for (JsonElement e : section.getAsJsonArray("resources")) {
                    if (resourceId.equals(Store.str(e.getAsJsonObject(), "id"))) {
                        advance(db, c.userId(), section, e.getAsJsonObject().get("resourceIndex").getAsInt());
                        return true;
                    }
                }
            }
            throw new Refusal("资源不存在");
        });
        // The quiz of an exam resource, without its answers.
        s.route("GET", "api/share/userCourse/sectionExam", Auth.USER, c -> {
            JsonObject exam = db.require("courseSectionExams", "resourceId", c.seg(0), "测验不存在");
            List<Map<String, Object>> questions = new ArrayList<>();
            for (JsonElement e : exam.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", Store.str(q, "id"));
                o.put("questionType", Store.str(q, "questionType"));
                o.put("questionDesc", Store.str(q, "questionDesc"));
                o.put("questionOptions", q.get("options"));
                questions.add(o);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("timeMinutes", exam.get("timeMinutes").getAsInt());
            info.put("classQuestions", questions);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("title", Store.str(exam, "title"));
            o.put("ruleId", Store.str(exam, "ruleId"));
            o.put("resourceId", Store.str(exam, "resourceId"));
            o.put("sectionId", Store.str(exam, "sectionId"));
            o.put("info", info);
            return o;
        });
        // Grades a quiz once: a question scores when the chosen options equal the right ones.
        s.route("POST", "api/share/userCourse/sectionExam/submit", Auth.USER, c -> {
            JsonObject exam = db.require("courseSectionExams", "resourceId", c.param("resourceId", ""), "测验不存在");
            String resourceId = Store.str(exam, "resourceId");
            if (!db.where("courseSectionExamRecords", r -> c.userId().equals(Store.str(r, "userId")) && resourceId.equals(Store.str(r, "resourceId"))).isEmpty()) {
                throw new Refusal("您已完成本节测验");
            }
            JsonArray ques = c.body != null && c.body.has("ques") && c.body.get("ques").isJsonArray() ? c.body.getAsJsonArray("ques") : new JsonArray();
            JsonArray answers = new JsonArray();
            int score = 0;
            int total = 0;
            for (JsonElement e : exam.getAsJsonArray("questions")) {
                JsonObject q = e.getAsJsonObject();
                String given = "";
                for (JsonElement a : ques) {
                    if (Store.str(q, "id").equals(Store.str(a.getAsJsonObject(), "questionId"))) {
                        given = Store.str(a.getAsJsonObject(), "userAnswer");
                    }
                }
                boolean right = options(given).equals(options(Store.str(q, "rightAnswer")));
                total += q.get("score").getAsInt();
                score += right ? q.get("score").getAsInt() : 0;
                JsonObject a = new JsonObject();
                a.addProperty("questionId", Store.str(q, "id"));
                a.addProperty("userAnswer", String.join(",", options(given)));
                a.addProperty("right", right);
                answers.add(a);
            }
            JsonObject record = new JsonObject();
            record.addProperty("id", db.nextId());
            record.addProperty("userId", c.userId());
            record.addProperty("sectionId", Store.str(exam, "sectionId"));
            record.addProperty("resourceId", resourceId);
            record.addProperty("title", Store.str(exam, "title"));
            record.addProperty("examScore", score);
            record.addProperty("totalScore", total);
            record.addProperty("passScore", exam.get("passScore").getAsInt());
            record.addProperty("useTimeSeconds", c.intParam("useTimeSeconds", 0));
            record.addProperty("startTime", c.param("startTime"));
            record.addProperty("submitTime", now(db));
            record.add("answers", answers);
            db.array("courseSectionExamRecords").add(record);
            JsonObject section = db.find("courseSections", "id", Store.str(exam, "sectionId"));
            for (JsonElement e : section.getAsJsonArray("resources")) {
                if (resourceId.equals(Store.str(e.getAsJsonObject(), "id"))) {
                    advance(db, c.userId(), section, e.getAsJsonObject().get("resourceIndex").getAsInt());
                }
            }
            Map<String, String> o = new LinkedHashMap<>();
            o.put("id", Store.str(record, "id"));
            return o;
        });
        // A graded quiz record of the user: its score, each answer, each question with analysis.
        s.route("GET", "api/share/user/exam/daily/info", Auth.USER, c -> {
            JsonObject r = examRecord(db, c);
            Map<String, Object> o = new LinkedHashMap<>();
            for (String key : new String[]{"examScore", "passScore", "totalScore", "useTimeSeconds"}) {
                o.put(key, r.get(key).getAsInt());
            }
            o.put("title", Store.str(r, "title"));
            return o;
        });
        s.route("GET", "api/share/user/exam/daily/record", Auth.USER, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : examRecord(db, c).getAsJsonArray("answers")) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("isAnswerRight", e.getAsJsonObject().get("right").getAsBoolean() ? 1 : 0);
                o.put("userAnswer", Store.str(e.getAsJsonObject(), "userAnswer"));
                out.add(o);
            }
            return out;
        });
        s.route("GET", "api/share/user/exam/daily/question", Auth.USER, c -> {
            JsonObject r = examRecord(db, c);
            JsonObject exam = db.find("courseSectionExams", "resourceId", Store.str(r, "resourceId"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement a : r.getAsJsonArray("answers")) {
                JsonObject q = null;
                for (JsonElement e : exam.getAsJsonArray("questions")) {
                    if (Store.str(e.getAsJsonObject(), "id").equals(Store.str(a.getAsJsonObject(), "questionId"))) {
                        q = e.getAsJsonObject();
                    }
                }
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("questionId", Store.str(q, "id"));
                o.put("questionType", Store.str(q, "questionType"));
                o.put("questionDesc", Store.str(q, "questionDesc"));
                o.put("questionOptions", q.get("options"));
                o.put("rightAnswer", Store.str(q, "rightAnswer"));
                o.put("userAnswer", Store.str(a.getAsJsonObject(), "userAnswer"));
                o.put("isAnswerRight", a.getAsJsonObject().get("right").getAsBoolean() ? "1" : "0");
                o.put("questionAnalyse", Store.str(q, "analyse"));
                o.put("collectFlag", false);
                out.add(o);
            }
            return out;
        });
    }

    /** Like (POST) or unlike (DELETE) a row of the given collection by path id. */
    private static void likes(StubServer s, Store db, String path, String rows, String likes, String field) {
        s.route("POST", path, Auth.USER, c -> {
            String id = Store.str(db.require(rows, "id", c.seg(0), "内容不存在"), "id");
            if (liked(db, likes, field, id, c.userId())) {
                throw new Refusal("您已点过赞");
            }
            JsonObject like = new JsonObject();
            like.addProperty(field, id);
            like.addProperty("userId", c.userId());
            db.array(likes).add(like);
            return true;
        });
        s.route("DELETE", path, Auth.USER, c -> {
            for (JsonObject like : db.list(likes)) {
                if (c.seg(0).equals(Store.str(like, field)) && c.userId().equals(Store.str(like, "userId"))) {
                    db.remove(likes, like);
                    return true;
                }
            }
            throw new Refusal("尚未点赞");
        });
    }

    private static boolean liked(Store db, String likes, String field, String id, String userId) {
        return !db.where(likes, l -> id.equals(Store.str(l, field)) && userId.equals(Store.str(l, "userId"))).isEmpty();
    }

    /** The replies of a thread, oldest first, each naming whom it answers. */
    private static List<Map<String, Object>> replies(Store db, JsonObject thread) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject r : db.where("courseDiscussions", x -> Store.str(thread, "id").equals(Store.str(x, "mainId")))) {
            JsonObject to = r.has("toId") ? db.find("courseDiscussions", "id", Store.str(r, "toId")) : thread;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", Store.str(r, "id"));
            o.put("fromUsername", Store.str(r, "fromUsername"));
            o.put("toUsername", Store.str(to, "fromUsername"));
            o.put("avatarUrl", Store.str(r, "avatarUrl"));
            o.put("createTime", Store.str(r, "createTime"));
            o.put("discussContent", Store.str(r, "discussContent"));
            o.put("discussType", r.get("discussType").getAsInt());
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> newestFirst(Store db, String name, Predicate<JsonObject> test) {
        List<JsonObject> rows = db.where(name, test);
        Collections.reverse(rows);
        return rows;
    }

    /** One page of rows: current (from 1) and size from the call. */
    private static Map<String, Object> page(List<?> rows, Call c, int size) {
        int current = Math.max(1, c.intParam("current", 1));
        int n = Math.max(1, c.intParam("size", size));
        int from = (int) Math.min(rows.size(), (long) (current - 1) * n);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("records", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + n))));
        o.put("total", rows.size());
        o.put("current", current);
        o.put("size", n);
        return o;
    }

    /** System courses for all; a company's courses for its staff only. */
    private static boolean visible(JsonObject course, JsonObject user) {
        return "0".equals(Store.str(course, "courseSource"))
                || Store.str(course, "companyId") != null && Store.str(course, "companyId").equals(Store.str(user, "companyId"));
    }

    private static JsonObject visibleCourse(Store db, Call c) throws Refusal {
        return visibleCourse(db, c.seg(0), c);
    }

    private static JsonObject visibleCourse(Store db, String id, Call c) throws Refusal {
        JsonObject course = db.find("courses", "id", id);
        if (course == null || !visible(course, c.user)) {
            throw new Refusal("课程不存在");
        }
        return course;
    }

    /** A type id with its sub-types (a sub-type stands for itself). */
    private static Set<String> typeIds(Store db, String id) {
        Set<String> ids = new HashSet<>();
        if (id.isEmpty()) {
            return ids;
        }
        ids.add(id);
        JsonObject type = db.find("courseTypes", "id", id);
        if (type != null) {
            for (JsonElement e : type.getAsJsonArray("children")) {
                ids.add(Store.str(e.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    /** The user's joined courses, most recently studied first. */
    private static List<JsonObject> joins(Store db, String userId) {
        List<JsonObject> rows = db.where("courseJoins", j -> userId.equals(Store.str(j, "userId")));
        rows.sort(Comparator.comparing((JsonObject j) -> studied(db, j)).reversed());
        return rows;
    }

    private static JsonObject join(Store db, String userId, String courseId) {
        List<JsonObject> rows = db.where("courseJoins", j -> userId.equals(Store.str(j, "userId")) && courseId.equals(Store.str(j, "courseId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static LocalDateTime studied(Store db, JsonObject join) {
        String time = Store.str(join, "studyTime");
        return time != null ? LocalDateTime.parse(time, TIME)
                : db.today.minusDays(join.get("studyDaysAgo").getAsInt()).atTime(9, 0);
    }

    private static String now(Store db) {
        return LocalDateTime.of(db.today, LocalTime.now()).format(TIME);
    }

    /** The catalogue leaves (nodes naming a ware) under a node list, in order. */
    private static List<JsonObject> leaves(JsonArray nodes) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (n.has("wareId")) {
                out.add(n);
            }
            if (n.has("children")) {
                out.addAll(leaves(n.getAsJsonArray("children")));
            }
        }
        return out;
    }

    private static JsonObject catalogOf(JsonObject course, String wareId) {
        for (JsonObject n : leaves(course.getAsJsonArray("catalogs"))) {
            if (wareId.equals(Store.str(n, "wareId"))) {
                return n;
            }
        }
        return null;
    }

    private static JsonObject progressRow(Store db, String userId, String courseId, String wareId) {
        List<JsonObject> rows = db.where("courseWareProgress", p -> userId.equals(Store.str(p, "userId"))
                && courseId.equals(Store.str(p, "courseId")) && wareId.equals(Store.str(p, "wareId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static double progress(Store db, String userId, String courseId, String wareId) {
        JsonObject row = progressRow(db, userId, courseId, wareId);
        return row == null ? 0 : row.get("wareProgress").getAsDouble();
    }

    /** The course's progress in percent: the mean of its wares' progress. */
    private static int percent(Store db, String userId, JsonObject course) {
        List<JsonObject> leaves = leaves(course.getAsJsonArray("catalogs"));
        double sum = 0;
        for (JsonObject n : leaves) {
            sum += progress(db, userId, Store.str(course, "id"), Store.str(n, "wareId"));
        }
        return leaves.isEmpty() ? 0 : (int) Math.round(sum * 100 / leaves.size());
    }

    private static int unfinished(Store db, String userId, JsonObject course) {
        int n = 0;
        for (JsonObject leaf : leaves(course.getAsJsonArray("catalogs"))) {
            if (progress(db, userId, Store.str(course, "id"), Store.str(leaf, "wareId")) < 1) {
                n++;
            }
        }
        return n;
    }

    private static boolean complete(Store db, String userId, JsonObject course) {
        return join(db, userId, Store.str(course, "id")) != null && unfinished(db, userId, course) == 0;
    }

    private static int avTime(Store db, List<JsonObject> leaves) {
        int sum = 0;
        for (JsonObject n : leaves) {
            sum += db.find("courseWares", "id", Store.str(n, "wareId")).get("avTime").getAsInt();
        }
        return sum;
    }

    /** A course as a list row (HomeCompany.RecordsBean). */
    private static Map<String, Object> record(Store db, JsonObject user, JsonObject course) {
        String id = Store.str(course, "id");
        String userId = Store.str(user, "id");
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", id);
        o.put("courseName", Store.str(course, "courseName"));
        o.put("courseSource", Store.str(course, "courseSource"));
        o.put("coverImg", Store.str(course, "coverImg"));
        o.put("recommendImg", Store.str(course, "recommendImg"));
        o.put("studyHour", Store.str(course, "studyHour"));
        o.put("avTime", String.valueOf(avTime(db, leaves(course.getAsJsonArray("catalogs")))));
        o.put("inStudy", String.valueOf(course.get("learners").getAsInt() + db.where("courseJoins", j -> id.equals(Store.str(j, "courseId"))).size()));
        o.put("courseProgress", join(db, userId, id) == null ? null : String.valueOf(percent(db, userId, course)));
        return o;
    }

    /** A course with the user's status: "0" not joined, "1" studying, "2" completed. */
    private static Map<String, Object> detail(Store db, JsonObject user, JsonObject course) {
        String id = Store.str(course, "id");
        String userId = Store.str(user, "id");
        Map<String, Object> o = record(db, user, course);
        o.put("briefIntro", Store.str(course, "briefIntro"));
        o.put("recommendSource", Store.str(course, "recommendSource"));
        o.put("updateTime", Store.str(course, "updateTime"));
        o.put("studyStatus", join(db, userId, id) == null ? "0" : complete(db, userId, course) ? "2" : "1");
        o.put("haveEvaluate", !db.where("courseEvaluations", e -> id.equals(Store.str(e, "courseId")) && userId.equals(Store.str(e, "userId"))).isEmpty());
        for (String key : new String[]{"openEvaluate", "openDiscuss", "openDoubt"}) {
            o.put(key, course.get(key).getAsBoolean());
        }
        return o;
    }

    /** The catalogue with the user's progress and the ware to go on with (KeCStudy1Bean). */
    private static Map<String, Object> catalogue(Store db, JsonObject user, JsonObject course) {
        String courseId = Store.str(course, "id");
        String userId = Store.str(user, "id");
        JsonObject join = join(db, userId, courseId);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("courseProgress", (double) percent(db, userId, course));
        o.put("hasComplete", complete(db, userId, course) ? "1" : "0");
        o.put("leaveWare", String.valueOf(unfinished(db, userId, course)));
        JsonObject last = join == null || Store.str(join, "lastWareId") == null ? null : catalogOf(course, Store.str(join, "lastWareId"));
        if (last != null) {
            JsonObject row = progressRow(db, userId, courseId, Store.str(last, "wareId"));
            o.put("name", Store.str(last, "name"));
            o.put("lastStudyWare", Store.str(last, "wareId"));
            o.put("lastStudyCatalogId", Store.str(last, "id"));
            o.put("wareProgress", row == null ? 0 : row.get("wareProgress").getAsDouble());
            o.put("lastSeconds", row == null ? null : Store.str(row, "lastSeconds"));
            o.put("lastIndex", row == null ? null : Store.str(row, "lastIndex"));
        }
        o.put("catalogs", nodes(db, userId, course, course.getAsJsonArray("catalogs"), null));
        return o;
    }

    private static List<Map<String, Object>> nodes(Store db, String userId, JsonObject course, JsonArray nodes, String pid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            JsonObject n = nodes.get(i).getAsJsonObject();
            JsonArray children = n.has("children") ? n.getAsJsonArray("children") : new JsonArray();
            List<JsonObject> leaves = leaves(children);
            if (n.has("wareId")) {
                leaves.add(0, n);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", Store.str(n, "id"));
            o.put("name", Store.str(n, "name"));
            o.put("pid", pid);
            o.put("catalogIndex", String.valueOf(i + 1));
            o.put("courseId", Store.str(course, "id"));
            o.put("catalogType", n.has("wareId") ? "ware" : "chapter");
            o.put("sectionCount", String.valueOf(leaves.size()));
            o.put("avTime", avTime(db, leaves));
            o.put("studyHour", leaves.size());
            if (n.has("wareId")) {
                JsonObject ware = db.find("courseWares", "id", Store.str(n, "wareId"));
                JsonObject row = progressRow(db, userId, Store.str(course, "id"), Store.str(ware, "id"));
                double value = row == null ? 0 : row.get("wareProgress").getAsDouble();
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("wareProgress", value);
                p.put("lastSeconds", row == null ? null : Store.str(row, "lastSeconds"));
                p.put("lastIndex", row == null ? null : Store.str(row, "lastIndex"));
                p.put("hasComplete", value >= 1 ? 1 : 0);
                p.put("studiedHour", value >= 1 ? "1" : "0");
                o.put("wareId", Store.str(ware, "id"));
                o.put("wareType", Store.str(ware, "type"));
                o.put("wareCount", String.valueOf(ware.getAsJsonArray("urls").size()));
                o.put("wareProgress", p);
            }
            o.put("children", nodes(db, userId, course, children, Store.str(n, "id")));
            out.add(o);
        }
        return out;
    }

    /** The last resource index the user has studied in a section, -1 for none. */
    private static int studiedIndex(Store db, String userId, JsonObject section) {
        for (JsonObject p : db.list("courseSectionProgress")) {
            if (userId.equals(Store.str(p, "userId")) && Store.str(section, "id").equals(Store.str(p, "sectionId"))) {
                return p.get("studiedIndex").getAsInt();
            }
        }
        return -1;
    }

    private static void advance(Store db, String userId, JsonObject section, int index) {
        for (JsonObject p : db.list("courseSectionProgress")) {
            if (userId.equals(Store.str(p, "userId")) && Store.str(section, "id").equals(Store.str(p, "sectionId"))) {
                p.addProperty("studiedIndex", Math.max(index, p.get("studiedIndex").getAsInt()));
                return;
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        p.addProperty("sectionId", Store.str(section, "id"));
        p.addProperty("studiedIndex", index);
        db.array("courseSectionProgress").add(p);
    }

    /** "C, A" and "A,C" are the same choice. */
    private static Set<String> options(String answer) {
        Set<String> out = new TreeSet<>();
        for (String a : Arrays.asList(answer == null ? new String[0] : answer.split(","))) {
            if (!a.trim().isEmpty()) {
                out.add(a.trim());
            }
        }
        return out;
    }

    private static JsonObject examRecord(Store db, Call c) throws Refusal {
        JsonObject r = db.find("courseSectionExamRecords", "id", c.seg(0));
        if (r == null || !c.userId().equals(Store.str(r, "userId"))) {
            throw new Refusal("记录不存在");
        }
        return r;
    }
}
