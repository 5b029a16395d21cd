// Server stand-in, start and sign-in: the start data, phone and WeChat sign-in, the web shell's start and login,
// the update download and the plain pages (agreements, the web shell's home).
package server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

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

    /** A plain page: its title, shown as its heading, then the body's HTML. */
    static String page(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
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
            for (String key : new String[]{"start_img", "start_url"}) {
                list.put(key, s.baseUrl() + set.getString(key));
            }
            for (String page : new String[]{"entryAgreement", "userAgreement", "privacyPolicy", "appDownPage", "register_agreement"}) {
                list.put(page, s.baseUrl() + page + "?project_id=" + p.get("project_id"));
            }
            JSONObject me = user(store, p);
            list.put("buyShareGive", HomeHandlers.buyShareGive(s, store, me));
            JSONObject info = new JSONObject();
            info.put("gradeId", me == null ? "0" : me.getString("grade_id"));
            JSONObject r = reply("40000", "", list);
            r.put("userInfo", info);
            return r;
        });
        s.raw("download/app.apk", p -> {
            byte[] apk = ("app " + store.settings().getString("app_version") + "\n").repeat(2000).getBytes(StandardCharsets.UTF_8);
            String range = p.get("_range");
            if (range == null || !range.startsWith("bytes=")) {
                if (store.settings().getBooleanValue("apk_streamed")) {
                    p.put("_streamed", "1");
                }
                return apk;
            }
            String[] se = range.substring(6).split("-");
            int start = Integer.parseInt(se[0]);
            int end = se.length > 1 ? Math.min(Integer.parseInt(se[1]), apk.length - 1) : apk.length - 1;
            p.put("_partial", "1");
            return java.util.Arrays.copyOfRange(apk, start, end + 1);
        });
        for (String page : new String[]{"entryAgreement", "userAgreement", "privacyPolicy", "priPolicy", "appDownPage", "register_agreement", "advert"}) {
            s.raw(page, p -> page(page, ""));
        }
    }
}
