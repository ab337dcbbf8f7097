package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Part of the gateway stand-in (see GatewayServer): accounts, privileges, passwords and SMS codes, notices, the home badge.
 * Data: "accounts" and "privileges" (seed/session.json; an account's "privilegeIds" is an array of
 * ids), "notices" (rows of one user, readStatus 0 未读 / 1 已读) and "smsCodes" (phone -> the code
 * last issued for it and, once checked, the checkKey that lets the password be reset), in
 * seed/accounts.json. An SMS cannot be sent here: the code is only stored.
 */
public class AccountRoutes {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static void register(GatewayServer g) {
        g.routeWithoutSession("/1014/getMsgAuthCode", AccountRoutes::getMsgAuthCode);
        g.routeWithoutSession("/1014/checkMsgAuthCode", AccountRoutes::checkMsgAuthCode);
        g.routeWithoutSession("/1014/forgetResetPassword", AccountRoutes::forgetResetPassword);
        g.route("/1014/setPassword", r -> setPassword(r, false));
        g.route("/1014/resetPassword", r -> setPassword(r, true));
        g.route("/1021/getWaitSettleCount", AccountRoutes::getWaitSettleCount);
        g.route("/1021/selectUserPrivilegeByUserId", AccountRoutes::selectUserPrivilegeByUserId);
        g.route("/1021/selectUnReadCounts", AccountRoutes::selectUnReadCounts);
        g.route("/1021/selectNotifyReadLists", AccountRoutes::selectNotifyReadLists);
        g.route("/1021/modifyNotifyStatusByUser", AccountRoutes::modifyNotifyStatusByUser);
        g.route("/1021/queryUserList", AccountRoutes::queryUserList);
        g.route("/1021/deleteUserByUserId", AccountRoutes::deleteUserByUserId);
        g.route("/1021/queryUserPrivilegeList", r -> GatewayServer.ok(r.gateway().list("privileges")));
        g.route("/1021/saveUser", AccountRoutes::saveUser);
        g.route("/1021/queryUserDetails", AccountRoutes::queryUserDetails);
        g.route("/1021/updatePrivilegeByUserId", AccountRoutes::updatePrivilegeByUserId);
        g.route("/1021/resetUserPwd", AccountRoutes::resetUserPwd);
    }

    // ---- SMS codes and passwords --------------------------------------------------------------

    /** {cellPhone}: a fresh 6-digit code for the phone of an account. */
    static Object getMsgAuthCode(GatewayServer.Req r) {
        String phone = r.require("cellPhone");
        if (byMobile(r, phone) == null) return GatewayServer.fail("该手机号未注册");
        JSONObject sms = new JSONObject(true);
        sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.put("time", GatewayServer.now());
        smsCodes(r).put(phone, sms);
        return GatewayServer.ok(null);
    }

    /** {cellPhone, code}: the code issued for the phone is used up; answers {checkKey, userName}. */
    static Object checkMsgAuthCode(GatewayServer.Req r) {
        String phone = r.require("cellPhone");
        String code = r.require("code");
        JSONObject sms = smsCodes(r).getJSONObject(phone);
        if (sms == null || !code.equals(sms.getString("code"))) return GatewayServer.fail("验证码错误");
        sms.remove("code");
        sms.put("checkKey", UUID.randomUUID().toString().replace("-", ""));
        JSONObject data = new JSONObject(true);
        data.put("checkKey", sms.getString("checkKey"));
        data.put("userName", byMobile(r, phone).getString("userName"));
        return GatewayServer.ok(data);
    }

    /** {cellPhone, checkKey, userName, password, confirmPassword}: the checked phone's new password. */
    static Object forgetResetPassword(GatewayServer.Req r) {
        String phone = r.require("cellPhone");
        JSONObject sms = smsCodes(r).getJSONObject(phone);
        if (sms == null || !r.require("checkKey").equals(sms.getString("checkKey"))) {
            return GatewayServer.fail("验证已失效，请重新获取验证码");
        }
        JSONObject account = byMobile(r, phone);
        String userName = r.data.getString("userName");
        if (userName != null && !userName.equals(account.getString("userName"))) return GatewayServer.fail("账号与手机号不符");
        account.put("password", newPassword(r, "confirmPassword"));
        smsCodes(r).remove(phone);
        return GatewayServer.ok(null);
    }

    /** {customerCode, password, confirmPassword[, oldPassword]}: the logged-in account's password. */
    static Object setPassword(GatewayServer.Req r, boolean checkOld) {
        JSONObject account = r.account();
        if (checkOld && !r.require("oldPassword").equals(account.getString("password"))) {
            return GatewayServer.fail("当前密码错误");
        }
        account.put("password", newPassword(r, "confirmPassword"));
        return GatewayServer.ok(null);
    }

