// Stand-in for the back-end's account interfaces: SMS codes, registration, login, member info, cars.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.*;

class Accounts {
    private static final long CODE_LIFE = 5 * 60 * 1000L;
    private final StubServer server;
    private final State st;

    Accounts(StubServer server) { this.server = server; this.st = server.state; }

    void register(Map<String, StubServer.Handler> r) {
        r.put("idCodeTwo", this::idCodeTwo);
        r.put("registTwo", this::registTwo);
        r.put("vcodeLogin", this::vcodeLogin);
        r.put("loginTwo", this::loginTwo);
        r.put("passWordModify", this::passWordModify);
        r.put("getMemberInfo", this::getMemberInfo);
        r.put("updateMemberInfo", this::updateMemberInfo);
        r.put("logoutTwo", this::logoutTwo);
        r.put("carBrand", this::carBrand);
        r.put("carBrandType", this::carBrandType);
        r.put("updateCarInfo", this::updateCarInfo);
    }

    /** {memberNo, vcode, busType}: "Regist" refuses a known phone (40705); any other busType needs a member. */
    Map<String, Object> idCodeTwo(JsonObject q, HttpExchange ex) {
        String phone = str(q, "memberNo");
        if (empty(phone) || phone.length() != 11) return fail(40001, "手机号码不正确");
        boolean known = st.memberByPhone(phone) != null;
        if ("Regist".equals(str(q, "busType")) && known) return fail(40705, "该手机已注册会员,无需再注册!");
        if (!"Regist".equals(str(q, "busType")) && !known) return fail(40706, "该手机号未注册");
        State.Code c = new State.Code();
        c.code = st.newCode();
        c.time = System.currentTimeMillis();
        st.codes.put(phone, c);
        server.sms(phone, c.code);
        return map("failReason", 0, "message", "验证码已发送");
    }

    /** True once when the code matches the last one sent to the phone within its life. */
    private boolean checkCode(String phone, String code) {
        State.Code c = st.codes.get(phone);
        if (c == null || code == null || !c.code.equals(code.trim()) || System.currentTimeMillis() - c.time > CODE_LIFE) return false;
        st.codes.remove(phone);
        return true;
    }

    /** {memberNo, password (MD5), idcode, memberType "GeRen"|other, remark}. */
    Map<String, Object> registTwo(JsonObject q, HttpExchange ex) {
        String phone = str(q, "memberNo");
        if (st.memberByPhone(phone) != null) return fail(40705, "该账号已注册!");
        if (!checkCode(phone, str(q, "idcode"))) return fail(40041, "验证码校验失败!");
        State.Member m = new State.Member();
        m.phone = phone;
        m.name = "用户" + phone.substring(7);
        m.password = str(q, "password");
        m.memberType = "GeRen".equals(str(q, "memberType")) || empty(str(q, "memberType")) ? 1 : 2;
        m.level = "普通";
        st.members.add(m);
        return map("failReason", 0, "message", "注册成功", "memberNo", phone);
    }

    private Map<String, Object> loggedIn(State.Member m) {
        String token = st.newToken();
        st.tokens.put(token, m.phone);
        return map("failReason", 0, "token", token, "memberNo", m.phone, "photoPath", m.icon);
    }

    /** {memberNo, idcode} → token. */
    Map<String, Object> vcodeLogin(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByPhone(str(q, "memberNo"));
        if (m == null) return fail(40706, "该手机号未注册");
        if (!checkCode(m.phone, str(q, "idcode"))) return fail(40041, "验证码校验失败!");
        return loggedIn(m);
    }

