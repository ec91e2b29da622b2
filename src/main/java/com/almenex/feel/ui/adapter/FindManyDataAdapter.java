/*
 * Adapter that shows one item_find_layout row per string in the given list, so the row count
 * always equals the list size; MyViewHolder looks up the row's text view once when the row is
 * created.
 */
package com.almenex.feel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.almenex.feel.R;

import java.util.ArrayList;

public class FindManyDataAdapter extends RecyclerView.Adapter {
    ArrayList<String> getList;
    Context context;

    public FindManyDataAdapter(ArrayList<String> getList, Context context) {
        this.getList = getList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_find_layout, null);
        MyViewHolder viewHolder = new MyViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; the list is read live, so its current size is used on
        // every call.
        return getList.size();
    }

    private void initView(View view) {
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitleText;

        /**
         * The lookup runs once per inflated row, and the result is reused each time RecyclerView
         * recycles the holder.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTitleText = itemView.findViewById(R.id.text);
        }
    }
}
