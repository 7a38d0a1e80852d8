/*
 * Lets the user pick a city from a server list and reports the choice to EventBus subscribers. On
 * open, getCityList posts an empty JSON object to the city-list interface and fills the ListView
 * with city names. Tapping a row copies that city's name and coordinates into a new Areas, sets
 * isHome from the "isHome" extra (false by default), posts it in a CityEvent and closes the
 * screen.
 */
package com.example.nzkjcdz.ui.site.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.CityListInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: 点击城市发送 CityEvent (isHome 取自 extra "isHome") 并关闭
 */
public class CityPickerActivity extends BaseActivity {
    private TitleBarLayout titleBar;
    private ListView lv_city;
    /**
     * Replaced by the server list on success; the adapter's names are built from it in the same
     * order, so a row position is also an index into this list.
     */
    private List<Areas> cities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_picker;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        lv_city = findViewById(R.id.lv_city);
        titleBar.setTitle("选择城市");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        lv_city.setOnItemClickListener((parent, view, position, id) -> {
            // Before a successful reply the list has no adapter and no rows, so this runs only on
            // rows that came from cities.
            Areas city = cities.get(position);
            // A fresh Areas carries only name, x, y and the isHome flag, so setting the flag never
            // changes the entry held in cities.
            Areas areas = new Areas();
            areas.name = city.name;
            areas.x = city.x;
            areas.y = city.y;
            areas.isHome = getIntent().getBooleanExtra("isHome", false);
            EventBus.getDefault().post(new CityEvent(areas));
            finish();
        });
        // Starts the request once the list and its click handler are ready.
        getCityList();
    }

    private void getCityList() {
        LoadUtils.showWaitProgress(this, "");
        HttpSocket http = new HttpSocket();
        // The request body is an empty JSON object, "{}".
        http.setInterfaceName(RequestURL.cityList).setContentJson(new JsonObject().toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("城市列表", response);
                        try {
                            CityListInfo info = new Gson().fromJson(response, CityListInfo.class);
                            if (info.failReason == 0 && info.cities != null) {
                                // A null cities field counts as a failure below, so the list is
                                // not replaced with null.
                                cities = info.cities;
                                List<String> names = new ArrayList<>();
                                for (Areas city : cities) {
                                    names.add(city.name);
                                }
                                lv_city.setAdapter(new ArrayAdapter<>(CityPickerActivity.this, android.R.layout.simple_list_item_1, names));
                            } else {
                                // On failure the old list stays, and on first load it is empty.
                                showToast("获取城市列表失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取城市列表失败,请稍后再试!");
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
