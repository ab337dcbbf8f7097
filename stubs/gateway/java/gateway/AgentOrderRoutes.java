/*
 * Serves the supplier's agent-order, shipping and after-sales routes, reading and changing the
 * gateway's in-memory JSON lists; register binds each path and, on every reload, stores the
 * pictures of "agentOrders" and "returns" again. Each handler first resolves its record through
 * order, returnOf or vendor, which throw a Fail unless the record's vendorId equals the session
 * supplier's supplierId. A handler then either builds a reply from the stored row or checks the
 * row's current state and writes the next one: stocking 2 to 5 and back, shipping 5 to 3 with a
 * waybill, auditing a return 0 to 4 or 0 to 3, and confirming returned goods 5 to 2. Totals are
 * summed with BigDecimal as price times quantity over the items, and mask hides characters four to
 * seven of any phone at least 11 long. waybill answers for both orders and returns, telling them
 * apart by whether the row holds a "status" key.
 */
package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the gateway stand-in (see GatewayServer): agent direct orders (代理商直采), their
 * logistics, and after-sales (returns). Data (seed/agent_orders.json): "agentOrders" (id, code,
 * vendorId, status, receiver, times, items, waybill), "returns" (id, code, orderId, vendorId,
 * returnState, buyer, reason, items, waybill of the goods sent back), "agentExpressCompanies"
 * (/1009/express) and "returnAddress" (where returned goods go). Pictures named in the seed are
 * served by the gateway (GatewayServer.storePictures).
 *
 * Order states: 6 待付款, 2 待发货, 5 备货中 (stocked), 3 待收货 (shipped), 4 已签收, 8 已完成,
 * -1 已取消, -3 待退款, -4 已退款. Return states (the filter grid's order): 0 待审核, 1 待平台初审
 * (buyer asked for arbitration), 2 待平台复审, 3 已拒绝, 4 待退货, 5 待收货, 6 退款关闭,
 * 7 退款成功, 8 已撤销. The supplier stocks (2 -> 5), cancels stocking (5 -> 2), ships (5 -> 3),
 * audits a return (0 -> 4 pass, 0 -> 3 refuse with a reason) and confirms receipt of returned
 * goods (5 -> 2, the platform then refunds).
 */
public class AgentOrderRoutes {

    static final String SERVICE_PHONE = "400-0000000";

    public static void register(GatewayServer g) {
        g.route("/1021/agentOrder/queryAgentOrderList", AgentOrderRoutes::queryAgentOrderList);
        g.route("/1021/agentOrder/getAgentOrderDetail", r -> GatewayServer.ok(detail(r, order(r, r.require("groupId")))));
        g.route("/1021/agentOrder/orderStock", r -> move(r, 2, 5, "备货成功", "只有待发货的订单可以备货"));
        g.route("/1021/agentOrder/cancelStock", r -> move(r, 5, 2, "已取消备货", "只有备货中的订单可以取消备货"));
        g.route("/1009/express", r -> GatewayServer.ok(r.gateway().list("agentExpressCompanies")));
        g.route("/1021/agentOrder/sendOrder", AgentOrderRoutes::sendOrder);
        g.route("/1009/getWaybillInfo", r -> waybill(order(r, r.require("orderId")), "该订单暂无物流信息"));
        g.route("/1021/supplierDirectOrderDetail", AgentOrderRoutes::supplierDirectOrderDetail);
        g.route("/1021/return/queryOrderReturnList", AgentOrderRoutes::queryOrderReturnList);
        g.route("/1021/return/getOrderReturnDetail",
                r -> GatewayServer.ok(returnDetail(r, returnOf(r, r.require("orderReturnId")))));
        g.route("/1021/return/orderReturnAudit", AgentOrderRoutes::orderReturnAudit);
        g.route("/1021/return/orderConfirm", AgentOrderRoutes::orderConfirm);
        g.route("/1009/return/getWaybillInfo", r -> waybill(returnOf(r, r.require("returnId")), "该售后单暂无退货物流信息"));
        g.onReload(() -> {
            for (String key : Arrays.asList("agentOrders", "returns")) GatewayServer.storePictures(g, g.list(key), false);
        });
    }

    // ---- agent orders ---------------------------------------------------------------------

    /** {vendorId, status: "" (all) or states joined by commas}, page, size: newest first. */
    static Object queryAgentOrderList(GatewayServer.Req r) {
        String vendorId = vendor(r);
        String status = r.data.getString("status");
        List<String> states = status == null || status.isEmpty() ? null : Arrays.asList(status.split(","));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.gateway().list("agentOrders")) {
            JSONObject order = (JSONObject) o;
            if (vendorId.equals(order.getString("vendorId"))
                    && (states == null || states.contains(order.getString("status")))) rows.add(order);
        }
        rows.sort((a, b) -> b.getString("orderTime").compareTo(a.getString("orderTime")));
        JSONArray page = new JSONArray();
        for (Object o : r.pageOf(rows)) {
            JSONObject order = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            row.put("groupOrderSysNo", order.getIntValue("id"));
            row.put("orderMasterID", order.getString("code"));
            row.put("vendorSysNo", order.getString("vendorId"));
            row.put("status", order.getIntValue("status"));
            row.put("statusText", statusText(order.getIntValue("status")));
            row.put("orderNumber", quantity(order));
            row.put("sumSoAmt", amount(order));
            row.put("cashPay", amount(order));
            row.put("signinTime", order.getString("signTime"));
            row.put("supplierStoreName", r.supplier().getString("storeName"));
            row.put("customerServicePhone", SERVICE_PHONE);
            row.put("orderItem", items(r, order, "productName", "productMasterImg"));
            page.add(row);
        }
        return GatewayServer.ok(page);
    }

    static JSONObject detail(GatewayServer.Req r, JSONObject order) {
        JSONObject d = new JSONObject(true);
        d.put("groupId", order.getString("id"));
        d.put("groupCode", order.getString("code"));
        d.put("orderMasterID", order.getString("code"));
        d.put("status", order.getIntValue("status"));
        for (String key : Arrays.asList("receiveName", "provinceName", "cityName", "districtName", "receiveAddress",
                "orderTime", "paymentTime", "deliveryTime", "signTime", "cancelTime")) {
            d.put(key, order.getString(key));
        }
        d.put("decodeReceiveCellPhone", order.getString("receiveCellPhone"));
        d.put("receiveCellPhone", mask(order.getString("receiveCellPhone")));
        d.put("orderNumber", quantity(order));
        d.put("sumCashPay", amount(order));
        d.put("supplierStoreName", r.supplier().getString("storeName"));
        d.put("customerServicePhone", SERVICE_PHONE);
        d.put("orderItems", items(r, order, "product_Name", "productImage"));
        return d;
    }

    /** The order's items as the list and the detail give them (their name and picture keys differ). */
    static JSONArray items(GatewayServer.Req r, JSONObject order, String nameKey, String pictureKey) {
        JSONArray items = new JSONArray();
        for (Object i : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) i;
            JSONObject it = new JSONObject(true);
            it.put(nameKey, item.getString("productName"));
            it.put(pictureKey, r.gateway().fileUrl(item.getString("productImage")));
            it.put("quantity", item.getIntValue("quantity"));
            it.put("price", item.getDoubleValue("price"));
            items.add(it);
        }
        return items;
    }

    /** {groupId}: stocking and its cancelling move the order between two states. */
    static Object move(GatewayServer.Req r, int from, int to, String done, String refused) {
        JSONObject order = order(r, r.require("groupId"));
        if (order.getIntValue("status") != from) return GatewayServer.fail(refused);
        order.put("status", to);
        return GatewayServer.answer(2000, "OK", done, null);
    }

    /**
     * {groupId, waybillWay "1" company (waybillCompany code, waybillNumber) / "2" own delivery
     * (deliveryName, deliveryPhone, deliveryNumber) / "3" other, take*}: a stocked order is shipped.
     */
    static Object sendOrder(GatewayServer.Req r) {
        JSONObject order = order(r, r.require("groupId"));
        if (order.getIntValue("status") != 5) return GatewayServer.fail("只有备货中的订单可以发货");
        String way = r.require("waybillWay");
        JSONObject waybill = new JSONObject(true);
        if (way.equals("1")) {
            JSONObject company = r.gateway().find("agentExpressCompanies", "code", r.data.getString("waybillCompany"));
            if (company == null) return GatewayServer.fail("请选择物流公司");
            String number = r.require("waybillNumber");
            waybill.put("waybillCompany", company.getString("name"));
            waybill.put("waybillNumber", number);
            JSONObject track = new JSONObject(true);
            track.put("time", GatewayServer.now());
            track.put("context", "商家已发货，" + company.getString("name") + "已揽收，运单号：" + number);
            waybill.put("expressList", new JSONArray(new ArrayList<>(Arrays.asList(track))));
        } else if (way.equals("2")) {
            for (String key : Arrays.asList("deliveryName", "deliveryPhone", "deliveryNumber")) {
                waybill.put(key, r.require(key));
            }
        } else if (way.equals("3")) {
            for (String key : Arrays.asList("takeName", "takePhone", "takeAddress")) {
                waybill.put(key, r.data.getString(key));
            }
        } else {
            return GatewayServer.fail("发货方式错误");
        }
        waybill.put("waybillWay", Integer.parseInt(way));
        order.put("waybill", waybill);
        order.put("deliveryTime", GatewayServer.now());
        order.put("status", 3);
        return GatewayServer.answer(2000, "OK", "发货成功", null);
    }

    /** {id} (int): the read-only view of an agent order that the money lists open. */
    static Object supplierDirectOrderDetail(GatewayServer.Req r) {
        JSONObject order = order(r, r.require("id"));
        JSONObject waybill = order.getJSONObject("waybill");
        JSONObject d = new JSONObject(true);
        d.put("orderState", order.getIntValue("status"));
        d.put("orderStateDesc", statusText(order.getIntValue("status")));
        d.put("contactName", order.getString("receiveName"));
        d.put("contactCellPhone", mask(order.getString("receiveCellPhone")));
        d.put("address", order.getString("provinceName") + order.getString("cityName")
                + order.getString("districtName") + order.getString("receiveAddress"));
        d.put("orderCode", order.getString("code"));
        d.put("payTime", order.getString("paymentTime"));
        d.put("sendDate", order.getString("deliveryTime"));
        if (waybill != null) {
            int way = waybill.getIntValue("waybillWay");
            d.put("expressCompany", way == 1 ? waybill.getString("waybillCompany") : way == 2 ? "自己送货" : "其他");
            d.put("expressCode", way == 1 ? waybill.getString("waybillNumber") : waybill.getString("deliveryNumber"));
        }
        d.put("totalNum", quantity(order));
        d.put("totalAmount", amount(order));
        JSONArray products = new JSONArray();
        for (Object i : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) i;
            JSONObject p = new JSONObject(true);
            p.put("productName", item.getString("productName"));
            p.put("productPrice", item.getDoubleValue("price"));
            p.put("productNum", item.getIntValue("quantity"));
            p.put("productImg", r.gateway().fileUrl(item.getString("productImage")));
            products.add(p);
        }
        d.put("productInfoList", products);
        return GatewayServer.ok(d);
    }

    // ---- returns ----------------------------------------------------------------------------

    /**
     * {vendorId, receivePhone? (part of the buyer's phone), returnState? ("-1" any),
     * applyDateBegin?, applyDateEnd? (yyyy-MM-dd, both days included)}, page, size: newest first.
     */
    static Object queryOrderReturnList(GatewayServer.Req r) {
        String vendorId = vendor(r);
        String phone = r.data.getString("receivePhone");
        String state = r.data.getString("returnState");
        String begin = r.data.getString("applyDateBegin");
        String end = r.data.getString("applyDateEnd");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.gateway().list("returns")) {
            JSONObject ret = (JSONObject) o;
            if (vendorId.equals(ret.getString("vendorId"))
                    && (phone == null || ret.getString("buyUserPhone").contains(phone))
                    && (state == null || state.equals("-1") || state.equals(ret.getString("returnState")))
                    && GatewayServer.inRange(ret.getString("returnApplyDate"), begin, end)) rows.add(ret);
        }
        rows.sort((a, b) -> b.getString("returnApplyDate").compareTo(a.getString("returnApplyDate")));
        JSONArray page = new JSONArray();
        for (Object o : r.pageOf(rows)) page.add(returnDetail(r, (JSONObject) o));
        return GatewayServer.ok(page);
    }

    /** The list row and the detail share these fields. */
    static JSONObject returnDetail(GatewayServer.Req r, JSONObject ret) {
        JSONObject d = new JSONObject(true);
        d.putAll(ret);
        d.remove("waybill");
        JSONObject address = r.gateway().data().getJSONObject("returnAddress");
        JSONObject order = r.gateway().find("agentOrders", "id", ret.getString("orderId"));
        int num = 0;
        BigDecimal amount = BigDecimal.ZERO;
        JSONArray items = new JSONArray();
        for (Object i : ret.getJSONArray("returnItems")) {
            JSONObject item = (JSONObject) ((JSONObject) i).clone();
            num += item.getIntValue("returnNum");
            amount = amount.add(new BigDecimal(item.getString("price")).multiply(new BigDecimal(item.getString("returnNum"))));
            item.put("productImage", r.gateway().fileUrl(item.getString("productImage")));
            items.add(item);
        }
        JSONArray images = new JSONArray();
        for (Object name : ret.getJSONArray("returnImages")) images.add(r.gateway().fileUrl((String) name));
        d.put("orderReturnId", ret.getString("id"));
        d.put("orderReturnCode", ret.getString("code"));
        d.put("groupCode", order == null ? "" : order.getString("code"));
        d.put("returnStateText", returnStateText(ret.getIntValue("returnState")));
        d.put("returnNumber", String.valueOf(num));
        d.put("returnAmount", amount.setScale(2).toPlainString());
        d.put("returnItems", items);
        d.put("returnImages", images);
        d.put("maskBuyUserPhone", mask(ret.getString("buyUserPhone")));
        d.put("supplierStoreName", r.supplier().getString("storeName"));
        d.put("customerServicePhone", SERVICE_PHONE);
        d.put("supplierContact", address.getString("contact"));
        d.put("supplierContactPhone", address.getString("phone"));
        d.put("maskSupplierContactPhone", mask(address.getString("phone")));
        d.put("supplierStoreAddress", address.getString("address"));
        return d;
    }

    /** {orderReturnId, auditStatus "1" pass / "2" refuse, returnAuditRefuseReason (needed to refuse)}. */
    static Object orderReturnAudit(GatewayServer.Req r) {
        JSONObject ret = returnOf(r, r.require("orderReturnId"));
        if (ret.getIntValue("returnState") != 0) return GatewayServer.fail("该售后单不是待审核状态");
        String audit = r.require("auditStatus");
        if (audit.equals("1")) {
            ret.put("returnState", 4);
            ret.put("realReturnAmount", returnDetail(r, ret).getString("returnAmount"));
        } else if (audit.equals("2")) {
            String reason = r.data.getString("returnAuditRefuseReason");
            if (reason == null || reason.trim().isEmpty()) return GatewayServer.fail("请填写拒绝理由");
            ret.put("returnState", 3);
            ret.put("returnAuditRefuseReason", reason);
        } else {
            return GatewayServer.fail("审核状态错误");
        }
        ret.put("auditDate", GatewayServer.now());
        return GatewayServer.answer(2000, "OK", audit.equals("1") ? "审核通过" : "已拒绝该售后申请", null);
    }

    /** {orderReturnId}: the returned goods have arrived; the platform reviews and refunds next. */
    static Object orderConfirm(GatewayServer.Req r) {
        JSONObject ret = returnOf(r, r.require("orderReturnId"));
        if (ret.getIntValue("returnState") != 5) return GatewayServer.fail("该售后单不是待收货状态");
        ret.put("returnState", 2);
        ret.put("receiveDate", GatewayServer.now());
        return GatewayServer.answer(2000, "OK", "确认收货成功", null);
    }

    // ---- shared -----------------------------------------------------------------------------

    /** {waybillWay, courier{waybillCompany, waybillNumber, statusName, expressList}, delivery, carry}. */
    static Object waybill(JSONObject row, String none) {
        JSONObject w = row.getJSONObject("waybill");
        if (w == null) return GatewayServer.fail(none);
        JSONObject d = new JSONObject(true);
        d.put("waybillWay", w.getIntValue("waybillWay"));
        JSONObject courier = new JSONObject(true);
        courier.put("waybillCompany", w.getString("waybillCompany"));
        courier.put("waybillNumber", w.getString("waybillNumber"));
        int status = row.containsKey("status") ? row.getIntValue("status") : row.getIntValue("returnState");
        courier.put("statusName", (row.containsKey("status") ? status == 3 : status == 5) ? "运输中" : "已签收");
        courier.put("expressList", w.getJSONArray("expressList") == null ? new JSONArray() : w.getJSONArray("expressList"));
        JSONObject delivery = new JSONObject(true);
        JSONObject carry = new JSONObject(true);
        for (String key : Arrays.asList("deliveryName", "deliveryPhone", "deliveryNumber")) delivery.put(key, w.getString(key));
        for (String key : Arrays.asList("takeName", "takePhone", "takeAddress")) carry.put(key, w.getString(key));
        d.put("courier", courier);
        d.put("delivery", delivery);
        d.put("carry", carry);
        return GatewayServer.ok(d);
    }

    /** The vendorId a list asks for: the session's own supplier only. */
    static String vendor(GatewayServer.Req r) {
        String vendorId = r.require("vendorId");
        if (!vendorId.equals(r.supplier().getString("supplierId"))) throw new GatewayServer.Fail("无权查看该供应商的订单");
        return vendorId;
    }

    /** The session supplier's agent order of that id. */
    static JSONObject order(GatewayServer.Req r, String id) {
        JSONObject order = r.gateway().find("agentOrders", "id", id);
        if (order == null || !order.getString("vendorId").equals(r.supplier().getString("supplierId"))) {
            throw new GatewayServer.Fail("订单不存在");
        }
        return order;
    }

    /** The session supplier's return of that id. */
    static JSONObject returnOf(GatewayServer.Req r, String id) {
        JSONObject ret = r.gateway().find("returns", "id", id);
        if (ret == null || !ret.getString("vendorId").equals(r.supplier().getString("supplierId"))) {
            throw new GatewayServer.Fail("售后单不存在");
        }
        return ret;
    }

    static int quantity(JSONObject order) {
        int n = 0;
        for (Object i : order.getJSONArray("items")) n += ((JSONObject) i).getIntValue("quantity");
        return n;
    }

    static double amount(JSONObject order) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object i : order.getJSONArray("items")) {
            JSONObject item = (JSONObject) i;
            sum = sum.add(item.getBigDecimal("price").multiply(BigDecimal.valueOf(item.getIntValue("quantity"))));
        }
        return sum.doubleValue();
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    static String statusText(int status) {
        switch (status) {
            case 6: return "待付款";
            case 2: return "待发货";
            case 5: return "备货中";
            case 3: return "待收货";
            case 4: return "已签收";
            case 8: return "已完成";
            case -1: return "已取消";
            case -3: return "待退款";
            case -4: return "已退款";
            default: return "";
        }
    }

    static String returnStateText(int state) {
        String[] texts = {"待审核", "待平台初审", "待平台复审", "已拒绝", "待退货", "待收货", "退款关闭", "退款成功", "已撤销"};
        return state >= 0 && state < texts.length ? texts[state] : "";
    }
}
