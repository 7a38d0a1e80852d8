/*
 * Sends a free-form request and shows the server's answer. The user types an interface name and a
 * JSON body; the body field starts prefilled with the current token. send trims both fields and
 * passes them to HttpSocket unparsed, and the callbacks write either the raw reply or a
 * connection-failure text into the result view.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.JsonObject;

/**
 * 自定义请求: 输入接口名称和JSON内容发送, 显示服务器的回复
 */
public class CustomrRequestActivity extends BaseActivity {

    private EditText et_request_name;
    private EditText et_request_json;
    private TextView tv_request_result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customr_request;
    }

    @Override
    protected View getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("自定义请求");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        et_request_name = findViewById(R.id.et_request_name);
        et_request_json = findViewById(R.id.et_request_json);
        tv_request_result = findViewById(R.id.tv_request_result);
        findViewById(R.id.btn_request_send).setOnClickListener(this);
        //默认带上当前token
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        et_request_json.setText(jsonObject.toString());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_request_send:
                send();
                break;
        }
    }

    private void send() {
        String name = et_request_name.getText().toString().trim();
        String json = et_request_json.getText().toString().trim();
        // Only an empty name blocks sending. An empty body is replaced by "{}".
        if (TextUtils.isEmpty(name)) {
            showToast("接口名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(json)) {
            json = "{}";
        }
        LoadUtils.showWaitProgress(this, "请求中...");
        HttpSocket httpSocket = new HttpSocket();
        // The name goes straight into setInterfaceName, and the body is not checked for valid
        // JSON. Whatever the server returns is shown unchanged.
        httpSocket.setInterfaceName(name)
                .setContentJson(json)
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        // The failure text goes into the result view rather than a toast, and it
                        // replaces any earlier reply.
                        tv_request_result.setText("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("自定义请求", response);
                        // A null response shows an empty result instead of the text "null".
                        tv_request_result.setText(response == null ? "" : response);
                    }
                }).star(httpSocket);
    }
}
