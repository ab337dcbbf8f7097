package gateway;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the gateway stand-in (see GatewayServer): the start and the session. Password login,
 * the account's profile, logout, token refresh, and the update host's document with its APK.
 * Data: "suppliers", "accounts", "update" (seed/session.json).
 */
public class SessionRoutes {

    static final String APK = "supplier.apk";

    public static void register(GatewayServer g) {
        g.routeWithoutSession("/1014/pwdLogin", SessionRoutes::pwdLogin);
        g.route("/1021/queryAccountInfo", SessionRoutes::queryAccountInfo);
        g.route("/1014/logout", SessionRoutes::logout);
        g.routeWithoutSession("/login/refreshToken", SessionRoutes::refreshToken);
        g.routeWithoutSession("/updataSupplier.json", SessionRoutes::updateInfo);
        g.onReload(() -> g.storeFile(APK, apk()));
    }

    /** {cellPhone (userName or mobile), password, customerType, deviceNo, deviceModel} */
    static Object pwdLogin(GatewayServer.Req r) {
        String cellPhone = r.data.getString("cellPhone");
        String password = r.data.getString("password");
        if (cellPhone == null || cellPhone.isEmpty() || password == null || password.isEmpty()) {
            return GatewayServer.fail("请输入账号和密码");
        }
        JSONObject account = null;
        for (Object o : r.gateway().list("accounts")) {
            JSONObject a = (JSONObject) o;
            if (cellPhone.equals(a.getString("userName")) || cellPhone.equals(a.getString("mobile"))) account = a;
        }
        if (account == null || !password.equals(account.getString("password"))) {
            return GatewayServer.fail("账号或密码错误");
        }
        GatewayServer.Session s = r.gateway().startSession(account,
                r.data.getString("deviceNo"), r.data.getString("deviceModel"));
        setTokenHeaders(r, s);
        JSONObject data = new JSONObject(true);
        data.put("user_code", s.userId);
        data.put("userToken", s.userToken);
        return GatewayServer.ok(data);
    }

    /** {userId}: the session's account and its supplier. */
    static Object queryAccountInfo(GatewayServer.Req r) {
        JSONObject account = r.account();
        JSONObject supplier = r.supplier();
        JSONObject data = new JSONObject(true);
        data.put("organId", supplier.getIntValue("organId"));
        data.put("storeName", supplier.getString("storeName"));
        data.put("isAdmin", account.getIntValue("isAdmin"));
        data.put("lastDeviceNo", account.getString("lastDeviceNo"));
        data.put("supplierId", supplier.getString("supplierId"));
        data.put("userName", account.getString("userName"));
        return GatewayServer.ok(data);
    }

    /** {customerCode, customerType}: ends the session; its tokens then answer 99204. */
    static Object logout(GatewayServer.Req r) {
        r.session().ended = true;
        return GatewayServer.ok(null);
    }

    /** GET, header Authorization-refreshToken: new token headers for the same session. */
    static Object refreshToken(GatewayServer.Req r) {
        GatewayServer g = r.gateway();
        GatewayServer.Session s = g.sessionOfRefreshToken(r.header("Authorization-refreshToken"));
        Object refused = g.refused(s);
        if (refused != null) return refused;
        // Calls that expired together refresh one after another: all get the same new token.
        if (g.expired(s.accessToken)) g.newAccessToken(s);
        setTokenHeaders(r, s);
        return GatewayServer.ok(null);
    }

    /** GET /updataSupplier.json?rom=...: {"Android": {url, force, newVersion, updateUser}}. */
    static Object updateInfo(GatewayServer.Req r) {
        JSONObject update = r.gateway().data().getJSONObject("update");
        JSONObject android = new JSONObject(true);
        android.put("url", r.gateway().fileUrl(APK));
        android.put("force", update.getString("force"));
        android.put("newVersion", update.getString("newVersion"));
        android.put("updateUser", update.getIntValue("updateUser"));
        JSONObject doc = new JSONObject(true);
        doc.put("Android", android);
        return doc;
    }

    static void setTokenHeaders(GatewayServer.Req r, GatewayServer.Session s) {
        r.setHeader("Authorization-accessToken", s.accessToken);
        r.setHeader("Authorization-refreshToken", s.refreshToken);
    }

    /** A small zip standing for the APK of the newer version. */
    static byte[] apk() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("README.txt"));
                zip.write("供应商 APK 的替身，由网关替身提供。".getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
