/*
 * FAQ page on what to do when the gun trips mid-charge.
 */
package com.example.nzkjcdz.ui.question.activity;

public class JumpGunActivity extends QuestionAnswerActivity {

    public JumpGunActivity() {
        super("充电时跳枪怎么办?",
                "跳枪后本次充电会自动结束并按实际电量结算。请检查充电枪连接后重新扫码开始充电。");
    }
}
