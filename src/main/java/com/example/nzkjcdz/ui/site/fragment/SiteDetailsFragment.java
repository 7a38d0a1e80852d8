/*
 * Station detail page. It reads siteId, name, the vending flag and tag from the host activity's
 * intent, then loads the station through queryStationDatil and fills the views in showStation,
 * keeping the result in station for later clicks. Click handling gates most actions on a login
 * token and on tag. Each action fetches its own data (price stages, parking locks, reservation
 * rules) and shows it in an AlertDialog. Collecting, lowering a lock and reserving go through
 * post, which checks only failReason and then runs a success callback. Every network callback
 * hides the wait progress first and turns parse errors into toasts.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.money.bean.AmountMoneyInfo;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.site.activity.TerminalDetailsActivity;
import com.example.nzkjcdz.ui.site.adapter.ParkinglockListAdapter;
import com.example.nzkjcdz.ui.site.adapter.PriceDetailsAdapter;
import com.example.nzkjcdz.ui.site.adapter.ReservationAdapter;
import com.example.nzkjcdz.ui.site.bean.EarthLockInfo;
import com.example.nzkjcdz.ui.site.bean.JsonReservation;
import com.example.nzkjcdz.ui.site.bean.PriceDetailsInfo;
import com.example.nzkjcdz.ui.site.bean.StationDetailsInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 站点详情: 信息来自 queryStationDatil; 收藏、纠错、客服、扫码、车位锁、预约、导航、价格详情
 */
public class SiteDetailsFragment extends BaseFragment {
    Banner mBanner;
    TextView tv_site_name;
    RatingBar rating_bar;
    TextView tv_branch;
    TextView tv_address;
    TextView tv_distance;
    TextView tv_price;
    TextView tv_electricity;
    TextView tv_subsidy;
    TextView tv_servicePrice;
    TextView tv_appointPrice;
    TextView tv_parkingPrice;
    TextView tv_company;
    TextView tv_call;
    TextView tv_time;
    TextView tv_frequency;
    LinearLayout ll_discount;
    TextView tv_text_discount;
    TextView tv_vending_machine;
    TextView tv_arrow;
    TextView tv_fast_number;
    TextView piletotalcount;
    TextView totalcount;
    TextView tv_distance_two;
    RelativeLayout rl_collection;
    ImageView iv_collection;
    RelativeLayout rl_site_fix_error;
    RelativeLayout rl_kf;
    RelativeLayout rl_scan;
    RelativeLayout rl_Parkinglock;
    RelativeLayout rl_Reservation;

