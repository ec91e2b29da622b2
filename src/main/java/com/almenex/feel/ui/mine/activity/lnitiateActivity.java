/*
 * Lists the meetings the current user has started in a swipe-menu list, opens a meeting's detail
 * screen on tap and deletes a meeting through a swipe button on the right of its row. initView
 * reads the user id and token, sets up the adapter over getList, the menu and its click listener,
 * and then requests the user's meetings. Replies append to getList and refresh the adapter. A
 * delete sends the meeting's id and, when the reply's code is 500, removes that meeting object
 * from getList.
 */
package com.almenex.feel.ui.mine.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.mine.adapter.InitiateAdapter;
import com.almenex.feel.ui.mine.bean.InitiateBean;
import com.almenex.feel.ui.news.frament.bean.DeleteNewsBean;
import com.almenex.feel.utils.RecyclerItemClickListener;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class lnitiateActivity extends BaseActivtiy {

    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.swipemenurecyclerview)
    SwipeMenuRecyclerView swipemenurecyclerview;
    private InitiateAdapter favoritesAdapter;
    private String token;
    private String u_id;
    private String u_username;
    /**
     * Shared with InitiateAdapter by reference, so each change here must be followed by a notify
     * call before the list redraws.
     */
    private ArrayList<InitiateBean.DataBean> getList;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_lnitiate;
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        getList=new ArrayList<>();
        u_id = SharedPreferenceUtils.getStringValue(this, "u_id", "");
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        u_username = SharedPreferenceUtils.getStringValue(this, "u_username", "");
         // The adapter is created over the still-empty list; the meetings reply fills it later.
         favoritesAdapter = new InitiateAdapter(getList, this);
        swipemenurecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // 为SwipeRecyclerView的每个Item创建相同的侧滑菜单：
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {

                // Every row gets this one delete item on its right side, whatever its view type.
                SwipeMenuItem deleteItem = new SwipeMenuItem(lnitiateActivity.this)
                        // 各种文字和图标属性设置。
                        .setText("删除")// 文字。
                        .setBackgroundColor(getResources().getColor(R.color.tabcolor))// 背景色。
                        .setTextColor(Color.WHITE)// 文字颜色。
                        .setTextSize(15)
                        .setWidth(160)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);// 高度。


                swipeRightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。

            }
        };
        swipemenurecyclerview.setSwipeMenuCreator(mSwipeMenuCreator);

        // 菜单点击监听。
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单。
                menuBridge.closeMenu();

                int adapterPosition = menuBridge.getAdapterPosition();// Adapter的Position。
                Log.v("menuPosition","=============="+adapterPosition);
                // The id is read from getList at the adapter position, so the list and the adapter
                // must stay in step.
                int meId = getList.get(adapterPosition).getMe_id();
                // The row is removed only after the server replies, not here; the meeting at this
                // index is taken at once, so later shifts do not matter.
                inforlist_delOneMes(String.valueOf(meId),adapterPosition);
            }
        };
        swipemenurecyclerview.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipemenurecyclerview.setAdapter(favoritesAdapter);
        meeting_meetingsponsor(u_id);
        // A tap on a row opens the detail screen with that row's meeting id, read from getList at
        // the tapped position.
        swipemenurecyclerview.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(BaseIntent.getMeet_HomeDetailsActivity(lnitiateActivity.this,String.valueOf( getList.get(position).getMe_id())));

            }
        }));

    }

    @Override
    protected void initEventData() {

    }
    @OnClick(R.id.re_black)
    public void onViewClicked() {
        finish();
    }
    /**
     * Appends the reply's meetings to getList instead of replacing it, so each call adds to what
     * is shown; message replies and errors are ignored.
     */
    public void  meeting_meetingsponsor(String uid ){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("me_uid",uid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.meeting_meetingsponsor, jsonObject.toString(), token, new NetWorkCallBak<InitiateBean>() {
            @Override
            public void onSuccess(InitiateBean initiateBean) {
                getList.addAll(initiateBean.getData());
                favoritesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccessMsg(String msg, String extraData) {
            }

            @Override
            public void OnError(Throwable e) {
            }
        });
    }
    /**
     * 删除会议
     */
    public void  inforlist_delOneMes( String meId ,int postion){
        // The position must be valid in getList when this runs; meetId is what the server
        // receives, while item is what the list loses.
        final InitiateBean.DataBean item = getList.get(postion);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("me_id",meId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.meeting_delid, jsonObject.toString(), token, new NetWorkCallBak<DeleteNewsBean>() {
            @Override
            public void onSuccess(DeleteNewsBean deleteNewsBean) {
                // Only a reply code of 500 removes the row; any other code leaves the list as it
                // is.
                if (deleteNewsBean.getCode() == 500) {
                    // Removes the meeting taken when the menu was clicked, so rows removed
                    // meanwhile do not make it drop a different one.
                    getList.remove(item);
                    favoritesAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSuccessMsg(String msg, String extraData) {
                ToastUtil.shoShortMsgToast(msg);

            }

            @Override
            public void OnError(Throwable e) {
            }
        });
    }
}
