/*
 * Shows participated entries, stored as FavoritesBean.DataBean, in the shared home row layout. It
 * binds the image, name, time range, site, up to two labels and distance the same way as
 * FavoritesAdapter. Unlike that adapter, it looks up the favorite button but gives it no listener
 * or visibility. coollect_delbyid posts a delete with an empty token string and, on code 500,
 * removes the element at the given index and rebinds all rows.
 */
package com.almenex.feel.ui.mine.adapter;

import android.content.Context;
import android.text.Html;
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
import com.almenex.feel.ui.meet.bean.CoollectBean;
import com.almenex.feel.ui.mine.bean.FavoritesBean;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.ToastShowUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 参与
 */
public class ParticipateAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Rows are FavoritesBean.DataBean, the same bean type FavoritesAdapter uses; the list is the
     * caller's own.
     */
    ArrayList<FavoritesBean.DataBean> getList;
    private onItemClickLisitenter onItemClick;
    public ParticipateAdapter(ArrayList<FavoritesBean.DataBean> getList, Context context) {

        this.getList = getList;
        this.context=context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the home row layout, inflated without a parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_day_data_layout, null);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder=(MyViewHolder)holder;
        // BASE_URL plus the item's path, with the bundled placeholder as a thumbnail while the
        // full image loads.
        Glide.with(context).load(URLConstant.BASE_URL+getList.get(position).getMe_path()).thumbnail(Glide.with(myViewHolder.mHeadiamgeHome).load(R.mipmap.home_daty_placeholder)).into(myViewHolder.mHeadiamgeHome);
        myViewHolder.mLocationText.setText(getList.get(position).getMe_name());
        // Start and end joined with 至, for example 08:00至10:00.
        myViewHolder.mTimeText.setText(getList.get(position).getMe_startime()+"至"+getList.get(position).getMe_endtime());
        myViewHolder.mGpsText.setText(getList.get(position).getMe_site());
        final List<FavoritesBean.DataBean.LabelListBean> labelList = getList.get(position).getLabelList();
        // Only the first two labels appear; extra labels are ignored, missing ones left empty.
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
     * Finds the row's eight views once, at creation, including the favorite button that binding
     * leaves unchanged.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView mHeadiamgeHome;
        private TextView mOneLable;
        private TextView mTwoLable;
        private TextView mTimeText;
        private TextView mGpsText;
        private TextView mDistanceText;
        private ImageView bt_favorites;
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

    /**
     * Builds a body of co_uid and co_meid and posts it to the delete endpoint; the list changes
     * only when the reply arrives.
     */
    public void coollect_delbyid(String uid, String meId, ImageView bt_favorites, final int postion ){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("co_uid",uid);
            jsonObject.put("co_meid",meId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token argument here is an empty string, unlike FavoritesAdapter, which reads a saved
        // token.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.coollect_delbyid, jsonObject.toString(),"",new NetWorkCallBak<CoollectBean>() {
            @Override
            public void onSuccess(CoollectBean coollectBean) {

                // Only code 500 shows the reply's message and removes a row; any other code leaves
                // the list unchanged.
                if (coollectBean.getCode()==500){
                    ToastShowUtils.showShort(coollectBean.getMsg());
                    // Removes by index, using postion as passed in when the call was made, from
                    // the list as it stands when the reply arrives.
                    getList.remove(postion);
                    notifyDataSetChanged();
                }

            }

            // Errors are ignored: no toast is shown, and the list stays as it was.
            @Override
            public void OnError(Throwable e) {

            }

            @Override
            public void onSuccessMsg(String string, String extra) {

            }
        });
    }

}
