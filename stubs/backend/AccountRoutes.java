// Stand-in for the app's backend: the account endpoints (splash ad and intro list, login, register,
// password reset, image captcha, SMS code, registration and profile points, terms page).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import static backend.Backend.obj;
import static backend.Backend.refuse;

final class AccountRoutes {
    static final long SMS_LIFE = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend b) {
        Store s = b.store;

        // WelcomeAPI: {} when there is no ad.
        b.route("app/advert/list", r -> s.ad == null ? new JSONObject()
                : obj("appAdvert", obj("url", b.url(s.ad.getString("url")), "link", b.url(s.ad.getString("link")))));

        // OpenListAPI: the intro pictures, optionally of one source_type.
        b.route("api/index/coopenList", r -> {
            JSONArray out = new JSONArray();
            for (JSONObject o : s.openList) {
                if (r.s("source_type").isEmpty() || r.s("source_type").equals(o.getString("sourceType"))) {
                    out.add(obj("title", o.getString("title"), "picture", b.url(o.getString("picture"))));
                }
            }
            return out;
        });

        b.route("app/login", r -> {
            String mobile = r.need("mobile", "请输入手机号"), password = r.need("password", "请输入密码");
            JSONObject u = s.userByMobile(mobile);
            if (u == null) throw refuse("该手机号未注册");
            if (!password.equals(u.getString("password"))) throw refuse("密码错误");
            return session(b, u);
        });

        b.route("app/register", r -> {
            String mobile = phone(r, "mobile"), password = password(r.s("password"));
            if (s.userByMobile(mobile) != null) throw refuse("该手机号已注册");
            String referrer = r.s("agentMobile");
            JSONObject agent = Store.find(s.agents, "mobile", referrer), ref = s.userByMobile(referrer);
            if (!referrer.isEmpty() && agent == null && ref == null) throw refuse("推荐人手机号未注册");
            useSms(s, mobile, r.s("msgNum"), r.s("expiredTime"));
            JSONObject u = obj("userId", s.id(), "mobile", mobile, "password", password,
                    "username", "用户" + mobile.substring(7), "sex", "0", "workStatus", "5", "points", 0,
                    "createTime", Store.now());
            if (agent != null) u.put("agentId", agent.getString("agentId"));
            if (ref != null) {
                u.put("referrerId", ref.getString("userId"));
                JSONObject rec = null;
                for (JSONObject o : Store.where(s.recommendations, "userId", ref.getString("userId"))) {
                    if (mobile.equals(o.getString("isRecommendedMobile"))) rec = o;
                }
                if (rec == null) {
                    rec = WalletRoutes.recommendation(s, ref.getString("userId"), u.getString("username"), mobile);
                }
                rec.put("status", "1");
                rec.put("statusValue", "已注册");
            }
            s.users.add(u);
            return session(b, u);
        });

        b.route("app/reset", r -> {
            String mobile = phone(r, "mobile");
            JSONObject u = s.userByMobile(mobile);
            if (u == null) throw refuse("该手机号未注册");
            String password = password(r.s("password"));
            useSms(s, mobile, r.s("msgNum"), r.s("expiredTime"));
            u.put("password", password);
            u.remove("token");
            return new JSONObject();
        });

        // getNoteimgAPI: a new image captcha for the phone.
        b.route("app/captcha", r -> {
            String mobile = phone(r, "mobile");
            String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(chars.charAt(RANDOM.nextInt(chars.length())));
            s.captchas.put(mobile, code.toString());
            System.out.println("[backend] captcha for " + mobile + ": " + code);
            return obj("captcha", Base64.getEncoder().encodeToString(Backend.captcha(code.toString())));
        });

        // VerifyAPI: checks the captcha, then sends (prints) a 6-digit SMS code.
        b.route("app/sms/send", r -> {
            String phone = phone(r, "phone");
            String captcha = s.captchas.remove(phone);
            if (captcha == null || !captcha.equalsIgnoreCase(r.s("captcha"))) throw refuse("验证码错误");
            JSONObject owner = s.userByMobile(phone);
            String purpose = r.s("isRegister");
            if ("1".equals(purpose)) {
                if (owner != null) throw refuse("该手机号已注册");
            } else if ("0".equals(purpose)) {
                if (owner == null) throw refuse("该手机号未注册");
            } else if ("2".equals(purpose)) {
                if (owner != null && !owner.getString("userId").equals(r.s("userId"))) throw refuse("该手机号已被其他账号使用");
            } else {
                throw refuse("验证类型错误");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            long expires = Store.millis() + SMS_LIFE;
            s.smsCodes.put(phone, obj("code", code, "expiredTime", expires, "purpose", purpose));
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            return obj("expiredTime", String.valueOf(expires));
        });

        // RegisterScoreAPI: the one-time registration points.
        b.route("portal:ajax/reg_integral", r -> {
            JSONObject u = r.user("user_id");
            if (Store.find(Store.where(s.pointsLog, "userId", u.getString("userId")), "reason", "注册") != null) {
                throw refuse("注册积分已领取");
            }
            return obj("integral", 100, "points", s.addPoints(u, 100, "注册"));
        });

        // AlterMsgScoreAPI: points for each profile field filled for the first time.
        b.route("portal:ajax/integralg", r -> {
            JSONObject u = r.user("user_id");
            int added = 0;
            for (String field : r.s("field").split(",")) {
                String reason = "完善资料:" + field.trim();
                if (field.trim().isEmpty() || Store.find(Store.where(s.pointsLog, "userId", u.getString("userId")), "reason", reason) != null) {
                    continue;
                }
                s.addPoints(u, 10, reason);
                added += 10;
            }
            return obj("integral", added, "points", u.getIntValue("points"));
        });

        b.route("html/term-service.html", r -> Backend.html("用户服务协议",
                "<p>欢迎使用本平台。注册即表示您同意以下条款：</p><ol><li>您提供的手机号、姓名等资料应真实有效。</li>"
                        + "<li>平台发布的岗位与任务信息由企业提供，入职前请核实。</li><li>积分仅用于平台内兑换，不可提现。</li>"
                        + "<li>请勿发布违法或侵权的动态内容，平台有权删除。</li></ol><p>当前注册用户 " + s.users.size() + " 人。</p>"));
    }

    /** The login answer: a new token and the user. */
    static JSONObject session(Backend b, JSONObject u) {
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        return obj("token", u.getString("token"), "phone", u.getString("mobile"), "appUser", MineRoutes.appUser(b, u));
    }

    static String phone(Backend.Req r, String name) {
        String phone = r.s(name);
        if (!phone.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        return phone;
    }

    static String password(String password) {
        if (password.length() < 6 || password.length() > 15) throw refuse("密码长度为6-15位");
        return password;
    }

    /** Checks and spends the SMS code sent to the phone, in the session its send answered with. */
    static void useSms(Store s, String phone, String code, String expiredTime) {
        JSONObject sms = s.smsCodes.get(phone);
        if (sms != null && !sms.getString("expiredTime").equals(expiredTime)) throw refuse("短信验证码已失效，请重新获取");
        useSms(s, phone, code);
    }

    /** Checks and spends the SMS code sent to the phone. */
    static void useSms(Store s, String phone, String code) {
        JSONObject sms = s.smsCodes.get(phone);
        if (sms == null || !sms.getString("code").equals(code)) throw refuse("短信验证码错误");
        s.smsCodes.remove(phone);
        if (sms.getLongValue("expiredTime") < Store.millis()) throw refuse("短信验证码已过期，请重新获取");
    }
}
