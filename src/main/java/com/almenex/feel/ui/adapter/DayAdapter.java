/*
 * Adapter that renders each Findalllimit list entry as a card: an image loaded through Glide with
 * a placeholder thumbnail, the name, a start-to-end time range, the site, up to two colored label
 * tags, and a formatted distance. Row clicks go to an onItemClickLisitenter registered through
 * setOnItemClick, along with the position the row was bound at.
 */
package com.almenex.feel.ui.adapter;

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
import com.almenex.feel.ui.meet.bean.Findalllimit;
import com.almenex.feel.utils.base.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DayAdapter extends RecyclerView.Adapter {
    ArrayList<Findalllimit.DataBean.ListBean> getList;
    Context context;
    /**
     * Receiver of row clicks. Each row calls it directly, so setOnItemClick should run before the
     * list can be tapped.
     */
    private DayAdapter.onItemClickLisitenter onItemClick;

    public DayAdapter(ArrayList<Findalllimit.DataBean.ListBean> getList, Context context) {
        this.getList = getList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_home_day_data_layout, null);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;

        // 设置占位图
        Glide.with(context).load(URLConstant.BASE_URL + getList.get(position).getMe_path()).thumbnail(Glide.with(viewHolder.mHeadiamgeHome).load(R.mipmap.home_daty_placeholder))//用来预加载指定图片
                .into(viewHolder.mHeadiamgeHome);
        viewHolder.mLocationText.setText(getList.get(position).getMe_name());
        // Start and end times are joined by a fixed separator character, e.g. "08:00" and "10:00"
        // give "08:00至10:00".
        viewHolder.mTimeText.setText(getList.get(position).getMe_startime() + "至" + getList.get(position).getMe_endtime());
        viewHolder.mGpsText.setText(getList.get(position).getMe_site());
        List<Findalllimit.DataBean.ListBean.LabelListBean> labelList = getList.get(position).getLabelList();
        // Only the first two labels are shown, each rendered from HTML with its own colored
        // prefix. Both are cleared first, so a recycled row keeps no label of its last entry.
        viewHolder.mOneLable.setText("");
        viewHolder.mTwoLable.setText("");
        if (labelList.size() > 0) {
            viewHolder.mOneLable.setText(Html.fromHtml("<font color=\"#5D7DFF\">" + "#   " + "</font>" + labelList.get(0).getLa_name()));
            if (labelList.size() > 1) {
                viewHolder.mTwoLable.setText(Html.fromHtml("<font color=\"#FCE66A\">" + "#   " + "</font>" + labelList.get(1).getLa_name()));
            }
        }
        // The raw distance from the entry's juli object is formatted by ScreenUtil and then
        // wrapped in fixed prefix and suffix text before display.
        String s = ScreenUtil.distanceKMFormat(getList.get(position).getJuli().getJuli());
        viewHolder.mDistanceText.setText("距离你" + s + "米");
        // The listener captures the position passed to this bind call and reports it unchanged on
        // click.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick.onItemClick(view, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return getList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundedImageView mHeadiamgeHome;
        private TextView mLocationText;
        private TextView mOneLable;
        private TextView mTwoLable;
        private TextView mTimeText;
        private TextView mGpsText;
        private TextView mDistanceText;

        public MyViewHolder(View itemView) {
            super(itemView);
            mHeadiamgeHome = itemView.findViewById(R.id.home_headiamge);
            mLocationText = itemView.findViewById(R.id.text_location);
            mOneLable = itemView.findViewById(R.id.lable_one);
            mTwoLable = itemView.findViewById(R.id.lable_two);
            mTimeText = itemView.findViewById(R.id.text_time);
            mGpsText = itemView.findViewById(R.id.text_gps);
            mDistanceText = itemView.findViewById(R.id.text_distance);

        }
    }

    public void setOnItemClick(DayAdapter.onItemClickLisitenter onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Callback for row taps; position is the adapter index the tapped row was bound at.
     */
    public interface onItemClickLisitenter {
        void onItemClick(View view, int position);

    }


}