    // ---- home: badge, privileges, notices -----------------------------------------------------

    /**
     * {userId, supplierId}: how many of the supplier's purchase orders wait for its confirmation
     * (purchaseOrders of seed/orders.json with status 2 待确认, see OrderRoutes.PURCHASE_STATES).
     */
    static Object getWaitSettleCount(GatewayServer.Req r) {
        int count = 0;
        for (JSONObject order : GatewayServer.own(r, "purchaseOrders")) {
            if (order.getIntValue("status") == 2) count++;
        }
        JSONObject data = new JSONObject(true);
        data.put("waitSettleCount", count);
        return GatewayServer.ok(data);
    }

    /** {userId}: {privilegeIds: [{privilegeId, privilegeName}]}; an admin holds every privilege. */
    static Object selectUserPrivilegeByUserId(GatewayServer.Req r) {
        JSONObject data = new JSONObject(true);
        data.put("privilegeIds", privileges(r, account(r, r.require("userId"))));
        return GatewayServer.ok(data);
    }

    /** {userId}: {unReadCount}. */
    static Object selectUnReadCounts(GatewayServer.Req r) {
        int count = 0;
        for (JSONObject n : notices(r)) {
            if (n.getIntValue("readStatus") == 0) count++;
        }
        JSONObject data = new JSONObject(true);
        data.put("unReadCount", count);
        return GatewayServer.ok(data);
    }

    /** {userId}, page, size: {userNotifyRecordList: that page, newest first; total}. */
    static Object selectNotifyReadLists(GatewayServer.Req r) {
        List<JSONObject> rows = notices(r);
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        JSONObject data = new JSONObject(true);
        data.put("userNotifyRecordList", r.pageOf(rows));
        data.put("total", rows.size());
        return GatewayServer.ok(data);
    }

    /** {id}: the user's notice is read. */
    static Object modifyNotifyStatusByUser(GatewayServer.Req r) {
        JSONObject notice = r.gateway().find("notices", "id", r.require("id"));
        if (notice == null || !notice.getString("userId").equals(r.session().userId)) return GatewayServer.fail("通知不存在");
        notice.put("readStatus", 1);
        notice.put("readTime", GatewayServer.now());
        return GatewayServer.ok(null);
    }

    // ---- sub-accounts (the admin of the supplier) ---------------------------------------------

    /** {userId, queryParams}: the supplier's other accounts whose name, user name or phone holds the text. */
    static Object queryUserList(GatewayServer.Req r) {
        JSONObject admin = admin(r);
        String text = r.data.getString("queryParams");
        JSONArray rows = new JSONArray();
        for (Object o : r.gateway().list("accounts")) {
            JSONObject a = (JSONObject) o;
            if (a == admin || !admin.getString("supplierId").equals(a.getString("supplierId"))) continue;
            if (text != null && !(a.getString("realName") + a.getString("userName") + a.getString("mobile")).contains(text)) continue;
            rows.add(row(a));
        }
        return GatewayServer.ok(rows);
    }

    /** {userId}: deletes the account; its sessions then answer 99204. */
    static Object deleteUserByUserId(GatewayServer.Req r) {
        JSONObject account = child(r);
        if (account == r.account()) return GatewayServer.fail("不能删除当前登录的账号");
        r.gateway().list("accounts").remove(account);
        return GatewayServer.ok(null);
    }

    /** {realName, userName, mobile, password, passwordAgain, isAdmin "0"/"1", createBy, privilegeIds "3,7"}. */
    static Object saveUser(GatewayServer.Req r) {
        JSONObject admin = admin(r);
        String userName = r.require("userName");
        String mobile = r.require("mobile");
        for (Object o : r.gateway().list("accounts")) {
            JSONObject a = (JSONObject) o;
            if (userName.equals(a.getString("userName"))) return GatewayServer.fail("用户名已存在");
            if (mobile.equals(a.getString("mobile"))) return GatewayServer.fail("手机号已被使用");
        }
        JSONObject account = new JSONObject(true);
        account.put("userId", String.valueOf(r.gateway().nextId()));
        account.put("supplierId", admin.getString("supplierId"));
        account.put("userName", userName);
        account.put("mobile", mobile);
        account.put("realName", r.require("realName"));
        account.put("password", newPassword(r, "passwordAgain"));
        setPrivileges(r, account);
        account.put("createBy", r.data.getString("createBy"));
        account.put("createTime", GatewayServer.now());
        r.gateway().list("accounts").add(account);
        return GatewayServer.ok(null);
    }

