/*
 * FAQ entry on station opening hours, rendered by QuestionAnswerActivity.
 */
package com.example.nzkjcdz.ui.question.activity;

public class OpeninghoursActivity extends QuestionAnswerActivity {

    public OpeninghoursActivity() {
        super("充电站几点开放?",
                "多数站点全天开放, 部分站点有运营时间限制, 请以站点详情中显示的开放时间为准。");
    }
}
