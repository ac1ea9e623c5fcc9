// Stand-in for the app's backend: the whole state of the one server that replaces the app's hosts,
// kept in memory and seeded from seed.json beside this file. Every record is a fastjson JSONObject
// with the seed's field names; the collections are public so that tests can read and set them.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {
    /** userId, mobile, password, payPassword, username, sex, workStatus, profile fields, agentId, referrerId, points, token. */
    public final List<JSONObject> users = new ArrayList<>();
    /** phone to the image-captcha code last made for it. */
    public final Map<String, String> captchas = new HashMap<>();
    /** phone to {code, expiredTime (millis), purpose (isRegister)} of the last SMS code. */
    public final Map<String, JSONObject> smsCodes = new HashMap<>();
    /** {province, cityList:[{city, cityid, areas:[{id, name}]}]}. */
    public final List<JSONObject> provinces = new ArrayList<>();
    /** Job filter options, each {id, name} (salaries also min/max monthly pay). */
    public final List<JSONObject> tags = new ArrayList<>(), sorts = new ArrayList<>(),
            educations = new ArrayList<>(), salaries = new ArrayList<>();
    /** id, name, com_name, company_id, logo, city, area, tags, edu, salary, minsalary, maxsalary, salary_type, f_company, nature... */
    public final List<JSONObject> jobs = new ArrayList<>();
    /** Applications made on a job's web page: {id, jobId, userId, createTime}. */
    public final List<JSONObject> jobApplies = new ArrayList<>();
    public final List<JSONObject> banners = new ArrayList<>(), openList = new ArrayList<>(), stores = new ArrayList<>();
    /** The splash ad {url, link}; null means no ad. */
    public JSONObject ad;
    /** The newest Android version {versionCode, updateContentList, updateUrl, updateTitle, forceUpdate}. */
    public JSONObject version;
    /** Subcontract tasks (the task fields of the app's beans) and applications {taskId, userId, contractStatus}. */
    public final List<JSONObject> tasks = new ArrayList<>(), contracts = new ArrayList<>();
    /** Contractor verifications {userId, contractorName, contractorCode, contractorType, contractorPic}. */
    public final List<JSONObject> verifications = new ArrayList<>();
    /** Friend posts {id, userId, content, images:[url], photoUrl, videoUrl}, likes {dynamicId, userId}, comments. */
    public final List<JSONObject> posts = new ArrayList<>(), likes = new ArrayList<>(), comments = new ArrayList<>();
    /** {id, userId, msgType "1" delivery / "2" finance / "3" platform, title, details, status, read}. */
    public final List<JSONObject> messages = new ArrayList<>();
    /** Notification switches {id, userId, mesType "1".."3", status "1" on / "0" off}. */
    public final List<JSONObject> msgConfigs = new ArrayList<>();
    /** Wallet income {userId, amount, operationDetails} and withdrawals {userId, withdrawalNumber, bank, status}. */
    public final List<JSONObject> incomes = new ArrayList<>(), withdrawals = new ArrayList<>();
    public final List<JSONObject> cards = new ArrayList<>(), agents = new ArrayList<>(), agentChanges = new ArrayList<>();
    public final List<JSONObject> recommendations = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>(), signIns = new ArrayList<>(), teamForms = new ArrayList<>();
    public final List<JSONObject> loginTimes = new ArrayList<>(), shares = new ArrayList<>(), clicks = new ArrayList<>();
    /** Points earned {userId, points, reason, createTime}; the total is the user's "points". */
    public final List<JSONObject> pointsLog = new ArrayList<>();
    private int nextId = 1000;

    /** The state from seed.json: the file named by -Dbackend.seed, else stubs/backend/seed.json under the working directory. */
    public static Store seeded() throws IOException {
        File f = new File(System.getProperty("backend.seed", "stubs/backend/seed.json"));
        if (!f.isFile()) throw new IOException(f + " not found (start the server from the repository root)");
        Store s = new Store();
        s.load(JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
        return s;
    }

    /**
     * Fills each list named in the seed. A record's "daysAgo" becomes its createTime, counted
     * back from now; a post's or comment's plain "text" becomes its content in the app's
     * \\uXXXX form.
     */
    void load(JSONObject seed) {
        try {
            for (Field f : Store.class.getFields()) {
                if (f.getType() == List.class && seed.containsKey(f.getName())) {
                    @SuppressWarnings("unchecked") List<JSONObject> list = (List<JSONObject>) f.get(this);
                    for (Object o : seed.getJSONArray(f.getName())) list.add((JSONObject) o);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        ad = seed.getJSONObject("ad");
        version = seed.getJSONObject("version");
        fixTimes(seed);
        for (List<JSONObject> l : lists(posts, comments)) {
            for (JSONObject o : l) {
                if (o.containsKey("text")) o.put("content", escape((String) o.remove("text")));
            }
        }
        nextId = Math.max(nextId, maxId(seed) + 1);
    }

    private void fixTimes(Object node) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            if (o.containsKey("daysAgo")) {
                o.put("createTime", time(millis() - (long) (o.getDoubleValue("daysAgo") * 86400000L)));
                o.remove("daysAgo");
            }
            for (Object v : o.values()) fixTimes(v);
        } else if (node instanceof JSONArray) {
            for (Object v : (JSONArray) node) fixTimes(v);
        }
    }

    private static int maxId(Object node) {
        int max = 0;
        if (node instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) node).entrySet()) {
                if (e.getKey().equals("id") && e.getValue() != null && e.getValue().toString().matches("\\d{1,7}")) {
                    max = Math.max(max, Integer.parseInt(e.getValue().toString()));
                }
                max = Math.max(max, maxId(e.getValue()));
            }
        } else if (node instanceof JSONArray) {
            for (Object v : (JSONArray) node) max = Math.max(max, maxId(v));
        }
        return max;
    }

    @SafeVarargs
    private static List<List<JSONObject>> lists(List<JSONObject>... l) {
        return java.util.Arrays.asList(l);
    }

    // ---------------------------------------------------------------- look-ups

    /** A new id, unique in this server's life. */
    public synchronized String id() {
        return String.valueOf(nextId++);
    }

    public JSONObject user(String userId) {
        return find(users, "userId", userId);
    }

    public JSONObject userByMobile(String mobile) {
        return find(users, "mobile", mobile);
    }

    public JSONObject userByToken(String token) {
        return token == null || token.isEmpty() ? null : find(users, "token", token);
    }

    public static JSONObject find(List<JSONObject> list, String key, String value) {
        if (value == null) return null;
        for (JSONObject o : list) {
            if (value.equals(o.getString(key))) return o;
        }
        return null;
    }

    public static List<JSONObject> where(List<JSONObject> list, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) {
            if (value != null && value.equals(o.getString(key))) out.add(o);
        }
        return out;
    }

    /** Newest first by createTime, then by id. */
    public static final java.util.Comparator<JSONObject> NEWEST = java.util.Comparator
            .comparing((JSONObject o) -> o.getString("createTime"))
            .thenComparingLong(o -> o.getString("id") == null ? 0 : Long.parseLong(o.getString("id").replaceAll("\\D", "0"))).reversed();

    /** Items of one page; page counts from 0. */
    public static <T> List<T> page(List<T> all, int page, int limit) {
        if (limit <= 0) limit = 10;
        int from = Math.max(0, page) * limit;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<T>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** Adds points to a user and logs why; returns the new total. */
    public int addPoints(JSONObject user, int points, String reason) {
        int total = user.getIntValue("points") + points;
        user.put("points", total);
        pointsLog.add(Backend.obj("userId", user.getString("userId"), "points", points, "reason", reason, "createTime", now()));
        return total;
    }

    /** The user's three notification switches (delivery, finance, platform), made on first use. */
    public List<JSONObject> msgConfigs(String userId) {
        List<JSONObject> mine = where(msgConfigs, "userId", userId);
        if (mine.isEmpty()) {
            for (String type : new String[]{"1", "2", "3"}) {
                JSONObject c = Backend.obj("id", id(), "userId", userId, "mesType", type, "status", "1");
                msgConfigs.add(c);
                mine.add(c);
            }
        }
        return mine;
    }

    /** Files a message for a user (shown in the message list, counted as unread). */
    public void message(String userId, String msgType, String title, String details) {
        messages.add(Backend.obj("id", id(), "userId", userId, "msgType", msgType, "title", title, "details", details,
                "status", "1", "read", false, "createTime", now()));
    }

    // ---------------------------------------------------------------- time and text

    /** Now, in millis (read through Date so that a test's clock shadow does not move it). */
    public static long millis() {
        return new Date().getTime();
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    public static String now() {
        return time(millis());
    }

    /** Text in the app's friend-circle form: every character as \\uXXXX. */
    public static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) sb.append(String.format("\\u%04x", (int) c));
        return sb.toString();
    }

    /** Plain text from the \\uXXXX form (other text is kept as it is). */
    public static String unescape(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u'
                    && text.substring(i + 2, i + 6).matches("[0-9a-fA-F]{4}")) {
                sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 5;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
