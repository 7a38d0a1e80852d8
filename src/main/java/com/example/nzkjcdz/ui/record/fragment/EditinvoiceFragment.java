/*
 * Fragment screen that edits one saved invoice title. initData fills the form from extras on the
 * hosting activity's intent, and onClick reacts to the radio buttons and the two buttons.
 * Editinvoice checks the typed values, and Modifyinvoice sends them to the modifyInvoiceTitle
 * interface. Editinvoice copies the trimmed text into fields that Modifyinvoice reads, so it must
 * run first. invoiceRiseType (1 enterprise, 2 personal) and checked (1 or 0 from the switch) are
 * shared state: the listeners update them and the request sends them.
 */
package com.example.nzkjcdz.ui.record.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.constant.Constants;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.record.bean.JsonDeleteInvoice;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

//修改发票信息页面
public class EditinvoiceFragment extends BaseFragment {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.et_invoiceRise)
    EditText etInvoiceRise;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_dutyParagraph)
    EditText etDutyParagraph;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.bt_ok)
    Button bt_ok;
    @BindView(R.id.bt_cancel)
    Button bt_cancel;
    @BindView(R.id.tv_switch)
    Switch tv_switch;
    @BindView(R.id.enterprise_layout)
    LinearLayout enterpriseLayout;
    @BindView(R.id.rb_myself)
    RadioButton rbMyself;
    @BindView(R.id.rb_invoiceRise)
    RadioButton rbInvoiceRise;

    /**
     * Trimmed form values captured by Editinvoice and read by Modifyinvoice. They are null until
     * the first submit.
     */
    private String InvoiceRise;
    private String dutyParagraph;
    private String Email;
    /**
     * Mirrors the switch as a Boolean; the request sends checked instead.
     */
    private Boolean IsChecked;

    /**
     * Server id of the invoice title being edited, read from the intent and sent back unchanged.
     */
    private String id;
    private int checked;
    /**
     * 0 means no type has been chosen, and Editinvoice rejects it. initData sets it to 1 or 2 from
     * the intent, and the radio buttons change it afterwards.
     */
    private int invoiceRiseType=0;
    /**
     * Duty paragraph as first received from the intent, separate from the lower-case dutyParagraph
     * field above. Switching back to the enterprise option restores this value into the field.
     */
    private String DutyParagraph;

    @Override
    protected int getLayoutResource() {
        return R.layout.etitinvoice_fragment;
    }

    @Override
    protected void initData() {
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setTitle("修改发票信息");
        titleBar.setBackOnClick(this);

        // Extras come from the hosting activity's intent, so the activity must be started with
        // them. InvoiceRiseType and IsDefault are dereferenced without a null check, so both must
        // be present.
        Intent intent = getActivity().getIntent();
         id = intent.getStringExtra("id");

        String InvoiceRiseType = intent.getStringExtra("InvoiceRiseType");
        String IsDefault = intent.getStringExtra("IsDefault");
        String InvoiceRise = intent.getStringExtra("InvoiceRise");
         DutyParagraph = intent.getStringExtra("DutyParagraph");
        String Email = intent.getStringExtra("Email");


       // Null or empty extras leave the field as laid out. Without this check, ""+null would write
       // the text "null".
       if (InvoiceRise!=null&&!InvoiceRise.equals("")){

           etInvoiceRise.setText(""+InvoiceRise);
       }

       if (DutyParagraph!=null&&!DutyParagraph.equals("")){
           etDutyParagraph.setText(""+DutyParagraph);

       }

       if (Email!=null&&!Email.equals("")){
           etEmail.setText(""+Email);
       }

       // Only the exact string "GeRen" selects the personal type; any other string shows the
       // enterprise fields and sets type 1.
       if (InvoiceRiseType.equals("GeRen")){
           enterpriseLayout.setVisibility(View.GONE);
           rbMyself.setChecked(true);
           invoiceRiseType=2;
       }else{
           enterpriseLayout.setVisibility(View.VISIBLE);
           rbInvoiceRise.setChecked(true);
           invoiceRiseType=1;
       }

       // Only the exact string "true" marks the title as default. "True" or "1" would leave the
       // switch off and checked at 0.
       if (IsDefault.equals("true")){
           tv_switch.setChecked(true);
           IsChecked=true;
           checked=1;
       }else{
           tv_switch.setChecked(false);
           IsChecked=false;
           checked=0;
       }

        // Registered after the initial setChecked, so restoring the saved state does not pass
        // through the listener. Later toggles keep IsChecked and checked in step with the switch.
        tv_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                if (isChecked) {
                    IsChecked=true;
                    checked=1;
                } else {
                    IsChecked=false;
                    checked=0;

                }

            }
        });

    }

    @OnClick({R.id.enterprise_layout,R.id.bt_ok,R.id.rb_myself,R.id.rb_invoiceRise,R.id.bt_cancel})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow arrives here through setBackOnClick(this) in initData, since iv_back
            // is not in the @OnClick list.
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Clears only the three text fields; the chosen type and the default switch keep their
            // values.
            case R.id.bt_cancel:  //清空
                etInvoiceRise.setText("");
                etDutyParagraph.setText("");
                etEmail.setText("");
                break;
            case R.id.rb_invoiceRise://发票抬头--企业
                invoiceRiseType=1;
                enterpriseLayout.setVisibility(View.VISIBLE);
                // With no saved duty paragraph the field is left as it is, so text cleared by the
                // personal option stays empty.
                if (DutyParagraph==null||DutyParagraph.equals("")){

                }else{
                    etDutyParagraph.setText(""+DutyParagraph);
                }
                break;
            case R.id.rb_myself://发票抬头---个人
                invoiceRiseType=2;
                enterpriseLayout.setVisibility(View.GONE);
                // Clearing the field means a personal title is always submitted with an empty duty
                // paragraph.
                etDutyParagraph.setText("");
                break;
            case R.id.bt_ok:
                Editinvoice();
                break;
        }
    }
  //校验输入后提交修改
    private void Editinvoice() {
        // Values are trimmed, so a field holding only spaces counts as empty.
        InvoiceRise=etInvoiceRise.getText().toString().trim();
        dutyParagraph=etDutyParagraph.getText().toString().trim();
        Email=etEmail.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure with one toast. Example: an
        // enterprise title "A" with an empty duty paragraph and an empty email reports only the
        // duty paragraph, because that check comes before the email checks.
        if (invoiceRiseType==0){
            showToast("请选择抬头类型");
        }else  if (InvoiceRise.length() == 0) {
            showToast("发票抬头不能为空，请重新填写");
        } else if (invoiceRiseType == 1) {
            if (dutyParagraph.length() == 0) {
                showToast("企业纳税人识别号不能为空，请重新填写");
            } else if (Email.length() == 0) {
                showToast("电子邮箱不能为空，请重新填写");
            } else if (!Utils.isEmail(Email)) {
                showToast("电子邮箱格式不正确，请重新填写");
            } else {
               Modifyinvoice();
            }
        } else {
            if (Email.length() == 0) {
                showToast("电子邮箱不能为空，请重新填写");
            } else if (!Utils.isEmail(Email)) {
                showToast("电子邮箱格式不正确，请重新填写");
            } else {
                Modifyinvoice();
            }
        }
    }

    private void Modifyinvoice() {
        // Both callbacks close this wait dialog first, whatever the outcome.
        LoadUtils.showWaitProgress(getContext(), "正在修改发票,请稍后...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", Constants.SELLERNO);
        // The type is sent as a string, "1" or "2", while isDefault below is sent as the number
        // held in checked.
        jsonObject.addProperty("invoiceRiseTypeEnum",""+invoiceRiseType);
        jsonObject.addProperty("invoiceRise", ""+InvoiceRise);
        jsonObject.addProperty("id", id);
        // dutyParagraph comes from getText().toString().trim() in Editinvoice, so it is non-null
        // text here; an empty value is sent as an empty string.
        if (dutyParagraph.equals("")||dutyParagraph==null){
            jsonObject.addProperty("dutyParagraph", "");
        }else{
            jsonObject.addProperty("dutyParagraph",""+dutyParagraph);
        }

        jsonObject.addProperty("email", ""+Email);
        jsonObject.addProperty("isDefault", checked);

        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("modifyInvoiceTitle")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {

                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("修改失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String responseString) {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("修改发票成功!", responseString);
                        // A null reply is reported as a connection failure, with a different toast
                        // from an unreadable reply.
                        if (responseString != null) {
                            Gson gson = new Gson();
                            JsonDeleteInvoice jsonDeleteInvoice = null;
                            try {
                                // Parse errors are caught and logged, so the callback carries on
                                // with a null result instead of throwing.
                                jsonDeleteInvoice = gson.fromJson(responseString.trim(), new TypeToken<JsonDeleteInvoice>() {
                                }.getType());
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                            // failReason 0 means the change was accepted; otherwise the server
                            // message is shown and the page stays open. An empty or non-JSON reply
                            // is a failure.
                            if (jsonDeleteInvoice == null) {
                                showToast("修改失败,请稍后再试!");
                            } else if (jsonDeleteInvoice.getFailReason() == 0) {
                                // Posts IsCharing events with codes 105 and 106 to any EventBus
                                // subscribers, then shows the server's message and closes the
                                // activity.
                                EventBus.getDefault().post(new IsCharing("105"));
                                EventBus.getDefault().post(new IsCharing("106"));
                                showToast(jsonDeleteInvoice.getMessage() + "");
                                getActivity().finish();
                            } else {
                                // On a rejection the form stays filled, so the user can correct it
                                // and submit again.
                                showToast(""+jsonDeleteInvoice.getMessage());
                            }
                        } else {
                            showToast("连接失败,请稍后再试!");
                        }
                    }
                
}).star(socket);
    }




}
