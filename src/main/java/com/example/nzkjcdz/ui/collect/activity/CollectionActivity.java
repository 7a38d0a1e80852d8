/*
 * Shows the user's saved stations in a list. Each time the page comes to the front it posts the
 * token to the myCollectionTwo interface and parses the reply into AllSiteInfo. Each station gets
 * a distance and a travel time before the adapter is filled. Tapping a row opens
 * SiteDetailActivity with that station's id, name and vending-machine flag. The 40102 code clears
 * the user status and shows a dialog instead of the list.
 */
package com.example.nzkjcdz.ui.collect.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.activity.SiteDetailActivity;
import com.example.nzkjcdz.ui.site.adapter.SiteListAdapter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * 我的收藏 (myCollectionTwo), 点击进入站点详情; 回到本页时重新加载
 */
public class CollectionActivity extends BaseActivity {
    private TitleBarLayout titleBar;
    private TextView tv_empty;
    private SiteListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        tv_empty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        titleBar.setTitle("我的收藏");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        mAdapter = new SiteListAdapter(this, recyclerView, R.layout.item_site_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // The item comes from the adapter's current data, so it reflects the last successful
            // load.
            SiteInfo site = mAdapter.getItem(position);
            Intent intent = new Intent(this, SiteDetailActivity.class);
            // id is sent as a String extra, so the detail page must read it as a string.
            intent.putExtra("siteId", String.valueOf(site.id));
            intent.putExtra("name", site.name);
            intent.putExtra("izHaveVendingMachine", site.izHaveVendingMachine);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        // Loading here rather than in initData fetches the list again every time the page returns
        // to the front, for example after coming back from the detail page.
        super.onResume();
        getCollection();
    }

    private void getCollection() {
        // Both callbacks dismiss this dialog as their first step, so it closes whether the request
        // fails or answers.
        LoadUtils.showWaitProgress(this, "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(RequestURL.myCollectionTwo).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("我的收藏", response);
                        try {
                            AllSiteInfo info = new Gson().fromJson(response, AllSiteInfo.class);
                            // failReason is compared as a string, with "0" meaning success. A null
                            // failReason falls through to the generic failure toast. An empty
                            // reply makes Gson return null, and the exception from reading it is
                            // caught below with the same toast.
                            if ("0".equals(info.failReason)) {
                                ArrayList<SiteInfo> list = new ArrayList<>();
                                // A missing stations array is treated as an empty list, so the
                                // empty hint still shows.
                                if (info.stations != null) {
                                    list.addAll(info.stations);
                                }
                                for (SiteInfo site : list) {
                                    // Missing coordinates default to "0" so parsing does not fail;
                                    // a non-numeric string would throw and end in the failure
                                    // toast.
                                    String x = site.x == null ? "0" : site.x;
                                    String y = site.y == null ? "0" : site.y;
                                    // Utils.getDistance returns a string, which is parsed back to
                                    // a double here.
                                    site.distance = Double.parseDouble(Utils.getDistance(new LatLng(Double.valueOf(x), Double.valueOf(y))));
                                    // Time is distance / 30 * 60 in Double.toString form, e.g. a
                                    // distance of 15 gives "30.0".
                                    site.time = Double.toString((site.distance / 30) * 60);
                                }
                                mAdapter.setData(list);
                                // The empty hint shows only when a successful reply held no
                                // stations, and it is hidden otherwise.
                                tv_empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                            } else if ("40102".equals(info.failReason)) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(CollectionActivity.this);
                            } else {
                                showToast("获取收藏失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取收藏失败,请稍后再试!");
                        }
                    }
                }).star(http);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; setBackOnClick(this) routes its click here.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
