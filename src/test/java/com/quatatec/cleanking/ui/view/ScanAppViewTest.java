/*
 * Robolectric tests that put a ScanAppView in a bare, resumed Activity, give it fake scan results
 * through init, and then act as the user by tapping rows, the more bar and dialog buttons, or by
 * sending package-removal broadcasts. Each check reads back what the view exposes: the title text,
 * the adapter's item count, the values passed to the callback, the SharedPreferences sets under
 * VirusRecordHelper keys, the analytics events and the activities started. After each action the
 * helpers idle the main looper, because clicks, layout and broadcast delivery wait there as queued
 * tasks. JUnit builds a new instance for each test and setUp builds a new activity and view, so no
 * state carries from one test to the next.
 */
package com.quatatec.cleanking.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.sdk.ConfigManager;
import com.ads.sdk.VirusRecordHelper;
import com.quatatec.antiy.bean.RecommendAppInfo;
import com.quatatec.antiy.bean.ScanAppInfo;
import com.quatatec.cleanking.R;
import com.quatatec.statistic.NiuDataAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The scan result list: ScanAppView, its adapter and the confirm dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanAppViewTest {

    private Activity activity;
    private ScanAppView view;
    /**
     * Every value the view passes to the callback given to init, in order; a test expecting one
     * update compares it with [4].
     */
    private final List<Integer> counts = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so the view gets a live
        // window to lay out in.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ScanAppView(activity, null);
        // Attaching the view lets the RecyclerView lay out its rows, which getChildCount and
        // findViewHolderForAdapterPosition depend on.
        activity.setContentView(view);
    }

    /**
     * Builds n apps numbered from 0, with name 应用i, package com.test.appi, the category a row
     * shows as 【广告软件】, and a single flag, so a row's second tag stays hidden unless a test sets
     * two.
     */
    private static ArrayList<ScanAppInfo> apps(int n) {
        ArrayList<ScanAppInfo> apps = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ScanAppInfo app = new ScanAppInfo("应用" + i, "com.test.app" + i, "广告软件", "风险" + i, "1.0", "2026-01-01", 0, null, List.of("恶意扣费"));
            app.setScanType("1");
            apps.add(app);
        }
        return apps;
    }

    private void show(ArrayList<ScanAppInfo> apps, boolean collapsed) {
        // Passing counts::add as the callback sends every count the view reports into counts; the
        // final 1 is the value the finish-page test replaces with 2.
        view.init(apps, collapsed, counts::add, 1);
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, where posted clicks, RecyclerView layout and
        // broadcast deliveries wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title() {
        return ((TextView) view.findViewById(R.id.title)).getText().toString();
    }

    private RecyclerView list() {
        return view.findViewById(R.id.rv);
    }

    private View row(int position, int id) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so
        // asking for an unshown row fails with a NullPointerException instead of an assertion.
        return list().findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private Dialog confirm(int button) {
        // The latest dialog is the confirm dialog the preceding row tap opened; in these tests
        // dialog_right confirms and dialog_left cancels.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        idle();
        return dialog;
    }

    private Set<String> records(String key) {
        // An absent key gives the empty set, so contains and isEmpty work before the view has
        // written any record.
        return activity.getSharedPreferences(VirusRecordHelper.SETTINGS, Context.MODE_PRIVATE).getStringSet(key, Collections.emptySet());
    }

    @Test
    public void listShowsTheAppsAndTheCount() {
        // With only two apps in collapsed mode, both rows show and ll_more stays hidden because
        // nothing is left to reveal.
        show(apps(2), true);
        assertEquals("2项软件风险", title());
        assertEquals(2, list().getChildCount());
        assertEquals("应用0", ((TextView) row(0, R.id.tv_name)).getText().toString());
        assertEquals("【广告软件】", ((TextView) row(0, R.id.tv_app_type)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.ll_more).getVisibility());
    }

    @Test
    public void collapsedShowsTwoAndMoreAddsTheRestOnce() {
        // With five apps collapsed, the title counts all five while the adapter holds two; tapping
        // ll_more adds the other three and hides the bar, so they can't be added twice.
        show(apps(5), true);
        assertEquals("5项软件风险", title());
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals(2, list().getChildCount());
        View more = view.findViewById(R.id.ll_more);
        more.performClick();
        idle();
        assertEquals(5, list().getAdapter().getItemCount());
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void confirmedUninstallStartsTheSystemUninstallAndOnlyTheListedAppsRemovalDropsTheRow() {
        // Uncollapsed, so all five rows exist and row 1 can be tapped.
        show(apps(5), false);
        row(1, R.id.tv_uninstall).performClick();
        confirm(R.id.dialog_right);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.test.app1", uninstall.getDataString());
        // Starting the uninstall changes nothing by itself; the row should go only when the
        // removal broadcast arrives.
        assertEquals("5项软件风险", title());

        // an app not in the list is removed, a listed one is updated: neither counts
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.other.app")));
        // EXTRA_REPLACING true marks a removal that is part of an update, so app2 must stay in the
        // list.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.app2")).putExtra(Intent.EXTRA_REPLACING, true));
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.test.app1")));
        // Delivers the three broadcasts; only the third, for the listed app1, is expected to drop
        // a row.
        idle();
        assertEquals("4项软件风险", title());
        assertEquals(4, list().getAdapter().getItemCount());
        // Exactly one callback, carrying the new count 4, shows that the two earlier broadcasts
        // reported nothing.
        assertEquals(List.of(4), counts);
        assertTrue(records(VirusRecordHelper.KEY_REMOVED).contains("com.test.app1"));
    }

    @Test
    public void confirmedIgnoreRecordsThePackageAndDropsTheRow() {
        ArrayList<ScanAppInfo> apps = apps(5);
        // Two flags give app0's row a visible second tag, so the later tv_type2 check shows that
        // the reused row was rebound.
        apps.get(0).setFlagList(List.of("恶意扣费", "诱导下载"));
        show(apps, false);
        row(0, R.id.iv_close).performClick();
        confirm(R.id.dialog_right);
        assertEquals("4项软件风险", title());
        assertEquals(4, list().getAdapter().getItemCount());
        assertEquals("应用1", ((TextView) row(0, R.id.tv_name)).getText().toString());
        // the row now holds an app with one tag: the second tag of the ignored app is gone
        assertEquals(View.GONE, row(0, R.id.tv_type2).getVisibility());
        assertEquals(List.of(4), counts);
        // The ignored package is recorded under KEY_IGNORED, and no activity starts, because
        // ignoring does not uninstall.
        assertTrue(records(VirusRecordHelper.KEY_IGNORED).contains("com.test.app0"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onTheFinishPageTheUninstallTapIsReportedAsAnUninstall() {
        // A null callback is enough here because nothing gets removed; the events logged so far
        // are cleared next, so only the tap's events remain.
        view.init(apps(1), false, null, 2);
        idle();
        NiuDataAPI.EVENTS.clear();
        row(0, R.id.tv_uninstall).performClick();
        // Both events are logged on the tap itself, before any dialog answer, and in this order.
        assertEquals(List.of("uninstall_risk_software", "Software_exposure_virus_click"),
                NiuDataAPI.EVENTS.stream().map(event -> event.code).collect(Collectors.toList()));
    }

    @Test
    public void aCancelledDialogChangesNothing() {
        show(apps(5), false);
        row(0, R.id.tv_uninstall).performClick();
        Dialog dialog = confirm(R.id.dialog_left);
        assertTrue(!dialog.isShowing());
        // Row 0 still holds the same app because the cancelled uninstall removed nothing.
        row(0, R.id.iv_close).performClick();
        confirm(R.id.dialog_left);
        // After both cancels there is no count change, no callback, no ignore record and no
        // uninstall started.
        assertEquals("5项软件风险", title());
        assertEquals(5, list().getAdapter().getItemCount());
        assertTrue(counts.isEmpty());
        assertTrue(records(VirusRecordHelper.KEY_IGNORED).isEmpty());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withTheAdSwitchOnANotInstalledRecommendationShowsAndOpensTheMarket() {
        SharedPreferences.Editor config = activity.getSharedPreferences(ConfigManager.SETTINGS, Context.MODE_PRIVATE).edit();
        // commit writes synchronously, so the switch is set before show calls init.
        config.putBoolean("page_application_commend_switch/advert_position_advert1", true).commit();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.test.installed";
        // Registers com.test.installed with the shadow PackageManager, so the second
        // recommendation counts as already installed.
        shadowOf(activity.getPackageManager()).installPackage(installed);
        ArrayList<ScanAppInfo> apps = apps(2);
        apps.get(0).setRecommendAppInfo(new RecommendAppInfo(null, "安全卫士", "com.test.guard", "广告软件", "拦截扣费"));
        apps.get(1).setRecommendAppInfo(new RecommendAppInfo(null, "已装应用", "com.test.installed", "广告软件", "已安装"));
        show(apps, false);

        // Only the recommendation whose package is missing offers the install button.
        assertEquals(View.VISIBLE, row(0, R.id.tv_install).getVisibility());
        assertEquals("安全卫士", ((TextView) row(0, R.id.tv_recommend_name)).getText().toString());
        assertEquals(View.GONE, row(1, R.id.tv_install).getVisibility());
        row(0, R.id.tv_install).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.test.guard", market.getDataString());
    }

    @Test
    public void withTheAdSwitchOffNoRecommendationShows() {
        ArrayList<ScanAppInfo> apps = apps(1);
        apps.get(0).setRecommendAppInfo(new RecommendAppInfo(null, "安全卫士", "com.test.guard", "广告软件", "拦截扣费"));
        // Robolectric gives each test empty preferences, so the ad switch is unset here and the
        // recommendation stays hidden.
        show(apps, false);
        assertEquals(View.GONE, row(0, R.id.tv_install).getVisibility());
    }
}
