/*
 * Last step of the label picker. It gets the three earlier selections as intent extras and loads
 * labels of la_type "3" into a tag flow layout. On Next it joins the chosen label names with
 * commas and uploads all four selections together with the user's id and name. initView must run
 * first: it reads the token that both requests send, and it creates typeList, which the fetch
 * callback fills and the Next handler indexes by selected position. When the upload returns code
 * 500, the earlier step screens and this one are passed to BaseApp.removeActivity_, and this
 * screen finishes.
 */
package com.almenex.feel.ui.mine.activity.lable;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.almenex.feel.R;
import com.almenex.feel.app.BaseApp;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.ui.mine.bean.LableSelectBean;
import com.almenex.feel.ui.mine.bean.UploadLableBean;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.ExpandLayout;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.almenex.feel.utils.view.CheckableTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LableSelectFourActivity extends BaseActivtiy {


    @BindView(R.id.selectlable_flow_layout)
    TagFlowLayout selectlableFlowLayouts;
    @BindView(R.id.selectlable_expand)
    ExpandLayout selectlableExpand;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.bt_stop)
    Button bt_stop;

    /**
     * Labels in adapter order. A selected position is used directly as an index into this list, so
     * it must stay the same list object the adapter was built from.
     */
    ArrayList<LableSelectBean.DataBean> typeList;
    /**
     * Comma-joined names of the labels chosen on this screen, rebuilt on every Next click.
     */
    String types = "";
    /**
     * Set in initView. The three earlier selections come from the intent; the token, id and user
     * name come from SharedPreferenceUtils, with an empty string when a stored key is missing.
     */
    private String token, oneLable,twoLable,threeLable,u_username,u_id;

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_lable_select_four;
    }


    @Override
    protected void initEventData() {

    }

    @Override
    protected void initialization() {

    }

    /**
     * The label fetch is asynchronous, so the tags appear only after its success callback runs,
     * and the listeners here are set up before any tag exists.
     */
    @Override
    protected void initView() {

        types = "";
        Intent intent = getIntent();
        oneLable = intent.getStringExtra("oneLable");
        twoLable = intent.getStringExtra("twoLable");
        threeLable = intent.getStringExtra("threeLable");

        typeList = new ArrayList<>();
        token = SharedPreferenceUtils.getStringValue(LableSelectFourActivity.this, "token", "");
        u_id = SharedPreferenceUtils.getStringValue(LableSelectFourActivity.this, "u_id", "");
        u_username = SharedPreferenceUtils.getStringValue(LableSelectFourActivity.this, "u_username", "");

        label_findall("");

        // The text colour follows the checked state: black when unchecked, #F3EDEF when checked.
        // Next does not read this state; it takes the selection from getSelectedList.
        selectlableFlowLayouts.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                CheckableTextView button = view.findViewById(R.id.text_lable);

                if (button.isChecked()) {
                    button.setTextColor(Color.parseColor("#000000"));
                    button.setChecked(false);
                } else {

                    button.setTextColor(Color.parseColor("#F3EDEF"));
                    button.setChecked(true);
                }


                return false;
            }
        });

        // Stop closes only this screen.
        bt_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset first, so a second click after a failed upload does not add names to the
                // earlier ones.
                types = "";

                Set<Integer> selectPosSet = selectlableFlowLayouts.getSelectedList();

                // With nothing selected, only a toast is shown and no request is sent.
                if (selectPosSet.size() > 0) {

                    // The set prints as, for example, "[0, 2]". The two deleteString4 calls must
                    // leave no bracket, because each comma-separated piece, with its spaces
                    // removed, is parsed as a list index.
                    String s = selectPosSet.toString();
                    String s1 = ScreenUtil.deleteString4(s, ']');
                    String s2 = ScreenUtil.deleteString4(s1, '[');

                    String[] strNum = s2.split(",");

                    for (int i = 0; i < strNum.length; i++) {

                        // Example: selection {0, 2} gives the pieces "0" and " 2", so typeList
                        // entries 0 and 2 are used; with names A and B, types becomes ",A,B".
                        LableSelectBean.DataBean dataBean = typeList.get(Integer.valueOf(strNum[i].replaceAll(" ", "")));

                        types = types + "," + dataBean.getLa_name();

                    }
                    // Drops the leading comma, so ",A,B" becomes "A,B". types is never empty here,
                    // because at least one name has been appended.
                    String type = types.substring(1, types.length());

                    Log.v("xue",u_username+"====="+u_id+ "聚会======"+oneLable+ "=========探店==========="+twoLable+ "=========美食======="+threeLable+ "==========玩乐========="+type);

                    // The earlier selections go through unchanged, with this screen's joined names
                    // as the fourth.
                    selectedlabel_upload(u_id, u_username, oneLable, twoLable,threeLable,type);

                } else {

                    ToastUtil.shoShortMsgToast("至少选择一个标签");

                }


            }
        });
    }


    /**
     * 获取标签分类信息列表
     */
    public void label_findall(String la_name) {
        // The request body holds only la_type "3". The token read in initView goes with the
        // request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("la_type", "3");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.label_findall, jsonObject.toString(),
                token, new NetWorkCallBak<LableSelectBean>() {
                    @Override
                    public void onSuccess(LableSelectBean lishi) {

                        List<LableSelectBean.DataBean> typeData = lishi.getData();

                        // An empty result leaves typeList and the layout unchanged, so no tags
                        // appear after a first load that returns nothing.
                        if (typeData.size() > 0) {

                            // The same list object is cleared and refilled, which keeps it in step
                            // with the positions that Next looks up.
                            typeList.clear();
                            typeList.addAll(typeData);

                            setTagFlowLayout(selectlableFlowLayouts, "", typeList);

                        }

                    }

                    @Override
                    public void onSuccessMsg(String lishi, String loginBeanMsg) {
                        ToastUtil.shoShortMsgToast(lishi);
                    }

                    @Override
                    public void OnError(Throwable e) {
                        ToastUtil.shoShortMsgToast(e.getMessage());
                    }

                });


    }


    /**
     * Sets a new adapter over sTitles. Each tag inflates tv_lable without attaching it and returns
     * its text_lable view showing la_name, which the click listener finds again by the same id.
     */
    public void setTagFlowLayout(TagFlowLayout flowLayouts, String title, ArrayList<LableSelectBean.DataBean> sTitles) {

        flowLayouts.setAdapter(new TagAdapter<LableSelectBean.DataBean>(sTitles) {
            @Override
            public View getView(FlowLayout parent, int position, LableSelectBean.DataBean dataBean) {


                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_lable, flowLayouts, false);

                CheckableTextView tv_lable = layout.findViewById(R.id.text_lable);
                tv_lable.setText(dataBean.getLa_name());
                return tv_lable;
            }
        });


    }


    /**
     * 发送标签分类数据
     */
    public void selectedlabel_upload(String u_id,String u_username, String oneLable,String twoLable,String threeLable,String fourLable) {
        // Body fields are uid and username, then the four selections in step order under juhui,
        // tandian, meishi and wanle.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", u_id);
            jsonObject.put("username", u_username);
            jsonObject.put("juhui", oneLable);
            jsonObject.put("tandian", twoLable);
            jsonObject.put("meishi", threeLable);
            jsonObject.put("wanle", fourLable);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Sent with the token read in initView.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.selectedlabel_upload, jsonObject.toString(),
                token, new NetWorkCallBak<UploadLableBean>() {
                    @Override
                    public void onSuccess(UploadLableBean uploadLableBean) {

                        // Only code 500 closes the flow; any other code leaves this screen open,
                        // and onSuccessMsg shows the server's message.
                        if (uploadLableBean.getCode() == 500) {

                            // Each earlier step is reached through its static field. The second
                            // and third steps clear their own fields in onDestroy, and this screen
                            // is passed in as well before it finishes.
                            BaseApp app = (BaseApp) getApplication();
                            ToastUtil.shoShortMsgToast(uploadLableBean.getMsg());
                            app.removeActivity_(LableSelectActivity.lableSelectActivity);
                            app.removeActivity_(LableSelectTwoActivity.lableSelectTwoActivity);
                            app.removeActivity_(LableSelectThreeActivity.lableSelectThreeActivity);
                            app.removeActivity_(LableSelectFourActivity.this);
                            finish();

                        }


                    }

                    @Override
                    public void onSuccessMsg(String lishi, String loginBeanMsg) {
                        ToastUtil.shoShortMsgToast(lishi);
                    }

                    @Override
                    public void OnError(Throwable e) {
                        ToastUtil.shoShortMsgToast(e.getMessage());
                    }

                });


    }

}
