/*
 * Covers the station tab and the station detail page: list order, opening details, the map toggle,
 * the detail fields, collecting, gun prices, the parking lock and reservations. at() fixes the
 * device location that distances are measured from, so it must be set before the screens that show
 * distances load. The static helpers (row, text, sites, ids, launch, find) are shared with other
 * tests. details and dialog open a page or dialog and wait until it is ready, and choose confirms
 * a choice inside the grid dialogs.
 */
package com.example.nzkjcdz.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.*;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import com.example.nzkjcdz.AppTestBase;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.collect.activity.CollectionActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.ui.site.fragment.SiteListFragment;
import com.example.nzkjcdz.ui.welcome.activity.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.example.nzkjcdz.ui.HomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StationsTest extends AppTestBase {

    /**
     * Sets the shadow LocationManager's last known GPS fix to fixed coordinates and returns it;
     * the distances the app computes depend on this value.
     */
    static Location at() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.0853);
        l.setLongitude(113.3301);
        shadowOf((LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
        return l;
    }

    static View row(RecyclerView rv, int i) {
        // Measuring with an exact width of 1080 and at most 20000 height lays out every row, so
        // findViewHolderForAdapterPosition returns a holder for position i instead of null. OR-ing
        // the size with the mode flag is valid because the mode sits in the top two bits.
        rv.measure(1080 | View.MeasureSpec.EXACTLY, 20000 | View.MeasureSpec.AT_MOST);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static List<SiteInfo> sites(RecyclerView rv) {
        // The cast assumes the list uses BGARecyclerViewAdapter; getData gives the rows in adapter
        // order.
        return ((BGARecyclerViewAdapter<SiteInfo>) rv.getAdapter()).getData();
    }

    /**
     * Concatenates the station ids in list order, so "4213" means ids 4, 2, 1, 3; this only stays
     * unambiguous while ids are single characters.
     */
    static String ids(RecyclerView rv) {
        String ids = "";
        for (SiteInfo s : sites(rv)) ids += s.id;
        return ids;
    }

    /**
     * setup() runs the activity through create, start and resume; the loop then drains every
     * intent already started, so later nextStarted calls only see new ones.
     */
    static TestActivity launch() {
        TestActivity a = Robolectric.buildActivity(TestActivity.class).setup().get();
        while (shadowOf(a).getNextStartedActivity() != null) ;
        return a;
    }

    /**
     * Opens a station's detail page with its id and an optional tag, and waits for the company
     * label to fill, which shows the station data has loaded.
     */
    private View details(String siteId, String tag) throws Exception {
        Intent i = new Intent(app, SiteDetailActivity.class).putExtra("siteId", siteId).putExtra("name", "x").putExtra("tag", tag);
        View v = start(SiteDetailActivity.class, i).findViewById(R.id.fl_content);
        waitFor(() -> text(v, R.id.tv_company).length() > 0);
        return v;
    }

    /**
     * Remembering the previous latest dialog makes the wait end only when the click has shown a
     * new AlertDialog, not one left from an earlier click.
     */
    private AlertDialog dialog(View v, int button) throws Exception {
        Object before = ShadowDialog.getLatestDialog();
        click(v.findViewById(button));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != before);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first, returns the first view of the class, including v itself, or null when there is
     * none.
     */
    static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Returns the resource id the image's background or foreground drawable was created from, so
     * icons can be compared with R ids.
     */
    private int icon(ImageView iv, boolean background) {
        return shadowOf(background ? iv.getBackground() : iv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void stationTabListsTheCityOpensDetailsAndShowsTheMap() throws Exception {
        at();
        TestActivity a = launch();
        click(a.findViewById(R.id.rb_service));
        View page = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof SiteListFragment) page = f.getView();
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // With the location from at(), the city list must come back in the order 4, 2, 1, 3, and
        // the first row must open station 4.
        waitFor(() -> ids(rv).equals("4213"));
        click(row(rv, 0));
        Intent i = nextStarted(a);
        assertEquals(SiteDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("4", i.getStringExtra("siteId"));
        click(page.findViewById(R.id.iv_amap));
        assertEquals(View.GONE, page.findViewById(R.id.ll_list).getVisibility());
        // The map view must show the station name followed by its coordinates with six decimals
        // each.
        assertTrue(StartTest.texts(page).contains("海珠湖公园充电站: 23.085300, 113.330100"));
        click(page.findViewById(R.id.rb_home));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_list).getVisibility());
    }

    @Test
    public void detailsAreFilledFromTheStation() throws Exception {
        at();
        View v = details("1", null);
        assertEquals("天河体育中心充电站", text(v, R.id.tv_site_name));
        assertEquals("广州市天河区体育西路12号停车场", text(v, R.id.tv_address));
        // The distance from at() to station 1 is shown in km with two decimals.
        assertEquals("5.87km", text(v, R.id.tv_distance));
        assertEquals("全天开放", text(v, R.id.tv_time));
        assertEquals("免费", text(v, R.id.tv_parkingPrice));
        assertEquals("谷时段服务费8折", text(v, R.id.tv_subsidy));
        assertEquals("5", text(v, R.id.totalcount));
        assertEquals("4", text(v, R.id.piletotalcount));
        assertEquals("有", text(v, R.id.tv_vending_machine));
    }

    @Test
    public void collectNeedsLoginTogglesAndShowsInCollections() throws Exception {
        View v = details("2", null);
        click(v.findViewById(R.id.rl_collection));
        // Without a session, collecting leads to the login page.
        assertEquals(LoginActivity.class.getName(), nextStarted((android.app.Activity) v.getContext()).getComponent().getClassName());
        login("13800000000");
        v = details("2", null);
        click(v.findViewById(R.id.rl_collection));
        waitForToast("收藏成功");
        assertEquals(R.drawable.site_details_collected, icon(v.findViewById(R.id.iv_collection), false));
        // The detail page v stays alive while main and the collection list are opened, so the last
        // click below un-collects from that same page.
        TestActivity a = launch();
        click(a.findViewById(R.id.rl_collect));
        CollectionActivity c = start(CollectionActivity.class, nextStarted(a));
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        // After collecting station 2, the collection list must hold stations 1 and 2 in that
        // order, and its second row opens station 2.
        waitFor(() -> ids(rv).equals("12"));
        click(row(rv, 1));
        assertEquals("2", nextStarted(c).getStringExtra("siteId"));
        click(v.findViewById(R.id.rl_collection));
        waitForToast("已取消收藏");
        assertEquals(R.drawable.site_details_uncollected, icon(v.findViewById(R.id.iv_collection), false));
    }

    @Test
    public void priceDetailsListGunsWithStagesAndOpenTheGunPage() throws Exception {
        View v = details("1", null);
        AlertDialog d = dialog(v, R.id.ll_details_price);
        RecyclerView rv = find(d.getWindow().getDecorView(), RecyclerView.class);
        // Station 1's price dialog lists five guns: row 1 shows the gun number, row 2's state icon
        // is the busy image set as background, and row 0 holds a nested list of five price stages
        // whose last covers 22:00-24:00.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("44010001-B", text(row(rv, 1), R.id.tv_item_select_site_number));
        assertEquals(R.mipmap.site_busy, icon(row(rv, 2).findViewById(R.id.iv_item_select_state), true));
        ListView stages = row(rv, 0).findViewById(R.id.listView);
        assertEquals(5, stages.getCount());
        // The stage view is built from the adapter directly rather than read from laid-out
        // children.
        assertTrue(StartTest.texts(stages.getAdapter().getView(4, null, stages)).contains("22:00-24:00"));
        click(row(rv, 3));
        Intent i = nextStarted((android.app.Activity) v.getContext());
        assertEquals("44010002", i.getStringExtra("pileno"));
        // Clicking a gun row must start the gun page with its pile and gun numbers and close the
        // dialog.
        assertEquals("1", i.getStringExtra("gunno"));
        assertTrue(!d.isShowing());
    }

    /**
     * A negative item confirms with nothing chosen. Otherwise the child is clicked on a view that
     * the grid's adapter newly builds for that item, so the choice must be recorded by the
     * adapter's listener on that view; the positive button is pressed last.
     */
    private void choose(AlertDialog d, int item, int childId) throws Exception {
        AdapterView<?> grid = find(d.getWindow().getDecorView(), GridView.class);
        if (item >= 0) click(grid.getAdapter().getView(item, null, grid).findViewById(childId));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void chosenParkingLockIsLoweredOnce() throws Exception {
        login("13800000000");
        View v = details("1", null);
        // Confirming with no lock chosen gives the choose-a-lock toast; the first real choice
        // lowers the lock, and the second reports it is already lowered, so the lock state
        // persists between requests.
        choose(dialog(v, R.id.rl_Parkinglock), -1, 0);
        waitForToast("请选择车位锁");
        choose(dialog(v, R.id.rl_Parkinglock), 0, R.id.ll);
        waitForToast("地锁已降下");
        choose(dialog(v, R.id.rl_Parkinglock), 0, R.id.ll);
        waitForToast("地锁已是降下状态");
    }

    @Test
    public void reservationIsStoredAndStartsTheCountdownBall() throws Exception {
        login("13800000000");
        TestActivity a = launch();
        // Station 3 opened with tag "1" refuses reservations with the upgrading toast before any
        // dialog opens.
        click(details("3", "1").findViewById(R.id.rl_Reservation));
        waitForToast("站点升级中，请选择其他站点");
        View v = details("1", null);
        choose(dialog(v, R.id.rl_Reservation), -1, 0);
        waitForToast("请选择预约时长");
        // Picking the second duration must store the appointment in the app and make the main
        // activity, started before, show the remaining-time countdown.
        choose(dialog(v, R.id.rl_Reservation), 1, R.id.ll_reservation);
        waitForToast("预约成功");
        assertNotNull(app.getAppointment());
        waitFor(() -> StartTest.texts(a.getWindow().getDecorView()).contains("剩余时间"));
    }
}
