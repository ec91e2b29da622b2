/*
 * Drives the home meal screen: seven day tabs kept in step with a ViewPager of per-day pages, a
 * city label persisted in shared preferences, and a matching dialog filtered by gender and backed
 * by a network request. initialization reads the user values from preferences, builds an ordered,
 * de-duplicated day list from ScreenUtil and creates one Day_WeekFrament per day with the current
 * coordinates. Tab clicks and page swipes both repaint the tab row so the current page's tab is
 * highlighted. The city picker is opened with request code 100, and its reply is saved and also
 * pushed to Find_Fragment. bulidMatchAlert shows the search dialog and calls match_collocation,
 * whose callbacks stop the radar scan and, on a match, replace the search dialog with a result
 * dialog.
 */
package com.almenex.feel.ui.meet;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.BuildBean;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseFragment;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.adapter.TabFragmentPagerAdapter;
import com.almenex.feel.ui.find.Find_Fragment;
import com.almenex.feel.ui.meet.bean.MatchBean;
import com.almenex.feel.ui.news.frament.TalkAgainFragment;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.ScreenUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.almenex.feel.utils.view.RadarScanView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 主页聚餐
 */
public class Meet_Fragment extends BaseFragment {


    /**
     * City label. It is filled from the cached ci_name at start and from the city picker result,
     * and clicking it opens the picker.
     */
    @BindView(R.id.reselt_location)
    TextView reselt_location;
    @BindView(R.id.city_tipes_image)
    ImageView city_tipes_image;

    /**
     * Day tabs. Tab n in onViewClicked and in onPageSelected maps to pager page n. The selected
     * tab gets text_tab_bg and the other six get background 0.
     */
    @BindView(R.id.home_weekend)
    TextView homeWeekend;
    @BindView(R.id.home_onMonday)
    TextView homeOnMonday;
    @BindView(R.id.home_onTuesday)
    TextView homeOnTuesday;
    @BindView(R.id.home_on_Wednesday)
    TextView homeOnWednesday;
    @BindView(R.id.home_Thursday)
    TextView homeThursday;
    @BindView(R.id.home_Friday)
    TextView homeFriday;
    @BindView(R.id.home_onSaturday)
    TextView homeOnSaturday;

    @BindView(R.id.lin_three)
    LinearLayout linThree;
    /**
     * Holds one Day_WeekFrament per day. The pages are built once, in initialization.
     */
    @BindView(R.id.home_viewpager)
    ViewPager home_viewpager;

    ArrayList<String> titleTab;//星期的标题
    /**
     * Page fragments handed to TabFragmentPagerAdapter. Their order is the page order the day tabs
     * assume.
     */
    ArrayList<Fragment> getFrament;//显示Fragment
    private TabFragmentPagerAdapter adapter;

    @BindView(R.id.match_image)
    ImageView match_image;
    @BindView(R.id.city_image)
    ImageView city_image;


    private LocationClient mLocationClient;
    @BindView(R.id.ed_location_text)
    TextView ed_location_text;
    @BindView(R.id.lin_positioning)
    LinearLayout linPositioning;


    /**
     * Read from shared preferences in initialization. u_username is sent as the uid of match
     * requests and token authorizes them.
     */
    private String u_id;
    private String u_username;
    private String token;
    /**
     * Coordinates are passed as text to each day page when initialization runs. setGps changes
     * them later, but pages already built keep the values they were given.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String locationDescribe;//位置描述

    /**
     * The button that currently drives the match flow. It is reassigned to the success layout's
     * button once a match arrives, so later callbacks update that view instead.
     */
    private Button bt_match;//匹配按钮
    private AlertDialog alertDialog;

    /**
     * Becomes true only in the match branch of onSuccess. The match button's listener reads it to
     * choose between starting a scan and stopping one.
     */
    boolean isMatch = false;

    /**
     * Refers to the most recently initialized instance.
     */
    public static Meet_Fragment meet_fragment;


