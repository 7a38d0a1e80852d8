/*
 * FAQ page on how to ask for a charging station to be built.
 */
package com.example.nzkjcdz.ui.question.activity;

public class DevelopmentsiteActivity extends QuestionAnswerActivity {

    public DevelopmentsiteActivity() {
        super("如何申请建设充电站?",
                "如有场地希望建设充电站, 请通过客服中心的电话联系我们, 我们会安排专人与您沟通。");
    }
}
