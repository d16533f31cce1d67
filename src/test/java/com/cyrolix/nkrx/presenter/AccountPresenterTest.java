/*
 * Logs in through LoginActivity's fields and button against a StubServer that knows one account,
 * jcy01 with password jcy01pwd. It checks the toast shown for an empty account and for a wrong
 * password, then a successful login. A successful login starts MainActivity, stores the
 * server-issued token on SuperApplication and writes the remember-me preferences. A second test
 * checks that the password is not stored when remember-me is off.
 */
package com.cyrolix.nkrx.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.cyrolix.nkrx.BridgeHarness;
import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.application.SuperApplication;
import com.cyrolix.nkrx.ui.activity.LoginActivity;
import com.cyrolix.nkrx.ui.activity.MainActivity;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;
import com.cyrolix.stubserver.StubServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Login through the login screen and AccountPresenter.doLogin against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountPresenterTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer(JSON.parseObject("{accounts: {jcy01: 'jcy01pwd'}}")).start(80, -1, -1, -1, null, null);
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void doLoginStoresTheIssuedTokenOrShowsTheServersError() throws Exception {
        // The account is cleared first, so the assertNull after the wrong password shows that a
        // failed login stores nothing.
        SuperApplication.setNkyhAccount(null);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // An empty account is rejected with its own message, and the password value does not
        // matter here.
        login(activity, "", "x", true);
        assertTrue(await(() -> "账号不能为空".equals(ShadowToast.getTextOfLatestToast())));

        login(activity, "jcy01", "wrong", true);
        assertTrue(await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(SuperApplication.getNkyhAccount());

        login(activity, "jcy01", "jcy01pwd", true);
        // A one-element array lets the lambda keep the Intent it found, because lambdas can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        assertTrue(await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        String token = SuperApplication.getNkyhAccount().getToken();
        // The server's tokens map ties each issued token to an account, so this proves the stored
        // token is the one the server gave to jcy01.
        assertEquals("jcy01", server.state().getJSONObject("tokens").getString(token));
        assertTrue(SharedPreferencesUtil.get("LOGIN_IS_REMEMBER_ME", false));
        assertEquals("jcy01", SharedPreferencesUtil.get("ACCOUNT_NUM", ""));
        // the password travels in the form body, not in the address
        assertTrue(server.state().getJSONArray("requests").contains("POST arp.example/arp/login account=jcy01&pwd=jcy01pwd"));
    }

    @Test
    public void withoutRememberMeThePasswordIsNotKept() throws Exception {
        // Fresh preferences make sure that a password kept by an earlier test cannot satisfy the
        // null check.
        BridgeHarness.freshPreferences();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login(activity, "jcy01", "jcy01pwd", false);
        assertTrue(await(() -> shadowOf(activity).getNextStartedActivity() != null));
        assertFalse(SharedPreferencesUtil.get("LOGIN_IS_REMEMBER_ME", true));
        assertNull(SharedPreferencesUtil.get("ACCOUNT_PWD", (String) null));
    }

    /**
     * Fills both fields and the remember-me box, then clicks. The click starts the request, but
     * the result arrives later, so callers check it with await.
     */
    private static void login(LoginActivity activity, String account, String password, boolean rememberMe) {
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.ck_remember_me)).setChecked(rememberMe);
        activity.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Polls up to 1000 times at 10 ms, idling the main looper between checks so the response
     * handling posted to it can run.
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
