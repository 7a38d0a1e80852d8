/*
 * Covers charge bills on the orders tab and orders screen, invoice requests, and editing saved
 * invoice titles. Tests log in, reach the screen under test from the main screen, and wait on
 * AlertDialogs, toasts and list counts after each server round trip. Events records IsCharing
 * messages posted on the default EventBus and is registered only around the step that should post
 * them.
 */
package com.example.nzkjcdz.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.AppTestBase;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.record.activity.AskReceiptsActivity;
import com.example.nzkjcdz.ui.record.activity.EditinvoiceActivity;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;
import com.example.nzkjcdz.ui.record.bean.OrderInfo;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.welcome.activity.TestActivity;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends AppTestBase {

    /**
     * seen keeps the IsCharing messages in posting order.
     */
    public static class Events {
        final List<String> seen = new ArrayList<>();

        @Subscribe
        public void on(IsCharing event) {
            seen.add(event.getMsg());
        }
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog and returns it; if a different dialog
     * was shown last, this wait times out.
     */
    private AlertDialog dialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Presses OK on the first showing dialog that has dialog_bt_ok, or does nothing if none is
     * showing.
     */
    private void confirm() throws Exception {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(R.id.dialog_bt_ok) != null) { click(d.findViewById(R.id.dialog_bt_ok)); return; }
    }

    /**
     * Logs in, opens the personal tab and its receipts entry, and starts the invoice screen from
     * the intent that tap produced.
     */
    private AskReceiptsActivity receipts() throws Exception {
        login("13800000000");
        TestActivity main = start(TestActivity.class, new Intent());
        click(main.findViewById(R.id.rb_personal));
        click(main.findViewById(R.id.ll_my_receipts));
        return start(AskReceiptsActivity.class, nextStarted(AskReceiptsActivity.class));
    }

    /**
     * Each ask tap must bring exactly this toast; that is how each validation rule is checked.
     */
    private void ask(AskReceiptsActivity a, String toast) throws Exception {
        click(a.findViewById(R.id.btn_askbill));
        waitForToast(toast);
    }

    @Test
    public void aChargesBillShowsOnTheOrdersTabAndInOrdersWhereAnUnpaidBillIsCancelled() throws Exception {
        // The orders tab starts with three bills. The charge is started by calling the stub server
        // directly. Its busId, read from the JSON reply, goes with pile and gun into the
        // single-item lists the charge screen reads.
        String token = login("13800000000");
        TestActivity main = start(TestActivity.class, new Intent());
        ListView tab = main.findViewById(R.id.lv_orders);
        waitFor(() -> tab.getCount() == 3);
        String started = post("startChargeVersionTwo", "{\"token\":\"" + token + "\",\"pileno\":\"44010001\",\"gunno\":\"0\"}");
        String busId = new JsonParser().parse(started).getAsJsonObject().get("busId").getAsString();
        Intent live = new Intent().putStringArrayListExtra("busId", new ArrayList<>(Arrays.asList(busId)))
                .putStringArrayListExtra("pileno", new ArrayList<>(Arrays.asList("44010001"))).putStringArrayListExtra("gunno", new ArrayList<>(Arrays.asList("0")));
        ChargeActivity charge = start(ChargeActivity.class, live);
        click(charge.findViewById(R.id.bt_charge_stop));
        confirm();
        waitFor(() -> "充电已结束".equals(((TextView) charge.findViewById(R.id.tv_charge_status)).getText().toString()));
        // After the session ends and the tabs are switched, the orders tab must list four bills.
        // Its first item's dialog must show the new order number.
        click(main.findViewById(R.id.rb_community));
        waitFor(() -> tab.getCount() == 4);
        tab.performItemClick(null, 0, 0);
        assertTrue(StartTest.texts(dialog().getWindow().getDecorView()).contains("订单号: " + busId));
        dialog().dismiss();

        // On the orders screen the new bill is first and item 1 is unpaid. The dialog's negative
        // button cancels that bill, and its status becomes Cancelled.
        click(main.findViewById(R.id.rl_order));
        OrderActivity orders = start(OrderActivity.class, nextStarted(OrderActivity.class));
        ListView list = orders.findViewById(R.id.lv_orders);
        waitFor(() -> list.getCount() == 4);
        assertEquals(busId, ((OrderInfo.Bill) list.getItemAtPosition(0)).billNo);
        assertEquals("Unpaid", ((OrderInfo.Bill) list.getItemAtPosition(1)).billStatus);
        list.performItemClick(null, 1, 1);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForToast("订单已取消");
        waitFor(() -> "Cancelled".equals(((OrderInfo.Bill) list.getItemAtPosition(1)).billStatus));
    }

    @Test
    public void anInvoiceIsCheckedThenAskedForTheInvoiceableBills() throws Exception {
        AskReceiptsActivity a = receipts();
        ListView bills = a.findViewById(R.id.sl_consumption_details);
        // One invoiceable bill totalling 51.90 is listed. Asking checks the title, then the tax
        // number once enterprise is chosen, then the email format, and the list empties after
        // success.
        waitFor(() -> bills.getCount() == 1);
        assertEquals("51.90", ((TextView) a.findViewById(R.id.tv_invoiceMoney)).getText().toString());
        ask(a, "发票抬头不能为空，请重新填写");
        click(a.findViewById(R.id.rb_invoiceRise));
        assertEquals(View.VISIBLE, a.findViewById(R.id.enterprise_layout).getVisibility());
        ((EditText) a.findViewById(R.id.et_invoiceRise)).setText("示例科技有限公司");
        ask(a, "企业纳税人识别号不能为空，请重新填写");
        ((EditText) a.findViewById(R.id.et_dutyParagraph)).setText("91440101MA5CXXXX0X");
        ((EditText) a.findViewById(R.id.et_email)).setText("finance.example.com");
        ask(a, "电子邮箱格式不正确，请重新填写");
        ((EditText) a.findViewById(R.id.et_email)).setText("finance@example.com");
        ask(a, "申请成功,发票将发送至finance@example.com");
        waitFor(() -> a.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSavedTitleOpensTheEditorWithItsExtrasAndTheEditIsCheckedSavedAndAnnounced() throws Exception {
        AskReceiptsActivity a = receipts();
        // The saved-titles dialog lists the default personal title first. Choosing it opens the
        // editor with id, type, default flag, title and email as string extras.
        click(a.findViewById(R.id.tv_Pickup));
        ListView titles = dialog().getListView();
        assertEquals("张三 (个人) 默认", titles.getItemAtPosition(0));
        titles.performItemClick(null, 0, 0);
        Intent intent = nextStarted(EditinvoiceActivity.class);
        assertEquals(Arrays.asList("H1", "GeRen", "true", "张三", "zhangsan@example.com"), Arrays.asList(intent.getStringExtra("id"),
                intent.getStringExtra("InvoiceRiseType"), intent.getStringExtra("IsDefault"), intent.getStringExtra("InvoiceRise"), intent.getStringExtra("Email")));
        EditinvoiceActivity edit = start(EditinvoiceActivity.class, intent);
        assertEquals("张三", ((EditText) edit.findViewById(R.id.et_invoiceRise)).getText().toString());
        assertEquals(View.GONE, edit.findViewById(R.id.enterprise_layout).getVisibility());
        // Switching to enterprise makes a tax number required before saving.
        click(edit.findViewById(R.id.rb_invoiceRise));
        ((EditText) edit.findViewById(R.id.et_invoiceRise)).setText("张三科技有限公司");
        click(edit.findViewById(R.id.bt_ok));
        waitForToast("企业纳税人识别号不能为空，请重新填写");
        ((EditText) edit.findViewById(R.id.et_dutyParagraph)).setText("91440101MA5CXXXX0X");
        // Events is unregistered in finally, so it leaves the bus even if the save wait fails. The
        // save must post "105" then "106".
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            click(edit.findViewById(R.id.bt_ok));
            waitForToast("修改成功");
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals(Arrays.asList("105", "106"), events.seen);
        assertTrue(edit.isFinishing());
        // Reopening the titles dialog must show the edited enterprise title, still marked default.
        click(a.findViewById(R.id.tv_Pickup));
        assertEquals("张三科技有限公司 (企业) 默认", dialog().getListView().getItemAtPosition(0));
    }
}
