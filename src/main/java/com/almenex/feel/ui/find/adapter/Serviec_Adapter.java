/*
 * Shows each facility from FindDetailsBean as a card from item_service_layout with an icon and a
 * name. onCreateViewHolder inflates the card and MyViewHolder caches the two views.
 * onBindViewHolder then loads the icon from the base URL joined with fa_path and sets fa_name.
 */
package com.almenex.feel.ui.find.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.ui.find.bean.FindDetailsBean;

import java.util.ArrayList;

public class Serviec_Adapter extends RecyclerView.Adapter {

  Context context;
  /**
   * Kept by reference; the item count follows this list's current size.
   */
  ArrayList<FindDetailsBean.DataBean.FacilityListBean> getList;

  public Serviec_Adapter(ArrayList<FindDetailsBean.DataBean.FacilityListBean> getList, Context context) {
    this.getList = getList;
    this.context = context;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_service_layout, null);

    MyViewHolder myViewHolder = new MyViewHolder(view);
    return myViewHolder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    MyViewHolder myViewHolder = (MyViewHolder) holder;
    // There is no empty check here. Each facility issues a load for its own path, and that load
    // replaces whatever image a recycled card showed.
    Glide.with(context)
        .load(URLConstant.BASE_URL + getList.get(position).getFa_path())
        .into(myViewHolder.mImageService);
    myViewHolder.mNameItem.setText(getList.get(position).getFa_name());
  }

  @Override
  public int getItemCount() {
    return getList.size();
  }

  private void initView(View v) {
  }

  /**
   * Holds the icon and name views, which are looked up once per inflated card.
   */
  class MyViewHolder extends RecyclerView.ViewHolder {

    private ImageView mImageService;
    private TextView mNameItem;

    public MyViewHolder(View view) {
      super(view);
      mImageService = view.findViewById(R.id.service_image);
      mNameItem = view.findViewById(R.id.item_name);
    }
  }
}
