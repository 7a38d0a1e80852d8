/*
 * Exercises the home-page fragment of the main screen. It covers the station list with its
 * sorting, distance and facility filters, location permission, opening-hour notices, the unread
 * dot, city choice, search, news, banner and member-only tiles. Stations come from the stub
 * server's state, which a test may edit before launch. List order is compared as the id string
 * from StationsTest.ids. Popup choices go through choose, which also waits out the loading dialog
 * each choice raises. Screen changes go through go, which asserts the started intent's target.
 */
package com.example.nzkjcdz.ui;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.example.nzkjcdz.AppTestBase;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.activity.*;
import com.example.nzkjcdz.ui.home.fragment.HomePageFragmentTwo;
import com.example.nzkjcdz.ui.msg.activity.MsgActivity;
import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.ui.site.activity.*;
import com.example.nzkjcdz.ui.welcome.activity.TestActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.time.Duration;

import stubserver.*;

import static com.example.nzkjcdz.ui.StationsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * Clicks, takes the next intent started from a, fails unless it targets screen, and returns it
     * so callers can check extras or start it.
     */
    Intent go(Activity a, View v, Class<?> screen) throws Exception {
        click(v);
        Intent i = nextStarted(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * Returns the view of the first HomePageFragmentTwo in the fragment manager, or null if none
     * is attached.
     */
    private View page(TestActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof HomePageFragmentTwo) return f.getView();
        return null;
    }

    /**
     * Waits until the list's id string equals ids exactly, so both membership and order are
     * checked.
     */
    private RecyclerView list(View page, String ids) throws Exception {
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        waitFor(() -> ids(rv).equals(ids));
        return rv;
    }

    @Test
    public void listShowsTheCityStationsNearestFirstWithDistancesFromTheFixThatFollowsTheLocationPermission() throws Exception {
        // Before any location the list shows all four city stations in order "1234". Denying the
        // permission asked with request code 111 must make the activity ask with 112. Granting
        // that and simulating the fix from at() reorders the list.
        TestActivity a = launch();
        View page = page(a);
        list(page, "1234");
        a.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(112, shadowOf(a).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        a.onRequestPermissionsResult(112, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(at());
        // Every provider's last known location is cleared after the fix is simulated.
        for (String p : lm.getAllProviders()) shadowOf(lm).setLastKnownLocation(p, null);
        // Picking the first sort entry reloads the list; the nearest station is at 0.00km, and the
        // next at 3.81km with two free guns.
        choose(page, R.id.rb_newest, R.id.listView, 1);
        RecyclerView rv = list(page, "4213");
        assertEquals("0.00km", text(row(rv, 0), R.id.tv_distance));
        assertEquals("3.81km", text(row(rv, 1), R.id.tv_distance));
        assertTrue(text(row(rv, 1), R.id.tv_free).startsWith("空闲2/"));
    }

    /**
     * Opens the popup under button and picks entry i. The sort list takes a plain item click,
     * while the region list needs a click on the item's ll_big view, built here from the adapter.
     * The earlier dialog is remembered, so the assertion passes only for a new ProgressDialog with
     * the popup closed; the wait then lasts until that dialog hides.
     */
    private void choose(View page, int button, int listId, int i) throws Exception {
        click(page.findViewById(button));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView lv = popup.getContentView().findViewById(listId);
        Dialog before = ShadowDialog.getLatestDialog();
        if (listId == R.id.listView) lv.performItemClick(null, i, i);
        else click(lv.getAdapter().getView(i, null, lv).findViewById(R.id.ll_big));
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(!popup.isShowing() && wait != before && wait instanceof ProgressDialog);
        waitFor(() -> !wait.isShowing());
    }

    @Test
    public void distanceAndSortChoicesLimitAndReorderTheList() throws Exception {
        // at() runs before launch, so the first list is already in order "4213".
        at();
        View page = page(launch());
        RecyclerView rv = list(page, "4213");
        // Ticking parking and confirming leaves "13"; reset restores all four stations.
        for (int id : new int[]{R.id.cb_parking, R.id.tv_reset}) {
            click(page.findViewById(R.id.rb_site_comment));
            View filter = shadowOf(app).getLatestPopupWindow().getContentView();
            filter.findViewById(id).performClick();
            click(filter.findViewById(R.id.confirm));
            assertEquals(id == R.id.tv_reset ? "4213" : "13", ids(rv));
        }
        // Region entry 3 labels the button 5km and leaves two stations; entry 0 lifts the limit.
        choose(page, R.id.rb_recommend, R.id.region_listView, 3);
        assertEquals("5km", text(page, R.id.rb_recommend));
        assertEquals("42", ids(rv));
        choose(page, R.id.rb_recommend, R.id.region_listView, 0);
        assertEquals(4, ids(rv).length());
        // Sort entry 2 is lowest price, checked as non-decreasing prices over each adjacent pair
        // of the four rows.
        choose(page, R.id.rb_newest, R.id.listView, 2);
        assertEquals("价格最低", text(page, R.id.rb_newest));
        for (int i = 1; i < 4; i++) assertTrue(Double.parseDouble(sites(rv).get(i - 1).price) <= Double.parseDouble(sites(rv).get(i).price));
    }

    @Test
    public void openingHourTagsOpenDetailsAtOnceOrAfterANotice() throws Exception {
        // Station 2 is set to open an hour from now and close two hours from now, so it is shut
        // during the test.
        State.Station s2 = state().stations.get(1);
        long now = System.currentTimeMillis();
        s2.openTime = new SimpleDateFormat("HH:mm").format(now + 3600_000);
        s2.closeTime = new SimpleDateFormat("HH:mm").format(now + 7200_000);
        TestActivity a = launch();
        RecyclerView rv = list(page(a), "1234");
        // Row 0 opens details at once; its extras are joined into one string to check id, name,
        // vending flag and null tag together.
        Intent i = go(a, row(rv, 0), SiteDetailActivity.class);
        assertEquals("1天河体育中心充电站truenull", i.getStringExtra("siteId") + i.getStringExtra("name")
                + i.getBooleanExtra("izHaveVendingMachine", false) + i.getStringExtra("tag"));
        String[] notices = {"", "运营时间为" + s2.openTime + "-" + s2.closeTime, "站点升级中，请选择其他站点"};
        // Rows 2 and 1 first show a notice: the upgrade text for row 2 and the opening hours for
        // row 1. Neither starts a screen at once. After 1.5 s of looper time, details open and the
        // notice is dismissed; row 2 passes tag "1" and row 1 passes none.
        for (int r = 2; r > 0; r--) {
            click(row(rv, r));
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(StartTest.texts(notice.getWindow().getDecorView()).contains(notices[r]));
            assertNull(nextStarted(a));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            i = nextStarted(a);
            assertEquals((r + 1) + (r == 2 ? "1" : "null"), i.getStringExtra("siteId") + i.getStringExtra("tag"));
            assertFalse(notice.isShowing());
        }
        // A second main screen is destroyed right after a delayed-open tap; it must have left
        // EventBus, and running the pending delay afterwards must not fail the test.
        ActivityController<TestActivity> left = Robolectric.buildActivity(TestActivity.class).setup();
        click(row(list(page(left.get()), "1234"), 2));
        left.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(left.get()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    @Test
    public void unreadDotOnAFreshInstallOrForMessagesNotStoredByMsgActivity() throws Exception {
        // Run 0 is a fresh install, and run 1 starts with only one MessageDBInfo stored; the dot
        // must show both times. In each run, opening messages hides the dot and lists two items,
        // and after relaunch the dot stays hidden.
        for (int run = 0; run < 2; run++) {
            TestActivity a = launch();
            View dot = page(a).findViewById(R.id.view_read);
            waitFor(() -> dot.getVisibility() == View.VISIBLE);
            MsgActivity msg = start(MsgActivity.class, go(a, page(a).findViewById(R.id.iv_notice), MsgActivity.class));
            assertEquals(View.GONE, dot.getVisibility());
            waitFor(() -> ((ListView) msg.findViewById(R.id.lv_msg)).getCount() == 2);
            View page = page(launch());
            // Two main screens have fetched messages in this run, hence two log entries;
            // ShadowLog.clear at the run's end resets the count.
            waitFor(() -> ShadowLog.getLogsForTag("获取消息成功").size() == 2);
            assertEquals(View.GONE, page.findViewById(R.id.view_read).getVisibility());
            app.daoSession.getMessageDBInfoDao().deleteAll();
            app.daoSession.insert(new MessageDBInfo(null, "1"));
            ShadowLog.clear();
        }
    }

    @Test
    public void chosenCityReloadsItsStationsAndIsKept() throws Exception {
        TestActivity a = launch();
        View page = page(a);
        RecyclerView rv = list(page, "1234");
        // The picker opens with isHome set and lists three cities. Choosing the second renames the
        // button and reloads the list to station 5 alone, and a fresh launch must keep both.
        Intent i = go(a, page.findViewById(R.id.bt_city), CityPickerActivity.class);
        assertTrue(i.getBooleanExtra("isHome", false));
        CityPickerActivity picker = start(CityPickerActivity.class, i);
        ListView cities = picker.findViewById(R.id.lv_city);
        waitFor(() -> cities.getAdapter() != null && cities.getCount() == 3);
        cities.performItemClick(null, 1, 1);
        assertEquals("深圳市", text(page, R.id.bt_city));
        waitFor(() -> ids(rv).equals("5"));
        page = page(launch());
        assertEquals("深圳市", text(page, R.id.bt_city));
        list(page, "5");
    }

    @Test
    public void searchListsPlaceAndStationsAndOpensDetails() throws Exception {
        TestActivity a = launch();
        SearchActivity search = start(SearchActivity.class, go(a, page(a).findViewById(R.id.tv_list_key), SearchActivity.class));
        ((EditText) search.findViewById(R.id.et_search)).setText("天河");
        RecyclerView rv = search.findViewById(R.id.recyclerView);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("天河 附近的站点", text(row(rv, 0), R.id.tv_name));
        assertEquals("天河体育中心充电站", text(row(rv, 1), R.id.tv_name));
        click(row(rv, 0));
        assertNull(nextStarted(search));
        assertEquals("2", go(search, row(rv, 2), SiteDetailActivity.class).getStringExtra("siteId"));
    }

    @Test
    public void newsAndBannerOpenWebPageOrBigPicture() throws Exception {
        TestActivity a = launch();
        View page = page(a);
        GridView news = page.findViewById(R.id.gv_advertisement);
        waitFor(() -> news.getCount() == 2);
        // The second news tile opens a web page with its URL and content. The banner's ViewPager
        // is the first child of banner_notice. Its second page opens the picture viewer at index 1
        // with a one-item url list, and its first page opens a web page.
        Intent web = go(a, news.getAdapter().getView(1, null, news).findViewById(R.id.iv_image), EventActivity.class);
        assertEquals("http://appnew.example/news/gz-new.html", web.getStringExtra("url"));
        assertTrue(StartTest.texts(start(EventActivity.class, web).getWindow().getDecorView()).contains("广州新增两座快充站"));
        ViewPager banner = (ViewPager) ((ViewGroup) page.findViewById(R.id.banner_notice)).getChildAt(0);
        waitFor(() -> banner.getChildCount() == 2);
        Intent big = go(a, banner.getChildAt(1), LookBigPictureActivity.class);
        assertEquals("[http://127.0.0.1/PicturesAndFiles/dynamics/banner2.jpg]1", big.getStringArrayListExtra("image_urls") + "" + big.getIntExtra("image_index", -1));
        go(a, banner.getChildAt(0), EventActivity.class);
    }

    @Test
    public void tilesRouteAndMemberOnesNeedLogin() throws Exception {
        TestActivity a = launch();
        // The first tile opens a placeholder screen, while collect, orders and reservations lead
        // to login when signed out. The 1001 ms sleeps space those taps more than a second apart
        // in real time.
        go(a, page(a).findViewById(R.id.ll_1), UnrealizedActivity.class);
        for (int id : new int[]{R.id.rl_collect, R.id.rl_order, R.id.rl_subscribe}) {
            Thread.sleep(1001);
            go(a, page(a).findViewById(id), LoginActivity.class);
        }
    }
}
