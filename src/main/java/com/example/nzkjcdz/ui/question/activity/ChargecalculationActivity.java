/*
 * FAQ page explaining how a charge total is built from periods and rates.
 */
package com.example.nzkjcdz.ui.question.activity;

public class ChargecalculationActivity extends QuestionAnswerActivity {

    public ChargecalculationActivity() {
        super("充电费用如何计算?",
                "充电费用 = 各时段充电电量 x (该时段电费单价 + 服务费单价), 按实际充入电量计算。");
    }
}
