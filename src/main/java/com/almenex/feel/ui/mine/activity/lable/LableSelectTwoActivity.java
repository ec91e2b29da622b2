/*
 * Second step of the label picker. It gets the first selection as the oneLable extra and loads
 * labels of la_type "1" into a tag flow layout. On Next it joins the chosen names with commas and
 * opens the third step with both selections. initView stores this instance in a static field so
 * the fourth step can close it later, reads the token, and creates typeList, which the fetch
 * callback fills and Next indexes by selected position.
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
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.mine.bean.LableSelectBean;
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

public class LableSelectTwoActivity extends BaseActivtiy {

    @BindView(R.id.selectlable_flow_layout)
    TagFlowLayout selectlableFlowLayouts;
    @BindView(R.id.selectlable_expand)
    ExpandLayout selectlableExpand;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.bt_stop)
    Button bt_stop;

    /**
     * Labels in adapter order; selected positions index directly into this list.
     */
    ArrayList<LableSelectBean.DataBean> typeList;
    String types = "";

    /**
     * oneLable comes from the intent; the token comes from SharedPreferenceUtils, or is empty when
     * it is missing.
     */
    private String token, oneLable;

    /**
     * Kept so the fourth step can close this screen once the upload returns code 500; cleared
     * when this instance is destroyed.
     */
    public static LableSelectTwoActivity lableSelectTwoActivity;



    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_lable_select_two;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while the field still points to this instance, so destroying an older
        // instance does not erase the reference to a newer one.
        if (lableSelectTwoActivity == this) {
            lableSelectTwoActivity = null;
        }
    }

    @Override
    protected void initEventData() {

    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {

        // Replaces any earlier instance in the static field.
        lableSelectTwoActivity = this;
        types = "";
        Intent intent = getIntent();
        oneLable = intent.getStringExtra("oneLable");
        typeList = new ArrayList<>();
        token = SharedPreferenceUtils.getStringValue(LableSelectTwoActivity.this, "token", "");
        label_findall("");
        // Colour follows the checked state, black when unchecked. Next takes the selection from
        // getSelectedList, not from this state.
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

        bt_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stop closes only this screen.
                finish();
            }
        });

        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset so that repeated clicks do not add names to the earlier ones.
                types = "";

                Set<Integer> selectPosSet = selectlableFlowLayouts.getSelectedList();

                // Nothing selected: a toast is shown and the third step is not opened.
                if (selectPosSet.size() > 0) {

                    String s = selectPosSet.toString();
                    // From a string such as "[0, 4]" the brackets must be removed, so that each
                    // comma-separated piece, with its spaces removed, parses as an index.
                    String s1 = ScreenUtil.deleteString4(s, ']');

                    String s2 = ScreenUtil.deleteString4(s1, '[');


                    String[] strNum = s2.split(",");

                    for (int i = 0; i < strNum.length; i++) {

                        // Example: the pieces "0" and " 4" pick typeList entries 0 and 4; with
                        // names A and B, types becomes ",A,B".
                        LableSelectBean.DataBean dataBean = typeList.get(Integer.valueOf(strNum[i].replaceAll(" ", "")));

                        types = types + "," + dataBean.getLa_name();

                    }
                    // The leading comma is dropped, giving "A,B".
                    String type = types.substring(1, types.length());

                    Log.v("xue", s + "==================types====" + type);

                    // The third step reads these as its oneLable and twoLable extras.
                    startActivity(BaseIntent.getLableSelectThreeActivity(LableSelectTwoActivity.this, oneLable, type));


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
        JSONObject jsonObject = new JSONObject();
        try {
            // Asks for labels of la_type "1", with the token from initView.
            jsonObject.put("la_type", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.label_findall, jsonObject.toString(),
                token, new NetWorkCallBak<LableSelectBean>() {
                    @Override
                    public void onSuccess(LableSelectBean lishi) {

                        List<LableSelectBean.DataBean> typeData = lishi.getData();

                        // An empty result leaves the list and the layout unchanged.
                        if (typeData.size() > 0) {

                            // The same list object is refilled, keeping it in step with the
                            // positions Next looks up.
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
     * Each tag is the text_lable view from an unattached tv_lable inflation, showing the label's
     * la_name.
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

}
