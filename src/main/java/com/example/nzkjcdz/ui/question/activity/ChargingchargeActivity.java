/*
 * FAQ page on how charging fees are taken from the account balance.
 */
package com.example.nzkjcdz.ui.question.activity;

public class ChargingchargeActivity extends QuestionAnswerActivity {

    public ChargingchargeActivity() {
        super("充电费用如何扣除?",
                "充电结束后费用自动从账户余额中扣除。余额不足时订单为未支付, 可在订单页面查看。");
    }
}