    /**
     * Station id from the intent, sent as stationId in every request on this page.
     */
    private String siteId;
    /**
     * Compared with the constant on the left side of equals, so a missing extra (null) never
     * matches.
     */
    private String tag;//"1" 站点升级中
    /**
     * Null until the detail reply arrives. Clicks that need it (call, collect, navigate,
     * frequency) do nothing before then.
     */
    private StationDetailsInfo.Station station;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_site_details;
    }

    /**
     * Fills in what the intent already knows so the page is not blank while the detail request
     * runs. showStation later overwrites these with the real values.
     */
    @Override
    protected void initData() {
        Intent intent = getActivity().getIntent();
        siteId = intent.getStringExtra("siteId");
        tag = intent.getStringExtra("tag");
        tv_site_name.setText(intent.getStringExtra("name"));
        // The boolean extra defaults to false when absent, which shows "无".
        tv_vending_machine.setText(intent.getBooleanExtra("izHaveVendingMachine", false) ? "有" : "无");
        // Default icon until izCollect is known from the reply.
        iv_collection.setImageResource(R.drawable.site_details_uncollected);
        // ACTION_DIAL only opens the dialer with the number filled in. Without a loaded phone
        // number the tap is ignored.
        tv_call.setOnClickListener(v -> {
            if (station != null && !TextUtils.isEmpty(station.phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + station.phone)));
            }
        });
    }

    /**
     * Loads the station details. Success needs failReason 0 and a station object; otherwise the
     * server message or a generic text is toasted.
     */
    @Override
    protected void getNetworkRequest() {
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stationId", siteId);
        // App.getToken() is null for a logged-out user (the click handlers test for this), and it
        // is sent as is.
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(RequestURL.queryStationDatil).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("站点详情", response);
                        // Any exception below lands in the catch and shows the generic failure
                        // toast. This includes number parsing inside showStation.
                        try {
                            StationDetailsInfo info = new Gson().fromJson(response, StationDetailsInfo.class);
                            if (info.failReason == 0 && info.station != null) {
                                if (tv_site_name != null) {//页面还在
                                    showStation(info.station);
                                }
                            } else {
                                showToast(info.message != null ? info.message : "获取数据失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取数据失败,请稍后再试!");
                        }
                    }
                }).star(http);
    }

    /**
     * Copies the reply into the views and remembers it in station. It is called from the response
     * callback only after the tv_site_name check.
     */
    private void showStation(StationDetailsInfo.Station s) {
        station = s;
        final ArrayList<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(s.photopath)) {
            images.add(s.photopath.contains("http://") ? s.photopath : "http://" + RequestURL.URL + s.photopath);
        }
        // The banner hands image loading to Universal Image Loader with the shared banner options.
        mBanner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                ImageLoader.getInstance().displayImage(path.toString(), imageView, ImageLoadUtils.getBannerNormalOptions());
            }
        });
        // An empty list is passed when there is no photo.
        mBanner.setImages(images);
        mBanner.start();
        tv_site_name.setText(s.name);
        rating_bar.setRating(s.score);
        tv_branch.setText(s.city);
        tv_address.setText(s.address);
        // Missing coordinates fall back to "0". Utils.getDistance returns a string for this
        // LatLng, which is parsed back to a double shown in km. A non-numeric x or y throws and is
        // caught by the response handler.
        double distance = Double.parseDouble(Utils.getDistance(new LatLng(Double.valueOf(s.x == null ? "0" : s.x), Double.valueOf(s.y == null ? "0" : s.y))));
        tv_distance.setText(distance + "km");
        // Travel time assumes 30 km/h: 15 km gives 15 / 30 * 60 = 30, shown as "约30分钟".
        tv_distance_two.setText("约" + Math.round(distance / 30 * 60) + "分钟");
        tv_price.setText(s.price);
        tv_electricity.setText(s.electricityPrice);
        tv_servicePrice.setText(s.servicePrice);
        tv_subsidy.setText(TextUtils.isEmpty(s.discount) ? "无" : s.discount);
        tv_appointPrice.setText(s.appointPrice + "元");
        // Null, or a value that parses to zero, shows "免费". Otherwise it shows something like
        // "1.5元/小时". A non-numeric value throws and is caught by the response handler.
        tv_parkingPrice.setText(s.parkingPrice == null || Double.parseDouble(s.parkingPrice) == 0 ? "免费" : s.parkingPrice + "元/小时");
        // The discount row is hidden when there is no discount text, so the "无" set above appears
        // only in tv_subsidy.
        ll_discount.setVisibility(TextUtils.isEmpty(s.discount) ? View.GONE : View.VISIBLE);
        tv_text_discount.setText(s.discount);
        tv_company.setText(s.company);
        tv_call.setText(s.phone);
        // A range such as "08:00-22:00" needs both times. If either one is empty, the station is
        // shown as open all day.
        tv_time.setText(TextUtils.isEmpty(s.openTime) || TextUtils.isEmpty(s.closeTime) ? "全天开放" : s.openTime + "-" + s.closeTime);
        tv_frequency.setText(s.frequency + "次");
        // The reply value replaces the vending flag that initData set from the intent.
        tv_vending_machine.setText(s.izHaveVendingMachine ? "有" : "无");
        tv_fast_number.setText(s.fastNumber + "个");
        piletotalcount.setText(String.valueOf(s.freeNumber));
        totalcount.setText(String.valueOf(s.totalcount));
        // The icon follows the server's collected flag, which collect later toggles.
        iv_collection.setImageResource(s.izCollect ? R.drawable.site_details_collected : R.drawable.site_details_uncollected);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_collection://收藏 / 取消收藏
                // No token means the user is not logged in, so LoginActivity opens instead.
                // Collecting also waits for station so that the current izCollect is known.
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (station != null) {
                    collect(!station.izCollect);
                }
                break;
            case R.id.rl_site_fix_error://纠错
                // Shows only a thank-you toast; no report is sent.
                showToast("感谢您的反馈,我们会尽快核实!");
                break;
            case R.id.rl_kf://客服
                startActivity(new Intent(getActivity(), KfActivity.class));
                break;
            case R.id.rl_scan://扫码充电
                // Tag "1" blocks scanning and reserving with a toast before the login check runs.
                if ("1".equals(tag)) {
                    showToast("站点升级中，请选择其他站点");
                } else if (App.getInstance().getToken() != null) {
                    startActivity(new Intent(getActivity(), ScanActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_Parkinglock://车位锁
                if (App.getInstance().getToken() != null) {
                    // Parking locks need login, like collecting, but skip the tag check.
                    getLocks();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_Reservation://预约
                if ("1".equals(tag)) {
                    showToast("站点升级中，请选择其他站点");
                } else if (App.getInstance().getToken() != null) {
                    getReservationRules();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.btn_nav://导航
                if (station != null) {
                    try {
                        // Opens a map app through a geo URI, with x as latitude and y as
                        // longitude, e.g. "geo:22.5,113.9?q=" plus the encoded name. The catch
                        // covers the case where no app handles the URI.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + station.x + "," + station.y + "?q=" + Uri.encode(station.name))));
                    } catch (Exception e) {
                        showToast("未找到地图应用");
                    }
                }
                break;
            case R.id.rl_frequency://充电次数
                if (station != null) {
                    showToast("本站已累计充电" + station.frequency + "次");
                }
                break;
            case R.id.ll_details_price://价格详情
                // Price details are fetched on every tap without a login check. The request
                // carries only stationId.
                getPriceDetails();
                break;
        }
    }

    /** 发请求, 回复只读 failReason/message; 成功时执行 onSuccess */
    private void post(String interfaceName, JsonObject jsonObject, final Runnable onSuccess) {
        LoadUtils.showWaitProgress(getActivity(), "");
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(interfaceName).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        // interfaceName doubles as the log tag.
                        Utils.out(interfaceName, response);
                        try {
                            // Read with org.json rather than Gson because only failReason and
                            // message matter. A missing failReason throws JSONException and ends
                            // in the catch.
                            JSONObject result = new JSONObject(response);
                            int failReason = result.getInt("failReason");
                            if (failReason == 0) {
                                // The success callback runs before the toast, so callers update
                                // local state first. If the callback throws, the catch shows the
                                // failure toast instead.
                                onSuccess.run();
                                // The server message is preferred; "操作成功" is used only when the
                                // key is absent.
                                showToast(result.optString("message", "操作成功"));
                            } else if (failReason == 40102) {
                                // failReason 40102 clears the stored user status and shows
                                // DialogUtils.show20Dialog. The success callback is skipped.
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast(result.optString("message", "请求失败,请稍后再试!"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("请求失败,请稍后再试!");
                        }
                    }
                }).star(http);
    }

    /**
     * Calls collect when isCollect is true and cancelCollect otherwise. station.izCollect and the
     * icon switch only on success, so a failed request leaves both unchanged.
     */
    private void collect(final boolean isCollect) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("stationId", siteId);
        post(isCollect ? RequestURL.collect : RequestURL.cancelCollect, jsonObject, () -> {
            station.izCollect = isCollect;
            if (iv_collection != null) {
                iv_collection.setImageResource(isCollect ? R.drawable.site_details_collected : R.drawable.site_details_uncollected);
            }
        });
    }

    /** 价格详情: 每把枪一行, 点击进入枪详情 */
    private void getPriceDetails() {
        // Unlike the detail request, no token is sent. Success needs failReason 0, a pilelist and
        // a still-attached activity; anything else gives one generic toast.
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stationId", siteId);
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(RequestURL.queryElectPriceDatil).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("价格详情", response);
                        try {
                            PriceDetailsInfo info = new Gson().fromJson(response, PriceDetailsInfo.class);
                            if (info.failReason == 0 && info.pilelist != null && getActivity() != null) {
                                showPriceDetails(info.pilelist);
                            } else {
                                showToast("获取价格详情失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取价格详情失败,请稍后再试!");
                        }
                    }
                }).star(http);
    }

    /**
     * Builds a RecyclerView inside an AlertDialog. Row positions index straight into pilelist
     * because the adapter was given that same list.
     */
    private void showPriceDetails(final List<PriceDetailsInfo.Pilelist> pilelist) {
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        PriceDetailsAdapter adapter = new PriceDetailsAdapter(recyclerView, R.layout.item_price_details);
        recyclerView.setAdapter(adapter);
        adapter.setData(pilelist);
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("价格详情").setView(recyclerView)
                .setNegativeButton("关闭", null).show();
        // Tapping a row starts the gun detail page for that pile and gun, then closes the dialog
        // so it is not left behind.
        adapter.setOnRVItemClickListener((parent, itemView, position) -> {
            PriceDetailsInfo.Pilelist gun = pilelist.get(position);
            Intent intent = new Intent(getActivity(), TerminalDetailsActivity.class);
            intent.putExtra("pileno", gun.pileno);
            intent.putExtra("gunno", gun.gunno);
            intent.putExtra("siteId", siteId);
            startActivity(intent);
            dialog.dismiss();
        });
    }

    /** 车位锁: 选中一个后降下 */
    private void getLocks() {
        // There are three outcomes. A non-empty lock list opens the chooser. An empty or missing
        // list with failReason 0 reports that there are no locks. Any other failReason shows a
        // failure toast.
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("stationId", siteId);
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(RequestURL.earthLockTwo).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("地锁", response);
                        try {
                            EarthLockInfo info = new Gson().fromJson(response, EarthLockInfo.class);
                            // A null getActivity() means the fragment is detached, so no dialog is
                            // built.
                            if (info.failReason == 0 && info.locks != null && !info.locks.isEmpty() && getActivity() != null) {
                                showLocks(info.locks);
                            } else if (info.failReason == 0) {
                                showToast("该站点暂无车位锁");
                            } else {
                                showToast("获取车位锁失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取车位锁失败,请稍后再试!");
                        }
                    }
                }).star(http);
    }

    /**
     * Lock names are wrapped in AmountMoneyInfo.money so ParkinglockListAdapter can show them.
     * items and locks share indexes, and the positive button relies on this to map a checked item
     * back to its lock id.
     */
    private void showLocks(final List<EarthLockInfo.Lock> locks) {
        final List<AmountMoneyInfo> items = new ArrayList<>();
        for (EarthLockInfo.Lock lock : locks) {
            AmountMoneyInfo item = new AmountMoneyInfo();
            item.money = lock.name;
            items.add(item);
        }
        GridView gridView = new GridView(getActivity());
        // Three columns, so 7 locks fill rows of 3, 3 and 1.
        gridView.setNumColumns(3);
        final ParkinglockListAdapter adapter = new ParkinglockListAdapter(getActivity(), R.layout.item_parkinglock);
        gridView.setAdapter(adapter);
        adapter.setData(items);
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            // Single choice: every item is unchecked except the tapped one, then the data is reset
            // so the grid redraws.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).isChecked = i == position;
            }
            adapter.setData(items);
        });
        new AlertDialog.Builder(getActivity()).setTitle("车位锁").setView(gridView)
                .setNegativeButton("取消", null)
                .setPositiveButton("降下地锁", (d, which) -> {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).isChecked) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("token", App.getInstance().getToken());
                            jsonObject.addProperty("stationId", siteId);
                            jsonObject.addProperty("lockId", locks.get(i).id);
                            post(RequestURL.toDownLock, jsonObject, () -> {
                            });
                            return;
                        }
                    }
                    // Reached only when nothing is checked. AlertDialog buttons close the dialog
                    // anyway, so the user has to reopen it to choose.
                    showToast("请选择车位锁");
                }).show();
    }

    /** 预约: 选择时长后预约一把空闲枪 */
    private void getReservationRules() {
        // Needs the token. failReason 0 with rules opens the duration chooser. 40102 clears the
        // user status and shows show20Dialog, as post does. Anything else toasts the server
        // message or a default.
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("stationId", siteId);
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(RequestURL.bespeakGunInfo).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("预约规则", response);
                        try {
                            JsonReservation info = new Gson().fromJson(response, JsonReservation.class);
                            if (info.getFailReason() == 0 && info.getRules() != null && getActivity() != null) {
                                showReservation(info);
                            } else if (info.getFailReason() == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(getActivity());
                            } else {
                                showToast(info.getMessage() != null ? info.getMessage() : "获取预约信息失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取预约信息失败,请稍后再试!");
                        }
                    }
                }).star(http);
    }

    /**
     * Rules are shown three per row and picked one at a time through isChecked, the same way as
     * the lock grid.
     */
    private void showReservation(final JsonReservation reservation) {
        final List<JsonReservation.RulesBean> rules = reservation.getRules();
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(3);
        final ReservationAdapter adapter = new ReservationAdapter(getActivity(), R.layout.item_reservation);
        gridView.setAdapter(adapter);
        adapter.setData(rules);
        adapter.setOnItemChildClickListener((parent, childView, position) -> {
            for (int i = 0; i < rules.size(); i++) {
                rules.get(i).isChecked = i == position;
            }
            adapter.setData(rules);
        });
        new AlertDialog.Builder(getActivity()).setTitle("预约充电").setView(gridView)
                .setNegativeButton("取消", null)
                .setPositiveButton("预约", (d, which) -> {
                    // The first checked rule's time string is sent unchanged as the time field to
                    // reservationDrive.
                    for (JsonReservation.RulesBean rule : rules) {
                        if (rule.isChecked) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("token", App.getInstance().getToken());
                            jsonObject.addProperty("stationId", siteId);
                            jsonObject.addProperty("time", rule.getTime());
                            post(RequestURL.reservationDrive, jsonObject, () -> {
                                // On success, the whole rules reply is stored as the app's
                                // appointment, and IsCharing("2") is posted on the default
                                // EventBus for listening pages.
                                App.getInstance().setAppointment(reservation);
                                EventBus.getDefault().post(new IsCharing("2"));
                            });
                            return;
                        }
                    }
                    // As with locks, if nothing is selected the only result is a toast.
                    showToast("请选择预约时长");
                }).show();
    }
}
