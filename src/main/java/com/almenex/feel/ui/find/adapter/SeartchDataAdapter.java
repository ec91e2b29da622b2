/*
 * Shows SearchBean entries in item_find__data_layout cards, with the same binding steps as the
 * other two entry adapters. onCreateViewHolder inflates the card and builds a MyViewHolder that
 * looks up its views once. onBindViewHolder uses the position to pick an entry and writes its
 * first picture, name, first two type names and formatted juli value. Item count and binding both
 * come from the one list passed to the constructor.
 */
package com.almenex.feel.ui.find.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.ui.find.bean.SearchBean;
import com.almenex.feel.utils.base.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SeartchDataAdapter extends RecyclerView.Adapter {

  Context context;
  /**
   * The adapter keeps a reference to this list, not a copy.
   */
  ArrayList<SearchBean.DataBean.DateBean> getList;

  public SeartchDataAdapter(ArrayList<SearchBean.DataBean.DateBean> getList, Context context) {
    this.getList = getList;
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_find__data_layout, null);

    SeartchDataAdapter.MyViewHolder myViewHolder = new SeartchDataAdapter.MyViewHolder(view);
    return myViewHolder;
  }

  /**
   * Writes every displayed view for the given position, so nothing from a recycled card's previous
   * entry is left showing.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    SeartchDataAdapter.MyViewHolder myViewHolder = (SeartchDataAdapter.MyViewHolder) holder;
    // Uses only index 0 of the picture list. An empty list loads null so that Glide clears the
    // image.
    Glide.with(context)
        .load(getList.get(position).getPictureList().isEmpty() ? null : URLConstant.BASE_URL + getList.get(position).getPictureList().get(0).getPi_path())
        .into(myViewHolder.mBgImage);
    myViewHolder.mTitleText.setText(getList.get(position).getSt_name());
    //标签
    List<SearchBean.DataBean.DateBean.TypesListBean> typesList = getList.get(position).getTypesList();
    // Example: types ["A"] fills the first label and clears the second, while an empty list clears
    // both labels.
    if (typesList.size() > 0) {
      myViewHolder.mOneLable.setText(Html.fromHtml("<font color=\"#5D7DFF\">#   </font>" + typesList.get(0).getTy_name()));
      if (typesList.size() > 1) {
        myViewHolder.mTwoLable.setText(Html.fromHtml("<font color=\"#FCE66A\">#   </font>" + typesList.get(1).getTy_name()));
      } else {
        myViewHolder.mTwoLable.setText("");
      }
    } else {
      myViewHolder.mOneLable.setText("");
      myViewHolder.mTwoLable.setText("");
    }
    //距离
    String kmformat = ScreenUtil.distanceKMFormat((getList.get(position).getJuli().getJuli()));
    myViewHolder.mDistanceText.setText("距离你" + kmformat + "米");
  }

  @Override
  public int getItemCount() {
    // Zero entries means no cards are created.
    return getList.size();
  }

  private void initView(View v) {
  }

  /**
   * Finds the card's views once per inflation for reuse on every bind.
   */
  class MyViewHolder extends RecyclerView.ViewHolder {

    private RoundedImageView mBgImage;
    private TextView mTitleText;
    private TextView mOneLable;
    private TextView mTwoLable;
    private TextView mDistanceText;//距离
    private LinearLayout mIsFeatured;

    public MyViewHolder(View view) {
      super(view);
      mBgImage = view.findViewById(R.id.image_bg);
      mTitleText = view.findViewById(R.id.text_title);
      mOneLable = view.findViewById(R.id.lable_one);
      mTwoLable = view.findViewById(R.id.lable_two);
      mDistanceText = view.findViewById(R.id.text_distance);
      mIsFeatured = view.findViewById(R.id.isFeatured);
    }
  }
}
