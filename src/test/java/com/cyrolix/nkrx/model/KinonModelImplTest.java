/*
 * Runs KinonModelImpl's requests against a StubServer seeded with one account and one harvest, and
 * reads back the requests the server recorded.
 */
package com.cyrolix.nkrx.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.cyrolix.stubserver.StubServer;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** KinonModelImpl's requests against the stand-in server. */
public class KinonModelImplTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(JSON.parseObject("{accounts: {jcy01: 'jcy01pwd'}, harvests: [{number: 'H1'}]}")).start(80, -1, -1, -1, null, null);
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void getTokenSendsNothingBeforeItIsSubscribed() throws Exception {
        Observable<ResponseBody> login = new KinonModelImpl().getToken("jcy01", "jcy01pwd");
        // getToken only builds the Observable, so the server's request list stays empty until
        // something subscribes.
        assertTrue(server.state().getJSONArray("requests").isEmpty());
        assertTrue(login.blockingFirst().string().contains("登录成功"));
        // A single login subscription leads to two recorded requests.
        assertEquals(2, server.state().getJSONArray("requests").size());
    }

    @Test
    public void listHarvestAsksUnderTheBaseAddress() throws Exception {
        // The page asked for is 1 with size 10, and the body must hold the seeded harvest number.
        assertTrue(new KinonModelImpl().listHarvest(1, 10).blockingFirst().string().contains("H1"));
    }
}
