/*
 * FAQ page on how to confirm that charging is in progress.
 */
package com.example.nzkjcdz.ui.question.activity;

public class IsCharingActivity extends QuestionAnswerActivity {

    public IsCharingActivity() {
        super("如何确认正在充电?",
                "开始充电后首页会出现充电悬浮球, 点击即可进入充电页面查看实时电量、时长和费用。");
    }
}
