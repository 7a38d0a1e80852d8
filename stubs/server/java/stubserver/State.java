// Stand-in for the charging back-end's data: the state of the server stand-in, kept in memory and
// seeded from one small JSON file (stubs/server/seed.json). Written from the app's calls.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class State {

    // ---- seed / model (field names = keys of seed.json) ----
    public String sellerNo;
    public Map<String, AppVersion> appVersions = new HashMap<>();
    public Map<String, Integer> payInterfaces = new HashMap<>();
    public String refundInstruction;
    public List<City> cities = new ArrayList<>();
    public List<Station> stations = new ArrayList<>();
    public List<Dynamics> dynamics = new ArrayList<>();
    public List<SellerMessage> messages = new ArrayList<>();
    public List<CarBrand> carBrands = new ArrayList<>();
    public List<Member> members = new ArrayList<>();

    public static class AppVersion { public String version; public boolean toupdate; public String depict; public String file; }
    public static class City { public String name; public String x; public String y; }
    public static class Stage { public String time; public String stageEnum; public String powerprice; public String serviceprice; }
    public static class Gun { public String gunno; public String status; }
    public static class Pile { public String pileno; public double power; public boolean fast; public List<Gun> guns = new ArrayList<>(); }
    public static class Lock { public String id; public String name; public String status; }
    public static class Station {
        public String id, name, address, city, x, y, openTime, closeTime, phone, company, parkingPrice, reservationcost, discount, photopath;
        public boolean izUpgrade, izHaveVendingMachine;
        public double score;
        public List<String> rules = new ArrayList<>();
        public List<Stage> stages = new ArrayList<>();
        public List<Pile> piles = new ArrayList<>();
        public List<Lock> locks = new ArrayList<>();
    }
    public static class Dynamics { public String kind, city, title, photopath, linkpath; }
    public static class SellerMessage { public String id, title, sellerMessage, failureDate; }
    public static class CarType { public String carTypeId, carTypeName; }
    public static class CarBrand { public String brandId, brandName; public List<CarType> types = new ArrayList<>(); }
    public static class Vehicle { public String id, carTypeId; }
    public static class Recharge { public String orderNo, payType, time, status; public long money, refunded; }
    public static class Bill {
        public String billNo, stationId, stationName, pileno, gunno, startTime, endTime, billStatus;
        public long chargeTime, electricMoney, serviceMoney, totalMoney;
        public double energy;
        public boolean invoiced;
    }
    public static class Flow { public String id, title, time; public long amount, balance; }
    public static class Refund { public String id, time, status; public long money; }
    public static class InvoiceTitle { public String id, invoiceRiseType, invoiceRise, dutyParagraph, email; public boolean isDefault; }
    public static class Invoice { public String id, time, invoiceRise, dutyParagraph, email, invoiceRiseType; public long money; public List<String> billNos = new ArrayList<>(); }
    public static class Member {
        public String phone, name, icon, level, leaguerPhone, password;
        public int memberType = 1;
        public boolean izLeaguer;
        public long cashBalance, rewardBalance;
        public List<Vehicle> vehicles = new ArrayList<>();
        public List<Recharge> recharges = new ArrayList<>();
        public List<Bill> bills = new ArrayList<>();
        public List<Flow> flows = new ArrayList<>();
        public List<Refund> refunds = new ArrayList<>();
        public List<InvoiceTitle> invoiceTitles = new ArrayList<>();
        public List<Invoice> invoices = new ArrayList<>();
        public Set<String> collections = new LinkedHashSet<>();
    }
    /** A charge in progress (the pile stand-in: figures follow from its start, the gun's power and the tariff). */
    public static class Session { public String busId, phone, stationId, pileno, gunno; public long start; public double startSoc; }
    public static class Reservation { public String id, phone, stationId, pileno, gunno, status; public long start; public int minutes; public String reservationcost; }
    public static class Code { public String code; public long time; }

    // ---- runtime state (not in the seed) ----
    public transient Map<String, String> tokens = new HashMap<>();      // token -> phone
    public transient Map<String, Code> codes = new HashMap<>();         // phone -> code to check
    public transient Map<String, String> sent = new HashMap<>();        // phone -> last SMS text sent
    public transient List<Session> sessions = new ArrayList<>();
    public transient List<Reservation> reservations = new ArrayList<>();
    public transient Random random = new Random();
    private transient int seq;

    public static State load(String seedPath) throws Exception {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(r, State.class);
            s.tokens = new HashMap<>(); s.codes = new HashMap<>(); s.sent = new HashMap<>(); s.sessions = new ArrayList<>();
            s.reservations = new ArrayList<>(); s.random = new Random();
            for (Member m : s.members) s.seedFlows(m);
            return s;
        }
    }

    /** The seed gives paid recharges and bills; the cash balance and the flow list follow from them. */
    private void seedFlows(Member m) {
        m.recharges.sort((a, b) -> b.time.compareTo(a.time));
        m.bills.sort((a, b) -> b.startTime.compareTo(a.startTime));
        List<Object[]> events = new ArrayList<>();
        for (Recharge r : m.recharges) if ("Paid".equals(r.status)) events.add(new Object[]{r.time, "充值", r.money});
        for (Bill b : m.bills) if ("Paid".equals(b.billStatus)) events.add(new Object[]{b.endTime, "充电消费", -b.totalMoney});
        events.sort((a, b) -> ((String) a[0]).compareTo((String) b[0]));
        m.cashBalance = 0;
        for (Object[] e : events) {
            m.cashBalance += (Long) e[2];
            addFlow(m, (String) e[1], (Long) e[2], (String) e[0]);
        }
    }

    public void addFlow(Member m, String title, long amount, String time) {
        Flow f = new Flow();
        f.id = newId("F"); f.title = title; f.amount = amount; f.balance = m.cashBalance; f.time = time;
        m.flows.add(0, f); // newest first
    }

    // ---- look-ups ----
    public Member memberByToken(String token) { String p = token == null ? null : tokens.get(token); return p == null ? null : memberByPhone(p); }
    public Member memberByPhone(String phone) { for (Member m : members) if (m.phone.equals(phone)) return m; return null; }
    public Station station(String id) { for (Station s : stations) if (s.id.equals(id)) return s; return null; }
    public City city(String name) { for (City c : cities) if (c.name.equals(name)) return c; return null; }
    public Station stationOfPile(String pileno) { for (Station s : stations) for (Pile p : s.piles) if (p.pileno.equals(pileno)) return s; return null; }
    public Pile pile(String pileno) { Station s = stationOfPile(pileno); if (s != null) for (Pile p : s.piles) if (p.pileno.equals(pileno)) return p; return null; }
    public Gun gun(String pileno, String gunno) { Pile p = pile(pileno); if (p != null) for (Gun g : p.guns) if (g.gunno.equals(gunno)) return g; return null; }
    public Session session(String busId) { for (Session s : sessions) if (s.busId.equals(busId)) return s; return null; }
    public Session sessionOnGun(String pileno, String gunno) { for (Session s : sessions) if (s.pileno.equals(pileno) && s.gunno.equals(gunno)) return s; return null; }

    /** Reservation in progress on a gun (expired ones are closed first). */
    public Reservation reservationOnGun(String pileno, String gunno) {
        for (Reservation r : reservations) if (r.pileno.equals(pileno) && r.gunno.equals(gunno) && active(r)) return r;
        return null;
    }

    /** Seconds left of a reservation; it turns "YiGuoQi" (expired) when the time is up. */
    public long remaining(Reservation r) { return Math.max(0, r.minutes * 60L - (System.currentTimeMillis() - r.start) / 1000); }
    public boolean active(Reservation r) {
        if ("JinXingZhong".equals(r.status) && remaining(r) == 0) r.status = "YiGuoQi";
        return "JinXingZhong".equals(r.status);
    }

    /** Gun state as the app knows it: a charge or reservation in progress overrides the seeded state. */
    public String gunStatus(Pile p, Gun g) {
        if (sessionOnGun(p.pileno, g.gunno) != null) return "CHARGING";
        if (reservationOnGun(p.pileno, g.gunno) != null) return "BESPEAK";
        return g.status;
    }

    /** The tariff stage in force at a clock time "HH:mm" (the last stage starting at or before it). */
    public Stage stageAt(Station s, String hhmm) {
        Stage found = s.stages.isEmpty() ? null : s.stages.get(s.stages.size() - 1);
        for (Stage st : s.stages) if (st.time.compareTo(hhmm) <= 0) found = st;
        return found;
    }

    // ---- ids, codes, time ----
    public String newId(String prefix) { return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format(java.util.Locale.ROOT, "%04d", ++seq); }
    public String newToken() { return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()); }
    public String newCode() { return String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1000000)); }
    public static String time(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }
    public static String now() { return time(System.currentTimeMillis()); }
    public static String hhmm(long millis) { return new SimpleDateFormat("HH:mm").format(new Date(millis)); }
    public static long parse(String time) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime(); } catch (ParseException e) { return 0; }
    }
}
