/*
 * Drives AnTiyManager scans under Robolectric against a temporary verdicts file, whose path is set
 * in the cyroza.verdicts property before the engine is initialised. setUp installs six packages,
 * writes the verdicts and initialises the manager and AVLEngine. Each test starts a scan with a
 * config from appScan, idles the main looper so the end messages of both engines are handled, then
 * checks what the listener collected in finished and totals. tearDown destroys the shared manager
 * and clears the property, so every test starts from STATE_NONE. The last two tests call
 * ScanHandler and StringUtil directly.
 */
package com.quatatec.antiy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;

import com.cyroza.engine.AVLEngine;
import com.quatatec.antiy.bean.AnTiyConfig;
import com.quatatec.antiy.bean.RecommendAppInfo;
import com.quatatec.antiy.bean.ScanAppInfo;
import com.quatatec.antiy.constant.AntiyConstants;
import com.quatatec.antiy.listener.AntiyScanAppListener;
import com.quatatec.antiy.util.MessageUtil;
import com.quatatec.antiy.util.StringUtil;

import org.jetbrains.annotations.NotNull;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Scans through AnTiyManager, both engine utilities and the engine stand-ins, with verdicts from a
 * settings file.
 */
@RunWith(RobolectricTestRunner.class)
public class AnTiyManagerTest {

    /**
     * Keys are package names for app scans and APK file names for install scans. Entries with
     * riskNames come back with scan type "1" and entries with virusName with scan type "2", as the
     * first test asserts. com.test.clean has no entry, so no engine flags it until the update test
     * rewrites the file.
     */
    private static final String VERDICTS = "{"
            + "\"com.test.risky\": {\"riskNames\": [\"恶意扣费\"], \"complaintNames\": [\"诱导下载\"], \"appType\": \"广告软件\", \"description\": \"私自扣费\"},"
            + "\"com.test.virus\": {\"virusName\": \"Trojan/Android.Fake.a\", \"description\": \"窃取隐私\"},"
            + "\"com.test.ignored\": {\"virusName\": \"G-Ware/Android.b\", \"description\": \"流氓\"},"
            + "\"com.test.dynamic\": {\"riskNames\": [\"弹窗\"], \"description\": \"弹窗广告\"},"
            + "\"com.xujin.weather\": {\"virusName\": \"AdWare/Android.w\"},"
            + "\"bad.apk\": {\"riskNames\": [\"恶意扣费\"], \"description\": \"私自扣费\"},"
            + "\"worse.apk\": {\"virusName\": \"Trojan/Android.c\", \"description\": \"木马\"}}";

    /**
     * Holds verdicts.json, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The manager comes from Companion.get() and stays initialised from one test to the next,
     * which is why tearDown must destroy it.
     */
    private final AnTiyManager manager = AnTiyManager.Companion.get();
    /**
     * Gets one list per scanFinish call, so its size counts completed scans; totals gets one count
     * per scanTotal call, in the order the calls arrive.
     */
    private final List<List<ScanAppInfo>> finished = new ArrayList<>();
    private final List<Integer> totals = new ArrayList<>();
    /**
     * Kept in a field so the update test can rewrite the same file that the engine was pointed at.
     */
    private File verdicts;

