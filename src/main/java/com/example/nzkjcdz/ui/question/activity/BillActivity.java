/*
 * FAQ page on invoicing that passes a fixed question and answer to QuestionAnswerActivity.
 */
package com.example.nzkjcdz.ui.question.activity;

public class BillActivity extends QuestionAnswerActivity {

    public BillActivity() {
        super("如何开具发票?",
                "在个人中心点击我的发票, 选择抬头类型, 填写发票抬头和电子邮箱后申请开票, 电子发票将发送到您的邮箱。");
    }
}
