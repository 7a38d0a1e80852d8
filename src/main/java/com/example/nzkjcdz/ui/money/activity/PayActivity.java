/*
 * Top-up screen. initData does four things: shows the balance from App's PersonInfo converted from
 * fen to yuan, fills a single-choice grid of preset amounts, hides the WeChat and yct rows, and
 * asks the server which of those two are enabled. onClick records the chosen way in payWay. pay
 * checks the amount and the way, then posts an order to that way's interface. On success it hands
 * the raw response to PayService. A completed payment is posted as a PayMoneyEvent before the
 * screen closes.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.money.bean.JsonExistPayInterface;
import com.example.nzkjcdz.ui.money.bean.PayOrderInfo;
import com.example.nzkjcdz.ui.money.event.PayMoneyEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import paystub.PayService;

/**
 * 充值: 选择或输入金额, 选择微信/支付宝/洋城通, 向服务器下单后交给支付
 */
public class PayActivity extends BaseActivity {

    TitleBarLayout titleBar;
    LinearLayout ll_root;
    TextView tv_pay_money; //账户余额
    GridView gridView; //预设金额
    EditText et_pay_money; //输入金额
    RadioButton mRbPayWeChat;
    LinearLayout mLlpayWeixin;
    RadioButton mRbPayZfb;
    LinearLayout mLlPayZfb;
    Button btn_pay;
    LinearLayout ll_yct_pay;
    RadioButton rb_pay_yct;

    /**
     * Preset amounts in yuan. The grid shows each with 元 appended, and a tap copies the bare
     * number into et_pay_money.
     */
    private static final String[] AMOUNTS = {"50", "100", "200", "500"};
    /**
     * Null until a way is chosen, and pay refuses to order while it is null. The value is compared
     * by equals against these three literals.
     */
    private String payWay; //weixin, zfb, yct

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("充值");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        rb_pay_yct.setOnClickListener(this);
        //微信和洋城通按服务器开通情况显示
        mLlpayWeixin.setVisibility(View.GONE);
        // Both rows stay hidden if the query fails or its reply doesn't parse, which leaves only
        // the zfb row.
        ll_yct_pay.setVisibility(View.GONE);

        PersonInfo info = App.getInstance().getPersonInfo();
        // A missing PersonInfo or a missing balance is shown as 0.
        String balance = info == null || info.accountBalance == null ? "0" : info.accountBalance;
        // accountBalance is in fen, e.g. "12345" is shown as 123.45.
        tv_pay_money.setText(new DecimalFormat("0.00").format(Double.parseDouble(balance) / 100));

        String[] names = new String[AMOUNTS.length];
        for (int i = 0; i < AMOUNTS.length; i++) {
            names[i] = AMOUNTS[i] + "元";
        }
        gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        gridView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Preset and typed amounts end up in the same field, and pay reads only that
                // field.
                et_pay_money.setText(AMOUNTS[position]);
            }
        });
        // The query runs asynchronously, so until its answer arrives only the zfb row is visible.
        getPayInterface();
    }

    //查询开通的支付方式
    private void getPayInterface() {
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("sellerNo", Constants.SELLERNO);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.isExistPayInterface)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("支付方式失败", "");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("支付方式", response);
                        try {
                            JsonExistPayInterface info = new Gson().fromJson(response, JsonExistPayInterface.class);
                            // Visibility changes only when failReason is 0 and returnMap is
                            // present. A flag of 1 shows its row, and any other value hides it.
                            if (info.getFailReason() == 0 && info.getReturnMap() != null) {
                                mLlpayWeixin.setVisibility(info.getReturnMap().getWeixin() == 1 ? View.VISIBLE : View.GONE);
                                ll_yct_pay.setVisibility(info.getReturnMap().getYangchengtong() == 1 ? View.VISIBLE : View.GONE);
                            }
                        } catch (Exception e) {
                            // Parse errors are only printed, so both rows keep their hidden state.
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    /**
     * Checks only the button that matches way and unchecks the other two, so the three act as one
     * selection.
     */
    private void choosePayWay(String way) {
        payWay = way;
        mRbPayWeChat.setChecked("weixin".equals(way));
        mRbPayZfb.setChecked("zfb".equals(way));
        rb_pay_yct.setChecked("yct".equals(way));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Tapping either the radio button or its row selects the same way.
            case R.id.rb_pay_we_chat:
            case R.id.ll_pay_weixin:
                choosePayWay("weixin");
                break;
            case R.id.rb_pay_zfb:
            case R.id.ll_pay_zfb:
                choosePayWay("zfb");
                break;
            case R.id.rb_pay_yct:
            case R.id.ll_yct_pay:
                choosePayWay("yct");
                break;
            case R.id.btn_pay:
                pay();
                break;
        }
    }

    //下单并支付
    private void pay() {
        String text = et_pay_money.getText().toString().trim();
        if (text.isEmpty()) {
            showToast("请选择或输入充值金额");
            return;
        }
        int money; //分
        try {
            // Converts yuan to fen exactly with BigDecimal. intValue drops any further decimals,
            // e.g. "12.345" gives 1234 and "0.5" gives 50.
            money = new BigDecimal(text).multiply(new BigDecimal(100)).intValue();
        } catch (NumberFormatException e) {
            showToast("请输入正确的充值金额");
            return;
        }
        // Rejects zero and negatives, including tiny inputs: "0.001" becomes 0 fen and is refused
        // here.
        if (money <= 0) {
            showToast("充值金额必须大于0");
            return;
        }
        // The way is checked after the amount, so a missing amount is reported first.
        if (payWay == null) {
            showToast("请选择支付方式");
            return;
        }
        // Each way has its own order interface, and the yct way uses yangchengtongOrder.
        String interfaceName = "weixin".equals(payWay) ? RequestURL.weChatPayTwo
                : "zfb".equals(payWay) ? RequestURL.aliPay : RequestURL.yangchengtongOrder;
        // Both callbacks dismiss this dialog first, so it closes after either an answer or a
        // failure.
        LoadUtils.showWaitProgress(this, "");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("sellerNo", Constants.SELLERNO);
        // The amount is sent as a whole number of fen.
        json.addProperty("money", money);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(interfaceName)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("充值下单", response);
                        try {
                            PayOrderInfo info = new Gson().fromJson(response, PayOrderInfo.class);
                            if (info.failReason == 0) {
                                // The whole response string and payWay go to PayService, and
                                // onPayResult decides what happens next.
                                PayService.pay(PayActivity.this, payWay, response, new PayService.PayCallback() {
                                    @Override
                                    public void onPayResult(boolean paid) {
                                        if (paid) {
                                            showToast("支付成功");
                                            // Subscribers to PayMoneyEvent learn of the top-up
                                            // before this screen finishes.
                                            EventBus.getDefault().post(new PayMoneyEvent(true));
                                            finish();
                                        } else {
                                            showToast("支付未完成");
                                        }
                                    }
                                });
                            } else if (info.failReason == 40102) {
                                // On failReason 40102, the stored user status is cleared and the
                                // dialog from show20Dialog appears. Any other non-zero code shows
                                // the server's message.
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(PayActivity.this);
                            } else {
                                // String concatenation makes a null message show as "null" instead
                                // of throwing.
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            // A reply that won't parse and an exception thrown while starting
                            // PayService both end here with a generic failure toast.
                            e.printStackTrace();
                            showToast("下单失败,请稍后再试!");
                        }
                    }
                }).star(socket);
    }
}
