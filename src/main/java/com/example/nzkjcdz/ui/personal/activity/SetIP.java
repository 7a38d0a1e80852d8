/*
 * A hidden settings screen that lets the user override the stored server address, port and seller
 * number kept in shared preferences under the keys "url", "port" and "sellerno". initData labels
 * the title bar and writes each currently stored value into its input's hint. The save button
 * writes back only the fields that were filled in, then calls finishActivity. The title-bar menu
 * opens the custom-request screen when a token exists, and the login screen otherwise.
 */
package com.example.nzkjcdz.ui.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;

public class SetIP extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_ip;
    }

    @Override
    protected View getTitleBar() {
        return null;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("隐藏页");
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        titleBar.setMenu("自定义请求");
        titleBar.setMenuVisibility(View.VISIBLE);
        titleBar.setOnClickListener(this);

        // SPUtils returns these strings from shared preferences; a null (never saved) value leaves
        // that field's hint unchanged.
        String port = SPUtils.getSharedStringData(App.getInstance(), "port");
        String url = SPUtils.getSharedStringData(App.getInstance(), "url");
        String sellerno = SPUtils.getSharedStringData(App.getInstance(), "sellerno");
        if (port!=null){
            etPort.setHint("请输入端口号，当前端口号为："+port);
        }
        if (url!=null){
            etIp.setHint("请输入IP，当前 IP 为："+url);
        }
        if (sellerno!=null){
            etSellerno.setHint("请输入商家号，当前商家号为："+sellerno);
        }
    }

    @BindView(R.id.et_ip)
    EditText etIp;
    @BindView(R.id.et_port)
    EditText etPort;
    @BindView(R.id.btn_save_login_out)
    Button btnSaveLoginOut;
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_sellerno)
    EditText etSellerno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    @OnClick({R.id.et_ip,R.id.et_port,R.id.btn_save_login_out,R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save_login_out:
                // Blank fields are skipped, so saving never overwrites a stored value with an
                // empty one; e.g. entering only an IP updates "url" while "port" and "sellerno"
                // keep their old values.
                if (etPort.getText().toString().length() != 0) {
                    SPUtils.setSharedStringData(App.getInstance(), "port", etPort.getText().toString());
                }
                if (etIp.getText().toString().length() != 0){
                    SPUtils.setSharedStringData(App.getInstance(), "url",  etIp.getText().toString());
                }
                if (etSellerno.getText().toString().length()!=0){
                    SPUtils.setSharedStringData(App.getInstance(), "sellerno",  etSellerno.getText().toString());
                }
                Utils.out("重启app了","");
                finishActivity();
                break;
            // iv_back is not in the @OnClick list, so this case depends on the listener handed to
            // titleBar.setBackOnClick(this).
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_menu:
                // A null token means no session, so the user is sent to LoginActivity instead of
                // CustomrRequestActivity.
                if (App.getInstance().getToken() != null) {
                    startActivity(new Intent(App.getInstance(), CustomrRequestActivity.class));
                } else {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                }
                break;
            default:
                break;
        }
    }

}
