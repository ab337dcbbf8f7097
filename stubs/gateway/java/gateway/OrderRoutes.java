package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Part of the gateway stand-in (see GatewayServer): user (SOP) orders and purchase orders, express companies and logistics.
 * Data (seed/orders.json): "userOrders" (orderId, orderCode, supplierId, status, receiver, express, orderList[],
 * expressList[] newest first), "purchaseOrders" (purchaseOrderId, purchaseCode, supplierId, status, the detail's
 * fields, productList[]), "expressCompanies" (name, code). Seed picture names (order-*.png) are served from /files/
 * (GatewayServer.storePictures).
 * User order status: 1 待发货 2 已发货 3 已签收 4 已取消 5 退换货中 6 已退换货 7 未支付 8 待退款 9 已退款 10 已付款
 * 11 备货中 12 退换货审核中 13 退换货失效 100 已删除. Purchase order status: see PURCHASE_STATES (index = status).
 */
public class OrderRoutes {

    static final String[] PURCHASE_STATES = {"已取消", "待审核", "待确认", "供应商确认", "已拒绝", "已付款", "待入库",
            "待结算", "待结算退款", "已结算", "已驳回", "待提报", "无效", "待发货"};

    public static void register(GatewayServer g) {
        g.route("/1021/userSopOrderList", OrderRoutes::userSopOrderList);
        g.route("/1021/stockSopOrder", OrderRoutes::stockSopOrder);
        g.route("/1021/deleteOrder", OrderRoutes::deleteOrder);
        g.route("/1021/querySupplierOrderDetail", OrderRoutes::querySupplierOrderDetail);
        g.route("/1021/expressInfo", OrderRoutes::expressInfo);
        g.route("/1021/listExpressCompany", r -> GatewayServer.ok(r.gateway().list("expressCompanies")));
        g.route("/1021/sendOrder", OrderRoutes::sendOrder);
        g.route("/1021/purchaseOrderList", OrderRoutes::purchaseOrderList);
        g.route("/1021/querySupplierPurchaseOrderDetail", OrderRoutes::querySupplierPurchaseOrderDetail);
        g.route("/1021/applyPayOrCancel", OrderRoutes::applyPayOrCancel);
        g.route("/1021/ship", OrderRoutes::ship);
        g.route("/1021/purchaseOrderList/export", OrderRoutes::export);
        g.onReload(() -> {
            for (String key : new String[]{"userOrders", "purchaseOrders"}) GatewayServer.storePictures(g, g.list(key), true);
        });
    }

    // ---- user orders ------------------------------------------------------------------------

