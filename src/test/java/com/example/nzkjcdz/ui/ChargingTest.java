/*
 * Covers scanning a charger QR code through to a charging session, plus the floating status views
 * on the main screen and reservations. scan feeds one synthetic camera frame into ScanActivity, so
 * its decoder runs on a real QR image. The tests then follow the started intents into the
 * gun-details, charge and reservation screens. ball finds the floating views in the main screen's
 * content; they must show while a charge or reservation is live and hide once it ends. confirm
 * presses OK on confirmation dialogs.
 */
package com.example.nzkjcdz.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.AppTestBase;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.bespeak.activity.BespeakDetailsActivity;
import com.example.nzkjcdz.ui.bespeak.activity.MyBespeakActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.ui.welcome.activity.TestActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChargingTest extends AppTestBase {

    /**
     * Matches on exact class rather than instanceof, so subclass children are skipped. The charge
     * ball is looked up as ImageView and the countdown as TextView; an AssertionError is thrown
     * when nothing matches.
     */
    private View ball(TestActivity a, Class<?> type) {
        ViewGroup content = a.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) if (content.getChildAt(i).getClass() == type) return content.getChildAt(i);
        throw new AssertionError("no ball");
    }

    /**
     * Presses OK on the first showing dialog that has dialog_bt_ok and stops. If no such dialog is
     * showing it does nothing, so a missing dialog fails later at a wait instead.
     */
    private void confirm() throws Exception {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.dialog_bt_ok) != null) { click(d.findViewById(R.id.dialog_bt_ok)); return; }
    }

    /** Camera granted, preview surface created, one frame holding a QR code. */
    private ScanActivity scan(Intent intent, String code) throws Exception {
        // CAMERA is granted before start so the activity can open the camera without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity scan = start(ScanActivity.class, intent);
        // Robolectric creates no preview surface, so every registered callback gets surfaceCreated
        // by hand.
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(scan.findViewById(R.id.capture_preview))).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback c : holder.getCallbacks()) c.surfaceCreated(holder);
        // The camera is a private field, read by reflection to get the preview size and reach its
        // preview callback.
        Field f = ScanActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR matrix is drawn at the full preview size, so each frame pixel maps to one matrix
        // cell.
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full luma plane followed by interleaved chroma, hence width*height*3/2
        // bytes; a 640x480 preview needs 307200 luma bytes and 460800 in all. The 128 fill gives
        // neutral chroma, and luma is then set to 0 for dark modules and 255 for light ones.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < size.height; y++) for (int x = 0; x < size.width; x++) nv21[y * size.width + x] = (byte) (m.get(x, y) ? 0 : 255);
        // Delivering the frame through the shadow camera runs the activity's preview callback as a
        // real frame would.
        shadowOf(camera).invokePreviewCallback(nv21);
        return scan;
    }

    @Test
    public void aScannedFreeGunChargesWithGrowingFiguresTheBallShowsAndStopShowsTheBill() throws Exception {
        login("13800000000");
        TestActivity main = start(TestActivity.class, new Intent());
        click(main.findViewById(R.id.iv_scan));
        // The scan is started from the main screen's scan button, and the scanned code must lead
        // to the gun shown as 44010001-A.
        ScanActivity scan = scan(nextStarted(ScanActivity.class), "44010001-0");
        TerminalDetailsActivity gun = start(TerminalDetailsActivity.class, nextStarted(TerminalDetailsActivity.class));
        waitForText(gun.findViewById(R.id.tv_state), "空闲");
        assertEquals("44010001-A", ((TextView) gun.findViewById(R.id.tv_gun_name)).getText().toString());
        click(gun.findViewById(R.id.bt_openCharge));
        waitForToast("启动充电成功");
        ChargeActivity charge = start(ChargeActivity.class, nextStarted(ChargeActivity.class));
        TextView energy = charge.findViewById(R.id.tv_charge_energy);
        waitFor(() -> energy.getText().toString().matches("[0-9.]+"));
        double first = Double.parseDouble(energy.getText().toString());
        // Sleeps in real time and also advances the main looper by five seconds, so refreshes
        // timed on either clock have run before a larger energy value is expected.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> Double.parseDouble(energy.getText().toString()) > first);

        // While charging, tapping the ball, or tapping scan again, must open the charge screen
        // carrying the same busId list.
        View chargeBall = ball(main, ImageView.class);
        waitFor(() -> chargeBall.getVisibility() == View.VISIBLE);
        click(chargeBall);
        nextStarted(ChargeActivity.class);
        click(main.findViewById(R.id.iv_scan));
        assertEquals(charge.getIntent().getStringArrayListExtra("busId"), nextStarted(ChargeActivity.class).getStringArrayListExtra("busId"));

        // The bill dialog is recognised by its total label; after it appears the status must read
        // ended and the ball must hide.
        click(charge.findViewById(R.id.bt_charge_stop));
        confirm();
        waitFor(() -> StartTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("合计"));
        assertEquals("充电已结束", ((TextView) charge.findViewById(R.id.tv_charge_status)).getText().toString());
        waitFor(() -> chargeBall.getVisibility() == View.GONE);
    }

    @Test
    public void aBusyGunIsRefusedAndUnreadableOrUnknownCodesFailWithRetry() throws Exception {
        login("13800000000");
        ScanActivity scan = scan(null, "44010002-0");
        TerminalDetailsActivity gun = start(TerminalDetailsActivity.class, nextStarted(TerminalDetailsActivity.class));
        // The second gun reports charging, so starting it is refused with a toast naming that
        // state.
        waitForText(gun.findViewById(R.id.tv_state), "充电中");
        click(gun.findViewById(R.id.bt_openCharge));
        waitForToast("该枪当前不可充电(CHARGING)");

        // An unknown pile shows a not-found message, and retry hides the failure panel. A non-pile
        // string gets its own message, and the light button's label still toggles.
        scan = scan(null, "99999999-0");
        waitForText(scan.findViewById(R.id.tv_fail), "未找到该充电桩");
        click(scan.findViewById(R.id.bt_retry));
        assertEquals(View.GONE, scan.findViewById(R.id.rl_fail).getVisibility());
        scan = scan(null, "hello");
        assertEquals("不是充电桩的二维码,请扫描充电桩上的二维码", ((TextView) scan.findViewById(R.id.tv_fail)).getText().toString());
        click(scan.findViewById(R.id.btn_capture_light));
        assertEquals("关闭手电筒", ((TextView) scan.findViewById(R.id.btn_capture_light)).getText().toString());
    }

    @Test
    public void theReservationBallCountsDownAndTheReservationIsListedShownAndCancelled() throws Exception {
        String token = login("13800000000");
        // A reservation posted before launch must show the countdown ball, whose text changes
        // after two seconds of looper time.
        post("reservationDrive", "{\"token\":\"" + token + "\",\"stationId\":\"1\",\"time\":\"15\"}");
        TestActivity main = start(TestActivity.class, new Intent());
        TextView countdown = (TextView) ball(main, TextView.class);
        waitFor(() -> countdown.getVisibility() == View.VISIBLE && countdown.getText().toString().startsWith("剩余时间1"));
        String before = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(before, countdown.getText().toString());
        click(countdown);
        Intent details = nextStarted(BespeakDetailsActivity.class);
        assertEquals("JinXingZhong", details.getStringExtra("AppointStatusEnum"));

        // The list item must pass the same appointBillId that the ball passed, so both refer to
        // one reservation.
        click(main.findViewById(R.id.rl_subscribe));
        MyBespeakActivity mine = start(MyBespeakActivity.class, nextStarted(MyBespeakActivity.class));
        ListView list = mine.findViewById(R.id.lv_bespeak);
        waitFor(() -> list.getCount() == 1);
        assertTrue(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_bespeak_gun)).getText().toString().contains("44010001-A"));
        list.performItemClick(null, 0, 0);
        assertEquals(details.getStringExtra("appointBillId"), nextStarted(BespeakDetailsActivity.class).getStringExtra("appointBillId"));

        BespeakDetailsActivity page = start(BespeakDetailsActivity.class, details);
        TextView status = page.findViewById(R.id.tv_bespeak_status);
        waitForText(status, "进行中");
        assertEquals("44010001-A", ((TextView) page.findViewById(R.id.tv_bespeak_gun)).getText().toString());
        // Cancelling through the confirm dialog updates the status and toasts; it also hides the
        // countdown on the main screen.
        click(page.findViewById(R.id.bt_bespeak_cancel));
        confirm();
        waitForText(status, "已取消");
        waitForToast("已取消预约");
        waitFor(() -> countdown.getVisibility() == View.GONE);
    }
}
