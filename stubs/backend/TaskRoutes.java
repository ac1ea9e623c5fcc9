// Stand-in for the app's backend: the subcontracting (分包) endpoints: task list and details with
// the contract PDF, applying for a task, contractor verification and its photo uploads.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.obj;
import static backend.Backend.refuse;

final class TaskRoutes {
    static final String[] CONTRACT_STATUS = {"", "审核中", "已通过", "已驳回", "已完成"};

    static void register(Backend b) {
        Store s = b.store;

        // FenbaoAPI: shelved tasks matching the search, 10 a page, page counting from 1.
        b.route("app/subcontracting/list", r -> {
            String search = r.s("searchValue");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject t : s.tasks) {
                String text = t.getString("taskName") + t.getString("taskTag") + t.getString("companyName") + t.getString("city");
                if ("1".equals(t.getString("ifShelves")) && text.contains(search)) found.add(t);
            }
            JSONArray list = new JSONArray();
            for (JSONObject t : Store.page(found, r.num("page", 1) - 1, 10)) list.add(task(b, t, r.s("userId")));
            return obj("taskList", list);
        });

        // FenbaoDetailsAPI
        b.route("app/subcontracting/details", r -> {
            JSONObject t = Store.find(s.tasks, "id", r.s("id"));
            if (t == null) throw refuse("任务不存在");
            JSONObject out = task(b, t, r.s("userId"));
            JSONArray others = new JSONArray();
            int online = 0;
            for (JSONObject o : Store.where(s.tasks, "companyId", t.getString("companyId"))) {
                if (!"1".equals(o.getString("ifShelves"))) continue;
                online++;
                if (o != t) others.add(obj("id", o.getString("id"), "taskName", o.getString("taskName"), "taskPrice", o.getString("taskPrice")));
            }
            out.put("onlineTaskCount", String.valueOf(online));
            out.put("fileUrl", b.url("pdf/contract-" + t.getString("contractTemplateId") + ".pdf"));
            return obj("subcontractingTask", out, "otherTaskList", others);
        });

        // CommitShenheAPI: a verified contractor applies; the task closes when full.
        b.route("app/subcontracting/applyTask", r -> {
            JSONObject u = r.user("contractorId");
            JSONObject t = Store.find(s.tasks, "id", r.s("taskId"));
            if (t == null) throw refuse("任务不存在");
            if (u.getString("contractorName") == null) throw refuse("请先完成承揽人认证");
            if (contract(s, t, u.getString("userId")) != null) throw refuse("您已申请过该任务");
            if (!"2".equals(t.getString("status")) && !"3".equals(t.getString("status"))) throw refuse("任务已抢光");
            String wanted = t.getString("contractorType");
            if (("1".equals(wanted) || "2".equals(wanted)) && !wanted.equals(u.getString("contractorType"))) {
                throw refuse("1".equals(wanted) ? "该任务仅限企业承揽" : "该任务仅限个人承揽");
            }
            s.contracts.add(obj("id", s.id(), "taskId", t.getString("id"), "userId", u.getString("userId"),
                    "contractStatus", "1", "createTime", Store.now()));
            int count = Store.where(s.contracts, "taskId", t.getString("id")).size();
            t.put("contractorCount", String.valueOf(count));
            if (count >= t.getIntValue("contractorNumber")) {
                t.put("status", "4");
                t.put("statusValue", "已抢光");
            }
            s.message(u.getString("userId"), "1", "任务申请已提交", "您申请的分包任务「" + t.getString("taskName") + "」已提交，平台审核后通知您。");
            return obj("contractStatus", "1");
        });

        // CommitImgAPI: one verification photo.
        b.route("app/subcontracting/upload", r -> {
            String url = r.uploads.get("file");
            if (url == null) throw refuse("请选择图片");
            return obj("url", url);
        });

        // RenzhengRWAPI: contractor verification, "2" a person (ID card, front;back photos), "1" a company.
        b.route("app/subcontracting/validate", r -> {
            JSONObject u = r.user("userId");
            String type = r.s("contractorType");
            if (!type.equals("1") && !type.equals("2")) throw refuse("承揽人类型错误");
            String name = r.need("contractorName", type.equals("1") ? "请输入企业名称" : "请输入真实姓名");
            String code = r.s("contractorCode").toUpperCase();
            if (!code.matches("[0-9A-Z]{17}[0-9A-Z]")) throw refuse(type.equals("1") ? "请输入正确的统一社会信用代码" : "请输入正确的身份证号");
            String pic = r.s("contractorPic");
            int photos = 0;
            for (String p : pic.split(";")) photos += p.trim().isEmpty() ? 0 : 1;
            if (photos < (type.equals("2") ? 2 : 1)) throw refuse(type.equals("2") ? "请上传身份证正反面照片" : "请上传营业执照照片");
            JSONObject v = obj("id", s.id(), "userId", u.getString("userId"), "contractorName", name, "contractorCode", code,
                    "contractorType", type, "contractorPic", pic, "createTime", Store.now());
            s.verifications.add(v);
            u.put("contractorName", name);
            u.put("contractorCode", code);
            u.put("contractorType", type);
            return new JSONObject();
        });
    }

    /** A task as the app's task bean, with the viewer's application state. */
    static JSONObject task(Backend b, JSONObject t, String userId) {
        JSONObject out = (JSONObject) t.clone();
        List<String> ids = new ArrayList<>();
        for (JSONObject c : Store.where(b.store.contracts, "taskId", t.getString("id"))) ids.add(c.getString("userId"));
        out.put("userIdList", String.join(",", ids));
        out.put("contractorCount", String.valueOf(ids.size()));
        JSONObject mine = contract(b.store, t, userId);
        if (mine != null) {
            int st = mine.getIntValue("contractStatus");
            out.put("contractStatus", String.valueOf(st));
            out.put("contractStatusValue", CONTRACT_STATUS[Math.max(0, Math.min(4, st))]);
        }
        return out;
    }

    static JSONObject contract(Store s, JSONObject task, String userId) {
        for (JSONObject c : Store.where(s.contracts, "taskId", task.getString("id"))) {
            if (c.getString("userId").equals(userId)) return c;
        }
        return null;
    }
}
