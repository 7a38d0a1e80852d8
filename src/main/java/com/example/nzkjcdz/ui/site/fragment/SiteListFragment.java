/*
 * Shows the charging stations of the selected city as a list, or as a text list of coordinates in
 * map mode, with sort, distance and filter options. getSiteList fetches the city's stations, works
 * out a distance and time for each, and keeps them unfiltered in mOriginalList. It runs on the
 * first network request, on pull-to-refresh and on each non-home CityEvent. screenList rebuilds
 * the visible list from that copy using the current distanceInfo, sortInt and screens. The onClick
 * dialogs change those three values and call it again. The fragment registers with EventBus in
 * initData and unregisters in onDestroyView.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.adapter.SiteListAdapter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.DistanceInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.ui.site.util.SiteScreen;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 找桩: 所选城市的站点列表, 可排序、按距离和条件筛选, 可切换到地图(以坐标列表代替)
 */
public class SiteListFragment extends BaseFragment {
    RelativeLayout mViewEmpty;
    TextView mTvListKey;
    Button mBtnListClear;
    RecyclerView mRecyclerView;
    LinearLayout ll_list;
    LinearLayout ll_fragment;
    RefreshLayout mRefreshLayout;
    Button bt_city;
    RadioGroup mRgComment;
    ImageView iv_amap;
    TextView tv_xian;
    RadioButton rb_sort;
    TextView tv_prompt;
    LinearLayout ll_site_stake;
    RadioButton rb_home;

