/*
 * Lists InitiateBean entries as rows showing an image, a name, a start time, a site and a type.
 * The constructor keeps the caller's list reference, and onBindViewHolder reads it by position, so
 * changes to that list appear once the caller notifies the adapter. The item listener can be
 * stored through setOnItemClick, but no view in this adapter is given a click handler.
 */
package com.almenex.feel.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.ui.mine.bean.InitiateBean;

import java.util.ArrayList;

/**
 * 邀约
 */
public class InitiateAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Caller-owned rows, read by position on each bind; no copy is made.
     */
    ArrayList<InitiateBean.DataBean> getList;
    private onItemClickLisitenter onItemClick;
    public InitiateAdapter(ArrayList<InitiateBean.DataBean> getList, Context context) {

        this.getList = getList;
        this.context=context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this single layout, inflated without a parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_intitate_data_layout, null);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder=(MyViewHolder)holder;
        // BASE_URL plus the item's path, with the bundled placeholder as a thumbnail while the
        // full image loads.
        Glide.with(context).load(URLConstant.BASE_URL+getList.get(position).getMe_path()).thumbnail(Glide.with(myViewHolder.mHeadiamgeHome).load(R.mipmap.home_daty_placeholder)).into(myViewHolder.mHeadiamgeHome);
        myViewHolder.mLocationText.setText(getList.get(position).getMe_name());
        // Only the start time is shown here, not the start至end range used by the other lists.
        myViewHolder.mTimeText.setText(getList.get(position).getMe_startime());
        myViewHolder.mGpsText.setText(getList.get(position).getMe_site());
        // The type string is placed in the view that the other adapters use for distance.
        myViewHolder.mDistanceText.setText(getList.get(position).getMe_type());

    }

    @Override
    public int getItemCount() {
        return getList.size();
    }


    /**
     * Looks up the row's views once, when the holder is created; bt_favorites is found but not
     * bound.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView mHeadiamgeHome;
        private TextView mTimeText;
        private TextView mGpsText;
        private TextView mDistanceText;
        private ImageView bt_favorites;
        private TextView mLocationText;

        public MyViewHolder(View view) {
            super(view);
            mHeadiamgeHome = (RoundedImageView) view.findViewById(R.id.home_headiamge);
            mLocationText = (TextView) view.findViewById(R.id.text_location);
            mTimeText = (TextView) view.findViewById(R.id.text_time);
            mGpsText = (TextView) view.findViewById(R.id.text_gps);
            mDistanceText = (TextView) view.findViewById(R.id.text_distance);
            bt_favorites = (ImageView) view.findViewById(R.id.bt_favorites);
        }
    }

    public  interface onItemClickLisitenter{
        public void onItemClick(View view, int position);

    }
    /**
     * Replaces any earlier listener.
     */
    public void setOnItemClick(onItemClickLisitenter onItemClick){
        this.onItemClick=onItemClick;

    }
}
