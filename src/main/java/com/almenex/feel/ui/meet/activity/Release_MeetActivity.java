/*
 * Collects the fields for a new meeting, uploads a cover image, and posts the meeting as JSON to
 * the server. initView reads the meeting type from the launching intent and the user id and token
 * from shared preferences. Clicks open a map picker, a rich-text editor, an image selector or a
 * date-time picker. Their results come back through onActivityResult and fill poiInfo,
 * me_content/html and, after a successful upload, me_path/me_filepath. The save click checks those
 * fields and the text inputs in a fixed order before calling saveData. The date-time picker stores
 * the year prefix separately in substringrear, and saveData puts it back in front of each time.
 */
package com.almenex.feel.ui.meet.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.base.BaseIntent;
import com.almenex.feel.ui.meet.bean.ReleaseBean;
import com.almenex.feel.ui.meet.bean.UpLoadImageBean;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.ButtonUtils;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.base.ToastShowUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.xcoder.lib.utils.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Release_MeetActivity extends BaseActivtiy {

    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ed_release_one)
    EditText edReleaseOne;
    @BindView(R.id.ed_release_two)
    TextView edReleaseTwo;
    @BindView(R.id.ed_release_three)
    EditText edReleaseThree;
    @BindView(R.id.ed_release_four)
    EditText edReleaseFour;
    @BindView(R.id.ed_release_five_sartage)
    EditText edReleaseFiveSartage;
    @BindView(R.id.ed_release_five_stopstart)
    EditText edReleaseFiveStopstart;
    @BindView(R.id.ed_release_sex_stoptime)
    TextView edReleaseSexStoptime;
    @BindView(R.id.ed_release_sex_startime)
    TextView edReleaseSexStartime;
    @BindView(R.id.ed_release_seven)
    TextView edReleaseSeven;
    @BindView(R.id.ed_release_eight)
    EditText edReleaseEight;
    @BindView(R.id.ed_release_ten)
    EditText edReleaseTen;
    @BindView(R.id.ed_release_eleven)
    TextView edReleaseEleven;
    @BindView(R.id.meet_datails)
    LinearLayout meet_datails;
    @BindView(R.id.lin_two)
    LinearLayout linTwo;
    @BindView(R.id.bt_save)
    Button bt_save;
    /**
     * Both are read once in initView with an empty default. token goes with both the image upload
     * and the publish request.
     */
    private String u_id, token;
    private String u_username;
    /**
     * Holds the editor's last HTML and is passed back when the editor is reopened, so earlier
     * content can be shown again; it is null until the editor first returns.
     */
    String html;

    @BindView(R.id.add_bg)
    ImageView addBg;
    /**
     * 19 tags the image-selector result; the map and editor use 101 and 102 in onViewClicked and
     * onActivityResult.
     */
    private static final int REQUEST_BG_CODE = 19;
    private ImageSelector.ImageSelectorBuilder mImageSelectorBuilder;
    /**
     * Year prefix, including the dash, from the most recent picker choice, for example "2024-".
     * All three time fields share it, so whichever picker was used last supplies the year for all
     * of them.
     */
    private String substringrear;
    private Intent intent;
    private String me_type;
    /**
     * me_content stays null until the editor returns. me_path and me_filepath stay null until an
     * upload reports code 500, and the save click refuses to proceed while either is null.
     */
    private String me_content = null;
    private String me_path = null;
    private String me_filepath = null;
    /**
     * Set only from the map result (request 101, result 201). It supplies the address shown, the
     * site sent, and the longitude and latitude. An online meeting has none: it sends its type as
     * the site and empty coordinates.
     */
    private PoiInfo poiInfo;

    @Override
    protected void initView() {
        intent = getIntent();
        me_type = intent.getStringExtra("me_type");
        // When me_type equals the literal compared here, the location field is made non-clickable;
        // any other value enables it.
        if (me_type.equals("线上")) {
            edReleaseTwo.setClickable(false);
        } else {
            edReleaseTwo.setEnabled(true);
        }
        // The selector allows a single image with cropping at ratio 0.5, so the result list read
        // in onActivityResult holds one path.
        mImageSelectorBuilder = ImageSelector.builder()
                .useCamera(true)//使用相机
                .setSingle(true)//是否单选
                .setCrop(true)//是否crop
                .setCropRatio(0.5f)
                .setMaxSelectCount(1)//图片的最大选择数量
                .canPreview(true); //长按放大预览
        u_id = SharedPreferenceUtils.getStringValue(this, "u_id", "");
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        u_username = SharedPreferenceUtils.getStringValue(this, "u_username", "");
    }

    @OnClick({R.id.add_bg, R.id.ed_release_sex_startime, R.id.ed_release_sex_stoptime, R.id.ed_release_seven, R.id.meet_datails, R.id.bt_save, R.id.back_image, R.id.ed_release_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.bt_save:
                // ci_id is read from preferences at click time, not in initView, so a value saved
                // after the screen opened is still picked up.
                String ci_id = SharedPreferenceUtils.getStringValue(this, "ci_id", "");
                String me_name = edReleaseOne.getText().toString();
                String me_money = edReleaseThree.getText().toString();
                String me_deadline = edReleaseSeven.getText().toString();
                String me_startime = edReleaseSexStartime.getText().toString();
                String me_endtime = edReleaseSexStoptime.getText().toString();
                String me_minage = edReleaseFiveSartage.getText().toString();
                String me_maxage = edReleaseFiveStopstart.getText().toString();
                String me_person = edReleaseFour.getText().toString();
                String me_phone = edReleaseEight.getText().toString();
                String me_wx = edReleaseTen.getText().toString();
                // The cover image is checked before anything else, so a missing upload is reported
                // even when the other fields are empty too.
                if (me_filepath == null || me_path == null) {
                    ToastShowUtils.showShort("请添加主题图片");
                } else {
                    // Both branches run the same checks in the same order: place (not for an online
                    // meeting), headcount, both ages, both times, deadline, WeChat id, then
                    // details. The first gap shows its prompt and stops. me_name and me_phone are
                    // never checked. The only difference is that a non-empty money value also
                    // disables bt_save before the call.
                    if (TextUtils.isEmpty(me_money)) {
                        if (poiInfo != null || me_type.equals("线上")) {
                            String me_site = poiInfo == null ? me_type : poiInfo.getAddress();
                            if (!TextUtils.isEmpty(me_person)) {
                                if (!TextUtils.isEmpty(me_minage) && !TextUtils.isEmpty(me_maxage)) {
                                    if (!TextUtils.isEmpty(me_startime) && !TextUtils.isEmpty(me_endtime)) {
                                        if (!TextUtils.isEmpty(me_deadline)) {
                                            if (!TextUtils.isEmpty(me_wx)) {
                                                if (!TextUtils.isEmpty(me_content)) {
                                                    // saveData runs only when ButtonUtils.isFastClick()
                                                    // returns true.
                                                    if (ButtonUtils.isFastClick()) {
                                                        // The coordinates are turned into strings by
                                                        // appending "", so a double such as 116.4 is sent as
                                                        // "116.4".
                                                        saveData(ci_id, me_name, u_id, me_type, me_money, me_deadline, me_startime, me_endtime, me_content, me_site, poiInfo == null ? "" : poiInfo.getLocation().longitude + "", poiInfo == null ? "" : poiInfo.getLocation().latitude + "", me_maxage, me_minage, me_person, me_phone, me_wx, me_path, me_filepath);
                                                    }
                                                } else {
                                                    ToastShowUtils.showShort("请编辑聚会详情");
                                                }
                                            } else {
                                                ToastShowUtils.showShort("请输入微信号");
                                            }
                                        } else {
                                            ToastShowUtils.showShort("请选择报名截止时间");
                                        }
                                    } else {
                                        ToastShowUtils.showShort("请选择聚会时间");
                                    }
                                } else {
                                    ToastShowUtils.showShort("请输入参数年龄");
                                }
                            } else {
                                ToastShowUtils.showShort("请输入聚会人数");
                            }
                        } else {
                            ToastShowUtils.showShort("请选择聚会地点");
                        }

                    } else {
                        if (poiInfo != null || me_type.equals("线上")) {
                            String me_site = poiInfo == null ? me_type : poiInfo.getAddress();
                            if (!TextUtils.isEmpty(me_person)) {
                                if (!TextUtils.isEmpty(me_minage) && !TextUtils.isEmpty(me_maxage)) {
                                    if (!TextUtils.isEmpty(me_startime) && !TextUtils.isEmpty(me_endtime)) {
                                        if (!TextUtils.isEmpty(me_deadline)) {
                                            if (!TextUtils.isEmpty(me_wx)) {
                                                if (!TextUtils.isEmpty(me_content)) {
                                                    {
                                                        // This disabled state is undone only in saveData's
                                                        // callbacks, on a code-500 onSuccess, on
                                                        // onSuccessMsg or on OnError.
                                                        if (ButtonUtils.isFastClick()) {
                                                            bt_save.setEnabled(false);
                                                            saveData(ci_id, me_name, u_id, me_type, me_money, me_deadline, me_startime, me_endtime, me_content, me_site, poiInfo == null ? "" : poiInfo.getLocation().longitude + "", poiInfo == null ? "" : poiInfo.getLocation().latitude + "", me_maxage, me_minage, me_person, me_phone, me_wx, me_path, me_filepath);
                                                        }
                                                    }
                                                } else {
                                                    ToastShowUtils.showShort("请编辑聚会详情");
                                                }
                                            } else {
                                                ToastShowUtils.showShort("请输入微信号");
                                            }
                                        } else {
                                            ToastShowUtils.showShort("请选择报名截止时间");
                                        }
                                    } else {
                                        ToastShowUtils.showShort("请选择聚会时间");
                                    }
                                } else {
                                    ToastShowUtils.showShort("请输入参数年龄");
                                }
                            } else {
                                ToastShowUtils.showShort("请输入聚会人数");
                            }
                        } else {
                            ToastShowUtils.showShort("请选择聚会地点");
                        }
                    }
                }

                break;
            case R.id.ed_release_sex_stoptime:
                // hintKbTwo runs before each picker opens. The number passed to getData is 1 for
                // the start time, 2 for the end time and 3 for the deadline.
                hintKbTwo();
                getData(edReleaseSexStoptime, 2);
                break;
            case R.id.ed_release_sex_startime:
                hintKbTwo();
                getData(edReleaseSexStartime, 1);
                break;
            case R.id.ed_release_seven:
                hintKbTwo();
                getData(edReleaseSeven, 3);
                break;
            case R.id.meet_datails:
                // Passes the current html, which is null on first use, and expects result code 202
                // back.
                startActivityForResult(BaseIntent.getMeet_Details_Activity(this, html), 102);
                break;
            case R.id.ed_release_two:
                // Expects result code 201 with a "poiInfo" extra.
                startActivityForResult(BaseIntent.getMapActivity(this), 101);
                break;
            case R.id.add_bg:
                mImageSelectorBuilder.start(Release_MeetActivity.this, REQUEST_BG_CODE);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch checks only that data is non-null, not resultCode, and it uses only the
        // first path in the "select_result" list.
        if (requestCode == REQUEST_BG_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            LogUtils.e("onActivityResult" + images.get(0));
            File file = new File(images.get(0));
            // requestPermissions is asynchronous, so the upload on the next line runs straight
            // away, before any grant dialog is answered.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
            // "bg_img" is passed as the upload's img argument alongside the token and the chosen
            // file.
            UploadImgData(token,file,"bg_img");
        } else if (requestCode == 101 && data != null && resultCode == 201) {
            poiInfo = data.getParcelableExtra("poiInfo");
            edReleaseTwo.setText(poiInfo.getAddress());
        } else if (requestCode == 102 && data != null && resultCode == 202) {
            // The same extra fills me_content, which the save click validates and sends, and html,
            // which is passed back into the editor next time.
            me_content = data.getStringExtra("editorHtml");
            html = data.getStringExtra("editorHtml");
            edReleaseEleven.setText("请编辑聚会详情");
            edReleaseEleven.setTextColor(Color.parseColor("#080707"));
        }
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initEventData() {

    }

    /*
     * 上传聚会头像
     * */
    public void UploadImgData(String token, File file, String img) {
        // Only a response with code 500 changes state. It shows the image loaded from BASE_URL
        // plus me_path, stores both paths for saveData, and hides the placeholder text. Errors and
        // message callbacks are shown as a toast and leave me_path and me_filepath null, so saving
        // keeps asking for an image.
        RetrofitUtils.getInstance().postUploadImage(URLConstant.meeting_addpicture, token, file, img, new NetWorkCallBak<UpLoadImageBean>() {
            @Override
            public void onSuccess(UpLoadImageBean statusBean) {
                if (statusBean.getCode() == 500) {
                    Glide.with(Release_MeetActivity.this)
                            .load(URLConstant.BASE_URL + statusBean.getData().getMe_path())
                            .into(addBg);
                    me_path = statusBean.getData().getMe_path();
                    me_filepath = statusBean.getData().getMe_filepath();
                    text.setVisibility(View.GONE);
                }
            }

            @Override
            public void OnError(Throwable throwable) {
                ToastUtil.shoShortMsgToast(throwable.getMessage());
            }

            @Override
            public void onSuccessMsg(String msg, String code) {
                ToastUtil.shoShortMsgToast(msg);
            }
        });
    }

    /*
     *发布聚会
     * */
    public void saveData(String ci_id, String me_name, String me_uid, String me_type, String me_money, String me_deadline,
                         String me_startime, String me_endtime, String me_content, String me_site, String me_longitude,
                         String me_latitude, String me_maxage, String me_minage, String me_person, String me_phone, String me_wx,
                         String me_path, String me_filepath) {
        Log.v("meeting_addpicture", "me_ciid" + ci_id + "==========me_name" + me_name + "===========me_uid" + me_uid + "==========me_type" + me_type + "===========me_money" + me_money +
                "==========me_deadline" + substringrear + me_deadline + "===========me_startime" + me_startime + "===========me_endtime" + me_endtime + "===========me_content" + me_content +
                "===========me_site" + me_site + "===========me_longitude" + me_longitude + "===========me_latitude" + me_latitude + "===========me_maxage" + me_maxage + "===========me_minage" + me_minage +
                "===========me_person" + me_person + "===========me_phone" + me_phone + "===========me_wx" + me_wx + "===========me_path" + me_path + "===========me_filepath" + me_filepath);

        // Each time is rebuilt as substringrear plus the shown text, for example "2024-" + "05-06
        // 14:30" = "2024-05-06 14:30". The save checks require a time to have been picked first,
        // so substringrear has been set by then.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("me_ciid", ci_id);
            jsonObject.put("me_name", me_name);
            jsonObject.put("me_uid", me_uid);
            jsonObject.put("me_type", me_type);
            jsonObject.put("me_money", me_money);
            jsonObject.put("me_deadline", substringrear + me_deadline);
            jsonObject.put("me_startime", substringrear + me_startime);
            jsonObject.put("me_endtime", substringrear + me_endtime);
            jsonObject.put("me_content", me_content);
            jsonObject.put("me_site", me_site);
            jsonObject.put("me_longitude", me_longitude);
            jsonObject.put("me_latitude", me_latitude);
            jsonObject.put("me_maxage", me_maxage);
            jsonObject.put("me_minage", me_minage);
            jsonObject.put("me_person", me_person);
            jsonObject.put("me_phone", me_phone);
            jsonObject.put("me_wx", me_wx);
            jsonObject.put("me_path", me_path);
            jsonObject.put("me_filepath", me_filepath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the JSON string together with the token as the body of the add-meeting request.
        RetrofitUtils.getInstance().postRequestBodyToken(URLConstant.meeting_addmeeting, jsonObject.toString(), token, new NetWorkCallBak<ReleaseBean>() {
            @Override
            public void onSuccess(ReleaseBean releaseBean) {
                // Code 500 closes the screen, shows a toast and re-enables bt_save; other codes
                // leave the button as it is.
                if (releaseBean.getCode() == 500) {
                    finish();
                    ToastUtil.shoShortMsgToast("添加聚会成功,请等待审核");
                    bt_save.setEnabled(true);
                }
            }

            @Override
            public void onSuccessMsg(String s, String s1) {
                bt_save.setEnabled(true);
                ToastUtil.shoShortMsgToast(s);
            }

            @Override
            public void OnError(Throwable throwable) {
                bt_save.setEnabled(true);
                ToastUtil.shoShortMsgToast(throwable.getMessage());
            }
        });
    }

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_release__meet;
    }

    /**
     * Opens a date-time picker whose choice fills textView with month-day and time. The year part
     * goes into substringrear for saveData to add back. type does not change the result, because
     * all three branches below run the same steps.
     */
    public void getData(final TextView textView, final int type) {
        // The fixed pattern puts the year and dash in the first five characters, which the
        // substring split below relies on.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar endDate = Calendar.getInstance();
        // The range ends in year 2070 and starts in year 2019 with month index 2 (March, since
        // Calendar months start at 0). The other fields of both ends come from the current moment.
        endDate.set(Calendar.YEAR, 2070);
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, 2019);
        startDate.set(Calendar.MONTH, 2);

        TimePickerBuilder build = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.v("xue", sdf.format(date) + "");
                if (type == 1) {
                    // For a pick formatted as "2024-05-06 14:30", substring(0, 5) gives "2024-"
                    // for substringrear and the rest, "05-06 14:30", is shown.
                    String substring = sdf.format(date);
                    substringrear = substring.substring(0, 5);
                    String substringabc = substring.substring(5, substring.length());
                    textView.setText(substringabc);
                } else if (type == 2) {
                    String substring = sdf.format(date);
                    substringrear = substring.substring(0, 5);
                    String substringabc = substring.substring(5, substring.length());
                    textView.setText(substringabc);
                } else {
                    String substring = sdf.format(date);
                    substringrear = substring.substring(0, 5);
                    String substringabc = substring.substring(5, substring.length());
                    textView.setText(substringabc);
                }
            }
        });
        // In the pickerview column order of year, month, day, hour, minute and second, these flags
        // hide the year and seconds. The shown text therefore matches the year-less part of the
        // format, and the picker starts at the current time.
        TimePickerView pvTime = build.setType(new boolean[]{false, true, true, true, true, false})
                .setDate(Calendar.getInstance()).setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }
}
