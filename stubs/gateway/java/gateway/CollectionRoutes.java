package gateway;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Part of the gateway stand-in (see GatewayServer): the payment-channel (settlement account)
 * registration: bank look-ups, certificate pictures, OCR, draft, submit, resubmit, state, detail.
 * Data (seed/registration.json): "registration" (one row per supplier: easyPayVirtualState 0 not
 * registered, 4 registered; registerInfo the draft or registered data), "banks", and
 * "certificatePictures".
 *
 * OCR: reading text out of a picture cannot be had here. An uploaded picture whose size matches
 * an entry of "certificatePictures" is stored under that entry's name ("licence-100001.jpg");
 * payChannelOcr answers the fields the seed stores for that name, and refuses other pictures.
 * There is no payment channel behind it either: a submitted registration (or change) is taken
 * at once. A resubmit is taken before a first registration too (Settings opens the form without
 * isRegister). The bank look-ups come without session headers (OkGo.postStore); the upload and
 * OCR come with them (OkGo.post(url, true, true, ..)).
 */
public class CollectionRoutes {

    /** The registration fields the app sends and reads back. */
    static final String[] FIELDS = {"memberType", "businessLicenseImg", "licenseNo", "companyName",
            "establishDate", "validPeriod", "faceImg", "backImg", "legalPerson", "identityNo", "startDate",
            "endDate", "legalPhone", "accountType", "accountName", "accountCardNo", "accountBankNo",
            "accountBankName", "accountImg", "accountCardImg", "corpCardNo"};
    /** Required on submit (corpCardNo too for a company with a private account). */
    static final String[] REQUIRED = {"businessLicenseImg", "licenseNo", "companyName", "establishDate",
            "validPeriod", "accountName", "accountCardNo", "accountBankNo", "accountBankName", "legalPerson",
            "identityNo", "startDate", "endDate", "legalPhone"};

    public static void register(GatewayServer g) {
        g.routeWithoutSession("/1006/payChannelBankBriefName", CollectionRoutes::bankBriefName);
        g.routeWithoutSession("/1006/payChannelBankInfo", CollectionRoutes::bankInfo);
        g.route("/1006/certificatesUpload", CollectionRoutes::certificatesUpload);
        g.route("/1006/payChannelOcr", CollectionRoutes::ocr);
        g.route("/1021/supplierRegistrationInfo", r -> GatewayServer.ok(row(r).getJSONObject("registerInfo")));
        g.route("/1021/supplierRegister", CollectionRoutes::supplierRegister);
        g.route("/1021/supplierRegisterResubmit", r -> submit(r, row(r)));
        g.route("/1021/supplierRegistrationState", CollectionRoutes::state);
        g.route("/1021/supplierRegistrationDetail", CollectionRoutes::detail);
    }

    /** {keyWord}: the short names of the banks that contain it. */
    static Object bankBriefName(GatewayServer.Req r) {
        String keyWord = r.require("keyWord");
        JSONArray names = new JSONArray();
        for (Object o : r.gateway().list("banks")) {
            String name = ((JSONObject) o).getString("bankBriefName");
            if (name.contains(keyWord) && !names.contains(name)) names.add(name);
        }
        return names.isEmpty() ? GatewayServer.fail("未查询到相关银行") : GatewayServer.ok(names);
    }

    /** {keyWord, bankBriefName}: the branches of that bank whose name contains the keyword. */
    static Object bankInfo(GatewayServer.Req r) {
        String keyWord = r.require("keyWord");
        String brief = r.data.getString("bankBriefName");
        JSONArray banks = new JSONArray();
        for (Object o : r.gateway().list("banks")) {
            JSONObject bank = (JSONObject) o;
            if (bank.getString("bankName").contains(keyWord)
                    && (brief == null || brief.isEmpty() || brief.equals(bank.getString("bankBriefName")))) {
                JSONObject row = new JSONObject(true);
                row.put("bankName", bank.getString("bankName"));
                row.put("bankNo", bank.getString("bankNo"));
                banks.add(row);
            }
        }
        return banks.isEmpty() ? GatewayServer.fail("未查询到相关行号") : GatewayServer.ok(banks);
    }

