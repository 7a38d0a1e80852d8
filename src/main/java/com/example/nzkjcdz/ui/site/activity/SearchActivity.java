/*
 * Searches stations as the user types and shows the matches, led by a header row for the typed
 * text. Every text change with a non-empty trimmed key sends a request. A reply is dropped unless
 * its key still matches the field, so an older reply cannot overwrite newer results. The interface
 * is chosen by RequestURL.isBoss. On success the stations list and the adapter rows are rebuilt
 * together: row 0 is a type-1 row holding the key, and rows 1 to n are type-0 rows for the
 * stations in order. Tapping a station row opens SiteDetailActivity with its id, name and
 * izHaveVendingMachine.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.adapter.SearchAdpter;
import com.example.nzkjcdz.ui.site.bean.AllSiteInfo;
import com.example.nzkjcdz.ui.site.bean.SearchInfo;
import com.example.nzkjcdz.ui.site.bean.SiteInfo;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索站点: 输入的内容发给 queryGlobalSearch, 第一行为 "xx 附近的站点", 其后为站点, 点击站点进入详情
 */
public class SearchActivity extends BaseActivity {
    private TitleBarLayout titleBar;
    private EditText et_search;
    private SearchAdpter mAdapter;
    /**
     * Kept in step with the adapter rows, shifted by one for the header row; both are reset
     * together when the key is cleared and rebuilt together on each accepted reply.
     */
    private List<SiteInfo> stations = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        et_search = findViewById(R.id.et_search);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        titleBar.setTitle("搜索");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        mAdapter = new SearchAdpter(recyclerView, R.layout.item_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener((parent, itemView, position) -> {
            // Row 0 is the header holding the typed text and opens nothing.
            if (position == 0) {//附近的站点
                return;
            }
            // The header offsets row positions by one, so tapping row 2 opens stations.get(1).
            SiteInfo site = stations.get(position - 1);
            Intent intent = new Intent(this, SiteDetailActivity.class);
            intent.putExtra("siteId", String.valueOf(site.id));
            intent.putExtra("name", site.name);
            intent.putExtra("izHaveVendingMachine", site.izHaveVendingMachine);
            startActivity(intent);
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                // Clearing the field empties both lists and sends no request.
                if (key.length() == 0) {
                    stations = new ArrayList<>();
                    mAdapter.setData(new ArrayList<SearchInfo>());
                } else {
                    search(key);
                }
            }
        });
    }

    private void search(final String key) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("position", key);
        // isBoss picks between the two search interfaces, and the body is the same for both.
        String interfaceName = RequestURL.isBoss ? RequestURL.queryAllGlobalSearch : RequestURL.queryGlobalSearch;
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(interfaceName).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("搜索", jsonObject.toString() + "       " + response);
                        // Typing "a" then "ab" sends two requests; a reply for "a" arriving
                        // afterwards fails this check and is dropped, whatever the arrival order.
                        if (!key.equals(et_search.getText().toString().trim())) {//已输入新的内容
                            return;
                        }
                        try {
                            AllSiteInfo info = new Gson().fromJson(response, AllSiteInfo.class);
                            // failReason is compared as the string "0" here.
                            if ("0".equals(info.failReason)) {
                                // A null station list becomes empty, so a search with no matches
                                // still shows the header row alone.
                                stations = info.stations != null ? info.stations : new ArrayList<SiteInfo>();
                                List<SearchInfo> rows = new ArrayList<>();
                                // The type-1 header row shows the key itself.
                                SearchInfo place = new SearchInfo();
                                place.type = 1;
                                place.name = key;
                                rows.add(place);
                                for (SiteInfo site : stations) {
                                    SearchInfo row = new SearchInfo();
                                    row.type = 0;
                                    row.name = site.name;
                                    rows.add(row);
                                }
                                mAdapter.setData(rows);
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
