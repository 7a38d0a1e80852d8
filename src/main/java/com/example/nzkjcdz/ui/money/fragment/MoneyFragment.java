/*
 * Shows the user's wallet: it fetches the account summary, fills the cash and reward balances,
 * picks the account of type "ShouJiHao", and then loads that account's paged transaction list into
 * a RecyclerView. getDatas always runs first, and getFlowingWater is called only from its success
 * path, because the list request needs the accountId found there. Paging state lives in index,
 * maxIndex and lastBalance; pull-to-refresh and the pay and refund events reset them to page 1 and
 * "0", load-more increments index, and the failure callbacks step it back. The fragment registers
 * with EventBus in initData and unregisters in onDestroyView.
 */
package com.example.nzkjcdz.ui.money.fragment;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.money.adapter.MoneyAdapter;
import com.example.nzkjcdz.ui.money.bean.AccountInfo;
import com.example.nzkjcdz.ui.money.bean.MoneyInfo;
import com.example.nzkjcdz.ui.money.event.PayMoneyEvent;
import com.example.nzkjcdz.ui.refund.activity.RefundActivity;
import com.example.nzkjcdz.ui.refund.bean.back;
import com.example.nzkjcdz.ui.refund.util.RefundEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我钱包
 */

public class MoneyFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;

    @BindView(R.id.tv_money)
    TextView tv_money; // 可提现余额

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.bt_pay_money)
    Button bt_pay_money;

    @BindView(R.id.tv_reward)
    TextView tv_reward;

    @BindView(R.id.tv_line)
    TextView tv_line;

    /**
     * Shows the empty-list and connection-failure messages over the list, and is hidden again once
     * records arrive.
     */
    @BindView(R.id.tv_titles)
    TextView tv_title;

    @BindView(R.id.tv_menu)
    TextView tv_menu; //退款入口

    private MoneyAdapter adapter;
    private String balance; //格式化后的可提现余额
    private String refundInstruction; //退款说明
    private String accountId; //手机号账户ID
    /**
     * After each successful page this is replaced by the server's lastBalance and sent with the
     * next page request.
     */
    private String lastBalance = "0"; //流水分页参数,刷新时重置为 0
    private String balanceStr; //可提现余额原始字符串
    /**
     * index is the page number requested next, starting at 1; maxIndex is the page count from the
     * last response, and load-more is turned off when index equals it.
     */
    private int index = 1;
    private int maxIndex = 1;
    /**
     * Collects every loaded page; it is cleared only when page 1 arrives, so a refresh replaces
     * the list and load-more appends to it.
     */
    private List<MoneyInfo.Money> mList = new ArrayList<>();
    private MoneyInfo mMoneyInfo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_money;
    }

    @Override
    protected void initData() {
        //初始化EventBus
        EventBus.getDefault().register(this);
        //主题
        titleBar.setTitle("我钱包");
        // The menu and back buttons both call this fragment's onClick, which switches on the
        // clicked view's id.
        titleBar.setMenu("申请退款");
        titleBar.setMenuVisibility(View.VISIBLE);
        titleBar.setMenuOnClick(this);

        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        //加载适配器
        adapter = new MoneyAdapter(recyclerView, R.layout.item_money);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.getInstance()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        //刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 with lastBalance "0" makes the list response clear mList
                // before adding rows.
                index = 1;
                lastBalance = "0";
                getDatas();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page; the failure callbacks undo this step, so with index 2 a
                // failed load leaves it at 2 again and a retry asks for page 2.
                index = index + 1;
                getDatas();
            }
        });

        // When PersonInfo is null, the pay button and refund menu both stay visible.
        PersonInfo info = App.getInstance().getPersonInfo();
        if (info != null) {
            // League members and members with memberType 2 lose both the pay button and the refund
            // menu.
            if (info.izLeaguer  || info.memberType == 2) {
                //联盟商家或 memberType 为 2 时隐藏充值和申请退款
                bt_pay_money.setVisibility(View.GONE);
                titleBar.setMenuVisibility(View.GONE);
            } else {
                if (info.izLeaguer ) {
                    tv_reward.setText("0.00");
                }
            }
        }
    }

    @Override
    protected void getNetworkRequest() {
        // The wait dialog is shown for the first load; whichever callback ends the request chain
        // dismisses it.
        LoadUtils.showWaitProgress(getActivity(), "");
        getDatas();
    }

    @Override
    @OnClick({R.id.bt_pay_money, R.id.tv_menu})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // iv_back is not in the @OnClick list, so this case runs only when another registered
            // listener, such as the title bar's back button, passes a view with that id.
            case R.id.iv_back://回退
                getActivity().finish();
                break;
            case R.id.bt_pay_money:
                //付款页面
                intent = new Intent(getActivity(), PayActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_menu:
                //申请退款
                intent = new Intent(getActivity(), RefundActivity.class);
                // These values come from the last successful getDatas and are still null if none
                // has finished yet.
                intent.putExtra("balance", balance);
                intent.putExtra("balanceStr", balanceStr);
                intent.putExtra("refundInstruction", refundInstruction);
                startActivity(intent);
                break;
        }
    }

    //获取账号列表
    private void getDatas() {

        // Sends only the token; the success path fills the balances and chains getFlowingWater,
        // while every other outcome dismisses the wait dialog and ends the refresh itself.
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryAccount)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        Utils.out("账号列表失败", "");
                        if (index > 1) index--;//加载更多失败, 下次仍加载这一页
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");

                        // Both refresh and load-more are ended because either could have started
                        // this request; the false variants report the attempt as failed.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh(false);
                            refreshLayout.finishLoadMore(false);
                        }

                    }

                    @Override
                    public void onPostResponse(String response) {
                        try {
                            Utils.out("账号列表成功", response);
                            // With a null response nothing in this block runs, so the wait dialog
                            // and refresh indicators stay as they were.
                            if (response != null) {
                                Gson gson = new Gson();
                                AccountInfo info = gson.fromJson(response, AccountInfo.class);
                                // failReason 0 means success; 40102 is treated as an expired login
                                // below, and any other value shows a toast.
                                if (info.failReason == 0) {
                                    refundInstruction = info.refundInstruction;
                                    // Writes the total into the shared PersonInfo; if
                                    // getPersonInfo returned null here, the catch below would show
                                    // the failure toast.
                                    App.getInstance().getPersonInfo().accountBalance = info.accblance; //钱包总额

                                    // The pattern keeps at least two and at most three decimals:
                                    // 123.4 gives "123.40" and 0.125 gives "0.125".
                                    DecimalFormat df = new DecimalFormat("######0.00#");
                                    // With no accounts list, the balances are not updated and no
                                    // list is loaded; the else branch only stops the indicators.
                                    if (info.accounts != null) {
                                        // The server sends cents as a string, with null treated as
                                        // "0". With "12345" the value is 123.45, shown as
                                        // "123.45", and "5" gives "0.05". A non-numeric string
                                        // throws, and the catch below shows the failure.
                                        balanceStr = info.cashBlance == null ? "0" : info.cashBlance; //可提现余额,除以 100 后显示
                                        double cashBlance = Double.parseDouble(balanceStr) / 100;
                                        // The same formatted string is shown in tv_money and later
                                        // passed to RefundActivity as "balance".
                                        balance = df.format(cashBlance);
                                        tv_money.setText(df.format(cashBlance) + "");

                                        // The reward is also sent in cents, with null treated as
                                        // "0": "250" becomes 2.50.
                                        String rewardBlance = info.rewardBlance == null ? "0" : info.rewardBlance;
                                        double rewardCash = Double.parseDouble(rewardBlance) / 100;

                                        PersonInfo personInfo = App.getInstance().getPersonInfo();
                                        if (personInfo != null) {
                                            // League members always see "0.00", whatever reward
                                            // the server sends.
                                            if (personInfo.izLeaguer) {
                                                tv_reward.setText("0.00");
                                            } else {
                                                tv_reward.setText(df.format(rewardCash) + "");
                                            }
                                        }

                                        // If several accounts have type ShouJiHao the last one
                                        // wins; if none match, accountId keeps its earlier value,
                                        // null on the first load.
                                        for (AccountInfo.Accounts account : info.accounts) {
                                            if (account.type.equals("ShouJiHao")) {
                                                accountId = account.accountId;
                                            }
                                        }
                                        // Chained here so the list request uses the accountId just
                                        // found; the wait dialog stays open until the list
                                        // callback dismisses it.
                                        getFlowingWater(); //获取流水
                                    } else {
                                        LoadUtils.dissmissWaitProgress();
                                        if (refreshLayout != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                    }
                                } else {
                                    //token过期
                                    if (info.failReason == 40102) {//重新登录
                                        // Clears the stored login state before showing the dialog.
                                        LoadUtils.dissmissWaitProgress();
                                        UserUtils.clearUserStatus();
                                        DialogUtils.show20Dialog(getActivity());
                                        if (refreshLayout != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                    } else {
                                        LoadUtils.dissmissWaitProgress();
                                        showToast("获取账户失败,请稍后再试!");

                                        if (refreshLayout != null) {
                                            refreshLayout.finishRefresh();
                                            refreshLayout.finishLoadMore();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse or format error, such as a non-numeric cashBlance, ends
                            // here with the same toast as a server failure.
                            e.printStackTrace();
                            LoadUtils.dissmissWaitProgress();
                            showToast("获取账户失败,请稍后再试!");
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                }).star(socket);
    }

    //获取流水详情
    private void getFlowingWater() {

        // Asks for page index of the account's transactions, passing lastBalance from the previous
        // page; accountId must already have been set by getDatas.
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("accountId", accountId);
        json.addProperty("lastBalance", lastBalance); //分页参数,刷新时为 0
        json.addProperty("page", index);

        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.querRevenue)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        Utils.out("获取流水失败", "");
                        if (index > 1) index--;//加载更多失败, 下次仍加载这一页
                        showToast("连接失败,请稍后再试!");
                        LoadUtils.dissmissWaitProgress();

                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // The failure text stays in tv_title until a later successful load that
                        // has records hides it.
                        tv_title.setVisibility(View.VISIBLE);
                        tv_title.setText("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("获取流水成功", response);
                        // Dismissed before parsing, so the dialog closes whether or not the code
                        // below succeeds.
                        LoadUtils.dissmissWaitProgress();
                        try {
                            Gson gson = new Gson();
                            mMoneyInfo = gson.fromJson(response, MoneyInfo.class);
                            if (mMoneyInfo.failReason == 0) {
                                // maxtotel is used as the last page number: with index 3 and
                                // maxtotel 3, load-more is switched off.
                                maxIndex = mMoneyInfo.maxtotel;
                                //判断是否还有数据
                                if (index == maxIndex) {
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                List<MoneyInfo.Money> lists = mMoneyInfo.revenuelist;
                                // Page 1 replaces the list; every later page is appended.
                                if (index == 1) {
                                    mList.clear();
                                }
                                // A null revenuelist makes this loop throw; the catch only prints
                                // the error, and finally still stops the indicators.
                                for (MoneyInfo.Money info : lists) {
                                    mList.add(info);
                                }
                                // Kept for the next page request; a refresh replaces it with "0"
                                // again.
                                lastBalance = mMoneyInfo.lastBalance;
                                adapter.setData(mList);
                                // An empty list shows the message and turns off load-more,
                                // overriding the maxIndex check above.
                                if (mList.size() == 0) {
                                    tv_title.setVisibility(View.VISIBLE);
                                    tv_title.setText("暂无收支记录!");
                                    refreshLayout.setEnableLoadMore(false);
                                } else {
                                    tv_title.setVisibility(View.GONE);
                                }
                            } else {
                                // 40102 is again treated as an expired login.
                                if (mMoneyInfo.failReason == 40102) {
                                    //token过期
                                    LoadUtils.dissmissWaitProgress();
                                    UserUtils.clearUserStatus();
                                    DialogUtils.show20Dialog(getActivity());
                                } else {
                                    showToast("请求失败,请稍后再试!");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Runs on every path, including parse failures, so the refresh and
                            // load-more indicators always stop.
                            if (refreshLayout != null) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }
                        }
                    }
                }).star(socket);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initData, so the events that reload data stop arriving
        // once the view is destroyed.
        EventBus.getDefault().unregister(this);
    }

    // 支付金额成功后,再次刷新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayMoneyEvent(PayMoneyEvent event) {
        try {
            if (event.isPayOK()) { // 支付成功后
                // Unlike the refund event, this reload shows the wait dialog.
                LoadUtils.showWaitProgress(getActivity(), "");
                index = 1;
                lastBalance = "0";
                getDatas();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 收到返回事件时关闭页面
    @Subscribe
    public void OnbackEvent(back backEvent) {
        // With no thread mode given, EventBus calls this on the posting thread; the page closes
        // only when getMsg returns true.
        if (backEvent.getMsg()) {
            getActivity().finish();
        }
    }

    //退款成功刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundEvent(RefundEvent event) {
        // Without showing the wait dialog, this reloads the balance and the flow list from page 1
        // after a refund.
        if (event.isRefund()) {
            index = 1;
            lastBalance = "0";
            getDatas();
        }
    }
}
