/*
 * Shows another user's profile and lets the viewer follow that user. initView reads both user ids
 * and a similarity value from the launching Intent, plus the saved token, and hands them to
 * getOneMes. The onSuccess callback of getOneMes fills the avatar and text fields and turns the
 * response's separated strings into tag lists. Those lists are drawn by setTagFlowLayout (random
 * coloured fills) and setPerTagFlowLayout (random text colour on black). onViewClicked handles
 * back, follow (via saveAttention) and two expand toggles whose state lives in isExpand and
 * isOpenExpand. The follow button is shown or hidden first by the profile's status, then again by
 * each follow response's code.
 */
package com.almenex.feel.im_ui.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.Bean.NewsDetailsBean;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.im_ui.bean.AttentionBean;
import com.almenex.feel.utils.DensityUtil;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.ExpandLayout;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendDetailsActivity extends BaseActivtiy {

    @BindView(R.id.personality_image_add)
    ImageView personalityImageAdd;
    @BindView(R.id.personality_flow_layout_two)
    TagFlowLayout personalityFlowLayoutTwo;
    @BindView(R.id.personality_expand_two)
    ExpandLayout personalityExpandTwo;
    @BindView(R.id.image_expand)
    ImageView imageExpand;
    @BindView(R.id.expand_meet)
    ExpandLayout expandMeet;
    @BindView(R.id.expand_have_fun)
    ExpandLayout expandHaveFun;
    @BindView(R.id.expand_tandian)
    ExpandLayout expandTandian;
    @BindView(R.id.expand_gourmet)
    ExpandLayout expandGourmet;
    @BindView(R.id.mine_details_headImage)
    ImageView mineDetailsHeadImage;
    @BindView(R.id.el_ed_date)
    RelativeLayout elEdDate;
    @BindView(R.id.el_ed_gender)
    RelativeLayout elEdGender;
    @BindView(R.id.mine_niceName)
    TextView mineNiceName;
    @BindView(R.id.expand)
    ExpandLayout expand;
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.mine_gerder)
    TextView mineGerder;
    @BindView(R.id.te_constellation)
    TextView teConstellation;
    @BindView(R.id.time_date)
    TextView timeDate;
    @BindView(R.id.mine_age)
    TextView mineAge;
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.personality_flow_layout)
    TagFlowLayout personalityFlowLayout;
    @BindView(R.id.update_niceName)
    LinearLayout updateNiceName;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.nested)
    NestedScrollView nested;
    @BindView(R.id.re_lable)
    ImageView reLable;
    @BindView(R.id.lin_meet)
    LinearLayout linMeet;
    @BindView(R.id.lin_have_fun)
    LinearLayout linHaveFun;
    @BindView(R.id.lin_tandian)
    LinearLayout linTandian;
    @BindView(R.id.lin_gourmet)
    LinearLayout linGourmet;
    @BindView(R.id.lin_many)
    LinearLayout linMany;
    @BindView(R.id.personality_image_expand)
    ImageView personalityImageExpand;
    @BindView(R.id.personality_expand)
    ExpandLayout personalityExpand;
    @BindView(R.id.bt_attention)
    Button bt_attention;
    /**
     * Whether the four extra interest sections are showing; flipped by each image_expand click and
     * starts false, so the first click opens them.
     */
    boolean isExpand = false;
    /**
     * Whether personalityExpand (rather than personalityExpandTwo) is showing; starts false, so
     * the first personality_image_expand click shows personalityExpand.
     */
    boolean isOpenExpand = false;
    @BindView(R.id.flow_layout_meet)
    TagFlowLayout flowLayoutMeet;
    @BindView(R.id.flow_layout_have_fun)
    TagFlowLayout flowLayoutHaveFun;
    @BindView(R.id.flow_layout_tandian)
    TagFlowLayout flowLayoutTandian;
    @BindView(R.id.flow_layout_gourmet)
    TagFlowLayout flowLayoutGourmet;
    @BindView(R.id.re_ed_postioning)
    RelativeLayout reEdPostioning;
    @BindView(R.id.ed_post)
    TextView edPost;
    /**
     * Read once in initView and sent with both the profile request and the follow request.
     */
    private String token;

    private ArrayList<String> getPersonalityList;

    private ArrayList<String> getInterestList;

    /**
     * Set from the Intent in initView and reused by saveAttention, which sends them as username
     * and followname.
     */
    private String myuserid, heuserid;

    @Override
    protected void initEventData() {

    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_friend_details;
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        getPersonalityList = new ArrayList<>();
        getInterestList = new ArrayList<>();
        // getStringExtra returns null for a missing key, so any of these three values may be null.
        Intent intent = getIntent();
        myuserid = intent.getStringExtra("MyUserId");
        heuserid = intent.getStringExtra("HeUserId");
        String similarity = intent.getStringExtra("Similarity");

        // Falls back to "" when no token has been stored, and that empty token is still sent.
        token = SharedPreferenceUtils.getStringValue(FriendDetailsActivity.this, "token", "");
        // Only starts the request; the profile views are filled in its onSuccess callback.
        getOneMes(myuserid, heuserid, similarity, token);

        expand.setVisibility(View.VISIBLE);
        // The same pixel value, DensityUtil.dp2px for 45f, is passed to both ExpandLayouts so they
        // are set up alike.
        int dp2px = DensityUtil.dp2px(FriendDetailsActivity.this, 45f);
        expand.initExpand(false, dp2px);
        personalityExpand.initExpand(false, dp2px);
    }

    /**
     * A single handler serves every listed id and dispatches on the clicked view's id; an id with
     * no case does nothing.
     */
    @OnClick({R.id.back_image, R.id.image_expand, R.id.personality_image_expand, R.id.bt_attention, 2131296848})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.bt_attention:
                saveAttention(myuserid, heuserid, token);
                break;
            case R.id.image_expand:
                // The four section layouts and the collapsed expand view are toggled in opposite
                // directions, so exactly one of the two forms shows after each click.
                if (!isExpand) {
                    linGourmet.setVisibility(View.VISIBLE);
                    linHaveFun.setVisibility(View.VISIBLE);
                    linMeet.setVisibility(View.VISIBLE);
                    linTandian.setVisibility(View.VISIBLE);
                    expand.setVisibility(View.GONE);
                    isExpand = true;
                } else {
                    linGourmet.setVisibility(View.GONE);
                    linHaveFun.setVisibility(View.GONE);
                    linMeet.setVisibility(View.GONE);
                    linTandian.setVisibility(View.GONE);
                    expand.setVisibility(View.VISIBLE);
                    isExpand = false;
                }
                break;
            case R.id.personality_image_expand:
                // Swaps which personality layout is visible and changes the arrow icon to match;
                // both layouts are filled with the same signature tags in getOneMes.
                if (isOpenExpand) {
                    personalityImageExpand.setImageResource(R.mipmap.up_expand);
                    personalityExpand.setVisibility(View.GONE);
                    personalityExpandTwo.setVisibility(View.VISIBLE);
                    isOpenExpand = false;
                } else {
                    personalityImageExpand.setImageResource(R.mipmap.mine_expand);
                    personalityExpand.setVisibility(View.VISIBLE);
                    personalityExpandTwo.setVisibility(View.GONE);
                    isOpenExpand = true;
                }
                break;
        }
    }

    /**
     * Builds a JSON body with uid, friendid and similarity; with Android's org.json, put with a
     * null value leaves that key out of the body.
     */
    public void getOneMes(String myuserid, String heuserid, String similarity, String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", myuserid);
            jsonObject.put("friendid", heuserid);
            jsonObject.put("similarity", similarity);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Posts the body with the token; onSuccess fills the screen, onSuccessMsg ignores the
        // reply, and OnError shows the exception message as a toast.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.getOneMes, jsonObject.toString(), token, new NetWorkCallBak<NewsDetailsBean>() {
            @Override
            public void onSuccess(NewsDetailsBean newsDetailsBean) {
                // The avatar URL is BASE_URL followed by the returned head path, and circleCrop
                // draws it as a circle.
                Glide.with(FriendDetailsActivity.this).load(URLConstant.BASE_URL + newsDetailsBean.getData().getU_headpath()) //设置圆角
                        .apply(new RequestOptions().circleCrop()).into(mineDetailsHeadImage);
                mineNiceName.setText(newsDetailsBean.getData().getU_name());
                timeDate.setText(newsDetailsBean.getData().getU_birthday());
                edPost.setText(newsDetailsBean.getData().getU_city());
                teConstellation.setText(newsDetailsBean.getData().getU_constellation());

                // Appending "" makes the age a string, so setText receives text; if the getter
                // returns an int, passing it directly would pick the resource-id overload.
                mineAge.setText(newsDetailsBean.getData().getU_age() + "");
                mineGerder.setText(newsDetailsBean.getData().getU_sex());
                String juhui = newsDetailsBean.getData().getJuhui();
                // String.split drops trailing empty strings, so "a,b," gives two tags. An empty
                // string still gives one element "", which shows as a single blank tag. A null
                // value (no tags of that kind) gives no tags.
                String[] split = juhui == null ? new String[0] : juhui.split(",");

                String meishi = newsDetailsBean.getData().getMeishi();
                String[] split1 = meishi == null ? new String[0] : meishi.split(",");

                String tandian = newsDetailsBean.getData().getTandian();
                String[] split2 = tandian == null ? new String[0] : tandian.split(",");

                String wanle = newsDetailsBean.getData().getWanle();
                // When wanle is null, flowLayoutHaveFun is not given an adapter by this response.
                if (wanle != null) {
                    String[] split3 = wanle.split(",");
                    setTagFlowLayout(flowLayoutHaveFun, "", new ArrayList<String>(Arrays.asList(split3)));
                }

                // The meishi list feeds both flowLayout and flowLayoutGourmet. Each call wraps it
                // in a new ArrayList, so the two adapters hold separate lists.
                setTagFlowLayout(flowLayout, "", new ArrayList<String>(Arrays.asList(split1)));
                setTagFlowLayout(flowLayoutGourmet, "", new ArrayList<String>(Arrays.asList(split1)));
                setTagFlowLayout(flowLayoutMeet, "", new ArrayList<String>(Arrays.asList(split)));
                setTagFlowLayout(flowLayoutTandian, "", new ArrayList<String>(Arrays.asList(split2)));


                String signature = newsDetailsBean.getData().getU_signature();
                // The signature is split on "#", so "calm#kind" becomes the two tags "calm" and
                // "kind".
                String[] split3 = signature == null ? new String[0] : signature.split("#");

                setPerTagFlowLayout(personalityFlowLayout, "", new ArrayList<String>(Arrays.asList(split3)));
                setPerTagFlowLayout(personalityFlowLayoutTwo, "", new ArrayList<String>(Arrays.asList(split3)));
                // Status 0 shows the follow button, and any other status hides it; a later
                // saveAttention reply can change this again.
                if (newsDetailsBean.getData().getStatus() == 0) {
                    bt_attention.setVisibility(View.VISIBLE);
                } else {
                    bt_attention.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccessMsg(String json, String msg) {

            }

            @Override
            public void OnError(Throwable e) {
                ToastUtil.shoShortMsgToast(e.getMessage());
            }

        });
    }

    /**
     * Shows list as tags in flowLayouts. type must be non-null, because getView calls type.equals;
     * only "1" adds the right-side icon, and every call in this class passes "".
     */
    public void setTagFlowLayout(TagFlowLayout flowLayouts, String type, ArrayList<String> list) {


        // Split yields at least one element, so only a null value or other callers give an empty
        // list here. An empty list leaves the previous adapter in place.
        if (list.size() > 0) {

            flowLayouts.setAdapter(new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {

                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv, flowLayouts, false);
                    GradientDrawable d = (GradientDrawable) tv.getBackground();
                    // A new Random is made on each getView call, so a tag gets a fresh colour
                    // whenever the layout asks for its view again.
                    Random random = new Random();

                    String red, green, blue;
                    // nextInt(256) gives 0 to 255 per channel. Hex strings are one or two
                    // characters, and single digits are zero-padded below. For example, 10, 200
                    // and 5 become "0A", "C8" and "05", giving "#0AC805", which Color.parseColor
                    // accepts.
                    red = Integer.toHexString(random.nextInt(256)).toUpperCase();
                    green = Integer.toHexString(random.nextInt(256)).toUpperCase();
                    blue = Integer.toHexString(random.nextInt(256)).toUpperCase();

                    red = red.length() == 1 ? "0" + red : red;
                    green = green.length() == 1 ? "0" + green : green;
                    blue = blue.length() == 1 ? "0" + blue : blue;

                    String color = "#" + red + green + blue;
                    tv.setBackgroundResource(R.drawable.select_material_tag);
                    GradientDrawable myGrad = new GradientDrawable();
                    myGrad.setCornerRadius(14);

                    // The drawable that stays on the tag is myGrad, with a 14 px corner radius and
                    // a 3 px stroke in the same colour as the fill, so no separate border shows.
                    myGrad.setStroke(3, Color.parseColor(color));
                    myGrad.setColor(Color.parseColor(color));
                    tv.setBackgroundDrawable(myGrad);
                    if (type.equals("1")) {
                        Drawable kong = mContext.getResources().getDrawable(R.mipmap.cancle);
                        kong.setBounds(0, 0, kong.getMinimumWidth(), kong.getMinimumHeight());
                        tv.setCompoundDrawables(null, null, kong, null);
                    }
                    // The light grey text is the same for every tag, whatever random fill is
                    // behind it.
                    tv.setTextColor(Color.parseColor("#f5f5f5"));
                    tv.setText(s);
                    return tv;
                }
            });
        }
    }

    /**
     * Sends a follow request pairing the viewer (username) with the viewed user (followname). The
     * reply's code then decides whether the follow button stays visible.
     */
    public void saveAttention(String username, String followname, String token) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", username);
            jsonObject.put("followname", followname);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.follow_save, jsonObject.toString(), token, new NetWorkCallBak<AttentionBean>() {
            @Override
            public void onSuccess(AttentionBean attentionBean) {
                // Code 500 hides the follow button and any other code shows it, so a reply that
                // isn't 500 can bring the button back even after status had hidden it.
                if (attentionBean.getCode() == 500) {
                    bt_attention.setVisibility(View.GONE);
                } else {
                    bt_attention.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccessMsg(String json, String msg) {

            }

            @Override
            public void OnError(Throwable e) {
                ToastUtil.shoShortMsgToast(e.getMessage());
            }
        });
    }

    /**
     * Works like setTagFlowLayout but with the colours reversed: random text colour on a black
     * rounded fill. It has no size check, so an empty list still installs an adapter that shows no
     * tags.
     */
    public void setPerTagFlowLayout(TagFlowLayout flowLayouts, String type, ArrayList<String> list) {
        flowLayouts.setAdapter(new TagAdapter<String>(list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv, flowLayouts, false);
                GradientDrawable d = (GradientDrawable) tv.getBackground();
                Random random = new Random();

                String red, green, blue;
                red = Integer.toHexString(random.nextInt(256)).toUpperCase();
                green = Integer.toHexString(random.nextInt(256)).toUpperCase();
                blue = Integer.toHexString(random.nextInt(256)).toUpperCase();
                red = red.length() == 1 ? "0" + red : red;
                green = green.length() == 1 ? "0" + green : green;
                blue = blue.length() == 1 ? "0" + blue : blue;

                String color = "#" + red + green + blue;

                // This uses the same padded random hex as setTagFlowLayout, for example "#0AC805",
                // but applies it to the text rather than the fill.
                tv.setTextColor(Color.parseColor(color));
                tv.setBackgroundResource(R.drawable.select_material_tag);
                GradientDrawable myGrad = new GradientDrawable();
                myGrad.setCornerRadius(14);

                // The stroke and fill are both #000000, so every personality tag has the same
                // black rounded background with a 14 px radius.
                myGrad.setStroke(3, Color.parseColor("#000000"));
                myGrad.setColor(Color.parseColor("#000000"));
                tv.setBackgroundDrawable(myGrad);
                // As in setTagFlowLayout, type must be non-null. Only "1" adds the icon, and both
                // calls in getOneMes pass "".
                if (type.equals("1")) {
                    Drawable kong = mContext.getResources().getDrawable(R.mipmap.cancle);
                    kong.setBounds(0, 0, kong.getMinimumWidth(), kong.getMinimumHeight());
                    tv.setCompoundDrawables(null, null, kong, null);
                }
                tv.setText(s);
                return tv;
            }
        });
    }
}
