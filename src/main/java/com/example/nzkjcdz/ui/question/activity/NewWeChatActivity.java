/*
 * Fixed FAQ entry that hands its question and answer text to QuestionAnswerActivity for display.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NewWeChatActivity extends QuestionAnswerActivity {

    public NewWeChatActivity() {
        super("更换微信号后怎么办?",
                "账户与手机号绑定, 更换微信号不影响账户余额。用原手机号登录即可, 充值时使用新的微信号支付。");
    }
}
