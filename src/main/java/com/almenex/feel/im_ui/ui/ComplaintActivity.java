/*
 * Lets the user report another chat user. The user picks one of seven reason rows, chooses one
 * image as evidence and may type up to 200 characters of text, and all of it is posted together.
 * initView reads both user names from the launching Intent, reads the token from shared
 * preferences and configures the image picker. onViewClicked stores the chosen reason in restype
 * and opens the picker, and onActivityResult stores the picked path in file. Submitting needs both
 * restype and file set; comPlin then sends them with the typed text and closes the screen when the
 * reply code is 500.
 */
package com.almenex.feel.im_ui.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.almenex.feel.R;
import com.almenex.feel.app.URLConstant;
import com.almenex.feel.base.BaseActivtiy;
import com.almenex.feel.im_ui.bean.ComplanBean;
import com.almenex.feel.utils.ToastUtil;
import com.almenex.feel.utils.base.SharedPreferenceUtils;
import com.almenex.feel.utils.network.NetWorkCallBak;
import com.almenex.feel.utils.network.RetrofitUtils;
import com.xcoder.lib.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Three pieces of state are read on submit: restype (empty until a reason row is tapped), file
 * (null until the picker returns an image) and the current text of edt_order_note_text.
 */
public class ComplaintActivity extends BaseActivtiy {

    /**
     * The TextWatcher added in initView caps this field at wordLimitNum characters.
     */
    @BindView(R.id.edt_order_note_text)
    EditText edt_order_note_text;
    /**
     * After each edit this shows the current length as "n/200字".
     */
    @BindView(R.id.ed_text)
    TextView ed_text;
    @BindView(R.id.re_black)
    RelativeLayout reBlack;
    @BindView(R.id.lin_vulgar_porn)
    RelativeLayout linVulgarPorn;
    @BindView(R.id.lin_attack)
    RelativeLayout linAttack;
    @BindView(R.id.lin_bloody)
    RelativeLayout linBloody;
    @BindView(R.id.lin_fraud)
    RelativeLayout linFraud;
    @BindView(R.id.lin_advertising)
    RelativeLayout linAdvertising;
    @BindView(R.id.lin_political)
    RelativeLayout linPolitical;
    @BindView(R.id.lin_llegal)
    RelativeLayout linLlegal;
    /**
     * Set to "1张/1" once an image comes back from the picker.
     */
    @BindView(R.id.image_type)
    TextView imageType;
    @BindView(R.id.re_add_image)
    RelativeLayout reAddImage;
    /**
     * The seven ImageViews below act as radio marks: each reason click sets one of them to
     * aliplay_select and the other six to aliplay_selectno.
     */
    @BindView(R.id.vulgar_porn_image)
    ImageView vulgarPornImage;
    @BindView(R.id.attack_image)
    ImageView attackImage;
    @BindView(R.id.bloody_image)
    ImageView bloodyImage;
    @BindView(R.id.vertical_image)
    ImageView verticalImage;
    @BindView(R.id.advertising_image)
    ImageView advertisingImage;
    @BindView(R.id.political_image)
    ImageView politicalImage;
    @BindView(R.id.llegal_image)
    ImageView llegalImage;
    @BindView(R.id.bt_sub)
    Button bt_sub;
    /**
     * Shows a preview of the picked image, decoded in onActivityResult.
     */
    @BindView(R.id.add_new)
    ImageView add_new;
    /**
     * Set to 200 in initView and used by the watcher's trim. The counter label writes "/200" as
     * literal text, so changing this value does not change the label.
     */
    private int wordLimitNum;
    /**
     * Sent as "respondent" in the complaint form; getStringExtra gives null if the launching
     * Intent lacks the extra.
     */
    private String heIuserName;
    /**
     * Sent as "username" in the complaint form, read from the launching Intent.
     */
    private String imUserName;
    /**
     * Read once in initView and passed to the post call in comPlin.
     */
    private String token;

    /**
     * Passed when starting the picker and matched in onActivityResult to recognise its result.
     */
    private static final int REQUEST_BG_CODE = 19;

    /**
     * An empty value means no reason is chosen yet; the submit case tests this with equals("").
     */
    String restype = "";

    @Override
    protected int getActivtiyLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void initialization() {

    }