    private static final String[] SORTS = {"智能排序", "离我最近", "价格最低"};
    private static final String[] SCREENS = {"免费停车", "免费优惠", "有空闲"};
    /**
     * City used for the first request and shown on bt_city until a CityEvent replaces it.
     */
    private String cityName = "广州市";
    private SiteListAdapter mAdapter;
    /**
     * Unfiltered stations from the last successful response; every screenList call filters a fresh
     * copy of it, so changing options never needs a refetch.
     */
    private List<SiteInfo> mOriginalList = new ArrayList<>();
    /**
     * Index into SORTS and the sort code passed to SiteScreen: 0 keeps server order, 1 sorts by
     * distance, 2 sorts by price.
     */
    private int sortInt = 1;//离我最近
    private DistanceInfo distanceInfo;//null 为全市
    /**
     * Same order as SCREENS; passed to SiteScreen as its parking, discount and free-count flags.
     */
    private boolean[] screens = new boolean[3];//免费停车, 免费优惠, 有空闲
    /**
     * True shows the coordinate text instead of the list and empty view.
     */
    private boolean isMap;
    private TextView tv_map;//地图(站点坐标)

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_site_list;
    }

    @Override
    protected void initData() {
        // Missing arguments or a missing flag start the fragment in list mode.
        isMap = getArguments() != null && getArguments().getBoolean("isMap");
        bt_city.setText(cityName);
        mAdapter = new SiteListAdapter(getActivity(), mRecyclerView, R.layout.item_site_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            SiteInfo site = mAdapter.getItem(position);
            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
            intent.putExtra("siteId", String.valueOf(site.id));
            intent.putExtra("name", site.name);
            intent.putExtra("izHaveVendingMachine", site.izHaveVendingMachine);
            // The "tag" extra is only added when Utils.isAllTimeOpen reports tag 1; otherwise the
            // detail page gets no tag at all.
            if (Utils.isAllTimeOpen(site).tag == 1) {
                intent.putExtra("tag", "1");
            }
            startActivity(intent);
        });
        // Only pull-to-refresh is used, and it refetches the whole city list rather than paging.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> getSiteList());
        iv_amap.setOnClickListener(this);
        mBtnListClear.setOnClickListener(this);
        // Map mode is a scroll view built here with height 0 and weight 1, so it fills the space
        // left in ll_fragment. screenList reaches it through tv_map's parent, so tv_map must stay
        // its direct child.
        ScrollView scrollView = new ScrollView(getActivity());
        tv_map = new TextView(getActivity());
        tv_map.setPadding(30, 30, 30, 30);
        scrollView.addView(tv_map);
        scrollView.setVisibility(View.GONE);
        ll_fragment.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Needed for onCityEvent; onDestroyView removes the registration again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getNetworkRequest() {
        getSiteList();
    }

    private void getSiteList() {
        JsonObject jsonObject = new JsonObject();
        // The "全国" city choice is sent to the server as "中国"; any other name is sent unchanged.
        jsonObject.addProperty("position", cityName.equals("全国") ? "中国" : cityName);
        String interfaceName = RequestURL.isBoss ? RequestURL.queryAllGlobalSearch : RequestURL.queryGlobalSearch;
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(interfaceName).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        // When the refresh layout is gone, the view updates are skipped, but the
                        // toast is still shown.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                            tv_prompt.setText("连接失败,请稍后再试!");
                            tv_prompt.setVisibility(View.VISIBLE);
                        }
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("站点列表(找桩)", jsonObject.toString() + "       " + response);
                        // Exits before any view is touched, which also skips parsing the response.
                        if (mRefreshLayout == null) {//页面已销毁
                            return;
                        }
                        mRefreshLayout.finishRefresh();
                        try {
                            AllSiteInfo info = new Gson().fromJson(response, AllSiteInfo.class);
                            // failReason is compared as the string "0" here; any other value keeps
                            // the previous list and only shows a toast.
                            if ("0".equals(info.failReason)) {
                                tv_prompt.setVisibility(View.GONE);
                                // A missing stations array becomes an empty list, so screenList
                                // shows the empty view instead of failing.
                                mOriginalList = info.stations != null ? info.stations : new ArrayList<SiteInfo>();
                                for (SiteInfo site : mOriginalList) {
                                    // Missing coordinates count as "0". x is passed as the first
                                    // LatLng argument, matching the "latitude, longitude" label
                                    // built in screenList.
                                    String x = site.x == null ? "0" : site.x;
                                    String y = site.y == null ? "0" : site.y;
                                    site.distance = Double.parseDouble(Utils.getDistance(new LatLng(Double.valueOf(x), Double.valueOf(y))));
                                    // Time is distance divided by 30, times 60; for example a
                                    // distance of 15 gives (15/30)*60 = 30.0.
                                    site.time = Double.toString((site.distance / 30) * 60);
                                }
                                screenList();
                            } else {
                                showToast("获取数据失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取数据失败,请稍后再试!");
                        }
                    }
                }).star(http);
    }

    /** 按当前的距离、筛选、排序显示列表或地图 */
    private void screenList() {
        // SiteScreen returns a new list, so filtering and sorting never change mOriginalList.
        List<SiteInfo> list = SiteScreen.screen(mOriginalList, distanceInfo, sortInt, screens[0], screens[1], screens[2]);
        mAdapter.setData(list);
        // The text lists each station that passed the filters, so map mode follows the same
        // filters and sort as the list.
        StringBuilder map = new StringBuilder(cityName + " 站点位置 (纬度, 经度)\n");
        for (SiteInfo site : list) {
            map.append("\n").append(site.name).append(": ").append(site.x).append(", ").append(site.y);
        }
        tv_map.setText(map.toString());
        ((View) tv_map.getParent()).setVisibility(isMap ? View.VISIBLE : View.GONE);
        ll_list.setVisibility(!isMap && !list.isEmpty() ? View.VISIBLE : View.GONE);
        mViewEmpty.setVisibility(!isMap && list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_list_key://搜索
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.bt_city://选择城市
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                // isHome false marks the pick as coming from this page; onCityEvent ignores areas
                // flagged isHome.
                intent.putExtra("isHome", false);
                startActivity(intent);
                break;
            case R.id.rb_sort:
            case R.id.ll_site_stake://排序
                new AlertDialog.Builder(getActivity()).setTitle("排序")
                        .setSingleChoiceItems(SORTS, sortInt, (dialog, which) -> {
                            sortInt = which;
                            rb_sort.setText(SORTS[which]);
                            dialog.dismiss();
                            screenList();
                        }).show();
                break;
            case R.id.rb_region:
            case R.id.ll_site_region://距离
                final String[] distances = getResources().getStringArray(R.array.distance);
                // Preselects the entry whose text matches the current distance name, or "全市" when
                // none is set. If nothing matches, item 0 stays selected.
                int checked = 0;
                for (int i = 0; i < distances.length; i++) {
                    if (distances[i].equals(distanceInfo == null ? "全市" : distanceInfo.name)) {
                        checked = i;
                    }
                }
                final RadioButton rb_region = getView().findViewById(R.id.rb_region);
                new AlertDialog.Builder(getActivity()).setTitle("距离")
                        .setSingleChoiceItems(distances, checked, (dialog, which) -> {
                            // Every choice creates a non-null DistanceInfo. Picking "全市" is still
                            // unlimited, because SiteScreen treats that name as no limit.
                            distanceInfo = new DistanceInfo();
                            distanceInfo.name = distances[which];
                            distanceInfo.isSelect = true;
                            rb_region.setText(distances[which]);
                            dialog.dismiss();
                            screenList();
                        }).show();
                break;
            case R.id.rb_screen:
            case R.id.ll_site_comment://筛选
                // Toggles go to a copy, so "取消" or dismissing the dialog leaves screens unchanged;
                // only "确定" commits them.
                final boolean[] choice = screens.clone();
                new AlertDialog.Builder(getActivity()).setTitle("筛选")
                        .setMultiChoiceItems(SCREENS, choice, (dialog, which, isChecked) -> choice[which] = isChecked)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (dialog, which) -> {
                            screens = choice;
                            screenList();
                        }).show();
                break;
            case R.id.btn_list_clear://清除筛选条件
                // Resets distance and filters, but keeps sortInt and the sort button text.
                distanceInfo = null;
                screens = new boolean[3];
                ((RadioButton) getView().findViewById(R.id.rb_region)).setText("全市");
                screenList();
                break;
            case R.id.iv_amap://地图
                // Only the display mode changes; the current stations are redrawn without a new
                // request.
                isMap = true;
                screenList();
                break;
            case R.id.rb_home://列表
                isMap = false;
                screenList();
                break;
        }
    }

    /**
     * Delivered on the main thread, so views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        Areas info = event.getInfo();
        if (info.isHome) {//首页的城市
            return;
        }
        cityName = info.name;
        bt_city.setText(cityName);
        // The wait dialog is closed by whichever getSiteList callback runs.
        LoadUtils.showWaitProgress(getActivity(), "");
        getSiteList();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are torn down, so no CityEvent reaches this fragment after
        // its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
