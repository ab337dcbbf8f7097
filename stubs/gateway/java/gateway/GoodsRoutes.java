package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the gateway stand-in (see GatewayServer): goods: SKU stock, submissions, goods details and saves,
 * barcodes, lent goods. Data (seed/goods.json): "goodsSubmissions" (review state 0 待提报, 1 审核中,
 * 2 审核通过, 3 审核拒绝; delivery ways "0" 总部集采, "1" 一件代发, "5" 代理商直采, "6" 自拓; main and
 * detail pictures), "supplierSkus" and "lendProducts". Picture names in the seed (xxx.png) are stored as
 * generated PNGs and replaced by their URLs (GatewayServer.storePictures).
 */
public class GoodsRoutes {

    static final String SUBMISSIONS = "goodsSubmissions", SKUS = "supplierSkus", LENT = "lendProducts";
    static final String[] UNITS = {"件", "瓶", "装", "箱", "袋"};
    /** The catalogue's isSubstitute 0..3 and the delivery way each stands for. */
    static final String[] WAY_OF_SUBSTITUTE = {"0", "1", "6", "5"};
    /** The fields of a submission that goodsSave writes (the form's); an edit clears the OPTIONAL ones not sent. */
    static final String[] FIELDS = {"goodsName", "barCode", "erpStockUnit", "supplyPrice", "stock", "productionDate",
            "expirationType", "expirationDays", "expirationDate", "agentPurchaseMinNum", "agentPurchaseFreightType",
            "isTaxIncluded", "taxPrice", "casesGauge", "specification", "model", "weight", "extent", "height", "width",
            "deliveryWayList", "isSubstitute", "substituteConditions", "isFreeShipping", "freeShippingConditions"};
    static final List<String> OPTIONAL = Arrays.asList("productionDate", "expirationDays", "expirationDate",
            "agentPurchaseMinNum", "agentPurchaseFreightType", "taxPrice", "specification", "model");

    public static void register(GatewayServer g) {
        g.route("/1021/querySupplierSkuList", GoodsRoutes::querySupplierSkuList);
        g.route("/1021/updateSupplierSkuStock", GoodsRoutes::updateSupplierSkuStock);
        g.route("/1021/selectSubmissionList", GoodsRoutes::selectSubmissionList);
        g.route("/1021/deleteSubmission", GoodsRoutes::deleteSubmission);
        g.route("/1021/submitSubmission", GoodsRoutes::submitSubmission);
        g.route("/1021/goodsDetails", r -> GatewayServer.ok(details(submission(r, r.require("goodsSubmissionId")))));
        g.route("/1021/goodsSave", GoodsRoutes::goodsSave);
        g.routeWithoutSession("/1021/generateBarcode", GoodsRoutes::generateBarcode);
        g.routeWithoutSession("/1021/queryGoodsDetailsByBarCode", GoodsRoutes::queryGoodsDetailsByBarCode);
        g.route("/1021/getLendProductList", GoodsRoutes::getLendProductList);
        g.route("/1021/getLendProductById", GoodsRoutes::getLendProductById);
        g.route("/1021/queryGoodsSubmissionList", GoodsRoutes::queryGoodsSubmissionList);
        g.route("/1021/queryGoodsSubmissionDetail", GoodsRoutes::queryGoodsSubmissionDetail);
        g.onReload(() -> {
            for (String key : new String[]{SUBMISSIONS, SKUS, LENT}) GatewayServer.storePictures(g, g.list(key), true);
        });
    }

    // ---- SKU stock --------------------------------------------------------------------------

