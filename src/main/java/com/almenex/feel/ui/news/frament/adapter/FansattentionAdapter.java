/*
 * Shows fans as rows of the shared single-attention layout, one FansAttentionBean.DataBean per
 * row, read through its unprefixed getters. onCreateViewHolder inflates a row and MyViewHolder
 * caches its views. onBindViewHolder fills them and loads a circular avatar from the server base
 * URL joined to the head path. The follow section is hidden, leaving the send button as the row's
 * only tap target, and taps go to the single listener set through setOnItemClick.
 */
package com.almenex.feel.ui.news.frament.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.ui.news.frament.bean.FansAttentionBean;

import java.util.ArrayList;

public class FansattentionAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself is kept, so the row count and bound data track it, but RecyclerView
     * only redraws after the caller notifies the adapter.
     */
    ArrayList<FansAttentionBean.DataBean> getList;
    Context context;
    private onItemClickLisitenter onItemClick;


    public FansattentionAdapter(ArrayList<FansAttentionBean.DataBean> getList,Context context) {
        this.getList = getList;
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.singleattention_layout_item, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Hidden on each bind, so a recycled row can never show the follow section.
        myHolder.lin_check_off.setVisibility(View.GONE);
        Glide.with(context)
                .load(URLConstant.BASE_URL + getList.get(position).getHeadpath())
                .apply(new RequestOptions().circleCrop())
                .into(myHolder.mImageTalk);
        myHolder.mNicknameTalk.setText(getList.get(position).getNickname());
        myHolder.mAgeAttention.setText(getList.get(position).getAge());
        String sex = getList.get(position).getSex();
        // A null sex, or an unmatched value, shows no gender icon.
        if ("男".equals(sex)) {
            myHolder.mGenderTalk.setImageResource(R.mipmap.male_match);
        } else if ("女".equals(sex)) {
            myHolder.mGenderTalk.setImageResource(R.mipmap.female_match);
        } else {
            myHolder.mGenderTalk.setImageDrawable(null);
        }
        myHolder.mLocationAttention.setText(getList.get(position).getCity());
        myHolder.mConstellationAttention.setText(getList.get(position).getConstellation());

        // The listener is replaced on every bind, so the position it reports belongs to the item
        // bound last.
        myHolder.mSendBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called with no null check, so a listener must be set before the first tap.
                onItemClick.onItemClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Every row comes from getList; an empty list shows no rows.
        return getList.size();
    }



    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        private ImageView mImageTalk;
        private TextView mNicknameTalk;
        private TextView mAgeAttention;
        private TextView mConstellationAttention;
        private TextView mLocationAttention;
        private ImageView mGenderTalk;
        private TextView mDateText;
        private Button mSendBt;
        private LinearLayout lin_check_off;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);

        }

        private void initView(View view) {

            mImageTalk = view.findViewById(R.id.talk_image);
            mNicknameTalk = view.findViewById(R.id.talk_nickname);
            mAgeAttention = view.findViewById(R.id.attention_age);
            mConstellationAttention = view.findViewById(R.id.attention_constellation);
            mLocationAttention = view.findViewById(R.id.attention_location);  //地址
            mGenderTalk = view.findViewById(R.id.talk_gender);   //性别
            mDateText = view.findViewById(R.id.text_date);  //聊天数据
            mSendBt = view.findViewById(R.id.bt_send);   //发送按钮
            lin_check_off = view.findViewById(R.id.lin_check_off);   //关注布局
        }
    }


    /**
     * Keeps one listener; a second call replaces the first.
     */
    public void setOnItemClick(onItemClickLisitenter onItemClick) {
        this.onItemClick=onItemClick;
    }

    /**
     * The host implements this to act on a send tap; position indexes getList.
     */
    public interface onItemClickLisitenter {
        void onItemClick(View view, int position);
    }

}
