// Stand-in for the app's backend: the "me" tab's endpoints (profile and its updates, job-seeking
// status, phone and password change, team-recruiting form, notification switches, feedback) and
// the portal pages it opens (points mall, my jobs, cooperation).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.esc;
import static backend.Backend.obj;
import static backend.Backend.refuse;

final class MineRoutes {

    static void register(Backend b) {
        Store s = b.store;

        // PersonalDetailsAPI: contractorName only once verified.
        b.route("app/user/info", r -> obj("appUser", appUser(b, r.user("userId"))));

        // AlterMsgAPI: sent fields are set ("" clears one); updateField names those filled for the first time.
        b.route("app/user/update", r -> {
            JSONObject u = r.user("userId");
            List<String> filled = new ArrayList<>();
            if (r.uploads.containsKey("file")) set(u, "userAvatar", r.uploads.get("file"), filled);
            if (r.p("username") != null) {
                String name = r.need("username", "昵称不能为空");
                if (name.length() > 16) throw refuse("昵称不能超过16个字");
                set(u, "username", name, filled);
            }
            if (!r.s("sex").isEmpty()) {
                if (!r.s("sex").matches("[01]")) throw refuse("性别错误");
                set(u, "sex", r.s("sex"), filled);
            }
            if (!r.s("birthday").isEmpty() && !r.s("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw refuse("出生日期格式错误");
            if (!r.s("idcard").isEmpty() && !r.s("idcard").matches("\\d{17}[0-9Xx]")) throw refuse("身份证号格式错误");
            for (String key : new String[]{"birthday", "idcard", "realname", "schoolingLength", "currentResidence", "expectedWorkingCity"}) {
                if (r.p(key) != null) set(u, key, r.s(key), filled);
            }
            return obj("updateField", String.join(",", filled));
        });

        // ToJobAPI: "5" looking for work, "6" employed.
        b.route("app/user/updateWorkStatus", r -> {
            JSONObject u = r.user("userId");
            if (!r.s("workStatus").matches("[56]")) throw refuse("求职状态错误");
            u.put("workStatus", r.s("workStatus"));
            return new JSONObject();
        });

        // AlterPhoneAPI: a new mobile (SMS code sent to it), or oldPwd/newPwd (code sent to the current mobile).
        b.route("app/user/updateUser", r -> {
            JSONObject u = r.user("userId");
            if (r.p("mobile") != null) {
                String mobile = AccountRoutes.phone(r, "mobile");
                JSONObject other = s.userByMobile(mobile);
                if (other != null && other != u) throw refuse("该手机号已被其他账号使用");
                AccountRoutes.useSms(s, mobile, r.s("msgNum"));
                u.put("mobile", mobile);
            } else {
                String oldPwd = r.need("oldPwd", "请输入原密码"), newPwd = AccountRoutes.password(r.s("newPwd"));
                if (!oldPwd.equals(u.getString("password"))) throw refuse("原密码错误");
                AccountRoutes.useSms(s, u.getString("mobile"), r.s("msgNum"));
                u.put("password", newPwd);
            }
            return new JSONObject();
        });

        // TeamWorkAPI
        b.route("app/business/save", r -> {
            String person = r.need("keyPerson", "请输入联系人"), phone = r.need("keyPhone", "请输入联系电话");
            String company = r.need("companyName", "请输入公司名称");
            if (!phone.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw refuse("请输入正确的联系电话");
            JSONObject form = obj("id", s.id(), "keyPerson", person, "keyPhone", phone, "companyName", company, "createTime", Store.now());
            s.teamForms.add(form);
            return obj("id", form.getString("id"));
        });

        // MsgSetAPI: delivery, finance, platform.
        b.route("mes/config/list", r -> configs(s, r.user("userId")));

        // MsgSendAPI: mesType "0" switches all; else the row of id (or of mesType).
        b.route("mes/config/update", r -> {
            JSONObject u = r.user("userId");
            String status = r.s("status");
            if (!status.matches("[01]")) throw refuse("开关状态错误");
            for (JSONObject c : s.msgConfigs(u.getString("userId"))) {
                boolean hit = r.s("mesType").equals("0") || (r.s("id").isEmpty() ? r.s("mesType").equals(c.getString("mesType"))
                        : r.s("id").equals(c.getString("id")));
                if (hit) c.put("status", status);
            }
            return configs(s, u);
        });

        // SendIdeaAPI: category "0" personal, "1" and "2" the two products.
        b.route("fed/feedback/save", r -> {
            JSONObject u = r.user("userId");
            String details = r.need("details", "请填写反馈内容");
            if (details.length() > 500) throw refuse("反馈内容不能超过500字");
            String category = r.s("category").matches("[012]") ? r.s("category") : "0";
            JSONObject f = obj("id", s.id(), "userId", u.getString("userId"), "details", details, "category", category, "createTime", Store.now());
            s.feedback.add(f);
            return obj("id", f.getString("id"));
        });

        // The points mall: the user's points and how they were earned.
        b.route("wap:redeem", r -> {
            JSONObject u = s.user(r.s("user_id"));
            if (u == null) return Backend.html("积分商城", "<p>请先登录。</p>");
            List<JSONObject> log = Store.where(s.pointsLog, "userId", u.getString("userId"));
            log.sort(Store.NEWEST);
            StringBuilder body = new StringBuilder("<p>我的积分：<b>" + u.getIntValue("points") + "</b></p><ul>");
            for (JSONObject l : log) {
                body.append("<li>").append(esc(l.getString("createTime"))).append(" ").append(esc(l.getString("reason")))
                        .append(" +").append(l.getIntValue("points")).append("</li>");
            }
            body.append("</ul><p>积分可在门店兑换生活用品。</p><a class=\"btn\" href=\"javascript:void(hook()&&hook().toCustomForm('goSign'))\">去签到</a>")
                    .append("<a class=\"btn\" href=\"javascript:void(hook()&&hook().toCustomForm('ChangeUserInfo'))\">完善资料赚积分</a>");
            return Backend.html("积分商城", body.toString());
        });

        // My jobs: the jobs the user applied for on their pages.
        b.route("member:collect", r -> {
            JSONObject u = s.user(r.s("user_id"));
            if (u == null) return Backend.html("我的工作", "<p>请先登录。</p>");
            List<JSONObject> applies = Store.where(s.jobApplies, "userId", u.getString("userId"));
            applies.sort(Store.NEWEST);
            StringBuilder body = new StringBuilder(applies.isEmpty() ? "<p>还没有报名的岗位。</p>" : "<ul>");
            for (JSONObject a : applies) {
                JSONObject j = Store.find(s.jobs, "id", a.getString("jobId"));
                if (j == null) continue;
                body.append("<li><a href=\"../index.php?c=job&amp;a=view&amp;id=").append(esc(j.getString("id"))).append("&amp;user_id=")
                        .append(esc(u.getString("userId"))).append("\">").append(esc(j.getString("name"))).append("</a> ")
                        .append(esc(j.getString("com_name"))).append(" ").append(esc(j.getString("salary"))).append("<br>报名时间 ")
                        .append(esc(a.getString("createTime"))).append("</li>");
            }
            return Backend.html("我的工作", body.append(applies.isEmpty() ? "" : "</ul>").toString());
        });

        b.route("html/cooperation.html", r -> Backend.html("团队招工合作",
                "<p>企业或工头可提交团队招工需求，平台按岗位为您匹配成建制的施工、装卸、安保与保洁团队。</p>"
                        + "<ol><li>提交联系人、电话与公司名称；</li><li>招商经理一个工作日内联系您；</li><li>确认需求后签约派工。</li></ol>"
                        + "<p>已有 " + s.teamForms.size() + " 家企业提交合作申请。</p>"));
    }

    /** The profile as the app reads appUser. */
    static JSONObject appUser(Backend b, JSONObject u) {
        String sex = "1".equals(u.getString("sex")) ? "1" : "0", work = u.getString("workStatus");
        return obj("userId", u.getString("userId"), "username", u.getString("username"), "mobile", u.getString("mobile"),
                "sex", sex, "sexValue", sex.equals("1") ? "女" : "男", "workStatus", work,
                "workStatusValue", "5".equals(work) ? "待业" : "在职", "userAvatar", b.url(u.getString("userAvatar")),
                "birthday", u.getString("birthday"), "realname", u.getString("realname"),
                "schoolingLength", u.getString("schoolingLength"), "currentResidence", u.getString("currentResidence"),
                "expectedWorkingCity", u.getString("expectedWorkingCity"), "idcard", u.getString("idcard"),
                "contractorName", u.getString("contractorName"), "contractorType", u.getString("contractorType"),
                "agentId", u.getString("agentId"), "points", u.getIntValue("points"), "createTime", u.getString("createTime"));
    }

    private static void set(JSONObject u, String key, String value, List<String> filled) {
        if (value == null || value.trim().isEmpty()) {
            u.remove(key);
            return;
        }
        if (u.getString(key) == null) filled.add(key);
        u.put(key, value.trim());
    }

    private static JSONObject configs(Store s, JSONObject u) {
        JSONArray list = new JSONArray();
        for (JSONObject c : s.msgConfigs(u.getString("userId"))) {
            list.add(obj("id", c.getString("id"), "mesType", c.getString("mesType"), "status", c.getString("status")));
        }
        return obj("list", list);
    }
}
