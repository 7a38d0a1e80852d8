/*
 * Fetches the seller message list for the current token and shows each message as a two-line row
 * of title and content, with an empty-state view when the list is empty. initData binds the views
 * and calls getMsg, whose response callback parses the reply into MessageInfo and hands the
 * reports to showMsg. showMsg also writes each displayed message id into the local MessageDBInfo
 * table, adding only ids not already stored there, so the table becomes the set of messages
 * already shown.
 */
package com.example.nzkjcdz.ui.msg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.msg.bean.MessageInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表 (querySellerMessageTwo); 显示过的消息id存入数据库, 首页的未读红点只提示新消息
 */
public class MsgActivity extends BaseActivity {
    private TitleBarLayout titleBar;
    private ListView lv_msg;
    private TextView tv_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar = findViewById(R.id.titleBar);
        lv_msg = findViewById(R.id.lv_msg);
        tv_empty = findViewById(R.id.tv_empty);
        titleBar.setTitle("消息");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        getMsg();
    }

    /**
     * A wait dialog is shown before the request, and both callbacks dismiss it first, so it is
     * closed on a connection failure, a failReason code or a parse exception alike.
     */
    private void getMsg() {
        LoadUtils.showWaitProgress(this, "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket http = new HttpSocket();
        http.setInterfaceName(RequestURL.querySellerMessage).setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("消息列表", response);
                        try {
                            MessageInfo info = new Gson().fromJson(response, MessageInfo.class);
                            // failReason 0 is success, and a null list is swapped for an empty one
                            // so showMsg still runs and shows the empty view. 40102 clears the
                            // stored user state and opens a dialog from DialogUtils. Any other
                            // code, or a parse exception, ends in a toast.
                            if (info.failReason == 0) {
                                showMsg(info.messageReports != null ? info.messageReports : new ArrayList<MessageInfo.MessageReports>());
                            } else if (info.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(MsgActivity.this);
                            } else {
                                showToast("获取消息失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("获取消息失败,请稍后再试!");
                        }
                    }
                }).star(http);
    }

    private void showMsg(List<MessageInfo.MessageReports> reports) {
        DaoSession daoSession = App.getInstance().daoSession;
        // Stored ids are loaded once before the loop. Rows inserted during the loop are not in
        // this list, so an id that appears twice in one response is inserted once for each
        // occurrence.
        List<MessageDBInfo> read = daoSession.getMessageDBInfoDao().loadAll();
        List<Map<String, String>> rows = new ArrayList<>();
        for (MessageInfo.MessageReports msg : reports) {
            Map<String, String> row = new HashMap<>();
            row.put("title", msg.title);
            // Each '&' in sellerMessage becomes a line break, and a deadline line is appended. For
            // example, "A&B" with failureDate X shows as three lines: A, B, then 截至时间:X. A null
            // sellerMessage leaves only the deadline line.
            row.put("content", (msg.sellerMessage == null ? "" : msg.sellerMessage.replace("&", "\n")) + "\n截至时间:" + msg.failureDate);
            rows.add(row);
            boolean stored = false;
            // Compares every stored row against this message with a linear scan. equals is called
            // on the stored id, so getMsgId() must not be null for any stored row.
            for (MessageDBInfo dbInfo : read) {
                if (dbInfo.getMsgId().equals(msg.id)) {
                    stored = true;
                }
            }
            if (!stored) {
                // A null key lets greenDAO's autoincrement id assign the row number.
                daoSession.insert(new MessageDBInfo(null, msg.id));
            }
        }
        // The "title" and "content" keys map onto text1 and text2 of the platform's
        // simple_list_item_2 layout, in that order.
        lv_msg.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
        tv_empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
