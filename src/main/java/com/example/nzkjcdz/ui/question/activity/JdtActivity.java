/*
 * FAQ page on a charging progress bar that seems stuck.
 */
package com.example.nzkjcdz.ui.question.activity;

public class JdtActivity extends QuestionAnswerActivity {

    public JdtActivity() {
        super("充电进度条不动怎么办?",
                "电量接近充满时充电功率会自动降低, 进度变化会变慢。若长时间不变, 请重新进入充电页面查看。");
    }
}
