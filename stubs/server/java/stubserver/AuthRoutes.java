/*
 * The stand-in server's sign-in and account routes (not the real backend's): SMS codes, SMS,
 * WeChat and password login, token refresh, logout, gov groups, the agreement texts, user detail,
 * the latest app version.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Refusal;

final class AuthRoutes {

    /** The key the app's utils/AES encrypts the password login with. */
    static final String AES_KEY = "SafetyTrainKey16";
    private static final SecureRandom RANDOM = new SecureRandom();

    private AuthRoutes() {
    }

    static void register(StubServer s) {
        Store db = s.store;
        s.route("GET", "api/admin/mobile/autoRegLoginMsg", Auth.CLIENT, c -> {
            String phone = c.seg(0);
            if (!phone.matches("^1\\d{10}$")) {
                throw new Refusal("手机号格式错误");
            }
            return sendSms(s, phone);
        });
        s.route("POST", "api/auth/app/token/sms", Auth.CLIENT, c -> {
            String[] app = c.param("app", "").split("@");
            if (app.length < 2 || !"APPSMS".equals(app[0])) {
                throw new Refusal("参数错误");
            }
            String phone = app[1];
            String code = c.param("code", "");
            if (!code.equals(db.smsCodes.get(phone))) {
                throw new Refusal("验证码错误");
            }
            db.smsCodes.remove(phone);
            JsonObject user = db.find("users", "phone", phone);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("id", db.nextId());
                user.addProperty("phone", phone);
                user.addProperty("name", "用户" + phone.substring(7));
                db.array("users").add(user);
            }
            if (app.length > 2) {
                user.addProperty("wechat", app[2]);
            }
            return login(db, user);
        });
        s.route("POST", "api/auth/app/token/social", Auth.CLIENT, c -> {
            String[] app = c.param("app", "").split("@");
            if (app.length < 2 || !"APPMWX".equals(app[0])) {
                throw new Refusal("参数错误");
            }
            JsonObject user = db.find("users", "wechat", app[1]);
            if (user == null) {
                throw new Refusal("该微信未绑定手机号");
            }
            return login(db, user);
        });
        s.route("POST", "api/auth/app/token/user", Auth.CLIENT, c -> {
            String app = c.param("app", "");
            if (!app.startsWith("APPUSER@")) {
                throw new Refusal("参数错误");
            }
            String[] parts = decrypt(app.substring(8)).split("=#=");
            JsonObject user = parts.length < 2 ? null : db.find("users", "phone", parts[0]);
            if (user == null || !parts[1].equals(Store.str(user, "password"))) {
                throw new Refusal("手机号或密码错误");
            }
            return login(db, user);
        });
        s.route("POST", "api/auth/oauth/token", Auth.CLIENT, c -> {
            if (!"refresh_token".equals(c.param("grant_type"))) {
                throw new Refusal("不支持的授权类型");
            }
            String userId = db.refreshTokens.remove(c.param("refresh_token", ""));
            if (userId == null) {
                throw new Refusal("刷新令牌无效");
            }
            return login(db, db.find("users", "id", userId));
        });
        s.route("DELETE", "api/auth/token/logout", Auth.NONE, c -> {
            String h = c.header("Authorization");
            db.endSession(h.startsWith("Bearer ") ? h.substring(7) : "");
            return true;
        });
        s.route("GET", "api/share/govgroup/myGovGroups", Auth.USER, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : db.list("govGroups")) {
                if (g.getAsJsonArray("members").contains(c.user.get("id"))) {
                    JsonObject o = new JsonObject();
                    o.add("id", g.get("id"));
                    o.add("name", g.get("name"));
                    out.add(o);
                }
            }
            return out;
        });
        s.route("GET", "server.json", Auth.NONE, c -> new StubServer.Raw(db.root.getAsJsonObject("agreements").get("server")));
        s.route("GET", "private.json", Auth.NONE, c -> new StubServer.Raw(db.root.getAsJsonObject("agreements").get("private")));
        s.route("GET", "api/admin/appuser/userDetail", Auth.USER, c -> userDetail(db, c.user));
        // The latest release of the app (UpdateAppActivity compares its code with the installed one).
        s.route("GET", "api/admin/appversion/latest", Auth.NONE, c -> db.root.get("appVersion"));
    }

    /** The stand-in SMS gateway: keeps a new code for the phone and writes it to the log. */
    static boolean sendSms(StubServer s, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.store.smsCodes.put(phone, code);
        s.log("SMS to " + phone + ": " + code);
        return true;
    }

    static JsonObject login(Store db, JsonObject user) {
        String[] t = db.issueTokens(Store.str(user, "id"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", t[0]);
        o.addProperty("refresh_token", t[1]);
        o.add("name", user.get("name"));
        o.add("phone", user.get("phone"));
        return o;
    }

    static Map<String, Object> userDetail(Store db, JsonObject user) {
        Map<String, Object> o = new HashMap<>();
        o.put("name", Store.str(user, "name"));
        o.put("phone", Store.str(user, "phone"));
        o.put("avatar", Store.str(user, "avatar"));
        o.put("workPostName", Store.str(user, "workPostName"));
        String companyId = Store.str(user, "companyId");
        JsonObject company = companyId == null ? null : db.find("companies", "id", companyId);
        o.put("companyId", companyId);
        o.put("companyName", company == null ? null : Store.str(company, "name"));
        return o;
    }

    private static String decrypt(String base64) throws Refusal {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Refusal("参数错误");
        }
    }
}
