// Stand-in for the back-end's wallet interfaces: balances in cents, the flow list with paging,
// payment channels, recharge orders (created unpaid; the payment service never confirms them
// here) and refunds.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class Wallet {
    private static final int PAGE = 10;
    private final State st;

    Wallet(StubServer server) { this.st = server.state; }

    void register(Map<String, StubServer.Handler> r) {
        r.put("queryAccountTwo", this::queryAccountTwo);
        r.put("querRevenue", this::querRevenue);
        r.put("isExistPayInterface", this::isExistPayInterface);
        r.put("weChatPayTwo", (q, ex) -> order(q, "Weixin"));
        r.put("aliPayTwo", (q, ex) -> order(q, "Alipay"));
        r.put("yangchengtongOrder", (q, ex) -> order(q, "Yangchengtong"));
        r.put("refundList", this::refundList);
        r.put("refundApply", this::refundApply);
        r.put("refund", this::refund);
        r.put("refundListHis", this::refundListHis);
    }

    /** {token} → accblance/cashBlance/rewardBlance (cents strings), accounts{type, accountId}, refundInstruction. */
    Map<String, Object> queryAccountTwo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<Map<String, Object>> accounts = new ArrayList<>();
        accounts.add(map("type", "ShouJiHao", "accountId", "SJ" + m.phone));
        return map("failReason", 0, "refundInstruction", st.refundInstruction, "accblance", cents(m.cashBalance + m.rewardBalance),
                "cashBlance", cents(m.cashBalance), "rewardBlance", cents(m.rewardBalance), "accounts", accounts);
    }

    /** {token, accountId, lastBalance, page (1-based)} → revenuelist (10 a page, newest first), maxtotel pages, lastBalance = balance after the page's last flow. */
    Map<String, Object> querRevenue(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        int page = (int) Math.max(1, num(q, "page", 1));
        int pages = Math.max(1, (m.flows.size() + PAGE - 1) / PAGE);
        List<Map<String, Object>> list = new ArrayList<>();
        String last = str(q, "lastBalance");
        for (int i = (page - 1) * PAGE; i < Math.min(m.flows.size(), page * PAGE); i++) {
            State.Flow f = m.flows.get(i);
            list.add(map("id", f.id, "title", f.title, "amount", f.amount, "balance", cents(f.balance), "time", f.time));
            last = cents(f.balance);
        }
        return map("failReason", 0, "maxtotel", pages, "revenuelist", list, "lastBalance", last);
    }

    /** {token, sellerNo} → returnMap{Weixin, Yangchengtong} (1 = offered). */
    Map<String, Object> isExistPayInterface(JsonObject q, HttpExchange ex) {
        return map("failReason", 0, "appReason", 0, "returnMap", map("Weixin", st.payInterfaces.getOrDefault("Weixin", 0),
                "Yangchengtong", st.payInterfaces.getOrDefault("Yangchengtong", 0)));
    }

    /** {token, money (cents)}: creates an unpaid recharge order and returns what the payment service needs. */
    private Map<String, Object> order(JsonObject q, String payType) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        long money = num(q, "money", 0);
        if (money <= 0) return fail(40001, "充值金额不正确");
        State.Recharge r = new State.Recharge();
        r.orderNo = st.newId("R"); r.money = money; r.payType = payType; r.time = State.now(); r.status = "Unpaid";
        m.recharges.add(0, r);
        return map("failReason", 0, "orderNo", r.orderNo, "money", cents(money), "payType", payType, "orderStatus", r.status,
                "body", "账户充值", "time", r.time);
    }

    /** {token} → rechargeLists{id (orderNo), amount (cents still refundable, number), time, remark, payType, money}:
     *  paid recharges with money left, each offering at most the cash left, taken newest first as refundApply takes it. */
    Map<String, Object> refundList(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        long cash = m.cashBalance;
        for (State.Recharge r : m.recharges) {
            long amount = "Paid".equals(r.status) ? Math.min(cash, r.money - r.refunded) : 0;
            if (amount > 0) {
                list.add(map("id", r.orderNo, "amount", amount, "time", r.time, "remark", payName(r.payType) + "充值",
                        "payType", r.payType, "money", cents(r.money)));
                cash -= amount;
            }
        }
        return map("failReason", 0, "rechargeLists", list);
    }

    /** {token, sellerNo, balance (cents)}: moves that much cash out (newest recharges first); 0 or more than the cash is refused. */
    Map<String, Object> refundApply(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        long money = num(q, "balance", 0);
        if (money <= 0) return fail(40001, "退款金额必须大于0");
        if (money > m.cashBalance) return fail(40001, "退款金额超出可退余额");
        long left = money;
        for (State.Recharge r : m.recharges) {
            if (!"Paid".equals(r.status) || left == 0) continue;
            long part = Math.min(left, r.money - r.refunded);
            r.refunded += part;
            left -= part;
        }
        return refunded(m, money);
    }

    /** {token, sellerNo, id (a recharge's orderNo), balance (cents)}: refunds part of one recharge. */
    Map<String, Object> refund(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        long money = num(q, "balance", 0);
        for (State.Recharge r : m.recharges) {
            if (!r.orderNo.equals(str(q, "id")) || !"Paid".equals(r.status)) continue;
            if (money <= 0) return fail(40001, "退款金额必须大于0");
            if (money > r.money - r.refunded || money > m.cashBalance) return fail(40001, "退款金额超出可退余额");
            r.refunded += money;
            return refunded(m, money);
        }
        return fail(40401, "未找到该充值记录");
    }

    private static String payName(String payType) {
        return "Weixin".equals(payType) ? "微信" : "Alipay".equals(payType) ? "支付宝" : "Yangchengtong".equals(payType) ? "洋城通" : payType;
    }

    /** Takes the money out of the cash balance and records the refund and its flow. */
    private Map<String, Object> refunded(State.Member m, long money) {
        m.cashBalance -= money;
        State.Refund rf = new State.Refund();
        rf.id = st.newId("T"); rf.money = money; rf.time = State.now(); rf.status = "退款中";
        m.refunds.add(0, rf);
        st.addFlow(m, "退款", -money, rf.time);
        return map("failReason", 0, "message", "提交成功", "id", rf.id);
    }

    /** {token} → refundLists{id, money (cents), time, status}. */
    Map<String, Object> refundListHis(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Refund r : m.refunds) list.add(map("id", r.id, "money", cents(r.money), "time", r.time, "status", r.status));
        return map("failReason", 0, "refundLists", list);
    }
}
