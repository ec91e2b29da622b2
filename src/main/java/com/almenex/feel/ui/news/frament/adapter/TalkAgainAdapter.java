/*
 * Lists matched users in the talk-again layout, one MatchListBean.DataBean per row, showing
 * avatar, name, date, gender and a one-line message preview. onBindViewHolder reads each field
 * from the item at that position and picks the preview from the message type. TXT messages show
 * trimmed text, other types show nothing, and a missing type shows a fixed label. The whole row is
 * the tap target and reports its position to the listener set with setOnItemClick.
 */
package com.almenex.feel.ui.news.frament.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.ui.news.frament.bean.MatchListBean;

import java.util.ArrayList;

public class TalkAgainAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the caller; the row count always equals its current size.
     */
    ArrayList<MatchListBean.DataBean> getList;
    Context context;
    private onItemClickLisitenter onItemClick;


    public TalkAgainAdapter(ArrayList<MatchListBean.DataBean> getList,Context context) {
        this.getList = getList;
        this.context=context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_talk_again_layout, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        Glide.with(context)
                .load(URLConstant.BASE_URL + getList.get(position).getFheadpath())
                .apply(new RequestOptions().circleCrop())
                .into(myHolder.mImageTalk);
        myHolder.mNicknameTalk.setText(getList.get(position).getFname());
        myHolder.text_date.setText(getList.get(position).getAdddate());

        // The whole row, not a child view, is clickable; the listener is called without a null
        // check, so it must be set before the first tap.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(view, position);
            }
        });

        // Non-TXT message types clear mNewsTalk, so a recycled row shows no other match's text.
        if (getList.get(position).getTypeMessage() != null) {
            if(getList.get(position).getTypeMessage().equals("TXT")){
                String substring1 = getList.get(position).getMessageText();
                // Drops the first five characters and the last one: a 12-character text keeps
                // indices 5 through 10, six characters; text shorter than six characters throws,
                // and a null text throws too.
                String messagetext = substring1.substring(5, substring1.length() - 1);
                myHolder.mNewsTalk.setText(messagetext);
            } else {
                myHolder.mNewsTalk.setText("");
            }
        } else {
            // A null type shows a fixed label instead of message text.
            myHolder.mNewsTalk.setText("[匹配成功]");
        }
        // Appending "" turns null into "null", so equals cannot throw; such rows show no icon.
        String sex = getList.get(position).getFsex() + "";
        if (sex.equals("男")) {
            myHolder.mGenderTalk.setImageResource(R.mipmap.male_match);
        } else if (sex.equals("女")) {
            myHolder.mGenderTalk.setImageResource(R.mipmap.female_match);
        } else {
            myHolder.mGenderTalk.setImageDrawable(null);
        }

    }


    @Override
    public int getItemCount() {
        return getList.size();
    }



    /**
     * Holds the five views the row binds, looked up once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        private ImageView mImageTalk;
        private TextView mNicknameTalk;
        private TextView text_date;
        private TextView mNewsTalk;
        private ImageView mGenderTalk;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);

        }

        private void initView(View view) {

            mImageTalk = view.findViewById(R.id.talk_image);
            mNicknameTalk = view.findViewById(R.id.talk_nickname);
            mNewsTalk = view.findViewById(R.id.talk_news);
            text_date=view.findViewById(R.id.text_date);
            mGenderTalk = view.findViewById(R.id.talk_gender);

        }
    }
    /**
     * Only the latest listener is kept.
     */
    public void setOnItemClick(onItemClickLisitenter onItemClick) {
        this.onItemClick=onItemClick;
    }

    /**
     * Implemented by the host; position is the tapped row's index in getList.
     */
    public interface onItemClickLisitenter {
        void onItemClick(View view, int position);
    }

}
