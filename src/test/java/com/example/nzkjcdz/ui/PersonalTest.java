/*
 * Drives the personal tab and the pages reached from it under Robolectric, against a test server
 * whose member data the tests read and change through state(). Each test logs in with the
 * inherited login(), starts or restarts activities, and waits for the screen to reflect the server
 * data. The private helpers cut the repetition: text reads a label, opens clicks a view and checks
 * which activity was launched, and card switches to the personal tab and waits for its first row
 * to show an expected value. Because card re-clicks the tab and waits, it is also how a test waits
 * for a login or a state change to reach the screen.
 */
package com.example.nzkjcdz.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.AppTestBase;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.fragment.MyFragmentTwo;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.personal.activity.CarInfoActivity;
import com.example.nzkjcdz.ui.personal.activity.CustomrRequestActivity;
import com.example.nzkjcdz.ui.personal.activity.PersonalActivity;
import com.example.nzkjcdz.ui.personal.activity.SetIP;
import com.example.nzkjcdz.ui.record.activity.AskReceiptsActivity;
import com.example.nzkjcdz.ui.welcome.activity.TestActivity;
import com.example.nzkjcdz.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalTest extends AppTestBase {

    /**
     * Casting to TextView means an id that resolves to another view type fails with
     * ClassCastException, and an id that is not found fails with NullPointerException.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Looking up from the decor view lets ids inside fragments and included layouts be found as
     * well as those in the activity's own content.
     */
    private String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks the view, then compares the class name of the next intent started from that activity
     * with the expected class.
     */
    private void opens(Class<?> cls, Activity from, View view) throws Exception {
        click(view);
        assertEquals(cls.getName(), nextStarted(from).getComponent().getClassName());
    }

    /**
     * If no MyFragmentTwo is attached, my stays null and getView() throws, so the tab click must
     * create the fragment first.
     */
    private View card(TestActivity main, final int id, final String shown) throws Exception {
        click(main.findViewById(R.id.rb_personal));
        Fragment my = null;
        // When several matches exist, the last one in the fragment list wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragmentTwo) my = f;
        final RecyclerView list = my.getView().findViewById(R.id.recyclerView);
        // Both conditions are needed: the row must exist and show the awaited value, so a card
        // still showing an earlier login's data is not accepted.
        waitFor(() -> list.getChildCount() > 0 && shown.equals(text(list.getChildAt(0), id)));
        return list.getChildAt(0);
    }

    @Test
    public void thePersonalTabShowsTheMemberAndOpensWalletInvoicesAndService() throws Exception {
        TestActivity main = start(TestActivity.class, new Intent());
        // Before any login the card shows the not-logged-in name and "--" as phone, and the wallet
        // row leads to the login page instead of the wallet.
        View card = card(main, R.id.tv_name, "未登录");
        assertEquals("--", text(card, R.id.tv_phone));
        opens(LoginActivity.class, main, main.findViewById(R.id.ll_my_money));

        // Logging in while the main activity keeps running must still refresh the card once card()
        // re-selects the tab.
        login("13800000000");
        card = card(main, R.id.tv_name, "张三");
        assertEquals("黄金会员", text(card, R.id.tv_menber));
        assertEquals("青松汽车S1 标准续航", text(card, R.id.plateno));
        opens(MoneyActivity.class, main, main.findViewById(R.id.ll_my_money));
        opens(AskReceiptsActivity.class, main, main.findViewById(R.id.ll_my_receipts));
        opens(KfActivity.class, main, main.findViewById(R.id.ll_my_kf));
        opens(PersonalActivity.class, main, card.findViewById(R.id.iv_me));

        // This account is a fleet account, so the card shows the fleet name and the full phone,
        // and hides the member and add-card rows.
        login("13900000000");
        card = card(main, R.id.tv_name, "示例车队");
        assertEquals("13900000000", text(card, R.id.tv_phone));
        assertEquals(View.GONE, card.findViewById(R.id.ll_member).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ll_addcard).getVisibility());

        // After the member type is changed to 1 on the server side, the card is awaited until its
        // phone label shows the other number, and the member row must stay hidden.
        state().memberByPhone("13900000000").memberType = 1;
        card = card(main, R.id.tv_phone, "13900000001");
        assertEquals(View.GONE, card.findViewById(R.id.ll_member).getVisibility());
    }

    @Test
    public void aCarPhotoOpensTheCarEditAndTheChosenTypeShowsOnTheCard() throws Exception {
        login("13800000000");
        TestActivity main = start(TestActivity.class, new Intent());
        // The car photo must launch the car editor with the member's car id in the "id" extra.
        click(card(main, R.id.tv_name, "张三").findViewById(R.id.car_photo));
        Intent intent = nextStarted(main);
        assertEquals("V1", intent.getStringExtra("id"));
        CarInfoActivity car = start(CarInfoActivity.class, intent);
        final ListView list = car.findViewById(R.id.lv_car);
        // Three entries load first; clicking position 1 reloads the list, and waiting until
        // position 1 holds the model text confirms the reload before the second click picks that
        // model.
        waitFor(() -> list.getCount() == 3);
        list.performItemClick(null, 1, 1);
        waitFor(() -> "E7 四驱".equals(list.getItemAtPosition(1)));
        list.performItemClick(null, 1, 1);
        click(car.findViewById(R.id.btn_car_save));
        waitForToast("保存成功");
        assertTrue(car.isFinishing());
        // After saving, the card's plate label joins the chosen brand and model text with no
        // separator.
        card(main, R.id.plateno, "蓝鲸汽车E7 四驱");
    }

    @Test
    public void personalInfoEditsTheNameAndLogsOut() throws Exception {
        login("13800000000");
        PersonalActivity personal = start(PersonalActivity.class, new Intent());
        TextView name = personal.findViewById(R.id.et_personal_name);
        waitForText(name, "张三");
        assertEquals("黄金会员", text(personal, R.id.tv_personal_level));
        // A name of a single space must be rejected with the empty-nickname toast, not saved.
        name.setText(" ");
        click(personal.findViewById(R.id.btn_personal_save));
        waitForToast("昵称不能为空");
        name.setText("李四");
        click(personal.findViewById(R.id.btn_personal_save));
        waitForToast("修改成功");
        // Clearing the cached person info forces the restarted page to fetch the name from the
        // server, which proves the edit was saved there.
        app.setPersonInfo(null);
        personal = start(PersonalActivity.class, new Intent());
        waitForText(personal.findViewById(R.id.et_personal_name), "李四");

        click(personal.findViewById(R.id.btn_personal_logout));
        waitForToast("已退出登录");
        assertTrue(personal.isFinishing());
        // Logging out must clear the token both in memory and in shared preferences under "token".
        assertNull(app.getToken());
        assertNull(SPUtils.getSharedStringData(app, "token"));
    }

    /**
     * Depth-first walk in layout order collecting views whose class is exactly RelativeLayout
     * (subclasses excluded) and that have a click listener; the loop condition doubles as the
     * ViewGroup check, so leaf views add no children.
     */
    private void rows(View v, List<RelativeLayout> out) {
        if (v.getClass() == RelativeLayout.class && v.hasOnClickListeners()) out.add((RelativeLayout) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) rows(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void eachFaqRowOpensItsAnswerAndTheCallRowDials() throws Exception {
        KfActivity kf = start(KfActivity.class, new Intent());
        List<RelativeLayout> rows = new ArrayList<>();
        rows(kf.getWindow().getDecorView(), rows);
        // The page must have exactly 18 such rows, and each row's first child must be the TextView
        // holding its question.
        assertEquals(18, rows.size());
        for (RelativeLayout row : rows) {
            String question = ((TextView) row.getChildAt(0)).getText().toString();
            click(row);
            Intent intent = nextStarted(kf);
            // The target class is loaded by name from the intent, so rows can lead to different
            // answer activities; each must title itself with the row's question and show a
            // non-empty answer.
            Activity page = start((Class) Class.forName(intent.getComponent().getClassName()), intent);
            assertEquals(question, text(page, R.id.tv_title));
            assertFalse(text(page, R.id.tv_answer).isEmpty());
        }
        click(kf.findViewById(R.id.ll_kf_call));
        Intent dial = nextStarted(kf);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call row must open the dialer with ACTION_DIAL and a tel: URI built from
        // Constants.TELEPHONE.
        assertEquals("tel:" + Constants.TELEPHONE, dial.getDataString());
    }

    @Test
    public void theHiddenPageSetsTheServerForTheNextStartAndItsMenuSendsARequest() throws Exception {
        SetIP setIp = start(SetIP.class, new Intent(app, SetIP.class));
        // Without a session, the menu item on this page leads to the login page.
        opens(LoginActivity.class, setIp, setIp.findViewById(R.id.tv_menu));
        type(setIp, R.id.et_ip, "localhost");
        type(setIp, R.id.et_sellerno, "sx");
        click(setIp.findViewById(R.id.btn_save_login_out));
        assertTrue(setIp.isFinishing());
        // The saved address and seller number only take effect when the application's onCreate
        // runs again, so it is called directly to act as the next app start.
        app.onCreate();
        assertEquals("localhost", RequestURL.URL);
        assertEquals("sx", Constants.SELLERNO);

        login("13800000000");
        setIp = start(SetIP.class, new Intent(app, SetIP.class));
        // The address field's hint must end with the address now in use.
        assertTrue(((TextView) setIp.findViewById(R.id.et_ip)).getHint().toString().endsWith("localhost"));
        click(setIp.findViewById(R.id.tv_menu));
        // With a session, the menu opens a request page; sending the method name must show the raw
        // response, which contains the member's name.
        CustomrRequestActivity request = start(CustomrRequestActivity.class, nextStarted(setIp));
        type(request, R.id.et_request_name, "getMemberInfo");
        click(request.findViewById(R.id.btn_request_send));
        waitForText(request.findViewById(R.id.tv_request_result), "张三");
    }

    @Test
    public void aNewerVersionIsDownloadedAndItsSignatureCheckRejectsIt() throws Exception {
        // The version check at startup runs only with storage permission, so it is granted before
        // the start.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        start(TestActivity.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The offer dialog's subtitle shows the published version with a leading "V"; toasts are
        // reset so that only those raised after the click are checked.
        assertEquals("V4.5.8", text(offer, R.id.dialog_tv_subtitle));
        ShadowToast.reset();
        click(offer.findViewById(R.id.dialog_bt_ok));
        // The download finishes (progress 100, install button shown), but the downloaded file is
        // then rejected, so the download-error toast appears and no nzkj.apk is left on external
        // storage.
        waitForToast("下载出错,请确保网络正常!");
        View progress = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.horizontalProgressBar)).getProgress());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.bt_install).getVisibility());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "nzkj.apk").exists());
    }

    @Test
    public void onlyANewerPublishedVersionIsOffered() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        State.AppVersion published = state().appVersions.get("Android");
        for (String version : new String[]{"4.5.7", "4.5.6.9", "4.5.7.1", "4.10.0"}) {
            published.version = version;
            // Resetting the shadow dialogs keeps a dialog from the previous loop pass from
            // counting for this version.
            ShadowDialog.reset();
            start(TestActivity.class, new Intent());
            settle();
            Dialog offer = ShadowDialog.getLatestDialog();
            // The version is the assertion message, so a failure names the case that broke.
            assertEquals(version, version.equals("4.5.7.1") || version.equals("4.10.0"), offer != null && offer.isShowing());
        }
    }
}
