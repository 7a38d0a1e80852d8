/*
 * Binds a list of sort options to item_list_sort rows, showing each name and marking checked items
 * green with a visible tick; the list is held by reference, so edits to it show after
 * notifyDataSetChanged.
 */
package com.example.nzkjcdz.utils.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.nzkjcdz.R;

import java.util.List;

/**
 * 排序选项: 名称, 选中的一项绿色并带勾
 */
public class ListSortAdapter extends BaseAdapter {
    private Context mContext;
    private List<ListSortInfo> mList;

    public ListSortAdapter(Context context, List<ListSortInfo> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ListSortInfo getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so both the colour and the tick visibility are set
        // on every bind; otherwise a row would keep the previous item's look.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_sort, parent, false);
        }
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        TextView tv_check = convertView.findViewById(R.id.tv_check);
        ListSortInfo info = mList.get(position);
        tv_name.setText(info.name);
        if (info.isChecked) {
            tv_name.setTextColor(Color.parseColor("#30B458"));
            tv_check.setVisibility(View.VISIBLE);
        } else {
            tv_name.setTextColor(Color.parseColor("#757575"));
            // INVISIBLE rather than GONE keeps the tick's space in the row.
            tv_check.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}
