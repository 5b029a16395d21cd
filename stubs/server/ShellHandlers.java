// Server stand-in, the web shell: its start, password and WeChat-token login, and its home page; and the crash
// screen's error log.
package server;

import static server.StartHandlers.reply;
import static server.StartHandlers.shell;
import static server.StartHandlers.user;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

final class ShellHandlers {
    private ShellHandlers() {
    }

    static void register(StubServer s) {
        Store store = s.store;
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
        s.raw("shell/home", p -> {
            JSONObject me = user(store, p);
            return "<html><head><title>首页</title></head><body><h1>" + (me == null ? "Signed out" : me.getString("nickname"))
                    + "</h1><a href=\"app/loginOut\">Log out</a> <a href=\"app/delUser\">Remove account</a> <a href=\"app/clearCache\">Clear cache</a></body></html>";
        });
        s.api("general/add_error_log", p -> {
            JSONObject log = new JSONObject();
            log.put("model", p.get("model"));
            log.put("journal", p.get("journal"));
            store.add("error_logs", log);
            return reply("40000", "", null);
        });
    }

    private static JSONObject shellToken(StubServer s, JSONObject account) {
        account.put("token", UUID.randomUUID().toString().replace("-", ""));
        JSONObject data = new JSONObject();
        data.put("userToken", account.getString("token"));
        data.put("url", s.baseUrl() + "shell/home?token=" + account.getString("token"));
        return shell("100", data);
    }
}
