/*
 * Base for fixed FAQ pages: each subclass passes one question and one answer through its
 * no-argument constructor, and initData puts the question in the title bar and the answer in the
 * tv_answer body.
 */
package com.example.nzkjcdz.ui.question.activity;

import android.view.View;
import android.widget.TextView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.view.TitleBarLayout;

/**
 * 充电疑难问答的回答页: 标题为问题, 正文为简短回答
 */
public abstract class QuestionAnswerActivity extends BaseActivity {

    private final String question;
    private final String answer;

    /**
     * Both strings are fixed at construction, before the activity's views exist, so initData can
     * read them later without any intent extras.
     */
    protected QuestionAnswerActivity(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected View getTitleBar() {
        return findViewById(R.id.titleBar);
    }

    @Override
    protected void initData() {
        TitleBarLayout titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle(question);
        titleBar.setBackVisibility(View.VISIBLE);
        titleBar.setBackOnClick(this);
        TextView tv_answer = findViewById(R.id.tv_answer);
        tv_answer.setText(answer);
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow, registered through setBackOnClick in initData, closes the page; any
        // other click is ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
