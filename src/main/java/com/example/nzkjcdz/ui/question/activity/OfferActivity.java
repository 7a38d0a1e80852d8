/*
 * FAQ entry on where promotions appear, rendered by QuestionAnswerActivity.
 */
package com.example.nzkjcdz.ui.question.activity;

public class OfferActivity extends QuestionAnswerActivity {

    public OfferActivity() {
        super("有哪些优惠活动?",
                "优惠活动会在首页和站点详情中公布, 参加活动的站点会显示优惠标识。");
    }
}
