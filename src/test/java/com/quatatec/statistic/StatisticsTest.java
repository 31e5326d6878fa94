/*
 * Robolectric tests for the analytics helpers: success page names chosen by number, ad position
 * and floor labels, the short names, pages and positions derived from ad sources, and the events
 * that ad and business calls leave in NiuDataAPI.EVENTS with their kind, code and JSON fields.
 * EVENTS is a static list, so clearEvents empties it before each test, and index 0 is always the
 * first event that test caused.
 */
package com.quatatec.statistic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ads.sdk.TrackingConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void clearEvents() {
        NiuDataAPI.EVENTS.clear();
    }

    @Test
    public void successPageNameCoversBothBandsOnly() {
        TrackingConstants.SuccessResult pages = TrackingConstants.SuccessResult.INSTANCE;
        // Only two bands give a name, 1 to 10 and 101 to 109, as the ends checked here show; 103
        // reuses the name of 1.
        assertEquals("clean_success_page", pages.successPageName(1));
        assertEquals("software_uninstall_success_page", pages.successPageName(10));
        assertEquals("account_detection_success_page", pages.successPageName(101));
        assertEquals("battery_physical_examination_success_page", pages.successPageName(109));
        assertEquals(pages.successPageName(1), pages.successPageName(103));
        // Values just outside each band, and a negative one, give null.
        for (int gap : new int[]{0, -1, 11, 100, 110}) {
            assertNull(pages.successPageName(gap));
        }
    }

    @Test
    public void adPositionAndFloorFollowTheThirteenStepCycle() {
        assertEquals("1_01", AdStatisticUtil.getAdPositionId(1));
        assertEquals("1_05", AdStatisticUtil.getAdPositionId(5));
        // 22 = 13 + 9 falls in the second run of thirteen, hence the leading 2 and the step 09.
        assertEquals("2_09", AdStatisticUtil.getAdPositionId(22));
        // 2 gives a cycle number of 0, as 3 does for the floor below.
        assertEquals("0_01", AdStatisticUtil.getAdPositionId(2));
        assertEquals("1_02", AdStatisticUtil.getAdFloor(5));
        assertEquals("2_03", AdStatisticUtil.getAdFloor(22));
        assertEquals("0_01", AdStatisticUtil.getAdFloor(3));
    }

    @Test
    public void adEventReachesTheAnalyticsUnderItsCodeWithTheBeansFields() throws Exception {
        // The factory and the constructor both fill a bean; the second argument reaches the event
        // as ad_position_id and the fifth as ad_agency.
        AdStatisticUtil.adClick(AdStatisticUtil.getParameterDataBean("home_page", "home_insert", "ad7", "csj", "chuanshanjia"));
        AdStatisticUtil.adRequest(new AdStatisticUtil.ParameterDataBean("home_page", "home_insert", "ad7", "title", "ylh"));
        NiuDataAPI.Event click = NiuDataAPI.EVENTS.get(0);
        assertEquals("click", click.kind);
        assertEquals("ad_click", click.code);
        assertEquals("home_insert", click.json.getString("ad_position_id"));
        assertEquals("chuanshanjia", click.json.getString("ad_agency"));
        NiuDataAPI.Event request = NiuDataAPI.EVENTS.get(1);
        // A request is logged with kind event rather than click, and request_result, which the
        // bean never set, reads back as an empty string.
        assertEquals("event", request.kind);
        assertEquals("ad_request", request.code);
        assertEquals("", request.json.getString("request_result"));
        assertEquals("title", request.json.getString("ad_title"));
    }

    @Test
    public void businessSourcesMapToNamesPagesAndPositions() throws Exception {
        // In the single-argument form, known sources map to short names and an unknown one comes
        // back unchanged.
        assertEquals("csj", BusinessStatisticUtil.getAdInfoFromSource("chuanshanjia"));
        assertEquals("syh", BusinessStatisticUtil.getAdInfoFromSource("midas"));
        assertEquals("other", BusinessStatisticUtil.getAdInfoFromSource("other"));
        // The two-argument form gives a page and a position; for a cold-start source the second
        // argument is not used.
        assertArrayEquals(new String[]{"start_page", "start_cold"}, BusinessStatisticUtil.getAdInfoFromSource("start_cold_321", "x"));
        BusinessStatisticUtil.staFromType = "15day_page";
        // An info source takes its page from the static staFromType and its position from the
        // second argument.
        assertArrayEquals(new String[]{"15day_page", "pos3"}, BusinessStatisticUtil.getAdInfoFromSource("info_ad3_321", "pos3"));
        // staFromType is static and outlives this test, so it is set back to HOME_PAGE before
        // going on.
        BusinessStatisticUtil.staFromType = BusinessStatisticUtil.HOME_PAGE;
        // An unrecognised source gives two empty strings.
        assertArrayEquals(new String[]{"", ""}, BusinessStatisticUtil.getAdInfoFromSource("unknown", "x"));

        BusinessStatisticUtil.businessClick(new BusinessStatisticUtil.ParameterDataBean("t", "1", "0", "b1", "h", "csj", "home_page", "成功"));
        NiuDataAPI.Event click = NiuDataAPI.EVENTS.get(0);
        assertEquals("click", click.kind);
        assertEquals("business_click", click.code);
        assertEquals("b1", click.json.getString("bus_id"));
        // bus_priority reads back empty even though the bean received eight values.
        assertEquals("", click.json.getString("bus_priority"));
    }
}
