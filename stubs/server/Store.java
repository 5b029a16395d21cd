// The server stand-in's state, in memory: the seed file's collections, and what requests add, change and remove.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public final class Store {
    private final JSONObject data;
    private int nextId = 1000;

    /** The seed file, then each seed-AREA.json beside it: their lists are appended, their other keys set. */
    Store(Path seed) throws Exception {
        data = JSON.parseObject(Files.readString(seed));
        try (java.util.stream.Stream<Path> more = Files.list(seed.getParent())) {
            for (Path p : (Iterable<Path>) more.filter(f -> f.getFileName().toString().matches("seed-.+\\.json")).sorted()::iterator) {
                for (java.util.Map.Entry<String, Object> e : JSON.parseObject(Files.readString(p)).entrySet()) {
                    if (e.getValue() instanceof JSONArray && data.get(e.getKey()) instanceof JSONArray) {
                        data.getJSONArray(e.getKey()).addAll((JSONArray) e.getValue());
                    } else {
                        data.put(e.getKey(), e.getValue());
                    }
                }
            }
        }
    }

    /** The server's settings (the app version it reports, the advert, the sign-in options...). */
    public synchronized JSONObject settings() {
        return data.getJSONObject("settings");
    }

    public synchronized JSONArray list(String name) {
        if (!data.containsKey(name)) {
            data.put(name, new JSONArray());
        }
        return data.getJSONArray(name);
    }

    public synchronized JSONObject add(String name, JSONObject row) {
        row.put("id", String.valueOf(nextId++));
        list(name).add(row);
        return row;
    }

    public synchronized JSONObject find(String name, String key, Object value) {
        List<JSONObject> rows = where(name, r -> value != null && value.toString().equals(r.getString(key)));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < list(name).size(); i++) {
            JSONObject row = list(name).getJSONObject(i);
            if (test.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The signed-in account: the one whose token the request carries, or null. */
    public synchronized JSONObject user(java.util.Map<String, String> p) {
        return p.get("token") == null || p.get("token").isEmpty() ? null : find("accounts", "token", p.get("token"));
    }

    /** A shopkeeper, as the app counts one (UserUtil.isShopKeeper): any grade but none or "0". */
    public static boolean keeper(JSONObject account) {
        String grade = account == null ? null : account.getString("grade_id");
        return grade != null && !grade.isEmpty() && !"0".equals(grade);
    }

    /** Page "page" (from 1) of rows, ten a page, as the app's lists ask for them. */
    public static JSONArray page(List<JSONObject> rows, java.util.Map<String, String> p) {
        int page = p.get("page") == null || p.get("page").isEmpty() ? 1 : Integer.parseInt(p.get("page"));
        JSONArray out = new JSONArray();
        out.addAll(rows.subList(Math.min(rows.size(), (page - 1) * 10), Math.min(rows.size(), page * 10)));
        return out;
    }

    public synchronized boolean remove(String name, String id) {
        return list(name).removeIf(r -> id != null && id.equals(((JSONObject) r).getString("id")));
    }
}
