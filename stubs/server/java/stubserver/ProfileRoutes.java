/*
 * The stand-in server's routes for companies and membership, user profile, notices, FAQ and
 * feedback (not the real backend's).
 *
 * Data: a user is an approved member of a company by companyId and companyStatu "2" (users);
 * "departments" ({id, companyId, name, parentId "0" at the top}) form each company's tree and
 * "userDepartments" ({userId, deptId}) place members in it; "inviteCodes" ({code, companyId})
 * open a company to join requests, kept in "companyApplies" ({id, userId, companyId, deptId,
 * inviteCode, applyDesc, statu "1" pending, createTime}). "sysNotices" ({id, title, content,
 * createTime}) are read by every user, "sysNoticeReads" ({userId, noticeId}) holds who read
 * which. "faqs" ({id, title, content}); "opinions" ({id, userId, opinionContent, createTime}) the
 * feedback sent; "faceRecords" ({userId, faceUrl, updateTime}) the enrolled faces;
 * "studySubjects" ({id, name}) and "subjectLikes" ({userId, subjectId}) the study interests;
 * "uploadedFiles" ({id, name, data base64}) the files uploaded, served at files/{id}.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Call;
import stubserver.StubServer.Refusal;

final class ProfileRoutes {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The courses a user joined (the courses area's key): {userId, courseId}. */
    static final String JOINED_COURSES = "courseJoins";

    private ProfileRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;

        // Company membership: "2" approved member, "1" join request pending, "0" none.
        s.route("GET", "api/admin/appusercompanyappaly/cpmpanyStatus", Auth.USER, c -> {
            Map<String, String> o = new LinkedHashMap<>();
            JsonObject company = memberOf(db, c.user);
            JsonObject apply = pending(db, c.userId());
            if (company != null) {
                JsonObject dept = deptOf(db, c.userId());
                o.put("statu", "2");
                o.put("companyName", Store.str(company, "name"));
                o.put("deptName", dept == null ? null : Store.str(dept, "name"));
                o.put("needConfirm", "0");
                o.put("message", "已加入" + Store.str(company, "name"));
            } else if (apply != null) {
                JsonObject dept = db.find("departments", "id", Store.str(apply, "deptId"));
                o.put("statu", "1");
                o.put("companyName", Store.str(db.find("companies", "id", Store.str(apply, "companyId")), "name"));
                o.put("deptName", dept == null ? null : Store.str(dept, "name"));
                o.put("message", "您的加入申请正在审核中，请耐心等待");
            } else {
                o.put("statu", "0");
                o.put("message", "您还未加入企业，请先加入企业");
            }
            return o;
        });

        // An invite code gives the id of the company it opens.
        s.route("GET", "api/admin/companyinfo/app/invite/isValid", Auth.USER, c -> {
            JsonObject invite = db.require("inviteCodes", "code", c.seg(0).trim(), "邀请码无效");
            joinable(db, c.user);
            return Store.str(invite, "companyId");
        });

        // The departments under a department, or the top departments of a company.
        s.route("GET", "api/admin/companyinfo/app/dept", Auth.USER, c -> {
            String id = c.seg(0);
            List<JsonObject> rows = db.find("departments", "id", id) != null
                    ? db.where("departments", d -> id.equals(Store.str(d, "parentId")))
                    : db.where("departments", d -> id.equals(Store.str(d, "companyId")) && isTop(d));
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject d : rows) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("deptId", Store.str(d, "id"));
                o.put("name", Store.str(d, "name"));
                o.put("hasChildren", !db.where("departments", x -> Store.str(d, "id").equals(Store.str(x, "parentId"))).isEmpty());
                out.add(o);
            }
            return out;
        });

        // A join request: the code must open the company and the department belong to it.
        s.route("POST", "api/admin/appusercompanyappaly/addCpmpany", Auth.USER, c -> {
            joinable(db, c.user);
            String companyId = c.param("appalyCompanyId", "");
            String code = c.param("inviteCode", "").trim();
            JsonObject invite = db.find("inviteCodes", "code", code);
            if (invite == null || !companyId.equals(Store.str(invite, "companyId"))) {
                throw new Refusal("邀请码无效");
            }
            JsonObject dept = db.find("departments", "id", c.param("appalyDeptId", ""));
            if (dept == null || !companyId.equals(Store.str(dept, "companyId"))) {
                throw new Refusal("请选择部门");
            }
            if (c.param("applyDesc", "").trim().isEmpty()) {
                throw new Refusal("请输入申请说明");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", db.nextId());
            apply.addProperty("userId", c.userId());
            apply.addProperty("companyId", companyId);
            apply.addProperty("deptId", Store.str(dept, "id"));
            apply.addProperty("inviteCode", code);
            apply.addProperty("applyDesc", c.param("applyDesc"));
            apply.addProperty("statu", "1");
            apply.addProperty("createTime", now(db));
            db.array("companyApplies").add(apply);
            return true;
        });

        // Leaving the company: the membership and the place in its departments end.
        s.route("POST", "api/admin/companyinfo/exit", Auth.USER, c -> {
            if (memberOf(db, c.user) == null) {
                throw new Refusal("您还未加入企业");
            }
            c.user.remove("companyId");
            c.user.remove("companyStatu");
            for (JsonObject row : db.where("userDepartments", r -> c.userId().equals(Store.str(r, "userId")))) {
                db.remove("userDepartments", row);
            }
            return true;
        });

        // Notices: unread count, the list with read marks, one notice (read by opening it), all read.
        s.route("GET", "api/admin/sysnotice/readNumNotices", Auth.USER, c -> {
            int unread = 0;
            for (JsonObject n : db.list("sysNotices")) {
                unread += isRead(db, c.userId(), Store.str(n, "id")) ? 0 : 1;
            }
            return unread;
        });
        s.route("GET", "api/admin/sysnotice/appNotice", Auth.USER, c -> {
            List<JsonObject> notices = db.list("sysNotices");
            notices.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "createTime")).reversed());
            List<Map<String, String>> out = new ArrayList<>();
            for (JsonObject n : notices) {
                Map<String, String> o = notice(n);
                o.put("isRead", isRead(db, c.userId(), Store.str(n, "id")) ? "1" : "0");
                out.add(o);
            }
            return out;
        });
        s.route("GET", "api/admin/sysnotice/readNotice", Auth.USER, c -> {
            JsonObject n = db.require("sysNotices", "id", c.seg(0), "通知不存在");
            markRead(db, c.userId(), Store.str(n, "id"));
            return notice(n);
        });
        s.route("GET", "api/admin/sysnotice/readAllNotices", Auth.USER, c -> {
            for (JsonObject n : db.list("sysNotices")) {
                markRead(db, c.userId(), Store.str(n, "id"));
            }
            return true;
        });

        // FAQ, paged by current/size.
        s.route("GET", "api/share/knowledgeArticle/pageFAQ", Auth.USER, c -> {
            List<JsonObject> all = db.list("faqs");
            int size = Math.max(1, c.intParam("size", 10));
            int from = Math.min(all.size(), (Math.max(1, c.intParam("current", 1)) - 1) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", all.subList(from, Math.min(all.size(), from + size)));
            page.put("total", all.size());
            return page;
        });

        s.route("POST", "api/share/classinfo/saveOpinion", Auth.USER, c -> {
            String text = c.param("opinionContent", "");
            if (text.trim().isEmpty()) {
                throw new Refusal("请输入反馈意见");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", db.nextId());
            o.addProperty("userId", c.userId());
            o.addProperty("opinionContent", text);
            o.addProperty("createTime", now(db));
            db.array("opinions").add(o);
            return true;
        });

        // The user's own name or avatar, whichever is sent.
        s.route("POST", "api/admin/appuser/updateBaseInfo", Auth.USER, c -> {
            String name = c.param("name");
            String avatar = c.param("avatar");
            if (name == null && avatar == null || name != null && name.trim().isEmpty()) {
                throw new Refusal("请输入姓名");
            }
            if (name != null) {
                c.user.addProperty("name", name.trim());
            }
            if (avatar != null) {
                c.user.addProperty("avatar", avatar);
            }
            return true;
        });

        // A multipart upload: the part named "file" is kept and served at files/{id}.
        s.route("POST", "api/file/ossfile/uploadPublicFile", Auth.USER, c -> {
            JsonObject f = filePart(c);
            f.addProperty("id", db.nextId());
            db.array("uploadedFiles").add(f);
            return s.baseUrl() + "files/" + Store.str(f, "id");
        });
        s.route("GET", "files", Auth.NONE, c -> Base64.getDecoder().decode(
                Store.str(db.require("uploadedFiles", "id", c.seg(0), "文件不存在"), "data")));

        // SMS code for a phone not yet registered (sent with the client's key).
        s.route("GET", "api/admin/mobile/regMsg", Auth.CLIENT, c -> {
            String phone = c.seg(0);
            if (!phone.matches("^1\\d{10}$")) {
                throw new Refusal("手机号格式错误");
            }
            if (db.find("users", "phone", phone) != null) {
                throw new Refusal("该手机号已注册");
            }
            return AuthRoutes.sendSms(s, phone);
        });
        s.route("POST", "api/admin/appuser/changeMobile", Auth.USER, c -> {
            String phone = c.param("phone", "");
            if (!c.param("checkCode", "").equals(db.smsCodes.get(phone))) {
                throw new Refusal("验证码错误");
            }
            if (db.find("users", "phone", phone) != null) {
                throw new Refusal("该手机号已注册");
            }
            db.smsCodes.remove(phone);
            c.user.addProperty("phone", phone);
            return true;
        });

        // Face record: "1" when a face is enrolled, else "0"; the model's url and time.
        s.route("GET", "api/admin/user/face/check", Auth.USER, c -> db.find("faceRecords", "userId", c.userId()) != null ? "1" : "0");
        s.route("GET", "api/admin/user/face/info/model", Auth.USER, c -> {
            JsonObject face = db.find("faceRecords", "userId", c.userId());
            Map<String, String> o = new LinkedHashMap<>();
            o.put("faceUrl", face == null ? null : Store.str(face, "faceUrl"));
            o.put("updateTime", face == null ? null : Store.str(face, "updateTime"));
            return o;
        });

        // The profile's figures: all points, today's points, courses joined.
        s.route("GET", "api/share/appuserpoints/study", Auth.USER, c -> {
            int point = 0;
            int todayPoint = 0;
            for (JsonObject r : db.where("pointRecords", r -> c.userId().equals(Store.str(r, "userId")))) {
                int add = r.get("addPoint").getAsInt();
                point += add;
                todayPoint += String.valueOf(Store.str(r, "createTime")).startsWith(db.today.toString()) ? add : 0;
            }
            Map<String, String> o = new LinkedHashMap<>();
            o.put("point", String.valueOf(point));
            o.put("todayPoint", String.valueOf(todayPoint));
            o.put("classNum", String.valueOf(db.where(JOINED_COURSES, r -> c.userId().equals(Store.str(r, "userId"))).size()));
            return o;
        });

        // Study interests: every subject with the user's choice ticked; a new choice replaces the old.
        s.route("GET", "api/share/user/subject/list", Auth.USER, c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject sub : db.list("studySubjects")) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("label", Store.str(sub, "name"));
                o.put("value", Store.str(sub, "id"));
                o.put("checked", likes(db, c.userId()).contains(Store.str(sub, "id")));
                out.add(o);
            }
            return out;
        });
        s.route("POST", "api/share/user/subject/like", Auth.USER, c -> {
            List<String> ids = new ArrayList<>();
            if (c.body != null && c.body.has("likes") && c.body.get("likes").isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray("likes")) {
                    db.require("studySubjects", "id", e.getAsString(), "学科不存在");
                    ids.add(e.getAsString());
                }
            }
            if (ids.isEmpty()) {
                throw new Refusal("请至少选择一个学科");
            }
            for (JsonObject row : db.where("subjectLikes", r -> c.userId().equals(Store.str(r, "userId")))) {
                db.remove("subjectLikes", row);
            }
            for (String id : ids) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", c.userId());
                row.addProperty("subjectId", id);
                db.array("subjectLikes").add(row);
            }
            return true;
        });
    }

    /** The company the user is an approved member of, or null. */
    private static JsonObject memberOf(Store db, JsonObject user) {
        String companyId = Store.str(user, "companyId");
        return companyId != null && "2".equals(Store.str(user, "companyStatu")) ? db.find("companies", "id", companyId) : null;
    }

    private static JsonObject pending(Store db, String userId) {
        List<JsonObject> rows = db.where("companyApplies", a -> userId.equals(Store.str(a, "userId")) && "1".equals(Store.str(a, "statu")));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static JsonObject deptOf(Store db, String userId) {
        JsonObject row = db.find("userDepartments", "userId", userId);
        return row == null ? null : db.find("departments", "id", Store.str(row, "deptId"));
    }

    /** Only a user in no company and with no request pending may ask to join. */
    private static void joinable(Store db, JsonObject user) throws Refusal {
        if (memberOf(db, user) != null) {
            throw new Refusal("您已加入企业");
        }
        if (pending(db, Store.str(user, "id")) != null) {
            throw new Refusal("您的加入申请正在审核中，请耐心等待");
        }
    }

    private static boolean isTop(JsonObject dept) {
        String parent = Store.str(dept, "parentId");
        return parent == null || parent.isEmpty() || "0".equals(parent);
    }

    private static Map<String, String> notice(JsonObject n) {
        Map<String, String> o = new LinkedHashMap<>();
        o.put("id", Store.str(n, "id"));
        o.put("title", Store.str(n, "title"));
        o.put("content", Store.str(n, "content"));
        o.put("createTime", Store.str(n, "createTime"));
        return o;
    }

    private static boolean isRead(Store db, String userId, String noticeId) {
        return !db.where("sysNoticeReads", r -> userId.equals(Store.str(r, "userId")) && noticeId.equals(Store.str(r, "noticeId"))).isEmpty();
    }

    private static void markRead(Store db, String userId, String noticeId) {
        if (!isRead(db, userId, noticeId)) {
            JsonObject r = new JsonObject();
            r.addProperty("userId", userId);
            r.addProperty("noticeId", noticeId);
            db.array("sysNoticeReads").add(r);
        }
    }

    private static List<String> likes(Store db, String userId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject r : db.where("subjectLikes", x -> userId.equals(Store.str(x, "userId")))) {
            ids.add(Store.str(r, "subjectId"));
        }
        return ids;
    }

    private static String now(Store db) {
        return db.today.atTime(LocalDateTime.now().toLocalTime()).format(TIME);
    }

    /** The part named "file" of a multipart/form-data body: its file name and bytes (base64). */
    private static JsonObject filePart(Call c) throws Refusal {
        String type = c.header("Content-Type");
        int at = type.indexOf("boundary=");
        if (!type.startsWith("multipart/") || at < 0 || c.raw == null) {
            throw new Refusal("请选择文件");
        }
        // Latin-1 maps each byte to one char, so offsets in the text are offsets in the bytes.
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + type.substring(at + 9).replace("\"", "").trim();
        for (String part : body.split(Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0 || !part.substring(0, end).contains("name=\"file\"")) {
                continue;
            }
            String head = part.substring(0, end);
            int name = head.indexOf("filename=\"");
            byte[] data = part.substring(end + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            JsonObject f = new JsonObject();
            f.addProperty("name", name < 0 ? "file" : head.substring(name + 10, head.indexOf('"', name + 10)));
            f.addProperty("data", Base64.getEncoder().encodeToString(data));
            return f;
        }
        throw new Refusal("请选择文件");
    }
}
