/*
 * FAQ entry explaining the refund steps, passed to QuestionAnswerActivity for display.
 */
package com.example.nzkjcdz.ui.question.activity;

public class RequestrefundActivity extends QuestionAnswerActivity {

    public RequestrefundActivity() {
        super("如何申请退款?",
                "进入我的钱包, 点击申请退款, 确认金额后提交。退款将按充值途径原路退回, 可能分多笔到账。");
    }
}
