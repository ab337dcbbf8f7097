/*
 * Checks the app's HTTP path against a local JDK HttpServer that records each request's body and
 * headers and replies with a preset JSON answer. post() sends a JSON body through OkGo's post with
 * gateway and session flags, then collects the callback events until onFinish. The tests can
 * therefore inspect the captured request only once the round trip is over. The tests cover the
 * signed request and its session headers, the rewrite of answers that lack a status, and how
 * AppData keeps the user and flags through a new instance.
 */
package com.seldenix.space.zh3721.supplier;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.seldenix.space.zh3721.supplier.app.SupplierApplication;
import com.seldenix.space.zh3721.supplier.bean.user.UserInfoBean;
import com.seldenix.space.zh3721.supplier.netutils.OkGo;
import com.seldenix.space.zh3721.supplier.netutils.callback.StringCallback;
import com.seldenix.space.zh3721.supplier.netutils.model.Response;
import com.seldenix.space.zh3721.supplier.netutils.request.base.Request;
import com.seldenix.space.zh3721.supplier.utils.ApiSignGateway;
import com.seldenix.space.zh3721.supplier.utils.AppData;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The network layer the jobs rest on: OkGo's gateway post, the interceptor's rewrite, AppData's storage. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    /**
     * A new server is created for each test and stopped after it.
     */
    private HttpServer server;
    /**
     * Request bodies in arrival order; only the first is read, after the first post.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * Holds only the last request's headers, so each header check must follow the post it
     * concerns.
     */
    private Headers headers;
    /**
     * Set before each post; the handler reads it when the request arrives.
     */
    private String answer;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which post() reads back for its URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", exchange -> {
            headers = exchange.getRequestHeaders();
            received.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
            byte[] body = answer.getBytes(UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            // The exact body length is sent as the content length before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stopping with no delay frees the port at once.
        server.stop(0);
    }

    private List<String> post(boolean isGateway, boolean withToken, Map<String, Object> map) {
        List<String> events = new ArrayList<>();
        // Any path matches the root context; the path only has to be one the client will post to.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/1021/x";
        OkGo.<String>post(url, isGateway, withToken, RuntimeEnvironment.getApplication()).tag(url)
                .upRequestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map)))
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        events.add("start");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        events.add("success " + response.body());
                    }

                    @Override
                    public void onFinish() {
                        events.add("finish");
                    }
                });
        // execute runs asynchronously, so the helper returns only after onFinish has been
        // recorded.
        GatewaySupport.waitFor(() -> events.contains("finish"));
        return events;
    }

    @Test
    public void signedGatewayPostCarriesBodyAndSessionHeadersAndCallsBackInOrder() {
        UserInfoBean user = new UserInfoBean();
        user.setAuthorizationAccessToken("access-1");
        user.setUserToken("user-1");
        ((SupplierApplication) RuntimeEnvironment.getApplication()).imdata.saveUserInfoBean(user);
        Map<String, Object> map = new HashMap<>();
        JSONObject data = new JSONObject();
        data.put("supplierId", "20001");
        map.put("data", data);
        map.put("page", 2);
        // The signature is computed over data, page and the access token before sign itself joins
        // the map.
        String sign = ApiSignGateway.getSignAll(map, RuntimeEnvironment.getApplication(), 2, "access-1", true);
        map.put("sign", sign);
        answer = "{\"code\":2000,\"status\":\"OK\",\"message\":\"成功\"}";

        List<String> events = post(true, true, map);
        // The callbacks run in the order start, success, finish, and success receives the answer
        // unchanged.
        assertEquals(List.of("start", "success " + answer, "finish"), events);
        JSONObject sent = JSON.parseObject(received.get(0));
        assertEquals("20001", sent.getJSONObject("data").getString("supplierId"));
        assertEquals(sign, sent.getString("sign"));
        // A gateway post carries sys-id 2019 and, with the token flag, both session tokens from
        // the saved user.
        assertEquals("2019", headers.getFirst("sys-id"));
        assertEquals("access-1", headers.getFirst("Authorization-accessToken"));
        assertEquals("user-1", headers.getFirst("user-token"));

        // the signature covers page as well as data, and the token
        map.remove("sign");
        map.put("page", 3);
        // Changing page alone changes the signature; putting page back and changing only the token
        // changes it as well.
        assertTrue(!sign.equals(ApiSignGateway.getSignAll(map, RuntimeEnvironment.getApplication(), 2, "access-1", true)));
        map.put("page", 2);
        assertTrue(!sign.equals(ApiSignGateway.getSignAll(map, RuntimeEnvironment.getApplication(), 2, "access-2", true)));

        // the login and the store upload go without the session, the upload without the gateway header too
        post(true, false, map);
        // Without the token flag no access token header is sent, but a gateway post still carries
        // sys-id.
        assertEquals(null, headers.getFirst("Authorization-accessToken"));
        assertEquals("2019", headers.getFirst("sys-id"));
        post(false, false, map);
        // A post that is neither gateway nor token carries no sys-id.
        assertEquals(null, headers.getFirst("sys-id"));
    }

    @Test
    public void answerWithoutStatusIsRewrittenToAnErrorWithItsMessage() {
        // An answer without a status arrives at onSuccess rewritten with status ERROR and its
        // nested Result.msg as the message.
        answer = "{\"Result\":{\"msg\":\"余额不足\"}}";
        List<String> events = post(true, false, new HashMap<>());
        JSONObject rewritten = JSON.parseObject(events.get(1).substring("success ".length()));
        assertEquals("ERROR", rewritten.getString("status"));
        assertEquals("余额不足", rewritten.getString("message"));

        // A top-level msg is used as the message when there is no Result object.
        answer = "{\"msg\":\"系统繁忙\"}";
        events = post(true, false, new HashMap<>());
        rewritten = JSON.parseObject(events.get(1).substring("success ".length()));
        assertEquals("ERROR", rewritten.getString("status"));
        assertEquals("系统繁忙", rewritten.getString("message"));
    }

    @Test
    public void appDataKeepsTheUserAndStateAcrossANewInstance() {
        // Both instances are built on the same application, so the second one reads what the first
        // one stored.
        AppData first = new AppData(RuntimeEnvironment.getApplication());
        UserInfoBean user = new UserInfoBean();
        user.setUser_code("10001");
        user.setSupplierId("20001");
        user.setIsAdmin(1);
        user.setAuthorizationRefreshToken("refresh-1");
        first.saveUserInfoBean(user);
        first.setUserLoginState(true);
        first.setFirstUse(false);
        // The refresh flag is stored for each order type; only type 2 is set.
        first.setUserOrderDataRefresh(2, true);

        AppData again = new AppData(RuntimeEnvironment.getApplication());
        UserInfoBean kept = again.getUserInfoBean();
        assertEquals("10001", kept.getUser_code());
        // Concatenating with "" turns the value into text, whatever type the getter returns.
        assertEquals("20001", kept.getSupplierId() + "");
        assertEquals(1, kept.getIsAdmin());
        assertEquals("refresh-1", kept.getAuthorizationRefreshToken());
        assertTrue(again.getUserLoginState());
        assertTrue(!again.isFirstUse());
        assertTrue(again.getUserOrderDataRefresh(2));
        // The flag for type 1 was never set and reads false.
        assertTrue(!again.getUserOrderDataRefresh(1));
    }
}
