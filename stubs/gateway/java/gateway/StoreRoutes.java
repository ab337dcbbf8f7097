package gateway;

import com.alibaba.fastjson.JSONObject;

import java.util.Base64;

/**
 * Part of the gateway stand-in (see GatewayServer): the store host's picture upload. The app posts
 * {"base64Imgs": "data:image/...;base64,...", "sign"}; the picture is stored and served, and the
 * answer carries its URL in "message". The signature cannot be checked: its key differs between
 * screens.
 */
public class StoreRoutes {

    public static void register(GatewayServer g) {
        g.routeWithoutSession("/store-centre-web/other/uploadImg", StoreRoutes::uploadImg);
    }

    static Object uploadImg(GatewayServer.Req r) {
        String image = r.body.getString("base64Imgs");
        int comma = image == null ? -1 : image.indexOf(";base64,");
        if (comma < 0) return upload("ERROR", "图片不能为空");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(image.substring(comma + 8));
        } catch (IllegalArgumentException e) {
            return upload("ERROR", "图片格式错误");
        }
        if (bytes.length == 0) return upload("ERROR", "图片不能为空");
        return upload("OK", r.gateway().storeFile("img" + r.gateway().nextId() + ".jpg", bytes));
    }

    private static JSONObject upload(String status, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("status", status);
        answer.put("message", message);
        return answer;
    }
}
