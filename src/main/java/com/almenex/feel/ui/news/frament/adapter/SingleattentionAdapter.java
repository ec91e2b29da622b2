/*
 * Shows followed accounts, one GetByUsernameBean.DataBean per row, using the same single-attention
 * layout as the other follow lists. onBindViewHolder fills the views from the item's gz-prefixed
 * fields and loads a circular avatar from the base URL plus the head path. Unlike the other follow
 * adapters, it keeps the follow section visible and gives each row two tap targets. The follow
 * section goes to onItemClick and the send button to onSendItemClick, both on the one listener set
 * through setOnItemClick.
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
import com.almenex.feel.ui.news.frament.bean.GetByUsernameBean;

import java.util.ArrayList;

public class SingleattentionAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list is kept by reference; the caller changes it and then notifies the adapter.
     */
    ArrayList<GetByUsernameBean.DataBean> getList;
    Context context;
    private onItemClickLisitenter onItemClick;


    public SingleattentionAdapter(ArrayList<GetByUsernameBean.DataBean> getList,Context context) {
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
        // Glide loads asynchronously into the row's image view and crops the result to a circle.
        Glide.with(context)
                .load(URLConstant.BASE_URL + getList.get(position).getGzheadpath())
                .apply(new RequestOptions().circleCrop())
                .into(myHolder.mImageTalk);
        myHolder.mNicknameTalk.setText(getList.get(position).getGznickname());
        myHolder.mAgeAttention.setText(getList.get(position).getGzage());
        String sex = getList.get(position).getGzsex();
        // Only this adapter guards against a null sex; null or unmatched values show no icon.
        myHolder.mGenderTalk.setImageDrawable(null);
        // Because the icon was cleared just above, a value other than the two literals leaves a
        // recycled row without the previous item's icon.
        if (sex != null) {
            if (sex.equals("男")) {
                myHolder.mGenderTalk.setImageResource(R.mipmap.male_match);
            } else if (sex.equals("女")) {
                myHolder.mGenderTalk.setImageResource(R.mipmap.female_match);
            }
        }

        myHolder.mLocationAttention.setText(getList.get(position).getGzcity());
        myHolder.mConstellationAttention.setText(getList.get(position).getGzconstellation());

        // Taps on the follow section, which this adapter leaves visible, go to onItemClick.
        myHolder.lin_check_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both listeners call into the host with no null check, so setOnItemClick must
                // come before any tap.
                onItemClick.onItemClick(view, position);
            }
        });
        // The send button has its own callback, so the host can tell a send tap from a follow tap
        // on the same row.
        myHolder.mSendBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onSendItemClick(view, position);

            }
        });
    }


    @Override
    public int getItemCount() {
        return getList.size();
    }



    /**
     * Caches every view in the row once; binding then only sets values and listeners.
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


    public void setOnItemClick(SingleattentionAdapter.onItemClickLisitenter onItemClick) {
        this.onItemClick=onItemClick;
    }

    /**
     * Both methods receive the tapped view and the row's index in getList; implementers must
     * handle both.
     */
    public interface onItemClickLisitenter {
        void onItemClick(View view, int position);
        void onSendItemClick(View view, int position);
    }

}
