/*
 * Hosts the single Fragment from createFragment in the fl_content container of a shared host
 * layout.
 */
package com.example.nzkjcdz.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.example.nzkjcdz.R;

/**
 * 承载单个Fragment的Activity
 */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the earlier fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, createFragment()).commit();
        }
    }

    /** 要显示的Fragment */
    protected abstract Fragment createFragment();
}
