/*
 * FAQ entry for a top-up not yet credited, displayed through QuestionAnswerActivity.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NotaccountActivity extends QuestionAnswerActivity {

    public NotaccountActivity() {
        super("充值未到账怎么办?",
                "充值结果可能有短暂延迟, 请稍后刷新我的钱包。长时间未到账请保留付款凭证并联系客服。");
    }
}
