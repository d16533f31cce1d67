/*
 * Runs WebServiceUtils.invoke end to end against a StubServer that is started once for the class
 * and closed after it. The server holds one account and two items. Each test builds its call with
 * call(), changing only the operation and the password, and reads the returned HttpResult's
 * success flag, code, message and data. A successful query, a refused login, an unknown operation
 * and missing request data each map to their own code and message.
 */
package com.cyrolix.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cyrolix.commons.constant.result.HttpResult;
import com.cyrolix.stubserver.StubServer;

import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** WebServiceUtils.invoke: a SOAP call to the stand-in server's endpoint and its parsed reply. */
public class WebServiceUtilsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The JSON gives the server its account table (user lis and its password) and the two
        // items that a query searches.
        server = new StubServer(JSON.parseObject("{accounts: {lis: 'secret'},"
                + " items: [{id: '1001', name: '农药残留'}, {id: '1002', name: '甲醛'}]}")).start(80, -1, -1, -1, null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.close();
    }

    /**
     * A new builder comes from createDefault() on each use, so tests share no state. The setters
     * chain, which lets a test change one field (as the last assertion does with setRequestData)
     * before invoke().
     */
    private static WebServiceUtils call(String operation, String password) {
        return WebServiceUtils.createDefault().setUrl("http://lis.example/lis/ws").setNamespace("http://lis.example/ws")
                .setOperationName(operation).setUsername("lis").setPassword(password)
                .setRequestData(Collections.singletonMap("name", "甲醛"));
    }

    @Test
    public void invokeReturnsTheParsedReply() {
        // The request filters by name, so only the second of the two items comes back: one
        // element, id 1002.
        HttpResult<JSONArray> result = call("queryItems", "secret").invoke();
        assertTrue(result.isSuccess());
        assertEquals("成功", result.getMessage());
        assertEquals(1, result.getData().size());
        assertEquals("1002", result.getData().getJSONObject(0).getString("id"));
    }

    @Test
    public void refusalsAndFaultsBecomeFailures() {
        // A wrong password is not thrown; it comes back as a failed result with the code 1000401.
        HttpResult<?> refused = call("queryItems", "wrong").invoke();
        assertFalse(refused.isSuccess());
        assertEquals("1000401", refused.getCode());
        assertEquals("认证失败", refused.getMessage());

        // An operation the server lacks is reported as code 405, with the operation's name in the
        // message.
        HttpResult<?> fault = call("deleteAll", "secret").invoke();
        assertEquals("405", fault.getCode());
        assertEquals("请求失败：未知操作：deleteAll", fault.getMessage());

        // Null request data fails before any reply can be parsed and gives code 400.
        assertEquals("400", call("queryItems", "secret").setRequestData(null).invoke().getCode());
    }
}
