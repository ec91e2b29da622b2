/*
 * Shows favorited entries as rows with an image, a name, a time range, a site, up to two labels
 * and a distance, plus a button that removes the entry. The constructor stores the caller's list
 * reference rather than a copy, and onBindViewHolder reads it by position. Tapping the button
 * reads the saved user id and token, then coollect_delbyid posts a delete request. When the reply
 * carries code 500, the bean is dropped from that same list and every row is rebound.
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
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.base.ToastShowUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesAdapter extends RecyclerView.Adapter {
    Context context;
    /**
     * Caller-owned rows, shrunk in place by coollect_delbyid; getItemCount reads the list's
     * current size, so it reflects both the caller's changes and those removals.
     */
    ArrayList<FavoritesBean.DataBean> getList;
    private onItemClickLisitenter onItemClick;
    public FavoritesAdapter(ArrayList<FavoritesBean.DataBean> getList, Context context) {

        this.getList = getList;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout whatever the viewType, inflated from the adapter's
        // context with no parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_day_data_layout, null);
        RecyclerView.ViewHolder holder = new FavoritesAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FavoritesAdapter.MyViewHolder myViewHolder=(FavoritesAdapter.MyViewHolder)holder;
        // Loads BASE_URL plus the item's path into the rounded image, with the bundled placeholder
        // as a thumbnail until the full image loads.
        Glide.with(context).load(URLConstant.BASE_URL+getList.get(position).getMe_path()).thumbnail(Glide.with(myViewHolder.mHeadiamgeHome).load(R.mipmap.home_daty_placeholder)).into(myViewHolder.mHeadiamgeHome);
        myViewHolder.mLocationText.setText(getList.get(position).getMe_name());
        // Start and end joined with 至; for example, 10:00 and 12:00 show as 10:00至12:00.
        myViewHolder.mTimeText.setText(getList.get(position).getMe_startime()+"至"+getList.get(position).getMe_endtime());
        myViewHolder.mGpsText.setText(getList.get(position).getMe_site());
        final List<FavoritesBean.DataBean.LabelListBean> labelList = getList.get(position).getLabelList();
        // Only the first two labels are shown; with fewer, the label views left over are emptied,
        // so a recycled holder shows none of its last item's labels.
        myViewHolder.mOneLable.setText("");
        myViewHolder.mTwoLable.setText("");
        if (labelList.size()>0){
            myViewHolder.mOneLable.setText(Html.fromHtml("<font color=\"#5D7DFF\">#   </font>" + labelList.get(0).getLa_name()));
            if (labelList.size()>1){
                myViewHolder.mTwoLable.setText(Html.fromHtml("<font color=\"#FCE66A\">#   </font>" + labelList.get(1).getLa_name()));
            }

        }
        // The raw distance is formatted by ScreenUtil.distanceKMFormat, and the result is wrapped
        // as 距离你…米.
        String distance = ScreenUtil.distanceKMFormat(getList.get(position).getJuli().getJuli());
        myViewHolder.mDistanceText.setText("距离你"+distance+"米");
        // Set on every bind, so the remove button shows on each row of this list.
        myViewHolder.bt_favorites.setVisibility(View.VISIBLE);
        myViewHolder.bt_favorites.setOnClickListener(new View.OnClickListener() {
            // Overwritten on each tap, so the request uses the id and token saved at tap time
            // rather than at bind time; a missing value reads as an empty string.
            private String u_id;
            private String token;

            @Override
            public void onClick(View v) {
                u_id= SharedPreferenceUtils.getStringValue(context,"u_id","");
                token = SharedPreferenceUtils.getStringValue(context, "token",  "");
                // position comes from this bind; after a removal, notifyDataSetChanged rebinds
                // every row and installs listeners with the new positions.
                coollect_delbyid(u_id,String.valueOf(getList.get(position).getMe_id()),myViewHolder.bt_favorites,position,token);
            }
        });

    }

    @Override
    public int getItemCount() {
        return getList.size();
    }


    /**
     * Finds the row's eight child views once, when the holder is created, so binding does not
     * search for them again.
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

    /**
     * Row-tap callback type that receives the tapped view and its position.
     */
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
     * Sends a delete for the pair of uid and meId, with token passed as the request's token
     * argument; the list changes only when the asynchronous reply arrives.
     */
    public void coollect_delbyid(String uid, String meId, ImageView bt_favorites, final int postion , String token){
        final FavoritesBean.DataBean item = getList.get(postion);
        // The request body holds co_uid and co_meid. A JSONException is only printed, and the
        // request is still sent with whatever fields were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("co_uid",uid);
            jsonObject.put("co_meid",meId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.coollect_delbyid, jsonObject.toString(),token,new NetWorkCallBak<CoollectBean>() {
            @Override
            public void onSuccess(CoollectBean coollectBean) {

                // Only code 500 removes the row; any other code, or an error (shown as a toast),
                // leaves the list unchanged.
                if (coollectBean.getCode()==500){
                    ToastShowUtils.showShort(coollectBean.getMsg());
                    // Removing the item taken at tap time, then a full refresh, rebinds every row
                    // with the new positions; other rows removed meanwhile do not shift it.
                    getList.remove(item);
                    notifyDataSetChanged();
                }

            }

            @Override
            public void OnError(Throwable e) {
                ToastShowUtils.showShort(e.getMessage());
            }

            // A plain-message reply is ignored, and the list stays as it was.
            @Override
            public void onSuccessMsg(String string, String extra) {

            }
        });
    }

}