    /** {supplierId, goodsName?, stockSort "asc"|"desc"|""}, page, size: the supplier's SKUs. */
    static Object querySupplierSkuList(GatewayServer.Req r) {
        String name = r.data.getString("goodsName");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject sku : GatewayServer.own(r, SKUS)) {
            if (name == null || sku.getString("goodsName").contains(name)) rows.add(sku);
        }
        String sort = r.data.getString("stockSort");
        if ("asc".equals(sort)) rows.sort(Comparator.comparingInt(s -> s.getIntValue("stock")));
        if ("desc".equals(sort)) rows.sort(Comparator.comparingInt(s -> -s.getIntValue("stock")));
        return GatewayServer.ok(r.pageOf(rows));
    }

    /** {purchaseGoodsId, stock, supplierId}: only goods the supplier ships itself (ways 1, 5) keep their stock here. */
    static Object updateSupplierSkuStock(GatewayServer.Req r) {
        JSONObject sku = GatewayServer.own(r, SKUS, "purchaseGoodsId", r.require("purchaseGoodsId"), "商品不存在");
        String stock = r.require("stock").trim();
        if (!stock.matches("\\d{1,9}")) return GatewayServer.fail("库存数量须为不小于0的整数");
        List<String> ways = ways(sku.getString("deliveryWays"));
        if (!ways.contains("1") && !ways.contains("5")) return GatewayServer.fail("该商品库存由平台管理");
        sku.put("stock", Integer.parseInt(stock));
        return GatewayServer.ok(null);
    }

    // ---- submissions ------------------------------------------------------------------------

    /** {supplierId, state 0..3}, page, size: the supplier's submissions in that review state, newest first. */
    static Object selectSubmissionList(GatewayServer.Req r) {
        int state = Integer.parseInt(r.require("state"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : GatewayServer.own(r, SUBMISSIONS)) {
            if (s.getIntValue("submissionReviewState") == state) rows.add(s);
        }
        rows.sort(Comparator.comparingLong(s -> -s.getLongValue("goodsSubmissionId")));
        JSONArray page = new JSONArray();
        for (Object o : r.pageOf(rows)) {
            JSONObject s = (JSONObject) o, row = listRow(s, new String[]{"goodsSubmissionId", "goodsName", "supplyPrice",
                    "substituteConditions", "casesGauge", "submissionReviewState", "recentlyAuditReply", "specification"},
                    "productImgUrl", "stockUnitName");
            row.put("isSubstitute", ways(s.getString("deliveryWayList")).contains("1") ? 1 : 0);
            page.add(row);
        }
        return GatewayServer.ok(page);
    }

    /** {goodsSubmissionId, userId}: only submissions not under review or approved can be deleted. */
    static Object deleteSubmission(GatewayServer.Req r) {
        JSONObject s = submission(r, r.require("goodsSubmissionId"));
        notInReview(s, "删除");
        r.gateway().list(SUBMISSIONS).remove(s);
        return GatewayServer.ok(null);
    }

    /** {goodsSubmissionId, userId}: a 待提报 or refused submission goes to review (审核中). */
    static Object submitSubmission(GatewayServer.Req r) {
        JSONObject s = submission(r, r.require("goodsSubmissionId"));
        notInReview(s, "提报");
        s.put("submissionReviewState", 1);
        s.put("submitUser", r.require("userId"));
        s.put("submitDate", GatewayServer.now());
        return GatewayServer.ok(null);
    }

    /**
     * {userId, operationType 0 add (also a clone) | 1 edit with goodsSubmissionId, the form's fields,
     * newGoodsPriceImg?, newGoodsImg? [{imgUrl}], deleteImgs [picture id]}. An edit keeps the main pictures
     * not deleted and adds the new ones; the detail pictures sent are all of them.
     */
    static Object goodsSave(GatewayServer.Req r) {
        GatewayServer g = r.gateway();
        for (String key : new String[]{"goodsName", "barCode", "erpStockUnit", "supplyPrice", "stock", "casesGauge",
                "deliveryWayList"}) r.require(key);
        if (ways(r.data.getString("deliveryWayList")).isEmpty()) return GatewayServer.fail("请选择商品类型");
        boolean edit = r.data.getIntValue("operationType") == 1;
        JSONObject s;
        if (edit) {
            s = submission(r, r.require("goodsSubmissionId"));
            notInReview(s, "修改");
        } else {
            s = new JSONObject(true);
            s.put("goodsSubmissionId", g.nextId());
            s.put("supplierId", r.supplier().getString("supplierId"));
            s.put("submissionReviewState", 0);
            s.put("mainImgs", new JSONArray());
            s.put("createUser", r.require("userId"));
            s.put("createDate", GatewayServer.now());
            g.list(SUBMISSIONS).add(s);
        }
        for (String f : FIELDS) {
            if (r.data.containsKey(f)) s.put(f, r.data.get(f));
            else if (OPTIONAL.contains(f)) s.remove(f);
        }
        JSONArray main = s.getJSONArray("mainImgs");
        JSONArray deleteImgs = r.data.getJSONArray("deleteImgs");
        List<String> deleted = edit && deleteImgs != null ? deleteImgs.toJavaList(String.class) : new ArrayList<>();
        main.removeIf(p -> deleted.contains(((JSONObject) p).getString("goodsSubmissionAccessoryId")));
        main.addAll(pictures(r, s, r.data.getJSONArray("newGoodsPriceImg"), new JSONArray()));
        s.put("detailImgs", pictures(r, s, r.data.getJSONArray("newGoodsImg"), s.getJSONArray("detailImgs")));
        JSONObject data = new JSONObject(true);
        data.put("goodsSubmissionId", s.get("goodsSubmissionId"));
        return GatewayServer.ok(data);
    }

    /** {wode}: a new EAN-13 code (in-store prefix 20) that no stored good has. */
    static Object generateBarcode(GatewayServer.Req r) {
        GatewayServer g = r.gateway();
        String code;
        do {
            String body = String.format("20%010d", g.nextId());
            int sum = 0;
            for (int i = 0; i < 12; i++) sum += (body.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
            code = body + (10 - sum % 10) % 10;
        } while (g.find(SUBMISSIONS, "barCode", code) != null || g.find(SKUS, "barCode", code) != null);
        JSONObject data = new JSONObject(true);
        data.put("barcode", code);
        return GatewayServer.ok(data);
    }

    /** {barCode}: the details of the newest submission with that barcode; none (data null) when no good has it. */
    static Object queryGoodsDetailsByBarCode(GatewayServer.Req r) {
        String barCode = r.data.getString("barCode");
        JSONObject found = null;
        for (Object o : r.gateway().list(SUBMISSIONS)) {
            JSONObject s = (JSONObject) o;
            if (barCode != null && !barCode.isEmpty() && barCode.equals(s.getString("barCode"))) found = s;
        }
        return GatewayServer.ok(found == null ? null : details(found));
    }

    // ---- goods catalogue --------------------------------------------------------------------

    /** {supplierId, isSubstitute 0..3, goodsName?}, page, size: approved submissions with that delivery way. */
    static Object queryGoodsSubmissionList(GatewayServer.Req r) {
        int kind = Integer.parseInt(r.require("isSubstitute"));
        if (kind < 0 || kind > 3) return GatewayServer.fail("商品类型错误");
        String name = r.data.getString("goodsName");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : GatewayServer.own(r, SUBMISSIONS)) {
            if (s.getIntValue("submissionReviewState") == 2
                    && ways(s.getString("deliveryWayList")).contains(WAY_OF_SUBSTITUTE[kind])
                    && (name == null || s.getString("goodsName").contains(name))) rows.add(s);
        }
        JSONArray page = new JSONArray();
        for (Object o : r.pageOf(rows)) {
            page.add(listRow((JSONObject) o, new String[]{"goodsSubmissionId", "goodsName", "supplyPrice",
                    "substituteConditions", "specification", "casesGauge"}, "goodsImgUrl", "erpStockUnit"));
        }
        return GatewayServer.ok(page);
    }

    /** {goodsSubmissionId}: a good of the catalogue with its carousel (main) and detail pictures. */
    static Object queryGoodsSubmissionDetail(GatewayServer.Req r) {
        JSONObject s = submission(r, r.require("goodsSubmissionId"));
        JSONObject d = new JSONObject(true);
        for (String key : new String[]{"goodsName", "supplyPrice", "expirationDays", "substituteConditions",
                "specification", "productDescApp"}) d.put(key, s.get(key));
        d.put("carouselAccessUrlList", urls(s.getJSONArray("mainImgs")));
        d.put("goodsAccessUrlList", urls(s.getJSONArray("detailImgs")));
        return GatewayServer.ok(d);
    }

    // ---- lent goods -------------------------------------------------------------------------

    /** {supplierId, productName?}, page, size: the goods the supplier lends. */
    static Object getLendProductList(GatewayServer.Req r) {
        String name = r.data.getString("productName");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : GatewayServer.own(r, LENT)) {
            if (name == null || p.getString("productName").contains(name)) rows.add(p);
        }
        return GatewayServer.ok(r.pageOf(rows));
    }

    /** {productId} */
    static Object getLendProductById(GatewayServer.Req r) {
        return GatewayServer.ok(GatewayServer.own(r, LENT, "productId", r.require("productId"), "借货商品不存在"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    static JSONObject submission(GatewayServer.Req r, String id) {
        return GatewayServer.own(r, SUBMISSIONS, "goodsSubmissionId", id, "商品提报单不存在");
    }

    /** A list row of a submission: the keys, its first main picture under imageKey and its unit's name under unitKey. */
    static JSONObject listRow(JSONObject s, String[] keys, String imageKey, String unitKey) {
        JSONObject row = new JSONObject(true);
        for (String key : keys) row.put(key, s.get(key));
        row.put(imageKey, firstUrl(s.getJSONArray("mainImgs")));
        row.put(unitKey, unitName(s));
        return row;
    }

    /** Submissions under review or approved cannot be deleted, submitted or edited. */
    static void notInReview(JSONObject s, String action) {
        int state = s.getIntValue("submissionReviewState");
        if (state == 1) throw new GatewayServer.Fail("商品审核中，不能" + action);
        if (state == 2) throw new GatewayServer.Fail("商品已审核通过，不能" + action);
    }

    /** A submission as goodsDetails answers it: the form's fields, its pictures as oldGoodsPriceImg / oldGoodsImg. */
    static JSONObject details(JSONObject s) {
        JSONObject d = new JSONObject(true);
        d.put("goodsSubmissionId", s.get("goodsSubmissionId"));
        d.put("submissionReviewState", s.get("submissionReviewState"));
        for (String f : FIELDS) d.put(f, s.get(f));
        d.put("oldGoodsPriceImg", s.getJSONArray("mainImgs"));
        d.put("oldGoodsImg", s.getJSONArray("detailImgs"));
        return d;
    }

    /** New picture records for [{imgUrl}]; a picture already among old keeps its record. */
    static JSONArray pictures(GatewayServer.Req r, JSONObject s, JSONArray sent, JSONArray old) {
        JSONArray out = new JSONArray();
        for (Object o : sent == null ? new JSONArray() : sent) {
            String url = ((JSONObject) o).getString("imgUrl");
            JSONObject p = null;
            for (Object k : old == null ? new JSONArray() : old) {
                if (url.equals(((JSONObject) k).getString("accessUrl"))) p = (JSONObject) k;
            }
            if (p == null) {
                p = new JSONObject(true);
                p.put("goodsSubmissionAccessoryId", r.gateway().nextId());
                p.put("goodsSubmissionId", s.get("goodsSubmissionId"));
                p.put("accessUrl", url);
                p.put("createUser", r.data.getString("userId"));
            }
            out.add(p);
        }
        return out;
    }

    static List<String> ways(String deliveryWayList) {
        List<String> ways = new ArrayList<>();
        for (String w : deliveryWayList == null ? new String[0] : deliveryWayList.split(",")) {
            if (!w.trim().isEmpty()) ways.add(w.trim());
        }
        return ways;
    }

    static String unitName(JSONObject s) {
        int unit = s.getIntValue("erpStockUnit");
        return unit >= 0 && unit < UNITS.length ? UNITS[unit] : "";
    }

    static String firstUrl(JSONArray pictures) {
        return pictures == null || pictures.isEmpty() ? null : pictures.getJSONObject(0).getString("accessUrl");
    }

    static List<String> urls(JSONArray pictures) {
        List<String> urls = new ArrayList<>();
        for (Object p : pictures == null ? new JSONArray() : pictures) {
            urls.add(((JSONObject) p).getString("accessUrl"));
        }
        return urls;
    }
}
