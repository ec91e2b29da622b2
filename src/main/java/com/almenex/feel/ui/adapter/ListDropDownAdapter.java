/*
 * Adapter for a list of strings with at most one highlighted row. setCheckItem stores the chosen
 * position and asks the list to redraw, and getView colours each row by comparing its position
 * with it. The list is held as passed in.
 */
package com.almenex.feel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.almenex.feel.R;

import java.util.List;

/**
 * 下拉菜单里的一列文字，选中的一项高亮
 */
public class ListDropDownAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    /**
     * -1 matches no position, so no row is highlighted until setCheckItem is called.
     */
    private int checkItemPosition = -1;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(list.get(position));
        // The colour is set on every bind because a recycled view keeps its last colour. With
        // checkItemPosition 2, row 2 gets the accent colour, and that same view reused for row 5
        // turns dark again.
        text.setTextColor(ContextCompat.getColor(context, position == checkItemPosition ? R.color.ui_accent : R.color.ui_text_dark));
        return convertView;
    }
}
