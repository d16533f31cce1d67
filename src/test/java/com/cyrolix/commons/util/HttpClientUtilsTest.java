/*
 * Tests HttpClientUtils.get and post against a StubServer seeded from JSON with accounts, verify
 * codes and items. They check how a response's code, message and data are read under configurable
 * key names, which codes failures get, and that every call closes its connection. The connection
 * check uses a raw ServerSocket that answers 500 and then watches whether the client hangs up.
 */
package com.cyrolix.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.stubserver.StubServer;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** HttpClientUtils.get and post against the stand-in server. */
public class HttpClientUtilsTest {

    /**
     * Shared by all tests: started once before the class and closed after it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Seeds one account, one verify code and two items; the start arguments are passed as
        // given.
        server = new StubServer(JSON.parseObject("{accounts: {admin: '123456'}, verifyCodes: ['ARP-2024'],"
                + " items: [{id: '1001', name: '农药残留'}, {id: '1002', name: '甲醛'}]}")).start(80, -1, -1, -1, null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    @Test
    public void getAndPostReadCodeMessageAndData() {
        Map<String, Object> query = new HashMap<>();
        query.put("verifyCode", "ARP-2024");
        // Message is read from the key message and data from the key data, typed as a JSONArray.
        HttpResult<JSONArray> items = HttpClientUtils.createDefault().setMsgKeyStr("message").setDataTKey("data")
                .get("http://item-service.example/service/knitem/api/devices/items", query);
        assertTrue(items.isSuccess());
        assertEquals("成功", items.getMessage());
        // Index 1 is the second seeded item.
        assertEquals("甲醛", items.getData().getJSONObject(1).getString("name"));

        // Here the message key is msg and the data key is result; the reply carries a token.
        HttpResult<JSONObject> json = HttpClientUtils.createDefault().setMsgKeyStr("msg").setDataTKey("result")
                .post("http://lis.example/lis/login", "{\"account\":\"admin\",\"pwd\":\"123456\"}");
        assertTrue(json.isSuccess());
        String token = json.getData().getString("token");
        // The server's state maps the issued token to the account, showing that the login reached
        // it.
        assertEquals("admin", server.state().getJSONObject("tokens").getString(token));

        Map<String, Object> form = new HashMap<>();
        form.put("account", "admin");
        form.put("pwd", "bad");
        // A null value in the form must not stop the request from completing.
        form.put("ignored", null);
        HttpResult<JSONObject> refused = HttpClientUtils.createDefault().setMsgKeyStr("msg")
                .post("http://arp.example/arp/login", form);
        assertFalse(refused.isSuccess());
        // The code comes from the refusal body, not from the HTTP layer.
        assertEquals("100001", refused.getCode());
        assertEquals("账号或密码错误", refused.getMessage());
    }

    @Test
    public void failuresGiveTheirOwnCodes() {
        // A blank URL yields code 400.
        assertEquals("400", HttpClientUtils.createDefault().get(" ").getCode());

        // An unknown path shows HTTP 404 only in the message, as Fail:404, while the code is 405,
        // so the code is not the HTTP status.
        HttpResult<Object> missing = HttpClientUtils.createDefault().post("http://arp.example/arp/none", new HashMap<>());
        assertFalse(missing.isAccess());
        assertEquals("405", missing.getCode());
        assertEquals("Fail:404", missing.getMessage());

        HttpResult<Object> unreachable = HttpClientUtils.createDefault()
                .post("http://service.example:9002/gstest/iDownload/getBasicData.do", new HashMap<>());
        // When the request cannot get an answer, isAccess and isSuccess are both false.
        assertFalse(unreachable.isAccess());
        assertFalse(unreachable.isSuccess());
    }

    /** Answers one call with a 500 and tells whether the client then closes the connection. */
    private static boolean closedAfter(Function<String, HttpResult<?>> call) throws Exception {
        // Port 0 lets the system pick a free port; the listener is closed when the method returns.
        try (ServerSocket listener = new ServerSocket(0)) {
            FutureTask<Boolean> closed = new FutureTask<>(() -> {
                try (Socket socket = listener.accept()) {
                    socket.setSoTimeout(3000);
                    InputStream in = socket.getInputStream();
                    String head = "";
                    // Reads byte by byte until the blank line that ends the request headers; any
                    // body is left for the drain loop below.
                    while (!head.endsWith("\r\n\r\n")) {
                        head += (char) in.read();
                    }
                    // Content-Length 2 matches the two-byte body {}, so the client can finish
                    // reading the response.
                    socket.getOutputStream().write("HTTP/1.1 500 Error\r\nContent-Length: 2\r\n\r\n{}".getBytes());
                    try {
                        // Drains until end of stream: -1 means the client closed its side, giving
                        // true; with no close within 3000 ms the read times out, giving false.
                        while (in.read() != -1) {
                        }
                        return true;
                    } catch (SocketTimeoutException e) {
                        return false;
                    }
                }
            });
            new Thread(closed).start();
            // The call runs on the test thread while the FutureTask thread serves it; the message
            // must read Fail:500.
            assertEquals("Fail:500", call.apply("http://127.0.0.1:" + listener.getLocalPort() + "/x").getMessage());
            // Blocks until the serving thread has decided.
            return closed.get();
        }
    }

    @Test
    public void everyCallClosesItsConnection() throws Exception {
        // Covers get, form post and JSON-string post.
        assertTrue(closedAfter(url -> HttpClientUtils.createDefault().get(url)));
        assertTrue(closedAfter(url -> HttpClientUtils.createDefault().post(url, new HashMap<>())));
        assertTrue(closedAfter(url -> HttpClientUtils.createDefault().post(url, "{}")));
    }
}
