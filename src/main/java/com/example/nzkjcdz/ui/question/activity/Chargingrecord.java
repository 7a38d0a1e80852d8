/*
 * FAQ page telling the user where charging records can be viewed.
 */
package com.example.nzkjcdz.ui.question.activity;

public class Chargingrecord extends QuestionAnswerActivity {

    public Chargingrecord() {
        super("在哪里查看充电记录?",
                "每次充电结束后都会生成账单, 在订单页面即可查看充电记录及其详情。");
    }
}
