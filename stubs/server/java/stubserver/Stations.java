// Stand-in for the back-end's station interfaces: cities, search, station/gun details, prices,
// favourites, parking locks, reservations, banners/news, seller messages and the app version.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class Stations {
    private final State st;

    Stations(StubServer server) { this.st = server.state; }

    void register(Map<String, StubServer.Handler> r) {
        r.put("getNewAppAppVersionTwo", this::getNewAppAppVersionTwo);
        r.put("cityList", this::cityList);
        r.put("queryGlobalSearch", this::queryGlobalSearch);
        r.put("queryAllGlobalSearch", this::queryGlobalSearch);
        r.put("queryStationDatil", this::queryStationDatil);
        r.put("queryElectPriceDatil", this::queryElectPriceDatil);
        r.put("queryGunDatil", this::queryGunDatil);
        r.put("collectTwo", this::collectTwo);
        r.put("cancelCollectTwo", this::cancelCollectTwo);
        r.put("myCollectionTwo", this::myCollectionTwo);
        r.put("earthLockTwo", this::earthLockTwo);
        r.put("toDownLock", this::toDownLock);
        r.put("bespeakGunInfo", this::bespeakGunInfo);
        r.put("reservationDrive", this::reservationDrive);
        r.put("getAppointBill", this::getAppointBill);
        r.put("bespeakList", this::bespeakList);
        r.put("cancelBespeakList", this::cancelBespeakList);
        r.put("queryDynamicsActivity", this::queryDynamicsActivity);
        r.put("querySellerMessageTwo", this::querySellerMessageTwo);
    }

    /** {appVersionType "Android"} → versionMap{version, toupdate, depict, url}. */
    Map<String, Object> getNewAppAppVersionTwo(JsonObject q, HttpExchange ex) {
        State.AppVersion v = st.appVersions.get(str(q, "appVersionType"));
        if (v == null) return fail(40001, "无此平台的版本");
        return map("failReason", 0, "versionMap", map("version", v.version, "toupdate", v.toupdate, "depict", v.depict,
                "url", base(ex) + "apk/" + v.file));
    }

    /** {} → cities{name, x latitude, y longitude}. */
    Map<String, Object> cityList(JsonObject q, HttpExchange ex) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.City c : st.cities) list.add(map("name", c.name, "x", c.x, "y", c.y));
        return map("failReason", 0, "cities", list);
    }

    /** {position}: a city name → its stations; "中国"/"全国"/empty → all; any other text → stations whose name or address holds it. */
    Map<String, Object> queryGlobalSearch(JsonObject q, HttpExchange ex) {
        String pos = str(q, "position");
        String text = pos == null ? "" : pos.trim();
        boolean all = text.isEmpty() || text.equals("中国") || text.equals("全国");
        boolean city = st.city(text) != null;
        State.Member m = st.memberByToken(str(q, "token"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Station s : st.stations) {
            if (all || (city ? text.equals(s.city) : s.name.contains(text) || s.address.contains(text))) list.add(site(s, m));
        }
        return map("failReason", 0, "stations", list);
    }

    /** The SiteInfo fields of a station (list row and details). */
    private Map<String, Object> site(State.Station s, State.Member m) {
        int guns = 0, free = 0, fast = 0;
        for (State.Pile p : s.piles) {
            for (State.Gun g : p.guns) {
                guns++;
                if (p.fast) fast++;
                if ("FREE".equals(st.gunStatus(p, g))) free++;
            }
        }
        State.Stage stage = st.stageAt(s, State.hhmm(System.currentTimeMillis()));
        double elec = stage == null ? 0 : Double.parseDouble(stage.powerprice);
        double service = stage == null ? 0 : Double.parseDouble(stage.serviceprice);
        return map("id", s.id, "name", s.name, "address", s.address, "city", s.city, "x", s.x, "y", s.y,
                "openTime", s.openTime, "closeTime", s.closeTime, "izUpgrade", s.izUpgrade,
                "izHaveVendingMachine", s.izHaveVendingMachine, "photopath", s.photopath, "phone", s.phone, "company", s.company,
                "piletotalcount", s.piles.size(), "totalcount", guns, "totalCount", guns, "freeNumber", free, "freeCount", free,
                "fastNumber", fast, "slowNumber", guns - fast,
                "stageEnum", stage == null ? null : stage.stageEnum, "price", fmt("%.2f", elec + service),
                "electricityPrice", fmt("%.2f", elec), "servicePrice", fmt("%.2f", service),
                "parkingPrice", s.parkingPrice, "appointPrice", s.reservationcost, "discount", s.discount,
                "izCollect", m != null && m.collections.contains(s.id));
    }

    /** {stationId, token (optional)} → station{SiteInfo fields + score, frequency (bills at this station), chargingStage}. */
    Map<String, Object> queryStationDatil(JsonObject q, HttpExchange ex) {
        State.Station s = st.station(str(q, "stationId"));
        if (s == null) return fail(40401, "未找到该站点");
        Map<String, Object> site = site(s, st.memberByToken(str(q, "token")));
        int frequency = 0;
        for (State.Member m : st.members) for (State.Bill b : m.bills) if (s.id.equals(b.stationId)) frequency++;
        site.put("score", s.score);
        site.put("frequency", frequency);
        site.put("chargingStage", stages(s));
        return map("failReason", 0, "station", site);
    }

    private List<Map<String, Object>> stages(State.Station s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Stage x : s.stages) list.add(map("time", x.time, "stageEnum", x.stageEnum, "powerprice", x.powerprice, "serviceprice", x.serviceprice));
        return list;
    }

    private Map<String, Object> gunRow(State.Station s, State.Pile p, State.Gun g) {
        return map("pileno", p.pileno, "gunno", g.gunno, "power", p.power, "fast", p.fast, "gunStatus", st.gunStatus(p, g),
                "reservationcost", s.reservationcost, "ascription", s.name, "chargingStage", stages(s));
    }

    /** {stationId} or {pileno, gunno} → pilelist (a row per gun) and the station's chargingStage. */
    Map<String, Object> queryElectPriceDatil(JsonObject q, HttpExchange ex) {
        String pileno = str(q, "pileno"), gunno = str(q, "gunno");
        State.Station s = pileno != null ? st.stationOfPile(pileno) : st.station(str(q, "stationId"));
        if (s == null) return fail(40401, "未找到该站点");
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Pile p : s.piles) {
            for (State.Gun g : p.guns) {
                if ((pileno == null || pileno.equals(p.pileno)) && (gunno == null || gunno.equals(g.gunno))) list.add(gunRow(s, p, g));
            }
        }
        return map("failReason", 0, "stationId", s.id, "pilelist", list, "chargingStage", stages(s));
    }

    /** {pileno, gunno, token (optional)} → the gun, its station, prices now, and the member's cash (cents). */
    Map<String, Object> queryGunDatil(JsonObject q, HttpExchange ex) {
        State.Pile p = st.pile(str(q, "pileno"));
        State.Gun g = st.gun(str(q, "pileno"), str(q, "gunno"));
        if (g == null) return fail(40401, "未找到该充电枪");
        State.Station s = st.stationOfPile(p.pileno);
        State.Member m = st.memberByToken(str(q, "token"));
        Map<String, Object> r = map("failReason", 0, "stationId", s.id, "stationName", s.name);
        r.putAll(gunRow(s, p, g));
        Map<String, Object> site = site(s, m);
        for (String k : new String[]{"stageEnum", "price", "electricityPrice", "servicePrice", "parkingPrice", "appointPrice", "discount", "openTime", "closeTime", "izUpgrade"}) r.put(k, site.get(k));
        r.put("balance", m == null ? null : cents(m.cashBalance));
        return r;
    }

    /** {token, stationId}. */
    Map<String, Object> collectTwo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        if (st.station(str(q, "stationId")) == null) return fail(40401, "未找到该站点");
        m.collections.add(str(q, "stationId"));
        return map("failReason", 0, "message", "收藏成功");
    }

    /** {token, stationId}. */
    Map<String, Object> cancelCollectTwo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        if (!m.collections.remove(str(q, "stationId"))) return fail(40001, "未收藏该站点");
        return map("failReason", 0, "message", "已取消收藏");
    }

    /** {token} → stations (SiteInfo rows) the member collected. */
    Map<String, Object> myCollectionTwo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : m.collections) list.add(site(st.station(id), m));
        return map("failReason", 0, "stations", list);
    }

    /** {stationId} → locks{id, name, status "Up"|"Down"}. */
    Map<String, Object> earthLockTwo(JsonObject q, HttpExchange ex) {
        State.Station s = st.station(str(q, "stationId"));
        if (s == null) return fail(40401, "未找到该站点");
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Lock l : s.locks) list.add(map("id", l.id, "name", l.name, "status", l.status));
        return map("failReason", 0, "locks", list);
    }

    /** {token, stationId, lockId}: lowers a raised lock. */
    Map<String, Object> toDownLock(JsonObject q, HttpExchange ex) {
        if (st.memberByToken(str(q, "token")) == null) return expired();
        State.Station s = st.station(str(q, "stationId"));
        if (s != null) for (State.Lock l : s.locks) {
            if (!l.id.equals(str(q, "lockId"))) continue;
            if ("Down".equals(l.status)) return fail(40001, "地锁已是降下状态");
            l.status = "Down";
            return map("failReason", 0, "message", "地锁已降下", "id", l.id, "status", l.status);
        }
        return fail(40401, "未找到该地锁");
    }

    /** {token, stationId} → reservation rules{time}, reservationcost and the free guns. */
    Map<String, Object> bespeakGunInfo(JsonObject q, HttpExchange ex) {
        if (st.memberByToken(str(q, "token")) == null) return expired();
        State.Station s = st.station(str(q, "stationId"));
        if (s == null) return fail(40401, "未找到该站点");
        List<Map<String, Object>> rules = new ArrayList<>(), guns = new ArrayList<>();
        for (String t : s.rules) rules.add(map("time", t));
        for (State.Pile p : s.piles) for (State.Gun g : p.guns) if ("FREE".equals(st.gunStatus(p, g))) guns.add(gunRow(s, p, g));
        return map("failReason", 0, "stationId", s.id, "stationName", s.name, "reservationcost", s.reservationcost, "rules", rules, "guns", guns);
    }

    /** {token, stationId, time (minutes), pileno+gunno (optional: else the first free gun)}: one-click reservation. */
    Map<String, Object> reservationDrive(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        for (State.Reservation r : st.reservations) if (r.phone.equals(m.phone) && st.active(r)) return fail(40001, "您已有进行中的预约");
        State.Station s = str(q, "pileno") != null ? st.stationOfPile(str(q, "pileno")) : st.station(str(q, "stationId"));
        if (s == null) return fail(40401, "未找到该站点");
        if (!s.rules.contains(str(q, "time"))) return fail(40001, "请选择预约时长");
        for (State.Pile p : s.piles) for (State.Gun g : p.guns) {
            boolean wanted = str(q, "pileno") == null || (p.pileno.equals(str(q, "pileno")) && g.gunno.equals(str(q, "gunno")));
            if (!wanted || !"FREE".equals(st.gunStatus(p, g))) continue;
            State.Reservation r = new State.Reservation();
            r.id = String.valueOf(st.reservations.size() + 1); r.phone = m.phone; r.stationId = s.id; r.pileno = p.pileno; r.gunno = g.gunno;
            r.status = "JinXingZhong"; r.start = System.currentTimeMillis(); r.minutes = Integer.parseInt(str(q, "time"));
            r.reservationcost = s.reservationcost;
            st.reservations.add(r);
            return map("failReason", 0, "message", "预约成功", "appointBillDto", dto(r));
        }
        return fail(40301, "暂无空闲的充电枪");
    }

    private Map<String, Object> dto(State.Reservation r) {
        State.Station s = st.station(r.stationId);
        return map("id", Integer.valueOf(r.id), "appointStatusEnum", r.status, "appointDuration", st.active(r) ? st.remaining(r) : 0,
                "time", r.minutes, "startTime", State.time(r.start), "stationId", s.id, "stationName", s.name,
                "address", s.address, "pileno", r.pileno, "gunno", r.gunno, "reservationcost", r.reservationcost);
    }

    /** {token, sellerNo, appointStatus, id (optional)} → dataPresence and appointBillDto (appointDuration = seconds left). */
    Map<String, Object> getAppointBill(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return map("failReason", 40102, "message", "登录已过期,请重新登录", "dataPresence", true, "appointBillDto", map());
        String status = empty(str(q, "appointStatus")) ? "JinXingZhong" : str(q, "appointStatus");
        for (int i = st.reservations.size() - 1; i >= 0; i--) {
            State.Reservation r = st.reservations.get(i);
            st.active(r);
            boolean match = empty(str(q, "id")) ? status.equals(r.status) : r.id.equals(str(q, "id"));
            if (r.phone.equals(m.phone) && match) return map("failReason", 0, "dataPresence", true, "appointBillDto", dto(r));
        }
        return map("failReason", 0, "dataPresence", false, "appointBillDto", map());
    }

    /** {token} → appointBills (the member's reservations, newest first). */
    Map<String, Object> bespeakList(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = st.reservations.size() - 1; i >= 0; i--) if (st.reservations.get(i).phone.equals(m.phone)) list.add(dto(st.reservations.get(i)));
        return map("failReason", 0, "appointBills", list);
    }

    /** {token, id}: cancels a reservation in progress. */
    Map<String, Object> cancelBespeakList(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        for (State.Reservation r : st.reservations) {
            if (!r.id.equals(str(q, "id")) || !r.phone.equals(m.phone)) continue;
            if (!st.active(r)) return fail(40001, "该预约已结束");
            r.status = "YiQuXiao";
            return map("failReason", 0, "message", "已取消预约", "appointBillDto", dto(r));
        }
        return fail(40401, "未找到该预约");
    }

    /** {address}: items of that city (and those for every city); "中国" gives all. */
    Map<String, Object> queryDynamicsActivity(JsonObject q, HttpExchange ex) {
        String city = str(q, "address");
        Map<String, Object> r = map("failReason", 0);
        for (String kind : new String[]{"GuangGao", "Henghu", "NewS"}) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.Dynamics d : st.dynamics) {
                if (d.kind.equals(kind) && (empty(d.city) || d.city.equals(city) || "中国".equals(city))) {
                    list.add(map("title", d.title, "photopath", d.photopath, "linkpath", d.linkpath));
                }
            }
            r.put("dynamicsactivity" + kind, list);
        }
        return r;
    }

    /** {token (may be null)} → messageReports not yet past their failureDate. */
    Map<String, Object> querySellerMessageTwo(JsonObject q, HttpExchange ex) {
        if (str(q, "token") != null && st.memberByToken(str(q, "token")) == null) return expired();
        String now = State.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.SellerMessage s : st.messages) {
            if (s.failureDate.compareTo(now) >= 0) list.add(map("id", s.id, "title", s.title, "sellerMessage", s.sellerMessage, "failureDate", s.failureDate));
        }
        return map("failReason", 0, "messageReports", list);
    }
}
