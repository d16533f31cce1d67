/*
 * Covers the push path. Starting the app starts ArpForegroundService, whose client connects to the
 * push server named by the nkrx.push.host and nkrx.push.port system properties and sends the
 * stored account token as JSON. A message the server pushes then shows as notification 2. The
 * properties are set before the service is created and restored once it is destroyed.
 */
package com.cyrolix.nkrx.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;
import com.cyrolix.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Push messages: the app's start starts the service, whose NettyClient shows what the push server sends. */
@RunWith(RobolectricTestRunner.class)
public class ArpForegroundServiceTest {

    @Test
    public void theAppsStartStartsThePushService() {
        Application app = RuntimeEnvironment.getApplication();
        BridgeHarness.start();
        // Reads the next service that Robolectric recorded as started by the application.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ArpForegroundService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void aPushedMessageShowsAsANotification() throws Exception {
        BridgeHarness.freshPreferences();
        SharedPreferencesUtil.set("ACCOUNT_TOKEN", "t-push");
        try (StubServer server = new StubServer(new JSONObject()).start(-1, -1, -1, 0, null, null)) {
            // setProperty returns the earlier value, which is kept so the finally block can put it
            // back.
            String host = System.setProperty("nkrx.push.host", "127.0.0.1");
            System.setProperty("nkrx.push.port", String.valueOf(server.pushPort()));
            // Only create() runs, and that alone is enough for the client to connect.
            ServiceController<ArpForegroundService> service = Robolectric.buildService(ArpForegroundService.class).create();
            try {
                // The test waits for the token handshake before pushing, so the message cannot go
                // out before the client is connected.
                assertTrue(await(() -> server.state().getJSONArray("pushReceived").contains("{\"token\":\"t-push\"}")));
                server.push("新的检测任务已下发");
                NotificationManager manager = service.get().getSystemService(NotificationManager.class);
                assertTrue(await(() -> shadowOf(manager).getNotification(2) != null));
                Notification notification = shadowOf(manager).getNotification(2);
                assertEquals("新的检测任务已下发", notification.extras.getString(Notification.EXTRA_TEXT));
            } finally {
                // The service is destroyed before the properties are reset, so no reconnect picks
                // up a half-restored address.
                service.destroy();
                System.setProperty("nkrx.push.host", host == null ? "127.0.0.1" : host);
                System.clearProperty("nkrx.push.port");
            }
        }
    }

    /**
     * Polls up to 1000 times, about ten seconds at 10 ms apiece, idling the main looper each round
     * so callbacks posted there can run.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return false;
    }
}