    /** {fileBase64, fileSuffix}: stores the picture; data.imagePath is the URL that serves it. */
    static Object certificatesUpload(GatewayServer.Req r) {
        String suffix = r.data.getString("fileSuffix");
        if (!".jpg".equals(suffix) && !".png".equals(suffix)) {
            return GatewayServer.fail("仅支持 jpg、png 格式的图片");
        }
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(r.require("fileBase64"));
        } catch (IllegalArgumentException e) {
            return GatewayServer.fail("图片格式错误");
        }
        int[] size = size(bytes);
        if (size == null) return GatewayServer.fail("图片格式错误");
        String name = "cert";
        for (Object o : r.gateway().list("certificatePictures")) {
            JSONObject p = (JSONObject) o;
            if (p.getIntValue("width") == size[0] && p.getIntValue("height") == size[1]) name = p.getString("name");
        }
        JSONObject data = new JSONObject(true);
        data.put("imagePath", r.gateway().storeFile(name + "-" + r.gateway().nextId() + suffix, bytes));
        return GatewayServer.ok(data);
    }

    /**
     * {businessLicenseImg} | {accountImg} | {accountCardImg} | {faceImg, backImg}: the seed's
     * fields of the named pictures (both sides of the ID card together).
     */
    static Object ocr(GatewayServer.Req r) {
        JSONObject fields = new JSONObject(true);
        int pictures = 0;
        for (String key : new String[]{"businessLicenseImg", "accountImg", "accountCardImg", "faceImg", "backImg"}) {
            String url = r.data.getString(key);
            if (url == null || url.isEmpty()) continue;
            String file = url.substring(url.lastIndexOf('/') + 1);
            if (!url.startsWith(r.gateway().fileUrl("")) || r.gateway().file(file) == null) {
                return GatewayServer.fail("图片不存在，请重新上传");
            }
            String name = file.substring(0, Math.max(0, file.indexOf('-')));
            JSONObject picture = r.gateway().find("certificatePictures", "name", name);
            if (picture == null) return GatewayServer.fail("未能识别证件信息，请手动填写");
            fields.putAll(picture.getJSONObject("ocr"));
            pictures++;
        }
        return pictures == 0 ? GatewayServer.fail("缺少参数：证件图片") : GatewayServer.ok(fields);
    }

    /** operateType 1 saves a draft (not yet registered only), 2 submits it. */
    static Object supplierRegister(GatewayServer.Req r) {
        JSONObject row = row(r);
        String operateType = r.require("operateType");
        if (row.getIntValue("easyPayVirtualState") == 4) {
            return GatewayServer.fail("已入网，如需修改请变更入网信息");
        }
        if ("1".equals(operateType)) {
            row.put("registerInfo", info(r));
            return GatewayServer.answer(2000, "OK", "保存成功", null);
        }
        if (!"2".equals(operateType)) return GatewayServer.fail("操作类型错误");
        return submit(r, row);
    }

    /** Submit or resubmit: checks the fields; the channel takes the data at once (state 4). */
    static Object submit(GatewayServer.Req r, JSONObject row) {
        JSONObject info = info(r);
        for (String key : REQUIRED) r.require(key);
        if (!"2".equals(info.getString("memberType")) && !"3".equals(info.getString("memberType"))) {
            return GatewayServer.fail("商户类型错误");
        }
        String accountType = info.getString("accountType");
        if (!"1".equals(accountType) && !"2".equals(accountType)) {
            return GatewayServer.fail("结算账户类型错误");
        }
        if ("2".equals(info.getString("memberType")) && "2".equals(accountType)) r.require("corpCardNo");
        boolean change = row.getIntValue("easyPayVirtualState") == 4;
        row.put("registerInfo", info);
        row.put("easyPayVirtualState", 4);
        row.put("submitTime", GatewayServer.now());
        return GatewayServer.answer(2000, "OK", change ? "变更入网信息已提交" : "入网资料已提交", null);
    }

    static Object state(GatewayServer.Req r) {
        JSONObject data = new JSONObject(true);
        data.put("easyPayVirtualState", row(r).getIntValue("easyPayVirtualState"));
        return GatewayServer.ok(data);
    }

    /** The registered data with isEnableModifyVirtualAccount; refused before registration. */
    static Object detail(GatewayServer.Req r) {
        JSONObject row = row(r);
        if (row.getIntValue("easyPayVirtualState") != 4) return GatewayServer.fail("尚未入网，请先提交入网资料");
        JSONObject data = new JSONObject(true);
        data.put("isEnableModifyVirtualAccount", row.getIntValue("isEnableModifyVirtualAccount"));
        data.putAll(row.getJSONObject("registerInfo"));
        return GatewayServer.ok(data);
    }

    /** The registration row of the request's supplierId, which must be the session's supplier. */
    static JSONObject row(GatewayServer.Req r) {
        String supplierId = r.require("supplierId");
        if (!supplierId.equals(r.supplier().getString("supplierId"))) throw new GatewayServer.Fail("供应商不存在");
        JSONObject row = r.gateway().find("registration", "supplierId", supplierId);
        if (row == null) {
            row = new JSONObject(true);
            row.put("supplierId", supplierId);
            row.put("easyPayVirtualState", 0);
            row.put("isEnableModifyVirtualAccount", 1);
            r.gateway().list("registration").add(row);
        }
        return row;
    }

    /** The registration fields of the request. */
    static JSONObject info(GatewayServer.Req r) {
        JSONObject info = new JSONObject(true);
        for (String key : FIELDS) {
            if (r.data.get(key) != null) info.put(key, r.data.get(key));
        }
        return info;
    }

    /** Width and height of a JPEG or PNG, or null when it is not a picture. */
    static int[] size(byte[] bytes) {
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) return null;
            ImageReader reader = readers.next();
            reader.setInput(in);
            return new int[]{reader.getWidth(0), reader.getHeight(0)};
        } catch (IOException e) {
            return null;
        }
    }
}
