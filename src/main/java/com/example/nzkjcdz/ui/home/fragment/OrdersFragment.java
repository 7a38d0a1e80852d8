/*
 * Lists the member's charging bills page by page and lets an unpaid bill be cancelled from its
 * detail dialog. getOrders fetches one page from queryProductOrderState. The page index is reset
 * to 1 for a refresh and raised by one for load-more. Page 1 replaces mList and later pages are
 * appended to it. Tapping a row calls getBillDetail, which shows showBillDialog, whose cancel
 * button calls cancelBill, which reloads page 1. Every request answers code 40102 the same way: it
 * clears user state, empties the list through showLogout and shows a dialog. The fragment reloads
 * on login or logout events and on a charge-finished event, and works both as a home tab and
 * inside OrderActivity.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;
import com.example.nzkjcdz.ui.record.adapter.OrdersAdapter;
import com.example.nzkjcdz.ui.record.bean.OrderInfo;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单: 会员的充电账单, 点击查看详情, 未支付的可取消
 */
public class OrdersFragment extends BaseFragment {

    private RefreshLayout refreshLayout;
    private TextView tv_orders_empty;
    private OrdersAdapter adapter;
    /**
     * Holds every page loaded so far, in server order. List positions from the ListView index
     * straight into it because the adapter is always given this list.
     */
    private List<OrderInfo.Bill> mList = new ArrayList<>();
    /**
     * One-based page number sent as page. The refresh listener, cancelBill and both event handlers
     * reset it to 1; load-more increments it before requesting.
     */
    private int index = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_orders;
    }

    @Override
    protected void initData() {
        // 没有绑定文件, 控件在 onViewCreated 中查找
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBarLayout titleBar = view.findViewById(R.id.titleBar);
        titleBar.setTitle("我的订单");
        //作为首页的标签页时没有返回
        titleBar.setBackVisibility(getActivity() instanceof OrderActivity ? View.VISIBLE : View.GONE);
        titleBar.setBackOnClick(this);
        tv_orders_empty = view.findViewById(R.id.tv_orders_empty);
        tv_orders_empty.setOnClickListener(this);
        ListView lv_orders = view.findViewById(R.id.lv_orders);
        adapter = new OrdersAdapter(getActivity());
        lv_orders.setAdapter(adapter);
        // position indexes mList directly, which holds because the adapter always shows exactly
        // mList.
        lv_orders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                getBillDetail(mList.get(position).billNo);
            }
        });
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Load-more stays off until a successful reply shows that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                index = 1;
                getOrders();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The index is raised before the request, so the reply handler sees the page it
                // asked for and appends rather than replaces.
                index = index + 1;
                getOrders();
            }
        });
        // The wait dialog opens only when a request will actually be sent, because the no-token
        // path in getOrders returns without dismissing it. When shown as a home tab, the refresh
        // header gives feedback instead.
        if (getActivity() instanceof OrderActivity && App.getInstance().getToken() != null) {
            LoadUtils.showWaitProgress(getActivity(), "");
        }
        getOrders();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
            case R.id.tv_orders_empty:
                // Tapping the empty text opens login only when logged out; the "暂无订单" text does
                // nothing when tapped.
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    /**
     * Both animations are ended because the same request serves pull-to-refresh and load-more, and
     * ending one that is not running has no visible effect.
     */
    private void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Passing null hides the empty-state text; any other string is shown as the message.
     */
    private void showEmpty(String text) {
        if (text == null) {
            tv_orders_empty.setVisibility(View.GONE);
        } else {
            tv_orders_empty.setVisibility(View.VISIBLE);
            tv_orders_empty.setText(text);
        }
    }

    /**
     * Clears the rows and disables load-more so a logged-out view cannot page through stale bills.
     */
    private void showLogout() {
        mList.clear();
        adapter.setData(mList);
        refreshLayout.setEnableLoadMore(false);
        showEmpty("未登录, 点击登录后查看订单");
    }

    //获取订单
    private void getOrders() {
        // Without a token no request is made: the list shows the login prompt and any running
        // refresh animation is ended.
        if (App.getInstance().getToken() == null) {
            showLogout();
            finishRefresh();
            return;
        }
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("page", index);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryProductOrderState)
                .setContentJson(json.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                        finishRefresh();
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("订单列表", response);
                        try {
                            OrderInfo info = new Gson().fromJson(response, OrderInfo.class);
                            if (info.failReason == 0) {
                                // Only page 1 clears the list, so a refresh replaces the contents
                                // while load-more pages accumulate.
                                if (index == 1) {
                                    mList.clear();
                                }
                                if (info.bills != null) {
                                    mList.addAll(info.bills);
                                }
                                adapter.setData(mList);
                                // maxtotel is compared with the page just loaded. With maxtotel 3,
                                // pages 1 and 2 leave load-more on and page 3 turns it off.
                                refreshLayout.setEnableLoadMore(index < info.maxtotel);
                                // The empty text is chosen from the combined list rather than this
                                // page, so an empty later page does not blank out earlier rows.
                                showEmpty(mList.size() == 0 ? "暂无订单" : null);
                            } else if (info.failReason == 40102) {//token过期
                                UserUtils.clearUserStatus();
                                showLogout();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast("获取订单失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            finishRefresh();
                        }
                    }
                }).star(socket);
    }

    //订单详情
    private void getBillDetail(String billNo) {
        // The request sends the token and bill number. The dialog opens only when the reply has
        // both failReason 0 and a bill object.
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("billNo", billNo);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.queryBillDetailTwo)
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
                        Utils.out("订单详情", response);
                        try {
                            OrderInfo info = new Gson().fromJson(response, OrderInfo.class);
                            // A success reply without a bill falls through to the final else and
                            // shows the reply's message.
                            if (info.failReason == 0 && info.bill != null) {
                                showBillDialog(info.bill);
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                showLogout();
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

    private void showBillDialog(final OrderInfo.Bill bill) {
        // The reply can arrive after the fragment has left its activity, and the dialog builder
        // needs that activity as its context.
        if (getActivity() == null) {
            return;
        }
        String gunno = Utils.gunName(bill.gunno);
        // chargeTime is split as seconds into hours, minutes and seconds. For example, 3725 gives
        // 3725/3600 = 1, 3725/60 % 60 = 2 and 3725 % 60 = 5, shown as 01:02:05.
        long time = bill.chargeTime;
        String msg = "订单号: " + bill.billNo
                + "\n充电站: " + bill.stationName
                + "\n充电枪: " + bill.pileno + "-" + gunno
                + "\n开始时间: " + bill.startTime
                + "\n结束时间: " + bill.endTime
                + "\n充电时长: " + String.format("%02d:%02d:%02d", time / 3600, time / 60 % 60, time % 60)
                + "\n充电电量: " + bill.energy + "度"
                + "\n电费: " + OrdersAdapter.yuan(bill.electricMoney) + "元"
                + "\n服务费: " + OrdersAdapter.yuan(bill.serviceMoney) + "元"
                + "\n总金额: " + OrdersAdapter.yuan(bill.totalMoney) + "元"
                + "\n状态: " + OrdersAdapter.statusName(bill.billStatus);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("订单详情")
                .setMessage(msg)
                .setPositiveButton("确定", null);
        // Only a bill whose status string is exactly "Unpaid" gets the cancel button; every other
        // status shows just the confirm button.
        if ("Unpaid".equals(bill.billStatus)) {
            builder.setNegativeButton("取消订单", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelBill(bill.billNo);
                }
            });
        }
        builder.show();
    }

    //取消未支付订单
    private void cancelBill(String billNo) {
        // Sends the token and bill number to cancellationTwo. The wait dialog is closed in both
        // callbacks before anything else runs.
        LoadUtils.showWaitProgress(getActivity(), "正在取消订单,请稍后...");
        JsonObject json = new JsonObject();
        json.addProperty("token", App.getInstance().getToken());
        json.addProperty("billNo", billNo);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName(RequestURL.cancellationTwo)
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
                        Utils.out("取消订单", response);
                        try {
                            OrderInfo info = new Gson().fromJson(response, OrderInfo.class);
                            if (info.failReason == 0) {
                                showToast("订单已取消");
                                // Reloading from page 1 replaces the whole list, so the cancelled
                                // bill shows its new status.
                                index = 1;
                                getOrders();
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                showLogout();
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

    //登录、退出后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyEvent(RefreshMyEvent event) {
        // Events can arrive before onViewCreated has built the adapter and the views that
        // getOrders and showLogout use.
        if (adapter == null) {
            return;
        }
        // Each login or logout reloads from the first page; with no token, getOrders just shows
        // the logged-out state.
        index = 1;
        getOrders();
    }

    //充电结束(IsCharing "1")后刷新, 新的账单出现在列表中
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChargeEvent(IsCharing event) {
        if (adapter != null && "1".equals(event.getMsg())) {
            index = 1;
            getOrders();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initData; after this no bus events reach the destroyed
        // views.
        EventBus.getDefault().unregister(this);
    }
}