    //获取用户经纬度和位置描述
    public Meet_Fragment(String longitude, String latitude, String locationDescribe) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationDescribe = locationDescribe;
    }

    /**
     * The framework uses this constructor when it recreates the fragment. Then longitude, latitude
     * and locationDescribe start null until setGps, and String.valueOf turns a null coordinate
     * into the text "null" for the day pages.
     */
    public Meet_Fragment() {
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_meet_;
    }


    /**
     * One handler serves every bound click. Each day case moves the pager and repaints all seven
     * tab backgrounds by hand, the same painting onPageSelected does after a swipe.
     */
    @OnClick({R.id.match_image, R.id.city_image, R.id.reselt_location, R.id.home_weekend, R.id.home_onMonday, R.id.home_onTuesday, R.id.home_on_Wednesday, R.id.home_Thursday, R.id.home_Friday, R.id.home_onSaturday, R.id.city_tipes_image, R.id.lin_positioning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.match_image:
                //发起匹配
                bulidMatchAlert();
                break;
            // There is no break, so city_image falls through to reselt_location and both open the
            // city picker. Request code 100 is the one onActivityResult checks for.
            case R.id.city_image:
                //重新选择城市
            case R.id.reselt_location:
                //跳转选择城市
                startActivityForResult(BaseIntent.getCity_SelectionActivity(getActivity()), 100);
                break;
            case R.id.city_tipes_image:
                startActivity(BaseIntent.getCity_Types_Activity(getActivity()));
                break;
            // When the page actually changes, setCurrentItem also dispatches onPageSelected, so
            // the painting below repeats what the listener does.
            case R.id.home_weekend:
                //周末
                home_viewpager.setCurrentItem(0);
                homeWeekend.setBackgroundResource(R.drawable.text_tab_bg);
                homeOnMonday.setBackgroundResource(0);
                homeOnTuesday.setBackgroundResource(0);
                homeOnWednesday.setBackgroundResource(0);
                homeThursday.setBackgroundResource(0);
                homeFriday.setBackgroundResource(0);
                homeOnSaturday.setBackgroundResource(0);

                break;
            case R.id.home_onMonday:
                //周一
                home_viewpager.setCurrentItem(1);
                homeWeekend.setBackgroundResource(0);
                homeOnMonday.setBackgroundResource(R.drawable.text_tab_bg);
                homeOnTuesday.setBackgroundResource(0);
                homeOnWednesday.setBackgroundResource(0);
                homeThursday.setBackgroundResource(0);
                homeFriday.setBackgroundResource(0);
                homeOnSaturday.setBackgroundResource(0);
                break;
            case R.id.home_onTuesday:
                //周二
                home_viewpager.setCurrentItem(2);
                homeWeekend.setBackgroundResource(0);
                homeOnMonday.setBackgroundResource(0);
                homeOnTuesday.setBackgroundResource(R.drawable.text_tab_bg);
                homeOnWednesday.setBackgroundResource(0);
                homeThursday.setBackgroundResource(0);
                homeFriday.setBackgroundResource(0);
                homeOnSaturday.setBackgroundResource(0);
                break;
            case R.id.home_on_Wednesday:
                //周三
                home_viewpager.setCurrentItem(3);
                homeWeekend.setBackgroundResource(0);
                homeOnMonday.setBackgroundResource(0);
                homeOnTuesday.setBackgroundResource(0);
                homeOnWednesday.setBackgroundResource(R.drawable.text_tab_bg);
                homeThursday.setBackgroundResource(0);
                homeFriday.setBackgroundResource(0);
                homeOnSaturday.setBackgroundResource(0);
                break;
            case R.id.home_Thursday:
                //周四
                home_viewpager.setCurrentItem(4);
                homeWeekend.setBackgroundResource(0);
                homeOnMonday.setBackgroundResource(0);
                homeOnTuesday.setBackgroundResource(0);
                homeOnWednesday.setBackgroundResource(0);
                homeThursday.setBackgroundResource(R.drawable.text_tab_bg);
                homeFriday.setBackgroundResource(0);
                homeOnSaturday.setBackgroundResource(0);
                break;
            case R.id.home_Friday:
                //周五
                home_viewpager.setCurrentItem(5);
                homeWeekend.setBackgroundResource(0);
                homeOnMonday.setBackgroundResource(0);
                homeOnTuesday.setBackgroundResource(0);
                homeOnWednesday.setBackgroundResource(0);
                homeThursday.setBackgroundResource(0);
                homeFriday.setBackgroundResource(R.drawable.text_tab_bg);
                homeOnSaturday.setBackgroundResource(0);
                break;
            case R.id.home_onSaturday:
                //周六
                home_viewpager.setCurrentItem(6);
                homeWeekend.setBackgroundResource(0);
                homeOnMonday.setBackgroundResource(0);
                homeOnTuesday.setBackgroundResource(0);
                homeOnWednesday.setBackgroundResource(0);
                homeThursday.setBackgroundResource(0);
                homeFriday.setBackgroundResource(0);
                homeOnSaturday.setBackgroundResource(R.drawable.text_tab_bg);
                break;
        }
    }

    @Override
    protected void initialization() {
        // Publishes this instance through the static field before the pages are built.
        meet_fragment = this;
        //存放tab标题
        titleTab = new ArrayList<>();
        //存放Fragment
        getFrament = new ArrayList<>();


        // Missing keys yield empty strings, which are later sent as they are in match requests.
        u_id = SharedPreferenceUtils.getStringValue(getContext(), "u_id", "");
        token = SharedPreferenceUtils.getStringValue(getContext(), "token", "");
        u_username = SharedPreferenceUtils.getStringValue(getContext(), "u_username", "");

        //设置位置文字
        ed_location_text.setText(locationDescribe);

        //获取一周时间
        List<ScreenUtil.WeekDay> date = ScreenUtil.getWeekDay();
        // These are two separate lists from getWeekDay. date is only read, while date_new receives
        // copies at fixed slots 0 to 6 chosen by weekday name, which pushes its own original
        // entries further back.
        List<ScreenUtil.WeekDay> date_new = ScreenUtil.getWeekDay();
        // Each copy is inserted rather than set, so date_new grows. The later de-duplication keeps
        // the first entry per weekday, which is the inserted copy. Example: if getWeekDay returns
        // Mon to Sun in order, date_new becomes the copies Mon to Sun followed by the seven
        // originals, fourteen entries in all.
        for (int i = 0; i < date.size(); i++) {
            ScreenUtil.WeekDay weekDay = new ScreenUtil.WeekDay();

            // Names are compared exactly against the three-letter forms, and an entry matching
            // none of them adds nothing.
            if (date.get(i).week.equals("Mon")) {
                weekDay.setDay(date.get(i).getDay());
                weekDay.setWeek(date.get(i).getWeek());
                date_new.add(0, weekDay);
            } else if (date.get(i).week.equals("Tue")) {
                weekDay.setDay(date.get(i).getDay());
                weekDay.setWeek(date.get(i).getWeek());
                date_new.add(1, weekDay);
            } else if (date.get(i).week.equals("Wed")) {
                weekDay.setDay(date.get(i).getDay());
                weekDay.setWeek(date.get(i).getWeek());
                date_new.add(2, weekDay);
            } else if (date.get(i).week.equals("Thu")) {
                weekDay.setDay(date.get(i).getDay());
                weekDay.setWeek(date.get(i).getWeek());
                date_new.add(3, weekDay);
            } else if (date.get(i).week.equals("Fri")) {
                weekDay.setDay(date.get(i).getDay());
                weekDay.setWeek(date.get(i).getWeek());
                date_new.add(4, weekDay);
            } else if (date.get(i).week.equals("Sat")) {
                weekDay.setDay(date.get(i).getDay());
                weekDay.setWeek(date.get(i).getWeek());
                date_new.add(5, weekDay);
            } else if (date.get(i).week.equals("Sun")) {
                weekDay.setDay(date.get(i).getDay());
                weekDay.setWeek(date.get(i).getWeek());
                date_new.add(6, weekDay);
            }

        }


        //去重
        List<ScreenUtil.WeekDay> week = removeDuplicate(date_new);

        // For the Saturday entry, slot 6 is overwritten with a new Sunday whose day comes from
        // ScreenUtil.Updatedate applied to Saturday's day. This needs at least seven entries after
        // de-duplication, otherwise set(6) throws. In the Mon to Sun example Saturday sits at
        // index 5, and the copied Sunday at index 6 is replaced.
        for (int i = 0; i < week.size(); i++) {
            if (week.get(i).getWeek().equals("Sat")) {
                String days = ScreenUtil.Updatedate(week.get(i).getDay());
                week.set(6, new ScreenUtil.WeekDay("Sun", days));
            }
        }

        // The loop runs to date.size(), not week.size(), so week must hold at least as many
        // entries as getWeekDay returned. Each page gets its day string plus the coordinates as
        // text.
        for (int i = 0; i < date.size(); i++) {
            getFrament.add(new Day_WeekFrament(week.get(i).day, String.valueOf(longitude), String.valueOf(latitude)));
        }

        // setOnPageChangeListener replaces any listener set earlier rather than adding another
        // one.
        home_viewpager.setOnPageChangeListener(new MyPagerChangeListener());

        adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), getFrament);

        home_viewpager.setAdapter(adapter);
        // setCurrentItem(0) on a pager that is already at 0 does not dispatch onPageSelected, so
        // the first tab is painted by hand on the next line.
        home_viewpager.setCurrentItem(0);

        homeWeekend.setBackgroundResource(R.drawable.text_tab_bg);

        //取出缓存进行显示
        String select_ci_name = SharedPreferenceUtils.getStringValue(getContext(), "ci_name", "");

        // With no saved city, the label keeps the text from its layout.
        if (!TextUtils.isEmpty(select_ci_name)) {
            reselt_location.setText(select_ci_name);
        }


    }

    //用于对Fragment进行管理
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Keeps the highlighted tab in step with swipes. Positions outside 0 to 6 leave the tab
         * backgrounds unchanged.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    homeWeekend.setBackgroundResource(R.drawable.text_tab_bg);
                    homeOnMonday.setBackgroundResource(0);
                    homeOnTuesday.setBackgroundResource(0);
                    homeOnWednesday.setBackgroundResource(0);
                    homeThursday.setBackgroundResource(0);
                    homeFriday.setBackgroundResource(0);
                    homeOnSaturday.setBackgroundResource(0);
                    break;
                case 1:
                    homeWeekend.setBackgroundResource(0);
                    homeOnMonday.setBackgroundResource(R.drawable.text_tab_bg);
                    homeOnTuesday.setBackgroundResource(0);
                    homeOnWednesday.setBackgroundResource(0);
                    homeThursday.setBackgroundResource(0);
                    homeFriday.setBackgroundResource(0);
                    homeOnSaturday.setBackgroundResource(0);
                    break;
                case 2:
                    homeWeekend.setBackgroundResource(0);
                    homeOnMonday.setBackgroundResource(0);
                    homeOnTuesday.setBackgroundResource(R.drawable.text_tab_bg);
                    homeOnWednesday.setBackgroundResource(0);
                    homeThursday.setBackgroundResource(0);
                    homeFriday.setBackgroundResource(0);
                    homeOnSaturday.setBackgroundResource(0);
                    break;
                case 3:
                    home_viewpager.setCurrentItem(3);
                    homeWeekend.setBackgroundResource(0);
                    homeOnMonday.setBackgroundResource(0);
                    homeOnTuesday.setBackgroundResource(0);
                    homeOnWednesday.setBackgroundResource(R.drawable.text_tab_bg);
                    homeThursday.setBackgroundResource(0);
                    homeFriday.setBackgroundResource(0);
                    homeOnSaturday.setBackgroundResource(0);
                    break;
                case 4:
                    homeWeekend.setBackgroundResource(0);
                    homeOnMonday.setBackgroundResource(0);
                    homeOnTuesday.setBackgroundResource(0);
                    homeOnWednesday.setBackgroundResource(0);
                    homeThursday.setBackgroundResource(R.drawable.text_tab_bg);
                    homeFriday.setBackgroundResource(0);
                    homeOnSaturday.setBackgroundResource(0);
                    break;
                case 5:
                    homeWeekend.setBackgroundResource(0);
                    homeOnMonday.setBackgroundResource(0);
                    homeOnTuesday.setBackgroundResource(0);
                    homeOnWednesday.setBackgroundResource(0);
                    homeThursday.setBackgroundResource(0);
                    homeFriday.setBackgroundResource(R.drawable.text_tab_bg);
                    homeOnSaturday.setBackgroundResource(0);
                    break;
                case 6:
                    homeWeekend.setBackgroundResource(0);
                    homeOnMonday.setBackgroundResource(0);
                    homeOnTuesday.setBackgroundResource(0);
                    homeOnWednesday.setBackgroundResource(0);
                    homeThursday.setBackgroundResource(0);
                    homeFriday.setBackgroundResource(0);
                    homeOnSaturday.setBackgroundResource(R.drawable.text_tab_bg);
                    break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled. The result is used only when data is non-null and the
        // result code is 200; otherwise nothing is saved or shown.
        switch (requestCode) {
            case 100:
                //返回城市位置
                if (data != null) {
                    if (resultCode == 200) {
                        String ci_name = data.getStringExtra("ci_name");
                        String ci_id = data.getStringExtra("ci_id");

                        //保存选择的城市
                        SharedPreferenceUtils.putStringValue(getContext(), "ci_id", ci_id);
                        // Both values are stored so initialization shows this city the next time
                        // it runs.
                        SharedPreferenceUtils.putStringValue(getContext(), "ci_name", ci_name);
                        reselt_location.setText(ci_name);//刷新订餐首页文字
                        // This dereferences Find_Fragment's static instance, so that fragment must
                        // already have been set up when a city result comes back.
                        Find_Fragment.find_fragment.setTextLocation(ci_name);//刷新吃+文字
                    }

                }
                break;
        }
    }

    /**
     * The sex filter for the next request: 0 sends an empty fsex, 1 sends 男, and 2 sends 女. It is
     * a field and is not reset when a new dialog opens, so the last choice carries over while the
     * new dialog's option backgrounds start as its layout defines them.
     */
    int isGender = 0;

    //创建匹配弹出框
    private void bulidMatchAlert() {
        // Each call inflates a fresh dialog view. The listeners below capture its views, and the
        // bt_match and alertDialog fields are overwritten to point at this dialog.
        View inflate = View.inflate(getActivity(), R.layout.item_match_layout, null);
        bt_match = inflate.findViewById(R.id.bt_match);
        LinearLayout image_back = inflate.findViewById(R.id.image_back);
        LinearLayout select_female = inflate.findViewById(R.id.select_female);
        LinearLayout select_male = inflate.findViewById(R.id.select_male);
        //得到头部控件
        ImageView head_image = inflate.findViewById(R.id.head_image);

        //得到缓存头像
        String headImage_back = SharedPreferenceUtils.getStringValue(getContext(), "headImage", "");
        // The cached avatar path is appended to BASE_URL and shown with a circle crop. An empty
        // cache loads just the base URL.
        Glide.with(getContext()).load(URLConstant.BASE_URL + headImage_back).apply(new RequestOptions().circleCrop()).into(head_image);


        TextView select_all = inflate.findViewById(R.id.select_all);
        //雷达扫面控件
        RadarScanView radarScanView = inflate.findViewById(R.id.radarScanView);

        BuildBean buildBean = DialogUIUtils.showCustomAlert(getActivity(), inflate);
        buildBean.show();
        //匹配dialog


        alertDialog = buildBean.alertDialog;
        alertDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());//透明背景
        // Every new dialog starts in the not-matched state.
        isMatch = false;

        bt_match.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press while isMatch is false starts the radar and sends a request. isMatch
                // turns true only on a match, so pressing again while a request is pending sends
                // another request.
                if (!isMatch) {
                    radarScanView.startScan();
                    if (isGender == 0) {
                        //网络请求获取脱单列表
                        match_collocation(u_username, "", radarScanView);
                    } else if (isGender == 1) {
                        //网络请求获取脱单列表 男
                        match_collocation(u_username, "男", radarScanView);
                    } else if (isGender == 2) {
                        //网络请求获取脱单列表 女
                        match_collocation(u_username, "女", radarScanView);

                    }
                } else {
                    radarScanView.stopScan();
                    bt_match.setText("开始匹配");
                    isMatch = false;
                }
            }
        });
        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog neither stops the radar nor cancels a pending request. Its
                // callbacks still run and update bt_match.
                alertDialog.dismiss();
            }
        });

        //选择女
        select_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option paints itself with select_bg, clears the other two options, and then
                // records its filter value.
                select_female.setBackgroundResource(R.drawable.select_bg);
                select_male.setBackgroundResource(0);
                select_all.setBackgroundResource(0);
                isGender = 2;
            }
        });
        //选择男
        select_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_female.setBackgroundResource(0);
                select_male.setBackgroundResource(R.drawable.select_bg);
                select_all.setBackgroundResource(0);
                isGender = 1;

            }
        });
        //全部
        select_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_female.setBackgroundResource(0);
                select_male.setBackgroundResource(0);
                select_all.setBackgroundResource(R.drawable.select_bg);
                isGender = 0;
            }
        });
    }

    /**
     * 按所选性别发起匹配请求，成功后显示匹配结果弹框
     */
    public void match_collocation(String uid, String fsex, RadarScanView radarScanView) {
        // The request body is a JSON object with uid and fsex. The keys are fixed strings, so the
        // catch is not expected to run and only logs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", uid);
            jsonObject.put("fsex", fsex);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is posted with the cached token. Each of the callback's three methods ends
        // the search in its own way.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.inforlist_collocation, jsonObject.toString(), token, new NetWorkCallBak<MatchBean>() {
            @Override
            public void onSuccess(MatchBean matchBean) {
                // Only code 500 is treated as a found match. For any other code this method does
                // nothing, and the radar keeps scanning.
                if (matchBean.getCode() == 500) {
                    isMatch = true;
                    //通知聊天面板刷新
                    TalkAgainFragment.talkAgainFragment.match_collocation(u_username);
                    alertDialog.dismiss();//匹配框消失


                    //成功后显示成功界面
                    View success_Layout = View.inflate(getActivity(), R.layout.match_success_layout, null);

                    // From here on bt_match refers to the success layout's button, so later
                    // onSuccessMsg or OnError calls change that button's text instead of the
                    // search dialog's.
                    bt_match = success_Layout.findViewById(R.id.bt_match);

                    ImageView mineImage = success_Layout.findViewById(R.id.mine_image);
                    ImageView she_hedaimage = success_Layout.findViewById(R.id.she_hedaimage);
                    TextView inclination = success_Layout.findViewById(R.id.inclination);

                    // Both avatars are server paths appended to BASE_URL, handled the same way as
                    // the cached avatar in bulidMatchAlert.
                    Glide.with(getContext()).load(URLConstant.BASE_URL + matchBean.getData().getMyheadpath()).apply(new RequestOptions().circleCrop()).into(mineImage);
                    Glide.with(getContext()).load(URLConstant.BASE_URL + matchBean.getData().getFheadpath()).apply(new RequestOptions().circleCrop()).into(she_hedaimage);
                    // The fixed label is followed by the similarity value and a percent sign; for
                    // example, a similarity of 85 ends the text with 85%.
                    inclination.setText("\u9532\u5408\u5ea6\uff1a" + matchBean.getData().getSimilarity() + "%");

                    Button bt_chat = success_Layout.findViewById(R.id.bt_chat);
                    Button bt_cancle = success_Layout.findViewById(R.id.bt_cancle);

                    // This is a second dialog, separate from alertDialog. Its buttons either close
                    // it or open the chat.
                    BuildBean successBuild = DialogUIUtils.showCustomAlert(getActivity(), success_Layout);
                    successBuild.show();
                    //匹配成功dialog
                    AlertDialog alertDialogSuccess = successBuild.alertDialog;
                    alertDialogSuccess.getWindow().setBackgroundDrawable(new BitmapDrawable());//透明背景

                    bt_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //关闭弹框
                            alertDialogSuccess.dismiss();
                        }
                    });

                    bt_chat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转聊天界面
                            startActivity(BaseIntent.getChatActivity(getContext(), matchBean.getData().getFriendid(), matchBean.getData().getUid(), matchBean.getData().getName(), matchBean.getData().getMyheadpath(), matchBean.getData().getFname(), matchBean.getData().getSimilarity() + ""));
                            // The chat is started with the friend id, the own uid, the own name
                            // and avatar path, the friend's name and the similarity as text. The
                            // dialog is then closed.
                            alertDialogSuccess.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onSuccessMsg(String msg, String s) {

                // Both branches stop the radar and reset the button text. Only messages other than
                // the timeout text are shown as a toast.
                if (msg.equals("匹配超时")) {
                    radarScanView.stopScan();
                    bt_match.setText("开始匹配");
                } else {
                    radarScanView.stopScan();
                    bt_match.setText("开始匹配");
                    ToastUtil.shoShortMsgToast(msg);
                }
            }

            @Override
            public void OnError(Throwable e) {
                // A failed request ends the search the same way and shows the exception message as
                // a toast.
                radarScanView.stopScan();
                bt_match.setText("开始匹配");
                ToastUtil.shoShortMsgToast(e.getMessage());
            }
        });

    }


    /**
     * 设备经纬度，和位置描述
     */
    public void setGps(String string, String log, String lat) {
        // Updates the displayed place and the stored coordinates. Day pages already created keep
        // the coordinates they were built with, so new values reach pages only when initialization
        // runs again.
        ed_location_text.setText(string);
        longitude = log;
        latitude = lat;
    }

    public void setTextLocation(String textLocation) {
        // Only sets the label; unlike the city picker result, it saves nothing to preferences.
        reselt_location.setText(textLocation);
    }

    /**
     * 去掉集合中星期重复的项
     */
    public List<ScreenUtil.WeekDay> removeDuplicate(List<ScreenUtil.WeekDay> list) {

        // Changes the given list in place and returns that same list. For each i, j walks from the
        // end down to i + 1, so removing index j never shifts an entry that has not been checked
        // yet, and the first occurrence of each week name is kept. Example: Mon copy, Tue copy,
        // Mon original becomes Mon copy, Tue copy.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getWeek().equals(list.get(i).getWeek())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}
