/*
 * Tests the wallet and the flows around it: balance and reward display, paged payment records,
 * recharge checks, payment, refunds and refund records. Every test reaches the wallet through
 * wallet(), which logs in, restarts the main activity from the saved session and follows the tab
 * and wallet row as a user would. Later pages are taken from nextStarted, and confirm() presses OK
 * in whichever confirmation dialog is showing. The server's balance and records are changed either
 * through the UI or by post() with the saved token, and the wallet is then checked for the
 * refreshed values.
 */
package com.example.nzkjcdz.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.AppTestBase;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.refund.activity.RefundActivity;
import com.example.nzkjcdz.ui.refund.activity.RefundDetailsActivity;
import com.example.nzkjcdz.ui.refundrecord.activity.RefundRecordActivity;
import com.example.nzkjcdz.ui.welcome.activity.TestActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import paystub.PayService;
import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    /** The payment stand-in answers cancelled; only this test switches it to paid. */
    private static void setPaid(boolean paid) throws Exception {
        // Writes the static "paid" field by reflection, so the target object is null; the test
        // that sets it restores false in a finally block, so later tests see it cleared.
        Field field = PayService.class.getDeclaredField("paid");
        field.setAccessible(true);
        field.setBoolean(null, paid);
    }
    /**
     * The session token from the last wallet() call, used to build raw requests with post().
     */
    private String token;

    /** Opens the wallet as the user does: the app starts with the saved session, personal tab, 我的钱包. */
    private MoneyActivity wallet(String phone) throws Exception {
        token = login(phone);
        // Clearing the profile makes the main activity fetch it again from the saved session, and
        // waiting for it ensures the wallet has an account to load.
        app.setPersonInfo(null);
        TestActivity main = start(TestActivity.class, new Intent());
        waitFor(() -> app.getPersonInfo() != null);
        click(main.findViewById(R.id.rb_personal));
        click(main.findViewById(R.id.ll_my_money));
        return start(MoneyActivity.class, nextStarted(MoneyActivity.class));
    }

    /**
     * Returns the view typed as TextView through findViewById's generic return type, so callers
     * can read or wait on its text.
     */
    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    private void confirm() throws Exception {
        // Clicks OK in the first showing dialog that has that button and stops; does nothing when
        // no such dialog is showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.dialog_bt_ok) != null) { click(d.findViewById(R.id.dialog_bt_ok)); return; }
    }

    /**
     * The wallet's menu item opens the refund page.
     */
    private RefundActivity refundPage(MoneyActivity w) throws Exception {
        click(w.findViewById(R.id.tv_menu));
        return start(RefundActivity.class, nextStarted(RefundActivity.class));
    }

    @Test
    public void theWalletShowsBalanceRewardAndFlowsAndOffersRefundsToMembersButNotToFleetMembers() throws Exception {
        MoneyActivity w = wallet("13800000000");
        // This member's wallet shows a balance of 82.35, a reward of 5.00 and four payment
        // records, and offers refunds and recharge.
        waitForText(text(w, R.id.tv_money), "82.35");
        assertEquals("5.00", text(w, R.id.tv_reward).getText().toString());
        RecyclerView flows = w.findViewById(R.id.recyclerView);
        waitFor(() -> flows.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, w.findViewById(R.id.tv_menu).getVisibility());
        assertEquals(View.VISIBLE, w.findViewById(R.id.bt_pay_money).getVisibility());

        // The fleet account gets the no-records message, a zero reward, and neither refund nor
        // recharge.
        MoneyActivity fleet = wallet("13900000000");
        waitFor(() -> fleet.findViewById(R.id.tv_titles).getVisibility() == View.VISIBLE);
        assertEquals("暂无收支记录!", text(fleet, R.id.tv_titles).getText().toString());
        assertEquals("0.00", text(fleet, R.id.tv_reward).getText().toString());
        assertEquals(View.GONE, fleet.findViewById(R.id.tv_menu).getVisibility());
        assertEquals(View.GONE, fleet.findViewById(R.id.bt_pay_money).getVisibility());

        // With no profile loaded, the wallet cannot find the account and shows the failure toast.
        app.setPersonInfo(null);
        start(MoneyActivity.class, new Intent());
        waitForToast("获取账户失败,请稍后再试!");
    }

    @Test
    public void theNextPageOfFlowsLoadsWhenPulledUpAtTheBottom() throws Exception {
        State.Member m = state().memberByPhone("13800000000");
        // Sixteen added records plus the member's four make 20, so the first page shows 10 and one
        // pull-up loads the next 10.
        for (int i = 0; i < 16; i++) {
            State.Flow f = new State.Flow();
            f.id = "F" + i; f.title = "充值"; f.time = "2026-12-01 10:00:00"; f.amount = 100; f.balance = 8235;
            m.flows.add(f);
        }
        MoneyActivity w = wallet("13800000000");
        RecyclerView flows = w.findViewById(R.id.recyclerView);
        waitFor(() -> flows.getAdapter().getItemCount() == 10);
        // The socket is closed when the try ends, so its port is free but refuses connections; the
        // first pull-up then fails with the connection toast, and restoring the server port lets
        // the second succeed.
        try (ServerSocket closed = new ServerSocket(0)) {
            RequestURL.PORT = closed.getLocalPort();
        }
        pullUp(w, flows);
        waitForToast("连接失败,请稍后再试!");
        RequestURL.PORT = server.port();
        pullUp(w, flows);
        waitFor(() -> flows.getAdapter().getItemCount() == 20);

        // Refunding a recharge from the refund page makes the wallet reload its records back to
        // the first page of 10.
        RecyclerView refunds = refundPage(w).findViewById(R.id.recyclerView);
        waitFor(() -> refunds.getChildCount() == 2);
        click(refunds.getChildAt(0));
        RefundDetailsActivity one = start(RefundDetailsActivity.class, nextStarted(RefundDetailsActivity.class));
        click(one.findViewById(R.id.bt_refund_details_ok));
        confirm();
        waitForToast("提交成功");
        waitFor(() -> flows.getAdapter().getItemCount() == 10);
    }

    private void pullUp(MoneyActivity w, RecyclerView flows) throws Exception {
        // Scrolls to the last row first, so the drag is a pull-up at the bottom rather than a
        // plain scroll.
        flows.scrollToPosition(flows.getAdapter().getItemCount() - 1);
        settle();
        View layout = w.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y 400, moves to 300 and 100, then up at 100: a 300-pixel upward drag at x 100,
        // all stamped with the same time.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        settle();
    }

    @Test
    public void aRechargeChecksItsAmountAndEndsUnpaidWhileAPaidOneRefreshesTheWallet() throws Exception {
        MoneyActivity w = wallet("13800000000");
        TextView balance = text(w, R.id.tv_money);
        waitForText(balance, "82.35");
        click(w.findViewById(R.id.bt_pay_money));
        PayActivity pay = start(PayActivity.class, nextStarted(PayActivity.class));
        waitFor(() -> pay.findViewById(R.id.ll_pay_weixin).getVisibility() == View.VISIBLE
                && pay.findViewById(R.id.ll_yct_pay).getVisibility() == View.VISIBLE);
        // The pay page shows balance plus reward: 82.35 + 5.00 = 87.35.
        assertEquals("87.35", text(pay, R.id.tv_pay_money).getText().toString());
        click(pay.findViewById(R.id.btn_pay));
        // Each check is reached in turn: no amount, then a zero amount, then grid item 1 filling
        // in 100, then no payment method chosen.
        waitForToast("请选择或输入充值金额");
        EditText amount = pay.findViewById(R.id.et_pay_money);
        amount.setText("0");
        click(pay.findViewById(R.id.btn_pay));
        waitForToast("充值金额必须大于0");
        GridView grid = pay.findViewById(R.id.gridView);
        grid.performItemClick(null, 1, 1);
        assertEquals("100", amount.getText().toString());
        click(pay.findViewById(R.id.btn_pay));
        waitForToast("请选择支付方式");
        click(pay.findViewById(R.id.ll_pay_weixin));
        click(pay.findViewById(R.id.btn_pay));
        // With "paid" false the payment ends unfinished and the balance stays at 82.35.
        waitForToast("支付未完成");
        assertEquals("82.35", balance.getText().toString());

        // A refund posted straight to the server changes the server balance, so the 82.00 shown
        // after a successful payment (82.35 less 0.35) proves the wallet was reloaded from the
        // server.
        post("refundApply", "{\"token\":\"" + token + "\",\"balance\":35}");
        setPaid(true);
        try {
            click(pay.findViewById(R.id.btn_pay));
            waitForToast("支付成功");
            assertTrue(pay.isFinishing());
            waitForText(balance, "82.00");
        } finally {
            setPaid(false);
        }
    }

    @Test
    public void refundsOfOneRechargeAndOfTheWholeBalanceMoveTheWalletAndShowInTheRecords() throws Exception {
        // Without a login the refund page sees a zero balance and refuses.
        click(start(RefundActivity.class, new Intent()).findViewById(R.id.bt_ok));
        waitForToast("账号余额为0,不能退款!");
        MoneyActivity w = wallet("13800000000");
        TextView balance = text(w, R.id.tv_money);
        waitForText(balance, "82.35");
        RefundActivity r = refundPage(w);
        assertEquals("82.35", text(r, R.id.tv_money).getText().toString());
        RecyclerView list = r.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(View.GONE, r.findViewById(R.id.ll_tv_Noorder).getVisibility());
        // The two refundable recharges are 50.00 and 32.35, which add up to the 82.35 balance;
        // refunding the first leaves 32.35.
        assertEquals("32.35元", ((TextView) list.getChildAt(1).findViewById(R.id.tv_amount)).getText().toString());
        click(list.getChildAt(0));
        RefundDetailsActivity one = start(RefundDetailsActivity.class, nextStarted(RefundDetailsActivity.class));
        assertEquals("50.00", text(one, R.id.tv_refund_details_amount).getText().toString());
        click(one.findViewById(R.id.bt_refund_details_ok));
        confirm();
        waitForToast("提交成功");
        assertTrue(r.isFinishing());
        waitForText(balance, "32.35");

        RefundActivity all = refundPage(w);
        click(all.findViewById(R.id.bt_refund_Record));
        ListView records = start(RefundRecordActivity.class, nextStarted(RefundRecordActivity.class)).findViewById(R.id.lv_refund_record);
        // After that refund, the refund records list one entry.
        waitFor(() -> records.getCount() == 1);

        // Refunding the whole balance closes the page and leaves 0.00; the refund page then shows
        // its empty view and refuses again.
        click(all.findViewById(R.id.bt_ok));
        confirm();
        waitFor(all::isFinishing);
        waitForText(balance, "0.00");
        RefundActivity none = refundPage(w);
        waitFor(() -> none.findViewById(R.id.ll_tv_Noorder).getVisibility() == View.VISIBLE);
        click(none.findViewById(R.id.bt_ok));
        waitForToast("账号余额为0,不能退款!");
    }

    @Test
    public void noRefundWhileCharging() throws Exception {
        MoneyActivity w = wallet("13800000000");
        waitForText(text(w, R.id.tv_money), "82.35");
        // A charge started by a raw request with the saved token makes the refund request fail
        // with the charging toast.
        post("startChargeVersionTwo", "{\"token\":\"" + token + "\",\"pileno\":\"44010001\",\"gunno\":\"0\"}");
        click(refundPage(w).findViewById(R.id.bt_ok));
        confirm();
        waitForToast("充电中不可以申请退款!");
    }
}
