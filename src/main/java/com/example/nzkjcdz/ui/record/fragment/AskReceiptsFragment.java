/*
 * Lets the member request an invoice for all currently invoiceable charge bills. getNetworkRequest
 * and pull-to-refresh call getInvoiceOrders, which fills the shared bills list, the adapter and
 * the yuan total; askBill validates the form against those bills and invoiceRiseType, then
 * orderInvoice posts every billNo with the title fields and reloads on success. The tv_Pickup
 * action loads saved titles, lists them in a dialog and opens EditinvoiceActivity with the chosen
 * title's fields, or empty ones for a new title. A 40102 failReason in any reply clears user
 * status and shows show20Dialog.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.record.activity.EditinvoiceActivity;
import com.example.nzkjcdz.ui.record.adapter.OrdersAdapter;
import com.example.nzkjcdz.ui.record.bean.InvoiceTitleInfo;
import com.example.nzkjcdz.ui.record.bean.OrderInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.ScrollListView;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请发票: 可开票的订单及总额, 填写抬头后申请
 */
public class AskReceiptsFragment extends BaseFragment {

    LinearLayout mViewEmpty;
    TitleBarLayout titleBar;
    ScrollListView slConsumptionDetails;
    ScrollView scrollView;
    EditText etInvoiceRise;
    EditText etDutyParagraph;
    LinearLayout enterpriseLayout;
    TextView tvInvoiceMoney;
    EditText etEmail;
    /**
     * Shown when invoiceable bills exist and hidden when the list is empty, always in the opposite
     * state to llEmpty.
     */
    LinearLayout qqqq;
    Button btnAskbill;
    ImageView image;
    TextView prompt;
    RelativeLayout llEmpty;
    RadioButton rbMyself;
    RadioButton rbInvoiceRise;
    TextView invoiceItemEnum;
    SmartRefreshLayout refreshLayout;
    TextView tv_Pickup;

