/*
 * Adapter that shows one row per FindallBean.DataBean city entry, each row holding an image loaded
 * by Glide and two text lines for the name and the pinyin value. The list is held by reference
 * rather than copied, so changes to it appear only after the owner notifies the adapter.
 * MyViewHolder looks up the three views once per inflated row.
 */
package com.almenex.feel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.ui.meet.bean.FindallBean;

import java.util.ArrayList;

public class City_SelectAdapter extends RecyclerView.Adapter {
    ArrayList<FindallBean.DataBean> getList;
    Context context;

    public City_SelectAdapter(ArrayList<FindallBean.DataBean> getList, Context context) {
        this.getList = getList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_city_select_layout, null);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // The image address is the base URL constant with the item's path appended, e.g. a ci_path
        // of "a.png" becomes BASE_URL + "a.png", so the path must be relative to that base.
        Glide.with(context).load(URLConstant.BASE_URL + getList.get(position).getCi_path()).into(viewHolder.mItemImageCity);
        viewHolder.mTextCity.setText(getList.get(position).getCi_name());
        viewHolder.mTextCapitalCity.setText(getList.get(position).getCi_pinyin());
    }

    @Override
    public int getItemCount() {
        return getList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mItemImageCity;
        private TextView mTextCity;
        private TextView mTextCapitalCity;

        public MyViewHolder(View itemView) {
            super(itemView);
            mItemImageCity = itemView.findViewById(R.id.city_item_image);
            mTextCity = itemView.findViewById(R.id.city_text);
            mTextCapitalCity = itemView.findViewById(R.id.city_text_capital);
        }
    }
}
