/*
 * Checks what happens when the app starts: the manifest's activities and the file provider,
 * settings applied in the application's onCreate, the launcher's home tab loading server data and
 * switching tabs, the version check gated on storage permission, and session restore from a saved
 * token. launch goes through the package manager's launcher intent, so a change of launcher
 * activity fails here before anything else runs. home locates the home fragment among the attached
 * fragments. texts flattens every label under a view so that dialog and map content can be checked
 * with contains.
 */
package com.example.nzkjcdz.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.AppTestBase;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.home.fragment.HomePageFragmentTwo;
import com.example.nzkjcdz.ui.welcome.activity.TestActivity;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.view.NoScrollViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /**
     * Asserting the launcher component first means the test also proves which activity the
     * launcher intent points at.
     */
    private TestActivity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        return start(TestActivity.class, intent);
    }

    private HomePageFragmentTwo home(TestActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragmentTwo) return (HomePageFragmentTwo) f;
        }
        // Throws rather than returning null, so a missing fragment fails with a clear message
        // instead of a later NullPointerException.
        throw new AssertionError("no home tab");
    }

    @Test
    public void everyDeclaredActivityExistsAndTheApkProviderResolves() throws Exception {
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The manifest must declare more than 40 activities, and each declared name must load with
        // Class.forName and be an Activity subclass; a missing class fails the test with its name.
        assertTrue(activities.length > 40);
        for (ActivityInfo info : activities) {
            assertTrue(info.name, android.app.Activity.class.isAssignableFrom(Class.forName(info.name)));
        }
        File apk = new File(Environment.getExternalStorageDirectory(), "nzkj.apk");
        // The authority is the package name plus ".provider"; FileProvider.getUriForFile throws
        // IllegalArgumentException when no configured path covers the file, so this proves the
        // provider paths include the external nzkj.apk location.
        assertNotNull(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", apk));
    }

    @Test
    public void theHiddenPageSettingsTakeEffectAtTheAppStart() {
        // With only the seller number saved, onCreate must apply it, while the host and port
        // remain the loopback address and the test server's port.
        SPUtils.setSharedStringData(app, "sellerno", "sx");
        app.onCreate();
        assertEquals("127.0.0.1", RequestURL.URL);
        assertEquals(server.port(), RequestURL.PORT);
        assertEquals("sx", Constants.SELLERNO);
        // onCreate must also open the database session, so the selected-city table can be read.
        assertNotNull(app.daoSession.getSelectedCityInfoDao().loadAll());
    }

    @Test
    public void theLauncherShowsTheHomeTabWithTheServersNewsAndStationsAndTheTabsSwitch() throws Exception {
        TestActivity activity = launch();
        final View page = home(activity).getView();
        final RecyclerView list = page.findViewById(R.id.recyclerView);
        // The station list and the advertisement grid both fill asynchronously from the server, so
        // each is awaited before the default city label is checked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        waitFor(() -> ((android.widget.GridView) page.findViewById(R.id.gv_advertisement)).getCount() > 0);
        assertEquals("广州市", ((TextView) page.findViewById(R.id.bt_city)).getText().toString());

        // The tab buttons map to pager pages 0 to 3, and the home area returns the pager to page
        // 0.
        NoScrollViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(0, pager.getCurrentItem());
        click(activity.findViewById(R.id.rb_service));
        assertEquals(1, pager.getCurrentItem());
        click(activity.findViewById(R.id.rb_community));
        assertEquals(2, pager.getCurrentItem());
        click(activity.findViewById(R.id.rb_personal));
        assertEquals(3, pager.getCurrentItem());
        click(activity.findViewById(R.id.ll_home));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void grantingTheStoragePermissionRunsTheVersionCheck() throws Exception {
        TestActivity activity = launch();
        // Without the permission no dialog shows at launch; delivering a granted result with
        // request code 111 must start the check that shows the update dialog.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("立即更新"));
    }

    @Test
    public void aSavedTokenRestoresTheSessionAtTheStart() throws Exception {
        String token = login("13800000000");
        // Dropping the in-memory token leaves only the saved copy, so the launch must restore that
        // same token and fetch the profile with it.
        app.setToken(null);
        launch();
        waitFor(() -> app.getPersonInfo() != null);
        assertEquals(token, app.getToken());
        assertEquals("张三", app.getPersonInfo().name);
    }

    /**
     * Depth-first, every TextView's text (button labels included) followed by a newline; the
     * result is used with contains, so a match is tested per label.
     */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }
}