    /**
     * Reuses the order row layout and formatting; its data is replaced wholesale on each
     * successful load.
     */
    private OrdersAdapter adapter;
    /**
     * Holds the last invoiceable bills; askBill requires it to be non-empty and orderInvoice sends
     * every billNo in it, so a request always covers the whole list shown.
     */
    private List<OrderInfo.Bill> bills = new ArrayList<>();
    /**
     * 抬头类型: 1 企业, 2 个人; 以 invoiceRiseTypeEnum 发送
     */
    private int invoiceRiseType = 2;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_ask_receipts;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("申请发票");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        // The form starts as a personal title: rbMyself checked and the enterprise fields hidden,
        // matching the initial invoiceRiseType of 2.
        rbMyself.setChecked(true);
        enterpriseLayout.setVisibility(View.GONE);
        adapter = new OrdersAdapter(getActivity());
        slConsumptionDetails.setAdapter(adapter);
        // Pull-to-refresh reloads the invoiceable orders; load-more is off because the request
        // carries no page number.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                getInvoiceOrders();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // The wait dialog shown here is dismissed by both callbacks of getInvoiceOrders;
        // pull-to-refresh calls getInvoiceOrders directly and skips the dialog.
        LoadUtils.showWaitProgress(getActivity(), "");
        getInvoiceOrders();
    }

    /**
     * Handles the form controls, namely reload, title type switch and submit; the back arrow and
     * tv_Pickup go through onClick instead.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.empty://重新加载
                getNetworkRequest();
                break;
            case R.id.rb_myself://个人
                invoiceRiseType = 2;
                enterpriseLayout.setVisibility(View.GONE);
                // Switching to personal clears the tax number so a value typed under enterprise is
                // not kept in the field.
                etDutyParagraph.setText("");
                break;
            case R.id.rb_invoiceRise://企业
                invoiceRiseType = 1;
                // Switching to enterprise only reveals the fields; any text typed earlier is still
                // there.
                enterpriseLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_askbill://申请开票
                askBill();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back arrow closes the hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.tv_Pickup://选择已保存的抬头
                // Saved titles are fetched afresh on each tap, so the picker reflects the server's
                // list at that moment.
                getInvoiceTitles();
                break;
        }
    }

    //可开票的订单
    private void getInvoiceOrders() {
        // Only the token is sent; the reply supplies the bill list and invoiceMoney, the
        // invoiceable total in cents.
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryInvoiceOrder)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                        // refreshLayout is null-checked before the refresh animation is stopped;
                        // the response path does the same in its finally block, so the spinner
                        // stops after a failure or any reply.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("可开票订单", response);
                        try {
                            // A parse error or a null result throws here and is only printed by
                            // the catch, leaving the previous list and total on screen.
                            OrderInfo info = new Gson().fromJson(response, OrderInfo.class);
                            if (info.failReason == 0) {
                                // A missing list becomes an empty one, so bills is never null when
                                // askBill and orderInvoice read it.
                                bills = info.bills != null ? info.bills : new ArrayList<OrderInfo.Bill>();
                                adapter.setData(bills);
                                // The cent total is shown in yuan, for example "12050" shows
                                // 120.50, and null or bad input shows 0.00.
                                tvInvoiceMoney.setText(OrdersAdapter.yuan(info.invoiceMoney));
                                // An empty list hides qqqq and shows llEmpty; a non-empty one does
                                // the reverse.
                                if (bills.size() == 0) {
                                    qqqq.setVisibility(View.GONE);
                                    llEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    qqqq.setVisibility(View.VISIBLE);
                                    llEmpty.setVisibility(View.GONE);
                                }
                            } else if (info.failReason == 40102) {//token过期
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("获取可开票订单失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                            }
                        }
                    }
                }).star(socket);
    }

    //校验输入后申请开票
    private void askBill() {
        // Inputs are trimmed, so entries of only spaces count as empty in the checks below.
        String invoiceRise = etInvoiceRise.getText().toString().trim();
        String dutyParagraph = etDutyParagraph.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        // The checks run in order and only the first failing one shows a toast: no bills, empty
        // title, enterprise type without a tax number, empty email, then an email that
        // Utils.isEmail rejects.
        if (bills.size() == 0) {
            showToast("暂无可开票订单");
        } else if (invoiceRise.length() == 0) {
            showToast("发票抬头不能为空，请重新填写");
        } else if (invoiceRiseType == 1 && dutyParagraph.length() == 0) {
            showToast("企业纳税人识别号不能为空，请重新填写");
        } else if (email.length() == 0) {
            showToast("电子邮箱不能为空，请重新填写");
        } else if (!Utils.isEmail(email)) {
            showToast("电子邮箱格式不正确，请重新填写");
        } else {
            // Personal titles send an empty dutyParagraph even if the hidden field still holds
            // text.
            orderInvoice(invoiceRise, invoiceRiseType == 1 ? dutyParagraph : "", email);
        }
    }

    private void orderInvoice(String invoiceRise, String dutyParagraph, String email) {
        LoadUtils.showWaitProgress(getActivity(), "正在申请发票,请稍后...");
        // Every bill currently in bills is included; there is no per-order selection on this page.
        JsonArray billNos = new JsonArray();
        for (OrderInfo.Bill bill : bills) {
            billNos.add(bill.billNo);
        }
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("sellerNo", Constants.SELLERNO);
        json.add("billNos", billNos);
        // The title type goes out as the string "1" or "2", not as a number.
        json.addProperty("invoiceRiseTypeEnum", "" + invoiceRiseType);
        json.addProperty("invoiceRise", invoiceRise);
        json.addProperty("dutyParagraph", dutyParagraph);
        json.addProperty("email", email);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.orderInvoice)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("申请失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("申请发票", response);
                        try {
                            OrderInfo info = new Gson().fromJson(response, OrderInfo.class);
                            // On success the server message is shown and the full load runs again,
                            // with its wait dialog, so the list and total are refreshed from the
                            // server.
                            if (info.failReason == 0) {
                                showToast("" + info.message);
                                getNetworkRequest();
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    //会员保存的发票抬头
    private void getInvoiceTitles() {
        // The wait dialog is dismissed in both callbacks before the picker opens or an error toast
        // appears.
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("invoiceTitleList")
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
                        Utils.out("发票抬头", response);
                        try {
                            InvoiceTitleInfo info = new Gson().fromJson(response, InvoiceTitleInfo.class);
                            if (info.failReason == 0) {
                                // A missing list is treated as empty so showTitles still opens the
                                // dialog with its add button.
                                showTitles(info.invoiceTitles != null ? info.invoiceTitles : new ArrayList<InvoiceTitleInfo.InvoiceTitle>());
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("获取发票抬头失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    //选一个抬头去修改, 或新增抬头
    private void showTitles(final List<InvoiceTitleInfo.InvoiceTitle> titles) {
        // Without an activity there is no context for building the dialog, so nothing is shown
        // when the reply arrives after the fragment has left it.
        if (getActivity() == null) {
            return;
        }
        String[] names = new String[titles.size()];
        for (int i = 0; i < titles.size(); i++) {
            InvoiceTitleInfo.InvoiceTitle t = titles.get(i);
            // Each label is the title text plus (个人) for GeRen or (企业) for any other type,
            // including null, and 默认 for the default; a default company title "ABC" reads "ABC
            // (企业) 默认".
            names[i] = t.invoiceRise + ("GeRen".equals(t.invoiceRiseType) ? " (个人)" : " (企业)") + (t.isDefault ? " 默认" : "");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("选择发票抬头");
        // With no saved titles a message replaces the item list; the add button and cancel button
        // are set in both cases.
        if (titles.size() == 0) {
            builder.setMessage("暂无保存的发票抬头");
        } else {
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped row index, and it matches titles because names was built
                    // in the same order.
                    editTitle(titles.get(which));
                }
            });
        }
        builder.setNeutralButton("新增抬头", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A null title makes editTitle send empty fields for a new entry.
                editTitle(null);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    private void editTitle(InvoiceTitleInfo.InvoiceTitle t) {
        Intent intent = new Intent(getActivity(), EditinvoiceActivity.class);
        // Every extra is sent as a string, including IsDefault as "true" or "false"; a null title
        // yields empty fields and the GeRen type.
        intent.putExtra("id", t == null ? "" : t.id);//空为新增
        intent.putExtra("InvoiceRiseType", t == null ? "GeRen" : t.invoiceRiseType);
        intent.putExtra("IsDefault", t == null ? "false" : String.valueOf(t.isDefault));
        intent.putExtra("InvoiceRise", t == null ? "" : t.invoiceRise);
        intent.putExtra("DutyParagraph", t == null ? "" : t.dutyParagraph);
        intent.putExtra("Email", t == null ? "" : t.email);
        // The edit page is started without a result callback, so a later tap on tv_Pickup is what
        // shows any changes.
        startActivity(intent);
    }
}