    @Before
    public void setUp() throws Exception {
        verdicts = folder.newFile("verdicts.json");
        Files.write(verdicts.toPath(), VERDICTS.getBytes(StandardCharsets.UTF_8));
        // Must be set before AVLEngine.init in this method, or the engine would not find this
        // test's file.
        System.setProperty("cyroza.verdicts", verdicts.getPath());
        // com.test.clean is the control with no verdict. The label drops the first nine
        // characters, so "com.test.risky" is labelled "risky".
        for (String pkg : new String[]{"com.test.risky", "com.test.virus", "com.test.ignored", "com.test.dynamic", "com.test.clean", "com.xujin.weather"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.nonLocalizedLabel = pkg.substring(9);
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        manager.initAVL(context, false);
        // the manager stays initialised across the tests of this class: load this test's verdicts
        AVLEngine.init(context);
    }

    @After
    public void tearDown() {
        // Resets the state to STATE_NONE and drops pending results, as destroyDropsPendingResults
        // asserts.
        manager.destroy(context);
        System.clearProperty("cyroza.verdicts");
    }

    /**
     * Builds fresh mutable lists on every call because the manager removes a recommendation it
     * hands out. An immutable list would fail there, and a shared list would shrink from one test
     * to the next.
     */
    private AnTiyConfig appScan() {
        AnTiyConfig config = new AnTiyConfig();
        config.setType(AntiyConstants.TYPE_SCAN_APP);
        config.setIgnoreList(new ArrayList<>(List.of("com.test.ignored")));
        config.setDynamicIgnoreList(new ArrayList<>(List.of("com.test.dynamic")));
        // Recommendations are matched on type: risky's appType "广告软件" matches only the second
        // entry, so risky gets "安全卫士". virus's risk type "木马软件" matches neither, so it gets null.
        config.setRecommendAppList(new ArrayList<>(Arrays.asList(
                new RecommendAppInfo("icon", "其他推荐", "com.test.other", "工具", "无关"),
                new RecommendAppInfo("icon", "安全卫士", "com.test.guard", "广告软件", "拦截扣费"))));
        config.setScanAppListener(new AntiyScanAppListener() {
            @Override
            public void scanFinish(@NotNull List<ScanAppInfo> list) {
                // Runs on the main looper, so nothing is recorded until idle() runs.
                finished.add(list);
            }

            @Override
            public void scanTotal(int count) {
                totals.add(count);
            }
        });
        return config;
    }

    /**
     * If a package appears twice, the later entry wins.
     */
    private static Map<String, ScanAppInfo> byPackage(List<ScanAppInfo> list) {
        Map<String, ScanAppInfo> map = new HashMap<>();
        list.forEach(info -> map.put(info.getPackageName(), info));
        return map;
    }

    private static void idle() {
        // Runs every queued main-looper message, including the end messages the engines post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installedAppsScanMergesBothEnginesAndDropsIgnoredApps() {
        AnTiyConfig config = appScan();
        manager.startScan(context, config);
        idle();

        assertEquals(1, finished.size());
        Map<String, ScanAppInfo> found = byPackage(finished.get(0));
        // com.test.ignored and com.test.dynamic were flagged, but the two ignore lists remove
        // them. com.test.clean was never flagged.
        assertEquals(new HashSet<>(List.of("com.test.risky", "com.test.virus")), found.keySet());
        ScanAppInfo risky = found.get("com.test.risky");
        assertEquals("1", risky.getScanType());
        assertEquals("广告软件", risky.getRiskType());
        assertEquals("私自扣费", risky.getRiskDes());
        assertEquals(List.of("恶意扣费", "诱导下载"), risky.getFlagList());
        assertEquals("安全卫士", risky.getRecommendAppInfo().getAppName());
        ScanAppInfo virus = found.get("com.test.virus");
        assertEquals("2", virus.getScanType());
        // The risk type is derived from the virus name's prefix through StringUtil.getVirusType,
        // so "Trojan/..." gives "木马软件".
        assertEquals("木马软件", virus.getRiskType());
        assertEquals(List.of("Trojan/Android.Fake.a"), virus.getFlagList());
        assertNull(virus.getRecommendAppInfo());
        // the recommendation handed out leaves the config's list
        assertEquals(1, config.getRecommendAppList().size());
        // flagged by the risk engine, then by the virus engine, before the ignore lists
        assertEquals(List.of(2, 3), totals);
        // every installed package was scanned by both
        int installed = context.getPackageManager().getInstalledPackages(0).size();
        // Robolectric may install packages of its own, so the expected count is read from the
        // package manager rather than fixed at six.
        assertEquals(installed, manager.getRiskScanCount());
        assertEquals(installed, manager.getVirusScanCount());
        assertEquals(AntiyConstants.STATE_FINISH, manager.getState());
    }

    @Test
    public void installPackageScanSetsTheSubPathThatAParcelKeeps() throws Exception {
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        File bad = new File(download, "bad.apk");
        File worse = new File(download, "worse.apk");
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        Files.write(worse.toPath(), new byte[]{4, 5, 6});
        List<List<ScanAppInfo>> installs = new ArrayList<>();
        AnTiyConfig config = new AnTiyConfig();
        config.setType(AntiyConstants.TYPE_SCAN_INSTALL);
        // Only this directory is scanned; its two files match the bad.apk and worse.apk verdicts
        // by name.
        config.setInstallPathList(List.of(download.getPath()));
        config.setScanInstallListener(installs::add);
        manager.startScan(context, config);
        idle();

        assertEquals(1, installs.size());
        Map<String, ScanAppInfo> byPath = new HashMap<>();
        installs.get(0).forEach(info -> byPath.put(info.getPath(), info));
        assertEquals(new HashSet<>(List.of(bad.getPath(), worse.getPath())), byPath.keySet());
        // The sub path is whatever getPartPath makes of the full path, so the test does not depend
        // on where the external storage root lies.
        assertEquals(StringUtil.INSTANCE.getPartPath(bad.getPath()), byPath.get(bad.getPath()).getSubPath());
        assertEquals(StringUtil.INSTANCE.getPartPath(worse.getPath()), byPath.get(worse.getPath()).getSubPath());
        assertEquals("木马软件", byPath.get(worse.getPath()).getRiskType());

        // handed on through a Parcel, as in an intent extra, the results keep their sub paths and stay apart
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedList(installs.get(0));
        parcel.setDataPosition(0);
        List<ScanAppInfo> handedOn = parcel.createTypedArrayList(ScanAppInfo.CREATOR);
        parcel.recycle();
        // Sets ignore order, but both parcelled results must still be present, equal to the
        // originals and distinct from each other.
        assertEquals(new HashSet<>(installs.get(0)), new HashSet<>(handedOn));
    }

    @Test
    public void virusDatabaseUpdateReportsChangesAndTheNextScanDeliversOnlyWhatIsFlaggedNow() throws Exception {
        manager.startScan(context, appScan());
        idle();
        List<Integer> answers = new ArrayList<>();
        // The first update runs before the file changes and answers NO_UPDATE. The second runs
        // after the rewrite and answers HAS_UPDATE.
        manager.updateVirus(answers::add);
        Files.write(verdicts.toPath(), "{\"com.test.clean\": {\"virusName\": \"AdWare/x\"}}".getBytes(StandardCharsets.UTF_8));
        manager.updateVirus(answers::add);
        assertEquals(List.of(AntiyConstants.NO_UPDATE, AntiyConstants.HAS_UPDATE), answers);

        // This uses a fresh appScan config because the first scan took a recommendation from its
        // list.
        manager.startScan(context, appScan());
        idle();
        // finished.get(1) is the second scan. Under the new verdicts, only com.test.clean is
        // flagged.
        assertEquals(List.of("com.test.clean"), new ArrayList<>(byPackage(finished.get(1)).keySet()));
    }

    @Test
    public void aStartWithoutAScanTypeLeavesTheManagerFreeAndASecondStartWhileScanningIsRefused() {
        // Neither a config without a type nor a null config starts a scan, so the state stays
        // STATE_NONE.
        manager.startScan(context, new AnTiyConfig());
        manager.startScan(context, null);
        assertEquals(AntiyConstants.STATE_NONE, manager.getState());
        manager.startScan(context, appScan());
        // The first scan's end messages are still queued, so this start is refused and only one
        // scanFinish arrives.
        manager.startScan(context, appScan());
        idle();
        assertEquals(1, finished.size());
    }

    @Test
    public void destroyDropsPendingResults() {
        manager.startScan(context, appScan());
        // Destroying before idle() means the queued end messages are dropped without reaching the
        // listener.
        manager.destroy(context);
        idle();
        assertTrue(finished.isEmpty());
        assertEquals(AntiyConstants.STATE_NONE, manager.getState());
    }

    @Test
    public void aCrashedEngineEndsTheScanWithNothingFound() {
        // without a context both engines crash while listing the installed apps
        manager.startScan(null, appScan());
        // Each engine reports a total of 0 and the finish lists nothing, so the state machine
        // still completes.
        idle();
        assertEquals(List.of(List.of()), finished);
        assertEquals(List.of(0, 0), totals);
    }

    @Test
    public void handlerReportsOnlyOnceBothEnginesHaveEnded() {
        AnTiyManager.ScanHandler handler = new AnTiyManager.ScanHandler(manager);
        // The state is set by hand because no real scan runs here.
        manager.setState(AntiyConstants.STATE_SCANING);
        // After the risk end alone, the state stays SCANING. The last argument, 10, becomes the
        // risk scan count.
        handler.handleMessage(MessageUtil.INSTANCE.createScanMessage(new HashSet<>(), 1, AnTiyManager.WHAT_RISK_SCAN_END, 3, 10));
        assertEquals(AntiyConstants.STATE_SCANING, manager.getState());
        // The virus end completes the scan even with a null set and -1. Its last argument, 0,
        // becomes the virus scan count.
        handler.handleMessage(MessageUtil.INSTANCE.createScanMessage(null, -1, AnTiyManager.WHAT_VIRUS_SCAN_END, 0, 0));
        assertEquals(AntiyConstants.STATE_FINISH, manager.getState());
        assertEquals(10, manager.getRiskScanCount());
        assertEquals(0, manager.getVirusScanCount());
    }

    @Test
    public void stringUtilStripsStorageRootsAndNamesVirusTypes() {
        StringUtil util = StringUtil.INSTANCE;
        // The "/sdcard" and "/storage/emulated/0" roots are cut off; other paths come back
        // unchanged and null stays null.
        assertEquals("/Download/a.apk", util.getPartPath("/sdcard/Download/a.apk"));
        assertEquals("/a.apk", util.getPartPath("/storage/emulated/0/a.apk"));
        assertEquals("/data/a.apk", util.getPartPath("/data/a.apk"));
        assertNull(util.getPartPath(null));
        // Known prefixes before the "/" map to a type name. An unknown prefix such as "Exploit" is
        // returned as it is, and an empty or null name gives "未知".
        assertEquals("木马软件", util.getVirusType("Trojan/Android.x"));
        assertEquals("广告软件", util.getVirusType("AdWare"));
        assertEquals("Exploit", util.getVirusType("Exploit/Android.y"));
        assertEquals("未知", util.getVirusType(""));
        assertEquals("未知", util.getVirusType(null));
    }
}