    /** {supplierId, userId, keyWord?, status?}: status is the tab's: 1 待发货 (1, 11), 3 已收货, 2 退货/售后. */
    static Object userSopOrderList(GatewayServer.Req r) {
        int status = r.data.getIntValue("status");
        String keyWord = r.data.getString("keyWord");
        List<Integer> states = status == 1 ? Arrays.asList(1, 11)
                : status == 2 ? Arrays.asList(5, 6, 8, 9, 12, 13) : Arrays.asList(status);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : newestFirst(r, "userOrders")) {
            int s = o.getIntValue("status");
            if (s >= 100 || status != 0 && !states.contains(s)) continue;
            StringBuilder text = new StringBuilder(o.getString("orderCode") + o.getString("contactName") + o.getString("contactCellPhone"));
            for (Object i : o.getJSONArray("orderList")) text.append(((JSONObject) i).getString("productName"));
            if (keyWord != null && !text.toString().contains(keyWord)) continue;
            rows.add(listRow(o.get("orderId"), o.get("orderCode"), s, o.getJSONArray("orderList"), "productPrice", "imgUrl"));
        }
        return GatewayServer.ok(r.pageOf(rows));
    }

    /** {orderIds (one id or several, comma separated), userId}: 待发货 → 备货中. */
    static Object stockSopOrder(GatewayServer.Req r) {
        List<JSONObject> orders = userOrders(r, r.require("orderIds"), false);
        for (JSONObject o : orders) {
            if (o.getIntValue("status") != 1) return GatewayServer.fail("订单" + o.getString("orderCode") + "不是待发货状态，不能备货");
        }
        for (JSONObject o : orders) {
            o.put("status", 11);
            o.put("stockTime", GatewayServer.now());
        }
        return GatewayServer.ok(null);
    }

    /** {orderId, userId}: only a cancelled order can be deleted. */
    static Object deleteOrder(GatewayServer.Req r) {
        JSONObject o = userOrders(r, r.require("orderId"), false).get(0);
        if (o.getIntValue("status") != 4) return GatewayServer.fail("只有已取消的订单可以删除");
        o.put("status", 100);
        return GatewayServer.ok(null);
    }

    /** {purchaseOrderId}: the user order's detail (the key is the purchase detail's). */
    static Object querySupplierOrderDetail(GatewayServer.Req r) {
        JSONObject o = userOrders(r, r.require("purchaseOrderId"), true).get(0);
        JSONObject d = (JSONObject) o.clone();
        d.put("orderState", d.remove("status"));
        d.remove("expressList");
        d.put("totalNum", sum(o.getJSONArray("orderList"), "productNum", null));
        d.put("totalAmount", sum(o.getJSONArray("orderList"), "productPrice", "productNum"));
        return GatewayServer.ok(d);
    }

    /** {orderId}: the order's state, express company and number and the track, newest first. */
    static Object expressInfo(GatewayServer.Req r) {
        JSONObject o = userOrders(r, r.require("orderId"), false).get(0);
        if (o.getString("expressCode") == null) return GatewayServer.fail("该订单尚未发货，暂无物流信息");
        JSONObject d = new JSONObject(true);
        d.put("status", o.get("status"));
        d.put("expressCompany", o.get("expressCompany"));
        d.put("expressCode", o.get("expressCode"));
        d.put("expressList", o.getJSONArray("expressList"));
        return GatewayServer.ok(d);
    }

    /** {orderIds, userId, expressNo, expressCompany}: 备货中 → 已发货 with the company and waybill. */
    static Object sendOrder(GatewayServer.Req r) {
        List<JSONObject> orders = userOrders(r, r.require("orderIds"), false);
        String company = company(r), expressNo = r.require("expressNo");
        for (JSONObject o : orders) {
            if (o.getIntValue("status") != 11) return GatewayServer.fail("订单" + o.getString("orderCode") + "未备货，不能发货");
        }
        for (JSONObject o : orders) {
            o.put("status", 2);
            o.put("expressCompany", company);
            o.put("expressCode", expressNo);
            o.put("sendDate", GatewayServer.now());
            JSONObject step = new JSONObject(true);
            step.put("context", "【" + company + "】商家已发货，运单号：" + expressNo);
            step.put("time", GatewayServer.now());
            JSONArray track = o.getJSONArray("expressList");
            if (track == null) o.put("expressList", track = new JSONArray());
            track.add(0, step);
        }
        return GatewayServer.ok(null);
    }

    // ---- purchase orders --------------------------------------------------------------------

    /** {supplierId, userId, status (0 = all), purchaseCode?}. */
    static Object purchaseOrderList(GatewayServer.Req r) {
        int status = r.data.getIntValue("status");
        String code = r.data.getString("purchaseCode");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : newestFirst(r, "purchaseOrders")) {
            if (status != 0 && o.getIntValue("status") != status) continue;
            if (code != null && !o.getString("purchaseCode").contains(code)) continue;
            rows.add(listRow(o.get("purchaseOrderId"), o.get("purchaseCode"), o.get("status"), o.getJSONArray("productList"),
                    "supplyPrice", "productImgUrl"));
        }
        return GatewayServer.ok(r.pageOf(rows));
    }

    /** {purchaseOrderId, flag}: the order with purchase totals and received/settled totals. */
    static Object querySupplierPurchaseOrderDetail(GatewayServer.Req r) {
        JSONObject o = purchaseOrder(r, r.require("purchaseOrderId"));
        JSONObject d = (JSONObject) o.clone();
        JSONArray items = o.getJSONArray("productList");
        d.put("totalPurchaseNum", sum(items, "productNum", null));
        d.put("totalPurchaseMoney", sum(items, "supplyPrice", "productNum"));
        d.put("totalAmount", d.get("totalPurchaseMoney"));
        d.put("totalNum", sum(items, "receivedNum", null));
        d.put("totalMoney", sum(items, "settleAmount", null));
        return GatewayServer.ok(d);
    }

    /** {purchaseOrderId, userId, userName, type 3 confirm + accessUrl (voucher) | 4 reject + rejectReason}. */
    static Object applyPayOrCancel(GatewayServer.Req r) {
        JSONObject o = purchaseOrder(r, r.require("purchaseOrderId"));
        int type = r.data.getIntValue("type");
        if (o.getIntValue("status") != 2) return GatewayServer.fail("采购单不是待确认状态，不能确认或驳回");
        if (type == 3) {
            o.put("accessUrl", r.require("accessUrl"));
        } else if (type == 4) {
            o.put("auditSuggestion", r.require("rejectReason"));
        } else {
            return GatewayServer.fail("操作类型错误");
        }
        o.put("status", type);
        o.put("confirmUser", r.data.getString("userName"));
        o.put("confirmTime", GatewayServer.now());
        return GatewayServer.ok(null);
    }

    /** {purchaseOrderId, sendType 1 (expressCompany, expressNo) | 2 (driverName, driverPhone, driverCarNo), userName}. */
    static Object ship(GatewayServer.Req r) {
        JSONObject o = purchaseOrder(r, r.require("purchaseOrderId"));
        int sendType = r.data.getIntValue("sendType");
        if (o.getIntValue("status") != 13) return GatewayServer.fail("采购单不是待发货状态，不能发货");
        List<String> keys = sendType == 1 ? Arrays.asList("expressCompany", "expressNo")
                : sendType == 2 ? Arrays.asList("driverName", "driverPhone", "driverCarNo") : null;
        if (keys == null) return GatewayServer.fail("请选择配送方式");
        if (sendType == 1) company(r);
        for (String k : keys) o.put(k, r.require(k));
        o.put("sendType", sendType);
        o.put("sendTime", GatewayServer.now());
        o.put("status", 6);
        return GatewayServer.ok(null);
    }

    /** {orderId, userId}: makes the order's CSV sheet, serves it and answers {filePath}. */
    static Object export(GatewayServer.Req r) {
        JSONObject o = purchaseOrder(r, r.require("orderId"));
        StringBuilder csv = new StringBuilder("\uFEFF采购单号,").append(o.getString("purchaseCode"))
                .append("\n供应商,").append(o.getString("supplierFullName"))
                .append("\n收货仓,").append(o.getString("storehouseName"))
                .append("\n创建时间,").append(o.getString("createTime"))
                .append("\n状态,").append(PURCHASE_STATES[o.getIntValue("status")])
                .append("\n商品名称,规格,单位,采购数量,供货价,小计,入库数量\n");
        for (Object i : o.getJSONArray("productList")) {
            JSONObject p = (JSONObject) i;
            csv.append(p.getString("goodsName")).append(',').append(p.getString("specification")).append(',')
                    .append(p.getString("erpStockUnit")).append(',').append(p.getIntValue("productNum")).append(',')
                    .append(p.getDoubleValue("supplyPrice")).append(',')
                    .append(Math.round(p.getDoubleValue("supplyPrice") * p.getIntValue("productNum") * 100) / 100.0).append(',')
                    .append(p.getIntValue("receivedNum")).append('\n');
        }
        csv.append("合计,,,").append(sum(o.getJSONArray("productList"), "productNum", null)).append(",,")
                .append(sum(o.getJSONArray("productList"), "supplyPrice", "productNum")).append('\n');
        String name = o.getString("purchaseCode") + "_" + r.gateway().nextId() + ".csv";
        JSONObject d = new JSONObject(true);
        d.put("filePath", r.gateway().storeFile(name, csv.toString().getBytes(StandardCharsets.UTF_8)));
        return GatewayServer.ok(d);
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** The session's supplier's rows of a list, newest (highest id) first. */
    private static List<JSONObject> newestFirst(GatewayServer.Req r, String key) {
        List<JSONObject> rows = GatewayServer.own(r, key);
        Collections.reverse(rows);
        return rows;
    }

    /** A list row: id, code, status, the items' total, number and pictures (price and picture fields named). */
    private static JSONObject listRow(Object id, Object code, Object status, JSONArray items, String price, String picture) {
        JSONObject row = new JSONObject(true);
        row.put("orderId", id);
        row.put("orderCode", code);
        row.put("status", status);
        row.put("totalMoney", sum(items, price, "productNum"));
        row.put("productNum", sum(items, "productNum", null));
        List<String> urls = new ArrayList<>();
        for (Object o : items) urls.add(((JSONObject) o).getString(picture));
        row.put("images", urls);
        return row;
    }

    /** The session's supplier's user orders of comma separated ids; Fail when one is unknown (or deleted). */
    private static List<JSONObject> userOrders(GatewayServer.Req r, String ids, boolean deleted) {
        List<JSONObject> orders = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject o = GatewayServer.own(r, "userOrders", "orderId", id.trim(), "订单不存在：" + id.trim());
            if (!deleted && o.getIntValue("status") >= 100) throw new GatewayServer.Fail("订单不存在：" + id.trim());
            orders.add(o);
        }
        return orders;
    }

    private static JSONObject purchaseOrder(GatewayServer.Req r, String id) {
        return GatewayServer.own(r, "purchaseOrders", "purchaseOrderId", id, "采购单不存在：" + id);
    }

    /** The request's expressCompany, which must be one of "expressCompanies". */
    private static String company(GatewayServer.Req r) {
        String name = r.require("expressCompany");
        if (r.gateway().find("expressCompanies", "name", name) == null) throw new GatewayServer.Fail("快递公司不存在：" + name);
        return name;
    }

    /** Sum over rows of field (times field2 when given), rounded to cents; a whole number as int. */
    private static Number sum(JSONArray rows, String field, String field2) {
        double total = 0;
        for (Object o : rows) {
            JSONObject row = (JSONObject) o;
            total += row.getDoubleValue(field) * (field2 == null ? 1 : row.getDoubleValue(field2));
        }
        total = Math.round(total * 100) / 100.0;
        return field2 == null && total == Math.rint(total) ? (Number) (int) total : total;
    }
}
