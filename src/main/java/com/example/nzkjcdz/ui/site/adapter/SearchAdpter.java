/*
 * Binds SearchInfo results to RecyclerView rows that show a name. A result of type 1 shows the
 * name in a highlight color followed by the text " 附近的站点", and any other type shows the plain
 * name.
 */
package com.example.nzkjcdz.ui.site.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.ui.site.bean.SearchInfo;

public class SearchAdpter extends BGARecyclerViewAdapter<SearchInfo> {
    public SearchAdpter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SearchInfo model) {
        TextView tv_name = helper.getView(R.id.tv_name);
        // String.valueOf turns a null name into "null" before encoding, so htmlEncode never
        // receives null.
        if (model.type == 1) {
            // escape the name so it is shown as text, not parsed as markup
            String content = "<span><font color=\"#41CE85\">" + TextUtils.htmlEncode(String.valueOf(model.name)) + "</span>";
            tv_name.setText(Html.fromHtml(content + " 附近的站点"));
        } else {
            helper.setText(R.id.tv_name, model.name);
        }

    }
}
