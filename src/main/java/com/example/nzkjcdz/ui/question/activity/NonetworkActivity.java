/*
 * FAQ entry for piles without network, shown through the shared QuestionAnswerActivity layout.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NonetworkActivity extends QuestionAnswerActivity {

    public NonetworkActivity() {
        super("电桩没有网络怎么办?",
                "没有网络的电桩暂时无法使用, 请选择同一站点的其他空闲枪或附近的其他站点。");
    }
}
