/*
 * Customer service page with a back button, a dial action for the service phone, a QQ chat link
 * and a list of help rows. All clicks go through the one onClick. The back, dial and QQ cases act
 * in place. Each help row instead stores an activity class in page, and that class is started
 * after the switch. initData dereferences titleBar, so the view fields must already be bound to
 * fragment_kf when it runs.
 */
package com.example.nzkjcdz.ui.kf.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.ui.question.activity.BillActivity;
import com.example.nzkjcdz.ui.question.activity.ChargecalculationActivity;
import com.example.nzkjcdz.ui.question.activity.ChargingchargeActivity;
import com.example.nzkjcdz.ui.question.activity.Chargingrecord;
import com.example.nzkjcdz.ui.question.activity.DevelopmentsiteActivity;
import com.example.nzkjcdz.ui.question.activity.IsCharingActivity;
import com.example.nzkjcdz.ui.question.activity.JdtActivity;
import com.example.nzkjcdz.ui.question.activity.JumpGunActivity;
import com.example.nzkjcdz.ui.question.activity.LookGunActivity;
import com.example.nzkjcdz.ui.question.activity.NewWeChatActivity;
import com.example.nzkjcdz.ui.question.activity.NoCodeActivity;
import com.example.nzkjcdz.ui.question.activity.NonetworkActivity;
import com.example.nzkjcdz.ui.question.activity.NotChargingActivity;
import com.example.nzkjcdz.ui.question.activity.NotaccountActivity;
import com.example.nzkjcdz.ui.question.activity.OfferActivity;
import com.example.nzkjcdz.ui.question.activity.OpeninghoursActivity;
import com.example.nzkjcdz.ui.question.activity.RequestrefundActivity;
import com.example.nzkjcdz.ui.question.activity.StopChargingActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 客服中心: 客服电话, QQ客服, 充电疑难问答
 */
public class KfFragment extends BaseFragment {

    TitleBarLayout titleBar;
    /**
     * Its text holds the QQ number; onClick keeps only the digits.
     */
    TextView tv_qq;
    LinearLayout ll_kf_call;
    RelativeLayout rl_one;
    RelativeLayout rl_jumpgun;
    RelativeLayout rl_Lockgun;
    RelativeLayout rl_Stopcharging;
    RelativeLayout rl_nocode;
    RelativeLayout rl_Nonetwork;
    RelativeLayout rl_Requestrefund;
    RelativeLayout rl_bill;
    RelativeLayout rl_Notaccount;
    RelativeLayout rl_Chargingrecord;
    RelativeLayout rl_newwechat;
    RelativeLayout rl_Chargingcharge;
    RelativeLayout rl_Chargecalculation;
    RelativeLayout rl_Developmentsite;
    RelativeLayout rl_Openinghours;
    RelativeLayout rl_ischarging;
    RelativeLayout rl_Offer;
    RelativeLayout rl_jdt;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_kf;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("客服中心");
        titleBar.setBackVisibility(View.VISIBLE);
        // The fragment itself is the back button's listener, and the click is handled in onClick.
        titleBar.setBackOnClick(this);
    }

    @Override
    public void onClick(View view) {
        // Stays null for the cases handled in place and for any id not listed, so nothing is
        // started after the switch.
        Class<?> page = null;
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishing the host activity closes the whole customer service screen, not just
                // this fragment.
                getActivity().finish();
                break;
            case R.id.ll_kf_call://拨打客服电话
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Constants.TELEPHONE)));
                break;
            case R.id.btn_kf_qq://QQ客服
                // Removes every non-digit, e.g. a label such as "QQ: 12345" becomes "12345".
                String qq = tv_qq.getText().toString().replaceAll("[^0-9]", "");//tv_qq 中的号码
                try {
                    // Only an installed app that registers the mqqwpa scheme can handle this
                    // Intent. If none does, startActivity throws ActivityNotFoundException, and
                    // the catch shows an install prompt.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq)));
                } catch (ActivityNotFoundException e) {
                    showToast("请先安装QQ");
                }
                break;
            // Each help row id picks exactly one activity class here, and the start call after the
            // switch uses it.
            case R.id.rl_one:
                page = NotChargingActivity.class;
                break;
            case R.id.rl_jdt:
                page = JdtActivity.class;
                break;
            case R.id.rl_jumpgun:
                page = JumpGunActivity.class;
                break;
            case R.id.rl_Lockgun:
                page = LookGunActivity.class;
                break;
            case R.id.rl_Stopcharging:
                page = StopChargingActivity.class;
                break;
            case R.id.rl_nocode:
                page = NoCodeActivity.class;
                break;
            case R.id.rl_Nonetwork:
                page = NonetworkActivity.class;
                break;
            case R.id.rl_Requestrefund:
                page = RequestrefundActivity.class;
                break;
            case R.id.rl_bill:
                page = BillActivity.class;
                break;
            case R.id.rl_Notaccount:
                page = NotaccountActivity.class;
                break;
            case R.id.rl_Chargingrecord:
                page = Chargingrecord.class;
                break;
            case R.id.rl_newwechat:
                page = NewWeChatActivity.class;
                break;
            case R.id.rl_Chargingcharge:
                page = ChargingchargeActivity.class;
                break;
            case R.id.rl_Chargecalculation:
                page = ChargecalculationActivity.class;
                break;
            case R.id.rl_Developmentsite:
                page = DevelopmentsiteActivity.class;
                break;
            case R.id.rl_Openinghours:
                page = OpeninghoursActivity.class;
                break;
            case R.id.rl_ischarging:
                page = IsCharingActivity.class;
                break;
            case R.id.rl_Offer:
                page = OfferActivity.class;
                break;
        }
        // Reached with a class only for help-row ids; the Intent is built from the host activity's
        // context.
        if (page != null) {
            startActivity(new Intent(getActivity(), page));
        }
    }
}
