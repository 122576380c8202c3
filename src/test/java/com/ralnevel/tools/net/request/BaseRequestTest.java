/*
 * Runs JsonNetRequest.startBaseRequest against a local JDK HttpServer that serves three fixed
 * replies: an envelope with code 200, an envelope with code 500, and a plain HTTP 503. Each test
 * goes through call(), which waits on the main looper until a listener callback fills result, then
 * compares that text. The server handler records the token header, so tests can check whether
 * AppSet.token was sent. startServer must init JsonNetRequest before any call. stopServer clears
 * the token because AppSet.token is static and shared between tests.
 */
package com.ralnevel.tools.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ralnevel.tools.net.request.interfa.JsonRequestListener;
import com.ralnevel.tools.set.AppSet;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** BaseRequest's reply envelope {code, msg, data}, through JsonNetRequest and the real Volley queue. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseRequestTest {

    private HttpServer server;
    private String base;
    private String seenToken;
    private String result;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/login", 200, "{\"code\":200,\"msg\":\"ok\",\"status\":true,\"data\":{\"token\":\"t1\"}}");
        reply("/wrong", 200, "{\"code\":500,\"msg\":\"密码错误\",\"status\":false,\"data\":null}");
        reply("/down", 503, "busy");
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        JsonNetRequest.getInstance().init(RuntimeEnvironment.getApplication());
        AppSet.token = "abc";
    }

    private void reply(String path, final int status, String body) {
        final byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        server.createContext(path, exchange -> {
            // Overwritten on every request. Headers.getFirst gives null when no token header
            // arrives, which httpErrorGivesItsStatus relies on.
            seenToken = exchange.getRequestHeaders().getFirst("token");
            // The length is given up front, so the body is sent with a fixed length; the 503 route
            // also sends its "busy" body.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @After
    public void stopServer() {
        AppSet.token = null;
        server.stop(0);
    }

    private String call(String path) throws InterruptedException {
        result = null;
        // Request id 7 comes back in every callback, so each expected string starts with "error 7"
        // or "success 7".
        JsonNetRequest.getInstance().startBaseRequest(base + path + "?phone=1", 1, "", 7, new JsonRequestListener() {
            @Override
            public void onStart(int requestId) {
            }

            @Override
            public void onSuccess(int requestId, String url, JSONObject data) {
                result = "success " + requestId + " " + data;
            }

            @Override
            public void onError(int requestId, int code, String msg) {
                result = "error " + requestId + " " + code + " " + msg;
            }
        });
        // With a 10-second limit, a missing callback ends with result null and a failed assertion
        // rather than a hung test.
        long deadline = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < deadline) {
            // Callbacks posted to the main looper run only when the test idles it, so the loop
            // must idle before each check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return result;
    }

    @Test
    public void code200HandsDataToOnSuccess() throws Exception {
        // The expected text is only the data object's JSON, without code or msg, so a 200 envelope
        // passes just its data to onSuccess.
        assertEquals("success 7 {\"token\":\"t1\"}", call("/login"));
        assertEquals("abc", seenToken);
    }

    @Test
    public void otherCodeHandsMsgToOnError() throws Exception {
        assertEquals("error 7 500 密码错误", call("/wrong"));
    }

    @Test
    public void httpErrorGivesItsStatus() throws Exception {
        AppSet.token = null;
        // For an HTTP failure the status serves as the code and also leads the message, as in
        // "503,…", and the reply body is not used.
        assertEquals("error 7 503 503,获取服务端数据异常！", call("/down"));
        assertNull(seenToken);
    }
}
