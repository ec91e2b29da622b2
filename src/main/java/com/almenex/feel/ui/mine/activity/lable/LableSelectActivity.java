/*
 * Shows labels fetched from the server as tappable tags and, on Next, joins the names of the
 * chosen tags with commas and passes them to the next selection screen. initView reads the user
 * id, token and name from shared preferences, requests the labels and wires the tag and button
 * listeners. A successful reply fills typeList and builds the tag adapter from it. typeList is
 * shared by the adapter and the Next handler, so selected positions index straight into it. With
 * nothing selected, a toast asks for at least one label.
 */
package com.almenex.feel.ui.mine.activity.lable;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class LableSelectActivity extends BaseActivtiy {

    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.select_lable_image)
    ImageView selectLableImage;
    @BindView(R.id.select_te_types)
    TextView selectTeTypes;
    @BindView(R.id.selectlable_flow_layouts)
    TagFlowLayout selectlableFlowLayouts;
    @BindView(R.id.selectlable_expand)
    ExpandLayout selectlableExpand;
    @BindView(R.id.bt_next)
    Button bt_next;
    private String token;
    private String u_id;
    private String u_username;
    /**
     * Filled only by a non-empty label reply; positions in the flow layout are indexes into this
     * list.
     */
    ArrayList<LableSelectBean.DataBean> typeList;
    /**
     * Rebuilt from scratch on each Next tap, so earlier taps leave nothing behind.
     */
    String types="";

    /**
     * A static reference to the latest instance, set in initView, so other code can reach this
     * screen; cleared when that instance is destroyed.
     */
    public static LableSelectActivity lableSelectActivity;
    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_lable_select;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the reference, so only the instance that set
        // it clears it.
        if (lableSelectActivity == this) {
            lableSelectActivity = null;
        }
    }

    @Override
    protected void initialization() {

    }
    @Override
    protected void initView() {
        lableSelectActivity = this;
        types="";
        typeList = new ArrayList<>();
        // Empty strings are the fallback when a key is missing; the token read here is sent with
        // the label request.
        u_id = SharedPreferenceUtils.getStringValue(this, "u_id", "");
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        u_username = SharedPreferenceUtils.getStringValue(this, "u_username", "");
        label_findall("");

        //点击布局选中
        selectlableFlowLayouts.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Toggles the label's checked flag and text colour; the selection read on Next
                // comes from selectlableFlowLayouts.getSelectedList, not from these checked flags.
                CheckableTextView checkbleText =(CheckableTextView)view.findViewById(R.id.text_lable);
                if (checkbleText.isChecked()){
                    checkbleText.setTextColor(Color.parseColor("#000000"));

                    checkbleText.setChecked(false);
                }else {
                    checkbleText.setTextColor(Color.parseColor("#F3EDEF"));
                    checkbleText.setChecked(true);
                }
                return false;
            }
        });
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                types="";
                Set<Integer> selectedList = selectlableFlowLayouts.getSelectedList();
                // The set's text form, for example "[0, 2]", is passed through
                // ScreenUtil.deleteString4 with ']' and then '[' and split on commas. Spaces are
                // then stripped from each piece, and the piece is parsed as an index into
                // typeList. If those calls leave "0, 2", the pieces "0" and " 2" give indexes 0
                // and 2, so with names A, B and C types becomes ",A,C".
                if( selectedList.size()>0){
                    String s2 = selectedList.toString();
                    String substring = ScreenUtil.deleteString4(s2, ']');
                    String substring1 = ScreenUtil.deleteString4(substring, '[');
                    String[] split = substring1.split(",");
                    for (int i = 0; i <split.length; i++) {
                        String s = split[i];
                        LableSelectBean.DataBean f1 = typeList.get(Integer.valueOf(s.replaceAll(" ", "")));
                        types=types+","+f1.getLa_name();
                    }
                    // Drops the leading comma that each appended name brings, so ",A,C" becomes
                    // "A,C" and a single pick ",A" becomes "A".
                    String substring2 = types.substring(1, types.length());
                    Log.v("xue",s2+"==================types===="+substring2);
                    startActivity(BaseIntent.getLableSelectTwoActivity(LableSelectActivity.this,substring2));
                }else {
                    ToastUtil.shoShortMsgToast("至少选择一个标签");
                }

            }
        });

    }
    @Override
    protected void initEventData() {

    }
    @OnClick(R.id.re_black)
    public void onViewClicked() {
        finish();
    }
    /**
     * Builds a fresh adapter over list on each call, so a new reply redraws every tag; getView
     * inflates tv_lable without attaching it and returns its CheckableTextView as the tag's view.
     */
    public void setTagFlowLayout(final TagFlowLayout flowLayouts, String strings, ArrayList<LableSelectBean.DataBean> list){
        flowLayouts.setAdapter(new TagAdapter<LableSelectBean.DataBean>(list) {

            @Override
            public View getView(FlowLayout parent, int position, LableSelectBean.DataBean dataBean) {
                View view =LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_lable, flowLayouts,false);
                CheckableTextView textView=(CheckableTextView) view.findViewById(R.id.text_lable);
                textView.setText(dataBean.getLa_name());
                return textView;
            }
        });
    }

    /**
     * 获取标签列表
     */
    public void label_findall(String laType) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("la_type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.label_findall, jsonObject.toString(), token, new NetWorkCallBak<LableSelectBean>() {

            @Override
            public void onSuccess(LableSelectBean lableSelectBean) {
                // An empty reply leaves the current list and tags untouched; a non-empty one
                // replaces typeList entirely before the adapter is rebuilt.
                List<LableSelectBean.DataBean> data = lableSelectBean.getData();
                if (data.size()>0) {
                    typeList.clear();
                    typeList.addAll(data);
                    if (typeList.size() > 0) {
                        setTagFlowLayout(selectlableFlowLayouts, "", typeList);
                    }
                }
            }

            @Override
            public void onSuccessMsg(String msg, String extraData) {
                ToastUtil.shoShortMsgToast(msg);
            }

            @Override
            public void OnError(Throwable e) {
                ToastUtil.shoShortMsgToast(e.getMessage());
            }
        });
    }
}
