// Part of the stand-in backend server (stubs/server): the service module's sign-in endpoints
// (texted codes, phone / one-key / QQ / WeChat login, phone binding).
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class ServiceApi {
    /** phone → the last code texted to it; a code is good once, and only for that phone. */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private ServiceApi() {
    }

    static void register() {
        StubServer.post("login/getPhoneCode", ServiceApi::sendCode);
        StubServer.post("login/phone", ServiceApi::loginPhone);
        StubServer.post("login/verify", ServiceApi::loginVerify);
        StubServer.post("login/qq", req -> loginThird(req, "qq", "accessToken"));
        StubServer.post("login/wechat", req -> loginThird(req, "wechat", "code"));
        StubServer.post("user/bindPhone", ServiceApi::bindPhone);
    }

    /** Test hook: the code the stand-in SMS gateway last texted to a phone, or null. */
    public static synchronized String smsCode(String phone) {
        return CODES.get(phone);
    }

    /** phone, smsType → {}; texts a 4-digit code (printed, as this server's SMS gateway) */
    static Object sendCode(Req req) {
        String phone = req.str("phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Reply(1, "请输入正确的手机号");
        }
        String code = String.format("%04d", new Random().nextInt(10000));
        synchronized (ServiceApi.class) {
            CODES.put(phone, code);
        }
        System.out.println("stub server SMS to " + phone + ": 验证码 " + code);
        return new JsonObject();
    }

    private static void useCode(Req req) {
        String phone = req.str("phone", "");
        synchronized (ServiceApi.class) {
            if (phone.isEmpty() || !req.str("phoneCode", "").equals(CODES.get(phone))) {
                throw new Reply(1, "验证码错误");
            }
            CODES.remove(phone);
        }
    }

    /** phone, phoneCode → LoginResult; signs in the phone's user, making one for a new phone */
    static Object loginPhone(Req req) {
        useCode(req);
        String phone = req.str("phone", "");
        JsonObject user = req.store.row("users", "phone", phone);
        return login(req.store, user != null ? user : newUser(req.store, "phone", phone, "书友" + phone.substring(7)));
    }

    /** token → LoginResult; the one-key token is the carrier's, and no carrier answers here */
    static Object loginVerify(Req req) {
        throw new Reply(1, "本机号码校验失败，请使用其他方式登录");
    }

    /** accessToken / code → LoginResult; the account bound to that sign-in, or a new one */
    static Object loginThird(Req req, String kind, String key) {
        String code = req.str(key, "");
        if (code.isEmpty()) {
            throw new Reply(1, "授权失败");
        }
        JsonObject user = req.store.row("users", kind, kind + "-" + code);
        return login(req.store, user != null ? user : newUser(req.store, kind, kind + "-" + code, "书友"));
    }

    /** phone, phoneCode → {}; binds the phone to the signed-in user (or confirms the one it has) */
    static Object bindPhone(Req req) {
        JsonObject user = req.needUser();
        useCode(req);
        String phone = req.str("phone", "");
        JsonObject owner = req.store.row("users", "phone", phone);
        if (owner != null && owner != user) {
            throw new Reply(1, "该手机号已绑定其他账号");
        }
        user.addProperty("phone", phone);
        return new JsonObject();
    }

    private static JsonObject newUser(Store store, String key, String value, String nickName) {
        return store.insert("users", "cmUserId", Store.obj(key, value, "nickName", nickName,
                "sex", "0", "imgUrl", "img/avatar-new.png", "notes", "", "currencyBalance", 0, "couponBalance", 0,
                "vipLevelCode", "0", "vipLevelName", "普通会员", "createTime", LocalDateTime.now().format(TIME)));
    }

    private static JsonObject login(Store store, JsonObject user) {
        String token = store.login(Store.i(user, "cmUserId"));
        return Store.obj("userInfo", Store.obj("token", token, "cmUserId", Store.i(user, "cmUserId"),
                "nickName", Store.s(user, "nickName"), "imgUrl", Store.s(user, "imgUrl")));
    }
}
