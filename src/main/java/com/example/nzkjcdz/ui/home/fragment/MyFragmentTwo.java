/*
 * Shows the member's profile screen, with one card per vehicle plus wallet, invoice and
 * customer-service entries. showPerson redraws the car list from the PersonInfo cached in App.
 * getMemberInfo fetches fresh info from the server, stores it in App and then calls showPerson.
 * The list is redrawn on view creation, on every resume and on each RefreshMyEvent from the event
 * bus. The event bus registration made in initData is removed in onDestroyView. Login is judged
 * everywhere by a non-null token in App. Entries that need an account send a logged-out user to
 * LoginActivity instead.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.personal.activity.CarInfoActivity;
import com.example.nzkjcdz.ui.personal.adapter.CarListAdapter;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.record.activity.AskReceiptsActivity;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 个人中心: 会员信息与车辆卡片, 我的钱包, 我的发票, 客服中心
 */
public class MyFragmentTwo extends BaseFragment {

    /**
     * Created in onViewCreated, so a null value tells onResume and the event handler that the view
     * does not exist yet.
     */
    private CarListAdapter adapter;
    /**
     * The one list handed to the adapter; showPerson clears and refills it in place instead of
     * replacing it.
     */
    private ArrayList<PersonInfo.VehicleDtos> cars = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_two;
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
        titleBar.setTitle("个人中心");
        titleBar.setBackVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turning nested scrolling off keeps the car list from handling scroll gestures itself, so
        // it moves with the rest of the page.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CarListAdapter();
        // The adapter reports two kinds of taps: one on an existing car card, passing that car's
        // id, and one on the add button, passing no id.
        adapter.OnAddCar(new CarListAdapter.OnAddCar() {
            @Override
            public void ChangeCarListener(PersonInfo.VehicleDtos vehicleDto) {
                openCar(vehicleDto.id);//修改这辆车 (没有车时添加)
            }

            @Override
            public void OnAddCarListener(PersonInfo.VehicleDtos vehicleDto) {
                openCar(null);//添加车辆
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.ll_my_money).setOnClickListener(this);
        view.findViewById(R.id.ll_my_receipts).setOnClickListener(this);
        view.findViewById(R.id.ll_my_kf).setOnClickListener(this);
        // The cached info is drawn at once so the screen is not blank. The server refresh follows
        // only when a token exists, because getMemberInfo sends the token.
        showPerson();
        if (App.getInstance().getToken() != null) {
            getMemberInfo();
        }
    }

    @Override
    public void onClick(View view) {
        // Computed on each click because the token can change between clicks when the user logs in
        // or out elsewhere.
        boolean login = App.getInstance().getToken() != null;
        switch (view.getId()) {
            case R.id.ll_my_money://我的钱包
                startActivity(new Intent(getActivity(), login ? MoneyActivity.class : LoginActivity.class));
                break;
            case R.id.ll_my_receipts://我的发票
                startActivity(new Intent(getActivity(), login ? AskReceiptsActivity.class : LoginActivity.class));
                break;
            case R.id.ll_my_kf://客服中心
                // Customer service opens without the login check used by the two entries above.
                startActivity(new Intent(getActivity(), KfActivity.class));
                break;
        }
    }

    /**
     * Without a token the car screen is replaced by the login screen, so CarInfoActivity is only
     * opened for a logged-in member.
     */
    private void openCar(String id) {
        if (App.getInstance().getToken() == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(), CarInfoActivity.class);
        // A null id is put in the extra when adding a car, and the placeholder card's VehicleDtos
        // carries a null id too, so CarInfoActivity gets no id whenever there is no existing car.
        intent.putExtra("id", id);
        startActivity(intent);
    }

    /**
     * 每辆车一张卡片; 未登录或没有车时一张空卡片 (显示"未登录"/"添加您的爱车")。
     * CarListAdapter 按位置读取 PersonInfo.vehicleDtos, 所以空的车辆列表置为 null。
     */
    private void showPerson() {
        PersonInfo info = App.getInstance().getPersonInfo();
        cars.clear();
        if (info != null && info.vehicleDtos != null && info.vehicleDtos.size() > 0) {
            cars.addAll(info.vehicleDtos);
        } else {
            if (info != null) {
                info.vehicleDtos = null;
            }
            // A VehicleDtos with default fields is the placeholder that makes the adapter draw one
            // card even with no vehicles.
            cars.add(new PersonInfo.VehicleDtos());
        }
        // The same list object is passed again on every call, so notifyDataSetChanged is what
        // makes the RecyclerView redraw the new contents.
        adapter.addCar(cars);
        adapter.notifyDataSetChanged();
    }

    //获取用户信息
    private void getMemberInfo() {
        // The request carries only the token. The reply is parsed twice: once with JSONObject for
        // failReason, then with Gson into PersonInfo.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.getMemberInfo)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("用户信息失败", "");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        Utils.out("用户信息", result);
                        try {
                            int failReason = new JSONObject(result).getInt("failReason");
                            if (failReason == 0) {
                                PersonInfo info = new Gson().fromJson(result, PersonInfo.class);
                                if (info.icon != null) {
                                    // The server returns the icon as a path, so the scheme and
                                    // RequestURL.URL are put in front to make a full address
                                    // before the info is cached.
                                    info.icon = "http://" + RequestURL.URL + info.icon;
                                }
                                App.getInstance().setPersonInfo(info);
                            } else if (failReason == 40102) {//token过期
                                UserUtils.clearUserStatus();
                            }
                            // Runs after every parsed reply, not only success, so after
                            // clearUserStatus on 40102 the cards are redrawn from whatever App now
                            // holds.
                            showPerson();
                        } catch (Exception e) {
                            // A reply that cannot be parsed leaves App and the screen as they
                            // were.
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);
    }

    //从其他页面回来时, 会员信息可能已被替换
    @Override
    public void onResume() {
        super.onResume();
        // onResume can come before onViewCreated has built the adapter, and showPerson uses the
        // adapter, so the redraw waits until it exists.
        if (adapter != null) {
            showPerson();
        }
    }

    //登录、退出、修改信息后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMyEvent(RefreshMyEvent event) {
        if (adapter == null) {
            return;
        }
        // When logged in, a fresh server copy is fetched before redrawing. After a logout only the
        // local redraw is needed.
        if (App.getInstance().getToken() != null) {
            getMemberInfo();
        } else {
            showPerson();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in initData so the bus stops delivering events to a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