    /** {userId}: the account with its privileges; the password itself is never given out. */
    static Object queryUserDetails(GatewayServer.Req r) {
        JSONObject account = child(r);
        JSONObject data = row(account);
        data.put("password", "******");
        data.put("privilegeIdList", privileges(r, account));
        return GatewayServer.ok(data);
    }

    /** {userId, isAdmin (int), modifyBy, privilegeIds "1,2" when isAdmin is 0}. */
    static Object updatePrivilegeByUserId(GatewayServer.Req r) {
        JSONObject account = child(r);
        setPrivileges(r, account);
        account.put("modifyBy", r.data.getString("modifyBy"));
        return GatewayServer.ok(null);
    }

    /** {userId, userName, password, passwordAgain, modifyBy}. */
    static Object resetUserPwd(GatewayServer.Req r) {
        JSONObject account = child(r);
        account.put("password", newPassword(r, "passwordAgain"));
        account.put("modifyBy", r.data.getString("modifyBy"));
        return GatewayServer.ok(null);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static JSONObject smsCodes(GatewayServer.Req r) {
        JSONObject codes = r.gateway().data().getJSONObject("smsCodes");
        if (codes == null) r.gateway().data().put("smsCodes", codes = new JSONObject(true));
        return codes;
    }

    private static JSONObject byMobile(GatewayServer.Req r, String mobile) {
        return r.gateway().find("accounts", "mobile", mobile);
    }

    /** data's password, which its confirmation must repeat. */
    private static String newPassword(GatewayServer.Req r, String confirmKey) {
        String password = r.require("password");
        if (!password.equals(r.data.getString(confirmKey))) throw new GatewayServer.Fail("两次输入的密码不一致");
        return password;
    }

    private static JSONObject account(GatewayServer.Req r, String userId) {
        JSONObject account = r.gateway().account(userId);
        if (account == null) throw new GatewayServer.Fail("账号不存在");
        return account;
    }

    /** The logged-in account, which must be an admin. */
    private static JSONObject admin(GatewayServer.Req r) {
        JSONObject admin = r.account();
        if (admin.getIntValue("isAdmin") != 1) throw new GatewayServer.Fail("没有账号管理权限");
        return admin;
    }

    /** The account data.userId of the admin's supplier. */
    private static JSONObject child(GatewayServer.Req r) {
        JSONObject account = account(r, r.require("userId"));
        if (!admin(r).getString("supplierId").equals(account.getString("supplierId"))) throw new GatewayServer.Fail("账号不存在");
        return account;
    }

    /** A list row: the keys StoreChildBean reads. */
    private static JSONObject row(JSONObject a) {
        JSONObject row = new JSONObject(true);
        row.put("userId", a.getString("userId"));
        row.put("realName", a.getString("realName"));
        row.put("username", a.getString("userName"));
        row.put("mobile", a.getString("mobile"));
        row.put("isAdmin", a.getIntValue("isAdmin"));
        return row;
    }

    /** The account's privileges as [{privilegeId, privilegeName}]: all of them for an admin. */
    private static JSONArray privileges(GatewayServer.Req r, JSONObject account) {
        JSONArray ids = account.getJSONArray("privilegeIds");
        JSONArray list = new JSONArray();
        for (Object o : r.gateway().list("privileges")) {
            JSONObject p = (JSONObject) o;
            if (account.getIntValue("isAdmin") == 1 || (ids != null && ids.contains(p.getInteger("privilegeId")))) list.add(p);
        }
        return list;
    }

    /** isAdmin (text or number) and, for a sub-account, privilegeIds "1,2" (known ids, at least one). */
    private static void setPrivileges(GatewayServer.Req r, JSONObject account) {
        int isAdmin = r.data.getIntValue("isAdmin");
        JSONArray ids = new JSONArray();
        if (isAdmin == 0) {
            for (String id : r.require("privilegeIds").split(",")) {
                if (r.gateway().find("privileges", "privilegeId", id.trim()) == null) throw new GatewayServer.Fail("权限不存在：" + id);
                ids.add(Integer.valueOf(id.trim()));
            }
        }
        account.put("isAdmin", isAdmin);
        account.put("privilegeIds", ids);
    }

    /** The notices of the logged-in user. */
    private static List<JSONObject> notices(GatewayServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.gateway().list("notices")) {
            JSONObject n = (JSONObject) o;
            if (n.getString("userId").equals(r.session().userId)) rows.add(n);
        }
        return rows;
    }
}
