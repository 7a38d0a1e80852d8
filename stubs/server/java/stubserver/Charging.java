// Stand-in for the back-end's charging interfaces and the piles behind them: start (gun must be
// free), live figures computed from the elapsed time, the gun's power and the tariff, stop (writes
// the bill, paid from the wallet when the balance covers it), and the member's charging status.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class Charging {
    /** Battery size assumed for the state of charge (kWh). */
    private static final double BATTERY = 60;
    private final State st;

    Charging(StubServer server) { this.st = server.state; }

    void register(Map<String, StubServer.Handler> r) {
        r.put("startChargeVersionTwo", this::startChargeVersionTwo);
        r.put("querMemberStatus", this::querMemberStatus);
        r.put("querChargeOnline", this::querChargeOnline);
        r.put("stopChargeVersionTwo", this::stopChargeVersionTwo);
    }

    /** {token, pileno, gunno}: the gun must be FREE (or reserved by this member). */
    Map<String, Object> startChargeVersionTwo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        String pileno = str(q, "pileno"), gunno = str(q, "gunno");
        State.Gun g = st.gun(pileno, gunno);
        if (g == null) return fail(40401, "未找到该充电枪");
        State.Pile p = st.pile(pileno);
        String status = st.gunStatus(p, g);
        State.Reservation r = st.reservationOnGun(pileno, gunno);
        boolean mine = r != null && r.phone.equals(m.phone);
        if (!"FREE".equals(status) && !mine) return fail(40301, "该枪当前不可充电(" + status + ")");
        if (mine) r.status = "YiWanCheng";
        State.Session s = new State.Session();
        s.busId = st.newId("B"); s.phone = m.phone; s.pileno = pileno; s.gunno = gunno;
        s.stationId = st.stationOfPile(pileno).id; s.start = System.currentTimeMillis(); s.startSoc = 20 + st.random.nextInt(21);
        st.sessions.add(s);
        return map("failReason", 0, "message", "启动充电成功", "busId", s.busId, "pileno", pileno, "gunno", gunno,
                "stationName", st.station(s.stationId).name);
    }

    /** {token} → chargeStatus "Free"|"Charging", billlist{busid, pileno, gunno}, billNoList (busIds). */
    Map<String, Object> querMemberStatus(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return map("failReason", 40102, "message", "登录已过期,请重新登录", "billlist", new ArrayList<>(), "billNoList", new ArrayList<>());
        List<Map<String, Object>> bills = new ArrayList<>();
        List<String> nos = new ArrayList<>();
        for (State.Session s : st.sessions) {
            if (!s.phone.equals(m.phone)) continue;
            bills.add(map("busid", s.busId, "pileno", s.pileno, "gunno", s.gunno));
            nos.add(s.busId);
        }
        return map("failReason", 0, "chargeStatus", bills.isEmpty() ? "Free" : "Charging", "billlist", bills, "billNoList", nos);
    }

    /** {token, busId} (or pileno+gunno) → live figures; a finished charge answers chargeStatus "Finish" with its bill. */
    Map<String, Object> querChargeOnline(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        String busId = str(q, "busId");
        State.Session s = busId != null ? st.session(busId) : st.sessionOnGun(String.valueOf(str(q, "pileno")), String.valueOf(str(q, "gunno")));
        if (s != null && s.phone.equals(m.phone)) {
            Map<String, Object> r = map("failReason", 0, "chargeStatus", "Charging");
            r.putAll(figures(s, System.currentTimeMillis()));
            return r;
        }
        for (State.Bill b : m.bills) if (b.billNo.equals(busId)) {
            Map<String, Object> r = map("failReason", 0, "chargeStatus", "Finish", "busId", b.billNo);
            r.putAll(bill(b));
            return r;
        }
        return fail(40401, "未找到该充电记录");
    }

    /** {token, busId}: stops the charge, writes the bill and pays it from the cash balance if it covers it. */
    Map<String, Object> stopChargeVersionTwo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        State.Session s = st.session(String.valueOf(str(q, "busId")));
        if (s == null || !s.phone.equals(m.phone)) return fail(40401, "未找到该充电记录");
        long now = System.currentTimeMillis();
        Map<String, Object> f = figures(s, now);
        State.Bill b = new State.Bill();
        b.billNo = s.busId; b.stationId = s.stationId; b.stationName = st.station(s.stationId).name;
        b.pileno = s.pileno; b.gunno = s.gunno; b.startTime = State.time(s.start); b.endTime = State.time(now);
        b.chargeTime = (now - s.start) / 1000; b.energy = Double.parseDouble((String) f.get("energy"));
        b.electricMoney = Long.parseLong((String) f.get("electricMoney")); b.serviceMoney = Long.parseLong((String) f.get("serviceMoney"));
        b.totalMoney = b.electricMoney + b.serviceMoney;
        b.billStatus = "Unpaid";
        if (m.cashBalance >= b.totalMoney) {
            m.cashBalance -= b.totalMoney;
            b.billStatus = "Paid";
            st.addFlow(m, "充电消费", -b.totalMoney, b.endTime);
        }
        m.bills.add(0, b);
        st.sessions.remove(s);
        return map("failReason", 0, "message", "Paid".equals(b.billStatus) ? "充电已结束,已从余额扣款" : "充电已结束,余额不足,请支付订单",
                "busId", b.billNo, "bill", bill(b));
    }

    /** Figures of a charge at a time: energy grows with the pile's power until the battery is full; money per minute at the tariff then in force. */
    private Map<String, Object> figures(State.Session s, long now) {
        State.Pile p = st.pile(s.pileno);
        State.Station station = st.station(s.stationId);
        long secs = Math.max(0, (now - s.start) / 1000);
        double needed = BATTERY * (100 - s.startSoc) / 100;
        double fullSecs = needed / p.power * 3600;
        double energy = Math.min(p.power * secs / 3600, needed);
        double elec = 0, service = 0;
        for (long t = 0; t < Math.min(secs, fullSecs); t += 60) {
            double kwh = p.power * Math.min(60, Math.min(secs, fullSecs) - t) / 3600;
            State.Stage stage = st.stageAt(station, State.hhmm(s.start + t * 1000));
            elec += kwh * Double.parseDouble(stage.powerprice);
            service += kwh * Double.parseDouble(stage.serviceprice);
        }
        boolean full = secs >= fullSecs;
        double power = full ? 0 : p.power;
        double voltage = p.fast ? 400 : 220;
        long elecCents = Math.round(elec * 100), serviceCents = Math.round(service * 100);
        return map("busId", s.busId, "stationName", station.name, "pileno", s.pileno, "gunno", s.gunno, "startTime", State.time(s.start),
                "chargeTime", secs, "time", fmt("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60),
                "energy", fmt("%.2f", energy), "power", fmt("%.1f", power),
                "voltage", fmt("%.1f", voltage), "current", fmt("%.1f", power * 1000 / voltage),
                "soc", (int) Math.min(100, Math.round(s.startSoc + energy / BATTERY * 100)),
                "remainTime", full ? 0 : (long) Math.ceil((fullSecs - secs) / 60),
                "electricMoney", cents(elecCents), "serviceMoney", cents(serviceCents), "cost", cents(elecCents + serviceCents));
    }

    /** The fields of a bill (money in cents as strings, energy in kWh). */
    static Map<String, Object> bill(State.Bill b) {
        return map("billNo", b.billNo, "stationId", b.stationId, "stationName", b.stationName, "pileno", b.pileno, "gunno", b.gunno,
                "startTime", b.startTime, "endTime", b.endTime, "chargeTime", b.chargeTime, "energy", fmt("%.2f", b.energy),
                "electricMoney", cents(b.electricMoney), "serviceMoney", cents(b.serviceMoney), "totalMoney", cents(b.totalMoney),
                "billStatus", b.billStatus, "invoiced", b.invoiced);
    }
}
