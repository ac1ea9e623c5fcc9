// Stand-in for the app's backend: the wallet (balances, income, withdrawals, bank cards, pay password,
// real-name state), the agent (my agent, change requests) and my recommendations.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static backend.Backend.obj;
import static backend.Backend.refuse;

final class WalletRoutes {

    static void register(Backend b) {
        Store s = b.store;

        // MyMoneyAPI: this month's and this week's income, and the balance.
        b.route("wal/remaining/findRemaining", r -> {
            String userId = r.user("userId").getString("userId"), today = Store.now().substring(0, 10);
            String monday = LocalDate.parse(today).with(DayOfWeek.MONDAY).toString();
            BigDecimal month = BigDecimal.ZERO, week = BigDecimal.ZERO;
            for (JSONObject i : Store.where(s.incomes, "userId", userId)) {
                String day = i.getString("createTime").substring(0, 10);
                if (day.startsWith(today.substring(0, 7))) month = month.add(i.getBigDecimal("amount"));
                if (day.compareTo(monday) >= 0) week = week.add(i.getBigDecimal("amount"));
            }
            return obj("Month", money(month), "Weeks", money(week), "RemainingCount", money(balance(s, userId, null)));
        });

        // MoneyDateAPI: the months that have wallet records, newest first.
        b.route("wal/remaining/findTime", r -> {
            String userId = r.user("userId").getString("userId");
            TreeSet<String> months = new TreeSet<>();
            for (JSONObject o : Store.where(s.incomes, "userId", userId)) months.add(o.getString("createTime").substring(0, 7));
            for (JSONObject o : Store.where(s.withdrawals, "userId", userId)) months.add(o.getString("createTime").substring(0, 7));
            return obj("list", new ArrayList<>(months.descendingSet()));
        });

        // MoneyListshouruAPI: income of the month or day dataTime names (all when empty), with the balance after each.
        b.route("wal/remaining/list", r -> {
            String userId = r.user("userId").getString("userId");
            JSONArray list = new JSONArray();
            for (JSONObject i : during(Store.where(s.incomes, "userId", userId), r.s("dataTime"))) {
                list.add(obj("id", i.getString("id"), "amount", money(i.getBigDecimal("amount")), "userId", userId,
                        "createTime", i.getString("createTime"), "remainingMoney", money(balance(s, userId, i)),
                        "operationDetails", i.getString("operationDetails"), "status", i.getString("status")));
            }
            return records(list);
        });

        // MoneyListStateAPI: withdrawals of dataTime's month or day; status is the text the row shows.
        b.route("wal/withdrawal/list", r -> {
            String userId = r.user("userId").getString("userId");
            JSONArray list = new JSONArray();
            for (JSONObject w : during(Store.where(s.withdrawals, "userId", userId), r.s("dataTime"))) {
                list.add(obj("id", w.getString("id"), "createTime", w.getString("createTime"), "status", w.getString("status"),
                        "bank", w.getString("bank"), "bankId", w.getString("bankId"),
                        "withdrawalNumber", money(w.getBigDecimal("withdrawalNumber")), "actualTime", w.getString("actualTime")));
            }
            return records(list);
        });

        // MoneyCardAPI: an array.
        b.route("wal/bankcard/list", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : Store.where(s.cards, "userId", r.user("userId").getString("userId"))) list.add(card(c));
            return list;
        });

        // AddCardAPI: with the SMS code sent to the user's mobile (VerifyAPI).
        b.route("wal/bankcard/save", r -> {
            JSONObject u = r.user("userId");
            String account = r.s("account").replace(" ", "");
            if (!account.matches("\\d{12,19}")) throw refuse("请输入正确的银行卡号");
            String bank = r.need("bank", "请输入开户银行");
            for (JSONObject c : Store.where(s.cards, "userId", u.getString("userId"))) {
                if (account.equals(c.getString("account"))) throw refuse("该银行卡已添加");
            }
            AccountRoutes.useSms(s, u.getString("mobile"), r.s("msgNum"));
            JSONObject c = obj("id", s.id(), "userId", u.getString("userId"), "account", account, "bank", bank, "type", "储蓄卡",
                    "status", "1", "createTime", Store.now());
            s.cards.add(c);
            return card(c);
        });

        // DeleteCardAPI
        b.route("wal/bankcard/delete", r -> {
            JSONObject c = Store.find(s.cards, "id", r.s("id"));
            if (c == null || !c.getString("userId").equals(r.s("userId"))) throw refuse("银行卡不存在");
            s.cards.remove(c);
            return new JSONObject();
        });

        // DrawMoneyAPI: a withdrawal to one of my cards, within the balance, with the pay password.
        b.route("wal/withdrawal/save", r -> {
            JSONObject u = r.user("userId"), c = Store.find(s.cards, "id", r.s("cardId"));
            if (c == null || !c.getString("userId").equals(u.getString("userId"))) throw refuse("请选择银行卡");
            if (!r.s("amount").matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(r.s("amount")).signum() <= 0) throw refuse("请输入正确的金额");
            BigDecimal amount = new BigDecimal(r.s("amount"));
            if (amount.compareTo(balance(s, u.getString("userId"), null)) > 0) throw refuse("提现金额超过可提现余额");
            if (!r.s("payPassword").equals(u.getString("payPassword"))) throw refuse("支付密码错误");
            JSONObject w = obj("id", s.id(), "userId", u.getString("userId"), "withdrawalNumber", money(amount), "bank", c.getString("bank"),
                    "bankId", c.getString("id"), "status", "审核中", "createTime", Store.now());
            s.withdrawals.add(w);
            return obj("id", w.getString("id"), "RemainingCount", money(balance(s, u.getString("userId"), null)));
        });

        // AlterPayPassAPI: the old pay password (when one is set), then a new one of six digits.
        b.route("wal/payPassword/update", r -> {
            JSONObject u = r.user("userId");
            if (u.getString("payPassword") != null && !u.getString("payPassword").equals(r.s("oldPwd"))) throw refuse("原支付密码错误");
            if (!r.s("newPwd").matches("\\d{6}")) throw refuse("支付密码为6位数字");
            u.put("payPassword", r.s("newPwd"));
            return new JSONObject();
        });

        // RenzhengAPI: real name = name and ID number on the profile.
        b.route("wal/bankcard/isRealName", r -> {
            JSONObject u = r.user("userId");
            boolean real = u.getString("realname") != null && u.getString("idcard") != null;
            return obj("isRealName", real ? "1" : "0", "realname", u.getString("realname"));
        });

        // CheckAgentAPI / MyBrokerAPI: list[0] is my agent (empty list when I have none).
        b.route("agent/business/findMyAgent", r -> {
            JSONObject u = r.user("userId"), a = Store.find(s.agents, "agentId", u.getString("agentId"));
            JSONArray list = new JSONArray();
            if (a != null) {
                List<JSONObject> served = Store.where(s.users, "agentId", a.getString("agentId"));
                int seeking = Store.where(served, "workStatus", "5").size();
                list.add(obj("agentId", a.getString("agentId"), "id", a.getString("agentId") + "-" + u.getString("userId"),
                        "userId", u.getString("userId"), "mobile", a.getString("mobile"), "username", u.getString("username"),
                        "wechatNumber", a.getString("wechatNumber"), "induction", a.getString("induction"),
                        "commission", a.getString("commission"), "enable", "1", "createTime", a.getString("createTime"),
                        "updateTime", a.getString("createTime"), "status", "1", "oneCount", String.valueOf(seeking),
                        "moreCount", String.valueOf(served.size() - seeking), "userCount", String.valueOf(served.size()),
                        "name", a.getString("name"), "workStatus", u.getString("workStatus"), "agb_id", a.getString("agentId")));
            }
            int page = Math.max(1, r.num("page", 1)), limit = r.num("limit", 10);
            return obj("currPage", String.valueOf(page), "pageSize", String.valueOf(limit), "totalPage", String.valueOf(list.size()),
                    "totalCount", String.valueOf(list.size()), "list", Store.page(list, page - 1, limit));
        });

        // AlterAgentListAPI: an array, newest first; status "1" applied, "2" changed, "3" withdrawn.
        b.route("agent/change/findAgentChange", r -> {
            JSONObject u = r.user("userId");
            List<JSONObject> mine = Store.where(s.agentChanges, "userId", u.getString("userId"));
            mine.sort(Store.NEWEST);
            JSONArray list = new JSONArray();
            for (JSONObject c : mine) {
                JSONObject a = Store.find(s.agents, "agentId", c.getString("agentId"));
                list.add(obj("id", c.getString("id"), "aid", c.getString("id"), "agentId", c.getString("agentId"),
                        "category", c.getString("category"), "changeDescribe", c.getString("changeDescribe"), "userId", u.getString("userId"),
                        "createTime", c.getString("createTime"), "updateTime", c.getString("updateTime"), "status", c.getString("status"),
                        "enable", "1", "mobile", a == null ? null : a.getString("mobile"), "username", u.getString("username"),
                        "agName", a == null ? "" : a.getString("name")));
            }
            return list;
        });

        // AlterAgentAPI: category "0" phone unusable, "1" agent not a member, "2" referrer applied.
        b.route("agent/change/save", r -> {
            JSONObject u = r.user("userId");
            JSONObject a = Store.find(s.agents, "agentId", r.s("agentId"));
            if (a == null) throw refuse("经纪人不存在");
            if (!r.s("category").matches("[012]")) throw refuse("请选择变更原因");
            String why = r.need("changeDescribe", "请填写变更说明");
            for (JSONObject c : Store.where(s.agentChanges, "userId", u.getString("userId"))) {
                if ("1".equals(c.getString("status"))) throw refuse("您已有待处理的变更申请");
            }
            JSONObject c = obj("id", s.id(), "userId", u.getString("userId"), "agentId", a.getString("agentId"),
                    "category", r.s("category"), "changeDescribe", why, "status", "1", "createTime", Store.now(), "updateTime", Store.now());
            s.agentChanges.add(c);
            s.message(u.getString("userId"), "3", "经纪人变更申请已提交", "您申请变更经纪人" + a.getString("name") + "，平台将在3个工作日内处理。");
            return obj("id", c.getString("id"));
        });

        // MineRecommendAPI: my referrals (page counts from 1) and the totals.
        b.route("app/recommend/list", r -> {
            JSONObject u = r.user("userId");
            List<JSONObject> mine = Store.where(s.recommendations, "userId", u.getString("userId"));
            mine.sort(Store.NEWEST);
            List<JSONObject> indirect = new ArrayList<>();
            for (JSONObject friend : Store.where(s.users, "referrerId", u.getString("userId"))) {
                indirect.addAll(Store.where(s.recommendations, "userId", friend.getString("userId")));
            }
            String today = Store.now().substring(0, 10);
            BigDecimal total = BigDecimal.ZERO, todays = BigDecimal.ZERO;
            for (JSONObject o : mine) {
                BigDecimal c = new BigDecimal(o.getString("recommendCommission"));
                total = total.add(c);
                if (o.getString("entryTime") != null && o.getString("entryTime").startsWith(today)) todays = todays.add(c);
            }
            JSONArray list = new JSONArray();
            for (JSONObject o : Store.page(mine, r.num("page", 1) - 1, r.num("limit", 10))) {
                JSONObject item = (JSONObject) o.clone();
                JSONObject friend = s.userByMobile(o.getString("isRecommendedMobile"));
                item.put("username", u.getString("username"));
                item.put("isRecommendedAvatar", b.url(friend != null && friend.getString("userAvatar") != null
                        ? friend.getString("userAvatar") : "img/avatar-" + o.getString("id") + ".png"));
                list.add(item);
            }
            return obj("directCount", String.valueOf(mine.size()), "directEntryCount", String.valueOf(Store.where(mine, "status", "2").size()),
                    "indirectCount", String.valueOf(indirect.size()), "indirectEntryCount", String.valueOf(Store.where(indirect, "status", "2").size()),
                    "totalCommission", money(total), "todayCommission", money(todays), "appRecommend", list);
        });
    }

    /** Files a new referral ("0" recommended, "1" registered, "2" started work). */
    static JSONObject recommendation(Store s, String userId, String name, String mobile) {
        JSONObject o = obj("id", s.id(), "userId", userId, "isRecommendedName", name, "isRecommendedMobile", mobile,
                "status", "0", "statusValue", "已推荐", "customerCount", "0", "customerCommission", "0.00",
                "recommendCommission", "0.00", "createTime", Store.now());
        s.recommendations.add(o);
        return o;
    }

    /** The balance after the given record (all records when null): income less withdrawals not refused. */
    static BigDecimal balance(Store s, String userId, JSONObject upTo) {
        BigDecimal sum = BigDecimal.ZERO;
        String until = upTo == null ? null : upTo.getString("createTime");
        for (JSONObject i : Store.where(s.incomes, "userId", userId)) {
            if (until == null || i == upTo || i.getString("createTime").compareTo(until) < 0) sum = sum.add(i.getBigDecimal("amount"));
        }
        for (JSONObject w : Store.where(s.withdrawals, "userId", userId)) {
            if (!"已驳回".equals(w.getString("status")) && (until == null || w.getString("createTime").compareTo(until) <= 0)) {
                sum = sum.subtract(w.getBigDecimal("withdrawalNumber"));
            }
        }
        return sum;
    }

    /** Records of the month (yyyy-M) or day (yyyy-M-d) a date names (all for another date), newest first. */
    private static List<JSONObject> during(List<JSONObject> records, String date) {
        String period = "";
        String[] p = date.split("-");
        if (date.matches("\\d{4}-\\d{1,2}(-\\d{1,2})?")) {
            period = String.format("%s-%02d", p[0], Integer.parseInt(p[1])) + (p.length > 2 ? String.format("-%02d", Integer.parseInt(p[2])) : "");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : records) {
            if (o.getString("createTime").startsWith(period)) out.add(o);
        }
        out.sort(Store.NEWEST);
        return out;
    }

    private static JSONObject records(JSONArray list) {
        return obj("currPage", "1", "pageSize", String.valueOf(list.size()), "totalPage", "1",
                "totalCount", String.valueOf(list.size()), "list", list);
    }

    private static JSONObject card(JSONObject c) {
        return obj("id", c.getString("id"), "type", c.getString("type"), "userId", c.getString("userId"),
                "createTime", c.getString("createTime"), "status", c.getString("status"), "account", c.getString("account"),
                "bank", c.getString("bank"));
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
