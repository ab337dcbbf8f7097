package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the gateway stand-in (see GatewayServer): money: account amounts, order settlements, withdrawals, exports.
 * Data (seed/money.json): "ledger" (the supplier's settlement entries of orders: type 1 一件代发, 2 平台采购, 5 代理商直采,
 * settled or not; type 6 deductions with reason and voucher pictures), "withdrawals" (status 0 待审核, 1 已审核, 2 审核拒绝, 3
 * 提现成功, 4 提现失败, 5 待打款; entryIds: the entries it pays out) and "withdrawDailyLimit". Every figure is computed from
 * them. An entry's settle status (0 待结算, 1 待提现, 2 待审核, 3 审核通过, 4 审核拒绝, 5 提现成功, 6 提现失败) follows the last withdrawal
 * holding it. The balance is the settled entries no live withdrawal holds (never withdrawn, refused or failed), so it
 * equals income − deductions − the withdrawals neither refused nor failed. Registration: a supplier whose row in
 * "registration" (CollectionRoutes) has an easyPayVirtualState other than 4 is not registered; a supplier without
 * that row or field counts as registered. The account withdrawn to is that row's registerInfo (accountType 1 对公 / 2
 * 对私, accountCardNo, accountBankName) once registered.
 */
public class MoneyRoutes {

    static final String[] SETTLE_STATES = {"待结算", "待提现", "待审核", "审核通过", "审核拒绝", "提现成功", "提现失败"};
    static final String[] WITHDRAW_STATES = {"待审核", "已审核", "审核拒绝", "提现成功", "提现失败", "待打款"};
    /** An entry's settle status by the status of the withdrawal holding it. */
    static final int[] HELD_STATES = {2, 3, 4, 5, 6, 3};

    public static void register(GatewayServer g) {
        g.route("/1021/queryAccountAmount", MoneyRoutes::queryAccountAmount);
        g.route("/1021/supplierQueryOrderList", MoneyRoutes::supplierQueryOrderList);
        g.route("/1021/supplierQueryWithdrawOrderList", MoneyRoutes::supplierQueryWithdrawOrderList);
        g.route("/1021/exportExcelOrder", MoneyRoutes::exportExcelOrder);
        g.route("/1021/queryWithdrawDepositInfo", MoneyRoutes::queryWithdrawDepositInfo);
        g.route("/1021/submitApply", MoneyRoutes::submitApply);
        g.route("/1021/querySupplierWithdrawList", MoneyRoutes::querySupplierWithdrawList);
        g.route("/1021/exportSupplierWithdrawExportExcel", MoneyRoutes::exportSupplierWithdrawExportExcel);
        g.onReload(() -> GatewayServer.storePictures(g, g.list("ledger"), false));
    }

    /** The dashboard: 待结算, 可提现, 累计收入, 累计提现, 累计支出. */
    static Object queryAccountAmount(GatewayServer.Req r) {
        BigDecimal unsettled = BigDecimal.ZERO, income = BigDecimal.ZERO, outcome = BigDecimal.ZERO;
        for (JSONObject e : ledger(r)) {
            BigDecimal amount = e.getBigDecimal("amount");
            if (!e.getBooleanValue("settled")) unsettled = unsettled.add(amount);
            else if (e.getIntValue("type") == 6) outcome = outcome.add(amount);
            else income = income.add(amount);
        }
        BigDecimal withdrawn = BigDecimal.ZERO;
        for (JSONObject w : withdrawals(r)) if (live(w)) withdrawn = withdrawn.add(w.getBigDecimal("withdrawAmount"));
        JSONObject d = new JSONObject(true);
        d.put("unsettleAmount", money(unsettled));
        d.put("withdrawAbleAmount", money(balance(r)));
        d.put("totalIncomeAmount", money(income));
        d.put("totalWithdrawAmount", money(withdrawn));
        d.put("totalOutcomeAmount", money(outcome));
        return GatewayServer.ok(d);
    }

