// Stand-in for the app's backend: the home tab's endpoints (job list and its filters, cities,
// banners and version, offline stores, job sharing, daily sign-in, referrals, login time, activity
// clicks) and the job portal's web pages (job details and applying, promo and salary pages).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Backend.esc;
import static backend.Backend.obj;
import static backend.Backend.refuse;

final class HomeRoutes {

    static void register(Backend b) {
        Store s = b.store;

        // IndexListAPI: page counts from 0. A city that has no jobs at all answers msg "1234",
        // on which the home tab falls back to 青岛.
        b.route("portal:job/joblist", r -> {
            String city = r.s("city");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject j : s.jobs) {
                if (city.isEmpty() || sameCity(city, j.getString("city"))) found.add(j);
            }
            if (!city.isEmpty() && found.isEmpty()) throw new Backend.Refusal(1, "1234");
            Set<String> areas = ids(r.s("area_id")), tags = ids(r.s("bright")), edus = ids(r.s("edu")), pay = ids(r.s("salary"));
            String keyword = r.s("keyword"), type = r.s("salary_type");
            List<JSONObject> jobs = new ArrayList<>();
            for (JSONObject j : found) {
                if (!areas.isEmpty() && !areas.contains(j.getString("area"))) continue;
                if (!tags.isEmpty() && !hasAny(j.getJSONArray("tags"), tags)) continue;
                if (!edus.isEmpty() && !edus.contains(j.getString("edu"))) continue;
                if (!pay.isEmpty() && !paysIn(s, j, pay)) continue;
                if (!type.isEmpty() && !type.equals(j.getString("salary_type"))) continue;
                if ("1".equals(r.s("f_company")) && !"1".equals(j.getString("f_company"))) continue;
                if (!keyword.isEmpty() && !(j.getString("name") + j.getString("com_name") + tagNames(s, j)).contains(keyword)) continue;
                jobs.add(j);
            }
            String order = r.s("order");
            if (order.equals("2")) {
                jobs.sort(Comparator.comparing((JSONObject j) -> j.getString("createTime")).reversed());
            } else if (order.equals("3")) {
                jobs.sort(Comparator.comparingInt((JSONObject j) -> j.getIntValue("maxsalary")).reversed());
            } else {
                jobs.sort(Comparator.comparingInt((JSONObject j) -> j.getIntValue("rec")).reversed());
            }
            int page = r.num("page", 0), limit = r.num("limit", 10);
            JSONArray list = new JSONArray();
            for (JSONObject j : Store.page(jobs, page, limit)) list.add(job(b, j));
            return obj("page", String.valueOf(page), "limit", String.valueOf(limit), "totalnum", String.valueOf(jobs.size()),
                    "pagesize", String.valueOf((jobs.size() + limit - 1) / Math.max(1, limit)), "list", list);
        });

        // IndexSizerAPI: districts, tags, sorts, then education and salary ("全部" = no filter).
        b.route("portal:job/condition", r -> {
            JSONObject city = city(s, r.s("city"));
            JSONArray areas = new JSONArray();
            areas.add(option("", "area", "全市"));
            if (city != null) {
                for (Object a : city.getJSONArray("areas")) areas.add(option(((JSONObject) a).getString("id"), "area", ((JSONObject) a).getString("name")));
            }
            JSONArray more = new JSONArray();
            more.add(group(s.educations, "edu", "学历", true));
            more.add(group(s.salaries, "salary", "薪资", true));
            JSONObject moreGroup = obj("key", "more", "type", "4", "value", more);
            return new JSONArray(Arrays.<Object>asList(obj("key", "area", "type", "1", "value", areas),
                    obj("key", "bright", "type", "2", "value", group(s.tags, "bright", "标签", false).get("value")),
                    obj("key", "order", "type", "3", "value", group(s.sorts, "order", "排序", false).get("value")), moreGroup));
        });

