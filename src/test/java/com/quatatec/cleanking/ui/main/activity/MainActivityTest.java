/*
 * Each test writes the JSON entries that the server returns into a temporary file, then builds
 * MainActivity against an AppServer reading it and drives the activity by clicking views. Tracking
 * is checked through NiuDataAPI.EVENTS, a static list cleared in setUp so clicks() sees only this
 * test's events. The server reads the file after it is constructed, so a test can call serve to
 * change what home loads before building the activity.
 */
package com.quatatec.cleanking.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ads.sdk.TrackingConstants;
import com.quatatec.appserver.AppServer;
import com.quatatec.cleanking.R;
import com.quatatec.cleanking.Screens;
import com.quatatec.cleanking.api.ApiClient;
import com.quatatec.cleanking.ui.login.activity.BindPhoneManualActivity;
import com.quatatec.cleanking.ui.newclean.activity.NowCleanActivity;
import com.quatatec.cleanking.ui.newclean.fragment.NewPlusCleanMainFragment;
import com.quatatec.cleanking.ui.newclean.fragment.ScanCleanFragment;
import com.quatatec.statistic.NiuDataAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The launcher and its tabs, home, mine and the clean flow, through the real activities,
 * fragments and bindings, against the app-server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File entries;
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // EVENTS is static and would otherwise keep events from earlier tests.
        NiuDataAPI.EVENTS.clear();
        entries = folder.newFile("entries.json");
        // "[]" is the default: the server answers with no entries, so home shows none.
        serve("[]");
        server = new AppServer(entries);
        ApiClient.setBaseUrl(RuntimeEnvironment.getApplication(), server.start());
    }

    @After
    public void stopServer() throws InterruptedException {
        // lets Butter Knife's debouncing take clicks again
        Screens.waitUntil("pending clicks", () -> true);
        server.stop();
    }

    private void serve(String json) throws Exception {
        Files.write(entries.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Codes of click events only, in the order they were recorded.
     */
    private static List<String> clicks() {
        return NiuDataAPI.EVENTS.stream().filter(e -> e.kind.equals("click")).map(e -> e.code).collect(Collectors.toList());
    }

    @Test
    public void launcherShowsHomeAndSwitchesToMine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home is the tab shown at launch.
        assertTrue(activity.findViewById(R.id.view_lottie_top_center).isShown());

        activity.findViewById(R.id.tab_mine).performClick();
        assertTrue(activity.findViewById(R.id.setting_ll).isShown());
        assertFalse(activity.findViewById(R.id.view_lottie_top_center).isShown());
        activity.findViewById(R.id.tab_home).performClick();
        assertTrue(activity.findViewById(R.id.view_lottie_top_center).isShown());
        // Only the two tab clicks are tracked, mine first and then home.
        assertEquals(List.of(TrackingConstants.Home.MY_TAB_CLICK, TrackingConstants.Home.CLEAN_TAB_CLICK), clicks());
    }

    @Test
    public void homeShowsTheEntriesTheServerHolds() throws Exception {
        // top1 gives the medal group with its button text and link, top3 gives the coin group and
        // a golden-egg show event, and charge gives the charge pendant. The test waits on the
        // pendant, then checks the rest.
        serve("[{\"positionCode\":\"opearte_page_top1\",\"linkUrl\":\"medal-link\",\"buttonName\":\"领勋章\"},"
                + "{\"positionCode\":\"opearte_page_top3\",\"buttonName\":\"砸金蛋\"},"
                + "{\"positionCode\":\"opearte_page_charge\"}]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewPlusCleanMainFragment home = (NewPlusCleanMainFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        Screens.waitUntil("the entries", () -> home.viewChargePendant.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, home.groupHomeMedal.getVisibility());
        assertEquals("领勋章", home.text_home_medal.getText().toString());
        assertEquals("medal-link", home.operateUrl1);
        assertEquals(View.VISIBLE, home.homeRedPoint.getVisibility());
        assertEquals(View.VISIBLE, home.groupHomeCoin.getVisibility());
        assertEquals("砸金蛋", home.textHomeCoin.getText().toString());
        assertTrue(NiuDataAPI.EVENTS.stream().anyMatch(e -> e.code.equals(TrackingConstants.Home.GOLDEN_EGGS_SHOW)));
    }

    @Test
    public void anEntryCodeHomeDoesNotKnowChangesNothing() throws Exception {
        // top9 is ignored. top3 without a buttonName still shows the coin group, which the test
        // waits on before checking that everything else stays hidden.
        serve("[{\"positionCode\":\"opearte_page_top9\",\"buttonName\":\"?\"},{\"positionCode\":\"opearte_page_top3\"}]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NewPlusCleanMainFragment home = (NewPlusCleanMainFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        Screens.waitUntil("the entries", () -> home.groupHomeCoin.getVisibility() == View.VISIBLE);

        assertEquals(View.GONE, home.groupHomeMedal.getVisibility());
        assertEquals(View.GONE, home.homeRedPoint.getVisibility());
        assertEquals(View.GONE, home.viewChargePendant.getVisibility());
        assertNull(home.operateUrl1);
    }

    @Test
    public void cleanFlowOpensCleansAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.view_lottie_top_center).performClick();
        // Tapping the home centre view starts NowCleanActivity; the intent is only recorded, so
        // the test builds the activity from it.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(NowCleanActivity.class.getName(), started.getComponent().getClassName());

        NowCleanActivity clean = Robolectric.buildActivity(NowCleanActivity.class, started).setup().get();
        assertEquals("0", ((TextView) clean.findViewById(R.id.tv_clean_count)).getText().toString());
        clean.findViewById(R.id.layout_junk_clean).performClick();
        // Lets the fragment transaction started by the tap commit before the container is checked.
        shadowOf(clean.getMainLooper()).idle();
        assertTrue(clean.getSupportFragmentManager().findFragmentById(R.id.clean_container) instanceof ScanCleanFragment);
        assertFalse(clean.isFinishing());
        clean.findViewById(R.id.tv_back).performClick();
        assertTrue(clean.isFinishing());
        assertEquals(List.of(TrackingConstants.Home.CLEAN_CLICK, TrackingConstants.CleanScanResult.CLEAN_CLICK), clicks());

        // A second instance from the same intent shows that the left scan button also closes the
        // screen.
        NowCleanActivity again = Robolectric.buildActivity(NowCleanActivity.class, started).setup().get();
        again.findViewById(R.id.btn_left_scan).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void mineReportsTheTargetsTrackingConstantsNames() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_mine).performClick();
        // Cleared after the tab tap so only the fifteen target taps are counted.
        NiuDataAPI.EVENTS.clear();
        // Fifteen taps produce eight click codes in tap order, so several targets report no click,
        // and QUESTION_FEEDBACK_CLICK is reported twice.
        int[] targets = {R.id.setting_ll, R.id.head_img_iv, R.id.phone_num_tv, R.id.llt_invite_friend, R.id.llt_invite_friend_view,
                R.id.tv_sr, R.id.body_data_ll, R.id.body_data_ll_view, R.id.step_record_ll, R.id.step_record_ll_view,
                R.id.kefu_ll, R.id.kefu_ll_view, R.id.withdrawal_ll, R.id.iv_medal_btn, R.id.group_wallet};
        for (int target : targets) {
            activity.findViewById(target).performClick();
            // Runs work each tap posts before the next tap.
            shadowOf(activity.getMainLooper()).idle();
        }
        assertEquals(List.of(TrackingConstants.Mine.SET_UP_CLICK, TrackingConstants.Mine.PERSONAL_CENTER_CLICK, TrackingConstants.Mine.LOG_IN_NOW_CLICK,
                TrackingConstants.Mine.QUESTION_FEEDBACK_CLICK, TrackingConstants.Mine.QUESTION_FEEDBACK_CLICK, TrackingConstants.Mine.CASH_WITHDRAWAL_CLICK,
                TrackingConstants.Mine.MEDAL_CLICK, TrackingConstants.Mine.INCOME_DETAIL_CLICK), clicks());
        // Every event, click or not, carries the Mine page id.
        assertTrue(NiuDataAPI.EVENTS.stream().allMatch(e -> e.json.optString("current_page_id").equals(TrackingConstants.Mine.PAGE)));
        // the head image and the phone number open the bind-phone screen
        assertEquals(BindPhoneManualActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(BindPhoneManualActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Exactly two activities were started by the fifteen taps.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