    /** {clientFlag, memberNo, password (MD5, either hex case)} → token. */
    Map<String, Object> loginTwo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByPhone(str(q, "memberNo"));
        String pw = str(q, "password");
        if (m == null || pw == null || !pw.equalsIgnoreCase(m.password == null ? md5("") : m.password)) return fail(40042, "账号或密码错误");
        return loggedIn(m);
    }

    /** {memberNo, idcode, password (MD5, optional)}: sets the given password, or a new one sent by SMS. */
    Map<String, Object> passWordModify(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByPhone(str(q, "memberNo"));
        if (m == null) return fail(40706, "该手机号未注册");
        if (!checkCode(m.phone, str(q, "idcode"))) return fail(40041, "验证码校验失败!");
        String pw = str(q, "password");
        if (empty(pw)) {
            String plain = st.newCode();
            m.password = md5(plain);
            server.sms(m.phone, plain);
            return map("failReason", 0, "message", "新密码已通过短信发送");
        }
        m.password = pw;
        return map("failReason", 0, "message", "密码修改成功");
    }

    /** {token} → PersonInfo fields (memberType a number, accountBalance cents). */
    Map<String, Object> getMemberInfo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        List<Map<String, Object>> cars = new ArrayList<>();
        for (State.Vehicle v : m.vehicles) {
            State.CarBrand b = brandOfType(v.carTypeId);
            State.CarType t = type(v.carTypeId);
            cars.add(map("id", v.id, "brandId", b == null ? null : b.brandId, "brandName", b == null ? "" : b.brandName,
                    "carTypeId", v.carTypeId, "carTypeName", t == null ? "" : t.carTypeName));
        }
        return map("failReason", 0, "memberNo", m.phone, "name", m.name, "telephone", m.phone, "icon", m.icon,
                "izLeaguer", m.izLeaguer, "memberType", m.memberType, "leaguerPhone", m.leaguerPhone, "level", m.level,
                "accountBalance", cents(m.cashBalance + m.rewardBalance), "vehicleDtos", cars);
    }

    /** {token, name}. */
    Map<String, Object> updateMemberInfo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        if (empty(str(q, "name"))) return fail(40001, "昵称不能为空");
        m.name = str(q, "name").trim();
        return map("failReason", 0, "message", "修改成功", "name", m.name);
    }

    /** {token}. */
    Map<String, Object> logoutTwo(JsonObject q, HttpExchange ex) {
        if (st.tokens.remove(str(q, "token")) == null) return expired();
        return map("failReason", 0, "message", "已退出登录");
    }

    /** {} → brands. */
    Map<String, Object> carBrand(JsonObject q, HttpExchange ex) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.CarBrand b : st.carBrands) list.add(map("brandId", b.brandId, "brandName", b.brandName));
        return map("failReason", 0, "brands", list);
    }

    /** {brandId} → types of that brand. */
    Map<String, Object> carBrandType(JsonObject q, HttpExchange ex) {
        String id = str(q, "brandId");
        for (State.CarBrand b : st.carBrands) {
            if (!b.brandId.equals(id)) continue;
            List<Map<String, Object>> list = new ArrayList<>();
            for (State.CarType t : b.types) list.add(map("carTypeId", t.carTypeId, "carTypeName", t.carTypeName, "brandId", b.brandId, "brandName", b.brandName));
            return map("failReason", 0, "carTypes", list);
        }
        return fail(40001, "未找到该品牌");
    }

    /** {token, carTypeId, id (optional: the car to change; without it a car is added)}. */
    Map<String, Object> updateCarInfo(JsonObject q, HttpExchange ex) {
        State.Member m = st.memberByToken(str(q, "token"));
        if (m == null) return expired();
        String typeId = str(q, "carTypeId");
        if (type(typeId) == null) return fail(40001, "未找到该车型");
        State.Vehicle v = null;
        for (State.Vehicle x : m.vehicles) if (x.id.equals(str(q, "id"))) v = x;
        if (v == null) {
            v = new State.Vehicle();
            v.id = st.newId("V");
            m.vehicles.add(v);
        }
        v.carTypeId = typeId;
        return map("failReason", 0, "message", "保存成功", "id", v.id);
    }

    private State.CarBrand brandOfType(String typeId) {
        for (State.CarBrand b : st.carBrands) for (State.CarType t : b.types) if (t.carTypeId.equals(typeId)) return b;
        return null;
    }

    private State.CarType type(String typeId) {
        State.CarBrand b = brandOfType(typeId);
        if (b != null) for (State.CarType t : b.types) if (t.carTypeId.equals(typeId)) return t;
        return null;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format(java.util.Locale.ROOT, "%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
