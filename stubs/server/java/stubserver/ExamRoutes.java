/*
 * The stand-in server's quiz routes (not the real backend's): question banks, the daily paper (one
 * a day, graded here on hand-in), the practice paper (graded on the device, so it carries its
 * answers), challenge runs and the company exams with their check codes.
 *
 * Data: "quizBanks" {id, typeTitle, bankName}; "quizQuestions" {id, bankId, queType (1 single
 * choice, 2 multiple choice, 3 true/false), queTitle, queAnalyse, options [{idFlag, opDesc}],
 * answer "A,C"}; an option's id is its question's id followed by its flag ("103B").
 * "companyExams" {id, companyId, monthly, examTitle, examMinutes, passScore, limitAnswerTime,
 * openCheckCode, checkCode, openCheckFace, startDaysAgo, endDaysAhead, questionIds...}.
 * Graded papers go to "quizRecords" {id, userId, kind daily|company, examId, title, day|daysAgo,
 * time, useTimeSeconds, queScore, ques [{id, userAnswer [option ids], originOptions}]}, and the
 * questions answered wrong to the user's wrong-question book "quizWrong" (see RecordRoutes).
 * Per-user state: "quizPostBanks" {userId, bankIds} (the banks of the last daily paper),
 * "quizPapers" {userId, day, questionIds} (today's daily paper until it is handed in),
 * "quizExamChecks" {userId, examId} (a check code passed, good for one attempt) and
 * "quizChallenges" {id, userId, day, order, served, ended, points}. A graded daily paper adds a
 * row to "dailyExamRecords", an ended challenge one to "challengeRecords" and its points to
 * "pointRecords".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class ExamRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final Random RANDOM = new Random();
    /** Questions and the score of each: the daily paper, the practice paper, a company exam. */
    private static final int DAILY_SIZE = 5, DAILY_SCORE = 20, TEST_SIZE = 10, TEST_SCORE = 10, EXAM_SCORE = 10;
    /** Seconds for a challenge question; challenge points a day at most (one a right answer). */
    private static final int CHALLENGE_SECONDS = 20, CHALLENGE_POINTS = 10;

    private ExamRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // The banks grouped by type, in the order of the seed.
        s.route("GET", "api/share/user/exam/v2/queBanks", Auth.USER, c -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (JsonObject b : db.list("quizBanks")) {
                Map<String, Object> g = groups.computeIfAbsent(Store.str(b, "typeTitle"), t -> {
                    Map<String, Object> o = new LinkedHashMap<>();
                    o.put("typeTitle", t);
                    o.put("queBankVos", new ArrayList<Map<String, String>>());
                    return o;
                });
                Map<String, String> bank = new LinkedHashMap<>();
                bank.put("id", Store.str(b, "id"));
                bank.put("bankName", Store.str(b, "bankName"));
                @SuppressWarnings("unchecked")
                List<Map<String, String>> banks = (List<Map<String, String>>) g.get("queBankVos");
                banks.add(bank);
            }
            return new ArrayList<>(groups.values());
        });

        // The banks of the user's last daily paper, as numbers (the app strips the brackets).
        s.route("GET", "api/share/user/exam/v2/postBanks", Auth.USER, c -> {
            JsonObject saved = db.find("quizPostBanks", "userId", c.userId());
            return saved == null ? new JsonArray() : saved.get("bankIds");
        });

        // Whether the user has handed in today's daily paper (the task centre asks the old path).
        StubServer.Handler answered = c -> answeredToday(db, c.userId());
        s.route("GET", "api/share/user/exam/v2/daily/isAnswer", Auth.USER, answered);
        s.route("GET", "api/share/user/exam/daily/isAnswer", Auth.USER, answered);

        // Today's daily paper, drawn from at least two banks, without its answers.
        s.route("POST", "api/share/user/exam/v2/daily/paper", Auth.USER, c -> {
            String userId = c.userId();
            if (answeredToday(db, userId)) {
                throw new Refusal("今日已答过题，请明天再来");
            }
            List<String> banks = strings(c.body, "bankIds");
            if (banks.size() < 2) {
                throw new Refusal("至少选择2个题库");
            }
            List<JsonObject> drawn = draw(db, banks, DAILY_SIZE);
            JsonArray bankIds = new JsonArray();
            for (String id : banks) {
                bankIds.add(Integer.parseInt(id));
            }
            put(db, "quizPostBanks", userId).add("bankIds", bankIds);
            JsonObject paper = put(db, "quizPapers", userId);
            paper.addProperty("day", db.today.toString());
            paper.add("questionIds", ids(drawn));
            return paper(db, userId, drawn, "10", DAILY_SCORE, false);
        });

        // A practice paper: the device grades it, so it comes with answers and analyses, untimed.
        s.route("POST", "api/share/user/exam/v2/test/paper", Auth.USER, c -> {
            List<String> banks = strings(c.body, "bankIds");
            if (banks.isEmpty()) {
                throw new Refusal("请选择题库");
            }
            return paper(db, c.userId(), draw(db, banks, TEST_SIZE), "-1", TEST_SCORE, true);
        });

        // Hands in today's daily paper: graded, recorded, counted in the daily figures.
        s.route("POST", "api/share/user/exam/v2/daily/submit", Auth.USER, c -> {
            String userId = c.userId();
            if (answeredToday(db, userId)) {
                throw new Refusal("今日已答过题，请明天再来");
            }
            JsonObject paper = db.find("quizPapers", "userId", userId);
            if (paper == null || !db.today.toString().equals(Store.str(paper, "day"))) {
                throw new Refusal("试卷已失效，请重新开始答题");
            }
            JsonObject rec = record(db, c, "daily", null, "每日答题", DAILY_SCORE, paper.getAsJsonArray("questionIds"));
            db.remove("quizPapers", paper);
            Graded g = grade(db, rec);
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("day", db.today.toString());
            row.addProperty("questionNum", g.status.size());
            row.addProperty("rightNum", g.right);
            row.addProperty("score", g.score);
            db.array("dailyExamRecords").add(row);
            return Collections.singletonMap("id", Store.str(rec, "id"));
        });

        // Today's challenge points against the day's cap, for the header of the quiz home.
        s.route("GET", "api/share/userpointstask/challengeList", Auth.USER, c -> {
            Map<String, Integer> o = new LinkedHashMap<>();
            o.put("points", challengePoints(db, c.userId()));
            o.put("taskPoints", CHALLENGE_POINTS);
            return o;
        });

        // A challenge run: single-choice and true/false questions in a random order, the first
        // two now, one more each time the app pulls.
        s.route("GET", "api/share/challengeExam/start", Auth.USER, c -> {
            List<JsonObject> pool = db.where("quizQuestions", q -> q.get("queType").getAsInt() != 2);
            Collections.shuffle(pool, RANDOM);
            JsonObject run = new JsonObject();
            run.addProperty("id", db.nextId());
            run.addProperty("userId", c.userId());
            run.addProperty("day", db.today.toString());
            run.add("order", ids(pool));
            run.addProperty("served", Math.min(2, pool.size()));
            run.addProperty("ended", false);
            run.addProperty("points", 0);
            db.array("quizChallenges").add(run);
            List<Map<String, Object>> first = new ArrayList<>();
            for (JsonObject q : pool.subList(0, run.get("served").getAsInt())) {
                first.add(challengeQuestion(q));
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", Store.str(run, "id"));
            o.put("quesions", first);
            return o;
        });

        // The run's next question, or null when the pool is used up.
        s.route("GET", "api/share/challengeExam/pullNewQuestion", Auth.USER, c -> {
            JsonObject run = challenge(db, c, c.seg(0));
            int served = run.get("served").getAsInt();
            JsonArray order = run.getAsJsonArray("order");
            if (served >= order.size()) {
                return JsonNull.INSTANCE;
            }
            run.addProperty("served", served + 1);
            return challengeQuestion(db.find("quizQuestions", "id", order.get(served).getAsString()));
        });

        // Ends a run with its count of right answers in a row: a challenge record, and one point
        // a right answer up to the day's cap; replies the points given.
        s.route("POST", "api/share/challengeExam/end", Auth.USER, c -> {
            String userId = c.userId();
            JsonObject run = challenge(db, c, c.param("chaId", ""));
            int served = run.get("served").getAsInt();
            int right = c.intParam("rightQuestionNum", -1);
            if (right < 0 || right > served) {
                throw new Refusal("答题数异常");
            }
            int points = Math.max(0, Math.min(right, CHALLENGE_POINTS - challengePoints(db, userId)));
            run.addProperty("ended", true);
            run.addProperty("points", points);
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("day", db.today.toString());
            row.addProperty("questionNum", Math.min(right + 1, served));
            row.addProperty("rightNum", right);
            row.addProperty("score", right * 10);
            db.array("challengeRecords").add(row);
            if (points > 0) {
                JsonObject p = new JsonObject();
                p.addProperty("userId", userId);
                p.addProperty("addPoint", points);
                p.addProperty("itemDesc", "挑战答题");
                p.addProperty("createTime", now(db));
                p.addProperty("scoreType", "3");
                db.array("pointRecords").add(p);
            }
            return points;
        });

        // The exam card: the given exam, or this month's exam of the user's company, with the
        // user's attempts.
        s.route("GET", "api/share/exam/company/month", Auth.USER, c -> {
            JsonObject exam = exam(db, c, c.param("examId"));
            String userId = c.userId();
            int total = exam.getAsJsonArray("questionIds").size();
            Map<String, Object> o = new LinkedHashMap<>();
            for (String k : Arrays.asList("id", "examTitle", "examTip", "ruleInfo", "examMinutes", "passScore",
                    "limitAnswerTime", "recommendSource")) {
                o.put(k, Store.str(exam, k));
            }
            o.put("openCheckCode", exam.get("openCheckCode").getAsInt());
            o.put("openCheckFace", exam.get("openCheckFace").getAsInt());
            o.put("startTime", start(db, exam) + " 00:00:00");
            o.put("endTime", end(db, exam) + " 23:59:59");
            o.put("totalQues", String.valueOf(total));
            o.put("totalScore", String.valueOf(total * EXAM_SCORE));
            o.put("leafLimitAnswerTime", String.valueOf(attemptsLeft(db, exam, userId)));
            o.put("startStatus", status(db, exam, userId));
            List<Map<String, String>> records = new ArrayList<>();
            for (JsonObject r : attempts(db, exam, userId)) {
                Map<String, String> a = new LinkedHashMap<>();
                a.put("id", Store.str(r, "id"));
                a.put("subTime", stamp(db, r));
                records.add(a);
            }
            records.sort((a, b) -> b.get("subTime").compareTo(a.get("subTime")));
            o.put("records", records);
            return o;
        });

        // The check code of an exam: true lets one attempt start.
        s.route("POST", "api/share/exam/check", Auth.USER, c -> {
            JsonObject exam = exam(db, c, c.param("id", ""));
            boolean ok = c.param("checkCode", "").equals(Store.str(exam, "checkCode"));
            if (ok && check(db, exam, c.userId()) == null) {
                JsonObject pass = new JsonObject();
                pass.addProperty("userId", c.userId());
                pass.addProperty("examId", Store.str(exam, "id"));
                db.array("quizExamChecks").add(pass);
            }
            return ok;
        });

        // The exam's paper, without answers, while it is open to the user.
        s.route("GET", "api/share/que/exam", Auth.USER, c -> {
            JsonObject exam = open(db, c, c.seg(0));
            List<JsonObject> questions = new ArrayList<>();
            for (JsonElement id : exam.getAsJsonArray("questionIds")) {
                questions.add(db.find("quizQuestions", "id", id.getAsString()));
            }
            return paper(db, c.userId(), questions, Store.str(exam, "examMinutes"), EXAM_SCORE, false);
        });

        // Hands in an exam paper: graded and recorded; a passed check code is used up.
        s.route("POST", "api/share/que/exam", Auth.USER, c -> {
            JsonObject exam = open(db, c, c.param("examId", ""));
            JsonObject pass = check(db, exam, c.userId());
            if (pass != null) {
                db.remove("quizExamChecks", pass);
            }
            JsonObject rec = record(db, c, "company", Store.str(exam, "id"), Store.str(exam, "examTitle"), EXAM_SCORE,
                    exam.getAsJsonArray("questionIds"));
            return Collections.singletonMap("id", Store.str(rec, "id"));
        });
    }

    /** Per question: 1 right, 0 wrong, 2 not answered; with the count right and the scores. */
    static final class Graded {
        final List<Integer> status = new ArrayList<>();
        int right;
        int score;
        int total;
    }

    /** A question is right when the options chosen are exactly its right options. */
    static Graded grade(Store db, JsonObject rec) {
        Graded g = new Graded();
        int each = rec.get("queScore").getAsInt();
        for (JsonElement e : rec.getAsJsonArray("ques")) {
            JsonObject q = db.find("quizQuestions", "id", Store.str(e.getAsJsonObject(), "id"));
            Set<String> chosen = new HashSet<>(strings(e.getAsJsonObject(), "userAnswer"));
            boolean right = !chosen.isEmpty() && chosen.equals(new HashSet<>(rightIds(q)));
            g.status.add(right ? 1 : chosen.isEmpty() ? 2 : 0);
            g.right += right ? 1 : 0;
            g.score += right ? each : 0;
            g.total += each;
        }
        return g;
    }

    static List<String> rightIds(JsonObject q) {
        List<String> ids = new ArrayList<>();
        for (String flag : Store.str(q, "answer").split(",")) {
            ids.add(Store.str(q, "id") + flag);
        }
        return ids;
    }

    /** The question's options, each with its id. */
    static List<JsonObject> options(JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("id", Store.str(q, "id") + Store.str(o, "idFlag"));
            out.add(o);
        }
        return out;
    }

    static String bankName(Store db, JsonObject q) {
        JsonObject bank = db.find("quizBanks", "id", Store.str(q, "bankId"));
        return bank == null ? null : Store.str(bank, "bankName");
    }

    static boolean collected(Store db, String userId, String questionId) {
        return !db.where("quizCollections", r -> userId.equals(Store.str(r, "userId"))
                && questionId.equals(Store.str(r, "questionId"))).isEmpty();
    }

    /** "yyyy-MM-dd HH:mm:ss" of a dated row. */
    static String stamp(Store db, JsonObject o) {
        return db.day(o) + " " + Store.str(o, "time");
    }

    static String now(Store db) {
        return db.today + " " + LocalTime.now().format(TIME);
    }

    static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(field) && o.get(field).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(field)) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    private static boolean answeredToday(Store db, String userId) {
        return !db.where("quizRecords", r -> "daily".equals(Store.str(r, "kind"))
                && userId.equals(Store.str(r, "userId")) && db.day(r).equals(db.today)).isEmpty();
    }

    /** `size` questions at random from the given banks, each of which must exist. */
    private static List<JsonObject> draw(Store db, List<String> banks, int size) throws Refusal {
        for (String id : banks) {
            db.require("quizBanks", "id", id, "题库不存在");
        }
        List<JsonObject> pool = db.where("quizQuestions", q -> banks.contains(Store.str(q, "bankId")));
        Collections.shuffle(pool, RANDOM);
        return pool.subList(0, Math.min(size, pool.size()));
    }

    private static JsonArray ids(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(Store.str(r, "id"));
        }
        return a;
    }

    /** The user's row of a per-user collection, created when missing. */
    private static JsonObject put(Store db, String name, String userId) {
        JsonObject row = db.find(name, "userId", userId);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("userId", userId);
            db.array(name).add(row);
        }
        return row;
    }

    private static Map<String, Object> paper(Store db, String userId, List<JsonObject> questions, String minutes,
                                             int score, boolean withAnswers) {
        List<Map<String, Object>> ques = new ArrayList<>();
        for (JsonObject q : questions) {
            String id = Store.str(q, "id");
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", id);
            o.put("queType", q.get("queType").getAsInt());
            o.put("queTitle", Store.str(q, "queTitle"));
            o.put("queScore", score);
            o.put("icCollect", collected(db, userId, id));
            List<Map<String, Object>> options = new ArrayList<>();
            int i = 1;
            for (JsonObject op : options(q)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Store.str(op, "id"));
                m.put("idFlag", Store.str(op, "idFlag"));
                m.put("opIndex", String.valueOf(i++));
                m.put("opDesc", Store.str(op, "opDesc"));
                m.put("queType", q.get("queType").getAsInt());
                options.add(m);
            }
            o.put("options", options);
            if (withAnswers) {
                o.put("rightAnswer", rightIds(q));
                o.put("rightAnswerFlags", Arrays.asList(Store.str(q, "answer").split(",")));
                o.put("queAnalyse", Store.str(q, "queAnalyse"));
            }
            ques.add(o);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("examMinutes", minutes);
        o.put("startDate", now(db));
        o.put("ques", ques);
        return o;
    }

    /**
     * Records a handed-in paper: its questions must be those of the paper; each question answered
     * wrong goes into the user's wrong-question book.
     */
    private static JsonObject record(Store db, Call c, String kind, String examId, String title, int score,
                                     JsonArray paper) throws Refusal {
        JsonArray ques = new JsonArray();
        Set<String> seen = new HashSet<>();
        JsonArray sent = c.body == null || !c.body.has("ques") ? new JsonArray() : c.body.getAsJsonArray("ques");
        for (JsonElement e : sent) {
            JsonObject in = e.getAsJsonObject();
            String id = Store.str(in, "id");
            if (!paper.contains(in.get("id")) || !seen.add(id)) {
                throw new Refusal("答卷与试卷不符");
            }
            JsonObject q = new JsonObject();
            q.addProperty("id", id);
            q.add("userAnswer", in.has("userAnswer") ? in.get("userAnswer") : new JsonArray());
            q.add("originOptions", in.has("originOptions") ? in.get("originOptions") : new JsonArray());
            ques.add(q);
        }
        if (seen.size() != paper.size()) {
            throw new Refusal("答卷与试卷不符");
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("id", db.nextId());
        rec.addProperty("userId", c.userId());
        rec.addProperty("kind", kind);
        if (examId != null) {
            rec.addProperty("examId", examId);
        }
        rec.addProperty("title", title);
        rec.addProperty("day", db.today.toString());
        rec.addProperty("time", LocalTime.now().format(TIME));
        rec.addProperty("useTimeSeconds", c.intParam("useTimeSeconds", 0));
        rec.addProperty("subType", c.param("subType", "2"));
        rec.addProperty("startTime", c.param("startTime", ""));
        rec.addProperty("queScore", score);
        rec.add("ques", ques);
        db.array("quizRecords").add(rec);
        Graded g = grade(db, rec);
        for (int i = 0; i < ques.size(); i++) {
            if (g.status.get(i) == 0) {
                JsonObject q = ques.get(i).getAsJsonObject();
                JsonObject wrong = RecordRoutes.wrongRow(db, c.userId(), Store.str(q, "id"));
                if (wrong == null) {
                    wrong = new JsonObject();
                    wrong.addProperty("userId", c.userId());
                    wrong.addProperty("questionId", Store.str(q, "id"));
                    db.array("quizWrong").add(wrong);
                }
                wrong.remove("daysAgo");
                wrong.add("userAnswer", q.get("userAnswer"));
                wrong.addProperty("day", Store.str(rec, "day"));
                wrong.addProperty("time", Store.str(rec, "time"));
            }
        }
        return rec;
    }

    private static Map<String, Object> challengeQuestion(JsonObject q) {
        String type = String.valueOf(q.get("queType").getAsInt());
        List<String> right = Arrays.asList(Store.str(q, "answer").split(","));
        List<Map<String, String>> options = new ArrayList<>();
        for (JsonObject op : options(q)) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("idFlag", Store.str(op, "idFlag"));
            m.put("opDesc", Store.str(op, "opDesc"));
            m.put("isRight", right.contains(Store.str(op, "idFlag")) ? "1" : "0");
            m.put("questionType", type);
            options.add(m);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("queType", type);
        o.put("queTitle", Store.str(q, "queTitle"));
        o.put("queAnalyse", Store.str(q, "queAnalyse"));
        o.put("rightAnswerFlags", right);
        o.put("secondsLimit", CHALLENGE_SECONDS);
        o.put("options", options);
        return o;
    }

    /** The user's challenge run that has not ended. */
    private static JsonObject challenge(Store db, Call c, String id) throws Refusal {
        JsonObject run = db.require("quizChallenges", "id", id, "挑战不存在");
        if (!c.userId().equals(Store.str(run, "userId"))) {
            throw new Refusal("挑战不存在");
        }
        if (run.get("ended").getAsBoolean()) {
            throw new Refusal("本局挑战已结束");
        }
        return run;
    }

    private static int challengePoints(Store db, String userId) {
        int sum = 0;
        for (JsonObject run : db.where("quizChallenges", r -> userId.equals(Store.str(r, "userId"))
                && db.today.toString().equals(Store.str(r, "day")))) {
            sum += run.get("points").getAsInt();
        }
        return sum;
    }

    /**
     * An exam of the user's company: the one asked for, or else the monthly exam open today (the
     * latest monthly one when none is).
     */
    private static JsonObject exam(Store db, Call c, String examId) throws Refusal {
        String companyId = Store.str(c.user, "companyId");
        if (companyId == null || !"2".equals(Store.str(c.user, "companyStatu"))) {
            throw new Refusal("您还未加入企业");
        }
        List<JsonObject> exams = db.where("companyExams", e -> companyId.equals(Store.str(e, "companyId")));
        JsonObject found = null;
        for (JsonObject e : exams) {
            if (examId != null ? examId.equals(Store.str(e, "id"))
                    : e.get("monthly").getAsBoolean() && (found == null || !start(db, e).isAfter(db.today))) {
                found = e;
            }
        }
        if (found == null) {
            throw new Refusal(examId != null ? "考试不存在" : "本月暂无考试");
        }
        return found;
    }

    /** The exam, refused unless it is open to the user now and its check code has been passed. */
    private static JsonObject open(Store db, Call c, String examId) throws Refusal {
        JsonObject exam = exam(db, c, examId);
        String status = status(db, exam, c.userId());
        if (!"1".equals(status)) {
            throw new Refusal("0".equals(status) ? "考试未开始" : "3".equals(status) ? "考试已结束" : "考试次数已用完");
        }
        if (exam.get("openCheckCode").getAsInt() > 0 && check(db, exam, c.userId()) == null) {
            throw new Refusal("请先输入校验码");
        }
        return exam;
    }

    private static JsonObject check(Store db, JsonObject exam, String userId) {
        for (JsonObject p : db.where("quizExamChecks", p -> userId.equals(Store.str(p, "userId")))) {
            if (Store.str(exam, "id").equals(Store.str(p, "examId"))) {
                return p;
            }
        }
        return null;
    }

    private static LocalDate start(Store db, JsonObject exam) {
        return db.today.minusDays(exam.get("startDaysAgo").getAsInt());
    }

    private static LocalDate end(Store db, JsonObject exam) {
        return db.today.plusDays(exam.get("endDaysAhead").getAsInt());
    }

    private static List<JsonObject> attempts(Store db, JsonObject exam, String userId) {
        return db.where("quizRecords", r -> userId.equals(Store.str(r, "userId"))
                && Store.str(exam, "id").equals(Store.str(r, "examId")));
    }

    /** Attempts left; "-1" or "0" as the limit means no limit, reported as the limit itself. */
    private static int attemptsLeft(Store db, JsonObject exam, String userId) {
        int limit = exam.get("limitAnswerTime").getAsInt();
        return limit <= 0 ? limit : Math.max(0, limit - attempts(db, exam, userId).size());
    }

    /** "0" not started, "1" open, "2" no attempts left, "3" closed. */
    private static String status(Store db, JsonObject exam, String userId) {
        if (db.today.isBefore(start(db, exam))) {
            return "0";
        }
        if (db.today.isAfter(end(db, exam))) {
            return "3";
        }
        return attemptsLeft(db, exam, userId) == 0 ? "2" : "1";
    }
}
