/*
 * FAQ entry on ending a charge, passed to QuestionAnswerActivity for display.
 */
package com.example.nzkjcdz.ui.question.activity;

public class StopChargingActivity extends QuestionAnswerActivity {

    public StopChargingActivity() {
        super("如何结束充电?",
                "在充电页面点击结束充电即可, 车辆充满后也会自动结束。结束后账单会自动生成。");
    }
}
