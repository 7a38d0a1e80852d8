/*
 * FAQ page on removing a charging gun that stays locked in place.
 */
package com.example.nzkjcdz.ui.question.activity;

public class LookGunActivity extends QuestionAnswerActivity {

    public LookGunActivity() {
        super("充电枪锁住拔不出来怎么办?",
                "请先确认已在App中结束充电, 再按下充电枪上的按键拔枪。部分车辆需先解锁车门。仍拔不下请联系客服。");
    }
}
