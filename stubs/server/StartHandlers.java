// Server stand-in, start and sign-in: the start data, phone and WeChat sign-in, the web shell's start and login,
// the update download and the plain pages (agreements, the web shell's home).
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

final class StartHandlers {
    private StartHandlers() {
    }

    static JSONObject reply(String code, String hint, Object list) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("hint", hint);
        r.put("list", list == null ? new JSONObject() : list);
        return r;
    }

    /** The web shell's shape: "100" with the data, or another code with the message in "data". */
    static JSONObject shell(String code, Object data) {
        JSONObject r = new JSONObject();
        r.put("code", code);
        r.put("data", data);
        return r;
    }

    /** The account the request's token belongs to, or null. */
    static JSONObject user(Store store, Map<String, String> p) {
        String token = p.get("token");
        return token == null || token.isEmpty() ? null : store.find("accounts", "token", token);
    }

    static void register(StubServer s) {
        Store store = s.store;
        s.api("start", p -> {
            JSONObject set = store.settings();
            JSONObject list = new JSONObject();
            list.putAll(set);
            list.put("android_code", set.getString("app_version"));
            list.put("android", s.baseUrl() + "download/app.apk");
            for (String page : new String[]{"entryAgreement", "userAgreement", "privacyPolicy", "appDownPage", "register_agreement"}) {
                list.put(page, s.baseUrl() + page + "?project_id=" + p.get("project_id"));
            }
            JSONObject me = user(store, p);
            JSONObject info = new JSONObject();
            info.put("gradeId", me == null ? "0" : me.getString("grade_id"));
            JSONObject r = reply("40000", "", list);
            r.put("userInfo", info);
            return r;
        });
        s.api("sendCode", p -> {
            String mobile = p.get("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return reply("40001", "Enter a valid phone number", null);
            }
            JSONObject code = store.find("codes", "mobile", mobile);
            if (code == null) {
                code = new JSONObject();
                code.put("mobile", mobile);
                store.add("codes", code);
            }
            code.put("code", String.format("%06d", Math.abs(UUID.randomUUID().hashCode()) % 1000000));
            return reply("40000", "Code sent", null);
        });
        s.api("login", p -> phoneLogin(store, p, null));
        s.api("wx_login", p -> {
            JSONObject wx = JSONObject.parseObject(p.get("datas"));
            JSONObject account = wx == null ? null : store.find("accounts", "unionid", wx.getString("unionid"));
            if (account != null) {
                return signIn(account);
            }
            if (p.get("username") == null) {
                JSONObject list = new JSONObject();
                list.put("code", "60001");
                return reply("40001", "Bind a phone number first", list);
            }
            return phoneLogin(store, p, wx);
        });
        s.api("list/app/start", p -> {
            JSONObject data = new JSONObject();
            data.put("androidVersion", store.settings().getString("app_version"));
            data.put("androidUrl", s.baseUrl() + "download/app.apk");
            data.put("jumpUrl", s.baseUrl() + "shell/home?token=");
            return shell("100", data);
        });
        s.api("list/app/login", p -> {
            JSONObject account = store.find("accounts", "mobile", p.get("username"));
            if (account == null || !String.valueOf(p.get("password")).equals(account.getString("password"))) {
                return shell("101", "Wrong phone number or password");
            }
            return shellToken(s, account);
        });
        s.api("list/app/getUserToken", p -> {
            JSONObject account = store.find("accounts", "unionid", p.get("unionid"));
            return account == null ? shell("101", "No account is bound to this WeChat user") : shellToken(s, account);
        });
        s.raw("download/app.apk", p -> {
            byte[] apk = ("app " + store.settings().getString("app_version") + "\n").repeat(2000).getBytes(StandardCharsets.UTF_8);
            String range = p.get("_range");
            if (range == null || !range.startsWith("bytes=")) {
                return apk;
            }
            String[] se = range.substring(6).split("-");
            int start = Integer.parseInt(se[0]);
            int end = se.length > 1 ? Math.min(Integer.parseInt(se[1]), apk.length - 1) : apk.length - 1;
            p.put("_partial", "1");
            return java.util.Arrays.copyOfRange(apk, start, end + 1);
        });
        for (String page : new String[]{"entryAgreement", "userAgreement", "privacyPolicy", "priPolicy", "appDownPage", "register_agreement"}) {
            s.raw(page, p -> "<html><head><title>" + page + "</title></head><body><h1>" + page + "</h1></body></html>");
        }
        s.raw("shell/home", p -> {
            JSONObject me = user(store, p);
            return "<html><head><title>首页</title></head><body><h1>" + (me == null ? "Signed out" : me.getString("nickname"))
                    + "</h1><a href=\"app/loginOut\">Log out</a> <a href=\"app/delUser\">Remove account</a> <a href=\"app/clearCache\">Clear cache</a></body></html>";
        });
    }

    /** Phone sign-in with the code that sendCode issued; a new phone becomes an account under an invite code. */
    private static JSONObject phoneLogin(Store store, Map<String, String> p, JSONObject wx) {
        String mobile = p.get("username");
        JSONObject code = store.find("codes", "mobile", mobile);
        if (code == null || !code.getString("code").equals(p.get("captcha"))) {
            return reply("40001", "Wrong verification code", null);
        }
        store.remove("codes", code.getString("id"));
        JSONObject account = store.find("accounts", "mobile", mobile);
        if (account == null) {
            String invite = p.get("invite_code");
            JSONObject inviter = store.find("accounts", "invite_code", invite);
            if (inviter == null) {
                return reply("40001", "Unknown invite code", null);
            }
            account = new JSONObject();
            account.put("mobile", mobile);
            account.put("nickname", "User " + mobile.substring(mobile.length() - 4));
            account.put("grade_id", "1");
            account.put("inviter", inviter.getString("id"));
            account.put("invite_code", String.valueOf(100000 + store.list("accounts").size()));
            store.add("accounts", account);
        }
        if (wx != null) {
            account.put("unionid", wx.getString("unionid"));
            account.put("headimgurl", wx.getString("headimgurl"));
        }
        return signIn(account);
    }

    private static JSONObject signIn(JSONObject account) {
        account.put("token", UUID.randomUUID().toString().replace("-", ""));
        JSONObject list = new JSONObject();
        list.put("token", account.getString("token"));
        list.put("jpush_id", "u" + account.getString("id"));
        list.put("grade_id", account.getString("grade_id"));
        return reply("40000", "Signed in", list);
    }

    private static JSONObject shellToken(StubServer s, JSONObject account) {
        account.put("token", UUID.randomUUID().toString().replace("-", ""));
        JSONObject data = new JSONObject();
        data.put("userToken", account.getString("token"));
        data.put("url", s.baseUrl() + "shell/home?token=" + account.getString("token"));
        return shell("100", data);
    }
}
