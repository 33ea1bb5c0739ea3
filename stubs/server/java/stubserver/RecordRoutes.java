/*
 * The stand-in server's routes for answer records, reports, analyses, wrong and collected
 * questions and error reports (not the real backend's).
 *
 * Data (see ExamRoutes for the questions and records): "quizWrong" {userId, questionId,
 * userAnswer [option ids], day|daysAgo, time} is a user's wrong-question book, one row a question,
 * written when a graded paper has it wrong; "quizCollections" {userId, questionId, day|daysAgo,
 * time}; "quizFeedback" {id, userId, questionId, feedbackDesc, createTime} holds the error
 * reports; "quizQuestionVersions" {questionId, questionVersion, questionDesc, createTime} the
 * earlier versions of questions that were corrected.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class RecordRoutes {

    /** The type codes the question lists and details use for queType 1, 2 and 3. */
    private static final List<String> TYPES = Arrays.asList("single_choice", "multiple_choice", "judge_que");

    private RecordRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // The user's daily papers and company exams, newest first, paged.
        s.route("GET", "api/share/user/exam/v2/daily/history", Auth.USER, c -> page(c, records(db, c.userId(), "daily")));
        s.route("GET", "api/share/user/exam/record/company", Auth.USER, c -> page(c, records(db, c.userId(), "company")));

        // A record's report: score, the right/wrong card, and how it stands among the records of
        // the same paper (the day's daily papers, or the attempts at the same exam).
        s.route("GET", "api/share/user/exam/record/report", Auth.USER, c -> {
            JsonObject rec = record(db, c);
            ExamRoutes.Graded g = ExamRoutes.grade(db, rec);
            List<JsonObject> peers = db.where("quizRecords", r -> Store.str(rec, "kind").equals(Store.str(r, "kind"))
                    && ("daily".equals(Store.str(r, "kind")) ? db.day(r).equals(db.day(rec))
                    : Store.str(rec, "examId").equals(Store.str(r, "examId"))));
            peers.sort((a, b) -> ExamRoutes.stamp(db, a).compareTo(ExamRoutes.stamp(db, b)));
            int sum = 0;
            int lower = 0;
            Set<String> users = new HashSet<>();
            for (JsonObject r : peers) {
                int score = ExamRoutes.grade(db, r).score;
                sum += score;
                lower += score < g.score ? 1 : 0;
                users.add(Store.str(r, "userId"));
            }
            List<Map<String, Integer>> cards = new ArrayList<>();
            for (int status : g.status) {
                Map<String, Integer> card = new LinkedHashMap<>();
                card.put("status", status);
                cards.add(card);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("title", Store.str(rec, "title"));
            o.put("examScore", g.score);
            o.put("totalScore", g.total);
            o.put("avg", String.valueOf(Math.round(sum * 10.0 / peers.size()) / 10.0));
            o.put("defeatRateStr", (peers.size() == 1 ? 100 : lower * 100 / (peers.size() - 1)) + "%");
            o.put("num", String.valueOf(peers.indexOf(rec) + 1));
            o.put("totalAnswer", String.valueOf(users.size()));
            o.put("subTime", ExamRoutes.stamp(db, rec));
            o.put("useTimeSeconds", rec.get("useTimeSeconds").getAsInt());
            o.put("queList", cards);
            return o;
        });

        // A record's analysis: each question with its options as shown, the right answer, the
        // user's answer and whether the user has collected it.
        s.route("GET", "api/share/user/exam/record/analyze", Auth.USER, c -> {
            JsonObject rec = record(db, c);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : rec.getAsJsonArray("ques")) {
                JsonObject answer = e.getAsJsonObject();
                JsonObject q = db.find("quizQuestions", "id", Store.str(answer, "id"));
                List<String> shown = ExamRoutes.strings(answer, "originOptions");
                List<String> chosen = ExamRoutes.strings(answer, "userAnswer");
                List<String> right = ExamRoutes.rightIds(q);
                List<JsonObject> options = ExamRoutes.options(q);
                if (shown.size() == options.size()) {
                    options.sort((a, b) -> shown.indexOf(Store.str(a, "id")) - shown.indexOf(Store.str(b, "id")));
                }
                String type = String.valueOf(q.get("queType").getAsInt());
                List<Map<String, String>> rows = new ArrayList<>();
                List<String> rightIds = new ArrayList<>();
                List<String> rightFlags = new ArrayList<>();
                List<String> userIds = new ArrayList<>();
                List<String> userFlags = new ArrayList<>();
                for (JsonObject op : options) {
                    String id = Store.str(op, "id");
                    String flag = Store.str(op, "idFlag");
                    Map<String, String> row = new LinkedHashMap<>();
                    row.put("idFlag", flag);
                    row.put("optionDesc", Store.str(op, "opDesc"));
                    row.put("isRight", right.contains(id) ? "1" : "0");
                    row.put("isUserChoose", chosen.contains(id) ? "1" : "0");
                    row.put("questionType", type);
                    rows.add(row);
                    if (right.contains(id)) {
                        rightIds.add(id);
                        rightFlags.add(flag);
                    }
                    if (chosen.contains(id)) {
                        userIds.add(id);
                        userFlags.add(flag);
                    }
                }
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("questionId", Store.str(q, "id"));
                o.put("questionDesc", Store.str(q, "queTitle"));
                o.put("questionType", type);
                o.put("questionAnalyse", Store.str(q, "queAnalyse"));
                o.put("questionOptions", rows);
                o.put("rightAnswer", rightIds);
                o.put("rightAnswerFlag", rightFlags);
                o.put("userAnswer", userIds);
                o.put("userAnswerFlag", userFlags);
                o.put("collectFlag", ExamRoutes.collected(db, c.userId(), Store.str(q, "id")));
                out.add(o);
            }
            return out;
        });

        // The wrong-question book: counts (no id), or one question with the user's wrong answer.
        s.route("GET", "api/share/question/wrong", Auth.USER, c -> {
            if (c.rest.isEmpty()) {
                return counts(db, "quizWrong", c.userId());
            }
            JsonObject wrong = wrongRow(db, c.userId(), c.seg(0));
            if (wrong == null) {
                throw new Refusal("错题不存在");
            }
            return detail(db, c, c.seg(0), wrong);
        });
        s.route("GET", "api/share/question/wrong/page", Auth.USER, c -> page(c, rows(db, c, "quizWrong")));
        s.route("GET", "api/share/question/wrong/delete", Auth.USER, c -> {
            JsonObject wrong = wrongRow(db, c.userId(), c.seg(0));
            if (wrong == null) {
                throw new Refusal("错题不存在");
            }
            return db.remove("quizWrong", wrong);
        });
        s.route("GET", "api/share/question/wrong/clear", Auth.USER, c -> clear(db, c, "quizWrong"));

        // Collected questions: counts, the list, collect, uncollect, clear.
        s.route("GET", "api/share/question/collection", Auth.USER, c -> counts(db, "quizCollections", c.userId()));
        s.route("GET", "api/share/question/collection/page", Auth.USER, c -> page(c, rows(db, c, "quizCollections")));
        s.route("POST", "api/share/question/collection/collect", Auth.USER, c -> {
            JsonObject q = db.require("quizQuestions", "id", c.param("questionId", ""), "题目不存在");
            if (!ExamRoutes.collected(db, c.userId(), Store.str(q, "id"))) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", c.userId());
                row.addProperty("questionId", Store.str(q, "id"));
                row.addProperty("day", db.today.toString());
                row.addProperty("time", ExamRoutes.now(db).substring(11));
                db.array("quizCollections").add(row);
            }
            return true;
        });
        s.route("GET", "api/share/question/collection/delete", Auth.USER, c -> {
            String id = c.seg(0);
            List<JsonObject> rows = db.where("quizCollections", r -> c.userId().equals(Store.str(r, "userId"))
                    && id.equals(Store.str(r, "questionId")));
            if (rows.isEmpty()) {
                throw new Refusal("未收藏该题");
            }
            return db.remove("quizCollections", rows.get(0));
        });
        s.route("GET", "api/share/question/collection/clear", Auth.USER, c -> clear(db, c, "quizCollections"));

        // One question with its right answer (the collected-question detail).
        s.route("GET", "api/share/question", Auth.USER, c -> detail(db, c, c.seg(0), null));

        // Error reports on a question, and the versions the question has had.
        s.route("POST", "api/share/classquestionfeedback/submit", Auth.USER, c -> {
            JsonObject q = db.require("quizQuestions", "id", c.param("questionId", ""), "题目不存在");
            String desc = c.param("feedbackDesc", "").trim();
            if (desc.isEmpty()) {
                throw new Refusal("请填写纠错内容");
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", db.nextId());
            row.addProperty("userId", c.userId());
            row.addProperty("questionId", Store.str(q, "id"));
            row.addProperty("feedbackDesc", desc);
            row.addProperty("createTime", ExamRoutes.now(db));
            db.array("quizFeedback").add(row);
            return true;
        });
        s.route("GET", "api/share/classquestionhistory/list", Auth.USER, c -> {
            JsonObject q = db.require("quizQuestions", "id", c.seg(0), "题目不存在");
            List<JsonObject> versions = db.where("quizQuestionVersions", v -> Store.str(q, "id").equals(Store.str(v, "questionId")));
            if (versions.isEmpty()) {
                JsonObject only = new JsonObject();
                only.addProperty("questionId", Store.str(q, "id"));
                only.addProperty("questionVersion", "1");
                only.addProperty("questionDesc", Store.str(q, "queTitle"));
                versions.add(only);
            }
            versions.sort((a, b) -> Integer.parseInt(Store.str(b, "questionVersion")) - Integer.parseInt(Store.str(a, "questionVersion")));
            return versions;
        });
    }

    static JsonObject wrongRow(Store db, String userId, String questionId) {
        for (JsonObject r : db.where("quizWrong", r -> userId.equals(Store.str(r, "userId")))) {
            if (questionId.equals(Store.str(r, "questionId"))) {
                return r;
            }
        }
        return null;
    }

    /** The record named by the path, if it is the user's. */
    private static JsonObject record(Store db, Call c) throws Refusal {
        JsonObject rec = db.require("quizRecords", "id", c.seg(0), "记录不存在");
        if (!c.userId().equals(Store.str(rec, "userId"))) {
            throw new Refusal("记录不存在");
        }
        return rec;
    }

    private static List<Map<String, Object>> records(Store db, String userId, String kind) {
        List<JsonObject> mine = db.where("quizRecords", r -> userId.equals(Store.str(r, "userId")) && kind.equals(Store.str(r, "kind")));
        mine.sort((a, b) -> ExamRoutes.stamp(db, b).compareTo(ExamRoutes.stamp(db, a)));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject r : mine) {
            ExamRoutes.Graded g = ExamRoutes.grade(db, r);
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", Store.str(r, "id"));
            o.put("title", Store.str(r, "title"));
            o.put("examScore", String.valueOf(g.score));
            o.put("totalScore", String.valueOf(g.total));
            o.put("useTimeSeconds", r.get("useTimeSeconds").getAsInt());
            o.put("subTime", ExamRoutes.stamp(db, r));
            out.add(o);
        }
        return out;
    }

    /** One page (current from 1, size) of a list, as {records, total, current, size}. */
    private static Map<String, Object> page(Call c, List<?> all) {
        int current = Math.max(1, c.intParam("current", 1));
        int size = Math.max(1, c.intParam("size", 10));
        int from = Math.min(all.size(), (current - 1) * size);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        o.put("total", all.size());
        o.put("current", current);
        o.put("size", size);
        return o;
    }

    /** The user's rows of the wrong book or collection, filtered by queType and today=true. */
    private static List<JsonObject> filtered(Store db, Call c, String name) {
        String type = c.param("queType");
        boolean today = "true".equals(c.param("today"));
        return db.where(name, r -> {
            JsonObject q = db.find("quizQuestions", "id", Store.str(r, "questionId"));
            return c.userId().equals(Store.str(r, "userId"))
                    && (type == null || type.equals(String.valueOf(q.get("queType").getAsInt())))
                    && (!today || db.day(r).equals(db.today));
        });
    }

    private static List<Map<String, String>> rows(Store db, Call c, String name) {
        List<JsonObject> rows = filtered(db, c, name);
        rows.sort((a, b) -> ExamRoutes.stamp(db, b).compareTo(ExamRoutes.stamp(db, a)));
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject q = db.find("quizQuestions", "id", Store.str(r, "questionId"));
            Map<String, String> o = new LinkedHashMap<>();
            o.put("questionId", Store.str(q, "id"));
            o.put("questionDesc", Store.str(q, "queTitle"));
            o.put("questionType", TYPES.get(q.get("queType").getAsInt() - 1));
            o.put("title", ExamRoutes.bankName(db, q));
            o.put("updateTime", ExamRoutes.stamp(db, r));
            out.add(o);
        }
        return out;
    }

    private static boolean clear(Store db, Call c, String name) {
        for (JsonObject r : filtered(db, c, name)) {
            db.remove(name, r);
        }
        return true;
    }

    /** {sum, dayNum, queInfoList [{queType, count}]} of the user's rows. */
    private static Map<String, Object> counts(Store db, String name, String userId) {
        int[] byType = new int[3];
        int sum = 0;
        int today = 0;
        for (JsonObject r : db.where(name, r -> userId.equals(Store.str(r, "userId")))) {
            JsonObject q = db.find("quizQuestions", "id", Store.str(r, "questionId"));
            byType[q.get("queType").getAsInt() - 1]++;
            sum++;
            today += db.day(r).equals(db.today) ? 1 : 0;
        }
        List<Map<String, Integer>> info = new ArrayList<>();
        for (int t = 1; t <= 3; t++) {
            Map<String, Integer> o = new LinkedHashMap<>();
            o.put("queType", t);
            o.put("count", byType[t - 1]);
            info.add(o);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("sum", sum);
        o.put("dayNum", today);
        o.put("queInfoList", info);
        return o;
    }

    /** A question as the detail screens read it; answers are flags joined by commas ("A,C"). */
    private static Map<String, Object> detail(Store db, Call c, String id, JsonObject wrong) throws Refusal {
        JsonObject q = db.require("quizQuestions", "id", id, "题目不存在");
        String type = TYPES.get(q.get("queType").getAsInt() - 1);
        List<String> right = ExamRoutes.rightIds(q);
        List<String> chosen = ExamRoutes.strings(wrong, "userAnswer");
        List<Map<String, String>> options = new ArrayList<>();
        List<String> userFlags = new ArrayList<>();
        for (JsonObject op : ExamRoutes.options(q)) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("idFlag", Store.str(op, "idFlag"));
            m.put("optionDesc", Store.str(op, "opDesc"));
            m.put("isRight", right.contains(Store.str(op, "id")) ? "1" : "0");
            m.put("questionType", type);
            options.add(m);
            if (chosen.contains(Store.str(op, "id"))) {
                userFlags.add(Store.str(op, "idFlag"));
            }
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("questionId", id);
        o.put("questionDesc", Store.str(q, "queTitle"));
        o.put("questionType", type);
        o.put("questionAnalyse", Store.str(q, "queAnalyse"));
        o.put("questionOptions", options);
        o.put("rightAnswer", Store.str(q, "answer"));
        o.put("userAnswer", wrong == null ? null : String.join(",", userFlags));
        o.put("createTime", wrong == null ? null : ExamRoutes.stamp(db, wrong));
        o.put("collectFlag", ExamRoutes.collected(db, c.userId(), id));
        return o;
    }
}
