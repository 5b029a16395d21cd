// Server stand-in, sign-in: verification codes, phone and WeChat sign-in, accounts made under an invite code, the
// invite codes of the accounts near a place, and WeChat's user profile (sns/userinfo, as the app's "wechat_api_url").
package server;

import static server.StartHandlers.reply;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.UUID;

final class SignInHandlers {
    private SignInHandlers() {
    }

    static void register(StubServer s) {
        Store store = s.store;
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
        s.raw("sns/userinfo", p -> {
            String openid = p.get("openid");
            JSONObject user = new JSONObject();
            // Only the presence of openid and access_token is checked here, so any token value
            // passes; WeChat's own sns/userinfo also rejects an invalid or expired access_token.
            if (openid == null || p.get("access_token") == null) {
                user.put("errcode", 41001);
                user.put("errmsg", "access_token missing");
                return user;
            }
            user.put("openid", openid);
            // In this stub the unionid is built from the openid, whereas WeChat issues a unionid
            // as a separate identifier that is not derived from the openid.
            user.put("unionid", "union_" + openid);
            user.put("nickname", "WeChat " + openid.substring(Math.max(0, openid.length() - 4)));
            user.put("headimgurl", s.baseUrl() + "files/avatar.png");
            return user;
        });
        s.api("index/near_store", p -> {
            double lat = Double.parseDouble(p.get("latitude"));
            double lng = Double.parseDouble(p.get("longitude"));
            JSONArray near = new JSONArray();
            for (JSONObject a : store.where("accounts", a -> a.containsKey("lat") && a.containsKey("invite_code"))) {
                double dx = (a.getDoubleValue("lng") - lng) * Math.cos(Math.toRadians(lat));
                if (Math.hypot(dx, a.getDoubleValue("lat") - lat) * 111.2 <= 10) { // within 10 km
                    String img = a.getString("headimgurl");
                    JSONObject row = new JSONObject();
                    row.put("headimgurl", img == null || img.isEmpty() ? s.baseUrl() + "files/avatar.png" : s.url(img));
                    row.put("lat", a.getString("lat"));
                    row.put("lng", a.getString("lng"));
                    row.put("invite_code", a.getString("invite_code"));
                    near.add(row);
                }
            }
            return reply("40000", "", near);
        });
    }

    /** Phone sign-in with the code that sendCode issued; a new phone asks for an invite code and becomes an account under it. */
    private static JSONObject phoneLogin(Store store, Map<String, String> p, JSONObject wx) {
        String mobile = p.get("username");
        JSONObject code = store.find("codes", "mobile", mobile);
        if (code == null || !code.getString("code").equals(p.get("captcha"))) {
            return reply("40001", "Wrong verification code", null);
        }
        JSONObject account = store.find("accounts", "mobile", mobile);
        if (account == null) {
            String invite = p.get("invite_code");
            if (invite == null) {
                JSONObject list = new JSONObject();
                list.put("code", "60003");
                return reply("40001", "Enter an invite code", list);
            }
            JSONObject inviter = store.find("accounts", "invite_code", invite);
            if (inviter == null) {
                return reply("40001", "Unknown invite code", null);
            }
            account = new JSONObject();
            account.put("mobile", mobile);
            account.put("nickname", "User " + mobile.substring(mobile.length() - 4));
            account.put("grade_id", "0");
            account.put("inviter", inviter.getString("id"));
            account.put("invite_code", String.valueOf(100000 + store.list("accounts").size()));
            account.put("created_at", OrderHandlers.time(System.currentTimeMillis() / 1000));
            store.add("accounts", account);
        }
        store.remove("codes", code.getString("id"));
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

}
