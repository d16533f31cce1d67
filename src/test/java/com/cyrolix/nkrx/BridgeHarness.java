package com.cyrolix.nkrx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.cyrolix.nkrx.ui.activity.MainActivity;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Plays the web page for tests and the start example: launches MainActivity, takes the object
 * that it registers as ARP_APP and calls its methods by name, as the WebView bridge does, on a
 * background thread with its own Looper while the main looper runs. Every javascript: URL that any WebView loads is
 * kept in {@link #scripts()}. Test classes that use it add
 * {@code @Config(shadows = BridgeHarness.RecordingWebView.class)}.
 */
public class BridgeHarness {

    /** Keeps the javascript: URLs that the app loads into its WebViews. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static final List<String> SCRIPTS = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            if (url != null && url.startsWith("javascript:")) {
                SCRIPTS.add(url);
            }
            super.loadUrl(url, headers);
        }
    }

    private static final long CALL_TIMEOUT_MS = 60_000;

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final Object api;
    /** The WebView's bridge thread: it has a Looper and calls the methods one after another. */
    private final Handler bridge;

    private BridgeHarness(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        HandlerThread thread = new HandlerThread("JavaBridge");
        thread.start();
        this.bridge = new Handler(thread.getLooper());
        idle();
        WebView webView = activity.findViewById(R.id.currentWebView);
        this.api = ((ShadowWebView) shadowOf(webView)).getJavascriptInterface("ARP_APP");
        if (api == null) {
            throw new IllegalStateException("MainActivity registered no ARP_APP");
        }
    }

    /**
     * Points SharedPreferencesUtil, which keeps its preferences statically, at this test's
     * application, as a new process would. start() does it too; a test that stores preferences
     * before start() calls it first.
     */
    public static void freshPreferences() {
        try {
            Field preferences = SharedPreferencesUtil.class.getDeclaredField("sharedPreferences");
            preferences.setAccessible(true);
            preferences.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SharedPreferencesUtil.init(RuntimeEnvironment.getApplication());
    }

    /** Launches MainActivity (its application first) and runs its start-up tasks. */
    public static BridgeHarness start() {
        freshPreferences();
        RecordingWebView.SCRIPTS.clear();
        return new BridgeHarness(Robolectric.buildActivity(MainActivity.class).setup());
    }

    /**
     * Runs what is due on the main looper, then lets it go idle as a device's would: Robolectric
     * calls the idle handlers (the app's delayed start-up tasks) only after a message has run.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 4; i++) {
            new Handler(Looper.getMainLooper()).post(() -> { });
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Every javascript: URL loaded so far. */
    public List<String> scripts() {
        synchronized (RecordingWebView.SCRIPTS) {
            return new ArrayList<>(RecordingWebView.SCRIPTS);
        }
    }

    /**
     * Calls the bridge method of that name with as many parameters as arguments given. Each
     * argument may be a String, a number, a boolean, or any object (passed as its JSON text to a
     * String parameter). Returns what the method returns; a method that throws rethrows here.
     */
    public Object call(String name, Object... args) throws Exception {
        Method method = find(name, args.length);
        Object[] values = new Object[args.length];
        Class<?>[] types = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
            values[i] = convert(args[i], types[i]);
        }
        Object[] outcome = new Object[2];
        CountDownLatch done = new CountDownLatch(1);
        bridge.post(() -> {
            try {
                outcome[0] = method.invoke(api, values);
            } catch (InvocationTargetException e) {
                outcome[1] = e.getCause();
            } catch (Throwable e) {
                outcome[1] = e;
            }
            done.countDown();
        });
        long end = System.currentTimeMillis() + CALL_TIMEOUT_MS;
        while (done.getCount() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError(name + " did not return in time");
            }
            runMainFor(10);
        }
        idle();
        if (outcome[1] instanceof Exception) {
            throw (Exception) outcome[1];
        } else if (outcome[1] != null) {
            throw new RuntimeException((Throwable) outcome[1]);
        }
        return outcome[0];
    }

    /**
     * Runs the main looper until a javascript: URL that matches comes, and returns it; null when
     * none comes within the time.
     */
    public String awaitScript(Predicate<String> match, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            for (String script : scripts()) {
                if (match.test(script)) {
                    return script;
                }
            }
            runMainFor(10);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    /** The first javascript: URL that calls the named page function, as awaitScript. */
    public String awaitCall(String function, long timeoutMs) {
        return awaitScript(s -> s.startsWith("javascript:" + function + "("), timeoutMs);
    }

    private static void runMainFor(long millis) {
        idle();
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Method find(String name, int count) {
        for (Method method : api.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == count) {
                return method;
            }
        }
        throw new IllegalArgumentException("ARP_APP has no method " + name + " with " + count + " arguments");
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            return null;
        }
        String text = value instanceof String ? (String) value : JSON.toJSONString(value);
        if (type == String.class) {
            return text;
        } else if (type == int.class || type == Integer.class) {
            return Integer.valueOf(text);
        } else if (type == long.class || type == Long.class) {
            return Long.valueOf(text);
        } else if (type == double.class || type == Double.class) {
            return Double.valueOf(text);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.valueOf(text);
        }
        return value;
    }
}