    /**
     * {beginDate, endDate, queryType 1|2|5|6, queryEntry}: queryEntry 1 余额明细 (the balance's entries), 2 待结算,
     * 3 累计收入 (settled), 4 累计支出 (deductions); totals over all pages.
     */
    static Object supplierQueryOrderList(GatewayServer.Req r) {
        String entry = r.require("queryEntry");
        int type = number(r, "queryType").intValue();
        if (!Arrays.asList("1", "2", "3", "4").contains(entry)) return GatewayServer.fail("查询入口错误：" + entry);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : ledger(r)) {
            boolean settled = e.getBooleanValue("settled");
            boolean in = entry.equals("1") ? inBalance(r.gateway(), e) : entry.equals("2") ? !settled
                    : entry.equals("3") ? settled && type != 6 : entry.equals("4") && type == 6;
            if (in && e.getIntValue("type") == type && GatewayServer.inRange(date(e), r.data.getString("beginDate"), r.data.getString("endDate"))) {
                rows.add(e);
            }
        }
        return GatewayServer.ok(orderList(r, rows));
    }

    /** {id (withdrawal), beginDate, endDate, queryType}: the entries the withdrawal pays out. */
    static Object supplierQueryWithdrawOrderList(GatewayServer.Req r) {
        JSONArray ids = withdrawal(r, r.require("id")).getJSONArray("entryIds");
        int type = number(r, "queryType").intValue();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : ledger(r)) {
            if (ids.contains(e.getInteger("id")) && e.getIntValue("type") == type
                    && GatewayServer.inRange(date(e), r.data.getString("beginDate"), r.data.getString("endDate"))) rows.add(e);
        }
        return GatewayServer.ok(orderList(r, rows));
    }

    /** {settleDateStart, settleDateEnd, settleStatusList "1,4", flag 1 一件代发|3 平台采购|4 代理商直采|5 扣款}. */
    static Object exportExcelOrder(GatewayServer.Req r) {
        String flag = r.require("flag");
        int type = flag.equals("1") ? 1 : flag.equals("3") ? 2 : flag.equals("4") ? 5 : flag.equals("5") ? 6 : 0;
        if (type == 0) return GatewayServer.fail("导出类型错误：" + flag);
        List<String> states = Arrays.asList(r.require("settleStatusList").split(","));
        StringBuilder csv = new StringBuilder("\uFEFF订单类型,订单编号,金额,结算时间,结算状态,扣款原因\n");
        for (JSONObject e : sorted(ledger(r))) {
            int state = settleStatus(r.gateway(), e);
            if (e.getIntValue("type") != type || !states.contains(String.valueOf(state))
                    || !GatewayServer.inRange(date(e), r.data.getString("settleDateStart"), r.data.getString("settleDateEnd"))) continue;
            csv.append(e.getString("orderTypeDesc")).append(',').append(e.getString("orderCode")).append(',')
                    .append(type == 6 ? "-" : "").append(money(e.getBigDecimal("amount"))).append(',').append(date(e))
                    .append(',').append(SETTLE_STATES[state]).append(',').append(text(e.getString("deductReason"))).append('\n');
        }
        return excel(r, "order", csv);
    }

    /** {supplierId}: registration, balance, account and the daily number of withdrawals. */
    static Object queryWithdrawDepositInfo(GatewayServer.Req r) {
        JSONObject account = account(r);
        JSONObject d = new JSONObject(true);
        d.put("isNetSuccess", registered(r) ? 1 : 0);
        d.put("withdrawable_amount", money(balance(r)));
        if (account != null) {
            d.put("type", account.getString("accountType"));
            d.put("account_no", account.getString("accountCardNo"));
        }
        d.put("limiNumber", String.valueOf(r.gateway().data().getIntValue("withdrawDailyLimit")));
        return GatewayServer.ok(d);
    }

    /**
     * {amount, userId, supplierId}: withdraws the whole balance. Inner codes: 1000 submitted, 1001 not registered,
     * 1002 amount differs from the balance, 1003 daily limit reached, 1004 nothing to withdraw, 1005 no account.
     */
    static Object submitApply(GatewayServer.Req r) {
        BigDecimal amount = number(r, "amount");
        BigDecimal balance = balance(r);
        JSONObject account = account(r);
        int limit = r.gateway().data().getIntValue("withdrawDailyLimit");
        int today = 0;
        for (JSONObject w : withdrawals(r)) if (w.getString("createDate").startsWith(GatewayServer.now().substring(0, 10))) today++;
        if (!registered(r)) return applied(1001, "未完成入网信息，请去完善");
        if (account == null) return applied(1005, "未设置提现账户，请先完善结算账户");
        if (today >= limit) return applied(1003, "今日提现次数已用完，提现次数限每天" + limit + "次");
        if (balance.signum() <= 0 || amount.signum() <= 0) return applied(1004, "提现金额不足");
        if (amount.compareTo(balance) != 0) return applied(1002, "可提现金额已变动，当前可提现" + money(balance) + "元，请确认后重新提交");
        JSONArray ids = new JSONArray();
        for (JSONObject e : ledger(r)) if (inBalance(r.gateway(), e)) ids.add(e.getInteger("id"));
        JSONObject w = new JSONObject(true);
        w.put("id", r.gateway().nextId());
        w.put("supplierId", r.account().getString("supplierId"));
        w.put("userId", r.account().getString("userId"));
        w.put("createDate", GatewayServer.now());
        w.put("status", 0);
        w.put("withdrawAmount", balance);
        w.put("companyBankName", account.getString("accountBankName"));
        w.put("accountNo", account.getString("accountCardNo"));
        w.put("entryIds", ids);
        r.gateway().list("withdrawals").add(w);
        return applied(1000, "提现申请已提交");
    }

    /** {settleDateStart?, settleDateEnd? (yyyy-MM-dd)}: the records, newest first, and what the live ones paid out. */
    static Object querySupplierWithdrawList(GatewayServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JSONObject w : ranged(r)) {
            JSONObject row = new JSONObject(true);
            for (String key : new String[]{"id", "companyBankName", "createDate", "refuseReason", "withdrawAmount", "status"}) {
                row.put(key, w.get(key));
            }
            rows.add(row);
            if (!live(w)) continue;
            for (JSONObject e : ledger(r)) {
                int i = Arrays.asList(1, 2, 5, 6).indexOf(e.getIntValue("type"));
                if (w.getJSONArray("entryIds").contains(e.getInteger("id"))) sums[i] = sums[i].add(e.getBigDecimal("amount"));
            }
        }
        JSONObject d = new JSONObject(true);
        d.put("supplierWithdrawList", r.pageOf(rows));
        d.put("sumSupplierSettleAmount", money(sums[0]));
        d.put("sumPurchaseSettleAmount", money(sums[1]));
        d.put("sumDirectTotalAmount", money(sums[2]));
        d.put("sumDeductTotalAmount", money(sums[3]));
        return GatewayServer.ok(d);
    }

    /** {settleDateStart?, settleDateEnd?}: the records of the range as a spreadsheet. */
    static Object exportSupplierWithdrawExportExcel(GatewayServer.Req r) {
        StringBuilder csv = new StringBuilder("\uFEFF提现时间,提现至,银行账号,提现金额,状态,拒绝原因\n");
        for (JSONObject w : ranged(r)) {
            csv.append(w.getString("createDate")).append(',').append(w.getString("companyBankName")).append(',')
                    .append(w.getString("accountNo")).append(',').append(money(w.getBigDecimal("withdrawAmount"))).append(',')
                    .append(WITHDRAW_STATES[w.getIntValue("status")]).append(',').append(text(w.getString("refuseReason"))).append('\n');
        }
        return excel(r, "withdraw", csv);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static List<JSONObject> ledger(GatewayServer.Req r) {
        return GatewayServer.own(r, "ledger");
    }

    private static List<JSONObject> withdrawals(GatewayServer.Req r) {
        return GatewayServer.own(r, "withdrawals");
    }

    private static JSONObject withdrawal(GatewayServer.Req r, String id) {
        return GatewayServer.own(r, "withdrawals", "id", id, "提现记录不存在：" + id);
    }

    /** The withdrawals of the range (createDate, yyyy-MM-dd ends), newest first. */
    private static List<JSONObject> ranged(GatewayServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject w : withdrawals(r)) {
            if (GatewayServer.inRange(w.getString("createDate"), r.data.getString("settleDateStart"), r.data.getString("settleDateEnd"))) rows.add(w);
        }
        rows.sort(Comparator.comparing((JSONObject w) -> w.getString("createDate")).reversed());
        return rows;
    }

    private static JSONObject account(GatewayServer.Req r) {
        JSONObject row = r.gateway().find("registration", "supplierId", r.account().getString("supplierId"));
        return row == null || row.getIntValue("easyPayVirtualState") != 4 ? null : row.getJSONObject("registerInfo");
    }

    private static boolean registered(GatewayServer.Req r) {
        JSONObject row = r.gateway().find("registration", "supplierId", r.account().getString("supplierId"));
        Integer state = row == null ? null : row.getInteger("easyPayVirtualState");
        return state == null || state == 4;
    }

    /** Neither refused nor failed: its amount has left the balance. */
    private static boolean live(JSONObject w) {
        int s = w.getIntValue("status");
        return s != 2 && s != 4;
    }

    private static int settleStatus(GatewayServer g, JSONObject e) {
        if (!e.getBooleanValue("settled")) return 0;
        int state = 1;
        for (Object o : g.list("withdrawals")) {
            JSONObject w = (JSONObject) o;
            if (w.getJSONArray("entryIds").contains(e.getInteger("id"))) state = HELD_STATES[w.getIntValue("status")];
        }
        return state;
    }

    private static boolean inBalance(GatewayServer g, JSONObject e) {
        int state = settleStatus(g, e);
        return state == 1 || state == 4 || state == 6;
    }

    private static BigDecimal balance(GatewayServer.Req r) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject e : ledger(r)) {
            if (inBalance(r.gateway(), e)) {
                sum = e.getIntValue("type") == 6 ? sum.subtract(e.getBigDecimal("amount")) : sum.add(e.getBigDecimal("amount"));
            }
        }
        return sum;
    }

    /** The entry's date: settled ones their settle date, unsettled ones the date they were made. */
    private static String date(JSONObject e) {
        return e.getBooleanValue("settled") ? e.getString("settleDate") : e.getString("createDate");
    }

    private static List<JSONObject> sorted(List<JSONObject> entries) {
        entries.sort(Comparator.comparing(MoneyRoutes::date).reversed());
        return entries;
    }

    /** SupplierQueryOrderItemBean: totals over all the rows, the asked page of them, newest first. */
    private static JSONObject orderList(GatewayServer.Req r, List<JSONObject> entries) {
        BigDecimal total = BigDecimal.ZERO;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject e : sorted(entries)) {
            total = total.add(e.getBigDecimal("amount"));
            JSONObject o = new JSONObject(true);
            o.put("orderId", e.getIntValue("orderId"));
            o.put("orderCode", e.getString("orderCode"));
            o.put("orderTypeDesc", e.getString("orderTypeDesc"));
            o.put("settleAmount", e.getBigDecimal("amount"));
            o.put("settleDate", date(e));
            o.put("deductReason", e.getString("deductReason"));
            JSONArray pictures = new JSONArray();
            if (e.getJSONArray("deductVoucherList") != null) {
                for (Object name : e.getJSONArray("deductVoucherList")) pictures.add(r.gateway().fileUrl((String) name));
            }
            o.put("deductVoucherList", pictures);
            rows.add(o);
        }
        JSONObject d = new JSONObject(true);
        d.put("totalAmount", total);
        d.put("totalNum", rows.size());
        d.put("orderInfoList", r.pageOf(rows));
        return d;
    }

    /** A CSV file named .xls (spreadsheet programs open it), stored and served: {excelUrl}. */
    private static Object excel(GatewayServer.Req r, String kind, StringBuilder csv) {
        JSONObject d = new JSONObject(true);
        d.put("excelUrl", r.gateway().storeFile(kind + "-" + r.gateway().nextId() + ".xls", csv.toString().getBytes(StandardCharsets.UTF_8)));
        return GatewayServer.ok(d);
    }

    /** submitApply's answer: status OK, the rule's message, data {code}. */
    private static Object applied(int code, String message) {
        JSONObject d = new JSONObject(true);
        d.put("code", code);
        return GatewayServer.answer(2000, "OK", message, d);
    }

    private static BigDecimal number(GatewayServer.Req r, String key) {
        try {
            return new BigDecimal(r.require(key));
        } catch (NumberFormatException e) {
            throw new GatewayServer.Fail("参数格式错误：" + key);
        }
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String text(String s) {
        return s == null ? "" : s.replace(',', '，');
    }
}
