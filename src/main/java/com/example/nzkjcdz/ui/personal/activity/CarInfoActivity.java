/*
 * Lets the user choose a car model in two steps, brand first and then model, and submits the
 * choice to the server. A single ArrayAdapter backs the list, and the showTypes flag says whether
 * it currently holds brand names or model names; the item click handler and the back button both
 * branch on that flag. getBrands fills brands when the screen opens. A brand tap calls
 * getCarTypes, which swaps the list to that brand's models, and a model tap sets selected. save
 * then posts selected.carTypeId with the token and id, and on success posts RefreshMyEvent and
 * finishes.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.personal.bean.CarBrandInfo;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的爱车: 先选品牌再选车型, 保存到会员车辆 (extra "id" 为要修改的车辆, 没有时添加车辆)
 */
public class CarInfoActivity extends BaseActivity {

    private TextView tv_car_selected;
    /**
     * Adapter rows line up by position with brands or with carTypes, depending on showTypes. The
     * click handler indexes those lists by row position, so the adapter must be rebuilt in the
     * same order whenever either list changes.
     */
    private ArrayAdapter<String> adapter;
    private List<CarBrandInfo.Brand> brands = new ArrayList<>();
    private List<CarBrandInfo.CarType> carTypes = new ArrayList<>();
    private boolean showTypes;//列表当前显示车型
    /**
     * Stays set after going back to the brand list or opening another brand, so save submits the
     * last model tapped.
     */
    private CarBrandInfo.CarType selected;
    /**
     * Null when the intent has no "id" extra.
     */
    private String id;//车辆id

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    protected View getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        TitleBarLayout titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("我的爱车");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        tv_car_selected = findViewById(R.id.tv_car_selected);
        findViewById(R.id.btn_car_save).setOnClickListener(this);
        ListView lv_car = findViewById(R.id.lv_car);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv_car.setAdapter(adapter);
        lv_car.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The same row position means a model in carTypes when showTypes is true and a
                // brand in brands otherwise. A model tap only records the choice and shows the
                // brand plus model name; nothing is sent until the save button is pressed.
                if (showTypes) {
                    selected = carTypes.get(position);
                    tv_car_selected.setText("已选车型: " + selected.brandName + selected.carTypeName);
                } else {
                    // A brand tap does not switch the view right away. showTypes flips only when
                    // the model request succeeds, so a failed request leaves the brand list in
                    // place.
                    getCarTypes(brands.get(position).brandId);
                }
            }
        });
        getBrands();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back goes from the model list to the brand list using the brands already loaded,
                // with no new request. From the brand list, back closes the screen.
                if (showTypes) {//回到品牌列表
                    showBrands();
                } else {
                    finish();
                }
                break;
            case R.id.btn_car_save:
                save();
                break;
        }
    }

    /**
     * Rebuilds the rows from the cached brands in list order, which keeps row positions aligned
     * with brands for the click handler.
     */
    private void showBrands() {
        showTypes = false;
        adapter.clear();
        for (CarBrandInfo.Brand brand : brands) {
            adapter.add(brand.brandName);
        }
    }

    //车辆品牌
    private void getBrands() {
        // The request body is an empty JSON object and carries no token.
        LoadUtils.showWaitProgress(this, "");
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.carBrand)
                .setContentJson(new JsonObject().toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("车辆品牌", result);
                        try {
                            CarBrandInfo info = new Gson().fromJson(result, CarBrandInfo.class);
                            // Both failReason 0 and a non-null brands list are required. Otherwise
                            // brands keeps its earlier content, which starts empty, and a toast is
                            // shown.
                            if (info.failReason == 0 && info.brands != null) {
                                brands = info.brands;
                                showBrands();
                            } else {
                                showToast("获取车辆品牌失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            // A parse exception is only printed. The wait dialog is already
                            // dismissed, and the user sees no message.
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);
    }

    //品牌的车型
    private void getCarTypes(String brandId) {
        LoadUtils.showWaitProgress(this, "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("brandId", brandId);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.carBrandType)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("品牌车型", result);
                        try {
                            CarBrandInfo info = new Gson().fromJson(result, CarBrandInfo.class);
                            // carTypes, the adapter rows and showTypes change together only here,
                            // so the list shows models only while the flag says models.
                            if (info.failReason == 0 && info.carTypes != null) {
                                carTypes = info.carTypes;
                                showTypes = true;
                                adapter.clear();
                                for (CarBrandInfo.CarType type : carTypes) {
                                    adapter.add(type.carTypeName);
                                }
                            } else {
                                showToast("获取车型失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);
    }

    //保存车辆信息
    private void save() {
        // A model must have been tapped on this screen before anything is sent.
        if (selected == null) {
            showToast("请选择车型");
            return;
        }
        LoadUtils.showWaitProgress(this, "正在保存,请稍后...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("carTypeId", selected.carTypeId);
        jsonObject.addProperty("id", id);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName(RequestURL.updateCarInfo)
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("保存失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String result) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("修改车辆信息", result);
                        try {
                            CarBrandInfo info = new Gson().fromJson(result, CarBrandInfo.class);
                            // failReason 0 posts RefreshMyEvent so listeners reload, and then the
                            // screen closes. 40102 clears the user state and opens a dialog. Any
                            // other code shows the server's message field.
                            if (info.failReason == 0) {
                                showToast("保存成功");
                                EventBus.getDefault().post(new RefreshMyEvent(true));
                                finish();
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(CarInfoActivity.this);
                            } else {
                                showToast("" + info.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(httpSocket);
    }
}
