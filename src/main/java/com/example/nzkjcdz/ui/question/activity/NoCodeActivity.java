/*
 * FAQ entry about an unscannable pile code; QuestionAnswerActivity renders both strings.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NoCodeActivity extends QuestionAnswerActivity {

    public NoCodeActivity() {
        super("电桩二维码无法扫描怎么办?",
                "请擦净二维码并对准扫码框, 光线不足时可打开闪光灯。仍无法识别请联系客服。");
    }
}