    @Override
    protected void initView() {
        // Single selection with a maximum of one, camera and preview on. The builder is built once
        // and reused on every add-image tap.
        mImageSelectorBuilder = ImageSelector.builder()
                .useCamera(true) // 设置是否使用拍照
                .setSingle(true)  //设置是否单选
                .setMaxSelectCount(1) // 图片的最大选择数量
                .canPreview(true); //是否开启预览
        Intent intent = getIntent();
        imUserName = intent.getStringExtra("imUserName");
        heIuserName = intent.getStringExtra("heIuserName");
        token = SharedPreferenceUtils.getStringValue(this, "token", "");
        // Cleared here so each new screen starts with no reason chosen.
        restype = "";
        wordLimitNum=200;
        // The counter and the trim both run after every edit, including the edit caused by the
        // watcher's own setText.
        edt_order_note_text.addTextChangedListener(new TextWatcher() {

            private int enteredWords;
            private CharSequence enterWords;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the new text so afterTextChanged can test its length against the limit.
                enterWords = s;
            }

            // 输入后的监听
            @Override
            public void afterTextChanged(Editable editable) {
                // enteredWords holds the remaining room, so the label shows 200 - enteredWords,
                // which is the length. Example: 150 characters gives enteredWords 50 and the label
                // "150/200字".
                enteredWords = wordLimitNum- editable.length();
                ed_text.setText(wordLimitNum-enteredWords+"/200字");
                selectionStart = edt_order_note_text.getSelectionStart();
                selectionEnd = edt_order_note_text.getSelectionEnd();
                // Worked example: a paste leaves 205 characters with the cursor at 180. The delete
                // then covers 175 to 180, which leaves exactly 200.
                if(enterWords.length()>wordLimitNum){
                    // Drops the characters over the limit just before the cursor, plus any
                    // selected range, so a paste that overshoots is cut back in one pass.
                    editable.delete(selectionStart-(enterWords.length()-wordLimitNum),selectionEnd);
                    // The pass that delete starts reads the cursor again, after the trim.
                    int tempSelection = selectionEnd;
                    // Calling setText inside afterTextChanged starts the watcher again with the
                    // trimmed text. The cursor is then put back where the trim left it.
                    edt_order_note_text.setText(editable);
                    edt_order_note_text.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    protected void initEventData() {

    }


    /**
     * All ten ids reach this method through the listeners set in ComplaintActivity_ViewBinding,
     * and the switch tells them apart by view id.
     */
    @OnClick({R.id.re_black, R.id.lin_vulgar_porn, R.id.re_add_image, R.id.lin_advertising, R.id.lin_attack, R.id.lin_political, R.id.lin_bloody, R.id.lin_llegal, R.id.lin_fraud, R.id.bt_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back row closes the screen without sending anything.
            case R.id.re_black:
                finish();
                break;
            // Each reason case marks its own icon, clears the other six and stores its label in
            // restype. A later tap overwrites the earlier one, so only the last chosen reason is
            // sent.
            case R.id.lin_vulgar_porn:
                vulgarPornImage.setImageResource(R.mipmap.aliplay_select);
                attackImage.setImageResource(R.mipmap.aliplay_selectno);
                bloodyImage.setImageResource(R.mipmap.aliplay_selectno);
                verticalImage.setImageResource(R.mipmap.aliplay_selectno);
                advertisingImage.setImageResource(R.mipmap.aliplay_selectno);
                politicalImage.setImageResource(R.mipmap.aliplay_selectno);
                llegalImage.setImageResource(R.mipmap.aliplay_selectno);
                restype = "低俗色情";
                break;
            case R.id.lin_attack:
                vulgarPornImage.setImageResource(R.mipmap.aliplay_selectno);
                attackImage.setImageResource(R.mipmap.aliplay_select);
                bloodyImage.setImageResource(R.mipmap.aliplay_selectno);
                verticalImage.setImageResource(R.mipmap.aliplay_selectno);
                advertisingImage.setImageResource(R.mipmap.aliplay_selectno);
                politicalImage.setImageResource(R.mipmap.aliplay_selectno);
                llegalImage.setImageResource(R.mipmap.aliplay_selectno);
                restype = "攻击辱骂";
                break;
            case R.id.lin_bloody:
                vulgarPornImage.setImageResource(R.mipmap.aliplay_selectno);
                attackImage.setImageResource(R.mipmap.aliplay_selectno);
                bloodyImage.setImageResource(R.mipmap.aliplay_select);
                verticalImage.setImageResource(R.mipmap.aliplay_selectno);
                advertisingImage.setImageResource(R.mipmap.aliplay_selectno);
                politicalImage.setImageResource(R.mipmap.aliplay_selectno);
                llegalImage.setImageResource(R.mipmap.aliplay_selectno);
                restype = "血腥暴力";
                break;
            // The mark for this row is verticalImage.
            case R.id.lin_fraud:
                vulgarPornImage.setImageResource(R.mipmap.aliplay_selectno);
                attackImage.setImageResource(R.mipmap.aliplay_selectno);
                bloodyImage.setImageResource(R.mipmap.aliplay_selectno);
                verticalImage.setImageResource(R.mipmap.aliplay_select);
                advertisingImage.setImageResource(R.mipmap.aliplay_selectno);
                politicalImage.setImageResource(R.mipmap.aliplay_selectno);
                llegalImage.setImageResource(R.mipmap.aliplay_selectno);
                restype = "涉嫌诈骗";
                break;
            case R.id.lin_advertising:
                vulgarPornImage.setImageResource(R.mipmap.aliplay_selectno);
                attackImage.setImageResource(R.mipmap.aliplay_selectno);
                bloodyImage.setImageResource(R.mipmap.aliplay_selectno);
                verticalImage.setImageResource(R.mipmap.aliplay_selectno);
                advertisingImage.setImageResource(R.mipmap.aliplay_select);
                politicalImage.setImageResource(R.mipmap.aliplay_selectno);
                llegalImage.setImageResource(R.mipmap.aliplay_selectno);
                restype = "广告引流";
                break;
            case R.id.lin_political:
                vulgarPornImage.setImageResource(R.mipmap.aliplay_selectno);
                attackImage.setImageResource(R.mipmap.aliplay_selectno);
                bloodyImage.setImageResource(R.mipmap.aliplay_selectno);
                verticalImage.setImageResource(R.mipmap.aliplay_selectno);
                advertisingImage.setImageResource(R.mipmap.aliplay_selectno);
                politicalImage.setImageResource(R.mipmap.aliplay_select);
                llegalImage.setImageResource(R.mipmap.aliplay_selectno);
                restype = "政治敏感";
                break;
            case R.id.lin_llegal:
                vulgarPornImage.setImageResource(R.mipmap.aliplay_selectno);
                attackImage.setImageResource(R.mipmap.aliplay_selectno);
                bloodyImage.setImageResource(R.mipmap.aliplay_selectno);
                verticalImage.setImageResource(R.mipmap.aliplay_selectno);
                advertisingImage.setImageResource(R.mipmap.aliplay_selectno);
                politicalImage.setImageResource(R.mipmap.aliplay_selectno);
                llegalImage.setImageResource(R.mipmap.aliplay_select);
                restype = "违法信息";
                break;
            case R.id.re_add_image:
                // The result arrives in onActivityResult under REQUEST_BG_CODE.
                mImageSelectorBuilder.start(ComplaintActivity.this,REQUEST_BG_CODE);
                break;
            case R.id.bt_sub:
                // The reason is checked first, then the image, and each failure shows a different
                // toast. The text is never checked, so an empty string may be sent.
                if (!restype.equals("")) {
                    if (file!=null) {
                        String s = edt_order_note_text.getText().toString();
                        // "bg_img" is passed as geChatMessage and forwarded with the file to
                        // postComPlainParameter.
                        comPlin(token, file, "bg_img", imUserName, heIuserName, restype, s);
                    } else {
                        ToastUtil.shoShortMsgToast("未选择图片证据");
                    }
                }else{
                    ToastUtil.shoShortMsgToast("未选择理由");
                }

                break;
        }
    }
    /**
     * Set in initView and used only by the re_add_image case.
     */
    ImageSelector.ImageSelectorBuilder mImageSelectorBuilder;
    /**
     * Stays null until the picker returns. A later pick replaces it.
     */
    private File file = null;

    /**
     * Puts the four text fields into a map, logs them and posts them with the image file and the
     * token to URLConstant.complaints_save.
     */
    public void comPlin(String token, File file, String geChatMessage,
                        String imUserName,String heIuserName,String restype,String rescontent) {
        Map<String, String> map = new HashMap<>();
        map.put("username",imUserName);
        map.put("respondent",heIuserName);
        map.put("restype",restype);
        map.put("rescontent",rescontent);
        // file.getName() is reached only with a non-null file, because the one caller checks file
        // first.
        Log.v("updateHead","username"+imUserName+"respondent======"+heIuserName+"======restype====="+restype+"rescontent==="+rescontent+"file======="+file.getName());
        RetrofitUtils.getInstance()
                .postComPlainParameter(URLConstant.complaints_save, token,
                        file,geChatMessage,
                        map, new NetWorkCallBak<ComplanBean>() {
                            @Override
                            public void onSuccess(ComplanBean data) {
                                // Only code 500 shows the toast and closes the screen. Any other
                                // code leaves the screen open with no message, and onSuccessMsg
                                // and OnError do nothing.
                                if (data.getCode() == 500) {
                                    ToastUtil.shoShortMsgToast("投诉成功");
                                    finish();
                                }
                            }

                            @Override
                            public void onSuccessMsg(String s, String msg) {
                            }

                            @Override
                            public void OnError(Throwable error) {

                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored, and a null data Intent leaves file and the
        // preview unchanged.
        if (requestCode == REQUEST_BG_CODE) {
            if (data != null) {
                //返回一个图片字符串集合
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                // Only the first path is used, because the picker is set to single selection with
                // a maximum of one.
                LogUtils.e("onActivityResult" + images.get(0));
                // The full file is decoded for the preview, with no sampling.
                Bitmap bitmap = BitmapFactory.decodeFile(images.get(0));
                add_new.setImageBitmap(bitmap);
                imageType.setText("1张/1");
                // This is the value the submit check reads when deciding whether an image was
                // chosen.
                file = new File(images.get(0));
                // Storage permission is checked only after a pick. The request uses code 1 and
                // lists WRITE_EXTERNAL_STORAGE twice.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // 申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
            }
        }
    }
}
