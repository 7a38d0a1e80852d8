/*
 * Builds the charging help menu screen: a fragment whose title bar shows a back arrow and whose
 * eighteen tappable rows each open a separate activity for one question.
 * QuestionFragment_ViewBinding fills the view fields and routes every row tap into onClick, so the
 * fields are null until that binding has run and again after it is unbound. onClick then switches
 * on the tapped view's id and starts the matching activity with an explicit intent that carries no
 * extras.
 */
package com.example.nzkjcdz.ui.question.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.fragment.BaseFragment;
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
 * 充电疑难问
 */
public class QuestionFragment extends BaseFragment {
    /**
     * Every field below is set by QuestionFragment_ViewBinding from the layout returned by
     * getLayoutResource, and is set back to null by its unbind, so none of them may be used before
     * binding or after unbinding.
     */
    @BindView(R.id.titleBar)
    TitleBarLayout mTitleBar;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_jumpgun)
    RelativeLayout rl_jumpgun;
    @BindView(R.id.rl_Lockgun)
    RelativeLayout rl_Lockgun;
    @BindView(R.id.rl_Stopcharging)
    RelativeLayout rl_Stopcharging;
    @BindView(R.id.rl_nocode)
    RelativeLayout rl_nocode;
    @BindView(R.id.rl_Nonetwork)
    RelativeLayout rl_Nonetwork;
    @BindView(R.id.rl_Requestrefund)
    RelativeLayout rl_Requestrefund;
    @BindView(R.id.rl_bill)
    RelativeLayout rl_bill;
    @BindView(R.id.rl_Notaccount)
    RelativeLayout rl_Notaccount;
    @BindView(R.id.rl_Chargingrecord)
    RelativeLayout rl_Chargingrecord;
    @BindView(R.id.rl_newwechat)
    RelativeLayout rl_newwechat;
    @BindView(R.id.rl_Chargingcharge)
    RelativeLayout rl_Chargingcharge;
    @BindView(R.id.rl_Chargecalculation)
    RelativeLayout rl_Chargecalculation;
    @BindView(R.id.rl_Developmentsite)
    RelativeLayout rl_Developmentsite;
    @BindView(R.id.rl_Openinghours)
    RelativeLayout rl_Openinghours;
    @BindView(R.id.rl_ischarging)
    RelativeLayout rl_ischarging;
    @BindView(R.id.rl_Offer)
    RelativeLayout rl_Offer;
    @BindView(R.id.rl_jdt)
    RelativeLayout rl_jdt;
    /**
     * Supplies the layout that the binding looks up ids in; every id bound in this class must
     * exist in it, or binding throws before initData can run.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.question_fragment;
    }

    /**
     * Reads mTitleBar, so it relies on the binding having already filled that field.
     */
    @Override
    protected void initData() {
        mTitleBar.setTitle("充电疑难问答");
        mTitleBar.setBackVisibility(View.VISIBLE);
        // Hands this fragment to the title bar as its back listener, which is how a click can
        // reach the iv_back case in onClick even though that id is not in the @OnClick list.
        mTitleBar.setBackOnClick(this);
    }
    /**
     * Single handler for every row and for the back button: it reads the clicked view's id and
     * starts the matching screen, for example a tap on rl_bill starts BillActivity.
     */
    @Override
    @OnClick({R.id.rl_one,R.id.rl_jumpgun,R.id.rl_Lockgun,R.id.rl_Stopcharging,R.id.rl_nocode,
            R.id.rl_Nonetwork,R.id.rl_Requestrefund,R.id.rl_bill,R.id.rl_Notaccount,R.id.rl_Chargingrecord,
            R.id.rl_newwechat,R.id.rl_Chargingcharge,R.id.rl_Chargecalculation,R.id.rl_Developmentsite,
            R.id.rl_Openinghours,R.id.rl_ischarging,R.id.rl_Offer,R.id.rl_jdt})
    public void onClick(View view){
        // There is no default branch, so a view whose id has no case is ignored without error.
        switch (view.getId()){
            // The only case that leaves the screen: it finishes the host activity instead of
            // opening a new one, so it assumes the fragment is still attached when clicked.
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Every case below follows the same steps: it builds an explicit intent from the host
            // activity to one activity class and starts it, with no extras and no result expected.
            case R.id.rl_one:
                Intent rl_one=new Intent(getActivity(), NotChargingActivity.class);
                startActivity(rl_one);
                break;
            case R.id.rl_jdt:
                Intent rl_jdt=new Intent(getActivity(), JdtActivity.class);
                startActivity(rl_jdt);
                break;
            case R.id.rl_jumpgun:
                Intent rl_jumpgun=new Intent(getActivity(), JumpGunActivity.class);
                startActivity(rl_jumpgun);
                break;
            // The row bound as rl_Lockgun opens LookGunActivity; the row id and the class name
            // differ, so search by the class when tracing this screen.
            case R.id.rl_Lockgun:
                Intent rl_Lockgun=new Intent(getActivity(), LookGunActivity.class);
                startActivity(rl_Lockgun);
                break;
            case R.id.rl_Stopcharging:
                Intent rl_Stopcharging=new Intent(getActivity(), StopChargingActivity.class);
                startActivity(rl_Stopcharging);
                break;
            case R.id.rl_nocode:
                Intent rl_nocode=new Intent(getActivity(), NoCodeActivity.class);
                startActivity(rl_nocode);
                break;
            case R.id.rl_Nonetwork:
                Intent rl_Nonetwork=new Intent(getActivity(), NonetworkActivity.class);
                startActivity(rl_Nonetwork);
                break;
            case R.id.rl_Requestrefund:
                Intent rl_Requestrefund=new Intent(getActivity(), RequestrefundActivity.class);
                startActivity(rl_Requestrefund);
                break;
            case R.id.rl_bill:
                Intent rl_bill=new Intent(getActivity(), BillActivity.class);
                startActivity(rl_bill);
                break;
            case R.id.rl_Notaccount:
                Intent rl_Notaccount=new Intent(getActivity(), NotaccountActivity.class);
                startActivity(rl_Notaccount);
                break;
            case R.id.rl_Chargingrecord:
                Intent rl_Chargingrecord=new Intent(getActivity(), Chargingrecord.class);
                startActivity(rl_Chargingrecord);
                break;
            case R.id.rl_newwechat:
                Intent rl_newwechat=new Intent(getActivity(), NewWeChatActivity.class);
                startActivity(rl_newwechat);
                break;
            case R.id.rl_Chargingcharge:
                Intent rl_Chargingcharge=new Intent(getActivity(), ChargingchargeActivity.class);
                startActivity(rl_Chargingcharge);
                break;
            case R.id.rl_Chargecalculation:
                Intent rl_Chargecalculation=new Intent(getActivity(), ChargecalculationActivity.class);
                startActivity(rl_Chargecalculation);
                break;
            case R.id.rl_Developmentsite:
                Intent rl_Developmentsite=new Intent(getActivity(), DevelopmentsiteActivity.class);
                startActivity(rl_Developmentsite);
                break;
            case R.id.rl_Openinghours:
                Intent rl_Openinghours=new Intent(getActivity(), OpeninghoursActivity.class);
                startActivity(rl_Openinghours);
                break;
            // rl_ischarging opens the activity spelled IsCharingActivity.
            case R.id.rl_ischarging:
                Intent rl_ischarging=new Intent(getActivity(), IsCharingActivity.class);
                startActivity(rl_ischarging);
                break;
            case R.id.rl_Offer:
                Intent rl_Offer=new Intent(getActivity(), OfferActivity.class);
                startActivity(rl_Offer);
                break;
        }
    }
}
