/*
 * Drives the bind-phone screen by setting its fields and clicking its views. An AppServer with no
 * entries file is started and ApiClient is pointed at it before the activity is built. askCode
 * enters PHONE, taps the verify button and waits until the button is disabled. Later tests read
 * the code the server recorded with latestCode and ask it whether the phone was bound.
 */
package com.quatatec.cleanking.ui.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quatatec.appserver.AppServer;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.Screens;
import com.quatatec.cleanking.api.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The bind-phone screen, built by the app's activity delegate and its Dagger component, against
 * the app-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneManualActivityTest {

    /**
     * The only phone number the server sees in these tests.
     */
    private static final String PHONE = "13800138000";

    private AppServer server;
    private BindPhoneManualActivity activity;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh server, so codes and bindings from one test never carry into the
        // next.
        server = new AppServer(null);
        ApiClient.setBaseUrl(RuntimeEnvironment.getApplication(), server.start());
        activity = Robolectric.buildActivity(BindPhoneManualActivity.class).setup().get();
    }

    @After
    public void stopServer() throws InterruptedException {
        // lets Butter Knife's debouncing take clicks again
        Screens.waitUntil("pending clicks", () -> true);
        server.stop();
    }

    private void askCode() throws InterruptedException {
        activity.bindPhoneEt.setText(PHONE);
        activity.tvVerify.performClick();
        // The button going disabled is the sign that the request was answered and the countdown
        // began.
        Screens.waitUntil("the code", () -> !activity.tvVerify.isEnabled());
    }

    @Test
    public void aCodeIsAskedForAndTheButtonCountsDown() throws Exception {
        askCode();
        assertEquals(6, server.latestCode(PHONE).length());
        // Right after the code arrives, the countdown shows its first value, 60 seconds.
        assertEquals("60秒", activity.tvVerify.getText().toString());
    }

    @Test
    public void anEmptyPhoneAsksNothing() throws Exception {
        activity.tvVerify.performClick();
        Screens.waitUntil("the toast", () -> ShadowToast.getLatestToast() != null);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.tvVerify.isEnabled());
        // a request for the empty phone would be answered by the time a later one is
        askCode();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableServerShowsANetworkError() throws Exception {
        // Stopping the server before the click means the request fails, so a toast appears and the
        // button stays enabled.
        server.stop();
        activity.bindPhoneEt.setText(PHONE);
        activity.tvVerify.performClick();
        Screens.waitUntil("the error", () -> ShadowToast.getLatestToast() != null);
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.tvVerify.isEnabled());
    }

    @Test
    public void theCountDownEndsWithTheButtonEnabledAgain() throws Exception {
        askCode();
        // Advances the looper clock by the full 60 seconds so every countdown tick runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(activity.tvVerify.isEnabled());
        assertEquals("获取验证码", activity.tvVerify.getText().toString());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() throws Exception {
        askCode();
        // Picks a code that always differs from the real one: 111111 when the real code is 000000,
        // and 000000 otherwise.
        activity.inputCodeEt.setText(server.latestCode(PHONE).equals("000000") ? "111111" : "000000");
        activity.nextTv.performClick();
        Screens.waitUntil("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(server.isBound(PHONE));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theRightCodeBindsAndCloses() throws Exception {
        askCode();
        activity.inputCodeEt.setText(server.latestCode(PHONE));
        activity.nextTv.performClick();
        Screens.waitUntil("the binding", activity::isFinishing);
        assertTrue(server.isBound(PHONE));
    }

    @Test
    public void anEmptyCodeIsRefusedBeforeAsking() throws Exception {
        askCode();
        activity.nextTv.performClick();
        // No wait is needed: the empty-code check answers inside the click, and the server's code
        // is still recorded but unused.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertNotEquals(null, server.latestCode(PHONE));
        assertFalse(server.isBound(PHONE));
    }

    @Test
    public void theViewWithThePinnedIdCloses() {
        // Pins the generated id to the literal, so the test fails if resource ids shift; then it
        // clicks by that literal.
        assertEquals(2131296854, R.id.iv_back);
        activity.findViewById(2131296854).performClick();
        assertTrue(activity.isFinishing());
    }
}
