/*
 * Shows followed users as rows of the shared single-attention layout, one
 * DoubleAttentionBean.DataBean per row. onCreateViewHolder inflates a row and MyViewHolder looks
 * its views up once. onBindViewHolder fills them from the item's gz-prefixed fields and loads the
 * avatar from the server base URL plus the item's head path. The follow section of the layout is
 * hidden here, so the send button is the only tap target, and taps go to the one listener set with
 * setOnItemClick.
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
import com.almenex.feel.ui.news.frament.bean.DoubleAttentionBean;

import java.util.ArrayList;

public class DoubleattentionAdapter extends RecyclerView.Adapter {
    /**
     * Stored as the caller's own list, not a copy, so getItemCount and binding read whatever it
     * holds now; the caller must notify the adapter after changing it.
     */
    ArrayList<DoubleAttentionBean.DataBean> getList;
    Context context;
    private onItemClickLisitenter onItemClick;


    public DoubleattentionAdapter(ArrayList<DoubleAttentionBean.DataBean> getList,Context context) {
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
        // The follow section is hidden on every bind, so no row from this adapter shows it.
        myHolder.lin_check_off.setVisibility(View.GONE);
        // Glide loads the avatar asynchronously and crops it to a circle; no separator is added
        // between the base URL and the head path.
        Glide.with(context)
                .load(URLConstant.BASE_URL + getList.get(position).getGzheadpath())
                .apply(new RequestOptions().circleCrop())
                .into(myHolder.mImageTalk);
        myHolder.mNicknameTalk.setText(getList.get(position).getGznickname());
        myHolder.mAgeAttention.setText(getList.get(position).getGzage());
        String sex = getList.get(position).getGzsex();
        // A null sex, or any value other than the two matched ones, shows no icon.
        if ("男".equals(sex)) {
            myHolder.mGenderTalk.setImageResource(R.mipmap.male_match);
        } else if ("女".equals(sex)) {
            myHolder.mGenderTalk.setImageResource(R.mipmap.female_match);
        } else {
            myHolder.mGenderTalk.setImageDrawable(null);
        }
        myHolder.mLocationAttention.setText(getList.get(position).getGzcity());
        myHolder.mConstellationAttention.setText(getList.get(position).getGzconstellation());

        // Each bind replaces the button's listener, so a recycled row reports the position of its
        // current item, not its previous one.
        myHolder.mSendBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClick must run before
                // any button can be tapped.
                onItemClick.onItemClick(view, position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return getList.size();
    }



    /**
     * Caches the row's views so each bind skips the findViewById lookups.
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
    public void setOnItemClick(onItemClickLisitenter onItemClick) {
        this.onItemClick=onItemClick;
    }
    /**
     * Implemented by the host screen; position is the index into the list of the row whose send
     * button was tapped.
     */
    public interface onItemClickLisitenter {
        void onItemClick(View view, int position);
    }


}
