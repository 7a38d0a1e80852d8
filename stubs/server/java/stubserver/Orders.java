// Stand-in for the back-end's order and invoice interfaces: the member's charging bills, their
// details, cancelling unpaid ones, bills that can be invoiced, invoice requests and invoice titles.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class Orders {
    private static final int PAGE = 10;
    private final State st;

    Orders(StubServer server) { this.st = server.state; }

    void register(Map<String, StubServer.Handler> r) {
        r.put("queryProductOrderState", this::queryProductOrderState);
        r.put("queryBillDetailTwo", this::queryBillDetailTwo);
        r.put("cancellationTwo", this::cancellationTwo);
        r.put("queryInvoiceOrder", this::queryInvoiceOrder);
        r.put("orderInvoice", this::orderInvoice);
        r.put("invoiceTitleList", this::invoiceTitleList);
        r.put("modifyInvoiceTitle", this::modifyInvoiceTitle);
    }

    /** {token, page (1-based, 10 a page), billStatus (optional "Paid"|"Unpaid"|"Cancelled")} → bills (newest first), maxtotel. */
    Map<String, Object> queryProductOrderState(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<State.Bill> all = new ArrayList<>();
        for (State.Bill b : m.bills) if (empty(str(q, "billStatus")) || b.billStatus.equals(str(q, "billStatus"))) all.add(b);
        int page = (int) Math.max(1, num(q, "page", 1));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i < Math.min(all.size(), page * PAGE); i++) list.add(Charging.bill(all.get(i)));
        return map("failReason", 0, "bills", list, "maxtotel", Math.max(1, (all.size() + PAGE - 1) / PAGE));
    }

    private State.Bill bill(State.Member m, String billNo) {
        for (State.Bill b : m.bills) if (b.billNo.equals(billNo)) return b;
        return null;
    }

    /** {token, billNo} → bill. */
    Map<String, Object> queryBillDetailTwo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        State.Bill b = bill(m, str(q, "billNo"));
        return b == null ? fail(40401, "未找到该订单") : map("failReason", 0, "bill", Charging.bill(b));
    }

    /** {token, billNo}: cancels an unpaid bill, or an unpaid recharge order (its orderNo). */
    Map<String, Object> cancellationTwo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        String no = str(q, "billNo");
        State.Bill b = bill(m, no);
        if (b != null) {
            if (!"Unpaid".equals(b.billStatus)) return fail(40001, "只能取消未支付的订单");
            b.billStatus = "Cancelled";
            return map("failReason", 0, "message", "订单已取消", "bill", Charging.bill(b));
        }
        for (State.Recharge r : m.recharges) if (r.orderNo.equals(no)) {
            if (!"Unpaid".equals(r.status)) return fail(40001, "只能取消未支付的订单");
            r.status = "Cancelled";
            return map("failReason", 0, "message", "订单已取消");
        }
        return fail(40401, "未找到该订单");
    }

    /** {token} → bills that are paid and not yet invoiced, and their total (invoiceMoney, cents). */
    Map<String, Object> queryInvoiceOrder(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        long total = 0;
        for (State.Bill b : m.bills) if ("Paid".equals(b.billStatus) && !b.invoiced) { list.add(Charging.bill(b)); total += b.totalMoney; }
        return map("failReason", 0, "bills", list, "invoiceMoney", cents(total));
    }

    /** {token, billNos (array or "a,b"), invoiceRiseTypeEnum "1" enterprise|"2" personal, invoiceRise, dutyParagraph, email}. */
    Map<String, Object> orderInvoice(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<String> nos = new ArrayList<>();
        JsonElement e = q.get("billNos");
        if (e != null && e.isJsonArray()) for (JsonElement x : (JsonArray) e) nos.add(x.getAsString());
        else if (e != null && !e.isJsonNull()) for (String s : e.getAsString().split(",")) if (!s.trim().isEmpty()) nos.add(s.trim());
        if (nos.isEmpty()) return fail(40001, "请选择要开票的订单");
        if (empty(str(q, "invoiceRise")) || empty(str(q, "email"))) return fail(40001, "发票抬头和电子邮箱不能为空");
        State.Invoice inv = new State.Invoice();
        for (String no : nos) {
            State.Bill b = bill(m, no);
            if (b == null || !"Paid".equals(b.billStatus) || b.invoiced) return fail(40001, "订单" + no + "不可开票");
            inv.money += b.totalMoney;
        }
        for (String no : nos) bill(m, no).invoiced = true;
        inv.id = st.newId("I"); inv.time = State.now(); inv.billNos = nos; inv.invoiceRise = str(q, "invoiceRise");
        inv.dutyParagraph = str(q, "dutyParagraph"); inv.email = str(q, "email");
        inv.invoiceRiseType = "2".equals(str(q, "invoiceRiseTypeEnum")) ? "GeRen" : "QiYe";
        m.invoices.add(0, inv);
        return map("failReason", 0, "message", "申请成功,发票将发送至" + inv.email, "id", inv.id, "invoiceMoney", cents(inv.money));
    }

    /** {token} → invoiceTitles{id, invoiceRiseType "GeRen"|"QiYe", invoiceRise, dutyParagraph, email, isDefault}. */
    Map<String, Object> invoiceTitleList(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.InvoiceTitle t : m.invoiceTitles) {
            list.add(map("id", t.id, "invoiceRiseType", t.invoiceRiseType, "invoiceRise", t.invoiceRise,
                    "dutyParagraph", t.dutyParagraph, "email", t.email, "isDefault", t.isDefault));
        }
        return map("failReason", 0, "invoiceTitles", list);
    }

    /** {token, sellerNo, invoiceRiseTypeEnum "1"|"2", invoiceRise, id (empty = new title), dutyParagraph, email, isDefault 1|0}. */
    Map<String, Object> modifyInvoiceTitle(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        if (empty(str(q, "invoiceRise"))) return fail(40001, "发票抬头不能为空");
        State.InvoiceTitle t = null;
        for (State.InvoiceTitle x : m.invoiceTitles) if (x.id.equals(str(q, "id"))) t = x;
        if (t == null && !empty(str(q, "id"))) return fail(40401, "未找到该发票抬头");
        if (t == null) {
            t = new State.InvoiceTitle();
            t.id = st.newId("H");
            m.invoiceTitles.add(t);
        }
        t.invoiceRiseType = "2".equals(str(q, "invoiceRiseTypeEnum")) ? "GeRen" : "QiYe";
        t.invoiceRise = str(q, "invoiceRise");
        t.dutyParagraph = "GeRen".equals(t.invoiceRiseType) ? "" : str(q, "dutyParagraph");
        t.email = str(q, "email");
        t.isDefault = num(q, "isDefault", 0) == 1;
        if (t.isDefault) for (State.InvoiceTitle x : m.invoiceTitles) x.isDefault = x == t;
        return map("failReason", 0, "message", "修改成功", "id", t.id);
    }
}
