/*
 * Shows ParticipateBean entries in the same row layout as FavoritesAdapter: an image, a name,
 * start至end times, a site, up to two labels and a formatted distance. Each bind reads the caller's
 * list by position. There is no remove action, and the holder never touches the layout's favorite
 * button, so that button keeps whatever state the layout gives it. Beyond the list and context,
 * the adapter holds only an optional item listener.
 */
package com.almenex.feel.ui.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.ui.mine.bean.ParticipateBean;
import com.almenex.feel.utils.base.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ParticiAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Caller-owned rows; getItemCount follows the list's current size.
     */
    ArrayList<ParticipateBean.DataBean> getList;
    private onItemClickLisitenter onItemClick;
    public ParticiAdapter(ArrayList<ParticipateBean.DataBean> getList, Context context) {

        this.getList = getList;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout as the favorites list, inflated without a parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_day_data_layout, null);
        RecyclerView.ViewHolder holder = new ParticiAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ParticiAdapter.MyViewHolder myViewHolder=(ParticiAdapter.MyViewHolder)holder;
        // BASE_URL plus the item's path, with the bundled placeholder as a thumbnail while the
        // full image loads.
        Glide.with(context).load(URLConstant.BASE_URL+getList.get(position).getMe_path()).thumbnail(Glide.with(myViewHolder.mHeadiamgeHome).load(R.mipmap.home_daty_placeholder)).into(myViewHolder.mHeadiamgeHome);
        myViewHolder.mLocationText.setText(getList.get(position).getMe_name());
        // For example, a start of 09:00 and an end of 11:30 show as 09:00至11:30.
        myViewHolder.mTimeText.setText(getList.get(position).getMe_startime()+"至"+getList.get(position).getMe_endtime());
        myViewHolder.mGpsText.setText(getList.get(position).getMe_site());
        final List<ParticipateBean.DataBean.LabelListBean> labelList = getList.get(position).getLabelList();
        // At most two labels are set; rows with fewer show empty label views, not a recycled
        // holder's text.
        myViewHolder.mOneLable.setText("");
        myViewHolder.mTwoLable.setText("");
        if (labelList.size()>0){
            myViewHolder.mOneLable.setText(Html.fromHtml("<font color=\"#5D7DFF\">#   </font>" + labelList.get(0).getLa_name()));
            if (labelList.size()>1){
                myViewHolder.mTwoLable.setText(Html.fromHtml("<font color=\"#FCE66A\">#   </font>" + labelList.get(1).getLa_name()));
            }
        }
        // The raw distance is formatted by ScreenUtil.distanceKMFormat and shown as 距离你…米.
        String distance = ScreenUtil.distanceKMFormat(getList.get(position).getJuli().getJuli());
        myViewHolder.mDistanceText.setText("距离你"+distance+"米");

    }

    @Override
    public int getItemCount() {
        return getList.size();
    }


    /**
     * Caches the row's seven views at creation; the layout's favorite button is not among them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView mHeadiamgeHome;
        private TextView mOneLable;
        private TextView mTwoLable;
        private TextView mTimeText;
        private TextView mGpsText;
        private TextView mDistanceText;
        private TextView mLocationText;

        public MyViewHolder(View view) {
            super(view);
            mHeadiamgeHome = (RoundedImageView) view.findViewById(R.id.home_headiamge);
            mLocationText = (TextView) view.findViewById(R.id.text_location);
            mOneLable = (TextView) view.findViewById(R.id.lable_one);
            mTwoLable = (TextView) view.findViewById(R.id.lable_two);
            mTimeText = (TextView) view.findViewById(R.id.text_time);
            mGpsText = (TextView) view.findViewById(R.id.text_gps);
            mDistanceText = (TextView) view.findViewById(R.id.text_distance);
        }
    }

    public  interface onItemClickLisitenter{
        public void onItemClick(View view, int position);

    }
    /**
     * Replaces any earlier listener.
     */
    public void setOnItemClick(ParticiAdapter.onItemClickLisitenter onItemClick){
        this.onItemClick=onItemClick;

    }

}
