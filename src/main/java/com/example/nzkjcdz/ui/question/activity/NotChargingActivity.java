/*
 * FAQ entry for charging that fails after plugging in, displayed through QuestionAnswerActivity.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NotChargingActivity extends QuestionAnswerActivity {

    public NotChargingActivity() {
        super("插枪后无法充电怎么办?",
                "请确认充电枪已插好、车辆处于可充电状态且账户余额充足, 然后重新扫码。仍无法充电请联系客服。");
    }
}