        // CitySelectAPI
        b.route("portal:job/citylist", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : s.provinces) {
                JSONArray cities = new JSONArray();
                for (Object c : p.getJSONArray("cityList")) {
                    cities.add(obj("city", ((JSONObject) c).getString("city"), "cityid", ((JSONObject) c).getString("cityid")));
                }
                out.add(obj("province", p.getString("province"), "cityList", cities));
            }
            return out;
        });

        // UshareAPI: a share is logged; the first share of a job each day earns 5 points.
        b.route("portal:job/share_integral", r -> {
            JSONObject u = r.user("user_id");
            JSONObject job = Store.find(s.jobs, "id", r.s("job_id"));
            if (job == null) throw refuse("岗位不存在");
            String today = Store.now().substring(0, 10);
            boolean again = false;
            for (JSONObject o : Store.where(s.shares, "userId", u.getString("userId"))) {
                again |= job.getString("id").equals(o.getString("jobId")) && o.getString("createTime").startsWith(today);
            }
            s.shares.add(obj("id", s.id(), "userId", u.getString("userId"), "jobId", job.getString("id"), "createTime", Store.now()));
            int added = again ? 0 : 5;
            if (added > 0) s.addPoints(u, added, "分享岗位:" + job.getString("id"));
            return obj("integral", added, "points", u.getIntValue("points"));
        });

        // BannerListAPI: the shown banners and the newest Android version.
        b.route("app/carousel/list", r -> {
            List<JSONObject> shown = new ArrayList<>();
            for (JSONObject o : s.banners) {
                if (o.getIntValue("status") == 1) shown.add(o);
            }
            shown.sort(Comparator.comparingInt(o -> o.getIntValue("orderNum")));
            JSONArray list = new JSONArray();
            for (JSONObject o : shown) {
                JSONObject banner = (JSONObject) o.clone();
                banner.put("url", b.url(o.getString("url")));
                banner.put("link", b.url(o.getString("link")));
                list.add(banner);
            }
            JSONObject version = null;
            if (s.version != null) {
                version = (JSONObject) s.version.clone();
                version.put("updateUrl", b.url(s.version.getString("updateUrl")));
            }
            return obj("AppCarouselList", list, "appAndroidVersion", version);
        });

        // LoginTimeAPI: type "1" a user, "0" a device.
        b.route("app/onlinetime/saveLoginTime", r -> {
            String time = r.s("loginTime").isEmpty() ? Store.now() : r.s("loginTime");
            JSONObject entry = obj("id", s.id(), "type", r.s("type"), "loginTime", time);
            if ("1".equals(r.s("type"))) {
                JSONObject u = r.user("userId");
                entry.put("userId", u.getString("userId"));
                u.put("lastLoginTime", time);
            } else {
                entry.put("phoneId", r.s("phoneId"));
            }
            s.loginTimes.add(entry);
            return new JSONObject();
        });

        // RecommendAPI: refer a friend by name and mobile.
        b.route("app/recommend/save", r -> {
            JSONObject u = r.user("userId");
            String name = r.need("isRecommendedName", "请输入被推荐人姓名");
            String mobile = AccountRoutes.phone(r, "isRecommendedMobile");
            if (s.userByMobile(mobile) != null) throw refuse("该手机号已注册，不能推荐");
            if (Store.find(s.recommendations, "isRecommendedMobile", mobile) != null) throw refuse("该手机号已被推荐");
            return obj("id", WalletRoutes.recommendation(s, u.getString("userId"), name, mobile).getString("id"));
        });

        // getcountAPI: a click on an activity link.
        b.route("app/activity/click", r -> {
            String link = r.need("link", "链接不能为空");
            s.clicks.add(obj("id", s.id(), "userId", r.s("userId"), "link", link, "createTime", Store.now()));
            return obj("count", Store.where(s.clicks, "link", link).size());
        });

        // OfflineAPI: the stores of a city (all when no city).
        b.route("app/store/list", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject o : s.stores) {
                if (!r.s("city").isEmpty() && !sameCity(r.s("city"), o.getString("city"))) continue;
                JSONObject store = (JSONObject) o.clone();
                store.put("storePhoto", b.url(o.getString("storePhoto")));
                list.add(store);
            }
            return obj("appStoreList", list);
        });

        // SignInAPI: one sign-in a day, 5 points.
        b.route("portal:ajax/sign", r -> {
            JSONObject u = r.user("user_id");
            Set<String> days = signDays(s, u);
            String today = Store.now().substring(0, 10);
            if (days.contains(today)) throw refuse("今天已经签到过了");
            s.signIns.add(obj("id", s.id(), "userId", u.getString("userId"), "createTime", Store.now()));
            days.add(today);
            return obj("integral", 5, "points", s.addPoints(u, 5, "签到"), "days", streak(days));
        });

        // CheckLognInAPI: today's state, the running streak and this month's sign-in days.
        b.route("portal:ajax/sign_info", r -> {
            JSONObject u = r.user("user_id");
            Set<String> days = signDays(s, u);
            String today = Store.now().substring(0, 10);
            List<String> month = new ArrayList<>();
            for (String d : days) {
                if (d.startsWith(today.substring(0, 7))) month.add(d);
            }
            month.sort(null);
            return obj("signed", days.contains(today) ? "1" : "0", "days", streak(days), "points", u.getIntValue("points"), "list", month);
        });

        b.route("wap:job/view", r -> jobPage(b, r, null));

        // The job page's "apply" link: the job joins the user's "my jobs" and a delivery message is filed.
        b.route("wap:job/apply", r -> {
            JSONObject u = s.user(r.s("user_id")), job = Store.find(s.jobs, "id", r.s("id"));
            if (u == null || job == null) return jobPage(b, r, "请先登录后再报名");
            for (JSONObject a : Store.where(s.jobApplies, "userId", u.getString("userId"))) {
                if (job.getString("id").equals(a.getString("jobId"))) return jobPage(b, r, "您已报名该岗位");
            }
            s.jobApplies.add(obj("id", s.id(), "userId", u.getString("userId"), "jobId", job.getString("id"), "createTime", Store.now()));
            s.message(u.getString("userId"), "1", "简历投递成功", "您已成功报名 " + job.getString("com_name") + " 的「"
                    + job.getString("name") + "」岗位，请保持电话畅通。");
            return jobPage(b, r, "报名成功");
        });

        b.route("html/bunner_intro3.html", r -> {
            int entered = Store.where(s.recommendations, "status", "2").size();
            return Backend.html("限时瓜分一百万", "<p>推荐好友来平台找工作，好友入职即得推荐奖励，奖池总额一百万元。</p>"
                    + "<p>已有 " + s.recommendations.size() + " 位好友被推荐，" + entered + " 位已入职。</p>"
                    + "<a class=\"btn\" href=\"javascript:void(hook()&&hook().toCustomForm('androidinfo'))\">立即推荐</a>");
        });

        b.route("html/salary-explain.html", r -> {
            int day = Store.where(s.jobs, "salary_type", "1").size(), week = Store.where(s.jobs, "salary_type", "2").size();
            return Backend.html("薪资说明", "<p><b>日日薪</b>：当天完工当天结算工资。目前有 " + day + " 个日结岗位。</p>"
                    + "<p><b>周周薪</b>：每周结算一次，次周一发放至钱包，可提现到银行卡。目前有 " + week + " 个周结岗位。</p>"
                    + "<p>工资到账后会收到财务消息提醒。</p>");
        });
    }

    /** A job as IndexListBean.list; salary_type is the text the row shows. */
    static JSONObject job(Backend b, JSONObject j) {
        JSONObject city = city(b.store, j.getString("city"));
        String area = "";
        if (city != null) {
            JSONObject a = Store.find(city.getJSONArray("areas").toJavaList(JSONObject.class), "id", j.getString("area"));
            if (a != null) area = "·" + a.getString("name");
        }
        return obj("id", j.getString("id"), "name", j.getString("name"), "com_name", j.getString("com_name"),
                "company_logo", b.url(j.getString("company_logo")), "company_id", j.getString("company_id"),
                "city_name", j.getString("city") + area, "three_cityid", j.getString("area"), "f_company", j.getString("f_company"),
                "bright_name", tagNames(b.store, j), "salary", j.getString("salary"), "nature", j.getString("nature"),
                "nature_name", j.getString("nature_name"), "maxsalary", j.getString("maxsalary"),
                "minsalary", j.getString("minsalary"), "salary_type", payLabel(j.getString("salary_type")));
    }

    static String payLabel(String type) {
        return "1".equals(type) ? "日结" : "2".equals(type) ? "周结" : "月结";
    }

    static JSONObject city(Store s, String name) {
        for (JSONObject p : s.provinces) {
            for (Object c : p.getJSONArray("cityList")) {
                if (sameCity(((JSONObject) c).getString("city"), name)) return (JSONObject) c;
            }
        }
        return null;
    }

    /** A city name with or without its trailing "市" (as the location service gives it) is the same city. */
    static boolean sameCity(String a, String b) {
        return a != null && b != null && a.replaceFirst("市$", "").equals(b.replaceFirst("市$", ""));
    }

    static String tagNames(Store s, JSONObject job) {
        StringBuilder sb = new StringBuilder();
        for (Object id : job.getJSONArray("tags")) {
            JSONObject t = Store.find(s.tags, "id", id.toString());
            if (t != null) sb.append(sb.length() > 0 ? " " : "").append(t.getString("name"));
        }
        return sb.toString();
    }

    /** Ids joined by the app's filters (any separator). */
    static Set<String> ids(String joined) {
        Set<String> out = new HashSet<>();
        for (String id : joined.split("[^0-9A-Za-z_]+")) {
            if (!id.isEmpty()) out.add(id);
        }
        return out;
    }

    private static boolean hasAny(JSONArray values, Set<String> wanted) {
        for (Object v : values) {
            if (wanted.contains(v.toString())) return true;
        }
        return false;
    }

    /** Whether the job's monthly pay range meets one of the chosen salary ranges. */
    private static boolean paysIn(Store s, JSONObject job, Set<String> ranges) {
        for (String id : ranges) {
            JSONObject range = Store.find(s.salaries, "id", id);
            if (range != null && job.getIntValue("maxsalary") >= range.getIntValue("min")
                    && job.getIntValue("minsalary") < range.getIntValue("max")) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject option(String id, String key, String name) {
        return obj("id", id, "key", key, "type", key, "name", name, "value", new JSONArray());
    }

    private static JSONObject group(List<JSONObject> options, String key, String name, boolean all) {
        JSONArray value = new JSONArray();
        if (all) value.add(option("", key, "全部"));
        for (JSONObject o : options) value.add(option(o.getString("id"), key, o.getString("name")));
        return obj("id", key, "key", key, "type", key, "name", name, "value", value);
    }

    private static Set<String> signDays(Store s, JSONObject u) {
        Set<String> days = new HashSet<>();
        for (JSONObject o : Store.where(s.signIns, "userId", u.getString("userId"))) days.add(o.getString("createTime").substring(0, 10));
        return days;
    }

    /** Consecutive sign-in days up to today (or up to yesterday when not signed today). */
    private static int streak(Set<String> days) {
        LocalDate d = LocalDate.parse(Store.now().substring(0, 10));
        if (!days.contains(d.toString())) d = d.minusDays(1);
        int n = 0;
        for (; days.contains(d.toString()); d = d.minusDays(1)) n++;
        return n;
    }

    private static Backend.Raw jobPage(Backend b, Backend.Req r, String notice) {
        Store s = b.store;
        JSONObject j = Store.find(s.jobs, "id", r.s("id"));
        if (j == null) return Backend.html("岗位不存在", "<p>该岗位已下架或不存在。</p>");
        JSONObject row = job(b, j), edu = Store.find(s.educations, "id", j.getString("edu"));
        String uid = r.s("user_id"), self = b.url("portal/wap/index.php?c=job&a=view&id=" + j.getString("id"));
        boolean applied = false;
        for (JSONObject a : Store.where(s.jobApplies, "userId", uid)) applied |= j.getString("id").equals(a.getString("jobId"));
        StringBuilder body = new StringBuilder();
        if (notice != null) body.append("<p style=\"color:#e4393c\">").append(esc(notice)).append("</p>");
        body.append("<p><img src=\"").append(esc(row.getString("company_logo"))).append("\" width=\"64\"> <b>")
                .append(esc(j.getString("com_name"))).append("</b></p><ul><li>薪资：").append(esc(j.getString("salary")))
                .append("（").append(esc(row.getString("salary_type"))).append("）</li><li>地点：").append(esc(row.getString("city_name")))
                .append(" ").append(esc(j.getString("address"))).append("</li><li>学历：").append(esc(edu == null ? "不限" : edu.getString("name")))
                .append("</li><li>性质：").append(esc(j.getString("nature_name"))).append("</li><li>福利：").append(esc(row.getString("bright_name")))
                .append("</li></ul><p>").append(esc(j.getString("description"))).append("</p>");
        body.append(applied ? "<p>您已报名该岗位</p>" : "<a class=\"btn\" href=\"index.php?c=job&amp;a=apply&amp;id=" + esc(j.getString("id"))
                + "&amp;user_id=" + esc(uid) + "\">我要报名</a>");
        body.append("<a class=\"btn\" href=\"javascript:void(hook()&&hook().shareJob('").append(esc(self)).append("','")
                .append(esc(j.getString("name"))).append("','").append(esc(row.getString("bright_name"))).append("','")
                .append(esc(row.getString("company_logo"))).append("','").append(esc(j.getString("id"))).append("'))\">分享赚积分</a>");
        body.append("<a class=\"btn\" href=\"javascript:void(hook()&&hook().SelectMyAgent('").append(esc(j.getString("id")))
                .append("','job','").append(esc(j.getString("id"))).append("','1'))\">联系经纪人</a>");
        return Backend.html(j.getString("name"), body.toString());
    }
}
