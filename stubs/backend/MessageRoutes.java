// Stand-in for the app's backend: the message endpoints (a user's messages by type, newest first,
// which become read once listed; the unread count).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.obj;

final class MessageRoutes {

    static void register(Backend b) {
        Store s = b.store;

        // MessageAPI: type "" all, "1" delivery, "2" finance, "3" platform; page counts from 1.
        b.route("app/messagelog/list", r -> {
            String userId = r.user("userId").getString("userId"), type = r.s("type");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject m : Store.where(s.messages, "userId", userId)) {
                if (type.isEmpty() || type.equals(m.getString("msgType"))) found.add(m);
            }
            found.sort(Store.NEWEST);
            int page = Math.max(1, r.num("page", 1)), limit = r.num("limit", 10);
            JSONArray list = new JSONArray();
            for (JSONObject m : Store.page(found, page - 1, limit)) {
                m.put("read", true);
                list.add(obj("id", m.getString("id"), "createTime", m.getString("createTime"), "title", m.getString("title"),
                        "details", m.getString("details"), "msgType", m.getString("msgType"), "status", m.getString("status")));
            }
            return obj("currPage", String.valueOf(page), "pageSize", String.valueOf(limit),
                    "totalPage", String.valueOf((found.size() + limit - 1) / Math.max(1, limit)),
                    "totalCount", String.valueOf(found.size()), "list", list);
        });

        // LookMsgAPI
        b.route("app/messagelog/findUnreadMsgCount", r -> {
            int count = 0;
            for (JSONObject m : Store.where(s.messages, "userId", r.user("uid").getString("userId"))) {
                if (!m.getBooleanValue("read")) count++;
            }
            return obj("count", count);
        });
    }
}
